/*
 * Builds one DAO for each of seven entity types over one shared Database and registers each with
 * the base session under its entity class. The constructor clones each DAO's config from the given
 * map and gives the clone an identity scope of the requested type. It then builds the DAO with
 * that clone and this session, and registers it. clear() empties every identity scope, and the
 * getters return the DAOs created once in the constructor.
 */
package com.cydetec.sdk.im.db.table;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the configs, kept so that clear() can reach each identity scope.
     */
    private final DaoConfig convDaoConfig;
    private final DaoConfig convMemberDaoConfig;
    private final DaoConfig draftDaoConfig;
    private final DaoConfig followMemberDaoConfig;
    private final DaoConfig followTagDaoConfig;
    private final DaoConfig msgDaoConfig;
    private final DaoConfig userDaoConfig;

    private final ConvDao convDao;
    private final ConvMemberDao convMemberDao;
    private final DraftDao draftDao;
    private final FollowMemberDao followMemberDao;
    private final FollowTagDao followTagDao;
    private final MsgDao msgDao;
    private final UserDao userDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone gives this session its own identity scope instead of changing the config held
        // in the map. If the map has no entry for a DAO class, get returns null and the clone call
        // throws a NullPointerException, so all seven classes must be present.
        convDaoConfig = daoConfigMap.get(ConvDao.class).clone();
        convDaoConfig.initIdentityScope(type);

        convMemberDaoConfig = daoConfigMap.get(ConvMemberDao.class).clone();
        convMemberDaoConfig.initIdentityScope(type);

        draftDaoConfig = daoConfigMap.get(DraftDao.class).clone();
        draftDaoConfig.initIdentityScope(type);

        followMemberDaoConfig = daoConfigMap.get(FollowMemberDao.class).clone();
        followMemberDaoConfig.initIdentityScope(type);

        followTagDaoConfig = daoConfigMap.get(FollowTagDao.class).clone();
        followTagDaoConfig.initIdentityScope(type);

        msgDaoConfig = daoConfigMap.get(MsgDao.class).clone();
        msgDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its identity scope, and each receives
        // this session; ConvDao and FollowTagDao keep it for attachEntity.
        convDao = new ConvDao(convDaoConfig, this);
        convMemberDao = new ConvMemberDao(convMemberDaoConfig, this);
        draftDao = new DraftDao(draftDaoConfig, this);
        followMemberDao = new FollowMemberDao(followMemberDaoConfig, this);
        followTagDao = new FollowTagDao(followTagDaoConfig, this);
        msgDao = new MsgDao(msgDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);

        // Registration maps each entity class to its DAO, so the base session's generic entity
        // methods can find the right DAO from an object's class.
        registerDao(Conv.class, convDao);
        registerDao(ConvMember.class, convMemberDao);
        registerDao(Draft.class, draftDao);
        registerDao(FollowMember.class, followMemberDao);
        registerDao(FollowTag.class, followTagDao);
        registerDao(Msg.class, msgDao);
        registerDao(User.class, userDao);
    }
    
    /**
     * Empties the identity scope of all seven configs, so entities loaded afterwards are new
     * objects read from the database, not cached instances.
     */
    public void clear() {
        convDaoConfig.clearIdentityScope();
        convMemberDaoConfig.clearIdentityScope();
        draftDaoConfig.clearIdentityScope();
        followMemberDaoConfig.clearIdentityScope();
        followTagDaoConfig.clearIdentityScope();
        msgDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
    }

    public ConvDao getConvDao() {
        return convDao;
    }

    public ConvMemberDao getConvMemberDao() {
        return convMemberDao;
    }

    public DraftDao getDraftDao() {
        return draftDao;
    }

    public FollowMemberDao getFollowMemberDao() {
        return followMemberDao;
    }

    public FollowTagDao getFollowTagDao() {
        return followTagDao;
    }

    public MsgDao getMsgDao() {
        return msgDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

}
