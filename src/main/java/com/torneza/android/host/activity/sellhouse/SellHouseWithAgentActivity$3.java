/*
 * Send-button listener for the analytics SDK click interface. onClick checks community name, then
 * room-count text, then price, and stops with a toast at the first one that is missing;
 * openAgentChat runs only when all three are set. onPreClick tags the send button with agent,
 * community, room and price extras.
 */
package com.torneza.android.host.activity.sellhouse;

import android.text.TextUtils;
import android.view.View;

import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.util.ToastUtil;
import com.cydetec.sdk.analytics.dependency.AnalyticsOnClickListener;

import java.util.HashMap;

class SellHouseWithAgentActivity$3 implements AnalyticsOnClickListener {
	final SellHouseWithAgentActivity activity;

	SellHouseWithAgentActivity$3(SellHouseWithAgentActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (TextUtils.isEmpty(this.activity.communityName)) {
			ToastUtil.showToast(2131296780);
		} else if (TextUtils.isEmpty(this.activity.roomCountText)) {
			ToastUtil.showToast(2131297983);
		} else if (TextUtils.isEmpty(this.activity.price)) {
			ToastUtil.showToast(2131297984);
		} else {
			this.activity.openAgentChat();
		}
	}

	@Override
	public void onPreClick(View view) {
		HashMap<String, String> extras = new HashMap<>();
		extras.put("agent_id", this.activity.agentUcid);
		extras.put("community_id", this.activity.communityId);
		extras.put("room", String.valueOf(this.activity.roomCount));
		// price is null until a price result arrives, and in that case it is sent as an empty
		// string.
		extras.put("price", TextUtils.isEmpty(this.activity.price) ? "" : this.activity.price);
		LJAnalyticsUtils.setViewIdWithExtras(this.activity.mBtnSend, "fasongmaifangxinxi", extras);
	}
}
