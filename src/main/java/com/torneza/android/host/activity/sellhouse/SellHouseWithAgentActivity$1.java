/*
 * Click listener for the community row, registered only when community selection is allowed. It
 * passes the current city id and name from CityConfigCacheHelper to SellHouseCommunityActivity and
 * starts it for a result.
 */
package com.torneza.android.host.activity.sellhouse;

import android.os.Bundle;
import android.view.View;

import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;

class SellHouseWithAgentActivity$1 implements View.OnClickListener {
	final SellHouseWithAgentActivity activity;

	SellHouseWithAgentActivity$1(SellHouseWithAgentActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// 小区选择页面
		Bundle bundle = new Bundle();
		bundle.putString("host_house_city_id", CityConfigCacheHelper.getInstance().getCurrentCityIdString());
		bundle.putString("host_house_city_name", CityConfigCacheHelper.getInstance().getCurrentCityName());
		// Request code 1 is the code onActivityResult uses to refill communityId and
		// communityName.
		this.activity.goToOthersForResult(SellHouseCommunityActivity.class, bundle, 1);
	}
}
