/*
 * greenDAO entity for one member row under a follow tag, with a lazily loaded to-one link to User.
 * getUser uses followUserId as the User key and loads it through the UserDao of the DaoSession
 * that FollowMemberDao attached. It caches the result together with the key it was loaded for.
 */
package com.cydetec.sdk.im.db.table;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.DaoException;

/**
 * A followed user under a follow tag; id is "tagId_ucId".
 */
@Entity
public class FollowMember {
    @Id
    private String id;
    private int tagId;
    private String followUserId;

    /**
     * Cached User, valid only for the key held in user__resolvedKey.
     */
    private User user;
    private transient String user__resolvedKey;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    public FollowMember() {
    }

    public FollowMember(String id, int tagId, String followUserId) {
        this.id = id;
        this.tagId = tagId;
        this.followUserId = followUserId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public String getFollowUserId() {
        return followUserId;
    }

    public void setFollowUserId(String followUserId) {
        this.followUserId = followUserId;
    }

    /** To-one relationship, resolved on first access. */
    public User getUser() {
        String __key = this.followUserId;
        // The != compares String references, so the cache is reused only while followUserId is the
        // same object that was last resolved. A null followUserId leaves the resolved key null, so
        // the lookup reruns on every call.
        if (user__resolvedKey == null || user__resolvedKey != __key) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                // A FollowMember created with new, rather than loaded or attached through a
                // session, has no DaoSession, so relation access fails here.
                throw new DaoException("Entity is detached from DAO context");
            }
            UserDao targetDao = daoSession.getUserDao();
            User userNew = targetDao.load(__key);
            // The lock writes user and its key together, so another thread never sees one of them
            // updated without the other.
            synchronized (this) {
                user = userNew;
                user__resolvedKey = __key;
            }
        }
        return user;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
