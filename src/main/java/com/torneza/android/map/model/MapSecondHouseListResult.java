/*
 * Map response for second-hand house listings: the counted HouseListBean list inherited from
 * CountListBean plus a CommunityCardBean read through community_card.
 */
package com.torneza.android.map.model;

import com.torneza.bean.ApiBean.CountListBean;
import com.torneza.bean.HouseListBean;

public class MapSecondHouseListResult extends CountListBean<HouseListBean> {

	private CommunityCardBean community_card;

	public CommunityCardBean getCommunity_card() {
		return community_card;
	}

	public void setCommunity_card(CommunityCardBean community_card) {
		this.community_card = community_card;
	}
}
