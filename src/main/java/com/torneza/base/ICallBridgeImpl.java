/*
 * Enqueues HttpCall requests through LinkCallHelper and records each one in a list of weak
 * references, so that cancelAll can cancel the calls that are still reachable.
 */
package com.torneza.base;

import com.torneza.middlewarelibrary.net.adapter.LinkCallHelper;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ICallBridgeImpl implements ICallBridge {
    /**
     * 使用弱引用持有请求
     */
    private final List<WeakReference<HttpCall<?>>> callRefs = new ArrayList<>();

    @Override
    public <L> void enqueueCall(HttpCall<L> call, LinkCallHelper.ILoadFinish<L> iLoadFinish) {
        // With a weak reference, a finished call can still be garbage-collected; cleared entries
        // stay in the list and are skipped later.
        WeakReference<HttpCall<?>> callWeakReference = new WeakReference<HttpCall<?>>(call);
        callRefs.add(callWeakReference);
        // FinishDataCallback is used as a raw type here; it casts the delivered data back for
        // iLoadFinish.
        LinkCallHelper.enqueue(call, new FinishDataCallback(this,iLoadFinish));
    }

    @Override
    public void cancelAll() {
        for (WeakReference<HttpCall<?>> item : callRefs) {
            HttpCall<?> call = item.get();
            // The call has already been collected, so there is nothing left to cancel.
            if (call == null) {
                continue;
            }
            call.cancel();
        }
    }

}
