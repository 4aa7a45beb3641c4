/*
 * Gets the user's record counts; the listener set by setonCallBackListener hears onLoadSuccess or
 * onLoadError on the main thread.
 */
package com.cydetec.sh.android.protocol;

import com.google.gson.Gson;
import com.cydetec.sh.android.bean.MyRecordCountBean;

/** Requests api/v4/online/favor/getRecordCount; the answer is parsed into MyRecordCountBean. */
public class RecordCountProtocol extends MyBaseProtocol<MyRecordCountBean> {
    @Override
    protected String getKey() {
        return "api/v4/online/favor/getRecordCount";
    }

    @Override
    protected MyRecordCountBean parseFromJson(String json) {
        return new Gson().fromJson(json, MyRecordCountBean.class);
    }
}
