/*
 * Retrofit converter factory for plain-text bodies. When the declared type is exactly String it
 * returns the $1 converter for responses and the $2 converter for requests. For any other type it
 * returns null, which makes Retrofit move on to the next registered factory. The order in which
 * factories are added to the Retrofit builder therefore decides whether this one handles String
 * before another factory does.
 */
package com.torneza.middlewarelibrary.net.coverter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class TextResponseBodyConverter extends Converter.Factory{
    //Converter.Factory抽象类，继承它来实现Converter适配器，
    static final MediaType MEDIA_TYPE_TEXT = MediaType.parse("text/plain");

    public static TextResponseBodyConverter newInstance(){
        return  new TextResponseBodyConverter();

    }

    // from oKHttp response body to Java type
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit r) {
        // Only the String class itself matches; CharSequence, Object or a parameterized type fall
        // through to null.
        if(String.class.equals(type)){
           return new TextResponseBodyConverter$1(this);
        }else{
            return  null;
        }
    }

    // from java type to oKhttp RequestBody
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] annotations, Annotation[] annotations1, Retrofit retrofit) {
        if(String.class.equals(type)){
        	return new TextResponseBodyConverter$2(this);
        }else{
            return  null;
        }
    }
}
