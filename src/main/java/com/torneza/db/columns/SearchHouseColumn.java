/*
 * Column name constants of the search history tables, kept as plain strings.
 */
package com.torneza.db.columns;

/** Column names of the search history tables. */
public class SearchHouseColumn {
    /**
     * _id is the row id column name that Android's CursorAdapter expects.
     */
    public static final String ID = "_id";
    public static final String TIME = "time";
    public static final String KEYWORD = "key_word";
    public static final String ENTRY = "entry";
    public static final String CONTENT = "content";
    public static final String TYPE = "type";
    public static final String CITY = "city";
}
