/*
 * Maps User objects to rows of the SQLite table USER for greenDAO, and rows back to User objects.
 * The ordinals in Properties fix one column order that createTable, both bindValues overloads and
 * both readEntity overloads follow: ordinal n is statement parameter n+1 and cursor column
 * offset+n. The text column UC_ID is the primary key, so a row's key comes from the entity and not
 * from SQLite's row id. greenDAO's AbstractDao calls these methods from its own insert, load,
 * update and query operations.
 */
package com.cydetec.sdk.im.db.table;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER".
 */
public class UserDao extends AbstractDao<User, String> {

    /**
     * Must match the table name spelled out in createTable and dropTable, because greenDAO's
     * DaoConfig reads this field to build the DAO's other statements.
     */
    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only property flagged as primary key (true), and readKey reads its
         * column at offset+0.
         */
        public final static Property UcId = new Property(0, String.class, "ucId", true, "UC_ID");
        public final static Property UserCode = new Property(1, String.class, "userCode", false, "USER_CODE");
        public final static Property Sign = new Property(2, String.class, "sign", false, "SIGN");
        public final static Property Remark = new Property(3, String.class, "remark", false, "REMARK");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property NamePinyin = new Property(5, String.class, "namePinyin", false, "NAME_PINYIN");
        public final static Property Avatar = new Property(6, String.class, "avatar", false, "AVATAR");
        /**
         * Sex is a primitive int, so its column is INTEGER NOT NULL and it is written and read
         * with no null check, unlike the String properties.
         */
        public final static Property Sex = new Property(7, int.class, "sex", false, "SEX");
        public final static Property Mobile = new Property(8, String.class, "mobile", false, "MOBILE");
        public final static Property Org = new Property(9, String.class, "org", false, "ORG");
        public final static Property OrgCode = new Property(10, String.class, "orgCode", false, "ORG_CODE");
        public final static Property Position = new Property(11, String.class, "position", false, "POSITION");
        public final static Property PositionCode = new Property(12, String.class, "positionCode", false, "POSITION_CODE");
        public final static Property CompPhone = new Property(13, String.class, "compPhone", false, "COMP_PHONE");
        public final static Property HomePhone = new Property(14, String.class, "homePhone", false, "HOME_PHONE");
        public final static Property Email = new Property(15, String.class, "email", false, "EMAIL");
        public final static Property CompCode = new Property(16, String.class, "compCode", false, "COMP_CODE");
        public final static Property City = new Property(17, String.class, "city", false, "CITY");
        public final static Property CityCode = new Property(18, String.class, "cityCode", false, "CITY_CODE");
        /**
         * The last three properties are also ints: they bind at parameters 20 to 22 and are read
         * from columns offset+19 to offset+21.
         */
        public final static Property UserType = new Property(19, int.class, "userType", false, "USER_TYPE");
        public final static Property BizId = new Property(20, int.class, "bizId", false, "BIZ_ID");
        /**
         * Ordinal 21 is the last, so a row has 22 columns. A new property needs ordinal 22 and
         * matching entries in createTable, in both bindValues overloads and in both readEntity
         * overloads.
         */
        public final static Property UserStatus = new Property(21, int.class, "userStatus", false, "USER_STATUS");
    }

    /**
     * Builds the DAO from its DaoConfig alone, with no DaoSession.
     */
    public UserDao(DaoConfig config) {
        super(config);
    }

    /**
     * Variant bound to a session: the session is passed to AbstractDao together with the config.
     */
    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement reads CREATE TABLE IF NOT EXISTS "USER" and does
        // nothing if the table already exists. When it is false, SQLite raises an error on an
        // existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns follow the Properties ordinal order. The four int columns are NOT NULL because
        // their Java fields cannot hold null. UC_ID is NOT NULL as well, so a User whose ucId is
        // null cannot be inserted.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" + //
                "\"UC_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: ucId
                "\"USER_CODE\" TEXT," + // 1: userCode
                "\"SIGN\" TEXT," + // 2: sign
                "\"REMARK\" TEXT," + // 3: remark
                "\"NAME\" TEXT," + // 4: name
                "\"NAME_PINYIN\" TEXT," + // 5: namePinyin
                "\"AVATAR\" TEXT," + // 6: avatar
                "\"SEX\" INTEGER NOT NULL ," + // 7: sex
                "\"MOBILE\" TEXT," + // 8: mobile
                "\"ORG\" TEXT," + // 9: org
                "\"ORG_CODE\" TEXT," + // 10: orgCode
                "\"POSITION\" TEXT," + // 11: position
                "\"POSITION_CODE\" TEXT," + // 12: positionCode
                "\"COMP_PHONE\" TEXT," + // 13: compPhone
                "\"HOME_PHONE\" TEXT," + // 14: homePhone
                "\"EMAIL\" TEXT," + // 15: email
                "\"COMP_CODE\" TEXT," + // 16: compCode
                "\"CITY\" TEXT," + // 17: city
                "\"CITY_CODE\" TEXT," + // 18: cityCode
                "\"USER_TYPE\" INTEGER NOT NULL ," + // 19: userType
                "\"BIZ_ID\" INTEGER NOT NULL ," + // 20: bizId
                "\"USER_STATUS\" INTEGER NOT NULL );"); // 21: userStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, the drop fails if the table is missing. When it is true, a
        // missing table is skipped without error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // Sets every parameter to NULL first, because a null String field is skipped below.
        // Without this, a reused statement would keep the previous User's value in that slot.
        stmt.clearBindings();

        // Parameters are 1-based, so each field's index is its Properties ordinal plus one: ucId
        // (ordinal 0) binds at 1 and userCode (ordinal 1) binds at 2.
        String ucId = entity.getUcId();
        if (ucId != null) {
            stmt.bindString(1, ucId);
        }

        String userCode = entity.getUserCode();
        if (userCode != null) {
            stmt.bindString(2, userCode);
        }

        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(3, sign);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(4, remark);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }

        String namePinyin = entity.getNamePinyin();
        if (namePinyin != null) {
            stmt.bindString(6, namePinyin);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(7, avatar);
        }
        // Int getters are bound with bindLong, which widens the value. For example, sex has
        // ordinal 7 and goes to parameter 8.
        stmt.bindLong(8, entity.getSex());

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(9, mobile);
        }

        String org = entity.getOrg();
        if (org != null) {
            stmt.bindString(10, org);
        }

        String orgCode = entity.getOrgCode();
        if (orgCode != null) {
            stmt.bindString(11, orgCode);
        }

        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(12, position);
        }

        String positionCode = entity.getPositionCode();
        if (positionCode != null) {
            stmt.bindString(13, positionCode);
        }

        String compPhone = entity.getCompPhone();
        if (compPhone != null) {
            stmt.bindString(14, compPhone);
        }

        String homePhone = entity.getHomePhone();
        if (homePhone != null) {
            stmt.bindString(15, homePhone);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(16, email);
        }

        String compCode = entity.getCompCode();
        if (compCode != null) {
            stmt.bindString(17, compCode);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(18, city);
        }

        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(19, cityCode);
        }
        // userType, bizId and userStatus have ordinals 19 to 21, so they fill parameters 20 to 22,
        // the last of the 22 placeholders.
        stmt.bindLong(20, entity.getUserType());
        stmt.bindLong(21, entity.getBizId());
        stmt.bindLong(22, entity.getUserStatus());
    }

    /**
     * Binds the same values as the DatabaseStatement overload, but to Android's SQLiteStatement.
     * greenDAO uses this overload when the statement wraps a standard SQLiteStatement and the
     * other one otherwise, so both must keep identical indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        stmt.clearBindings();

        String ucId = entity.getUcId();
        if (ucId != null) {
            stmt.bindString(1, ucId);
        }

        String userCode = entity.getUserCode();
        if (userCode != null) {
            stmt.bindString(2, userCode);
        }

        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(3, sign);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(4, remark);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }

        String namePinyin = entity.getNamePinyin();
        if (namePinyin != null) {
            stmt.bindString(6, namePinyin);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(7, avatar);
        }
        stmt.bindLong(8, entity.getSex());

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(9, mobile);
        }

        String org = entity.getOrg();
        if (org != null) {
            stmt.bindString(10, org);
        }

        String orgCode = entity.getOrgCode();
        if (orgCode != null) {
            stmt.bindString(11, orgCode);
        }

        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(12, position);
        }

        String positionCode = entity.getPositionCode();
        if (positionCode != null) {
            stmt.bindString(13, positionCode);
        }

        String compPhone = entity.getCompPhone();
        if (compPhone != null) {
            stmt.bindString(14, compPhone);
        }

        String homePhone = entity.getHomePhone();
        if (homePhone != null) {
            stmt.bindString(15, homePhone);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(16, email);
        }

        String compCode = entity.getCompCode();
        if (compCode != null) {
            stmt.bindString(17, compCode);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(18, city);
        }

        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(19, cityCode);
        }
        stmt.bindLong(20, entity.getUserType());
        stmt.bindLong(21, entity.getBizId());
        stmt.bindLong(22, entity.getUserStatus());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this table's part of the row. A NULL there gives
        // null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public User readEntity(Cursor cursor, int offset) {
        // offset is where this table's columns begin in the cursor row: with offset 0, name comes
        // from column 4; with offset 10, from column 14. String columns are checked with isNull
        // because Cursor leaves getString on NULL up to the implementation. Int columns skip that
        // check because the schema declares them NOT NULL.
        User entity = new User( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ucId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sign
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // remark
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // namePinyin
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // avatar
            cursor.getInt(offset + 7), // sex
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // mobile
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // org
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // orgCode
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // position
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // positionCode
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // compPhone
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // homePhone
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // email
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // compCode
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // city
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // cityCode
            cursor.getInt(offset + 19), // userType
            cursor.getInt(offset + 20), // bizId
            cursor.getInt(offset + 21) // userStatus
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Refills an existing User in place and sets all 22 fields. A NULL column therefore
        // replaces the object's old value with null, and each int column replaces the old number.
        entity.setUcId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSign(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRemark(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNamePinyin(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAvatar(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSex(cursor.getInt(offset + 7));
        entity.setMobile(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOrg(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setOrgCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPosition(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPositionCode(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCompPhone(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setHomePhone(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setEmail(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCompCode(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCity(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCityCode(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setUserType(cursor.getInt(offset + 19));
        entity.setBizId(cursor.getInt(offset + 20));
        entity.setUserStatus(cursor.getInt(offset + 21));
    }

    @Override
    protected final String updateKeyAfterInsert(User entity, long rowId) {
        // rowId is ignored because the key is the ucId supplied by the caller, not SQLite's row
        // id. After an insert, the key is simply the entity's own ucId.
        return entity.getUcId();
    }

    @Override
    public String getKey(User entity) {
        // Accepts a null entity and returns null for it, unlike hasKey below.
        if (entity != null) {
            return entity.getUcId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(User entity) {
        // Needs a non-null entity, since it calls getUcId directly. A User whose ucId is null
        // counts as having no key.
        return entity.getUcId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO treat User objects as mutable entities.
        return true;
    }

}
