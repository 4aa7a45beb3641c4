package com.torneza.middlewarelibrary.newim;

import com.torneza.middlewarelibrary.util.DeviceUtil;

/**
 * Push subscription state and the push id of an anonymous user.
 */
final class PushUtil {
    /** Whether a push subscription is active. */
    static boolean enabled = false;

    private PushUtil() {
    }

    /** The push id of a device without a user: a hash of the device id. */
    static String buildSignature(String deviceId) {
        return DeviceUtil.md5(deviceId);
    }
}
