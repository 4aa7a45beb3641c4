/*
 * Base for tasks that deliver a typed result D to an OnPostResultListener on the main thread.
 * Delivery is skipped when the task was cancelled or no listener is set.
 */
package com.torneza.async;

import com.torneza.itf.OnPostResultListener;
import com.torneza.middlewarelibrary.config.BaseParams;

import java.util.Map;

public abstract class BaseAsyncTask<D> extends ParallelAsyncTask<String, Integer, D> {

    protected OnPostResultListener<D> listener;
    protected Object tag;

    /**
     * Common request headers taken from BaseParams at construction, which subclasses may add to.
     * This map is separate from the varargs named params in doInBackground.
     */
    protected Map<String, String> params;

    public BaseAsyncTask(OnPostResultListener<D> listener) {
        this.listener = listener;
        // 从BaseParams获取公共请求头
        params = BaseParams.getInstance().getHeaders();
    }

    @Override
    protected abstract D doInBackground(String... params);

    @Override
    protected void onPostExecute(D result) {
        if (!isCancelled() && listener != null) {
            listener.onPostResult(result);
        }
    }

}
