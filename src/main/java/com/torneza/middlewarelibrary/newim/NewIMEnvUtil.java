package com.torneza.middlewarelibrary.newim;

import com.cydetec.sdk.push.net.api.PushUri;
import com.torneza.middlewarelibrary.config.BaseUriUtil;

/**
 * The IM and push settings of the environment the app runs in. The IM service's credentials are
 * not part of this build; the placeholder below stands for them.
 */
final class NewIMEnvUtil {
    private NewIMEnvUtil() {
    }

    static String getAppSecret() {
        return "YOUR_IM_APP_SECRET";
    }

    static boolean isReleaseEnv() {
        return BaseUriUtil.isReleaseEnv();
    }

    /** What IMProxy hands PushParam as its server environment: online in a release build, else test. */
    static int getPushPlatform() {
        return isReleaseEnv() ? PushUri.SERVER_ENV_ONLINE : PushUri.SERVER_ENV_TEST;
    }
}
