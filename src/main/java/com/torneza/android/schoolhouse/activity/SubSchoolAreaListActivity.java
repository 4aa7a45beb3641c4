/*
 * Shows the primary and middle schools of one school area in two lists and opens a detail screen
 * for the tapped school. onCreate binds the views, sets up the title bar and list clicks, attaches
 * the loading helper over the scroll view, then fetches the area by its id. A successful response
 * is kept in schoolArea, which the click listeners index by row position. A section is hidden when
 * its list is null or empty, and a failed or empty response shows the error view, whose tap runs
 * loadData again.
 */
package com.torneza.android.schoolhouse.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.R;
import com.torneza.android.schoolhouse.model.SubSchoolAreaBean;
import com.torneza.android.simplebase.BaseListAdapterExt;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.view.LoadingHelper;
import com.torneza.net.Service.CommonSubcriber;
import com.torneza.net.Service.NetApiService;
import com.torneza.net.Service.NetApiService$Xuequfang;
import com.torneza.view.MyTextView;
import com.torneza.view.NoScrollListView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SubSchoolAreaListActivity extends BaseActivity {
	@Bind(R.id.btn_back)
	ImageView btnBack;
	@Bind(R.id.tv_title)
	MyTextView tvTitle;

	@Bind(R.id.lv_primary)
	NoScrollListView lvPrimary;
	@Bind(R.id.ll_primary)
	LinearLayout llPrimary;
	@Bind(R.id.lv_middle)
	NoScrollListView lvMiddle;
	@Bind(R.id.ll_middle)
	LinearLayout llMiddle;
	@Bind(R.id.root_view)
	ScrollView rootView;

	private String					schoolAreaId;
	private String					schoolAreaName;
	LoadingHelper loadingHelper;
	/**
	 * Last successful response; the list click handlers read it by position.
	 */
	SubSchoolAreaBean schoolArea;
	@Override
	protected void setStatusBar() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sub_school_area_list);
		ButterKnife.bind(this);
		// Order matters: the listeners and the helper need the bound views, and loadData calls
		// loadingHelper, so the helper has to exist first.
		initListeners();
		initLoadingHelper();
		loadData();
	}

	@Override
	protected void initIntentData(Bundle savedInstanceState) {
		super.initIntentData(savedInstanceState);
		// The id is sent with the request and the name becomes the screen title.
		schoolAreaId = savedInstanceState.getString("intent_school_area_id");
		schoolAreaName = savedInstanceState.getString("intent_school_area_name");
	}

	private void initListeners() {
		initTitleBar();
		lvPrimary.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The adapter was filled with this same list when schoolArea was stored, so a row
				// position is also an index into the list.
				PrimarySchoolDetailActivity.start(SubSchoolAreaListActivity.this, schoolArea.getPrimary_school().get(position).getSchool_id());
			}
		});

		lvMiddle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				MiddleSchoolDetailActivity.start(SubSchoolAreaListActivity.this, schoolArea.getMiddle_school().get(position).getSchool_id());
			}
		});
	}

	private void initTitleBar(){
		tvTitle.setText(schoolAreaName);

		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * Runs the request on the io scheduler and delivers the result on the main thread; the
	 * subscription is handed to addSubscription.
	 */
	final void loadData() {
		loadingHelper.showLoading();
		addSubscription(APIService.createService(NetApiService$Xuequfang.class).getSubSchoolAreaList(schoolAreaId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new CommonSubcriber<BaseResultDataInfo<SubSchoolAreaBean>>(){
					@Override
					public void onNext(BaseResultDataInfo<SubSchoolAreaBean> beanBaseResultDataInfo) {
						// Loading is hidden before the result is checked; the error branch below
						// replaces it with the error view.
						loadingHelper.hideLoading();
						if (beanBaseResultDataInfo != null && beanBaseResultDataInfo.getData() != null) {
							schoolArea = beanBaseResultDataInfo.getData();
							// An area with zero primary schools hides the whole primary section
							// instead of showing an empty list.
							if(beanBaseResultDataInfo.getData().getPrimary_school() != null
									&& beanBaseResultDataInfo.getData().getPrimary_school().size() > 0){
								llPrimary.setVisibility(View.VISIBLE);
								// Each successful load sets a new adapter, so a retry replaces the
								// rows rather than adding to them.
								ListPrimaryAdapter lpa = new ListPrimaryAdapter(SubSchoolAreaListActivity.this);
								lvPrimary.setAdapter(lpa);
								lpa.initList(beanBaseResultDataInfo.getData().getPrimary_school());
							}else{
								llPrimary.setVisibility(View.GONE);
							}

							if(beanBaseResultDataInfo.getData().getMiddle_school() != null
									&& beanBaseResultDataInfo.getData().getMiddle_school().size() > 0){
								llMiddle.setVisibility(View.VISIBLE);
								ListMiddleAdapter lma = new ListMiddleAdapter(SubSchoolAreaListActivity.this);
								lvMiddle.setAdapter(lma);
								lma.initList(beanBaseResultDataInfo.getData().getMiddle_school());
							}else{
								llMiddle.setVisibility(View.GONE);
							}
						} else {
							// A response without data counts as a failure and offers the retry
							// view.
							loadingHelper.showError();
						}
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						// Runs after the base subscriber's own error handling, leaving the retry
						// view on screen.
						loadingHelper.showError();
					}
				}));
	}

	private void initLoadingHelper() {

		// tapping the error view retries the request
		loadingHelper = new LoadingHelper(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				loadData();
			}
		}).attach(this, rootView);
	}

	/**
	 * Registers one row type that pairs the school row layout with ViewHolderPrimary.
	 */
	static class ListPrimaryAdapter extends BaseListAdapterExt<SubSchoolAreaBean.PrimarySchoolEntity>{

		public ListPrimaryAdapter(Context mContext) {
			super(mContext);
		}

		@Override
		protected void onBindViewHolder(List<ViewBundle> vbs) {
			vbs.add(new ViewBundle(R.layout.item_primary_school_list, ViewHolderPrimary.class));
		}
	}

	static class ViewHolderPrimary extends BaseListAdapterExt.BaseViewHolder<SubSchoolAreaBean.PrimarySchoolEntity> {
		@Bind(R.id.tv_name)
		MyTextView 	tvName;

		public ViewHolderPrimary() {
			super();
		}

		@Override
		protected void bindData(SubSchoolAreaBean.PrimarySchoolEntity data, Context mContext, int position) {
			// Shows the order before the name, so order 3 and name "Elm" display as "3.Elm".
			tvName.setText(data.getOrder()+"."+data.getSchool_name());
		}
	}

	static class ListMiddleAdapter extends BaseListAdapterExt<SubSchoolAreaBean.MiddleSchoolEntity>{

		public ListMiddleAdapter(Context mContext) {
			super(mContext);
		}

		@Override
		protected void onBindViewHolder(List<ViewBundle> vbs) {
			// Reuses the primary row layout; ViewHolderMiddle binds the same tv_name id.
			vbs.add(new ViewBundle(R.layout.item_primary_school_list, ViewHolderMiddle.class));
		}
	}

	static class ViewHolderMiddle extends BaseListAdapterExt.BaseViewHolder<SubSchoolAreaBean.MiddleSchoolEntity> {
		@Bind(R.id.tv_name)
		MyTextView 	tvName;

		public ViewHolderMiddle() {
			super();
		}

		@Override
		protected void bindData(SubSchoolAreaBean.MiddleSchoolEntity data, Context mContext, int position) {
			// Uses the same "order.name" format as the primary rows.
			tvName.setText(data.getOrder()+"."+data.getSchool_name());
		}
	}
}
