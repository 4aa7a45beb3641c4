/*
 * A greenDAO entity for one member row of a conversation. It is keyed by a string id and has a
 * lazily loaded to-one link from ucId to a User row. The DAO hands over its DaoSession through
 * __setDaoSession when it attaches the entity, and getUser needs that session to load the user, so
 * an entity created with new and never attached throws instead.
 */
package com.cydetec.sdk.im.db.table;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.DaoException;

/**
 * A member of a group conversation; id is "convId_ucId".
 */
@Entity
public class ConvMember {
    @Id
    private String id;
    private long convId;
    private String ucId;

    private User user;
    private transient String user__resolvedKey;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    public ConvMember() {
    }

    public ConvMember(String id, long convId, String ucId) {
        this.id = id;
        this.convId = convId;
        this.ucId = ucId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getConvId() {
        return convId;
    }

    public void setConvId(long convId) {
        this.convId = convId;
    }

    public String getUcId() {
        return ucId;
    }

    public void setUcId(String ucId) {
        this.ucId = ucId;
    }

    /** To-one relationship to the member's stored user, resolved on first access. */
    public User getUser() {
        String __key = this.ucId;
        // The cached user is reused only while ucId is the very same String object as the resolved
        // key. Because != compares references, an equal but different string forces another load.
        // A null ucId also forces a load every time, since the resolved key then stays null.
        if (user__resolvedKey == null || user__resolvedKey != __key) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UserDao targetDao = daoSession.getUserDao();
            // load returns null when no User row has this ucId, so getUser can return null for a
            // member whose user is not stored.
            User userNew = targetDao.load(__key);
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
