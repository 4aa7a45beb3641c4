/*
 * Adapts a LinkCallHelper data callback to an ILoadFinish listener by casting the untyped data to
 * T and forwarding it; if the listener is null, onData does nothing.
 */
package com.torneza.base;

import com.torneza.middlewarelibrary.net.adapter.LinkCallHelper;

class FinishDataCallback<T> implements LinkCallHelper.IDataCallback{
    @SuppressWarnings("unchecked")
    @Override
    public void onData(Object data) {
        if (this.finish != null) {
            this.finish.onLoadFinish((T) data);
        }
    }

    final LinkCallHelper.ILoadFinish<T> finish;
    final ICallBridgeImpl impl;

    FinishDataCallback(ICallBridgeImpl impl, LinkCallHelper.ILoadFinish<T> finish) {
        this.impl = impl;
        this.finish = finish;
    }
}
