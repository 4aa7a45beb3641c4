/*
 * Hosts HouseDetailFragment2 after storing the listing id and agent id from the launch intent.
 */
package com.cydetec.sh.android.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.fragment.HouseDetailFragment2;

/**
 * 二手房房源详情
 */
public class HouseDetailActivity extends BaseActivityForTheme {
	public String agentId;
	/**
	 * This field is static, so each launch overwrites the value shared by all instances of this
	 * activity.
	 */
	public static String houseSellId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_second_hand);
		Intent i = getIntent();

		houseSellId = i.getStringExtra("houseSellId");
		i.getExtras();

		// Read from the "agent_ucid" extra; null when the extra is absent.
		agentId = i.getStringExtra("agent_ucid");

		HouseDetailFragment2 fragment = new HouseDetailFragment2();
		FragmentManager fm = getFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ft.replace(R.id.secondhand_replace,fragment);
		ft.commit();
	}
}
