/*
 * Binds BaseResultDataInfo's type parameter to MyFollowCommunityListData and adds no members.
 */
package com.torneza.bean;

import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

public class MyFollowCommunityResult extends BaseResultDataInfo<MyFollowCommunityListData> {

}
