package com.cydetec.common.log.service;

import java.util.concurrent.Executors;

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
                }).subscribeOn(Schedulers.from(Executors.newSingleThreadExecutor()));
    }
}
