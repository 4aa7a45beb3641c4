/*
 * Retrofit asks this factory for an adapter per service method; it handles Observable, Single and
 * Completable return types by comparing canonical class names, builds a SimpleCallAdapter with a
 * retry count read from @RetryCount, and passes the optional Callback on so it sees raw responses.
 */
package com.cydetec.httpservice.adapter.rxadapter;

import com.cydetec.httpservice.annotation.RetryCount;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;

import rx.Observable;

/**
 * Description:支持Observable、Single、Completable返回类型，可通过@RetryCount设置重试次数
 */
public final class RxJavaCallAdapterFactory extends CallAdapter.Factory{

    private static final int INITIAL=1;
    private Callback mCallback;

    public static RxJavaCallAdapterFactory create(){
        return new RxJavaCallAdapterFactory(null);
    }

    public static RxJavaCallAdapterFactory create(Callback callback){
        return new RxJavaCallAdapterFactory(callback);
    }

    private RxJavaCallAdapterFactory(Callback callback) {
        this.mCallback = callback;
    }

    @Override
    public CallAdapter<?>  get(Type type, Annotation[] annotations, Retrofit retrofit) {
        Class<?> rawType = getRawType(type);
        boolean isObservable = "rx.Observable".equals(rawType.getCanonicalName());
        boolean isSingle = "rx.Single".equals(rawType.getCanonicalName());
        boolean isCompletable = "rx.Completable".equals(rawType.getCanonicalName());

        CallAdapter adapter = null;
        if (isObservable || isSingle || isCompletable) {
            // Completable carries no type argument, but Observable and Single must be
            // parameterized so the response type can be read.
            if (!isCompletable && !(type instanceof ParameterizedType)) {
                String name = isSingle ? "Single" : "Observable";
                throw new IllegalStateException(name + " return type must be parameterized"
                        + " as " + name + "<Foo> or " + name + "<? extends Foo>");
            }
            if (isCompletable) {
                adapter = CompletableHelper.createCallAdapter(mCallback);
            } else {
                // Without @RetryCount no retries happen; if several annotations match, the last
                // one seen wins.
                int retryCount = 0;
                for(Annotation annotation:annotations){
                    // Annotation instances are runtime proxies implementing the annotation
                    // interface, so isAssignableFrom on their class detects @RetryCount.
                    if(RetryCount.class.isAssignableFrom(annotation.getClass())){
                        RetryCount tmp = (RetryCount) annotation;
                        retryCount = tmp.count();
                        if(retryCount<0)
                            throw new IllegalArgumentException("The value in '@RetryCount' must not be less than 0");
                    }
                }
                adapter = getCallAdapter(type, retryCount);
                if (isSingle) {
                    // Single wraps the Observable adapter built above rather than a separate one.
                    adapter = SingleHelper.makeSingle(adapter);
                }
            }
        }
        // Null tells Retrofit this factory cannot handle the type, letting it try the next
        // factory.
        return adapter;
    }

    private CallAdapter<Observable<?>> getCallAdapter(Type returnType, int retryCount) {
        // Uses the upper bound of the first type argument, such as Foo for Observable<? extends
        // Foo>.
        Type observableType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new SimpleCallAdapter(observableType,retryCount,mCallback);
    }

    /**
     * Description:用于在返回数据前，添加一些自定义操作
     */
    public interface Callback {
        /**
         * Called from SimpleCallAdapter with every raw response, successful or not, before it is
         * mapped to a body.
         */
        void onResponse(Response response);
    }

}
