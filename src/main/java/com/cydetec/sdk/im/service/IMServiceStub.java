/*
 * Binder-side implementation of the IIMService interface that turns remote calls into starting and
 * stopping IMService, using the context supplied when the stub is built.
 */
package com.cydetec.sdk.im.service;

import android.content.Context;
import android.os.RemoteException;

import com.cydetec.common.utils.json.JsonTools;
import com.cydetec.crashhandle.log.Logg;
import com.cydetec.sdk.im.IIMService;
import com.cydetec.sdk.im.param.IMParam;

public class IMServiceStub extends IIMService.Stub {

    public static final String SERVICE_ID = "com.cydetec.sdk.im.service.IMService";

    private static final String TAG = IMServiceStub.class.getSimpleName();

    private Context mContext;

    public IMServiceStub(Context context) {
        mContext = context;
    }

    @Override
    public void initIM(IMParam param) throws RemoteException {
        // The parameters are logged as JSON before the service is started with them.
        Logg.d(TAG, "initIM start," + "param = " + JsonTools.toJson(param));
        IMService.startIMService(mContext, param);
    }

    @Override
    public void closeIM() throws RemoteException {
        IMService.stopIMService(mContext);
    }
}
