/*
 * Declares the multipart image upload call: the conversation id and the image travel as separate
 * parts, and the parsed ImageUploadResponse arrives as an RxJava Observable.
 */
package com.cydetec.sdk.im.net.api;

import com.cydetec.sdk.im.bean.ImageUploadResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface ImageApi {
    @Multipart
    @POST("image/upload")
    Observable<ImageUploadResponse> uploadImage(@Part("conv_id") RequestBody convId, @Part MultipartBody.Part imagePart);
}
