/*
 * Creates the local SQLite schema for this package: an open helper at schema version 1 whose
 * onCreate runs two CREATE TABLE statements, one for per-client values and one for per-event rows.
 * Each statement is built when the class loads by joining column names from the nested constant
 * interfaces with their SQLite types, so the table definitions come from the same constants that
 * name the columns.
 */
package com.cydetec.common.dig;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The helper of database to open and operate sql.
 */

public class DbHelper extends SQLiteOpenHelper {
    /**
     * SQLiteOpenHelper stores this number in the database file; a higher value on an existing file
     * makes the framework call onUpgrade instead of onCreate.
     */
    private static final int DATABASE_VERSION = 1;

    public DbHelper(Context context, String dbName) {
        // A null cursor factory means the framework's default cursors are used; the file is opened
        // on the first getReadableDatabase or getWritableDatabase call, not here.
        super(context, dbName, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not exist yet, so both tables are created together
        // on first open; changing the column lists later does not alter databases already created
        // at this version.
        db.execSQL(SameData.CREATE);
        db.execSQL(DiffData.CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * SQLite storage type names used as column types; every column in both tables is TEXT except
     * upload policy.
     */
    public interface DataType {
        String STRING = "TEXT";
        String INTEGER = "INTEGER";
    }

    interface TableName {
        String DIFF_TABLE = "diffdata";
        String SAME_TABLE = "samedata";
    }

    interface CreateTableHelp {
        String COMMA = ",";
        String SPACE = " ";
        /**
         * Joined to the table name with SPACE, giving for example "CREATE table samedata("; SQL
         * keywords are case-insensitive, so the mixed case is accepted.
         */
        String CREATE_TABLE = "CREATE table";
    }

    interface SameData {
        /**
         * Not part of the column list: it names the implicit rowid column that SQLite adds to
         * every ordinary table.
         */
        String ROWID = "rowid";

        String CHANNEL = "channel";
        String UDID = "udid";
        String UUID = "uuid";
        String SSID = "ssid";
        String TOKEN = "token";
        String PKGNAME = "pkgname";
        String USERAGENT = "useragent";

        /**
         * Expands to "CREATE table samedata(channel TEXT,udid TEXT,uuid TEXT,ssid TEXT,token
         * TEXT,pkgname TEXT,useragent TEXT)"; the last column has no trailing COMMA, as the
         * closing parenthesis requires.
         */
        String CREATE = CreateTableHelp.CREATE_TABLE + CreateTableHelp.SPACE + TableName.SAME_TABLE
                + "("
                + CHANNEL + CreateTableHelp.SPACE + DataType.STRING + CreateTableHelp.COMMA
                + UDID + CreateTableHelp.SPACE + DataType.STRING + CreateTableHelp.COMMA
                + UUID + CreateTableHelp.SPACE + DataType.STRING + CreateTableHelp.COMMA
                + SSID + CreateTableHelp.SPACE + DataType.STRING + CreateTableHelp.COMMA
                + TOKEN + CreateTableHelp.SPACE + DataType.STRING + CreateTableHelp.COMMA
                + PKGNAME + CreateTableHelp.SPACE + DataType.STRING + CreateTableHelp.COMMA
                + USERAGENT + CreateTableHelp.SPACE + DataType.STRING
                + ")";
    }

    interface DiffData {
        String ROW_ID = "rowid";

        String EVENT_ID = "eventid";
        String UICODE = "uicode";
        String APP_VERSION = "appversion";
        String REFER = "refer";
        String CITY_ID = "cityid";
        String TIME = "time";
        String ACTION = "action";
        String PRODUCT_ID = "productid";
        String NET = "net";
        String UCID = "ucid";
        String PARAMS_ID = "paramsid";
        String NET_PROVIDER = "netprovider";
        String SSID = "ssid";
        /**
         * The only INTEGER column, holding an upload policy value such as UpLoadPolicy.CURRENT
         * (1).
         */
        String UPLOAD_POLICY = "uploadpolicy";
        String CLASS_NAME = "classname";
        String LATITUDE = "latitude";
        String LONGITUDE = "longitude";
        String REFER_CLASS_NAME = "referclassname";
        String SDK_VERSION = "sdkverison";

        /**
         * Same pattern as the samedata statement: nineteen columns in declaration order, each
         * followed by a comma except sdkverison, which closes the list.
         */
        String CREATE = CreateTableHelp.CREATE_TABLE + CreateTableHelp.SPACE + TableName.DIFF_TABLE
                + "("
                + EVENT_ID + CreateTableHelp.SPACE + DataType.STRING + CreateTableHelp.COMMA
                + UICODE + CreateTableHelp.SPACE + DataType.STRING + CreateTableHelp.COMMA
                + APP_VERSION + CreateTableHelp.SPACE + DataType.STRING + CreateTableHelp.COMMA
                + REFER + CreateTableHelp.SPACE + DataType.STRING + CreateTableHelp.COMMA
                + CITY_ID + CreateTableHelp.SPACE + DataType.STRING + CreateTableHelp.COMMA
                + TIME + CreateTableHelp.SPACE + DataType.STRING + CreateTableHelp.COMMA
                + ACTION + CreateTableHelp.SPACE + DataType.STRING + CreateTableHelp.COMMA
                + PRODUCT_ID + CreateTableHelp.SPACE + DataType.STRING + CreateTableHelp.COMMA
                + NET + CreateTableHelp.SPACE + DataType.STRING + CreateTableHelp.COMMA
                + UCID + CreateTableHelp.SPACE + DataType.STRING + CreateTableHelp.COMMA
                + PARAMS_ID + CreateTableHelp.SPACE + DataType.STRING + CreateTableHelp.COMMA
                + NET_PROVIDER + CreateTableHelp.SPACE + DataType.STRING + CreateTableHelp.COMMA
                + SSID + CreateTableHelp.SPACE + DataType.STRING + CreateTableHelp.COMMA
                + UPLOAD_POLICY + CreateTableHelp.SPACE + DataType.INTEGER + CreateTableHelp.COMMA
                + CLASS_NAME + CreateTableHelp.SPACE + DataType.STRING + CreateTableHelp.COMMA
                + LATITUDE + CreateTableHelp.SPACE + DataType.STRING + CreateTableHelp.COMMA
                + LONGITUDE + CreateTableHelp.SPACE + DataType.STRING + CreateTableHelp.COMMA
                + REFER_CLASS_NAME + CreateTableHelp.SPACE + DataType.STRING + CreateTableHelp.COMMA
                + SDK_VERSION + CreateTableHelp.SPACE + DataType.STRING
                + ")";
    }
}
