/*
 * Binds BaseResultDataInfo to SearchCommunitySuggestGroup with no members of its own.
 */
package com.cydetec.sh.android.bean;

public class SearchCommunitySuggestResult extends BaseResultDataInfo<SearchCommunitySuggestGroup> {

}
