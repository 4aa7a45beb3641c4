package com.torneza.middlewarelibrary.newim;

import com.torneza.middlewarelibrary.config.BaseUriUtil;

/**
 * The IM and push settings of the environment the app runs in. The IM service's credentials are
 * not part of this build; the placeholder below stands for them.
 */
final class NewIMEnvUtil {
    /** Push through the IM long link (no vendor push service). */
    static final int PUSH_PLATFORM_DEFAULT = 0;

    private NewIMEnvUtil() {
    }

    static String getAppSecret() {
        return "YOUR_IM_APP_SECRET";
    }

    static boolean isReleaseEnv() {
        return BaseUriUtil.isReleaseEnv();
    }

    static int getPushPlatform() {
        return PUSH_PLATFORM_DEFAULT;
    }
}
