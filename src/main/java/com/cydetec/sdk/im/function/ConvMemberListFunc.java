/*
 * Unpacks a conversation-member list response, saves each member as a local user record, and
 * returns the members as received. A null response, nonzero errno, missing data or empty list all
 * yield null instead of an empty list, so callers must check for null. Only the nonzero errno case
 * is logged.
 */
package com.cydetec.sdk.im.function;

import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.common.utils.json.JsonTools;
import com.cydetec.crashhandle.log.Logg;
import com.cydetec.sdk.im.bean.ConvMemberListResponse;
import com.cydetec.sdk.im.bean.ConvMemberListResult;
import com.cydetec.sdk.im.bean.ShortUserInfo;
import com.cydetec.sdk.im.db.DBManager;
import com.cydetec.sdk.im.db.table.User;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public class ConvMemberListFunc implements Func1<ConvMemberListResponse, List<ShortUserInfo>> {

    private static final String TAG = ConvMemberListFunc.class.getSimpleName();

    @Override
    public List<ShortUserInfo> call(ConvMemberListResponse convMemberListResponse) {
        if (convMemberListResponse == null) {
            return null;
        }
        if (convMemberListResponse.errno != 0) {
            Logg.d(TAG, "fetchConvMemberList,convMemberListResponse = " + JsonTools.toJson(convMemberListResponse));
            return null;
        }
        if (convMemberListResponse.data == null || CollectionUtil.isEmpty(convMemberListResponse.data.list)) {
            return null;
        }

        List<ShortUserInfo> list = convMemberListResponse.data.list;
        List<User> userList = new ArrayList<>(list.size());
        for (ShortUserInfo userInfo : list) {
            userList.add(userInfo.buildUser());
        }

        // Users are written as one batch before the list is returned, so the database already
        // holds them when downstream code sees the result.
        DBManager.getInstance().getUserDaoHelper().insertUserList(userList);
        return list;
    }
}
