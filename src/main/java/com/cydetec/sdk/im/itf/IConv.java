/*
 * Declares conversation operations keyed by a long conversation id: creation, fetching the list
 * and details, membership changes, title, disturb and admin settings, deletion and menu clicks.
 * Every method returns an RxJava Subscription the caller can unsubscribe, and the outcome arrives
 * through the CallBackListener typed to the expected payload.
 */
package com.cydetec.sdk.im.itf;

import com.cydetec.sdk.im.bean.BaseResponseInfo;
import com.cydetec.sdk.im.bean.ConvBean;
import com.cydetec.sdk.im.bean.ConvCreateBean;
import com.cydetec.sdk.im.bean.ShortUserInfo;
import com.cydetec.sdk.im.callback.CallBackListener;

import java.util.List;

import rx.Subscription;

public interface IConv {

    Subscription createConv(List<String> convMemberList, int type, CallBackListener<ConvCreateBean> callBackListener);

    Subscription fetchConvList(CallBackListener<List<ConvBean>> callBackListener);

    Subscription fetchConvListFromServer(CallBackListener<List<ConvBean>> callBackListener);

    Subscription fetchConvDetail(long convId, CallBackListener<ConvBean> callBackListener);

    Subscription fetchConvMemberList(long convId, CallBackListener<List<ShortUserInfo>> callBackListener);

    Subscription fetchDisturbList(CallBackListener<List<ConvBean>> callBackListener);

    /**
     * Unlike the other mutating calls, deletion reports a plain Boolean instead of a
     * BaseResponseInfo.
     */
    Subscription deleteConv(long convId, CallBackListener<Boolean> callBackListener);

    Subscription setConvTitle(long convId, String title, CallBackListener<BaseResponseInfo> callBackListener);

    Subscription setDisturb(long convId, int disturb, CallBackListener<BaseResponseInfo> callBackListener);

    /**
     * Members are added or removed in bulk by passing a list of uid strings.
     */
    Subscription addConvMembers(long convId, List<String> uidList, CallBackListener<BaseResponseInfo> callBackListener);

    Subscription delConvMembers(long convId, List<String> uidList, CallBackListener<BaseResponseInfo> callBackListener);

    Subscription deleteAndLeaveGroupConv(long convId, CallBackListener<BaseResponseInfo> callBackListener);

    Subscription setConvAdmin(long convId, String targetUid, CallBackListener<BaseResponseInfo> callBackListener);

    Subscription accountMenuClick(long convId, String puid, String bizLine, String menuKey, CallBackListener<BaseResponseInfo> callBackListener);

    /**
     * Looks up a single conversation by a user id rather than by a conversation id.
     */
    Subscription queryConvByUserId(String uid,CallBackListener<ConvBean> listener);

}
