/*
 * Holds the second batch of community detail data from NetApiService.getCommunityDetailSecondPart,
 * requested with the same community_id as the first part: location, nearby and recommended
 * communities, houses on sale, traded houses and the counterpart school, all as public fields.
 */
package com.torneza.android.community.model;

import com.torneza.android.common.detail.model.LocationBean;
import com.torneza.android.common.detail.model.RecommendCommunityBean;
import com.torneza.android.common.detail.model.TradedHouseCardBean;
import com.torneza.android.contentguide.model.AlsoSeeCommunityCardBean;

public class CommunityDetailSecondPartBean {

    /**
     * 位置
     */
    public LocationBean location;
    /**
     * 周边小区
     */
    public RecommendCommunityBean around;
    /**
     * 小区推荐
     */
    public AlsoSeeCommunityCardBean recommend;
    /**
     * 小区在售二手房
     */
    public CommunityHouseBean community_houses;
    /**
     * 小区已售房源
     */
    public TradedHouseCardBean chengjiao;
    /**
     * 小区对口学校
     */
    public CounterpartSchoolBean duikou_school;
}
