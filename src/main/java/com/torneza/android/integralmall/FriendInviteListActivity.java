/*
 * Hosts a FriendInviteListFragment in the fragment_field container of the integral record layout;
 * all list behaviour lives in the fragment.
 */
package com.torneza.android.integralmall;

import android.os.Bundle;

import com.torneza.android.R;
import com.torneza.middlewarelibrary.base.BaseActivity;

public class FriendInviteListActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_integral_record_fragment);
		FriendInviteListFragment fragment = new FriendInviteListFragment();
		getSupportFragmentManager().beginTransaction().replace(R.id.fragment_field, fragment).commitAllowingStateLoss();
	}

}
