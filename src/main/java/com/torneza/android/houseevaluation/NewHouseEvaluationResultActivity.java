/*
 * Shows a house valuation result. start packs the caller's request fields into an Intent.
 * initIntentData restores them, and onCreate asks HouseEvaluationPresenter for either the
 * traditional or the other valuation, whose answer arrives in showResult or showLoadFailed. A
 * result becomes a stack of cards, and the header, agent and bottom cards are kept so subscription
 * outcomes can be pushed back to them. Subscribe taps go through onSubscribeAssetClick, which
 * opens an existing asset, sends the user to log in and retries on return, or asks
 * SubscribeAssetPresenter to subscribe.
 */
package com.torneza.android.houseevaluation;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.account.UserLoginActivity;
import com.torneza.android.asset.activity.AssetHomeDetailActivity;
import com.torneza.android.asset.contract.SubscribeAssetContract;
import com.torneza.android.asset.model.AssetListChangedEvent;
import com.torneza.android.asset.model.SubscribeResponse;
import com.torneza.android.asset.presenter.SubscribeAssetPresenter;
import com.torneza.android.common.data.initdata.ConstHelper;
import com.torneza.android.houseevaluation.bean.EvalHouseResultBean;
import com.torneza.android.houseevaluation.bean.RequestInfoMap;
import com.torneza.android.houseevaluation.card.EvaluationResultAgentCard;
import com.torneza.android.houseevaluation.card.EvaluationResultBottomCard;
import com.torneza.android.houseevaluation.card.EvaluationResultHeaderCard;
import com.torneza.android.houseevaluation.card.EvaluationResultSellHouseCard;
import com.torneza.android.houseevaluation.card.EvaluationResultSoldHouseCard;
import com.torneza.android.houseevaluation.contract.HouseEvaluationContract;
import com.torneza.android.houseevaluation.contract.HouseEvaluationContract$View;
import com.torneza.android.houseevaluation.presenter.HouseEvaluationPresenter;
import com.torneza.android.houseevaluation.presenter.SubcribeAssetClickListener;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.sp.LjSpHelper;
import com.torneza.middlewarelibrary.util.BootTimeUtil;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.StatusBarUtil;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.DialogUtil;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.util.ToastUtil;
import com.torneza.view.MyScrollView;
import com.cydetec.sdk.analytics.annotations.PageId;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @className：NewHouseEvaluationResultActivity
 * @description：房屋估价结果页
 */
@PageId("yezhu/gujia/result")
public class NewHouseEvaluationResultActivity extends BaseActivity implements SubscribeAssetContract.View
		, HouseEvaluationContract$View, SubcribeAssetClickListener {

	/**
	 * These bound fields stay null until ButterKnife.bind runs in onCreate.
	 */
	@Bind(R.id.title_bar)
	MyTitleBar mTitleBar;
	@Bind(R.id.scroll_view)
	MyScrollView mScrollView;
	@Bind(R.id.ll_container)
	LinearLayout mContainer;
	@Bind(R.id.ll_bottom_container)
	LinearLayout mBottomContainer;
	@Bind(R.id.ll_no_data_view)
	LinearLayout mLytNoData;

	/**
	 * Key for the evaluation mode, used by start when writing the bundle and by initIntentData
	 * when reading it, so both sides must use the same string.
	 */
	private static final String traditionalEvalKey = "is_traditional_eval";
	/**
	 * Request field names that buildSubscribeParams looks for and copies under the subscription's
	 * own parameter names.
	 */
	private static final String roomCountKey = "room_count";
	private static final String hallCountKey = "hall_count";
	private static final String toiletCountKey = "toilet_count";
	private static final String areaKey = "area";

	/**
	 * Set from the bundle in initIntentData. loadEvaluation skips its request and
	 * buildSubscribeParams returns null while it is null or its map is empty.
	 */
	private RequestInfoMap requestInfo;
	/**
	 * Null until a result is rendered. handleSubscribe returns early while it is null, so no
	 * subscribe request can start before the cards exist.
	 */
	private EvalHouseResultBean resultBean;

	/**
	 * Chooses between the traditional and the other valuation request, and later between
	 * subscribeAssetMap and subscribeHdiAsset.
	 */
	private boolean isTraditionalEval = false;
	private SubscribeAssetContract.Presenter subscribePresenter;
	private HouseEvaluationPresenter evaluationPresenter;

	/**
	 * Nothing is started when statusMap has no entries. The map is wrapped in RequestInfoMap so it
	 * can travel as a Serializable under "data".
	 */
	public static void start(Context context, Map<String, String> statusMap, boolean isTraditionalEval) {

		if (CollectionUtils.isNotEmpty(statusMap)) {
			RequestInfoMap requestInfoMap = new RequestInfoMap();
			requestInfoMap.setMap(statusMap);
			Bundle bundle = new Bundle();
			bundle.putSerializable("data", requestInfoMap);
			bundle.putBoolean(traditionalEvalKey, isTraditionalEval);
			Intent intent = new Intent(context, NewHouseEvaluationResultActivity.class);
			intent.putExtras(bundle);
			context.startActivity(intent);
		}
	}

	@Override
	protected void initIntentData(Bundle savedInstanceState) {
		super.initIntentData(savedInstanceState);
		// A null bundle leaves requestInfo null and the mode false, so loadEvaluation then sends
		// no request.
		if (null != savedInstanceState) {
			requestInfo = (RequestInfoMap) savedInstanceState.getSerializable("data");
			isTraditionalEval = savedInstanceState.getBoolean(traditionalEvalKey);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Assigned ahead of super.onCreate so the value is already in place while the base class's
		// onCreate runs.
		isHasContainer = false;
		BootTimeUtil.logStart(NewHouseEvaluationResultActivity.class.getSimpleName());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_evaluation_result);
		// Binding must come before initTitleBar and any rendering, since both use the bound views.
		ButterKnife.bind(this);
		initTitleBar();
		loadEvaluation();
		subscribePresenter = new SubscribeAssetPresenter(this);
		// A stored value of 0 lets checkFirstIntoEval show the disclaimer, and that method writes
		// 1 afterwards.
		checkFirstIntoEval(LjSpHelper.getInstance().getInt("module_eval_v2", "first_into_eval"));
	}

	@Override
	protected void onDestroy() {
		// The progress dialog is dismissed and cleared before the base teardown. hideLoading
		// checks for null, so a late callback does not touch it.
		if (null != mProgressBar) {
			mProgressBar.dismiss();
			mProgressBar = null;
		}
		super.onDestroy();
	}

	private void loadEvaluation() {
		// Without request fields no presenter is created, and the screen keeps its initial layout.
		if (null != requestInfo && !CollectionUtils.isEmpty(requestInfo.getMap())) {
			evaluationPresenter = new HouseEvaluationPresenter(this);
			if (isTraditionalEval) {
				evaluationPresenter.requestTraditionalEvaluation(requestInfo.getMap());
			} else {
				evaluationPresenter.requestEvaluation(requestInfo.getMap());
			}
		}

	}

	/**
	 * Kept as SubscribeAssetContract.View so onSubscribeSuccess and onSubscribeError can forward
	 * outcomes to them. agentCard stays null when the result had no agent. The sold and for-sale
	 * cards are not kept because they take no subscription updates.
	 */
	private SubscribeAssetContract.View headerCard;
	private SubscribeAssetContract.View agentCard;
	private SubscribeAssetContract.View bottomCard;

	/**
	 * 绘制 估价结果页 内容
	 */
	private void renderResult(EvalHouseResultBean resultBean) {
		// A null result leaves the screen and the stored resultBean unchanged.
		if (resultBean == null)
			return;

		this.resultBean = resultBean;
		//1. 添加scrollView监听
		mScrollView.setOnScrollListener(scrollListener);
		//3. 添加结果页 内容
		//3.1 头部卡片
		EvaluationResultHeaderCard cardHeader = new EvaluationResultHeaderCard(this, mContainer);
		// The header card gets the progress dialog and this activity, which implements the
		// subscribe click listener, so its action leads to onSubscribeAssetClick.
		cardHeader.setData(resultBean, mProgressBar, this);
		headerCard = cardHeader;
		mContainer.addView(cardHeader.getRootView());
		//3.2 经纪人卡片
		if (resultBean.getAgent() != null) {
			EvaluationResultAgentCard cardAgent = new EvaluationResultAgentCard(this, mContainer);
			cardAgent.bindAgent(resultBean.getAgent(), resultBean.getIsSubscribe(), resultBean.getAssetId());
			agentCard = cardAgent;
			mContainer.addView(cardAgent.getRootView());
		}
		//3.3 成交房源
		if (this.resultBean.getSoldHouses() != null) {
			// Sold and for-sale cards are added only when their lists are non-null; an empty list
			// still gets a card.
			EvaluationResultSoldHouseCard cardSoldHouse = new EvaluationResultSoldHouseCard(this, mContainer);
			cardSoldHouse.bindData(resultBean.getCityId(),resultBean.getCommunityId() ,resultBean.getSoldHouses());
			mContainer.addView(cardSoldHouse.getRootView());
		}
		//3.4 在售房源
		if (resultBean.getSellHouses() != null) {
			EvaluationResultSellHouseCard cardSellHouse = new EvaluationResultSellHouseCard(this, mContainer);
			cardSellHouse.bindData(resultBean.getCityId(), resultBean.getCommunityId(),resultBean.getCommunityName(),resultBean.getSellHouses());
			mContainer.addView(cardSellHouse.getRootView());
		}
		//底部 订阅 卡片
		mBottomContainer.setVisibility(View.VISIBLE);
		// The bottom container becomes visible only here, after a successful result. Its card also
		// receives this activity as its click listener.
		EvaluationResultBottomCard cardBottom = new EvaluationResultBottomCard(this, mBottomContainer);
		cardBottom.setData(resultBean.getAsset(), resultBean.getCommunityId(), resultBean.getCommunityName(), resultBean.getRoomCount(), this);
		bottomCard = cardBottom;
		mBottomContainer.addView(cardBottom.getRootView());
	}

	/**
	 * 初始化 titleBar
	 */
	private void initTitleBar() {
		mTitleBar.setFitStatusBar(true);
		mTitleBar.setLeftImageResource(R.drawable.bg_title_bar_shadow);
		mTitleBar.setBackgroundColor(Color.TRANSPARENT);
		mTitleBar.setDividerVisible(false);
		mTitleBar.setTitle(2131297178);
		mTitleBar.setTitleTextColor(UIUtils.getColor(R.color.white));
	}

	// 标题栏渐变对应的滚动距离
	private final static int scrollRange = 440;
	/**
	 * Turns the scroll offset into a fraction of scrollRange. For example, currentY 220 gives 0.5
	 * and 660 gives 1.5. Stop and touch events are ignored.
	 */
	private MyScrollView.OnScrollListener scrollListener = new MyScrollView.OnScrollListener() {
		@Override
		public void onScrollStop(int currentY) {
		}

		@Override
		public void onScroll(int currentY) {
			float percent = currentY / (float) scrollRange;
			applyScrollAlpha(percent);
		}

		@Override
		public void onTouch(MotionEvent event) {
		}
	};

	/**
	 * Below 0 nothing changes. From 0 to 0.5 the bar keeps white content while its alpha falls
	 * from 255 to 0; for example, 0.25 gives (1 - 0.5) * 255 = 127. From 0.5 to 1 it switches to
	 * dark content with a divider, and the alpha rises again, so 0.75 also gives 127. Above 1 it
	 * takes a fixed resource colour and a light status bar.
	 */
	private void applyScrollAlpha(float percent) {
		if (mTitleBar != null) {
			//白
			if (percent >= 0 && percent <= 1) {
				if (percent <= 0.5) {
					mTitleBar.setLeftImageResource(R.drawable.back_white);
					int iPercent = (int) ((1 - percent * 2) * 255);
					mTitleBar.setAlpha(iPercent);
					mTitleBar.setTitleTextColor(UIUtils.getColor(R.color.white));
					mTitleBar.setDividerVisible(false);
				} else {
					mTitleBar.setLeftImageResource(R.drawable.nav_back);
					mTitleBar.setTitleTextColor(UIUtils.getColor(R.color.black));
					mTitleBar.setAlpha((int) ((percent * 2 - 1) * 255));
					mTitleBar.setDividerVisible(true);
					mTitleBar.setDividerColor(Color.argb((int) (255 * percent), 229, 229, 229));
				}
				// In both halves of the range the background alpha follows the fraction directly:
				// 0.25 gives 63 and 0.75 gives 191, matching the divider alpha.
				mTitleBar.setBackgroundColor(Color.argb((int) (255 * percent), 249, 249, 249));
				StatusBarUtil.clearStatusBarTint(this);
				StatusBarUtil.clearStatusBarTint(this);
			} else if (percent > 1) {
				mTitleBar.setTitleTextColor(UIUtils.getColor(R.color.black));
				mTitleBar.setLeftImageResource(R.drawable.nav_back);
				mTitleBar.setBackgroundColor(getResources().getColor(2131624061));
				mTitleBar.setDividerVisible(true);
				StatusBarUtil.setLightStatusBar(this);
			}
		}
	}

	/**
	 * Success restores the transparent bar with white content that the scroll fade starts from.
	 * Failure shows the no-data view under an opaque bar with dark content, since there is nothing
	 * to scroll.
	 */
	private void updateTitleBarState(boolean isLoadSuccess) {
		if (isLoadSuccess) {
			mLytNoData.setVisibility(View.GONE);
			mTitleBar.setTitleTextColor(UIUtils.getColor(R.color.white));
			mTitleBar.setLeftImageResource(R.drawable.bg_title_bar_shadow);
			mTitleBar.setBackgroundColor(Color.TRANSPARENT);
		} else {
			mLytNoData.setVisibility(View.VISIBLE);
			mTitleBar.setTitleTextColor(UIUtils.getColor(R.color.black));
			mTitleBar.setBackgroundColor(getResources().getColor(2131624061));
			mTitleBar.setLeftImageResource(R.drawable.nav_back);
		}
	}

	/********************** 估价结果的接口方法 ***********************/
	@Override
	public void showLoading() {
		mProgressBar.show();
	}

	@Override
	public void hideLoading() {
		if (null != mProgressBar)
			mProgressBar.dismiss();
	}

	@Override
	public void showResult(EvalHouseResultBean resultBean) {
		// The title bar is reset to its success state before the cards are added.
		updateTitleBarState(true);
		renderResult(resultBean);
	}

	@Override
	public void showLoadFailed() {
		//估价加载失败
		updateTitleBarState(false);
	}

	/********************** 订阅房源的接口方法 *******************/
	@Override
	public void onSubscribeSuccess(SubscribeResponse resp) {
		mProgressBar.dismiss();
		// Posted on both success and error, so listeners for asset list changes are told in either
		// case.
		EventBus.getDefault().post(new AssetListChangedEvent());
		//更新按钮状态
		bottomCard.onSubscribeSuccess(resp);
		//更新顶部标签状态
		headerCard.onSubscribeSuccess(resp);
		//更新 经纪人卡片
		if (agentCard != null) {
			agentCard.onSubscribeSuccess(resp);
		}
		//更新resultBean, 以便后续对已订阅房源处理
		resultBean.setIsSubscribe(1);
		resultBean.setAssetId(resp.getAsset_id());
		//显示订阅成功弹框
		showSubscribeDialog(resp.getAsset_id());
	}

	@Override
	public void onSubscribeError(int errCode) {
		mProgressBar.dismiss();
		EventBus.getDefault().post(new AssetListChangedEvent());
		headerCard.onSubscribeError(errCode);
		bottomCard.onSubscribeError(errCode);
		ToastUtil.showErrorCode(errCode);
	}

	private void checkFirstIntoEval(int oldValue) {
		// The disclaimer shows only when the flag is 0 and ConstHelper supplies text. If the text
		// is empty, the flag stays 0, so the dialog can still appear on a later visit.
		if (oldValue == 0 && !TextUtils.isEmpty(ConstHelper.getInstance().getGujiaMianzeState())) {
			DialogUtil.createDialog(this, null,
					ConstHelper.getInstance().getGujiaMianzeState(),
					UIUtils.getString(R.string.know), null).show();
			LjSpHelper.getInstance().putInt("module_eval_v2", "first_into_eval", 1);
		}
	}

	// 显示订阅成功的弹窗
	private void showSubscribeDialog(final String assetId) {
		// The first button only closes the dialog. The second closes it and opens the subscribed
		// asset by the id from the response.
		DialogUtil.createDialog(this, null,
				UIUtils.getString(R.string.subscribe_house_success),
				UIUtils.getString(R.string.know),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						dialogInterface.dismiss();
					}
				},
				UIUtils.getString(R.string.check),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						dialogInterface.dismiss();
						AssetHomeDetailActivity.launch(NewHouseEvaluationResultActivity.this, assetId);
					}
				}).show();
	}

	//构造 订阅数据的参数
	private Map<String, String> buildSubscribeParams() {
		// Returns null without request data. Otherwise it adds subscribe_source 1 and copies each
		// present request field under its subscription name, keeping the original key. For
		// example, {room_count=3, area=89} gains subscribe_source=1, frame_bedroom_num=3 and
		// build_size=89. The entries are put into the map returned by requestInfo.getMap().
		if (requestInfo != null && CollectionUtils.isNotEmpty(requestInfo.getMap())) {
			Map<String, String> params = requestInfo.getMap();
			params.put("subscribe_source", "1");
			if (params.containsKey(roomCountKey)) {
				params.put("frame_bedroom_num", params.get(roomCountKey));
			}
			if (params.containsKey(hallCountKey)) {
				params.put("frame_hall_num", params.get(hallCountKey));
			}
			if (params.containsKey(toiletCountKey)) {
				params.put("frame_bathroom_num", params.get(toiletCountKey));
			}
			if (params.containsKey(areaKey)) {
				params.put("build_size", params.get(areaKey));
			}
			return params;
		}
		return null;
	}

	@Override
	public void onSubscribeAssetClick() {

		// An already subscribed result with an asset id opens that asset. Any other state goes to
		// handleSubscribe, which itself returns when there is no result.
		if (resultBean != null && 1 == resultBean.getIsSubscribe() && !TextUtils.isEmpty(resultBean.getAssetId())) {
			AssetHomeDetailActivity.launch(this, resultBean.getAssetId());
		} else {
			handleSubscribe();
		}
	}

	private void handleSubscribe() {
		if (resultBean == null)
			return;

		// Without a login the user is sent to UserLoginActivity for a result, and onActivityResult
		// calls this method again on a matching return. A logged-in user whose asset has status 1
		// and an asset id is sent to that asset instead.
		if (!MyApplication.getInstance().isLogin()) {
			Bundle bundle = new Bundle();
			bundle.putInt("requestCode", requestCodeLogin);
			goToOthersForResult(UserLoginActivity.class, bundle, requestCodeLogin);
		} else if (resultBean.getAsset() != null && 1 == resultBean.getAsset().getStatus() && !TextUtils.isEmpty(resultBean.getAssetId())) {
			//处理订阅
			AssetHomeDetailActivity.launch(this, resultBean.getAssetId());
		} else {
			//已登录,且房源没有订阅. 传统估价和hdi估价区分
			Map<String, String> params = buildSubscribeParams();
			// Covers both a null map and an empty one, so neither a request nor the progress
			// dialog starts without parameters.
			if (params == null || !CollectionUtils.isNotEmpty(params)) {
				return;
			}

			mProgressBar.show();
			// The evaluation mode picks the subscription call, matching the kind of valuation that
			// produced the result.
			if (isTraditionalEval) {
				subscribePresenter.subscribeAssetMap(params);
			} else {
				subscribePresenter.subscribeHdiAsset(params);
			}
		}
	}

	/**
	 * Used both as the request code and as the expected result code.
	 */
	private static final int requestCodeLogin = 101;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both codes must equal requestCodeLogin. Any other result, such as a cancelled login,
		// leaves the subscription untouched.
		if (requestCode == requestCodeLogin && requestCodeLogin == resultCode) {
			handleSubscribe();
		}
	}
}
