/*
 * Maps a server environment code to the base URL for push requests. getUriBase first checks the
 * system-property override, and otherwise joins a scheme constant with the domain chosen by the
 * environment code.
 */
package com.cydetec.sdk.push.net.api;

import android.support.annotation.IntDef;
import android.text.TextUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PushUri {
    /**
     *线上服务地址
     */
    public static final String SERVER_DOMAIN = "push.company.example:8111/";

    /**
     * 测试地址
     */
    public static final String TEST_SERVER_DOMAIN = "10.23.241.246:8011/";

    public static final String DEV_SERVER_DOMAIN = "push.company.example:8112/";

    /**
     * server env
     */
    public static final int SERVER_ENV_ONLINE = 1;
    public static final int SERVER_ENV_TEST = 2;
    public static final int SERVER_ENV_DEV = 3;

    /**
     * SOURCE retention drops the annotation after compilation, so it only lets lint flag ints
     * outside the three constants; an unlisted int still reaches the switch at run time.
     */
    @IntDef({SERVER_ENV_ONLINE, SERVER_ENV_TEST, SERVER_ENV_DEV})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SERVER_ENV {

    }

    /**
     * env dev https, test http
     */

    public static final String HTTPS_HEAD = "https://";
    public static final String HTTP_HEAD = "http://";

    //获取
    public static String getUriBase(@SERVER_ENV int serverEnv) {
        // A base URL set as the system property "cydetec.push.base_url" (e.g. a server on this
        // machine) replaces every environment's address.
        String override = System.getProperty("cydetec.push.base_url");
        // An absent or empty property falls through to the switch; a set value is returned
        // unchanged, with no scheme or trailing slash added.
        if (!TextUtils.isEmpty(override)) {
            return override;
        }
        String base;
        switch (serverEnv) {

            case SERVER_ENV_ONLINE:
                // For example, SERVER_ENV_ONLINE gives HTTPS_HEAD followed by SERVER_DOMAIN, and
                // the result ends in the slash the domain constant already carries.
                base = HTTPS_HEAD + SERVER_DOMAIN;
                break;
            case SERVER_ENV_TEST:
                base = HTTP_HEAD + TEST_SERVER_DOMAIN;
                break;
            case SERVER_ENV_DEV:
                base = HTTPS_HEAD + DEV_SERVER_DOMAIN;
                break;
            // Any value other than 1, 2 or 3, such as 0, ends here with an unchecked exception
            // rather than falling back to a default address.
            default:
                throw new RuntimeException("不合法的serverEnv，取值参考 PushUri.SERVER_ENV");
        }
        return base;
    }
}
