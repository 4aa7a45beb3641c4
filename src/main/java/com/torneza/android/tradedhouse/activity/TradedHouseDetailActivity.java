/*
 * Shows the detail page of one traded house, loading it in two sequential requests keyed by the
 * house id from the launch extras. The first response builds the photo header, basic info,
 * location, optional deal info and the bottom guide bar, and then starts the second request. The
 * second response appends same-community listings, deals, market trend, strategy and a subscribe
 * card. Both requests share pendingCall, so onDestroy can cancel whichever is outstanding.
 * Scrolling drives applyScrollAlpha, which fades the title bar and switches the icon style of the
 * chat and cart buttons created from the first response.
 */
package com.torneza.android.tradedhouse.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.asset.card.SubscribeEntryCard;
import com.torneza.android.common.detail.card.PhotoBrowseView;
import com.torneza.android.common.view.DividerHelper;
import com.torneza.android.houseshowing.fragment.HouseCartButtonFragment;
import com.torneza.android.secondhouse.activity.SecondHandHouseDetailActivity;
import com.torneza.android.secondhouse.bean.newbean.SecondHouseDetailSecondPartBean;
import com.torneza.android.secondhouse.view.card.CommunityMarketTrendCard;
import com.torneza.android.secondhouse.view.card.CommunityStrategyView;
import com.torneza.android.secondhouse.view.card.HouseBasicInfoView;
import com.torneza.android.secondhouse.view.card.HouseListWithTabCard;
import com.torneza.android.secondhouse.view.card.HouseNewLocationView;
import com.torneza.android.secondhouse.view.card.SameCommuntyTradeView;
import com.torneza.android.tradedhouse.model.TradedHouseDetailFirstPartBean;
import com.torneza.android.tradedhouse.model.TradedHouseDetailSecondPartBean;
import com.torneza.android.tradedhouse.net.NetApiService;
import com.torneza.android.tradedhouse.view.card.BottomGuideView;
import com.torneza.android.tradedhouse.view.card.DealInfoView;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.base.ChatCapionButtonFragment;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.BootTimeUtil;
import com.torneza.middlewarelibrary.util.StatusBarUtil;
import com.torneza.middlewarelibrary.view.LoadingHelper;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.middlewarelibrary.view.MyTitleBar.FrameLayoutAction;
import com.torneza.view.MyScrollView;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.annotations.PageId;

import retrofit2.Response;

@PageId("tradehistory/detail")
public class TradedHouseDetailActivity extends BaseActivity{

    /**
     * onActivityResult matches this code to continue a subscription once the user returns.
     */
    private static final int SUBSCRIBE_SERVICE_REQ_CODE = 205;
    /**
     * Created in renderFirstPart before the scroll listener is registered, so onPullDown always
     * finds it set.
     */
    PhotoBrowseView photoBrowseView;
    LoadingHelper loadingHelper;
    /**
     * Holds the request enqueued last; loadSecondPart replaces the first-part call, and onDestroy
     * cancels whichever one is stored.
     */
    private HttpCall pendingCall;

    TradedHouseDetailFirstPartBean firstPartData;
    TradedHouseDetailSecondPartBean secondPartData;

    // scroll range of start changing title alpha
    private static final int scrollRange = 440;

    @Bind(R.id.ll_container)
    LinearLayout mLinearContainer;
    @Bind(R.id.scroll_view)
    MyScrollView mScrollView;
    @Bind(R.id.mytitlebar)
    MyTitleBar mTitleBar;
    @Bind(R.id.bottom_bar_shadow)
    View mBottomBarShadow;
    @Bind(R.id.ll_bottom)
    LinearLayout mLlBottom;

    private BottomGuideView bottomGuideView;
    private HouseCartButtonFragment cartButtonFragment;
    private ChatCapionButtonFragment chatButtonFragment;

    private SubscribeEntryCard subscribeCard;

    @Override
    protected void initIntentData(Bundle extra) {
        // The "id" key matches the house code that TradedHosueListActivity.onItemClick sends.
        houseId = extra.getString("id");
    }

    private String houseId;

    private MyScrollView.OnScrollListener scrollListener = new MyScrollView.OnScrollListener() {
        @Override
        public void onScroll(int alpha) {
            // The scroll value becomes a fraction of scrollRange. For example, 220 gives 0.5, and
            // anything past 440 exceeds 1 and turns the bar opaque.
            applyScrollAlpha(alpha / (float) scrollRange);
        }

        @Override
        public void onPullDown(int scrollX) {
            // Negative pulls are clamped to 0, and the photo header shifts by a third of the pull;
            // for example, 90 gives scrollTo(0, -30).
            int actualScrollX = (scrollX <= 0) ? 0 : scrollX;
            photoBrowseView.getRootView().scrollTo(0, -actualScrollX / 3);
        }

        @Override
        public void onTouch(MotionEvent ev) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isHasContainer = false;
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_traded_house_scroll);
        // Binding follows setContentView so that the views exist. initLoadingHelper must run
        // before loadFirstPart, which calls loadingHelper.showLoading.
        ButterKnife.bind(this);

        initTitleBar();
        initLoadingHelper();
        loadFirstPart();
    }

    @Override
    protected int onSetTintColor() {
        return R.color.statusbar_bg_black;
    }

    @Override
    public String getUICode() {
        return "tradehistory/detail";
    }

    private void initTitleBar() {
        mTitleBar.setFitStatusBar(true);
        mTitleBar.setLeftImageResource(R.drawable.basic_ic_back_normal);
        mTitleBar.setBackgroundColor(Color.TRANSPARENT);
        mTitleBar.setDividerVisible(false);
    }

    private void initLoadingHelper() {
        // Tapping the error view repeats the whole first-part request.
        loadingHelper = new LoadingHelper(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadFirstPart();
            }
        }).attach(this, mScrollView);
    }

    /**
     * A reply counts as success only if basic info is present, because renderFirstPart and
     * setupTitleActions read it without further checks. Success starts the second request, so the
     * second part is requested only after a good first part. Any other reply shows the error view,
     * whose retry calls this method again.
     */
    final void loadFirstPart() {
        loadingHelper.showLoading();
        pendingCall = APIService.createService(NetApiService.class).loadTradedHouseFirstPart(houseId);
        pendingCall.enqueue(new LinkCallbackAdapter<BaseResultDataInfo<TradedHouseDetailFirstPartBean>>(){
            @Override
            public void onResponse(BaseResultDataInfo<TradedHouseDetailFirstPartBean> body, Response<?> response, Throwable t) {
                super.onResponse(body, response, t);
                loadingHelper.hideLoading();
                if (body != null && body.data != null && body.data.getBasic_info() != null) {
                    firstPartData = body.data;
                    renderFirstPart( firstPartData);
                    loadSecondPart();
                } else {
                    loadingHelper.showError();
                }
            }
        });
    }

    /**
     * Shows no error view: a missing second part leaves the page as the first part built it. The
     * boot timer is ended only when a second part arrives.
     */
    final void loadSecondPart() {
        pendingCall = APIService.createService(NetApiService.class).loadTradedHouseSecondPart(houseId);
        pendingCall.enqueue(new LinkCallbackAdapter<BaseResultDataInfo<TradedHouseDetailSecondPartBean>>(){
            @Override
            public void onResponse(BaseResultDataInfo<TradedHouseDetailSecondPartBean> body, Response<?> response, Throwable t) {
                super.onResponse(body, response, t);
                if (body != null && body.data != null) {
                    secondPartData = body.data;
                    renderSecondPart(secondPartData);

                    BootTimeUtil.logEnd(SecondHandHouseDetailActivity.class.getSimpleName());
                }
            }
        });
    }


    /**
     * Views are appended to mLinearContainer in call order, which sets their order on screen. The
     * scroll listener is registered only once the photo header exists, because onPullDown scrolls
     * that header.
     */
    private void renderFirstPart(TradedHouseDetailFirstPartBean firstPartBean) {
        if (firstPartBean != null) {
            setupTitleActions(firstPartBean);
            photoBrowseView = new PhotoBrowseView(this, mLinearContainer);
            photoBrowseView.setPictures(firstPartBean.getPicture_list());
            mLinearContainer.addView(photoBrowseView.getRootView());
            mScrollView.setOnScrollListener(scrollListener);

            HouseBasicInfoView houseBasicInfoView = new HouseBasicInfoView(this, mLinearContainer, true);
            houseBasicInfoView.bindData(firstPartBean.getBasic_info(),
                    firstPartBean.getBasic_list(),
                    firstPartBean.getColor_tags(),
                    firstPartBean.getInfo_list(),
                    firstPartBean.getInfo_jump_list(),
                    firstPartBean.getFrame_cell(),
                    true
                    , null);

            HouseNewLocationView locationView = new HouseNewLocationView(this, mLinearContainer);
            locationView.setLocation(firstPartBean.getLocation());
            mLinearContainer.addView(locationView.getRootView());

            // The deal card and its divider are added only when deal info is present.
            if(firstPartBean.getDeal_info() != null){
                DealInfoView dealInfoView = new DealInfoView(this, mLinearContainer);
                dealInfoView.setData(firstPartBean.getBasic_info(),mProgressBar,firstPartBean.getDeal_info());
                mLinearContainer.addView(dealInfoView.getRootView());
                DividerHelper.addDivider(this, mLinearContainer);
            }

            // The bottom bar is filled and made visible only after a successful first part.
            bottomGuideView = new BottomGuideView(this, mLlBottom);
            bottomGuideView.bindData(firstPartBean.getBasic_info(),firstPartBean.getPicture_list(),firstPartBean.getAgent(),mProgressBar);
            mLlBottom.addView(bottomGuideView.getRootView());
            mLlBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends the second-part cards below the first part. The tab card is always added and falls
     * back to setHouseData(null) without a community card. Deals, market trend and strategy each
     * need their own non-null data.
     */
    private void renderSecondPart(TradedHouseDetailSecondPartBean bean) {
        if (bean != null) {
            HouseListWithTabCard mTradedHouseListTabCard;
            SameCommuntyTradeView sameCommuntyTradeView;

            mTradedHouseListTabCard = new HouseListWithTabCard(this, mLinearContainer);
            SecondHouseDetailSecondPartBean.CommunityCardBean communityCard = bean.getCommunity_card();
            if (communityCard != null) {
                mTradedHouseListTabCard.setCommunityInfo(communityCard.getSame_community_house(), communityCard.getName(), communityCard.getMore_desc(), communityCard.getAction_url());
            }else {
                mTradedHouseListTabCard.setHouseData(null);
            }
            mTradedHouseListTabCard.getRootView().setBackgroundColor(Color.WHITE);
            // The divider goes inside the card's root, which is cast to ViewGroup, so that root
            // has to be one.
            DividerHelper.addDivider(this, (ViewGroup) mTradedHouseListTabCard.getRootView());
            mLinearContainer.addView(mTradedHouseListTabCard.getRootView());



            if (bean.getCommunity_card() != null) {
                // Both the deal block and its list must be non-null before the view is built.
                if (bean.getCommunity_card().getSame_community_deal() != null && bean.getCommunity_card().getSame_community_deal().getList() != null) {
                    sameCommuntyTradeView = new SameCommuntyTradeView(this, mLinearContainer);
                    sameCommuntyTradeView.setData(bean.getCommunity_card().getSame_community_deal(), false);
                    mLinearContainer.addView(sameCommuntyTradeView.getRootView());

                }
                if (bean.getCommunity_card().getMarket() != null) {
                    CommunityMarketTrendCard mCommunityPriceTrendCard = new CommunityMarketTrendCard(this,mLinearContainer);
                    mCommunityPriceTrendCard.bindMarketTrend(bean.getCommunity_card().getMarket());
                    mLinearContainer.addView(mCommunityPriceTrendCard.getRootView());
                }

                if (bean.getCommunity_card().getStrategy() != null) {
                    CommunityStrategyView strategyView = new CommunityStrategyView(this, mLinearContainer);
                    strategyView.bindStrategy(bean.getCommunity_card().getStrategy());
                    mLinearContainer.addView(strategyView.getRootView());
                }

            }

            if (bean.getAsset() != null) {
                // Stored in a field so that onActivityResult and onDestroy can reach it; it is
                // configured with subscribe type 2 and this houseId.
                subscribeCard = new SubscribeEntryCard(this);
                subscribeCard.setVisibility(View.VISIBLE);
                subscribeCard.setSubscribeType(2);
                subscribeCard.setHouseId(houseId);
                subscribeCard.setData(bean.getAsset());
                mLinearContainer.addView(subscribeCard);
            }

        }

    }

    private void setupTitleActions(TradedHouseDetailFirstPartBean data) {
        mTitleBar.setRightTextVisible(false);

        // The cart button is added only for cities the config cache reports as visited; the chat
        // button is added in every case.
        if (CityConfigCacheHelper.getInstance().isCityVisited(data.getBasic_info().getCity_id()))
            addCartButton();

        addChatButton();
    }

    private void addChatButton() {
        FrameLayoutAction chatAction = new FrameLayoutAction<>(mContext, getSupportFragmentManager(), ChatCapionButtonFragment.class, null, R.id.container_chat);
        mTitleBar.addAction(chatAction);

        setLeftMargin(chatAction.getContainerView(), 5);
        // Kept because applyScrollAlpha does nothing while chatButtonFragment is null.
        chatButtonFragment = (ChatCapionButtonFragment) chatAction.getFragment();
    }

    private void addCartButton() {
        Bundle args = new Bundle();
        // The cart fragment receives its icon resource under "id".
        args.putInt("id", R.drawable.title_house_compare_selector_black);
        FrameLayoutAction houseCartAction = new FrameLayoutAction<>(mContext, getSupportFragmentManager(), HouseCartButtonFragment.class, args, R.id.container_shop_cart);
        mTitleBar.addAction(houseCartAction);

        setLeftMargin(houseCartAction.getContainerView(), 5);
        cartButtonFragment = (HouseCartButtonFragment) houseCartAction.getFragment();
    }

    private void setLeftMargin(View view, int leftMargin) {
        // Copying the current params keeps width and height. Every margin except the left one is
        // reset to 0, and setMargins takes the value in pixels.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(view.getLayoutParams());
        lp.setMargins(leftMargin, 0, 0, 0);
        view.setLayoutParams(lp);
    }

    /**
     * Updates the title bar and status bar appearance for the given scroll
     * fraction
     * 
     * @param alpha scrolled distance divided by the scroll range
     */
    private void applyScrollAlpha(float alpha) {
        // Does nothing until addChatButton has run, which happens only after the first part loads.
        if (mTitleBar != null && chatButtonFragment != null) {
            // Negative fractions skip both branches and leave the bar unchanged.
            if (alpha >= 0 && alpha <= 1) {
                if (alpha <= 0.5) {// 50% alpha change
                    mTitleBar.setLeftImageResource(R.drawable.global_title_back_selector_trans);// 修改标题栏后退按钮图标
                    chatButtonFragment.setLightStyle(true);// 修改标题栏聊天按钮图标
                    if (cartButtonFragment != null) {
                        cartButtonFragment.updateIcon(true);// 修改购物车按钮图标
                    }
                    // Fades out over the first half with light icons: 0 gives 255, 0.25 gives 127,
                    // and 0.5 gives 0.
                    mTitleBar.setAlpha((int) ((1 - alpha * 2) * 255));
                    mTitleBar.setDividerVisible(false);
                } else {
                    mTitleBar.setLeftImageResource(R.drawable.global_title_back_selector_gray);// 修改标题栏后退按钮图标
                    chatButtonFragment.setLightStyle(false);// 修改标题栏聊天按钮图标
                    if (cartButtonFragment != null) {
                        cartButtonFragment.updateIcon(false);// 修改购物车按钮图标
                    }
                    // Fades back in with dark icons: 0.75 gives 127 and 1 gives 255. The divider
                    // alpha follows the fraction, so 0.75 gives 191.
                    mTitleBar.setAlpha((int) ((alpha * 2 - 1) * 255));
                    mTitleBar.setDividerVisible(true);
                    mTitleBar.setDividerColor(Color.argb((int)(alpha*255), 0xe5, 0xe5, 0xe5));
                }
                // Background alpha grows linearly over the whole range; for example, 0.5 gives
                // 127.
                mTitleBar.setBackgroundColor(Color.argb((int)(alpha*255), 0xf9, 0xf9, 0xf9));
                mTitleBar.setOpaque(false);
                StatusBarUtil.clearStatusBarTint(this);
                StatusBarUtil.setLightStatusBar(this);
            } else if (alpha > 1) {
                mTitleBar.setLeftImageResource(R.drawable.global_title_back_selector_gray);// 修改标题栏后退按钮图标
                chatButtonFragment.setLightStyle(false);// 修改标题栏聊天按钮图标
                if (cartButtonFragment != null) 
                    cartButtonFragment.updateIcon(false);// 修改购物车按钮图标
                
                mTitleBar.setBackgroundColor(getResources().getColor(R.color.gray));
                mTitleBar.setOpaque(true);
                StatusBarUtil.setLightStatusBar(this);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The subscription continues only on this request code, with a logged-in user and a card
        // already built.
        if (requestCode == SUBSCRIBE_SERVICE_REQ_CODE) {
            if (MyApplication.getInstance().isLogin() && subscribeCard != null) {
                subscribeCard.subscribe();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Refreshes the subscribe card and cancels the outstanding request before the base class
        // is destroyed.
        if (subscribeCard != null)subscribeCard.refresh();

        if (pendingCall != null) pendingCall.cancel();


        super.onDestroy();
    }
}
