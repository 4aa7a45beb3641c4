package com.cydetec.sh.android.map.common;

public interface APICallback {
    /**
     * 请求成功的回调
     *
     * @param s 返回实体类或者json
     */
    public void onSuccess(Object s);
    /**
     * NetWorkManager passes HTTP_ERROR_NO_DATA for an empty body, else HTTP_ERROR_NORMAL.
     */
    public void onFailed(int errcode);// 错误标示符，需要单独定义
}
