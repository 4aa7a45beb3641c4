/*
 * Wraps an Android SQLiteDatabase obtained from a DBFactory with insert, update, delete, query and
 * schema helpers for subclasses. Most helpers open a database through the factory, store it in the
 * shared database field, run one operation inside a transaction, then end the transaction and
 * close the database. Queries map each result row onto a new instance of a caller-given class by
 * matching column names to public fields. For several writes in one transaction, callers use
 * beginWriteTransaction, then the overloads taking an SQLiteDatabase, then commitTransaction and
 * endTransaction in that order; another helper called in between replaces the shared field and
 * closes it.
 */
package com.torneza.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torneza.middlewarelibrary.util.Tools;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class DBUtil {
    protected DBFactory dbFactory;
    protected Context context;
    /**
     * Last database opened by any helper; commitTransaction and endTransaction act on whatever
     * this field holds when they run.
     */
    protected SQLiteDatabase database;

    /**
     * Builds its own factory; the database field stays null until a helper opens one.
     */
    public DBUtil(Context context) {
        dbFactory = new DBFactory(context);
        this.context = context;
    }

    /**
     * The given database stays in the field only until a helper that opens a database reassigns it
     * from the factory; commitTransaction and endTransaction called before that act on it
     * directly.
     */
    public DBUtil(Context context, DBFactory dbFactory, SQLiteDatabase database) {
        this.dbFactory = dbFactory;
        this.context = context;
        this.database = database;
    }

    /**
     * Returns 0 when Tools.isEmpty reports the string empty; otherwise Integer.valueOf parses it,
     * so "42" gives 42 and a string such as "4a" throws NumberFormatException.
     */
    protected Integer toInteger(String string) {
        return (Tools.isEmpty(string) ? 0 : Integer.valueOf(string));
    }

    /**
     * The finally block ends the transaction and closes the database even if execSQL throws; since
     * setTransactionSuccessful has not run then, endTransaction rolls the statement back and the
     * exception reaches the caller.
     */
    protected void execSql(String sql, Object[] bindArgs) {
        database = dbFactory.getWritableDatabase();
        database.beginTransaction();
        try {
            database.execSQL(sql, bindArgs);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            database.close();
        }
    }

    /**
     * Returns the new row id from SQLiteDatabase.insert cast to int, or -1 when the insert fails;
     * the transaction is marked successful in either case.
     */
    protected Integer insert(String table, String nullColumnHack, ContentValues values) {
        int retVal;

        database = dbFactory.getWritableDatabase();
        database.beginTransaction();
        retVal = (int) database.insert(table, nullColumnHack, values);
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
        return retVal;
    }

    /**
     * 需要手动显示的调用 commitTransaction()和 endTransaction() 两个方法,而不像其他直接close()
     *
     * @return db instance
     */
    protected SQLiteDatabase beginWriteTransaction() {
        // The returned database is the object stored in the field, which commitTransaction and
        // endTransaction later act on; pass it to the insert and update overloads that take a db.
        database = dbFactory.getWritableDatabase();
        database.beginTransaction();
        return database;
    }

    protected void commitTransaction() {
        // Must run before endTransaction; if it is skipped, endTransaction rolls back every write
        // made since beginWriteTransaction.
        database.setTransactionSuccessful();
    }

    protected void endTransaction() {
        // Commits only if commitTransaction ran, then closes the shared database.
        database.endTransaction();
        database.close();
    }

    protected Integer insert(SQLiteDatabase db, String table, String nullColumnHack, ContentValues values) {
        // Runs inside the caller's open transaction without committing or closing; returns the row
        // id as int, or -1 on failure.
        return (int) db.insert(table, nullColumnHack, values);
    }

    protected int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        int retval;

        // Returns the number of rows changed, as reported by SQLiteDatabase.update.
        database = dbFactory.getWritableDatabase();
        database.beginTransaction();
        retval = database.update(table, values, whereClause, whereArgs);
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
        return retval;
    }

    protected int update(SQLiteDatabase db, String table, ContentValues values, String whereClause, String[] whereArgs) {
        // Like insert with a db, leaves the transaction and closing to the caller.
        return db.update(table, values, whereClause, whereArgs);
    }

    protected <T> List<T> query(Class<T> cs, String table, String[] columns) {
        // Each shorter overload fills the omitted arguments with null and distinct with false,
        // then calls the full query below.
        return query(cs, false, table, columns, null, null, null, null, null, null);
    }

    protected <T> List<T> query(Class<T> cs, String table, String[] columns, String selection) {
        return query(cs, false, table, columns, selection, null, null, null, null, null);
    }

    protected <T> List<T> query(Class<T> cs, String table, String[] columns, String selection, String groupBy) {
        return query(cs, false, table, columns, selection, null, groupBy, null, null, null);
    }

    protected <T> List<T> query(Class<T> cs, String table, String[] columns, String selection, String groupBy, String orderBy) {
        return query(cs, false, table, columns, selection, null, groupBy, null, orderBy, null);
    }

    protected <T> List<T> query(Class<T> cs, String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String orderBy) {
        return query(cs, false, table, columns, selection, selectionArgs, groupBy, null, orderBy, null);
    }

    protected <T> List<T> query(Class<T> cs, String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
        return query(cs, false, table, columns, selection, selectionArgs, groupBy, having, orderBy, null);
    }

    protected <T> List<T> query(Class<T> cs, String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
        return query(cs, false, table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
    }

    protected <T> List<T> query(Class<T> cs, boolean distinct, String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
        Cursor cursor;
        List<T> retArrayList = new ArrayList<T>();

        // Opens a readable database, runs the query inside a transaction, maps rows through
        // fillList and closes the cursor before ending the transaction and closing the database;
        // no rows give an empty list, not null.
        database = dbFactory.getReadableDatabase();
        database.beginTransaction();
        cursor = database.query(distinct, table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
        fillList(cursor, cs, retArrayList);
        cursor.close();
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
        return retArrayList;
    }

    protected <T> List<T> rawQuery(Class<T> cs, String sql) {
        Cursor cursor;
        List<T> retArrayList = new ArrayList<T>();

        // Same path as the full query but for literal SQL; no bind arguments are passed, so every
        // value must already be in the string.
        database = dbFactory.getReadableDatabase();
        database.beginTransaction();
        cursor = database.rawQuery(sql, null);
        fillList(cursor, cs, retArrayList);
        cursor.close();
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
        return retArrayList;
    }

    /**
     * 工具类， 根据游标的信息，填充对象,从而生成list
     *
     * @param cursor
     * @param cs
     * @param retArrayList
     */
    private <T> void fillList(Cursor cursor, Class<T> cs, List<T> retArrayList) {
        T retVal;
        // Builds one object per row through the class's no-argument constructor; when construction
        // fails the row is skipped, so the list can be shorter than the cursor.
        while (cursor.moveToNext()) {
            try {
                retVal = cs.newInstance();
            } catch (InstantiationException e) {
                retVal = null;
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                retVal = null;
                e.printStackTrace();
            }
            if (retVal != null) {
                for (int i = 0; i < cursor.getColumnNames().length; i++) {
                    try {
                        // Tools.toFieldName turns the column name into a field name; getField sees
                        // only public fields, and a column with no such field raises
                        // NoSuchFieldException, which is printed and that column skipped.
                        Field field = cs.getField(Tools.toFieldName(cursor.getColumnNames()[i]));
                        // The branch is chosen by the field's current value, not its declared
                        // type: an int field holding 0 reads back as an Integer and takes the
                        // getInt branch, while a field still null falls to the last branch and is
                        // given a string.
                        Object obj = field.get(retVal);
                        if (obj instanceof String) {
                            field.set(retVal, cursor.getString(cursor.getColumnIndexOrThrow(cursor.getColumnNames()[i])));
                        } else if (obj instanceof Integer) {
                            field.set(retVal, cursor.getInt(cursor.getColumnIndexOrThrow(cursor.getColumnNames()[i])));
                        } else if (obj instanceof Double) {
                            field.set(retVal, cursor.getDouble(cursor.getColumnIndexOrThrow(cursor.getColumnNames()[i])));
                        } else if (obj instanceof Long) {
                            field.set(retVal, cursor.getLong(cursor.getColumnIndexOrThrow(cursor.getColumnName(i))));
                        } else if (obj instanceof Boolean) {
                            // Stored integers become booleans by a non-zero test, e.g. 1 gives
                            // true and 0 gives false.
                            field.set(retVal, cursor.getInt(cursor.getColumnIndexOrThrow(cursor.getColumnNames()[i])) != 0);
                        } else {
                            // When the field cannot hold a String, field.set throws
                            // IllegalArgumentException, which is caught below, leaving the field
                            // at its initial value.
                            field.set(retVal, cursor.getString(cursor.getColumnIndexOrThrow(cursor.getColumnNames()[i])));
                        }
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
                // Added even when some columns failed to map, so partly filled objects can appear
                // in the list.
                retArrayList.add(retVal);
            }
        }
    }

    protected int delete(String table, String whereClause, String[] whereArgs) {
        int retVal;
        database = dbFactory.getWritableDatabase();
        database.beginTransaction();
        // Returns the number of rows removed by SQLiteDatabase.delete; the transaction is
        // committed and the database closed before returning.
        retVal = database.delete(table, whereClause, whereArgs);
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
        return retVal;
    }

    /**
     * Same steps as the Object[] overload, with the arguments typed as strings.
     */
    protected void execSql(String sql, String[] selectionArgs) {
        database = dbFactory.getWritableDatabase();
        database.beginTransaction();
        try {
            database.execSQL(sql, selectionArgs);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            database.close();
        }
    }

    protected boolean hasColumn(String table, String columnName) {
        List<String> columnNames = this.getColumnNames(table);

        return columnNames.contains(columnName);
    }

    protected void addColumn(String table, String columnName) {
        database = dbFactory.getWritableDatabase();
        database.beginTransaction();

        // Table and column names are concatenated into the statement, so they must be plain SQL
        // identifiers; the new column is TEXT and accepts NULL, so existing rows hold NULL in it.
        String sql = "ALTER TABLE " + table + " ADD " + columnName + " TEXT NULL";
        database.execSQL(sql);

        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
    }

    private List<String> getColumnNames(String table) {
        List<String> columnNames = new ArrayList<String>();

        String sql = "PRAGMA table_info(" + table + ")";
        database = dbFactory.getReadableDatabase();
        database.beginTransaction();
        Cursor cursor = database.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            for (int index = 0; index < cursor.getColumnCount(); index++) {
                if ("name".equals(cursor.getColumnName(index))) {
                    columnNames.add(cursor.getString(index));
                }
            }
        }

        cursor.close();
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
        return columnNames;
    }
}
