/*
 * Converts a conversation-detail response into a conversation bean and saves the conversation, its
 * member links and the members' user records. call screens out null, failed or empty responses and
 * returns null for them. getConvBean, which ConvCreateFunc also calls directly, does the building
 * and the database writes.
 */
package com.cydetec.sdk.im.function;

import com.cydetec.common.utils.json.JsonTools;
import com.cydetec.crashhandle.log.Logg;
import com.cydetec.sdk.im.IMManager;
import com.cydetec.sdk.im.bean.ConvBean;
import com.cydetec.sdk.im.bean.ConvDetailResponse;
import com.cydetec.sdk.im.bean.ConvResult;
import com.cydetec.sdk.im.bean.ShortUserInfo;
import com.cydetec.sdk.im.db.DBManager;
import com.cydetec.sdk.im.db.table.Conv;
import com.cydetec.sdk.im.db.table.ConvMember;
import com.cydetec.sdk.im.db.table.User;
import com.cydetec.sdk.im.util.MsgUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public class ConvDetailFunc implements Func1<ConvDetailResponse, ConvBean> {

    private static final String TAG = ConvDetailFunc.class.getSimpleName();

    @Override
    public ConvBean call(ConvDetailResponse convDetailResponse) {
        ConvBean convBean;
        if (convDetailResponse == null || convDetailResponse.errno != 0 || convDetailResponse.data == null) {
            Logg.d(TAG, "fetchConvDetail failed,convDetailResponse = " + JsonTools.toJson(convDetailResponse));
            convBean = null;
        } else {
            convBean = getConvBean(convDetailResponse.data);
        }

        return convBean;
    }

    /**
     * Saves the conversation row before building the bean. When the result names a peer, the
     * members are that peer plus the current user, read from the local user table by the
     * configured ucid. If that user row is missing, only the peer is added.
     */
    public ConvBean getConvBean(ConvResult convResult) {
        Conv conv = convResult.buildConv();
        DBManager.getInstance().getConvDaoHelper().insertOrUpdateConv(conv);

        ConvBean convBean = convResult.buildConvBean();
        if (convResult.peer != null) {
            convBean.members.add(convResult.peer);
            User user = DBManager.getInstance().getUserDaoHelper().getUserById(IMManager.getInstance().getIMParam().ucid);
            if (user != null) {
                convBean.members.add(new ShortUserInfo(user));
            }
        }
        // Runs only when the member list is still empty at this point. The members are then
        // requested from the server by conversation id.
        if (convBean.members.isEmpty()) {//获取默认会话的成员信息
            convBean.members.addAll(IMManager.getInstance().getConvImpl().getConvMemberListFromServer(convBean.convId));
        }

        List<ConvMember> convMemberList = new ArrayList<>(convBean.members.size());
        List<User> userList = new ArrayList<>(convBean.members.size());
        for (ShortUserInfo userInfo : convBean.members) {
            // Each link row's id is built from the conversation id and the member's ucid, which
            // gives one row per member per conversation.
            String id = MsgUtils.buildConvMemberUniqueId(convBean.convId, userInfo.ucid);
            convMemberList.add(new ConvMember(id, convBean.convId, userInfo.ucid));
            userList.add(userInfo.buildUser());
        }

        DBManager.getInstance().getConvMemberDaoHelper().insertConvMemberList(convBean.convId, convMemberList);
        DBManager.getInstance().getUserDaoHelper().insertUserList(userList);

        return convBean;
    }
}
