package com.cydetec.sdk.im.itf;

import java.util.List;

/**
 * Told the ucids whose user info was refreshed for the conversation list.
 */
public interface UpdateConvUserInfoListener {

    void onConvUserInfoUpdated(List<String> userIdList);
}
