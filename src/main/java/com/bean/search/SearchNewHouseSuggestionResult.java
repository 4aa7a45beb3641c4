/*
 * Result wrapper whose data payload is a single NewHouseSuggestionGroup.
 */
package com.bean.search;

import com.cydetec.sh.android.bean.BaseResultDataInfo;

public class SearchNewHouseSuggestionResult extends BaseResultDataInfo<NewHouseSuggestionGroup> {
}
