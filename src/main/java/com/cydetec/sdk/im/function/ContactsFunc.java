package com.cydetec.sdk.im.function;

import com.cydetec.sdk.im.bean.ContactsInfo;
import com.cydetec.sdk.im.bean.ConvBean;
import com.cydetec.sdk.im.bean.FollowTagBean;

import java.util.List;

import rx.functions.Func2;

/**
 * Joins the follow tags and the group conversations into one ContactsInfo.
 */
public class ContactsFunc implements Func2<List<FollowTagBean>, List<ConvBean>, ContactsInfo> {

    @Override
    public ContactsInfo call(List<FollowTagBean> followTagList, List<ConvBean> groupConvList) {
        return new ContactsInfo(followTagList, groupConvList);
    }
}
