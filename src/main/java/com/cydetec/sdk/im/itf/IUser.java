/*
 * Declares user operations: searching workmates by keyword, querying user info, ban status and
 * account menus, and writing User table rows, remarks and avatars. Calls return an RxJava
 * Subscription and report through a CallBackListener.
 */
package com.cydetec.sdk.im.itf;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cydetec.sdk.im.bean.AccountMenuResult;
import com.cydetec.sdk.im.bean.BanResult;
import com.cydetec.sdk.im.bean.BaseResponse;
import com.cydetec.sdk.im.bean.ShortUserInfo;
import com.cydetec.sdk.im.callback.CallBackListener;
import com.cydetec.sdk.im.db.table.User;

import java.util.List;

import rx.Subscription;

public interface IUser {

    Subscription searchWorkmate(String keyword, CallBackListener<List<ShortUserInfo>> callBackListener);

    Subscription queryUsers(List<String> uidList, CallBackListener<List<ShortUserInfo>> callBackListener);

    /**
     * Ban and menu results stay wrapped in a BaseResponse, unlike queryUsers, which yields the
     * list directly.
     */
    Subscription queryUserBanStatus(List<String> uidList, CallBackListener<BaseResponse<BanResult>> callBackListener);

    Subscription fetchAccountMenuInfo(String puid, CallBackListener<BaseResponse<AccountMenuResult>> callBackListener);

    Subscription insertUserList(List<User> users, CallBackListener<Boolean> callBackListener);

    /**
     * The annotations make uid required while remark and the callback may be null, so
     * implementations must tolerate a missing listener.
     */
    Subscription updateUserRemark(@NonNull String uid, @Nullable String remark, @Nullable CallBackListener<Boolean> callBackListener);

    Subscription updateUserAvatar(@NonNull String uid, @NonNull String avatar, CallBackListener<Boolean> callBackListener);
}
