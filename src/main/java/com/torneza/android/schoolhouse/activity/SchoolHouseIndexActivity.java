/*
 * Shows the school-district index screen: a header sized to the screen width, a search entry and a
 * column of cards filled from one network request. onCreate binds views, sets up the title bar and
 * header, attaches the loading helper, then starts the request. The reply reaches renderIndex
 * through the subscriber in SchoolHouseIndexActivity$2 and access$3600. Once content exists, a
 * scroll listener feeds a ratio into updateTitleAlpha, which fades the transparent title bar into
 * a white one, and onDestroy unsubscribes any pending request.
 */
package com.torneza.android.schoolhouse.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.schoolhouse.model.SchoolIndexBean;
import com.torneza.android.schoolhouse.view.card.SchoolFuncitonView;
import com.torneza.android.schoolhouse.view.card.SchoolHouseSubjectCard;
import com.torneza.android.schoolhouse.view.card.SchoolRankCard;
import com.torneza.android.schoolhouse.view.card.SchoolStratgyCard;
import com.torneza.dialog.TitleDialog;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.util.BootTimeUtil;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.util.ViewUtil;
import com.torneza.middlewarelibrary.view.LoadingHelper;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.net.Service.CommonSubcriber;
import com.torneza.net.Service.NetApiService;
import com.torneza.net.Service.NetApiService$Xuequfang;
import com.torneza.view.MyScrollView;

import java.io.IOException;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 学区房首页
 */
public class SchoolHouseIndexActivity extends BaseActivity {

	@Bind(R.id.rl_homeBg)
	RelativeLayout ivHomeBg;

	@Bind(R.id.linear_container)
	LinearLayout linearContainer;

	@Bind(R.id.myScrollView)
	com.torneza.view.MyScrollView scrollView;

	@Bind(R.id.mTitleBar)
	MyTitleBar mTitleBar;

	private SchoolFuncitonView functionView;

	private SchoolHouseSubjectCard subjectCard;

	private SchoolRankCard rankCard;

	private SchoolStratgyCard strategyCard;

	/**
	 * Handle of the index request, kept so onDestroy can unsubscribe and stop callbacks into a
	 * destroyed activity.
	 */
	Subscription subscription;

	private MyScrollView.OnScrollListener scrollListener = new SchoolHouseIndexActivity$4(this);
	LoadingHelper loadingHelper;

	// 供滚动监听和请求回调调用
	static void access$3300(SchoolHouseIndexActivity activity, float alphaRatio) {
		activity.updateTitleAlpha(alphaRatio);
	}

	static void access$3600(SchoolHouseIndexActivity activity, SchoolIndexBean schoolIndexBean) {
		activity.renderIndex(schoolIndexBean);
	}

	@OnClick(R.id.rl_search)
	public void goToSearch() {
		NewSchoolSearchActivity.start(this, "0");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Timing starts before super.onCreate so the base setup is counted;
		// SchoolHouseIndexActivity$2 ends it when the reply is handled.
		BootTimeUtil.logStart(SchoolHouseIndexActivity.class.getSimpleName());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_school_home);
        // Binding must come before initViews and adjustHeaderHeight, which use the title bar and
        // header fields.
        ButterKnife.bind(this);
		initViews();
		adjustHeaderHeight();
		// The helper must exist before loadData, whose first step calls showLoading on it.
		initLoadingHelper();
		loadData();
        showStatementDialog();
		tintManager.setStatusBarTintColor(Color.TRANSPARENT);
		mTitleBar.setStatusBarMode(1);

	}

	@Override
	public String getUICode() {
		return "school/home";
	}

	@Override
	protected boolean forbidInitTinyManager() {
		return false;
	}

	/**
	 * 展示声明
	 */
    private void showStatementDialog() {
		if (MyApplication.getInstance().sharedPreferencesFactory.shouldShowSchoolStatement()) {
			TitleDialog dialog = new TitleDialog(this);
			// The dialog is shown before its text is set; if the asset cannot be read, the stack
			// trace is printed and the dialog keeps only its title.
			dialog.show();
			dialog.setTitleText("示例网学区内容协议声明");

			try {
				byte[] data = Tools.readBytes(UIUtils.getAssets().open("schoolStatement.txt"));
				dialog.setContentText(new String(data, "utf-8"));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Cleared on every call, including when the dialog was not shown.
		MyApplication.getInstance().sharedPreferencesFactory.setShowSchoolStatement(false);
	}

	private void initLoadingHelper() {
		// The helper is attached to the activity and scrollView; its click listener,
		// SchoolHouseIndexActivity$1, reruns loadData.
		loadingHelper = new LoadingHelper(new SchoolHouseIndexActivity$1(this)).attach(this, scrollView);
	}

	final void loadData() {
		// Each call replaces subscription and reads the city id from the stored city info; the
		// request runs on the io scheduler and the reply is delivered on the main thread, where
		// the subscriber touches views.
		loadingHelper.showLoading();
		subscription = APIService.createService(NetApiService$Xuequfang.class)
				.getSchoolIndexResult(MyApplication.getInstance().sharedPreferencesFactory.getCityInfo().cityId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new SchoolHouseIndexActivity$2(this, createErrorHandler()));
	}

	private void renderIndex(SchoolIndexBean schoolIndexBean) {

		// Attached here rather than in onCreate, so the title bar does not fade while the screen
		// is loading or showing an error.
		scrollView.setOnScrollListener(scrollListener);

		// Each section is added only when its data is present: the channel and strategy lists must
		// also be non-empty, while selective and ranking only need to be non-null.
		if (schoolIndexBean.channel != null && schoolIndexBean.channel.size() > 0) {
			functionView = new SchoolFuncitonView(this);
			functionView.setData(schoolIndexBean.channel);
			linearContainer.addView(functionView);
			// 添加占位
			linearContainer.addView(createSpacerView());
		}

		if (schoolIndexBean.selective != null) {
			subjectCard = new SchoolHouseSubjectCard(this);
			linearContainer.addView(subjectCard);
			subjectCard.setData(schoolIndexBean.selective);
			linearContainer.addView(createSpacerView());
		}

		if (schoolIndexBean.ranking != null) {
			rankCard = new SchoolRankCard(this);
			linearContainer.addView(rankCard);
			linearContainer.addView(createSpacerView());
			rankCard.setData(schoolIndexBean.ranking);
		}

		if (schoolIndexBean.gonglue != null && schoolIndexBean.gonglue.size() != 0) {
			strategyCard = new SchoolStratgyCard(this);
			linearContainer.addView(strategyCard);
			strategyCard.setData(schoolIndexBean.gonglue);
			strategyCard.setMoreUrl(schoolIndexBean.gonglue_url);
		}

	}

	private View createSpacerView() {
		// Blank full-width view, 10dp tall, separating cards in linearContainer; a fresh view is
		// needed for each gap because a view can have only one parent.
		View view = new View(this);
		view.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewUtil.dip2px(this, 10.0F)
		));
		return view;
	}


	/**
	 * 调整顶部图片的高度，保持宽高比1125：480
	 */
	private void adjustHeaderHeight() {
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		// Multiplying before dividing keeps integer precision: a 1080-pixel-wide screen gives 480
		// * 1080 / 1125 = 460 (460.8 truncated).
		final int headerHeight = 480 * displayMetrics.widthPixels / 1125;

		// The cast requires the header's parent to be a LinearLayout; editing the existing params
		// in onCreate takes effect at the first layout pass.
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivHomeBg.getLayoutParams();
		lp.height = headerHeight;
	}

	private void initViews() {
		initTitleBar();
	}

	private void initTitleBar() {
		// The bar starts transparent with no divider; updateTitleAlpha later swaps the back icon,
		// divider and background as the content scrolls.
		mTitleBar.setFitStatusBar(true);
		mTitleBar.setLeftImageResource(R.drawable.ic_back_w);
		mTitleBar.setBackgroundColor(Color.TRANSPARENT);
		mTitleBar.setDividerVisible(false);
	}

	/**
	 * Error handler for the index request; on failure it puts the loading helper into its error
	 * state.
	 */
	public CommonSubcriber.ErrorHandler createErrorHandler() {
		return new SchoolHouseIndexActivity$3(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (subscription != null) {
			// Stops a reply that arrives after destruction from reaching renderIndex.
			subscription.unsubscribe();
		}
	}

	/**
	 * The ratio is scrollY / 440. From 0 to 0.5 the bar's alpha falls from 255 to 0 with the
	 * ic_back_b icon; from 0.5 to 1 it rises back to 255 with ic_back_b_with_bg and a divider
	 * whose alpha is ratio * 255. Throughout this range the background alpha is ratio * 255. For
	 * example, a ratio of 0.75 gives bar alpha 127, and both divider and background alpha 191.
	 */
	private void updateTitleAlpha(float alphaRatio) {
		// 小于正常高度，改变透明度
		if (alphaRatio <= 1) {

			// 不超过 0.5
			if (alphaRatio <= 0.5) {
				mTitleBar.setLeftImageResource(R.drawable.ic_back_b);
				mTitleBar.setAlpha((int) ((1 - alphaRatio * 2) * 255));
				mTitleBar.setDividerVisible(false);
			} else {
				mTitleBar.setLeftImageResource(R.drawable.ic_back_b_with_bg);
				mTitleBar.setAlpha((int) ((2 * alphaRatio - 1) * 255));
				mTitleBar.setDividerVisible(true);
				mTitleBar.setDividerColor(Color.argb((int) (alphaRatio * 255), 229, 229, 229));
 			}

			mTitleBar.setBackgroundColor(Color.argb((int) (alphaRatio * 255), 255, 255, 255));
			// 大于正常高度，设置为纯色
		} else {
			// Past 1 only the background is set, to opaque white; icon, alpha and divider keep the
			// values from the last call at or below 1.
			mTitleBar.setBackgroundColor(Color.WHITE);
		}

	}


}
