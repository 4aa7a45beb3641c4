/*
 * Retrofit converter factory that forwards request and response body conversion to Retrofit's own
 * Gson converter factory built around the given Gson. create() builds a default Gson, while
 * create(Gson) rejects null before building the delegate.
 */
package com.cydetec.httpservice.converter;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Description:使用Gson进行序列化与反序列化的Converter工厂
 */
public final class GsonConverterFactory extends Converter.Factory {

    /**
     * Every conversion request is forwarded to this delegate.
     */
    private final Converter.Factory mDelegate;

    public static GsonConverterFactory create() {
        return create(new Gson());
    }

    public static GsonConverterFactory create(Gson gson) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new GsonConverterFactory(gson);
    }

    private GsonConverterFactory(Gson gson) {
        // Fully qualified because this class shares the simple name GsonConverterFactory.
        mDelegate = retrofit2.converter.gson.GsonConverterFactory.create(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return mDelegate.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return mDelegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
