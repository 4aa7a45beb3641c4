/*
 * Contract for enqueueing an HttpCall whose result goes to an ILoadFinish listener, and for
 * cancelling the calls enqueued so far.
 */
package com.torneza.base;

import com.torneza.middlewarelibrary.net.adapter.LinkCallHelper;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

public interface ICallBridge {
    <L> void enqueueCall(HttpCall<L> call, LinkCallHelper.ILoadFinish<L> iLoadFinish);

    /**
     * 取消所有请求
     */
    void cancelAll();
}
