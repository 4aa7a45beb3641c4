/*
 * Stores and looks up user rows through the greenDAO UserDao as a lazily created singleton that
 * fetches the DAO from DaoSessionHelper's current session on each call. Users are matched by ucId.
 * Both write paths that take incoming users keep the stored remark when the incoming one is blank,
 * so a write without remarks does not erase them. The remark and avatar updates change only users
 * already stored, and the search and batch lookups return lists straight from the query builder.
 */
package com.cydetec.sdk.im.db.helper;

import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.sdk.im.db.table.DaoSession;
import com.cydetec.sdk.im.db.table.User;
import com.cydetec.sdk.im.db.table.UserDao;
import com.cydetec.sdk.im.util.CollectionUtils;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class UserDaoHelper {
    /**
     * Volatile for the same double-checked locking in getInstance.
     */
    private static volatile UserDaoHelper sInstance;

    private UserDaoHelper() {
    }

    public static UserDaoHelper getInstance() {
        if (sInstance == null) {
            synchronized (UserDaoHelper.class) {
                if (sInstance == null) {
                    sInstance = new UserDaoHelper();
                }
            }
        }
        return sInstance;
    }

    private UserDao getUserDao() {
        DaoSession daoSession = DaoSessionHelper.getInstance().getDaoSession();
        return daoSession.getUserDao();
    }

    public List<User> getUserList() {
        return getUserDao().loadAll();
    }

    public boolean insertUserList(List<User> userList) {
        if (!CollectionUtils.isEmpty(userList)) {
            // The stored users are loaded only to copy remarks, so when nothing is stored the
            // incoming list is written unchanged.
            List<User> localUserList = getUserList();
            if (CollectionUtil.isNotEmpty(localUserList)) {
                // Keyed by ucId, so with duplicate ucIds in the input the last one wins and only
                // that entry receives the stored remark.
                ArrayMap<String, User> userNewMap = new ArrayMap<>();
                for (User user : userList) {
                    userNewMap.put(user.getUcId(), user);
                }

                for (User localUser : localUserList) {
                    User user = userNewMap.get(localUser.getUcId());
                    if (user != null && StringUtil.isBlanks(user.getRemark())) {
                        user.setRemark(localUser.getRemark());
                    }
                }
            }
            // All users are written in one transaction, replacing rows with the same key.
            getUserDao().insertOrReplaceInTx(userList);
        }
        // Returns true whether or not anything was written.
        return true;
    }

    public void insertOrUpdateUser(User user) {
        User localUser = getUserById(user.getUcId());

        //插入或更新用户时，如果备注为空，需要保持上次的备注
        if (localUser != null && StringUtil.isBlanks(user.getRemark())) {
            user.setRemark(localUser.getRemark());
        }

        getUserDao().insertOrReplace(user);
    }

    public User getUserById(String ucId) {
        User user = null;
        // A null or empty ucId returns null without querying.
        if (!TextUtils.isEmpty(ucId)) {
            WhereCondition idWhereCondition = UserDao.Properties.UcId.eq(ucId);

            List<User> list = getUserDao().queryBuilder().where(idWhereCondition).list();
            if (!CollectionUtils.isEmpty(list)) {
                user = list.get(0);
            }
        }

        return user;
    }

    /**
     * Does nothing when the user is not stored (false); update never inserts.
     */
    public boolean updateUserRemark(String ucId, String remark) {
        User localUser = getUserById(ucId);
        if (localUser != null) {
            localUser.setRemark(remark);
            getUserDao().update(localUser);
        }
        return localUser != null;
    }

    public boolean updateUserAvatar(@NonNull String ucId, @NonNull String avatar) {
        User localUser = getUserById(ucId);
        // As with the remark, update changes only an existing row, and false means no stored user.
        if (localUser != null) {
            localUser.setAvatar(avatar);
            getUserDao().update(localUser);
        }
        return localUser != null;
    }

    public List<User> searchUsers(String queryText) {
        // Matches users whose name, name pinyin or user code contains the text, and the three
        // conditions are joined with OR.
        WhereCondition nameWhereCondition = UserDao.Properties.Name.like("%" + queryText + "%");
        WhereCondition pinyinWhereCondition = UserDao.Properties.NamePinyin.like("%" + queryText + "%");
        WhereCondition ucCodeWhereCondition = UserDao.Properties.UserCode.like("%" + queryText + "%");

        QueryBuilder<User> queryBuilder = getUserDao().queryBuilder().whereOr(nameWhereCondition
                , pinyinWhereCondition, ucCodeWhereCondition);
        return queryBuilder.list();
    }

    public List<User> queryUsers(List<String> ucIds) {
        // Returns null, not an empty list, for a null or empty id list.
        if (CollectionUtil.isEmpty(ucIds)) {
            return null;
        }

        QueryBuilder<User> queryBuilder = getUserDao().queryBuilder()
                .where(UserDao.Properties.UcId.in(ucIds));

        return queryBuilder.list();
    }
}
