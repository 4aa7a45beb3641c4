package com.cydetec.sdk.im.function;

import android.text.TextUtils;

import com.cydetec.sdk.im.IMManager;
import com.cydetec.sdk.im.bean.ConvBean;
import com.cydetec.sdk.im.bean.ShortUserInfo;
import com.cydetec.sdk.im.db.DBManager;
import com.cydetec.sdk.im.db.table.User;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.functions.Func1;

/**
 * Completes the members of a conversation whose user info is missing (no name): their details are
 * fetched from the server into the database and the members are refreshed from it. Blocks, so it
 * runs off the main thread.
 */
public class PerfectConvUserInfoFunc implements Func1<ConvBean, ConvBean> {

    @Override
    public ConvBean call(ConvBean convBean) {
        if (convBean == null) {
            return null;
        }
        List<ShortUserInfo> members = convBean.members;
        Set<String> ucidSet = new HashSet<>();
        for (ShortUserInfo member : members) {
            if (member != null && !TextUtils.isEmpty(member.ucid) && TextUtils.isEmpty(member.name)) {
                ucidSet.add(member.ucid);
            }
        }
        if (ucidSet.isEmpty()) {
            return convBean;
        }
        IMManager.getInstance().getUserImpl().updateUsers(ucidSet);
        for (int i = 0; i < members.size(); i++) {
            ShortUserInfo member = members.get(i);
            if (member != null && ucidSet.contains(member.ucid)) {
                User user = DBManager.getInstance().getUserDaoHelper().getUserById(member.ucid);
                if (user != null) {
                    members.set(i, new ShortUserInfo(user));
                }
            }
        }
        return convBean;
    }
}
