/*
 * Retrofit response converter that reads an OkHttp body into one String; TextResponseBodyConverter
 * supplies it only when the declared type is String.
 */
package com.torneza.middlewarelibrary.net.coverter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * from oKHttp response body to Java type
 */
class TextResponseBodyConverter$1 implements Converter<ResponseBody, String> {

    
    final TextResponseBodyConverter converter;

   
    TextResponseBodyConverter$1(TextResponseBodyConverter converter) {
        this.converter = converter;
    }

    @Override
    public String convert(ResponseBody value) throws IOException {
        // string() buffers the whole body in memory and decodes it with the charset from its
        // content type, falling back to UTF-8.
        return value.string();
    }
}
