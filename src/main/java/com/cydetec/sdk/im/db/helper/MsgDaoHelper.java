/*
 * Reads and writes chat message rows through the greenDAO MsgDao as a lazily created singleton.
 * Each method fetches the DAO from the session held by DaoSessionHelper. It builds AND-ed
 * conditions on conversation id, hidden flag, sender, type and send time, and returns a single
 * row, a list or a count. Every query except the two single-row lookups keeps only rows whose
 * hidden flag equals 0. The sender filters compare against the user id from DaoSessionHelper. The
 * status and local-message writers first look up the stored row, then write it back with
 * insertOrReplace.
 */
package com.cydetec.sdk.im.db.helper;

import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.common.utils.json.JsonTools;
import com.cydetec.sdk.im.bean.MsgAttrBean;
import com.cydetec.sdk.im.db.table.DaoSession;
import com.cydetec.sdk.im.db.table.Msg;
import com.cydetec.sdk.im.db.table.MsgDao;
import com.cydetec.sdk.im.util.CollectionUtils;
import com.cydetec.sdk.im.util.MsgUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class MsgDaoHelper {
    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile MsgDaoHelper sInstance;

    private MsgDaoHelper() {
    }

    public static MsgDaoHelper getInstance() {
        // The outer check skips locking once the instance exists, and the inner check stops two
        // threads that both passed the first check from each creating one.
        if (sInstance == null) {
            synchronized (MsgDaoHelper.class) {
                if (sInstance == null) {
                    sInstance = new MsgDaoHelper();
                }
            }
        }
        return sInstance;
    }

    private MsgDao getMsgDao() {
        // The session is fetched on every call rather than kept here, so each query uses whatever
        // session DaoSessionHelper holds at that moment.
        DaoSession daoSession = DaoSessionHelper.getInstance().getDaoSession();
        return daoSession.getMsgDao();
    }

    public void insertOrUpdateLocalMsg(Msg msg) {
        Msg oldMsg = getLocalMsg(msg.getConvId(), msg.getLocalMsgId());

        if (oldMsg != null) {
            // Copying the stored id makes insertOrReplace overwrite the matched row instead of
            // adding a second row for the same local message, and the stored file path replaces
            // the incoming one.
            msg.setId(oldMsg.getId());
            //更新地址，保存上一次的地址
            msg.setFilePath(oldMsg.getFilePath());
        }

        getMsgDao().insertOrReplace(msg);
    }

    public long updateLocalMsg(Msg msg) {
        // Returns the row id that greenDAO reports for the written row.
        return getMsgDao().insertOrReplace(msg);
    }

    public void deleteLocalMsg(Msg msg) {
        getMsgDao().delete(msg);
    }

    public Msg getLocalMsg(long conId, long localMsgId) {
        WhereCondition whereCondition = MsgDao.Properties.ConvId.eq(conId);
        WhereCondition whereCondition1 = MsgDao.Properties.LocalMsgId.eq(localMsgId);

        // If several rows match, the first returned is used, and null means no match.
        List<Msg> list = getMsgDao().queryBuilder().where(whereCondition, whereCondition1).list();
        Msg msg = null;
        if (!CollectionUtils.isEmpty(list)) {
            msg = list.get(0);
        }
        return msg;
    }

    public Msg getMsgById(long convId, long msgId) {
        // Rows are keyed by a unique id built from both the conversation id and the message id,
        // not by either number alone.
        String msgUniqueId = MsgUtils.buildMsgUniqueId(convId, msgId);
        WhereCondition idCondition = MsgDao.Properties.Id.eq(msgUniqueId);

        List<Msg> list = getMsgDao().queryBuilder().where(idCondition).list();
        Msg msg = null;
        if (!CollectionUtils.isEmpty(list)) {
            msg = list.get(0);
        }
        return msg;
    }

    public void insertMsgsList(List<Msg> msgList) {
        if (!CollectionUtils.isEmpty(msgList)) {
            // Writes the whole list in one transaction, and a null or empty list writes nothing.
            getMsgDao().insertOrReplaceInTx(msgList);
        }
    }

    public List<Msg> getConvMsgList(long convId) {
        // Zero for both the limit and the time bound returns every visible message of the
        // conversation, oldest first.
        return getConvMsgList(convId, 0, 0);
    }

    /**
     * A limit of 0 or less means no limit, and a secondBeforeSendTime of 0 or less means no upper
     * bound. The limit keeps the newest rows, which are returned in ascending order. For example,
     * send times 10, 20, 30, 40 with limit 2 and a bound of 35 give 20 and 30.
     */
    public List<Msg> getConvMsgList(long convId, int limit, long secondBeforeSendTime) {
        WhereCondition covIdCondition = MsgDao.Properties.ConvId.eq(convId);
        WhereCondition notHiddenCondition = MsgDao.Properties.Hidden.eq(0);

        QueryBuilder<Msg> queryBuilder = getMsgDao().queryBuilder();
        queryBuilder.where(covIdCondition, notHiddenCondition).orderDesc(MsgDao.Properties.SendTime);

        //secondBeforeSendTime>0表示拉取secondBeforeSendTime以前的数据
        if (secondBeforeSendTime > 0) {
            // A second where call is AND-ed with the conditions above, so the bound narrows the
            // conversation filter rather than replacing it.
            queryBuilder.where(MsgDao.Properties.SendTime.lt(secondBeforeSendTime));
        }

        if (limit > 0) {
            queryBuilder.limit(limit);
        }

        List<Msg> list = queryBuilder.list();
        Collections.reverse(list);
        return list;
    }

    public Msg getLatestMsg(long convId) {
        WhereCondition covIdCondition = MsgDao.Properties.ConvId.eq(convId);
        WhereCondition notHiddenCondition = MsgDao.Properties.Hidden.eq(0);

        Query<Msg> query = getMsgDao().queryBuilder().where(covIdCondition, notHiddenCondition)
                .orderDesc(MsgDao.Properties.SendTime).limit(1).build();

        // forCurrentThread gives the copy of the built query bound to the calling thread, as
        // greenDAO requires before running a built query.
        List<Msg> list = query.forCurrentThread().list();
        Msg msg = null;
        if (!CollectionUtils.isEmpty(list)) {
            msg = list.get(0);
        }
        return msg;
    }

    /**
     * Returns visible messages in the conversation from anyone other than the current user, newest
     * first.
     */
    public List<Msg> getOpposingMsgList(long convId) {
        WhereCondition covIdCondition = MsgDao.Properties.ConvId.eq(convId);
        WhereCondition notHiddenCondition = MsgDao.Properties.Hidden.eq(0);
        WhereCondition ucIdNotEqCondition = MsgDao.Properties.MsgFrom.notEq(DaoSessionHelper.getInstance().getUserId());

        QueryBuilder<Msg> queryBuilder = getMsgDao().queryBuilder();
        queryBuilder.where(covIdCondition, notHiddenCondition, ucIdNotEqCondition).orderDesc(MsgDao.Properties.SendTime);

        Query<Msg> query = queryBuilder.build();

        return query.forCurrentThread().list();
    }

    /**
     * Counts visible messages from other senders sent strictly after startSendTime by loading them
     * and taking the list size. For example, send times 100, 200 and 300 with a start of 200 give
     * 1, and an empty result gives 0.
     */
    public int getConvUnreadMsgCount(long convId, long startSendTime) {
        WhereCondition covIdCondition = MsgDao.Properties.ConvId.eq(convId);
        WhereCondition notHiddenCondition = MsgDao.Properties.Hidden.eq(0);
        WhereCondition ucIdCondition = MsgDao.Properties.MsgFrom.notEq(DaoSessionHelper.getInstance().getUserId());
        WhereCondition sendTimeCondition = MsgDao.Properties.SendTime.gt(startSendTime);

        Query<Msg> query = getMsgDao().queryBuilder().where(covIdCondition, notHiddenCondition,
                ucIdCondition, sendTimeCondition).build();

        List<Msg> list = query.forCurrentThread().list();
        int unreadCount = 0;
        if (CollectionUtil.isNotEmpty(list)) {
            unreadCount = list.size();
        }
        return unreadCount;
    }

    /**
     * Narrows the same unread window to rows that have a message attribute, then keeps those whose
     * parsed at list is non-empty. Returns null when no row passes the query, but an empty list
     * when rows pass and none carries at entries.
     */
    public List<Msg> getGroupConvAtMsg(long convId, long startSendTime) {
        WhereCondition covIdCondition = MsgDao.Properties.ConvId.eq(convId);
        WhereCondition notHiddenCondition = MsgDao.Properties.Hidden.eq(0);
        WhereCondition ucIdCondition = MsgDao.Properties.MsgFrom.notEq(DaoSessionHelper.getInstance().getUserId());
        WhereCondition sendTimeCondition = MsgDao.Properties.SendTime.gt(startSendTime);
        WhereCondition notNullCondition = MsgDao.Properties.MsgAttr.isNotNull();

        Query<Msg> query = getMsgDao().queryBuilder().where(covIdCondition, notHiddenCondition,
                ucIdCondition, sendTimeCondition, notNullCondition).build();

        List<Msg> list = query.forCurrentThread().list();
        List<Msg> atMsgList = null;
        if (CollectionUtil.isEmpty(list)) {
            return null;
        }

        atMsgList = new ArrayList<>(list.size());
        for (Msg msg : list) {
            // A null parse result is skipped rather than added.
            MsgAttrBean msgAttrBean = JsonTools.fromJson(msg.getMsgAttr(), MsgAttrBean.class);
            if (msgAttrBean != null && !CollectionUtil.isEmpty(msgAttrBean.at)) {
                atMsgList.add(msg);
            }
        }

        return atMsgList;
    }

    /**
     * Looks the message up by its unique id, sets the status and writes it back. Returns null and
     * writes nothing when no row is stored.
     */
    public Msg updateMsgStatus(long convId, long msgId, int status) {
        Msg msg = getMsgById(convId, msgId);
        if (msg != null) {
            msg.setStatus(status);
            getMsgDao().insertOrReplace(msg);
        }

        return msg;
    }

    public Msg markMsgDelivered(long convId, long msgId) {
        // 3: delivered status
        return updateMsgStatus(convId, msgId, 3);
    }

    public Msg markMsgReaded(long convId, long msgId, long readedTime) {
        // 5: marked-as-read status
        Msg msg = updateMsgStatus(convId, msgId, 5);
        if (msg != null) {
            msg.setMarkReadedTime(readedTime);
            getMsgDao().insertOrReplace(msg);
        }
        return msg;
    }

    public List<Msg> querySecondHandHouseCardMsg(
            long convId, String houseId, long startSendTime, long endSendTime) {
        // 1: second-hand house card message type
        return queryConvMsgs(convId, 1
                , houseId, startSendTime, endSendTime);
    }

    /**
     * Filters visible messages of one type in a conversation, newest first, and a non-blank
     * houseId must occur anywhere in the message content. The start bound is exclusive and the end
     * bound inclusive, and either is ignored when 0 or less. For example, start 100 and end 200
     * keep send times 150 and 200 but not 100.
     */
    public List<Msg> queryConvMsgs(long convId, int msgType, String houseId,
                                   long startSendTime, long endSendTime) {
        WhereCondition convCondition = MsgDao.Properties.ConvId.eq(convId);
        WhereCondition hiddenCondition = MsgDao.Properties.Hidden.eq(0);
        WhereCondition msgTypeCondition = MsgDao.Properties.MsgType.eq(msgType);

        QueryBuilder<Msg> queryBuilder = getMsgDao().queryBuilder().where(convCondition, hiddenCondition, msgTypeCondition)
                .orderDesc(MsgDao.Properties.SendTime);

        if (!StringUtil.isBlanks(houseId)) {
            queryBuilder.where(MsgDao.Properties.MsgContent.like("%" + houseId + "%"));
        }

        if (startSendTime > 0) {
            queryBuilder.where(MsgDao.Properties.SendTime.gt(startSendTime));
        }
        if (endSendTime > 0) {
            queryBuilder.where(MsgDao.Properties.SendTime.le(endSendTime));
        }

        return queryBuilder.list();
    }
}
