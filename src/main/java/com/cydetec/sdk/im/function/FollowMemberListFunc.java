/*
 * Takes a follow-member list response, saves each listed user to the local user table in one
 * batch, and returns the list as received. Anything short of errno 0 with a non-empty list gives
 * null, and in that case nothing is written.
 */
package com.cydetec.sdk.im.function;

import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.sdk.im.bean.BaseResponse;
import com.cydetec.sdk.im.bean.FollowMemberListResult;
import com.cydetec.sdk.im.bean.ShortUserInfo;
import com.cydetec.sdk.im.db.DBManager;
import com.cydetec.sdk.im.db.table.User;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public class FollowMemberListFunc implements Func1<BaseResponse<FollowMemberListResult>, List<ShortUserInfo>> {

    @Override
    public List<ShortUserInfo> call(BaseResponse<FollowMemberListResult> response) {
        List<ShortUserInfo> list = null;
        if (response != null && response.errno == 0 && response.data != null && !CollectionUtil.isEmpty(response.data.list)) {
            list = response.data.list;
            List<User> userList = new ArrayList<>(list.size());
            for (ShortUserInfo userInfo : list) {
                userList.add(userInfo.buildUser());
            }

            // The batch write happens before the return, so the returned users are already stored.
            DBManager.getInstance().getUserDaoHelper().insertUserList(userList);
        }
        return list;
    }
}
