/*
 * Holds the single year string that CommunityYearPresenter passes to its view.
 */
package com.torneza.android.asset.model;

/**
 * 小区建成年份
 */

public class CommunityYearBean {
    public String building_finish_year;
}
