/*
 * Retrofit request converter that wraps a String as an OkHttp body labelled with the factory's
 * text/plain media type.
 */
package com.torneza.middlewarelibrary.net.coverter;

import java.io.IOException;

import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * from java type to oKhttp RequestBody
 */
class TextResponseBodyConverter$2 implements Converter<String,RequestBody>{
	
	
	final TextResponseBodyConverter converter;

	
	TextResponseBodyConverter$2(TextResponseBodyConverter converter){
	        this.converter = converter;
	}
	
	@Override
	public RequestBody convert(String value) throws IOException {
		// The media type carries no charset, so OkHttp encodes the string as UTF-8 and appends
		// that charset to the content type.
		return RequestBody.create(TextResponseBodyConverter.MEDIA_TYPE_TEXT,value);
	}
	
}
