/*
 * Keeps the member rows of each conversation. A full list per conversation is replaced at once,
 * single members are added or removed, and lookups run by conversation or by user. A single member
 * is found through an Id that MsgUtils.buildConvMemberUniqueId derives from convId and ucId.
 */
package com.cydetec.sdk.im.db.helper;

import android.support.annotation.NonNull;

import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.sdk.im.db.table.ConvMember;
import com.cydetec.sdk.im.db.table.ConvMemberDao;
import com.cydetec.sdk.im.util.MsgUtils;

import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

public class ConvMemberDaoHelper {
    private static volatile ConvMemberDaoHelper sInstance;

    private ConvMemberDaoHelper() {
    }

    public static ConvMemberDaoHelper getInstance() {
        if (sInstance == null) {
            synchronized (ConvMemberDaoHelper.class) {
                if (sInstance == null) {
                    sInstance = new ConvMemberDaoHelper();
                }
            }
        }
        return sInstance;
    }

    private ConvMemberDao getConvMemberDao() {
        return DaoSessionHelper.getInstance().getDaoSession().getConvMemberDao();
    }

    public List<ConvMember> getMemberListByConvId(long convId) {
        WhereCondition wc = ConvMemberDao.Properties.ConvId.eq(convId);
        return getConvMemberDao().queryBuilder().where(wc).list();
    }

    public void insertConvMemberList(long convId, @NonNull List<ConvMember> convMemberList) {
        // Every stored member of convId is deleted before the new list is inserted, so members
        // absent from convMemberList are dropped.
        List<ConvMember> oldConvMembers = getMemberListByConvId(convId);
        if (CollectionUtil.isNotEmpty(oldConvMembers)) {
            //delete old list when refresh list
            getConvMemberDao().deleteInTx(oldConvMembers);
        }

        // Dedupes by ucId, keeping the last value at the first position: [a, b, a2] becomes [a2,
        // b].
        LinkedHashMap<String, ConvMember> memberMap = new LinkedHashMap<>();
        for (ConvMember member : convMemberList) {
            memberMap.put(member.getUcId(), member);//put的时候如果key有重复，会保留新值
        }

        //memberMap无重复数据
        getConvMemberDao().insertInTx(memberMap.values());
    }

    /**
     * 查询某人所在的群
     */
    public List<ConvMember> getMembersByUcId(@NonNull String ucId) {
        // Returns one row per conversation the user belongs to, group or not, which
        // queryConvByUserId then filters.
        WhereCondition wc = ConvMemberDao.Properties.UcId.eq(ucId);
        return getConvMemberDao().queryBuilder().where(wc).list();
    }


    /**
     * Synchronized on this singleton; insertOrReplace returns the row id, so a positive value
     * counts as success.
     */
    public synchronized boolean addConvMember(@NonNull ConvMember convMember) {
        long id = getConvMemberDao().insertOrReplace(convMember);
        return id > 0;
    }

    public void deleteConvMember(long convId, String ucId) {
        // Does nothing when no row has the derived Id.
        ConvMember convMember = getConvMember(convId, ucId);
        if (convMember != null) {
            getConvMemberDao().delete(convMember);
        }
    }

    public ConvMember getConvMember(long convId, String ucId) {
        WhereCondition whereCondition = ConvMemberDao.Properties.Id.eq(MsgUtils.buildConvMemberUniqueId(convId, ucId));
        return getConvMemberDao().queryBuilder().where(whereCondition).unique();
    }
}
