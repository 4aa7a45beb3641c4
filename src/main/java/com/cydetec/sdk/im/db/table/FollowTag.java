package com.cydetec.sdk.im.db.table;

import java.util.List;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.DaoException;

/**
 * A follow tag (group of followed users) with its member count.
 */
@Entity
public class FollowTag {
    @Id
    private Long id;
    private int tagId;
    private String tag;
    private int memberCount;

    private List<FollowMember> members;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    public FollowTag() {
    }

    public FollowTag(Long id, int tagId, String tag, int memberCount) {
        this.id = id;
        this.tagId = tagId;
        this.tag = tag;
        this.memberCount = memberCount;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<FollowMember> getMembers() {
        if (members == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            FollowMemberDao targetDao = daoSession.getFollowMemberDao();
            List<FollowMember> membersNew = targetDao._queryFollowTag_Members(tagId);
            synchronized (this) {
                if (members == null) {
                    members = membersNew;
                }
            }
        }
        return members;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetMembers() {
        members = null;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
