/*
 * Retrofit CallAdapter.Factory that lets service methods return HttpCall<T>. get declines other
 * return types, reads T as the body type and chooses the executor for results. Each adapted Call
 * becomes an HttpCallImpl sharing that executor and the optional per-response Callback given to
 * create. Retrofit's own callback executor is preferred; when it has none, results are posted to
 * the Android main thread.
 */
package com.cydetec.httpservice.adapter.callAdapter;

import android.os.Handler;
import android.os.Looper;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Description:支持HttpCall返回类型的CallAdapter工厂
 */
public final class HttpCallAdapterFactory extends CallAdapter.Factory {

    private final Callback mCallback;

    public static HttpCallAdapterFactory create() {
        return new HttpCallAdapterFactory(null);
    }

    public static HttpCallAdapterFactory create(Callback callback) {
        return new HttpCallAdapterFactory(callback);
    }

    private HttpCallAdapterFactory(Callback callback) {
        mCallback = callback;
    }

    @Override
    public CallAdapter<?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit this factory doesn't handle the type, so the next
        // registered factory is tried.
        if (getRawType(returnType) != HttpCall.class) {
            return null;
        }
        // A raw HttpCall gives no body type, so the service method is rejected when Retrofit
        // builds its adapter.
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException("HttpCall must have generic type (e.g., HttpCall<ResponseBody>)");
        }
        // Takes the upper bound, so HttpCall<? extends Foo> reads its body as Foo.
        final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        Executor executor = retrofit.callbackExecutor();
        // Without a Retrofit callback executor, results are posted to the main thread instead.
        if (executor == null) {
            executor = new MainThreadExecutor();
        }
        final Executor callbackExecutor = executor;
        return new CallAdapter<HttpCall<?>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public <R> HttpCall<R> adapt(Call<R> call) {
                // Every call shares the same response hook, which is null when the factory came
                // from create().
                return new HttpCallImpl<>(call, callbackExecutor, mCallback);
            }
        };
    }

    /**
     * Description:用于在回调结果前，对每个原始Response做一些自定义操作
     */
    public interface Callback {
        void onResponse(Response response);
    }

    /**
     * Posts each runnable to a Handler on the main looper, so results run on the main thread in
     * posting order.
     */
    static final class MainThreadExecutor implements Executor {
        private final Handler mHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable r) {
            mHandler.post(r);
        }
    }
}
