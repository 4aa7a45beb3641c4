/*
 * Declares three form-encoded POST endpoints for user messages and house feedback; SetMarkRead
 * sends a single msg_id field, while the other two send every entry of a caller-built map.
 */
package com.torneza.net.Service;

import com.torneza.bean.ApiResponse.PublicMsgResponse;
import com.torneza.bean.ApiResponse.ResultResponse;
import com.torneza.bean.ApiResponse.SelectedDeleteResponse;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface NetApiService$UserMsg {

    /**
     * A null msg_id is left out of the form body.
     */
    @FormUrlEncoded
    @POST("user/message/markRead")
    HttpCall<ResultResponse> SetMarkRead(@Field("msg_id") String msg_id);

    @FormUrlEncoded
    @POST("user/house/unlike")
    HttpCall<SelectedDeleteResponse> GetDeleteReason(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/message/lianjiatuandui")
    HttpCall<PublicMsgResponse> GetPushMsgList(@FieldMap Map<String, String> params);

}
