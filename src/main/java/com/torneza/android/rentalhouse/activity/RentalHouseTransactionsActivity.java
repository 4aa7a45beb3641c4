/*
 * Shows the detail screen for one rental house. onCreate binds the views, makes the title bar
 * transparent and starts loadData. loadData fetches two detail parts in order and adds cards to
 * the scroll container as each part arrives. The first part builds the photo header, the info
 * cards, the bottom bar and the chat button, and it also hooks up the scroll listener. The second
 * part adds community and help cards, but only once the first part's basic info is stored. After
 * that, scrolling fades the title bar, and onDestroy cancels the stored subscription.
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
import com.torneza.android.rentalhouse.view.RentalMarketTrendCard;
import com.torneza.android.rentalhouse.view.RentalTransactionBottomGuideView;
import com.torneza.android.secondhouse.view.card.CommunityBasicInforView;
import com.torneza.android.secondhouse.view.card.HouseListWithTabCard;
import com.torneza.android.secondhouse.view.card.HouseNewLocationView;
import com.torneza.android.secondhouse.view.card.SameCommuntyTradeView;
import com.torneza.android.tradedhouse.view.card.DealInfoView;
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

public class RentalHouseTransactionsActivity extends BaseActivity {
    @Bind(R.id.id_title_bar)
    MyTitleBar mTitleBar;
    @Bind(R.id.scrollView)
    MyScrollView mScrollView;
    @Bind(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @Bind(R.id.llt_container)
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
     * Created in addChatAction while the first part is bound; until then updateTitleBarAlpha
     * returns at once, so scrolling does not restyle the title bar.
     */
    private ChatCapionButtonFragment chatCaptionFragment;
    /**
     * Read from extra "id"; sent to both detail requests, while source (extra "from") is sent only
     * with the first-part request.
     */
    private String houseId;
    private String source;

    /**
     * Kept so the second-part handler can pass its basic info to the help card; a second part that
     * arrives while this is null is stored but not shown.
     */
    RentHouseDetailFirstPartBean firstPartBean;
    RentHouseDetailSecondPartBean secondPartBean;

    PhotoBrowseView photoBrowseView;
    /**
     * Besides holding the card, a non-null value marks the first part as already bound, so a later
     * first-part result is not bound a second time.
     */
    private RentalHouseBasicInfoCard basicInfoCard;
    private RentalTransactionBottomGuideView bottomGuideView;

    LoadingHelper loadingHelper;
    /**
     * Each loadData call replaces this with its new subscription; onDestroy cancels only the one
     * stored here.
     */
    private Subscription subscription;

    @Override
    protected void initIntentData(Bundle extras) {
        // extras is used without a null check, so this screen must be started with extras.
        houseId = extras.getString("id");
        source = extras.getString("from");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the value is already set while the base class's
        // onCreate runs.
        isHasContainer = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rental_house_transactions);
        // Must follow setContentView, because the @Bind fields are looked up in the layout just
        // set; the three calls below all use them.
        ButterKnife.bind(this);

        setupTitleBar();
        // Must come before loadData, which calls loadingHelper.showLoading right away.
        initLoadingHelper();
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void setupTitleBar() {
        mTitleBar.setFitStatusBar(true);
        mTitleBar.setLeftImageResource(R.drawable.arrow_back_transparent);
        mTitleBar.setBackgroundColor(Color.TRANSPARENT);
        mTitleBar.setDividerVisible(false);
    }

    private void initLoadingHelper() {
        // A click on the error view reruns the whole loadData, so both parts are requested again.
        loadingHelper = new LoadingHelper(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        }).attach(this, mScrollView);
    }

    final void loadData() {
        //加载成功之前，不能有滑动变化。
        loadingHelper.showLoading();
        // concat subscribes to the second-part request only after the first completes, so results
        // arrive first part then second part; handleResult relies on this order. Network work runs
        // on the io scheduler and results come back on the main thread, where views may be
        // touched.
        subscription = Observable.concat(APIService.createService(NetApiService.class).getRentalHouseDetailFirstPart(houseId, source),
                APIService.createService(NetApiService.class).getRentalHouseDetailSecondPart(houseId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<BaseResultDataInfo>() {
                    @Override
                    public void onNext(BaseResultDataInfo resultDataInfo) {
                        handleResult(resultDataInfo);
                    }

                    // Both requests emit the same wrapper type, so the part is chosen by the
                    // runtime class of data. A value that matches neither bean class is ignored.
                    public void handleResult(BaseResultDataInfo<?> resultDataInfo) {
                        //加载成功之后，开始设置滑动的监听。
                        loadingHelper.hideLoading();
                        if (resultDataInfo == null || resultDataInfo.data == null) {
                            return;
                        }
                        if (resultDataInfo.data instanceof RentHouseDetailFirstPartBean) {
                            firstPartBean = (RentHouseDetailFirstPartBean) resultDataInfo.data;
                            LjLogUtil.debug("cjn1", DataUtil.gson.toJson(firstPartBean));
                            if (basicInfoCard == null) {
                                bindFirstPart(firstPartBean);
                            }
                        }
                        if (resultDataInfo.data instanceof RentHouseDetailSecondPartBean) {
                            secondPartBean = (RentHouseDetailSecondPartBean) resultDataInfo.data;
                            // The help card in bindSecondPart needs the first part's community id
                            // and name. If the first part failed or had no basic info, the second
                            // part is dropped here.
                            if (firstPartBean == null || firstPartBean.getBasicInfo() == null) {
                                return;
                            }
                            LjLogUtil.debug("cjn2", DataUtil.gson.toJson(secondPartBean));
                            bindSecondPart(secondPartBean, firstPartBean.getBasicInfo());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An error from either request shows the error view; a retry refetches
                        // both parts.
                        loadingHelper.showError();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        unsubscribe();
                    }
                });
    }

    /**
     * Cards are stacked in the order they are added: photo header, basic info, then location and
     * review (each only when present). The bottom guide goes into the separate mLlBottom strip,
     * which becomes visible only here, so it stays hidden until the first part has data.
     */
    private void bindFirstPart(RentHouseDetailFirstPartBean firstPartBean) {
        if (firstPartBean == null || firstPartBean.getBasicInfo() == null) {
            return;
        }

        // Creates the chat fragment, which updateTitleBarAlpha needs before it will restyle
        // anything.
        resetTitleBar();

        photoBrowseView = new PhotoBrowseView(
                RentalHouseTransactionsActivity.this, mLinearContainer);
        photoBrowseView.setPictures(firstPartBean.getPictureList());
        mLinearContainer.addView(photoBrowseView.getRootView());
        // Attached only after photoBrowseView exists, because onPullDown dereferences it without a
        // check.
        mScrollView.setOnScrollListener(scrollListener);

        basicInfoCard = new RentalHouseBasicInfoCard(RentalHouseTransactionsActivity.this, mLinearContainer);
        basicInfoCard.bindData(firstPartBean.getBasicInfo(),
                firstPartBean.getBasicList(),
                firstPartBean.getColorTags(),
                firstPartBean.getInfoList(),
                firstPartBean.getInfoJumpList(),
                firstPartBean.getFrameCell(),
                firstPartBean.getHouseSupport());
        mLinearContainer.addView(basicInfoCard.getRootView());

        if (firstPartBean.getLocation() != null) {
            HouseNewLocationView houseLocationCard = new HouseNewLocationView(RentalHouseTransactionsActivity.this, mLinearContainer);
            houseLocationCard.setLocation(firstPartBean.getLocation());
            mLinearContainer.addView(houseLocationCard.getRootView());
        }

        //评价报告
        if (firstPartBean.getDealReview() != null) {
            DealInfoView dealInfoView = new DealInfoView(RentalHouseTransactionsActivity.this, mLinearContainer);
            dealInfoView.setData(firstPartBean.getBasicInfo(), mProgressBar, firstPartBean.getDealReview());
            mLinearContainer.addView(dealInfoView.getRootView());

            // A divider is added only when the review card is shown.
            DividerHelper.addDivider(RentalHouseTransactionsActivity.this, mLinearContainer);
        }

        bottomGuideView = new RentalTransactionBottomGuideView(RentalHouseTransactionsActivity.this, mLlBottom);
        bottomGuideView.bindData(firstPartBean.getBasicInfo(), firstPartBean.getPictureList(), firstPartBean.getAgent(), mProgressBar);
        mLlBottom.addView(bottomGuideView.getRootView());
        mLlBottom.setVisibility(View.VISIBLE);
    }

    /**
     * Appends below the first-part cards. Each community sub-card is added only when its own data
     * is non-null; the same-community deal card also needs a non-empty list.
     */
    private void bindSecondPart(RentHouseDetailSecondPartBean secondPartBean, BasicInfoBean firstPbasicinfoBean) {
        if (secondPartBean == null) {
            return;
        }
        if (secondPartBean.getCommunityCard() != null) {
            if (secondPartBean.getCommunityCard().getBasic_info() != null) {
                CommunityBasicInforView baseInfoView = new CommunityBasicInforView(this, mLinearContainer);
                baseInfoView.bindBasicInfo(secondPartBean.getCommunityCard());
                mLinearContainer.addView(baseInfoView.getRootView());
            }
            if (secondPartBean.getCommunityCard().getMarket() != null) {
                RentalMarketTrendCard rentalMarketTrendCard = new RentalMarketTrendCard(this, mLinearContainer);
                rentalMarketTrendCard.bindMarketTrend(secondPartBean.getCommunityCard().getMarket());
                mLinearContainer.addView(rentalMarketTrendCard.getRootView());
            }
            if (secondPartBean.getCommunityCard().getSame_community_deal() != null
                    && CollectionUtils.isNotEmpty(secondPartBean.getCommunityCard().getSame_community_deal().getList())) {
                SameCommuntyTradeView priceTrendView = new SameCommuntyTradeView(this, mLinearContainer);
                priceTrendView.setData(secondPartBean.getCommunityCard().getSame_community_deal(), true);
                mLinearContainer.addView(priceTrendView.getRootView());
            }
        }
        // The house list card is always added; with no community card it is given null house data.
        HouseListWithTabCard houseListWithTabCard = new HouseListWithTabCard(this, mLinearContainer, 700);
        if (secondPartBean.getCommunityCard() != null) {
            houseListWithTabCard.setHouseData(secondPartBean.getCommunityCard().getSame_community_house());
        } else {
            houseListWithTabCard.setHouseData(null);
        }
        mLinearContainer.addView(houseListWithTabCard.getRootView());

        DividerHelper.addDivider(RentalHouseTransactionsActivity.this, mLinearContainer);
        DividerHelper.addDivider(RentalHouseTransactionsActivity.this, mLinearContainer);

        CustomerRentalHelpCard customerRentalHelpCard = new CustomerRentalHelpCard(this, mLinearContainer);
        // firstPbasicinfoBean is non-null here because handleResult checks it before calling.
        customerRentalHelpCard.bindCommunity(firstPbasicinfoBean.getCommunity_id(), firstPbasicinfoBean.getCommunity_name());
        mLinearContainer.addView(customerRentalHelpCard.getRootView());
    }

    private void resetTitleBar() {
        mTitleBar.setTitleVisible(false);
        addChatAction();
    }

    private void addChatAction() {
        MyTitleBar.FrameLayoutAction action = new MyTitleBar.FrameLayoutAction(mContext, getSupportFragmentManager(),
                ChatCapionButtonFragment.class, null, R.id.chat_capion_container);
        mTitleBar.addAction(action);
        // Moves the chat button 5 pixels right of the previous title bar item.
        setViewMarginLeft(action.getContainerView(), 5);
        chatCaptionFragment = (ChatCapionButtonFragment) action.getFragment();
    }

    private void setViewMarginLeft(View view, int leftMargin) {
        // Copies the current width and height into new LinearLayout params, so only the margins
        // change.
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(view.getLayoutParams());
        layoutParam.setMargins(leftMargin, 0, 0, 0);
        view.setLayoutParams(layoutParam);
    }

    //头部布局渐变效果监听类
    private MyScrollView.OnScrollListener scrollListener = new MyScrollView.OnScrollListener() {
        // Scroll offset over which the title bar goes from transparent to opaque: t=220 gives 0.5
        // and t=440 gives 1.0. Past 440 the ratio exceeds 1, and the fully opaque branch of
        // updateTitleBarAlpha is used.
        private final static int SCROLL_RANGE = 440;

        @Override
        public void onTouch(MotionEvent ev) {

        }

        @Override
        public void onScroll(int t) {
            updateTitleBarAlpha(t / (float) SCROLL_RANGE);
        }

        @Override
        public void onPullDown(int t) {
            // Negative pull distances are clamped to 0, so the header never moves up from its rest
            // position.
            if (t <= 0) {
                t = 0;
            }
            // The header moves a third as far as the pull, e.g. t=90 gives scrollTo(0, -30).
            // Integer division truncates, so t=100 gives -33.
            photoBrowseView.getRootView().scrollTo(0, -t / 3);
        }
    };

    /**
     * 根据滚动比例切换标题栏样式
     *
     * @param alpha 滚动距离与渐变范围之比
     */
    private void updateTitleBarAlpha(float alpha) {
        // Returns until the first part has been bound; before that the chat fragment does not
        // exist.
        if (mTitleBar == null || chatCaptionFragment == null)
            return;
        // Negative ratios change nothing. From 0 to 0.5, a white back arrow fades out: 0.25 gives
        // title alpha (1-0.5)*255=127. From 0.5 to 1, a dark arrow fades back in with a divider:
        // 0.75 gives title alpha 127 and divider alpha 191. The background alpha rises with the
        // ratio the whole way: 0.25 gives 63.
        if (alpha >= 0 && alpha <= 1) {
            if (alpha <= 0.5) {
                mTitleBar.setLeftImageResource(R.drawable.arrow_back_white);
                chatCaptionFragment.setLightStyle(true);
                mTitleBar.setAlpha((int) ((1 - alpha * 2) * 255));
                mTitleBar.setDividerVisible(false);
            } else {
                mTitleBar.setLeftImageResource(R.drawable.arrow_back);
                chatCaptionFragment.setLightStyle(false);
                mTitleBar.setAlpha((int) ((alpha * 2 - 1) * 255));
                mTitleBar.setDividerVisible(true);
                mTitleBar.setDividerColor(Color.argb((int) (alpha * 255), 0xe5, 0xe5, 0xe5));
            }
            mTitleBar.setBackgroundColor(Color.argb((int) (alpha * 255),
                    0xf9, 0xf9, 0xf9));
            mTitleBar.setOpaque(false);
            StatusBarUtil.clearStatusBarTint(this);
            StatusBarUtil.clearStatusBarTint(this);
        } else if (alpha > 1) {
            // Beyond the fade range the bar is solid white and opaque, and the status bar is
            // switched to its light style.
            mTitleBar.setLeftImageResource(R.drawable.arrow_back);
            chatCaptionFragment.setLightStyle(false);

            mTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
            mTitleBar.setOpaque(true);
            StatusBarUtil.setLightStatusBar(this);
        }
    }
}
