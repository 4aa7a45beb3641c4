/*
 * Loads a rental listing's detail page in two requests and appends a card view for each section
 * that has data to a vertical container inside a scroll view. loadData joins the two requests with
 * Observable.concat, so the first part is handled before the second. Second-part cards are added
 * only after the first part, with its basic info, has been stored, because the help card needs
 * that basic info. The first part also adds the photo header, the bottom guide bar and the
 * title-bar chat button, then attaches the scroll listener that fades the title bar in through
 * updateTitleBarAlpha.
 */
package com.torneza.android.rentalhouse.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.R;
import com.torneza.android.common.detail.card.PhotoBrowseView;
import com.torneza.android.common.view.DividerHelper;
import com.torneza.android.rentalhouse.bean.RentHouseDetailFirstPartBean;
import com.torneza.android.rentalhouse.bean.RentHouseDetailSecondPartBean;
import com.torneza.android.rentalhouse.view.CustomerRentalHelpCard;
import com.torneza.android.rentalhouse.view.RentalHouseBasicInfoCard;
import com.torneza.android.rentalhouse.view.RentalHouseBottomGuideView;
import com.torneza.android.rentalhouse.view.RentalHousePayWayCard;
import com.torneza.android.rentalhouse.view.RentalMarketTrendCard;
import com.torneza.android.secondhouse.util.HouseInfoUtil;
import com.torneza.android.secondhouse.view.card.CommunityBasicInforView;
import com.torneza.android.secondhouse.view.card.HouseIntrCardView;
import com.torneza.android.secondhouse.view.card.HouseListWithTabCard;
import com.torneza.android.secondhouse.view.card.HouseNewLocationView;
import com.torneza.android.secondhouse.view.card.HouseNewsCardView;
import com.torneza.android.secondhouse.view.card.RecommendHouseCard;
import com.torneza.android.secondhouse.view.card.SameCommuntyTradeView;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.base.ChatCapionButtonFragment;
import com.torneza.middlewarelibrary.bean.BasicInfoBean;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.rxcompat.SimpleSubscriber;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.DataUtil;
import com.torneza.middlewarelibrary.util.LjLogUtil;
import com.torneza.middlewarelibrary.util.StatusBarUtil;
import com.torneza.middlewarelibrary.view.LoadingHelper;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.net.Service.NetApiService;
import com.torneza.view.MyScrollView;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RentalHouseStopActivity extends BaseActivity {

    /**
     * Passed to HouseInfoUtil.toRentHouseCard when the house news card is built.
     */
    private static final String RENT_TYPE = "rent";
    @Bind(R.id.title_bar)
    MyTitleBar mTitleBar;
    @Bind(R.id.scroll_view)
    MyScrollView mScrollView;
    @Bind(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @Bind(R.id.linearContainer)
    LinearLayout mLinearContainer;
    @Bind(R.id.ll_dialog)
    LinearLayout mllDialog;
    @Bind(R.id.iv_close_attention_dialog)
    ImageView mIvCloseAttentionDialog;
    @Bind(R.id.tv_attention_dialog_content)
    TextView mTvAttentionDialogContent;
    @Bind(R.id.tv_add_attention_comment)
    TextView mTvAddAttentionComment;

    /**
     * Attached over the scroll view in initLoadingHelper; clicking its error view calls loadData
     * again.
     */
    LoadingHelper loadingHelper;

    private String houseId;
    private String from;
    private RentalHouseBasicInfoCard basicInfoCard;
    /**
     * Created in addFirstPartCards; the scroll listener that moves it is attached only after this
     * field is set, so onPullDown never sees it null.
     */
    PhotoBrowseView photoBrowseView;
    /**
     * Replaced on every loadData call and kept so onDestroy can cancel a load that has not
     * finished.
     */
    private Subscription subscription;

    private MyScrollView.OnScrollListener scrollListener = new MyScrollView.OnScrollListener() {

        // Scroll offset that maps to full progress: an offset of 220 gives 0.5 (the swap point
        // between the two title styles) and 440 gives 1.
        private static final int SCROLL_RANGE = 440;

        @Override
        public void onTouch(MotionEvent motionEvent) {

        }

        @Override
        public void onScroll(int t) {
            updateTitleBarAlpha(t / (float) SCROLL_RANGE);
        }

        @Override
        public void onPullDown(int t) {
            // Negative pulls are clamped so the header returns to scrollTo(0, 0) instead of
            // shifting the other way.
            if (t <= 0) {
                t = 0;
            }

            // The header content moves by a third of the pull; a pull of 90 gives scrollTo(0,
            // -30).
            photoBrowseView.getRootView().scrollTo(0, -t / 3);
        }
    };
    /**
     * Set in setupChatButton; updateTitleBarAlpha does nothing while this is null, so the title
     * bar cannot fade before the first part has loaded.
     */
    private ChatCapionButtonFragment chatCaptionFragment;

    @Override
    protected void initIntentData(Bundle bundle) {
        // Both values go with the first-part request; only the id goes with the second-part
        // request.
        houseId = bundle.getString("id");
        from = bundle.getString("from");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so any read of it during the base class's onCreate
        // already sees false.
        isHasContainer = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rental_house_new);
        ButterKnife.bind(this);
        // These calls rely on the views bound above, and loadData must follow initLoadingHelper
        // because it calls showLoading on the helper.
        setupTitleBar();
        initLoadingHelper();
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops further callbacks, so a late response cannot add cards to a
        // destroyed activity.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void setupTitleBar() {
        mTitleBar.setLeftVisible(true);
        mTitleBar.setLeftImageResource(R.drawable.ic_back_white);
        // Starts fully transparent over the photo header; updateTitleBarAlpha later fades in a
        // background color.
        mTitleBar.setBackgroundColor(Color.TRANSPARENT);
        mTitleBar.setDividerVisible(false);
    }

    private void initLoadingHelper() {
        loadingHelper = new LoadingHelper(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        }).attach(this, mScrollView);
    }

    /**
     * Both requests run on the io scheduler and their results arrive on the main thread. Each
     * emitted part goes to handleResult, and an error in either request shows the error view,
     * whose retry click calls this method again. On a retry after the first part has already been
     * shown, the firstPartBean check keeps its cards from being added a second time.
     */
    final void loadData() {
        loadingHelper.showLoading();
        subscription = Observable.concat(APIService.createService(NetApiService.class).getRentalHouseDetailFirstPart(houseId, from),
                APIService.createService(NetApiService.class).getRentalHouseDetailSecondPart(houseId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The subscriber is untyped, so each emitted item is cast to a result;
                        // every item is one part's response.
                        handleResult((BaseResultDataInfo) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loadingHelper.showError();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Releases the subscription once both parts have been delivered.
                        unsubscribe();
                    }

                    public void handleResult(BaseResultDataInfo<?> resultDataInfo) {
                        // Runs for each part, even one whose data is null, so the loading view is
                        // gone as soon as the first response arrives.
                        loadingHelper.hideLoading();

                        if (resultDataInfo != null && resultDataInfo.data != null) {
                            // The null check means only the first successful first-part result
                            // builds cards, so a retried load does not duplicate them.
                            if (resultDataInfo.data instanceof RentHouseDetailFirstPartBean && firstPartBean == null) {
                                firstPartBean = (RentHouseDetailFirstPartBean) resultDataInfo.data;
                                LjLogUtil.debug("dev1", DataUtil.gson.toJson(firstPartBean));
                                addFirstPartCards(firstPartBean);
                            }
                            if (resultDataInfo.data instanceof RentHouseDetailSecondPartBean) {
                                secondPartBean = (RentHouseDetailSecondPartBean) resultDataInfo.data;
                                // If the first part is missing or has no basic info, the second
                                // part is stored but never shown, because the help card needs the
                                // community id and name from that basic info.
                                if (null != firstPartBean && null != firstPartBean.getBasicInfo()) {
                                    LjLogUtil.debug("dev2", DataUtil.gson.toJson(secondPartBean));
                                    addSecondPartCards(secondPartBean, firstPartBean.getBasicInfo());
                                }
                            }
                        }
                    }
                });
    }

    RentHouseDetailFirstPartBean firstPartBean;
    RentHouseDetailSecondPartBean secondPartBean;

    private RentalHouseBottomGuideView bottomGuideView;

    /**
     * Returns without adding anything when basic info is missing, which also blocks the
     * second-part cards. Otherwise it appends photos and basic info, then location and intro when
     * present. isZiRu() then decides between the news card (false) and the pay-way card (true).
     * Last, it fills the bottom bar.
     */
    private void addFirstPartCards(RentHouseDetailFirstPartBean firstPartBean) {
        if (firstPartBean == null || firstPartBean.getBasicInfo() == null) return;

        // Adds the chat button here, so chatCaptionFragment exists before the scroll listener
        // below can trigger updateTitleBarAlpha.
        resetTitleBar();

        // PhotoBrowseView
        photoBrowseView = new PhotoBrowseView(this, mLinearContainer);
        photoBrowseView.setPictures(firstPartBean.getPictureList());
        mLinearContainer.addView(photoBrowseView.getRootView());
        // Attached only after photoBrowseView is set, because onPullDown scrolls its root view.
        mScrollView.setOnScrollListener(scrollListener);

        basicInfoCard = new RentalHouseBasicInfoCard(this, mLinearContainer);
        basicInfoCard.bindData(firstPartBean.getBasicInfo(), firstPartBean.getBasicList(), firstPartBean.getColorTags(), firstPartBean.getInfoList(), firstPartBean.getInfoJumpList(), firstPartBean.getFrameCell(), firstPartBean.getHouseSupport());
        mLinearContainer.addView(basicInfoCard.getRootView());

        if (firstPartBean.getLocation() != null) {
            // LocationCard
            HouseNewLocationView locationView = new HouseNewLocationView(this, mLinearContainer);
            locationView.setLocation(firstPartBean.getLocation());
            mLinearContainer.addView(locationView.getRootView());
        }

        // ComplexDescCard
        if (firstPartBean.getHouseIntr() != null) {
            HouseIntrCardView intrCardView = new HouseIntrCardView(this, mLinearContainer);
            intrCardView.bindHouseIntr(firstPartBean.getHouseIntr(), houseId, 2);
            mLinearContainer.addView(intrCardView.getRootView());
        }


        if (firstPartBean.getHouseNews() != null && !firstPartBean.getBasicInfo().isZiRu()) {
            //updateInfoCard
            HouseNewsCardView houseNewsCardView = new HouseNewsCardView(this, mLinearContainer);
            houseNewsCardView.bindData(firstPartBean.getHouseNews(), HouseInfoUtil.toRentHouseCard(firstPartBean, RENT_TYPE), firstPartBean.getBasicInfo().getCommunity_name());
            mLinearContainer.addView(houseNewsCardView.getRootView());
        }

        if (firstPartBean.getPayway() != null && firstPartBean.getBasicInfo().isZiRu()) {
            //支付方式
            RentalHousePayWayCard rentalHousePayWayCard = new RentalHousePayWayCard(this, mLinearContainer, firstPartBean.getPayway());
            mLinearContainer.addView(rentalHousePayWayCard.getRootView());
        }
        // Bottom
        bottomGuideView = new RentalHouseBottomGuideView(this, mLlBottom);
        // Receives the base class's mProgressBar together with the house id and the listing's
        // related users and agents.
        bottomGuideView.bindData(firstPartBean.getUserRelated(), firstPartBean.getBasicInfo(), firstPartBean.getAgents(), mProgressBar, houseId);
        mLlBottom.addView(bottomGuideView.getRootView());
        // Shown only after its content is bound.
        mLlBottom.setVisibility(View.VISIBLE);
    }

    /**
     * Adds each community card only when its data is present, and the same-community trade card
     * only when its list is non-empty. The house list card is always added and gets null data when
     * there is no community card. The recommend card comes with a divider when present, and the
     * help card is always last. The caller guarantees basicInfoBean is non-null.
     */
    private void addSecondPartCards(RentHouseDetailSecondPartBean secondPartBean, BasicInfoBean basicInfoBean) {
        if (secondPartBean == null) return;

        // CommunityCard
        if (secondPartBean.getCommunityCard() != null) {
            if (secondPartBean.getCommunityCard().getBasic_info() != null) {
                CommunityBasicInforView basicInfoView = new CommunityBasicInforView(this, mLinearContainer);
                basicInfoView.bindBasicInfo(secondPartBean.getCommunityCard());
                mLinearContainer.addView(basicInfoView.getRootView());
            }

            if (secondPartBean.getCommunityCard().getMarket() != null) {
                RentalMarketTrendCard marketTrendCard = new RentalMarketTrendCard(this, mLinearContainer);
                marketTrendCard.bindMarketTrend(secondPartBean.getCommunityCard().getMarket());
                mLinearContainer.addView(marketTrendCard.getRootView());
            }

            if (secondPartBean.getCommunityCard().getSame_community_deal() != null
                    && CollectionUtils.isNotEmpty(secondPartBean.getCommunityCard().getSame_community_deal().getList())) {
                SameCommuntyTradeView trade = new SameCommuntyTradeView(this, mLinearContainer);
                trade.setData(secondPartBean.getCommunityCard().getSame_community_deal(), true);
                mLinearContainer.addView(trade.getRootView());
            }
        }

        HouseListWithTabCard houseListCard = new HouseListWithTabCard(this, mLinearContainer, 700);
        if (secondPartBean.getCommunityCard() != null) {
            houseListCard.setHouseData(secondPartBean.getCommunityCard().getSame_community_house());
        } else {
            houseListCard.setHouseData(null);
        }

        mLinearContainer.addView(houseListCard.getRootView());

        if (secondPartBean.getRecommend() != null) {

            DividerHelper.addDivider(this, mLinearContainer);

            RecommendHouseCard recommendCard = new RecommendHouseCard(this, mLinearContainer);
            recommendCard.bindWithType(secondPartBean.getRecommend(), 10);
            mLinearContainer.addView(recommendCard.getRootView());
        }

        DividerHelper.addDivider(this, mLinearContainer);
        CustomerRentalHelpCard rentalHelpCard = new CustomerRentalHelpCard(this, mLinearContainer);
        rentalHelpCard.bindCommunity(basicInfoBean.getCommunity_id(), basicInfoBean.getCommunity_name());
        mLinearContainer.addView(rentalHelpCard.getRootView());
    }


    /**
     * Hides the title text and adds the chat button; called once per successful first-part load.
     */
    private void resetTitleBar() {
        mTitleBar.setTitleVisible(false);
        setupChatButton();
    }

    /**
     * Adds a fragment-backed action to the title bar and keeps the fragment so the scroll fade can
     * switch its light or dark style.
     */
    private void setupChatButton() {
        // Chat Caption Button
        MyTitleBar.FrameLayoutAction action = new MyTitleBar.FrameLayoutAction<>(mContext,
                getSupportFragmentManager(), ChatCapionButtonFragment.class, null, R.id.fragment_chat);

        mTitleBar.addAction(action);

        setViewMarginLeft(action.getContentView(), 5);
        chatCaptionFragment = (ChatCapionButtonFragment) action.getFragment();
    }


    /**
     * Copies the view's current layout params into LinearLayout params, then sets the left margin
     * and zeroes the other three.
     */
    private void setViewMarginLeft(View view, int dp) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(view.getLayoutParams());
        params.setMargins(dp, 0, 0, 0);
        view.setLayoutParams(params);
    }

    // f is the scroll progress: 0..1 fades the title bar in, above 1 it is fully opaque
    private void updateTitleBarAlpha(float f) {
        // Returns while the chat fragment does not exist yet, which is the state before the first
        // part loads.
        if (mTitleBar == null || chatCaptionFragment == null) return;

        if (0 <= f && f <= 1) {
            // The bar's alpha falls to 0 at the midpoint and then rises again while the icons
            // switch from white to blue. At f = 0.25 the alpha is (1 - 0.5) * 255 = 127; at f =
            // 0.75 it is (1.5 - 1) * 255 = 127, and the divider alpha is 191.
            if (f <= 0.5) {
                mTitleBar.setLeftImageResource(R.drawable.ic_back_white_shadow);
                chatCaptionFragment.setLightStyle(true);
                mTitleBar.setAlpha((int) ((1 - 2 * f) * 255));
                mTitleBar.setDividerVisible(false);
            } else {
                mTitleBar.setLeftImageResource(R.drawable.ic_back_blue);
                chatCaptionFragment.setLightStyle(false);
                mTitleBar.setAlpha((int) ((2 * f - 1) * 255));
                mTitleBar.setDividerVisible(true);
                mTitleBar.setDividerColor(Color.argb((int) (f * 255), 229, 229, 229));
            }

            // The background alpha grows linearly with progress, so f = 0.25 gives 63 and f = 1
            // gives 255.
            mTitleBar.setBackgroundColor(Color.argb((int) (f * 255), 249, 249, 249));
            mTitleBar.setOpaque(false);
            StatusBarUtil.clearStatusBarTint(this);
            StatusBarUtil.clearStatusBarTint(this);
        } else if (f > 1) {
            mTitleBar.setLeftImageResource(R.drawable.ic_back_blue);
            chatCaptionFragment.setLightStyle(false);
            mTitleBar.setBackgroundColor(getResources().getColor(R.color.bg_5));
            mTitleBar.setOpaque(true);
            StatusBarUtil.setLightStatusBar(this);
        }
    }

}
