package com.cydetec.common.log.dependency;

import android.support.annotation.NonNull;

import okhttp3.Interceptor;

public interface NetWorkDependency {


    /**
     *
     * 设置日志上传的地址，在每个app中都要设置
     *
     * @return 上传的地址
     */
    @NonNull
    String getUploadUrl();

    /**
     * 获取Interceptors
     *
     * @return 头信息
     */
    @NonNull
    Interceptor[] getHeadInterceptors();

    /**
     * 获取上传的文件名格式
     *
     * @return 上传的文件名格式
     */
    @NonNull
    PostNameStyle getPostNameStyle();

    /**
     * 上传的文件格式
     */
    enum PostNameStyle {
        ZIP, //zip格式
        GZIP
    }
}
