/*
 * Binds BaseResultDataInfo's type parameter to SearchCommunitySuggestData and adds no members.
 */
package com.torneza.bean;

import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

public class SearchCommunitySuggestResult extends BaseResultDataInfo<SearchCommunitySuggestData> {
}
