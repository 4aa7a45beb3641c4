/*
 * Declares shared app calls: version info, server time, feedback submission and a reset hook.
 */
package com.framework.net.api.interfaces;

import com.dev.framework.net.interfaces.IHttpResult;
import com.framework.net.bean.MyBaseResponseBean;
import com.cydetec.sh.android.bean.VersionBean;

public interface ICommonApi {
    /**
     * reset is the only method here with no listener, so it returns nothing to the caller.
     */
    void reset();


    void getVersionInfo(IHttpResult<VersionBean> listener);

    /**
     * The time arrives as a plain String.
     */
    void getServerTime(IHttpResult<String> listener);

    void submitFeedback(String contact, String description, IHttpResult<MyBaseResponseBean> listener);
}
