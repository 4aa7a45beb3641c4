/*
 * Hosts HouseTradeFragment2 in a single container and exposes the launch intent's query text and
 * search flag through static fields.
 */
package com.cydetec.sh.android.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.fragment.HouseTradeFragment2;

/**
 * 二手房二级界面
 */
public class HomeTradeActivity extends BaseActivityForTheme {
	private HouseTradeFragment2 fragment = new HouseTradeFragment2();
	/**
	 * These fields are static, so they belong to the class: the latest launch or new intent
	 * overwrites them for every instance.
	 */
	public static String query_str;
	public static boolean isSearch = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_second_hand);
		query_str = getIntent().getStringExtra("query_str");
		isSearch = getIntent().getBooleanExtra("isSearch", false);
		FragmentManager fm = getFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		// replace puts the fragment into the container and removes any fragment already there.
		ft.replace(R.id.secondhand_replace, fragment);
		ft.commit();
	}

	@Override
	@Instrumented
	protected void onNewIntent(Intent intent) {
		VdsAgent.onNewIntent(this, intent);
		super.onNewIntent(intent);
		// A new intent only updates the statics; the fragment is not replaced or recreated here.
		query_str = intent.getStringExtra("query_str");
		// isSearch is also set in onCreate from the launching intent.
		isSearch = intent.getBooleanExtra("isSearch", false);
	}
}
