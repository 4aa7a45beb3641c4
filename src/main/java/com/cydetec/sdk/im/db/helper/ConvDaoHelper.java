/*
 * Reads and writes conversation rows in the current user's database, including visibility (Hidden
 * 0 shown, 1 hidden), unread count, last-read message id, title, admin and do-not-disturb state.
 * Most updates load the row with getConvById, change one field and write it back with update, so a
 * missing conversation makes them a silent no-op. Group conversations are those whose ConvType is
 * 2. Bulk server lists go through insertConvList, which first copies locally kept fields onto the
 * incoming rows.
 */
package com.cydetec.sdk.im.db.helper;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.sdk.im.db.DBManager;
import com.cydetec.sdk.im.db.table.Conv;
import com.cydetec.sdk.im.db.table.ConvDao;
import com.cydetec.sdk.im.db.table.ConvDao$Properties;
import com.cydetec.sdk.im.db.table.ConvMember;
import com.cydetec.sdk.im.db.table.User;
import com.cydetec.sdk.im.util.CollectionUtils;

import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

public class ConvDaoHelper {
    private static volatile ConvDaoHelper sInstance;

    private ConvDaoHelper() {
    }

    public static ConvDaoHelper getInstance() {
        if (sInstance == null) {
            synchronized (ConvDaoHelper.class) {
                if (sInstance == null) {
                    sInstance = new ConvDaoHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * Fetched on each call rather than cached, so it follows the session opened by the latest
     * DaoSessionHelper.init.
     */
    public ConvDao getConvDao() {
        return DaoSessionHelper.getInstance().getDaoSession().getConvDao();
    }

    public void insertConvList(List<Conv> insertList) {
        if (!CollectionUtils.isEmpty(insertList)) {
            // Loads every stored conversation to find matches. For example, if row 5 is stored
            // with Hidden 1 and 3 unread, an incoming conv 5 takes those values before the
            // replace, so a server refresh neither unhides it nor clears its count.
            List<Conv> dbList = getConvList();
            if (CollectionUtil.isNotEmpty(dbList)) { //本地有数据
                //数据合并
                for (Conv dbConv : dbList) {
                    Conv serverConv = convListIndexOf(insertList, dbConv);
                    if (serverConv != null) {
                        //serverConv 为收到消息后，新创建的conv，数据库已有该conv的非列表内字段的数据，需将数据库中有但是列表中没有的字段拷贝到新conv中
                        serverConv.setHidden(dbConv.getHidden());
                        serverConv.setUnreadMsgCount(dbConv.getUnreadMsgCount());
                    }
                }
            }

            // Replaces rows by key in one transaction; incoming conversations with no stored match
            // are inserted with whatever hidden and unread values they carry.
            getConvDao().insertOrReplaceInTx(insertList);
        }
    }

    private Conv convListIndexOf(@NonNull List<Conv> convList, @NonNull Conv conv) {
        for (Conv c : convList) {
            if (c.getConvId() == conv.getConvId()) {
                return c;
            }
        }

        return null;
    }

    public long insertOrUpdateConv(Conv conv) {
        if (conv != null) {
            return getConvDao().insertOrReplace(conv);
        }
        // -1 signals that nothing was written because conv was null; otherwise the row id from
        // insertOrReplace is returned.
        return -1;
    }

    public Conv getConvById(long convId) {
        WhereCondition whereCondition = ConvDao$Properties.ConvId.eq(convId);
        List<Conv> convList = getConvDao().queryBuilder().where(whereCondition).list();
        return CollectionUtils.isEmpty(convList) ? null : convList.get(0);
    }

    public List<Conv> getConvList() {
        return getConvDao().loadAll();
    }

    public List<Conv> getConvList(@NonNull List<Long> convIds) {
        return getConvDao().queryBuilder().where(ConvDao$Properties.ConvId.in(convIds)).list();
    }

    public List<Conv> getVisibleConvList() {
        // Rows with any Hidden value other than 0 or 1 appear in neither this list nor
        // getInvisibleConvList.
        WhereCondition whereCondition = ConvDao$Properties.Hidden.eq(0);
        return getConvDao().queryBuilder().where(whereCondition).list();
    }

    public List<Conv> getInvisibleConvList() {
        WhereCondition whereCondition = ConvDao$Properties.Hidden.eq(1);
        return getConvDao().queryBuilder().where(whereCondition).list();
    }

    /**
     * 更新会话已读消息ID  同时未读数置0
     *
     * @param convId
     * @param readedMsgId
     */
    public void updateConvReadMsgId(long convId, long readedMsgId) {
        Conv conv = getConvById(convId);
        // The read pointer only moves forward: with 10 stored, a call with 8 or 10 changes nothing
        // and leaves the unread count, while 12 stores 12 and zeroes it.
        if (conv != null && conv.getReadedMsgId() < readedMsgId) {
            conv.setReadedMsgId(readedMsgId);
            conv.setUnreadMsgCount(0);
            getConvDao().update(conv);
        }
    }

    /**
     * 删除会话 即更新会话的显示状态为隐藏
     */
    public boolean deleteConv(long convId) {
        // No row is removed here; the conversation is only marked hidden and is still returned by
        // getConvById and getConvList.
        return updateConvDisplayType(convId, 1);
    }

    /**
     * 更新会话的显示状态  显示 0 隐藏 1
     *
     * @param convId
     * @param type
     * @return true 更新成功 false 更新失败
     */
    public boolean updateConvDisplayType(long convId, int type) {
        Conv conv = getConvById(convId);
        return updateConvDisplayType(conv, type);
    }

    /**
     * 更新会话的显示状态  显示 0 隐藏 1
     *
     * @param type
     * @return true 更新成功 false 更新失败
     */
    public boolean updateConvDisplayType(Conv conv, int type) {
        boolean success = false;
        if (conv != null) {
            conv.setHidden(type);
            getConvDao().update(conv);
            success = true;
        }
        return success;
    }

    public Conv queryConvByUserId(String ucId) {
        Conv conv = null;
        // Asking for the signed-in user's own id yields null without querying.
        if (TextUtils.equals(ucId, DaoSessionHelper.getInstance().getUserId())) {
            return null;
        }
        // The user must exist in the local user table; otherwise null is returned even if
        // membership rows exist.
        User user = DBManager.getInstance().getUserDaoHelper().getUserById(ucId);
        if (user != null) {
            List<ConvMember> list = DBManager.getInstance().getConvMemberDaoHelper().getMembersByUcId(user.getUcId());
            if (CollectionUtil.isEmpty(list)) {
                return null;
            }
            // 查找该用户所在的第一个非群聊会话
            for (ConvMember convMember : list) {
                conv = getConvDao().queryBuilder().where(ConvDao$Properties.ConvType.notEq(2),
                        ConvDao$Properties.ConvId.eq(convMember.getConvId())).unique();
                if (conv != null) {
                    return conv;
                }
            }
        }
        return conv;
    }

    public List<Conv> getGroupConvList() {
        WhereCondition whereCondition1 = ConvDao$Properties.ConvType.eq(2);
        WhereCondition whereCondition2 = ConvDao$Properties.Hidden.eq(0);
        return getConvDao().queryBuilder().where(whereCondition1, whereCondition2).list();
    }

    public Conv getGroupConvByConvId(long convId) {
        // Null when the conversation is hidden or not a group, even if the row exists.
        Conv conv = getConvDao().queryBuilder().where(ConvDao$Properties.ConvType.eq(2),
                ConvDao$Properties.Hidden.eq(0), ConvDao$Properties.ConvId.eq(convId)).unique();
        return conv;
    }

    public void updateConvTitle(long convId, String convTitle) {
        Conv conv = getConvById(convId);
        if (conv != null) {
            conv.setConvTitle(convTitle);
            getConvDao().update(conv);
        }
    }

    public void updateConvAdmin(long convId, String admin) {
        Conv conv = getConvById(convId);
        if (conv != null) {
            conv.setAdmin(admin);
            getConvDao().update(conv);
        }
    }

    public void updateDisturbConvs(List<Long> convIds) {
        // Only ever sets the status to 1; ids with no stored row are skipped, and all matches are
        // written in one transaction.
        if (!CollectionUtil.isEmpty(convIds)) {
            WhereCondition whereCondition = ConvDao$Properties.ConvId.in(convIds);
            List<Conv> convList = getConvDao().queryBuilder().where(whereCondition).list();
            if (!CollectionUtil.isEmpty(convList)) {
                for (Conv conv : convList) {
                    conv.setDisturbStatus(1);
                }
                getConvDao().updateInTx(convList);
            }
        }
    }

    public void updateConvDisturbStatus(long convId, int disturbing) {
        Conv conv = getConvById(convId);
        if (conv != null) {
            conv.setDisturbStatus(disturbing);
            getConvDao().update(conv);
        }
    }

    public List<Conv> searchGroupConvByName(String name) {
        WhereCondition whereCondition1 = ConvDao$Properties.ConvType.eq(2);
        WhereCondition whereCondition2 = ConvDao$Properties.Hidden.eq(0);
        // name is placed inside the LIKE pattern as is, so % and _ in it act as wildcards; only
        // visible group conversations are matched.
        WhereCondition whereCondition3 = ConvDao$Properties.ConvTitle.like("%" + name + "%");
        return getConvDao().queryBuilder().where(whereCondition1, whereCondition2, whereCondition3).list();
    }
}
