/*
 * Sends requests through the application's HTTP proxy and hands each outcome to an APICallback.
 * get and post build a string map from the parameter object's public fields, adding cityCode and
 * clientId unless the object supplies them. The JSON postRequest overloads send a body instead and
 * add those two keys as plain params. All of them share one reply handling: an empty reply becomes
 * HTTP_ERROR_NO_DATA, and a transport or parse failure becomes HTTP_ERROR_NORMAL. Otherwise the
 * reply goes to the callback as the raw string when cls is String, or as a Gson-parsed instance of
 * cls.
 */
package com.cydetec.sh.android.map.common;

import android.text.TextUtils;

import com.dev.framework.net.HttpCode;
import com.dev.framework.net.PostBodyType;
import com.dev.framework.net.PostBodyTypeEnum;
import com.dev.framework.net.interfaces.IHttpResult;
import com.framework.component.util.CitySwitchTool;
import com.framework.net.bean.MyBaseRequestBean;
import com.google.gson.Gson;
import com.cydetec.sh.android.application.AppApplication;
import com.cydetec.sh.android.utils.SystemUtils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * 统一网络请求
 */

public class NetWorkManager {

    public static final int HTTP_ERROR_NO_DATA = -500;// 空数据
    public static final int HTTP_ERROR_NORMAL = -1;// 正常错误标示符捕获带处理

    /**
     * @param jsonString json值
     * @param cls        实体类
     * @return json对象
     */
    public static Object jsonToObj(String jsonString, Class<?> cls) {
        // A new Gson is created per call; a malformed reply throws, and onSuccessed catches that
        // and reports HTTP_ERROR_NORMAL.
        return new Gson().fromJson(jsonString, cls);
    }

    /**
     * @param obj 任意obj
     * @return json值
     */
    public static String objectToJsonStr(Object obj) {
        return new Gson().toJson(obj);
    }

    /**
     * @param object 实体类映射的参数
     * @return Map
     */
    private static Map<String, Object> paramsConver(Object object) {
        Map<String, Object> params = new HashMap<>();
        if (object == null) {
            params.put("cityCode", CitySwitchTool.getCityCode());
            params.put("clientId", SystemUtils.getDeviceId());
        } else {
            try {
                // getFields returns only public fields, inherited and static ones included, so
                // private fields are never sent.
                Field[] fields = object.getClass().getFields();
                boolean hasCityCode = false;

                for (Field field : fields) {
                    field.setAccessible(true);
                    String name = field.getName();
                    // double[] 类型的字段不作为参数
                    if (field.getType().getName().equals("[D")) {
                        continue;
                    }

                    Object value = field.get(object);

                    // The match ignores case and happens before the blank check, so a field
                    // cityCode = "" suppresses the default and the map ends up with no cityCode at
                    // all.
                    if (name != null && name.toLowerCase().equals("citycode")) {
                        hasCityCode = true;
                    }

                    String valueStr = value == null ? "" : value.toString();

                    // null, empty and whitespace-only values are left out; kept values are not
                    // trimmed, so " 5 " is sent as " 5 ".
                    if (!"".equals(valueStr.trim())) {
                        params.put(name, valueStr);
                    }
                }

                if (!hasCityCode) {
                    params.put("cityCode", CitySwitchTool.getCityCode());
                }
                // Unlike the cityCode check, this one is case-sensitive and looks at the map, so
                // only a non-blank field named exactly clientId replaces the device id.
                if (!params.containsKey("clientId")) {
                    params.put("clientId", SystemUtils.getDeviceId());
                }
            } catch (Exception e) {
                // On a reflection failure the fields read so far are returned, without the
                // cityCode and clientId defaults.
                e.printStackTrace();
            }

        }
        return params;
    }

    /**
     * 以get方式请求网络
     *
     * @param URL      网址
     * @param object   实体类映射参数
     * @param cls      实体类 用于解析服务端返回的json
     * @param callBack 接口回调
     */
    public static <T> void get(final String URL, Object object, final Class<T> cls, final APICallback callBack) {
        Map<String, Object> params = paramsConver(object);
        MyBaseRequestBean bean = new MyBaseRequestBean();
        bean.setParams(params);
        // URL is passed as both of the first two arguments; a null or empty reply counts as
        // HTTP_ERROR_NO_DATA, not as success.
        AppApplication.getInstance().getHttpProxy().getRequest(URL, URL, bean, new IHttpResult<String>() {
            @Override
            public void onSuccess(String s) {
                // 仅仅解析一下是否有数据，再给回调，与其他页面解析对接
                if (!TextUtils.isEmpty(s)) {
                    onSuccessed(s, cls, callBack);
                } else {
                    onFail(HTTP_ERROR_NO_DATA, callBack);
                }
            }

            @Override
            public void onFailed(HttpCode httpCode) {
                onFail(HTTP_ERROR_NORMAL, callBack);
            }
        });
    }

    /**
     * 以post形式请求网络
     *
     * @param URL      网址
     * @param object   实体类映射参数
     * @param cls      实体类 用于解析服务端返回的json
     * @param callBack 接口回调
     */
    public static <T> void post(final String URL, Object object, final Class<T> cls, final APICallback callBack) {
        Map<String, Object> params = paramsConver(object);
        MyBaseRequestBean bean = new MyBaseRequestBean();
        bean.setParams(params);
        AppApplication.getInstance().getHttpProxy().postRequest(URL, URL, bean, new IHttpResult<String>() {
            @Override
            public void onSuccess(String s) {
                if (!TextUtils.isEmpty(s)) {
                    onSuccessed(s, cls, callBack);
                } else {
                    onFail(HTTP_ERROR_NO_DATA, callBack);
                }
            }

            @Override
            public void onFailed(HttpCode httpCode) {
                onFail(HTTP_ERROR_NORMAL, callBack);
            }
        });
    }

    /**
     * 以post（不是k-v形式的post）
     *
     * @param URL      网址
     * @param bean     实体类（仅仅用于参数的转json使用）
     * @param cls      实体类 用于解析服务端返回的json
     * @param callBack 接口回调
     */
    public static <T> void postRequest(String URL, MyBaseRequestBean bean, Class<T> cls, APICallback callBack) {
        String serviceContent = null;
        try {
            // Gson serializes the whole bean, its params included, into the body; the String
            // overload then adds only clientId and cityCode as params.
            serviceContent = objectToJsonStr(bean);
            postRequest(URL, serviceContent, cls, callBack);
        } catch (Exception e) {
            e.printStackTrace();
            callBack.onFailed(HTTP_ERROR_NORMAL);
        }
    }

    /**
     * 注释见上条
     */
    public static <T> void postRequest(final String URL, String json, final Class<T> cls, final APICallback callBack) {
        MyBaseRequestBean bean = new MyBaseRequestBean();
        bean.setBodyContent(json);
        // Marks the body as raw JSON text rather than key-value pairs.
        bean.setbodyType(new PostBodyType(PostBodyTypeEnum.String, "application/json"));
        //添加固定常量
        HashMap<String, Object> params = new HashMap<>();
        params.put("clientId", SystemUtils.getDeviceId());
        params.put("cityCode", CitySwitchTool.getCityCode());
        bean.setParams(params);
        AppApplication.getInstance().getHttpProxy().postBodyRequest(URL, URL, bean, new IHttpResult<String>() {
            @Override
            public void onSuccess(String s) {
                if (!TextUtils.isEmpty(s)) {
                    onSuccessed(s, cls, callBack);
                } else {
                    onFail(HTTP_ERROR_NO_DATA, callBack);
                }
            }

            @Override
            public void onFailed(HttpCode httpCode) {
                onFail(HTTP_ERROR_NORMAL, callBack);
            }
        });
    }

    /**
     * 网络访问成功之后通用的解析模块，用于将json作为实体类的回调
     */
    public static <T> void onSuccessed(String string, Class<T> cls, APICallback callback) {
        // The try also wraps callback.onSuccess, so if the caller's onSuccess throws, the same
        // callback then receives onFailed(HTTP_ERROR_NORMAL) as well. String.class is matched by
        // identity, so any other cls, Object included, goes through Gson.
        try {
            if (cls == String.class) {
                callback.onSuccess(string);
            } else {
                callback.onSuccess((jsonToObj(string, cls)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            onFail(HTTP_ERROR_NORMAL, callback);
        }
    }

    /**
     * 网络访问无结果或者其他错误的通用处理
     *
     * @param res      错误标志符
     * @param callBack 回调
     */
    public static void onFail(int res, APICallback callBack) {
        // Every failure path above ends here, except the serialization catch in the bean
        // postRequest, which calls onFailed itself.
        callBack.onFailed(res);
    }

}
