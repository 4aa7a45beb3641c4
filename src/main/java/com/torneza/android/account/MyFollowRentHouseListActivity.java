/*
 * Shows the followed rental listings by hosting MyFollowRentListFragment and toggles the
 * fragment's edit mode from the title bar. The edit action swaps the title for a delete label,
 * hides the back image, turns on edit mode and replaces itself with a cancel text action.
 * resetActions undoes all of that and is called by the cancel action and by the fragment's
 * unfollow-all listener. A from value taken from the intent is passed on to the fragment as an
 * argument.
 */
package com.torneza.android.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.android.account.fragment.MyFollowRentListFragment;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.cydetec.sdk.analytics.annotations.PageId;

/**
 * 关注租房列表
 */
@PageId("profile/zufangfollowing")
public class MyFollowRentHouseListActivity extends BaseActivity {
	MyTitleBar titleBar;
	MyTitleBar.TextAction clearAction;
	MyTitleBar.ImageAction editAction;
	MyFollowRentListFragment listFragment;
	private MyFollowRentListFragment.OnUnFollowAllClickListener unFollowAllListener;
	/**
	 * Set in initIntentData and copied into the fragment's arguments, so initIntentData has to run
	 * before initFragment.
	 */
	private String from = null;

	@Override
	protected void initIntentData(Bundle data) {
		super.initIntentData(data);
		from = data.getString("from");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myfollowrentlist);
		// Created before initFragment, which hands it to the fragment; unfollowing everything
		// returns the title bar to its normal state.
		unFollowAllListener = new MyFollowRentListFragment.OnUnFollowAllClickListener() {

			@Override
			public void onUnFollowAll() {
				resetActions();
			}

		};
		initTitleBar();
		initFragment();
	}

	private void initTitleBar() {
		titleBar = (MyTitleBar) findViewById(2131755561);
		titleBar.setTitle(R.string.capion_attention_rent_house);
		clearAction = new MyTitleBar.TextAction(UIUtils.getString(R.string.capion_attention_bar_button_cancel)) {

			@Override
			public void performAction(View v) {
				super.performAction(v);
				resetActions();
			}
		};
		editAction = new MyTitleBar.ImageAction(R.drawable.bt_titlebar_edit
				) {

			@Override
			public void performAction(View v) {
				super.performAction(v);
				// Edit mode replaces the title with a centred 18sp delete label in the newhouse
				// colour.
				TextView tv = new TextView(mContext);
				tv.setText(R.string.capion_attention_delete);
				tv.setTextSize(18);
				tv.setTextColor(UIUtils.getColor(R.color.newhouse));
				tv.setGravity(Gravity.CENTER);
				titleBar.setCustomTitleView(tv);
				// A resource id of 0 clears the left image while in edit mode; resetActions
				// restores the back icon.
				titleBar.setLeftImageResource(0);
				listFragment.setEditMode(true);
				// Swaps the edit action for the cancel action, whose click runs resetActions.
				titleBar.removeAction(editAction);
				titleBar.addAction(clearAction);
			}
		};
		titleBar.addAction(editAction);
	}

	/**
	 * Leaves edit mode by restoring the title text, back icon and edit action and turning the
	 * fragment's edit mode off.
	 */
	final void resetActions() {
		titleBar.removeAction(clearAction);
		titleBar.addAction(editAction);
		titleBar.setTitle(UIUtils.getString(R.string.capion_attention_rent_house),true);
		titleBar.setLeftImageResource(R.drawable.bt_back);
		listFragment.setEditMode(false);
	}

	private void initFragment() {
		// The fragment is built and given its listener and arguments only once; later calls reuse
		// it and only replace it into the container.
		if (listFragment == null) {
			listFragment = new MyFollowRentListFragment();
			listFragment.setUnFollowAllListener(unFollowAllListener);
			Bundle args = new Bundle();
			args.putString("from",from);
			listFragment.setArguments(args);
		}
		replaceFragment(R.id.fl_myfollowrent, listFragment, false);
	}

	/**
	 * Null until initTitleBar has run in onCreate.
	 */
	public MyTitleBar getTitleBar() {
		return titleBar;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

}
