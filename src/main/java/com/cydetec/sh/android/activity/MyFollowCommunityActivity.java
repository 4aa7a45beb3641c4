/*
 * Shows the signed-in user's followed communities in a pull-to-refresh list and lets them unfollow
 * several at once. Each onResume starts a refresh and calls load, whose callback either builds a
 * fresh adapter through initAction or swaps in the no-data or no-network layout. The edit button
 * toggles isShow, which the row click handler and the adapter both read: off, a row opens its
 * community detail; on, a row toggles its checkbox. Delete gathers the checked items into delList
 * and a comma-joined id string, sends them through NetLoadMethod, and handler applies the server's
 * reply to the list.
 */
package com.cydetec.sh.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import android.support.annotation.Nullable;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.adapter.FollowCommunityAdapter;
import com.cydetec.sh.android.application.BaseApplication;
import com.cydetec.sh.android.bean.FollowCommunityItem;
import com.cydetec.sh.android.bean.requestbean.FollowCommunityItemResultInfo;
import com.cydetec.sh.android.callback.LoadCallBackListener;
import com.cydetec.sh.android.fragment.NetLoadMethod;
import com.cydetec.sh.android.protocol.FollowCommunityListProtocol;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.ToastUtils;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MyFollowCommunityActivity extends BaseActivityForTheme implements View.OnClickListener {
	@Bind(R.id.list) PullToRefreshListView list;

	@Bind(R.id.ll_no_data) LinearLayout mNoData;
	@Bind(R.id.tv_content) TextView tvContent;
	@Bind(R.id.ll_loading) LinearLayout llLoading;
	@Bind(R.id.btn_back) ImageView btnBack;
	@Bind(R.id.tv_title) TextView tvTitle;
	@Bind(R.id.tv_house) TextView tvHouse;
	@Bind(R.id.ll_tab) LinearLayout llTab;
	@Bind(R.id.tv_cancel) TextView tvCancel;
	@Bind(R.id.title_bar) RelativeLayout titleBar;

	@Bind(R.id.cb_delete) CheckBox cbDelete;
	@Bind(R.id.tv_all_selected) TextView tvAllSelected;
	@Bind(R.id.btn_delete) TextView btnDelete;
	@Bind(R.id.lyt_delete) RelativeLayout lytDelete;
	@Bind(R.id.lyt_bottom) LinearLayout lytBottom;
	@Bind(R.id.iv_line) ImageView ivLine;

	@Nullable @Bind(R.id.tv_filter_1) TextView tvFilter1;
	@Nullable @Bind(R.id.ll_filter_1) LinearLayout llFilter1;
	@Nullable @Bind(R.id.tv_filter_2) TextView tvFilter2;
	@Nullable @Bind(R.id.ll_filter_2) LinearLayout llFilter2;
	@Nullable @Bind(R.id.tv_filter_3) TextView tvFilter3;
	@Nullable @Bind(R.id.ll_filter_3) LinearLayout llFilter3;
	@Bind(R.id.fragment_container) FrameLayout fragmentContainer;
	@Nullable @Bind(R.id.lyt_list_filter) LinearLayout lytListFilter;
	@Nullable @Bind(R.id.lv_group) ListView lvGroup;
	@Nullable @Bind(R.id.lyt_filter_all) LinearLayout lytFilterAll;
	private View filterContainer ;

	@Bind(R.id.loading) ProgressBar loading;
	@Bind(R.id.fl_filter) LinearLayout flFilter;
	@Bind(R.id.line_filter) View lineFilter;
	View view;
	boolean isShow = false;//是否编辑状态
	private boolean isBack = false;

	/**
	 * Both are replaced on every load. info holds the last successful response, and initAction and
	 * the delete handler read info.data.
	 */
	FollowCommunityListProtocol protocol;
	FollowCommunityItemResultInfo info;
	private String mAttentionSend;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The root is kept in a field because the Utils loading, no-data and no-network helpers
		// all act on it.
		view = UIUtils.inflateView(R.layout.myhome_rent_myfollow_list);
		view.setFitsSystemWindows(true);
		setContentView(view);
		View child = UIUtils.inflateView(R.layout.my_follow_list_filter_item);
		ButterKnife.bind(this);
		ButterKnife.bind(view,child);
		ButterKnife.bind(this, view);
		mAttentionSend=getIntent().getStringExtra("send_attention");
		tvHouse.setText("我关注的小区");
		tvCancel.setVisibility(View.GONE);
		// Must follow binding, because initListener dereferences btnBack, tvCancel, btnDelete and
		// cbDelete.
		initListener();
	}

	/**
	 * Builds a new request on every call, so each resume sends a fresh GET with the current access
	 * token.
	 */
	private void load(){
		protocol = new FollowCommunityListProtocol();
		// Any exception while reading the access token, such as a missing login result, opens the
		// login screen and ends this activity; the return skips the request entirely.
		try {
			protocol.getGetmap().put("sh_access_token", Utils.getLoginResultInfo().access_token);
		} catch (Exception e) {
			startActivity(new Intent(this, UserLoginActivity.class));
			finish();
			return;
		}

		// The retry prompt sits in the shared Utils.noDataLayout, so its click is pointed at this
		// activity's onClick again on each load.
		Utils.noDataLayout.findViewById(R.id.tv_no_data_prompt).setOnClickListener(this);
		protocol.setonCallBackListener(new LoadCallBackListener<FollowCommunityItemResultInfo>() {
			@Override
			public void onLoadSuccess(FollowCommunityItemResultInfo info) {
				// Both callbacks complete the refresh first, so the pull header stops whatever the
				// outcome.
				list.onRefreshComplete();
				MyFollowCommunityActivity.this.info = info;
				// Only a non-null response with at least one item shows the list and the edit
				// button. A null response, null data or an empty list all fall to the no-data
				// layout.
				if(MyFollowCommunityActivity.this.info != null && MyFollowCommunityActivity.this.info.data != null && MyFollowCommunityActivity.this.info.data.size() > 0) {
					tvCancel.setVisibility(View.VISIBLE);
					initAction();
					list.setVisibility(View.VISIBLE);
					Utils.setLoadComplete(view);
				} else {
					tvCancel.setVisibility(View.GONE);
					list.setVisibility(View.GONE);
					Utils.showViewNoData(view);
				}
			}

			// A failed request hides the list and edit button and shows the no-network layout,
			// whose prompt retries through onClick.
			@Override
			public void onLoadError() {
				tvCancel.setVisibility(View.GONE);
				list.onRefreshComplete();
				list.setVisibility(View.GONE);
				Utils.showViewNoNet(view);
			}
		});
		protocol.loadFromNetGet();
	}

	FollowCommunityAdapter adapter;
	/**
	 * Rebuilds the adapter around info.data after each successful load and copies isShow into it,
	 * so a reload during edit mode keeps rows in edit state.
	 */
	final void initAction() {
		adapter = new FollowCommunityAdapter(list, info.data);
		adapter.isShow = isShow;
		list.setAdapter(adapter);
		tvCancel.setVisibility(View.VISIBLE);
		// Only pull-down refresh is enabled; there is no pull-up paging.
		list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			@Instrumented
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				VdsAgent.onItemClick(this, parent, view, position, id);
				// position counts the pull-to-refresh header at index 0, so the item sits at
				// position - 1. For example, the first community row arrives as position 1 and
				// maps to item 0.
				if (isShow) {
					adapter.isForce = false;
					((CheckBox) view.findViewById(R.id.cb_selected)).setChecked(!((CheckBox) view.findViewById(R.id.cb_selected)).isChecked());
					((FollowCommunityItem) adapter.getItem(position - 1)).isChecked = ((CheckBox) view.findViewById(R.id.cb_selected)).isChecked();
					// Unchecking one row clears select-all without clearing the other rows. flag
					// goes false, so the select-all listener fired by setChecked(false) skips
					// setCheckAll and sets flag back to true.
					if (!((CheckBox) view.findViewById(R.id.cb_selected)).isChecked()){
						flag = false;
						cbDelete.setChecked(false);
						adapter.isCheckd = false;
						adapter.isForce = false;
					}
				} else {
					// Outside edit mode a tap opens the community detail, passing that row's
					// propertyNo and propertyName.
					Intent intent = new Intent(MyFollowCommunityActivity.this, CommunityDetailActivity.class);
					intent.putExtra("TAG_PAGE_NAME","我关注的小区");
					intent.putExtra("propertyNo", ((FollowCommunityItem) adapter.getItem(position - 1)).propertyNo);
					intent.putExtra("propertyName", ((FollowCommunityItem) adapter.getItem(position - 1)).propertyName);
					startActivity(intent);
				}
			}
		});
	}

	/**
	 * The edit button starts hidden and only appears once a load returns data.
	 */
	private void initListener() {
		btnBack.setOnClickListener(this);
		tvCancel.setText("编辑");
		tvCancel.setVisibility(View.GONE);
		btnDelete.setOnClickListener(this);
		tvCancel.setOnClickListener(this);
		cbDelete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			@Instrumented
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				VdsAgent.onCheckedChanged(this, buttonView, isChecked);
				// With flag true, select-all drives every row both ways. With flag false, only a
				// check is applied to all rows, so an uncheck caused by a single row leaves the
				// other rows as they are.
				if(flag){
					adapter.setCheckAll(cbDelete.isChecked());
				}else{
					if(cbDelete.isChecked())
					adapter.setCheckAll(cbDelete.isChecked());
					flag = true;
				}
				// Any change to select-all empties delList, so items from an earlier selection are
				// not sent again.
				if(null != delList && delList.size() > 0){
					delList.clear();
				}
			}
		});
	}
	/**
	 * Runs on first show and on every return, for example from the detail screen, so the list is
	 * reloaded each time; setRefreshing shows the header spinner before the request starts.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		list.setRefreshing();
		load();
	}
	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		// Rapid repeat clicks are dropped for every button handled here.
		if (Utils.isFastClick()) {
		 return;
	 }
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_delete:
			StringBuffer string = new StringBuffer();
			// Walks the adapter data in order. With checked items whose propertyNo are A and C,
			// the string becomes A,C and delList holds those two items. The first checked item
			// finds the string empty, so it gets no leading comma and creates delList if needed.
			for (int i = 0; i < adapter.getData().size(); i++) {
				if(adapter.getData().get(i).isChecked){
					if(StringUtils.isEmpty(string.toString())){
						if (delList == null){
							delList = new ArrayList<FollowCommunityItem>();
						}
						string.append(adapter.getData().get(i).propertyNo);
					}else{
						string.append("," + adapter.getData().get(i).propertyNo);
					}
					delList.add(adapter.getData().get(i));
				}
			}
			// With nothing checked, delList is null or empty and only a toast shows; otherwise the
			// ids go to the server and the reply arrives in handler.
			if (delList == null || delList.size() == 0){
				UIUtils.showToast("请选择要删除的小区~");
			}else {
				NetLoadMethod.FavoerCommunity(string.toString(),BaseApplication.User.access_token,handler);
			}

			break;
		// Toggles edit mode. Leaving it unchecks select-all, clears every row's check, hides the
		// delete bar and shows back; entering it shows the delete bar and hides back.
		case R.id.tv_cancel:
			adapter.isCheckd = false;
			adapter.isForce = false;
			if (isShow) {
				cbDelete.setChecked(false);
				tvCancel.setText(getString(R.string.edit));
				llTab.setVisibility(View.VISIBLE);
				tvTitle.setVisibility(View.GONE);
				isShow = false;
				lytDelete.setVisibility(View.GONE);
				btnBack.setVisibility(View.VISIBLE);
				if (cbDelete.isChecked()){
					cbDelete.setChecked(false);
				}else{
					adapter.clearChecked();
				}
				adapter.notifyDataSetChanged();
			} else {
				isShow = true;
				llTab.setVisibility(View.GONE);
				tvTitle.setVisibility(View.VISIBLE);
				tvTitle.setText(getString(R.string.edit));
				tvCancel.setText("取消");
				adapter.notifyDataSetChanged();
				lytDelete.setVisibility(View.VISIBLE);
				btnBack.setVisibility(View.GONE);
			}
			// Keeps the adapter's copy of isShow in step with the activity's for both branches.
			adapter.isShow = isShow;

			break;
		case R.id.tv_no_data_prompt:
			// Shows the loading state, hides no-data and reruns onResume, which refreshes and
			// calls load again.
			Utils.setLoading(view);
			view.findViewById(R.id.ll_no_data).setVisibility(View.GONE);
			onResume();
			break;
		default:
			break;
		}
	}
	/**
	 * Items picked for deletion; null when no delete is pending, since handler resets it after
	 * either reply.
	 */
	List<FollowCommunityItem> delList;
	/**
	 * Receives the delete reply from NetLoadMethod.FavoerCommunity: what -1 means failure and 2
	 * means success; any other code is ignored.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch(msg.what){
			case -1:
				ToastUtils.showToast("操作失败");
				delList = null;
				break;
			case 2:
				// Removes exactly the items that were sent from the adapter's data, then leaves
				// edit mode and unchecks the remaining rows.
				for (FollowCommunityItem t : delList){
					adapter.mDatas.remove(t);
				}
				adapter.notifyDataSetChanged();
				isShow = false;
				tvCancel.setText(getString(R.string.edit));
				llTab.setVisibility(View.VISIBLE);
				tvTitle.setVisibility(View.GONE);
				adapter.isShow = isShow;
				adapter.notifyDataSetChanged();
				delList = null;
				for (int i = 0; i < adapter.getData().size(); i++) {
					adapter.getData().get(i).isChecked = false;
				}
				lytDelete.setVisibility(View.GONE);
				btnBack.setVisibility(View.VISIBLE);
				// When info.data is empty after removal, the no-data layout replaces the list and
				// the edit button is hidden.
				if (info.data.size() <= 0){
					list.setVisibility(View.GONE);
					Utils.showViewNoData(view);
					tvCancel.setVisibility(View.GONE);
				}
				break;
			}
		}
	};
	/**
	 * True except between a single row being unchecked and the next select-all change; see the
	 * select-all listener.
	 */
	boolean flag = true;
}
