/*
 * Shows the user's integral cards in a list with three tabs: all, active and inactive. Each resume
 * fetches the cards from the network, and the callback stores them in cards and forces selectTab
 * to rebuild the adapter's list for the current tab, which starts as active. Tab clicks call
 * selectTab without forcing, so only a real change of tab refilters the stored cards and recolors
 * the tab labels. Tapping a card or the mall button opens the web view activity with a url extra.
 */
package com.torneza.android.integralmall;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.adapter.IntegralCardListAdapter;
import com.torneza.android.R;
import com.torneza.android.common.data.initdata.ConstHelper;
import com.torneza.android.webview.activity.JsBridgeWebViewActivity;
import com.torneza.base.BaseListActivity;
import com.torneza.bean.IntegralCardBean;
import com.torneza.bean.IntegralCardBeanList;
import com.torneza.bean.IntegralCardBeanListResult;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.CommonEmptyPanelHelper;
import com.torneza.net.Service.NetApiService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class MyIntegralCardListActivity extends BaseListActivity<IntegralCardBean, IntegralCardBeanListResult> {

	/**
	 * Tab ids compared against currentTab; only TAB_ALL skips filtering, while the other two split
	 * the cards on whether status equals 1.
	 */
	public static final int TAB_INACTIVE = 2;
	public static final int TAB_ACTIVE = 1;
	public static final int TAB_ALL = 0;
	private LinearLayout allTabLayout;
	private TextView tabAllText;
	private LinearLayout activeTabLayout;
	private TextView tabActiveText;
	private LinearLayout inactiveTabLayout;
	private TextView tabInactiveText;
	private LinearLayout contentLayout;
	public int currentTab = TAB_ACTIVE;
	/**
	 * Full card list from the last non-empty response; it starts empty, so a selectTab before any
	 * load shows no rows.
	 */
	private List<IntegralCardBean> cards = new ArrayList<>();
	private List<IntegralCardBean> filteredCards;

	@Override
	protected void initContentView() {
		setContentView(R.layout.activity_my_integral_card_list);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		findViewByIdExt(R.id.ll_all_tab).setOnClickListener(this);
		findViewByIdExt(R.id.ll_active_tab).setOnClickListener(this);
		findViewByIdExt(R.id.ll_inactive_tab).setOnClickListener(this);
		findViewByIdExt(R.id.topbar_back).setOnClickListener(this);
		findViewById(R.id.btn_go_to_mall).setOnClickListener(this);
		tabAllText = findViewByIdExt(R.id.tv_all_tab);
		tabActiveText = findViewByIdExt(R.id.tv_active_tab);
		tabInactiveText = findViewByIdExt(R.id.tv_inactive_tab);
		contentLayout = findViewByIdExt(R.id.ll_content);
	}

	@Override
	protected String getUICode() {
		return "marketing/mytickts";
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.topbar_back:
				finish();
				break;
			case R.id.ll_all_tab:
				selectTab(TAB_ALL, false);
				break;
			case R.id.ll_active_tab:
				selectTab(TAB_ACTIVE, false);
				break;
			case R.id.ll_inactive_tab:
				selectTab(TAB_INACTIVE, false);
				break;
			case R.id.btn_go_to_mall:
				Bundle b = new Bundle();
				b.putString("url", ConstHelper.getInstance().getMallIndexUrl());
				goToOthers(JsBridgeWebViewActivity.class, b);
				break;
			default:
				break;
		}
	}

	/**
	 * Refills the adapter data from cards for toTab. With forceUpdateList false, a click on the
	 * tab that is already selected does nothing; onCardsLoaded passes true so fresh data is shown
	 * even though the tab is unchanged.
	 */
	private void selectTab(int toTab, boolean forceUpdateList) {
		if (forceUpdateList || toTab != currentTab) {
			currentTab = toTab;
			if (currentTab == TAB_ALL) {
				getListData().clear();
				addListData(cards);
			} else {
				filteredCards = new ArrayList<>();
				for (IntegralCardBean card : cards) {
					// Cards with statuses 1, 0, 1 give two rows on the active tab, one on the
					// inactive tab and three on the all tab; any status other than 1 counts as
					// inactive.
					if (currentTab == TAB_INACTIVE) {
						if (card.status != 1) {
							filteredCards.add(card);
						}
					} else {
						if (card.status == 1) {
							filteredCards.add(card);
						}
					}
				}
				getListData().clear();
				addListData(filteredCards);
			}

			// Highlights the selected tab label in pink and resets the other two to black; this
			// runs only when the list was rebuilt.
			switch (currentTab) {
				case TAB_ALL:
					tabAllText.setTextColor(UIUtils.getColor(R.color.global_color_pink_2));
					tabActiveText.setTextColor(UIUtils.getColor(R.color.global_color_black_10));
					tabInactiveText.setTextColor(UIUtils.getColor(R.color.global_color_black_10));
					break;
				case TAB_ACTIVE:
					tabAllText.setTextColor(UIUtils.getColor(R.color.global_color_black_10));
					tabActiveText.setTextColor(UIUtils.getColor(R.color.global_color_pink_2));
					tabInactiveText.setTextColor(UIUtils.getColor(R.color.global_color_black_10));
					break;
				case TAB_INACTIVE:
					tabAllText.setTextColor(UIUtils.getColor(R.color.global_color_black_10));
					tabActiveText.setTextColor(UIUtils.getColor(R.color.global_color_black_10));
					tabInactiveText.setTextColor(UIUtils.getColor(R.color.global_color_pink_2));
					break;
			}
		}
	}

	@Override
	protected BaseListAdapter<IntegralCardBean> createAdapter() {
		return new IntegralCardListAdapter(MyIntegralCardListActivity.this);
	}

	private void onCardsLoaded(BaseResultDataInfo<IntegralCardBeanList> response) {
		// A null response, null data, or a null or empty list hides the content layout; the
		// current tab is still reapplied below.
		if (response != null && response.data != null && response.data.list != null && response.data.list.size() > 0) {
			this.cards = response.data.list;
			contentLayout.setVisibility(View.VISIBLE);
		} else {
			contentLayout.setVisibility(View.GONE);
		}
		selectTab(currentTab, true);
	}


	@Override
	protected void loadData() {
		// Requests the cards asynchronously; the callback hands the response to onCardsLoaded
		// without checking t, and onCardsLoaded does all the null checks.
		APIService.createService(NetApiService.class).getIntegralCards()
				.enqueue(new LinkCallbackAdapter<BaseResultDataInfo<IntegralCardBeanList>>() {
					@Override
					public void onResponse(BaseResultDataInfo<IntegralCardBeanList> response, Response<?> orgRsp, Throwable t) {
						onCardsLoaded(response);
					}
				});
	}

	@Override
	protected View createEmptyView() {
		return CommonEmptyPanelHelper.createEmptyView(mContext, R.drawable.bg_no_integral_card, R.string.no_integral_cards);
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
	                        long id) {
		// position indexes the adapter data, which holds only the current tab's cards, so the bean
		// is taken from the tab's list rather than from cards.
		IntegralCardBean bean = getListData().get(position);
		Bundle b = new Bundle();
		b.putString("url", bean.url);
		goToOthers(JsBridgeWebViewActivity.class, b);
	}

	@Override
	protected void onResume() {
		// Reloads on every resume, including the first one after onCreate, so coming back from the
		// web view fetches the cards again.
		loadData();
		super.onResume();
	}

}
