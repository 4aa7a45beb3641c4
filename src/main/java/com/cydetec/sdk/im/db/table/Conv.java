package com.cydetec.sdk.im.db.table;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToMany;

@Entity
public class Conv {
    @Id
    private long convId;
    private int convType;
    private String convTitle;
    private String convSubTitle;
    private String convAvatar;

    private long readedMsgId;
    private long latestMsgId;

    private long createTime;
    private long modifyTime;

    private String summary;

    private int memberCount;
    private String creator;
    private String admin;

    private int hidden;
    private int disturbStatus;

    private int unreadMsgCount;
    private String latestMsg;

    private int atStatus;

    @ToMany(referencedJoinProperty = "convId")
    private List<ConvMember> members;
    /** Used to resolve relations */
    private transient DaoSession daoSession;
    /** Used for active entity operations. */
    private transient ConvDao myDao;
    @Generated(hash = 1866278860)
    public Conv(long convId, int convType, String convTitle, String convSubTitle,
            String convAvatar, long readedMsgId, long latestMsgId, long createTime,
            long modifyTime, String summary, int memberCount, String creator, String admin,
            int hidden, int disturbStatus, int unreadMsgCount, String latestMsg, int atStatus) {
        this.convId = convId;
        this.convType = convType;
        this.convTitle = convTitle;
        this.convSubTitle = convSubTitle;
        this.convAvatar = convAvatar;
        this.readedMsgId = readedMsgId;
        this.latestMsgId = latestMsgId;
        this.createTime = createTime;
        this.modifyTime = modifyTime;
        this.summary = summary;
        this.memberCount = memberCount;
        this.creator = creator;
        this.admin = admin;
        this.hidden = hidden;
        this.disturbStatus = disturbStatus;
        this.unreadMsgCount = unreadMsgCount;
        this.latestMsg = latestMsg;
        this.atStatus = atStatus;
    }

    public long getConvId() {
        return convId;
    }

    public void setConvId(long convId) {
        this.convId = convId;
    }

    public int getConvType() {
        return convType;
    }

    public void setConvType(int convType) {
        this.convType = convType;
    }

    public String getConvTitle() {
        return convTitle;
    }

    public void setConvTitle(String convTitle) {
        this.convTitle = convTitle;
    }

    public String getConvSubTitle() {
        return convSubTitle;
    }

    public void setConvSubTitle(String convSubTitle) {
        this.convSubTitle = convSubTitle;
    }

    public String getConvAvatar() {
        return convAvatar;
    }

    public void setConvAvatar(String convAvatar) {
        this.convAvatar = convAvatar;
    }

    public long getReadedMsgId() {
        return readedMsgId;
    }

    public void setReadedMsgId(long readedMsgId) {
        this.readedMsgId = readedMsgId;
    }

    public long getLatestMsgId() {
        return latestMsgId;
    }

    public void setLatestMsgId(long latestMsgId) {
        this.latestMsgId = latestMsgId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getAdmin() {
        return admin;
    }

    public void setAdmin(String admin) {
        this.admin = admin;
    }

    public int getHidden() {
        return hidden;
    }

    public void setHidden(int hidden) {
        this.hidden = hidden;
    }

    public int getDisturbStatus() {
        return disturbStatus;
    }

    public void setDisturbStatus(int disturbStatus) {
        this.disturbStatus = disturbStatus;
    }

    public int getUnreadMsgCount() {
        return unreadMsgCount;
    }

    public void setUnreadMsgCount(int unreadMsgCount) {
        this.unreadMsgCount = unreadMsgCount;
    }

    public String getLatestMsg() {
        return latestMsg;
    }

    public void setLatestMsg(String latestMsg) {
        this.latestMsg = latestMsg;
    }
    @Generated(hash = 1495427502)
    public Conv() {
    }
    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    @Generated(hash = 1157389601)
    public List<ConvMember> getMembers() {
        if (members == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ConvMemberDao targetDao = daoSession.getConvMemberDao();
            List<ConvMember> membersNew = targetDao._queryConv_Members(convId);
            synchronized (this) {
                if (members == null) {
                    members = membersNew;
                }
            }
        }
        return members;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    @Generated(hash = 1781635652)
    public synchronized void resetMembers() {
        members = null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 128553479)
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 1942392019)
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 713229351)
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    public int getAtStatus() {
        return this.atStatus;
    }

    public void setAtStatus(int atStatus) {
        this.atStatus = atStatus;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 1118090849)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getConvDao() : null;
    }
}
