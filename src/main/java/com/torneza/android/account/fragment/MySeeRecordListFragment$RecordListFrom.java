/*
 * Entry-point codes for the KEY_FROM argument; each selects a different empty view.
 */
package com.torneza.android.account.fragment;

public interface MySeeRecordListFragment$RecordListFrom {
    public static final int FROM_EMPTY_PANEL = 2;
    public static final int FROM_HOUSE_LIST = 1;
}
