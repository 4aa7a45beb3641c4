package com.cydetec.sdk.im.service;

import com.cydetec.sdk.longlink.MarsServiceProfile;
import com.cydetec.sdk.longlink.MarsServiceProfileFactory;
import com.cydetec.sdk.longlink.OnlineMarsServiceProfile;

/**
 * Supplies OnlineMarsServiceProfile; IMService.initMars uses it when IMParam.isDebugEnv is false.
 */
final class OnlineMarsServiceProfileFactory implements MarsServiceProfileFactory {

    @Override
    public MarsServiceProfile createMarsServiceProfile() {
        return new OnlineMarsServiceProfile();
    }
}
