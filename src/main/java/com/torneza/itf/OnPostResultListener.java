package com.torneza.itf;

import com.torneza.bean.SimpleInfoList;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import retrofit2.Response;

public interface OnPostResultListener<T> {

    void onPostResult(BaseResultDataInfo<SimpleInfoList> resultDataInfo);

    void onResponse(BaseResultDataInfo<SimpleInfoList> response, Response<?> rawResponse, Throwable t);
}
