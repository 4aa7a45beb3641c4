/*
 * A lazily created singleton over the FollowTagDao of the current session. It reads all tags, or
 * one tag by its tagId column, and swaps the whole stored set for a new list.
 */
package com.cydetec.sdk.im.db.helper;

import android.support.annotation.NonNull;

import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.sdk.im.db.table.FollowTag;
import com.cydetec.sdk.im.db.table.FollowTagDao;

import java.util.List;

/**
 * Follow tags of the current user's session.
 */
public class FollowTagDaoHelper {

    private static volatile FollowTagDaoHelper sInstance;

    private FollowTagDaoHelper() {
    }

    public static FollowTagDaoHelper getInstance() {
        if (sInstance == null) {
            synchronized (FollowTagDaoHelper.class) {
                if (sInstance == null) {
                    sInstance = new FollowTagDaoHelper();
                }
            }
        }
        return sInstance;
    }

    private FollowTagDao getFollowTagDao() {
        return DaoSessionHelper.getInstance().getDaoSession().getFollowTagDao();
    }

    public List<FollowTag> getAllFollowTagList() {
        return getFollowTagDao().loadAll();
    }

    /**
     * @return the tag with this tagId (not the row id), or null
     */
    public FollowTag getFollowTagById(int tagId) {
        // Because of limit(1), if several rows share a tagId only the first is returned. An empty
        // result yields null.
        List<FollowTag> list = getFollowTagDao().queryBuilder()
                .where(FollowTagDao.Properties.TagId.eq(tagId)).limit(1).list();
        return CollectionUtil.isEmpty(list) ? null : list.get(0);
    }

    /**
     * Replaces all stored tags with the server's list.
     */
    public void insertFollowTagList(@NonNull List<FollowTag> followTags) {
        FollowTagDao dao = getFollowTagDao();
        // deleteAll commits before the insert, so tags absent from the new list are removed. If
        // insertInTx fails, the table is left empty, and passing an empty list clears every tag.
        dao.deleteAll();
        dao.insertInTx(followTags);
    }
}
