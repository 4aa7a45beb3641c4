/*
 * Reads, saves and deletes conversation drafts in the current user's database. Lookups by
 * conversation go through getDraftByConvIdImpl, which returns the first row matching convId, and
 * writes replace by primary key.
 */
package com.cydetec.sdk.im.db.helper;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cydetec.sdk.im.db.table.Draft;
import com.cydetec.sdk.im.db.table.DraftDao;

import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

public class DraftDaoHelper {

    private static volatile DraftDaoHelper sInstance = null;

    public static DraftDaoHelper getInstance() {
        if (sInstance == null) {
            synchronized (DraftDaoHelper.class) {
                if (sInstance == null) {
                    sInstance = new DraftDaoHelper();
                }
            }
        }
        return sInstance;
    }

    private DraftDaoHelper() {
    }

    private DraftDao getDraftDao() {
        // Resolved on each call, so it follows whichever user session is currently open.
        return DaoSessionHelper.getInstance().getDaoSession().getDraftDao();
    }

    /**
     * 查询本地缓存Draft数据
     *
     * @return 包含所有Draft数据的数据集 <br/>
     * <b>NOTE:</b>异步执行,防止阻塞主线程
     */
    @NonNull
    public List<Draft> getDraftList() {
        List<Draft> result = getDraftDao().loadAll();
        // Never null: a null from loadAll becomes an immutable empty list, so callers must not add
        // to it.
        return null == result ? Collections.<Draft>emptyList() : result;
    }

    /**
     * 根据convId获取对应的Draft数据
     *
     * @param convId 会话id
     * @return 找到则返回对应的草稿EPObject，未找到则返回null
     */
    @Nullable
    public Draft getDraftByConvId(long convId) {
        return getDraftByConvIdImpl(convId);
    }

    /**
     * 插入或更新单个草稿实体
     *
     * @param draftEPObject 待更新数据实体
     */
    public void insertOrUpdateDraft(Draft draftEPObject) {

        if (draftEPObject != null) {
            // insertOrReplace overwrites a row with the same key; a null argument is ignored.
            getDraftDao().insertOrReplace(draftEPObject);
        }
    }

    /**
     * 删除单个草稿实体
     *
     * @param draftEPObject 草稿实体
     */
    public void deleteDraft(Draft draftEPObject) {
        if (draftEPObject != null) {
            getDraftDao().delete(draftEPObject);
        }
    }

    /**
     * 根据convId删除对应的草稿数据
     *
     * @param convId 会话id
     */
    public void deleteDraftByConvId(long convId) {

        // Only the first draft found for convId is deleted; any further rows for it remain.
        Draft draft = getDraftByConvIdImpl(convId);
        if (draft != null) {
            getDraftDao().delete(draft);
        }
    }

    @Nullable
    private Draft getDraftByConvIdImpl(long convId) {
        WhereCondition whereCondition = DraftDao.Properties.ConvId.eq(convId);
        List<Draft> draftEPObjects = getDraftDao().queryBuilder().where(whereCondition).list();
        // If several drafts share convId, the first in query order is returned; none gives null.
        if (draftEPObjects != null && !draftEPObjects.isEmpty()) {
            return draftEPObjects.get(0);
        }

        return null;
    }
}
