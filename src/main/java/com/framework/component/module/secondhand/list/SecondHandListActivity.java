/*
 * Shows a filterable list of second-hand house listings in one of three layouts, chosen by an
 * intent extra: default, subway or single community. The list type read in onPreCreate decides the
 * filter tabs, whether the search bar and map search appear, and whether the adapter computes its
 * extra cards. requestData sends the base request, plus a school id when present. It shows the
 * empty page or passes the result to handleListResult, and on success or failure it refreshes the
 * subscribe button. The subscribe dialog is created in readIntentParams and
 * refreshFilterVisibility writes into it, so it must exist before a response arrives. Saving posts
 * the current filters with type 0 for save only or 1 for save and subscribe.
 */
package com.framework.component.module.secondhand.list;

import android.support.v7.widget.RecyclerView;
import android.graphics.Paint;
import android.graphics.Color;
import android.graphics.Canvas;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import com.bean.house.demandhouse.DemandhouseStatusController;
import com.bean.search.CalculatePushRateResponse;
import com.bean.search.SearchKeywordBean;
import com.dev.framework.net.HttpCode;
import com.dev.framework.net.interfaces.IHttpResult;
import com.dev.framework.util.LToast;
import com.framework.component.map.MapUtil;
import com.framework.component.module.filter.BaseListActivity;
import com.framework.component.module.filter.FilterConfig;
import com.framework.component.module.filter.FilterDataCreator;
import com.framework.component.ui.pullrefresh.PullBaseAdapter;
import com.framework.component.ui.pullrefresh.PullRecyclerView;
import com.framework.component.ui.pullrefresh.bean.SecondHandListResultBean;
import com.framework.component.util.LoginManager;
import com.framework.net.api.LJApi;
import com.cydetec.sh.android.application.AppApplication;
import com.framework.net.bean.MyBaseRequestBean;
import com.framework.net.bean.MyBaseResponseBean;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.bean.SecondHandListBean;
import com.cydetec.sh.android.bean.SorlCode;
import com.cydetec.sh.android.tenement.bean.ListBean;
import com.cydetec.sh.android.view.AlertDialog;
import com.module.event.LoginEvent;
import com.module.house.secondhand.utils.SecondHandConfig;
import com.module.house.secondhand.view.SubscribeGuideView;
import com.module.push.util.PushNotificationConfig;
import com.module.search.utils.SorlCodeUtils;
import com.module.search.view.SubscribeFilterDialog;

import java.util.ArrayList;
import java.util.List;

import me.sytebex.filterview.bean.BaseFilterConverterBean;
import me.sytebex.filterview.view.CascadeListFilterView;
import me.sytebex.filterview.view.CommonListView;
import me.sytebex.filterview.view.MoreItemsFilterView;
import me.sytebex.filterview.view.PriceChooseView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class SecondHandListActivity extends
		BaseListActivity<ListBean> implements SubscribeFilterDialog.OnSaveAndSubscribeFilterListener {

	/**
	 * Intent extra key holding one of the TYPE_ constants; when the extra is missing, onPreCreate
	 * falls back to TYPE_DEFAULT.
	 */
	public static final String secondHandTypeExtra = "to_second_hand_type";

	/**
	 * List types stored in listType; getTabTitles, getTabViews, isSearchBarVisible and
	 * enableMapSearch all branch on them.
	 */
	public static final int TYPE_COMMUNITY = 0;
	public static final int TYPE_SUBWAY = 1;
	public static final int TYPE_DEFAULT = 2;

	/**
	 * Set in createAdapter; onResume and onItemClick dereference it, so they depend on
	 * createAdapter having run first.
	 */
	private SecondHandListAdapter adapter4;

	public String  propertyName; // 小区名称
	public String  schoolId; // 学校的id

	private String  schoolName; // 学校的名字
	private String  title; // 标题栏显示的内容，有学校名字时显示学校名字，否则显示小区名字

	/**
	 * Read from the intent in onPreCreate; the tab, search bar and map hooks below read this
	 * value.
	 */
	private int listType = TYPE_DEFAULT;
	/**
	 * Set while refreshing the subscribe state; submitSubscribeFilter uses it to choose the path
	 * flag and the "ditiefang" or "ershoufang" source type.
	 */
	private boolean isDiTieFang = false; // 是否地铁房列表
	private DemandhouseStatusController demandhouseStatusController;

	@Override
	protected void onPreCreate() {
		listType = getIntent().getIntExtra(secondHandTypeExtra, TYPE_DEFAULT);
	}

	@Override
	protected boolean isSearchBarVisible() {
		// The default list always shows its search bar; the other types keep whatever the base
		// class decides.
		if (isDefaultType()) {
			return true;
		} else {
			return super.isSearchBarVisible();
		}
	}


	@Override
	protected void readIntentParams() {
		super.readIntentParams();
		// The property extras are read only when the base class left communityId empty, so
		// propertyName stays null whenever a community id came from elsewhere.
		if(TextUtils.isEmpty(communityId)){
			communityId = getIntent().getStringExtra("propertyNo");
			propertyName =  getIntent().getStringExtra("propertyName");
		}
		schoolId = getIntent().getStringExtra("schoolId");
		schoolName=   getIntent().getStringExtra("schoolName");
		// The school name is assigned second, so it wins: with both a property name and a school
		// name, the title bar shows the school. With neither, the title is left untouched.
		if(!TextUtils.isEmpty(propertyName)){
			title = propertyName;
		}
		if(!TextUtils.isEmpty(schoolName)){
			title = schoolName;
		}

		if(!TextUtils.isEmpty(title)){
			titleBarStyle.setTitleText(title);
		}

		MapUtil.requestLocation(null, false, 2000);

		// The dialog must exist before any search result comes back, because
		// refreshFilterVisibility and updateSubscribePushRate write into it.
		initSubscribeDialog();
	}

	private SubscribeFilterDialog subscribeFilterDialog;

	private void initSubscribeDialog(){
		subscribeFilterDialog = new SubscribeFilterDialog(this);
		subscribeFilterDialog.setSaveListener(this);
	}

	@Override
	protected void requestData() {
		MyBaseRequestBean bean = getRequestBean();

		// Adds the school as parameter "h" with an "h" prefix, e.g. schoolId "12" becomes "h12";
		// other request parameters are left as built.
		if(!TextUtils.isEmpty(schoolId)){
			bean.getParams().put("h", "h" + schoolId);
		}


		AppApplication.getInstance().getHttpProxy().getRequest("api/v4/online/house/ershoufang/search/", "api/v4/online/house/ershoufang/search/", bean, new IHttpResult<SecondHandListBean>() {
			@Override
			public void onSuccess(SecondHandListBean result) {
				handleSearchResult(result);
			}

			@Override
			public void onFailed(HttpCode errCode) {
				// The subscribe button is refreshed even when the request fails, before the error
				// code is checked for an invalid token.
				refreshFilterVisibility();
				handleInvalidToken(errCode);

			}

			void handleSearchResult(SecondHandListBean result) {
				refreshFilterVisibility();

				SecondHandListResultBean resultData = result.getData();

				// The empty page is shown only when the house list, nearby communities and
				// recommended houses are all empty and there is no property. A property card alone
				// still goes through handleListResult. getList() is assumed non-null here.
				if (resultData.getList().size() == 0
					&& (resultData.nearPropertyList == null || resultData.nearPropertyList.isEmpty())
					&& (resultData.recommendHouseList == null || resultData.recommendHouseList.isEmpty())&&  resultData.property == null) {

					//展示没有结果页面

					showEmpty();

				} else {
					handleListResult(resultData);
				}
			}
		});

		// The controller and its listener are created once and reused; every request calls
		// getStatus again, which shows or hides the demand entry.
		if(demandhouseStatusController == null){
			demandhouseStatusController = new DemandhouseStatusController();
			demandhouseStatusController.setOnDemandhouseStatusChange(new DemandhouseStatusController.OnDemandhouseStatusChange() {
				@Override
				public void setDemandhouseStatus(boolean hasDemand) {
					if (hasDemand) {
						showDemandEntry();
					} else {
						hideDemandEntry();
					}
				}
			});
		}
		demandhouseStatusController.getStatus();

	}

	@Override
	protected PullBaseAdapter createAdapter(PullRecyclerView refreshView) {

		adapter4 = new SecondHandListAdapter(refreshView, this);
		// Rows use the simple layout when a community is set, as built in
		// SecondHandListAdapter.createAdapter's holders.
		adapter4.setUseSimpleLayout(hasCommunity());
		return adapter4;
	}

	@Override
	public List<String> getTabTitles() {
		List<String> filterItems;
		// Unknown type values fall through to the default titles, matching getTabViews so titles
		// and views stay paired.
		switch (listType) {
			case TYPE_COMMUNITY:
				filterItems = FilterDataCreator.getInstance().getPriceTitles();
				break;
			case TYPE_SUBWAY:
				filterItems = FilterDataCreator.getInstance().getSubwayFilterTitles();
				break;
			case TYPE_DEFAULT:
				filterItems = FilterDataCreator.getInstance().getSecondHandTitles();
				break;
			default:
				filterItems = FilterDataCreator.getInstance().getSecondHandTitles();
		}

		return filterItems;
	}

	@Override
	public List<View> getTabViews() {
		List<View> filterViews;
		switch (listType) {
			case TYPE_COMMUNITY:
				filterViews = buildCommunityViews();
				break;
			case TYPE_SUBWAY:
				filterViews = buildSubwayViews();
				break;
			case TYPE_DEFAULT:
				filterViews = buildDefaultViews();
				break;
			default:
				filterViews = buildDefaultViews();
		}
		return filterViews;
	}

	// 默认二手房的筛选Tab
	private List<View> buildDefaultViews() {
		// Default tabs in this order: area and subway, price, room count, more.
		List<View> filterViews = new ArrayList<>();
		CascadeListFilterView areaFilterView = FilterDataCreator.getInstance().createAreaAndSubwayFilterView();
		PriceChooseView priceFilterView = FilterDataCreator.getInstance().createSecondHandPriceFilterView();
		CommonListView houseTypeFilterView = FilterDataCreator.getInstance().createRoomCountFilterView(1);
		MoreItemsFilterView moreFilterView = FilterDataCreator.getInstance().createSecondHandMoreFilterView();

		filterViews.add(areaFilterView);
		filterViews.add(priceFilterView);
		filterViews.add(houseTypeFilterView);
		filterViews.add(moreFilterView);
		return filterViews;
	}

	// 地铁列表筛选Tab
	private List<View> buildSubwayViews() {
		// The subway list has no area tab; price comes first, then the subway line list.
		List<View> filterViews = new ArrayList<>();
		PriceChooseView priceFilterView = FilterDataCreator.getInstance().createSecondHandPriceFilterView();
		CommonListView subwayFilterView = FilterDataCreator.getInstance().createSubwayFilterView();
		CommonListView houseTypeFilterView = FilterDataCreator.getInstance().createRoomCountFilterView(1);
		MoreItemsFilterView moreFilterView = FilterDataCreator.getInstance().createSecondHandMoreFilterView();

		filterViews.add(priceFilterView);
		filterViews.add(subwayFilterView);
		filterViews.add(houseTypeFilterView);
		filterViews.add(moreFilterView);
		return filterViews;
	}

	// 小区内二手房列表筛选Tab
	private List<View> buildCommunityViews() {
		// The community list has no area or subway tab, only price, room count and more.
		List<View> filterViews = new ArrayList<>();
		PriceChooseView priceFilterView = FilterDataCreator.getInstance().createSecondHandPriceFilterView();
		CommonListView houseTypeFilterView = FilterDataCreator.getInstance().createRoomCountFilterView(1);
		MoreItemsFilterView moreFilterView = FilterDataCreator.getInstance().createSecondHandMoreFilterView();

		filterViews.add(priceFilterView);
		filterViews.add(houseTypeFilterView);
		filterViews.add(moreFilterView);
		return filterViews;
	}

	private void refreshFilterVisibility() {
		// The subscribe label prefers the search keyword and falls back to the community name.
		String title = null;
		if (!TextUtils.isEmpty(queryKeyWord)) {
			title = queryKeyWord;
		} else if (!TextUtils.isEmpty(communityName)) {
			title = communityName;
		}
		boolean shouldHide = false;
		// Since && binds tighter than ||, the default list hides the button when there is a
		// keyword, a community id, or any filter besides a lone "isDiTieFang". For example,
		// {isDiTieFang} alone keeps it visible, while {isDiTieFang, km} hides it. The other list
		// types always show it.
		if (listType == TYPE_DEFAULT &&
				(!TextUtils.isEmpty(queryKeyWord) ||
						!TextUtils.isEmpty(communityId) ||
						!filterParams.isEmpty() && !(1 == filterParams.size() && filterParams.containsKey("isDiTieFang"))
				)) {
			shouldHide = true;
		}
		if (shouldHide) {
			subscribeImage.setVisibility(View.GONE);
		} else {
			subscribeImage.setVisibility(View.VISIBLE);
			// The value under "isDiTieFang" must be a Boolean, or the cast throws.
			isDiTieFang = filterParams.containsKey("isDiTieFang") && (Boolean) filterParams.get("isDiTieFang");
			List<BaseFilterConverterBean> filterList = new ArrayList<>();
			// The dialog lists the checked filter items followed by a keyword entry for the title,
			// when there is one.
			filterList.addAll(filterTabView.getCheckedItems());
			if (!TextUtils.isEmpty(title)) {
				SearchKeywordBean searchKeywordBean = new SearchKeywordBean();
				searchKeywordBean.setShowName(title);
				filterList.add(searchKeywordBean);
			}

			// The guide appears once, because showSubscribeGuide clears this flag.
			if(SecondHandConfig.getFirstSaveSubscribe()){
				showSubscribeGuide();
			}
			// A "km" filter marks the subscription as containing a nearby search.
			subscribeFilterDialog.setContainsNearby(filterParams.containsKey("km"));

			subscribeFilterDialog.setFilterList(filterList);

			// The push estimate is re-fetched on every refresh, so it matches the current filters.
			updateSubscribePushRate();
		}
	}

	/**
	 * Keyword-only variant: the button shows only with a keyword, and isDiTieFang is reset so
	 * saving uses "ershoufang".
	 */
	protected void refreshKeywordSubscribe() {
		// 存在关键字时才显示订阅
		if (TextUtils.isEmpty(queryKeyWord)) {
			subscribeImage.setVisibility(View.GONE);
		} else {
			subscribeImage.setVisibility(View.VISIBLE);
			isDiTieFang = false;
			SearchKeywordBean searchKeywordBean = new SearchKeywordBean();
			searchKeywordBean.setShowName( queryKeyWord );
			List<BaseFilterConverterBean> filterList = new ArrayList<>();
			filterList.add( searchKeywordBean );

			if(SecondHandConfig.getFirstSaveSubscribe()){
				showSubscribeGuide();
			}
			subscribeFilterDialog.setContainsNearby(false);

			subscribeFilterDialog.setFilterList(filterList);

			updateSubscribePushRate();
		}
	}

	@Override
	protected void onSubscribeClick() {

		// Guests get a prompt instead; "去登录" starts login with request code 300024, which
		// saveAndSubscribeFilterAfterLogin matches to reopen the dialog.
		if(LoginManager.getInstance().isLoggedIn()){
			subscribeFilterDialog.show();
		}else {
			new AlertDialog(this)
					.builder()
					.setTitle("订阅搜索条件")
					.setMsg("登录之后才可以订阅搜索条件哦~")
					.setNegativeButton("取消", new View.OnClickListener() {
						@Override
						@Instrumented
						public void onClick(View v) {
							// Forwards the click to the GrowingIO agent for tracking; cancel does
							// nothing else.
							VdsAgent.onClick(this, v);
						}
					})
					.setPositiveButton("去登录", new View.OnClickListener() {
						@Override
						@Instrumented
						public void onClick(View v) {
							VdsAgent.onClick(this, v);
							LoginManager.getInstance().login(SecondHandListActivity.this, 300024);
						}
					}).show();
		}
	}

// ----------------------------------------------------- 排序按钮的配置  ------------------------------------------
	@Override
	@NonNull
	public List<SorlCode> getSortCodes() {
		// Sort options come from the shared FilterConfig solr data and are declared non-null to
		// callers.
		return FilterConfig.getInstance().getSolrCodeInfo().sort;
	}

	@Override
	public String getSearchParam() {
		return "ershoufang";
	}

	@Override
	public void onItemClick(View v, int position) {
		// Click handling is delegated to the adapter, which maps the position back to the right
		// row type.
		adapter4.onItemClick(v, position);
	}

	protected boolean enableMapSearch() {
		return isDefaultType();
	}

	/**
	 * Shows or hides the line under the last row of the list.
	 */
	public void setBottomLineVisible(final boolean visible) {
		RecyclerView list = recyclerView.getRecyclerView();
		// The decoration is created and added only once; later calls just flip bottomLineVisible
		// and redraw.
		if (bottomLine == null) {
			bottomLine = new RecyclerView.ItemDecoration() {
				private final Paint paint = new Paint();

				@Override
				public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
					// Draws nothing when hidden or when no child views are attached.
					if (!bottomLineVisible || parent.getChildCount() == 0) {
						return;
					}
					View last = parent.getChildAt(parent.getChildCount() - 1);
					paint.setColor(Color.LTGRAY);
					// Draws a 1px light grey band across the padded width at the bottom edge of
					// the last attached child, e.g. bottom 800 gives rows 799 to 800.
					c.drawRect(parent.getPaddingLeft(), last.getBottom() - 1, parent.getWidth() - parent.getPaddingRight(), last.getBottom(), paint);
				}
			};
			list.addItemDecoration(bottomLine);
		}
		bottomLineVisible = visible;
		// Invalidating forces onDrawOver to run again with the new flag.
		list.invalidate();
	}

	private RecyclerView.ItemDecoration bottomLine;
	private boolean bottomLineVisible;

	public boolean isDefaultType(){
		return listType == TYPE_DEFAULT;
	}


	@Override
	protected void onResume() {
		// Rebinding on return lets rows re-check browse history, so houses opened from here show
		// the visited title style.
		adapter4.notifyDataSetChanged();
		super.onResume();
	}

// ------------------------------------- 订阅  -------------------------------------
	/**
	 * 登录成功回调
	 * @param loginEvent	登录事件
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void saveAndSubscribeFilterAfterLogin(LoginEvent loginEvent){
		// Only the login started from onSubscribeClick carries 300024; other login events do not
		// reopen the dialog.
		if(300024 == loginEvent.getCode()){
			subscribeFilterDialog.show();
		}
	}



	// 订阅弹窗事件
	@Override
	public void onSaveOnly() {
		submitSubscribeFilter(0);
	}

	@Override
	public void onSaveAndSubscribe() {
		submitSubscribeFilter(1);
	}

	private void submitSubscribeFilter(final int type){

		// The subscription path is built from the same state used for the list: subway flag,
		// filters, community id and keyword.
		String sorlCode = SorlCodeUtils.buildFilterPath(isDiTieFang, filterParams, communityId, queryKeyWord);

		String sourceType = isDiTieFang ? "ditiefang" : "ershoufang";
		String subscribeJson = null;
		// If building the distance JSON fails, subscribeJson stays null and the record is still
		// sent without it.
		try {
			subscribeJson = SorlCodeUtils.buildDistanceFilterJson(filterParams);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		LJApi.getInstance().saveSearchRecord(subscribeJson, sorlCode, type, sourceType, new IHttpResult<MyBaseResponseBean>() {
			@Override
			public void onSuccess(MyBaseResponseBean result) {
				// Type 0 only confirms the save; type 1 also asks for push permission, since a
				// subscription delivers notifications.
				if(type== 0 ){
					LToast.show("保存成功，我在个人中心等你");
				}else if(type == 1){
					PushNotificationConfig.showAllowPushDialog(SecondHandListActivity.this);
					LToast.show("订阅成功，您将定期收到新上房源通知");
				}
			}

			@Override
			public void onFailed(HttpCode errCode) {
				if(type == 0){
					LToast.show("保存失败，请检查网络");
				}else if(type ==1){
					LToast.show("订阅失败，请检查网络");
				}
			}
		});
	}

	/*更新新上房源预计信息*/
	private void updateSubscribePushRate() {
		// Asks the server how many new listings per day the current filters would yield; on
		// failure, a placeholder with "--" is shown instead.
		LJApi.getInstance().calculatePushRate(filterParams, queryKeyWord, communityId, new IHttpResult<CalculatePushRateResponse>() {
			@Override
			public void onSuccess(CalculatePushRateResponse result) {
				subscribeFilterDialog.setEstimateText(result.getResult());
			}

			@Override
			public void onFailed(HttpCode errCode) {
				subscribeFilterDialog.setEstimateText("预计平均每天新上房源--套");
			}
		});
	}

	private void showSubscribeGuide(){

		// The flag is cleared before layout, so the guide is never queued twice even if refreshes
		// repeat.
		SecondHandConfig.setFirstSaveSubscribe(false);
		// The guide waits for a global layout pass so subscribeImage has its final size and screen
		// position; the listener removes itself after the first pass.
		subscribeImage.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {

						// Converts the button to a screen rectangle for the guide to highlight,
						// e.g. location (600, 100) and size 80x60 give left 600, top 100, right
						// 680 and bottom 160.
						int[] location = new int[2];
						subscribeImage.getLocationOnScreen(location);
						float x = subscribeImage.getWidth();
						float y = subscribeImage.getHeight();
						float left = location[0];
						float top = location[1];
						float right = location[0] + x;
						float bottom = y + location[1];

						View contentView = getWindow().getDecorView().getRootView();

						SubscribeGuideView subscribeGuideView = new SubscribeGuideView(SecondHandListActivity.this, left, top, right, bottom);

						final PopupWindow popupWindow = new PopupWindow(subscribeGuideView,
								ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

						// Disabling clipping lets the full-screen popup sit at screen origin, so
						// its coordinates line up with getLocationOnScreen.
						popupWindow.setClippingEnabled(false);

						if(!(popupWindow instanceof PopupWindow)){
							popupWindow.showAtLocation(contentView, Gravity.TOP|Gravity.START, 0,0);
						}else {
							VdsAgent.showAtLocation(popupWindow,contentView, Gravity.TOP|Gravity.START, 0,0);
						}


						// 按下时关闭引导
						subscribeGuideView.setOnTouchListener(new View.OnTouchListener() {
							@Override
							public boolean onTouch(View view, MotionEvent motionEvent) {
								// Any press dismisses the guide; returning false leaves the touch
								// unconsumed.
								if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
									popupWindow.dismiss();
								}
								return false;
							}
						});

						// removeOnGlobalLayoutListener exists only from API 16; older devices use
						// the deprecated removeGlobalOnLayoutListener.
						if (Build.VERSION.SDK_INT < 16) {
							subscribeImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
						} else {
							subscribeImage.getViewTreeObserver().removeOnGlobalLayoutListener
									(this);
						}
					}
				});
	}
}
