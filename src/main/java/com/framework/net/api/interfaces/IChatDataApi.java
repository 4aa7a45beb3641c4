/*
 * Declares the chat and messaging calls: message status reports, paged system and owner message
 * pushes, house state lookups, conversation creation and lookup, call card updates and house card
 * scans. Every method returns void and takes a typed IHttpResult listener as its last parameter,
 * so the response bean reaches the caller only through that listener. The interface fixes no call
 * order between its methods.
 */
package com.framework.net.api.interfaces;

import com.bean.chat.ChatResponseBean;
import com.bean.chat.CreateConversationResponse;
import com.bean.chat.GetConversationInfoResponse;
import com.bean.chat.GetConversationListResponse;
import com.bean.chat.GetDynamicInfoListResponse;
import com.bean.chat.UpdateCallCardResponseBean;
import com.dev.framework.net.bean.BaseRequestBean;
import com.dev.framework.net.interfaces.IHttpResult;
import com.framework.component.module.house.dynamics.PushOwnerMessageResponse;
import com.framework.net.bean.MyBaseResponseBean;
import com.cydetec.sh.android.bean.ImHouseStateResult;
import com.cydetec.sh.android.bean.ImScanHouseCardResult;
import com.cydetec.sh.android.bean.PushSystemMessageResponse;

public interface IChatDataApi {
    /**
     * targetId is a long and msgId a String, so passing the two in swapped order fails to compile.
     */
    void reportMessageStatus(long targetId, String msgId, IHttpResult<MyBaseResponseBean> resultListener);

    /**
     * Paging comes from page and pageSize, while the timestamp travels as a String rather than a
     * number.
     */
    void pushSystemMessages(String timestampMs, String pushType, int messageType, int page, int pageSize, IHttpResult<PushSystemMessageResponse> resultListener);

    /**
     * getHouseState and queryHouseState take the same parameters and report the same
     * ImHouseStateResult, so one listener serves both.
     */
    void getHouseState(String dataSource, String houseId, String clientId, long toUserId, IHttpResult<ImHouseStateResult> resultListener);

    void createConversation(String houseId, String extend, String clientId, IHttpResult<CreateConversationResponse> resultListener);

    void updateCallCard(BaseRequestBean baseRequestBean, IHttpResult<UpdateCallCardResponseBean> resultListener);

    void pushOwnerMessages(String endTime, int page, int pageSize, IHttpResult<PushOwnerMessageResponse> resultListener);

    void queryHouseState(String dataSource, String houseId, String clientId, long toUserId, IHttpResult<ImHouseStateResult> resultListener);

    /**
     * Unlike createConversation, this is keyed by userNumber and targetId, yet it reports the same
     * CreateConversationResponse.
     */
    void createGroupConversation(String userNumber, String targetId, String extend, IHttpResult<CreateConversationResponse> resultListener);

    void getConversationInfo(String houseId, String userNumber, IHttpResult<GetConversationInfoResponse> resultListener);

    void getChatDetail(String businessNumber, IHttpResult<ChatResponseBean> resultListener);

    void scanHouseCard(String qrData, IHttpResult<ImScanHouseCardResult> listener);

    /**
     * Both scan methods report ImScanHouseCardResult, so a caller can use one listener for either
     * kind of input.
     */
    void scanHouseCardByCode(String scanContent, IHttpResult<ImScanHouseCardResult> listener);

    void getConversationList(String userNumber, IHttpResult<GetConversationListResponse> listener);

    void getDynamicInfoList(String userNumber, IHttpResult<GetDynamicInfoListResponse> listener);
}
