package com.cydetec.common.dig;

import java.util.LinkedHashMap;

/**
 * The upload URLs of a server type, by purpose.
 */
class DigUrlFactory {

    static final String KEY_UPLOAD = "upload";

    LinkedHashMap<String, String> createUrls(String serverType) {
        LinkedHashMap<String, String> urls = new LinkedHashMap<>();
        urls.put(KEY_UPLOAD, serverType);
        return urls;
    }
}
