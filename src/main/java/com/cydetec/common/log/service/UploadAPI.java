/*
 * Uploads log files as multipart POSTs. Each UploadAPI wraps a Retrofit proxy of InternalAPI from
 * ServiceGenerator. uploadLogFile sends a prepared body on the io scheduler, and uploadFile builds
 * the body from one file and turns a server errno other than 0 into an error.
 */
package com.cydetec.common.log.service;

import com.cydetec.common.log.model.ResponseWrapper;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;
import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class UploadAPI {
    private final static int RETRY_COUNT = 2;

    interface InternalAPI {
        @Streaming
        @POST
        Observable<Response> uploadLogFile(@Url String url, @Body MultipartBody body);
    }

    private final InternalAPI service;

    private UploadAPI(){
        service = ServiceGenerator.createService(UploadAPI.InternalAPI.class);
    }

    public static UploadAPI createdService(){
        return new UploadAPI();
    }

    public Observable<Response> uploadLogFile(String timestamp, MultipartBody body){
            return service.uploadLogFile(timestamp, body)
                .concatMap(new Func1<Response, Observable<Response>>() {
                    @Override
                    public Observable<Response> call(Response response) {
                            return Observable.just(response);
                    }
                }).subscribeOn(Schedulers.io());
    }

    /**
     * Uploads one log file as multipart part "file" to url. Emits the file with the server's answer;
     * an answer with an errno other than 0 is a WebServiceException.
     */
    public Observable<ResponseWrapper> uploadFile(String url, final File file) {
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        return uploadLogFile(url, body).map(new Func1<Response, ResponseWrapper>() {
            @Override
            public ResponseWrapper call(Response response) {
                // A null response isn't treated as a failure and is wrapped like a success;
                // throwing inside map makes the Observable emit onError.
                if (response != null && response.errno != 0) {
                    throw new WebServiceException("upload " + file.getName() + " failed: " + response.error);
                }
                return new ResponseWrapper(file, response);
            }
        });
    }
}
