/*
 * Declares the contacts operations: fetching and searching contacts, setting the follow state for
 * a target user, and checking follow status for a list of user ids.
 */
package com.cydetec.sdk.im.itf;

import com.cydetec.sdk.im.bean.BaseResponseInfo;
import com.cydetec.sdk.im.bean.ContactsInfo;
import com.cydetec.sdk.im.callback.CallBackListener;

import java.util.List;
import java.util.Map;

import rx.Subscription;

public interface IContacts {

    /**
     * Each method returns an RxJava Subscription, and results reach the caller through the
     * CallBackListener typed to the expected payload.
     */
    Subscription fetchContacts(CallBackListener<ContactsInfo> callBackListener);

    Subscription searchContacts(String keyword, CallBackListener<ContactsInfo> callBackListener);

    Subscription setFollowing(String targetUid, int following, CallBackListener<BaseResponseInfo> callBackListener);

    Subscription searchFollowStatus(List<String> userIdList, CallBackListener<Map<String, Boolean>> callBackListener);

}
