package com.cydetec.sdk.im.itf;

import android.content.Context;
import android.support.annotation.NonNull;

import com.cydetec.sdk.im.param.IMParam;

/**
 * Life cycle of the IM and its app-wide listeners and hooks.
 */
public interface IIM {

    /**
     * Starts the IM service side in the process whose name suffix is coreProcessName.
     */
    void initCoreProcess(@NonNull Context context, @NonNull String coreProcessName);

    void initIM(Context context, IMParam param);

    void closeIM();

    void registerConvListener(ConvListener convListener);

    void unregisterConvListener(ConvListener convListener);

    void registerLoginSignatureListener(LoginSignatureListener loginSignatureListener);

    void unregisterLoginSignatureListener();

    void registerUpdateConvUserInfoListener(UpdateConvUserInfoListener listener);

    void unregisterUpdateConvUserInfoListener(UpdateConvUserInfoListener listener);

    void setConvMsgUnreadFilter(ConvMsgUnreadFilter convMsgUnreadFilter);

    void setMsgCustomProcessor(MsgCustomProcessor msgCustomProcessor);
}
