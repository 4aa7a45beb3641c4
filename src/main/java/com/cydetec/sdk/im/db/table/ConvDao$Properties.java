/*
 * Greendao Property descriptors for the CONV table, one per column, each giving its ordinal, Java
 * type, entity field name, whether it is the primary key, and the SQL column name. The ordinals 0
 * to 17 follow the same column order as ConvDao.createTable, bindValues and readEntity. That means
 * a bind index is ordinal + 1 and a cursor index is offset + ordinal.
 */
package com.cydetec.sdk.im.db.table;

import org.greenrobot.greendao.Property;

/**
 * Properties of entity Conv.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class ConvDao$Properties {
    /**
     * ConvId is the only property flagged as primary key; it maps to SQLite's _id column and has
     * the primitive type long, so it never holds null.
     */
    public final static Property ConvId = new Property(0, long.class, "convId", true, "_id");
    public final static Property ConvType = new Property(1, int.class, "convType", false, "CONV_TYPE");
    public final static Property ConvTitle = new Property(2, String.class, "convTitle", false, "CONV_TITLE");
    public final static Property ConvSubTitle = new Property(3, String.class, "convSubTitle", false, "CONV_SUB_TITLE");
    public final static Property ConvAvatar = new Property(4, String.class, "convAvatar", false, "CONV_AVATAR");
    public final static Property ReadedMsgId = new Property(5, long.class, "readedMsgId", false, "READED_MSG_ID");
    public final static Property LatestMsgId = new Property(6, long.class, "latestMsgId", false, "LATEST_MSG_ID");
    public final static Property CreateTime = new Property(7, long.class, "createTime", false, "CREATE_TIME");
    public final static Property ModifyTime = new Property(8, long.class, "modifyTime", false, "MODIFY_TIME");
    /**
     * String properties map to nullable TEXT columns, while int and long properties map to INTEGER
     * NOT NULL columns in ConvDao.createTable, so only the String ones can come back as null.
     */
    public final static Property Summary = new Property(9, String.class, "summary", false, "SUMMARY");
    public final static Property MemberCount = new Property(10, int.class, "memberCount", false, "MEMBER_COUNT");
    public final static Property Creator = new Property(11, String.class, "creator", false, "CREATOR");
    public final static Property Admin = new Property(12, String.class, "admin", false, "ADMIN");
    /**
     * Hidden, DisturbStatus and AtStatus are stored as plain ints; nothing in this table limits
     * their range.
     */
    public final static Property Hidden = new Property(13, int.class, "hidden", false, "HIDDEN");
    public final static Property DisturbStatus = new Property(14, int.class, "disturbStatus", false, "DISTURB_STATUS");
    public final static Property UnreadMsgCount = new Property(15, int.class, "unreadMsgCount", false, "UNREAD_MSG_COUNT");
    public final static Property LatestMsg = new Property(16, String.class, "latestMsg", false, "LATEST_MSG");
    public final static Property AtStatus = new Property(17, int.class, "atStatus", false, "AT_STATUS");
}
