/*
 * A lazily created singleton that reads and replaces FollowMember rows through the FollowMemberDao
 * of the session DaoSessionHelper currently holds. It fetches the DAO again on every call instead
 * of keeping it. insertFollowMemberList relies on getMembersByTagId to find a tag's existing rows
 * before it inserts the new list.
 */
package com.cydetec.sdk.im.db.helper;

import android.support.annotation.NonNull;

import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.sdk.im.db.table.FollowMember;
import com.cydetec.sdk.im.db.table.FollowMemberDao;

import java.util.List;

/**
 * Followed users by tag, in the current user's session.
 */
public class FollowMemberDaoHelper {

    private static volatile FollowMemberDaoHelper sInstance;

    private FollowMemberDaoHelper() {
    }

    /**
     * This is double-checked locking. Because the field is volatile, an instance built inside the
     * lock is seen by threads that skip the lock.
     */
    public static FollowMemberDaoHelper getInstance() {
        if (sInstance == null) {
            synchronized (FollowMemberDaoHelper.class) {
                if (sInstance == null) {
                    sInstance = new FollowMemberDaoHelper();
                }
            }
        }
        return sInstance;
    }

    private FollowMemberDao getFollowMemberDao() {
        return DaoSessionHelper.getInstance().getDaoSession().getFollowMemberDao();
    }

    public List<FollowMember> getMembersByTagId(int tagId) {
        return getFollowMemberDao().queryBuilder()
                .where(FollowMemberDao.Properties.TagId.eq(tagId)).list();
    }

    /**
     * @return every tag row the user is followed under
     */
    public List<FollowMember> getMembersByUcId(String ucId) {
        return getFollowMemberDao().queryBuilder()
                .where(FollowMemberDao.Properties.FollowUserId.eq(ucId)).list();
    }

    /**
     * Replaces the members of one tag with the given list.
     */
    public void insertFollowMemberList(int tagId, @NonNull List<FollowMember> followMembers) {
        // The old rows are deleted first so that members missing from the new list disappear,
        // since insertOrReplaceInTx alone would only add rows or overwrite them by key. The delete
        // and the insert run as two separate transactions, so an empty list simply clears the tag.
        List<FollowMember> old = getMembersByTagId(tagId);
        if (CollectionUtil.isNotEmpty(old)) {
            getFollowMemberDao().deleteInTx(old);
        }
        getFollowMemberDao().insertOrReplaceInTx(followMembers);
    }
}
