/*
 * Lazily created singleton that wraps chat-related endpoints behind NetWorkManager.get. Each
 * method fills a request param object and names an endpoint path and a result class. Most methods
 * wrap the caller's APICallback so that a null response becomes onFailed(0) and only the useful
 * payload reaches onSuccess. loadScanHouseCard adds a second adapter on top of fetchHouseCard,
 * turning success and failure alike into one listener call with the card or null.
 */
package com.cydetec.sh.android.manager;

import com.framework.component.module.rent.bean.GetRentHouseCardRequest;
import com.cydetec.sh.android.bean.ImChatListResult;
import com.cydetec.sh.android.bean.ImHouseStateParam;
import com.cydetec.sh.android.bean.ImHouseStateResult;
import com.cydetec.sh.android.bean.ImScanHouseCardParam;
import com.cydetec.sh.android.bean.ImScanHouseCardResult;
import com.cydetec.sh.android.map.common.APICallback;
import com.cydetec.sh.android.map.common.NetWorkManager;

public class ImController {

    private static ImController instance;

    private ImController(){

    }

    /**
     * Created on the first call and reused afterwards.
     */
    public static ImController getInstance(){
        if(instance == null){
            instance = new ImController();
        }

        return instance;
    }

    /**
     * 获取IM房源卡片(二手房)
     * @param key
     * @param userCode
     * @param callback
     */
    public void fetchHouseCard(String key,String userCode,final APICallback callback){
        ImScanHouseCardParam param = new ImScanHouseCardParam();
        param.key = key;
        // Type is sent as the string 1 here, while fetchHousePutAway sends the int 1.
        param.type = "1";
        param.userCode = userCode;
        NetWorkManager.get("api/v4/online/webchat/getHouseMsg", param, ImScanHouseCardResult.class, new APICallback() {
            @Override
            public void onSuccess(Object obj) {
                // A null response becomes onFailed(0); otherwise the whole result object, not only
                // its data, goes to onSuccess.
                if(obj == null){
                    callback.onFailed(0);
                }else{
                    ImScanHouseCardResult result = (ImScanHouseCardResult)obj;
                    if(result != null){
                        callback.onSuccess(result);
                    }
                }
            }

            @Override
            public void onFailed(int code) {
                callback.onFailed(code);
            }
        });
    }

    public void fetchRentHouseCard(String houseRentId,final APICallback callback){
        GetRentHouseCardRequest param = new GetRentHouseCardRequest();
        param.houseRentId = houseRentId;
        // The caller's callback goes straight to NetWorkManager, with no null check added.
        NetWorkManager.get("api/v4/online/webchat/getRentMsg",param,ImScanHouseCardResult.class,callback);
    }

    /**
     * 检查房源上下架状态
     * @param houseId
     * @param messageId
     * @param callback
     */
    public void fetchHousePutAway(String houseId,String convId,String messageId,long timestamp,final APICallback callback){
        ImHouseStateParam param = new ImHouseStateParam();
        param.houseId = houseId;
        param.type = 1;
        param.convId = convId;
        param.messageId = messageId;
        param.timestamp = timestamp;
        NetWorkManager.get("api/v4/online/webchat/isPutAway", param, ImHouseStateResult.class, new APICallback() {
            @Override
            public void onSuccess(Object obj) {
                // A null response or a null result.data gives onFailed(0).
                if(obj == null){
                    callback.onFailed(0);
                }else{
                    ImHouseStateResult result = (ImHouseStateResult) obj;
                    if(result.data != null){
                        // onSuccess receives only the putAway value, not the result object.
                        callback.onSuccess(result.data.putAway);
                    }else{
                        callback.onFailed(0);
                    }
                }
            }

            @Override
            public void onFailed(int code) {
                callback.onFailed(code);
            }
        });
    }

    /**
     * The client's conversations on the chat server; onSuccess gets the List<ImPersonInfo>, an
     * empty answer gives onFailed(0).
     */
    public void loadChatList(String clientId, final APICallback callback) {
        ImChatListResult.Param param = new ImChatListResult.Param();
        param.clientId = clientId;
        NetWorkManager.get("api/v4/online/webchat/getConvList", param, ImChatListResult.class, new APICallback() {
            @Override
            public void onSuccess(Object obj) {
                if (obj == null || ((ImChatListResult) obj).data == null) {
                    callback.onFailed(0);
                } else {
                    callback.onSuccess(((ImChatListResult) obj).data);
                }
            }

            @Override
            public void onFailed(int code) {
                callback.onFailed(code);
            }
        });
    }

    /** The card of a house, or null when there is none. */
    public interface ImResultListener {
        void resultListener(Object result);
    }

    /** Loads the card of a house (to send in a chat); the listener gets the card or null. */
    public void loadScanHouseCard(String houseId, String userCode, final ImResultListener listener) {
        // fetchHouseCard already turns a null response into onFailed(0), so both that and a
        // request failure reach the listener as null.
        fetchHouseCard(houseId, userCode, new APICallback() {
            @Override
            public void onSuccess(Object obj) {
                ImScanHouseCardResult result = (ImScanHouseCardResult) obj;
                // result.data may itself be null, and is passed on as it is.
                listener.resultListener(result != null ? result.data : null);
            }

            @Override
            public void onFailed(int code) {
                listener.resultListener(null);
            }
        });
    }
}
