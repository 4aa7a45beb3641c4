/*
 * Hosts the second-hand house list screen. onCreate copies the search text and property
 * identifiers from the launching intent into static fields, then puts one list fragment into the
 * secondhand_replace container. onNewIntent updates the search flag and query, and result 58 for
 * request 31 repeats that loading and replacement.
 */
package com.cydetec.sh.android.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.fragment.SecondHandListFragment;

/**
 * 二手房主页面
 */
public class SecondHandActivity extends BaseActivityForTheme{

	/**
	 * One fragment instance per activity, reused by every replace call below.
	 */
	private SecondHandListFragment fragment = new SecondHandListFragment();
	/**
	 * Static, so these values are shared across instances and keep their last assignment until
	 * overwritten; isSearch is set only in onNewIntent.
	 */
	public static boolean isSearch = false;
	public static String query_str;
	public static String propertyNo;
	public static String propertyName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_second_hand);

		// A missing extra yields null here.
		query_str = getIntent().getStringExtra("query_str");
		
		propertyNo = getIntent().getStringExtra("propertyNo");
		propertyName = getIntent().getStringExtra("propertyName");
		
		android.app.FragmentManager fm = getFragmentManager();
		android.app.FragmentTransaction transaction = fm.beginTransaction();
		transaction.replace(R.id.secondhand_replace, fragment);
		transaction.commit();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Becomes false when the new intent lacks the extra.
		isSearch = intent.getBooleanExtra("isSearch", false);
		query_str = intent.getStringExtra("query_str");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch(requestCode){
		case 31:
			switch(resultCode){
			
			case 58:
				// Reads from getIntent(), the activity's stored intent, not from data.
				query_str = getIntent().getStringExtra("query_str");
				
				propertyNo = getIntent().getStringExtra("propertyNo");
				propertyName = getIntent().getStringExtra("propertyName");
				
				android.app.FragmentManager fm = getFragmentManager();
				android.app.FragmentTransaction transaction = fm.beginTransaction();
				transaction.replace(R.id.secondhand_replace, fragment);
				transaction.commit();
				
				break;
			}
			break;
		}
		
	}
	
	
}
