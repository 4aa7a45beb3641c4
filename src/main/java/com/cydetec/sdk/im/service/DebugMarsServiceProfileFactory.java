/*
 * Supplies the debug long-link profile. IMService.initMars picks this factory when
 * IMParam.isDebugEnv is true and reads hosts, ports and product ID from the profile.
 */
package com.cydetec.sdk.im.service;

import com.cydetec.sdk.longlink.DebugMarsServiceProfile;
import com.cydetec.sdk.longlink.MarsServiceProfile;
import com.cydetec.sdk.longlink.MarsServiceProfileFactory;

final class DebugMarsServiceProfileFactory implements MarsServiceProfileFactory {

    @Override
    public MarsServiceProfile createMarsServiceProfile() {
        return new DebugMarsServiceProfile();
    }
}
