/*
 * Shows one rental listing as a vertical stack of cards inside a scroll view, with a title bar
 * that fades as the page scrolls. onCreate binds the views, sets up the title bar and a loading
 * helper, then fetches the listing in two requests. The first response builds the photo,
 * basic-info, location and bottom-bar views. The second response adds community, market,
 * same-community, recommendation and report cards only after the first part's basic info has
 * arrived. The fetched first part is kept in a field so the share callbacks and the report result
 * handler can reuse it.
 */
package com.torneza.android.rentalhouse.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.account.UserLoginActivity;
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
import com.torneza.android.secondhouse.view.card.ReportHouseView;
import com.torneza.android.secondhouse.view.card.SameCommuntyTradeView;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.base.ChatCapionButtonFragment;
import com.torneza.middlewarelibrary.bean.BasicInfoBean;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.rxcompat.SimpleSubscriber;
import com.torneza.middlewarelibrary.newim.IMBeanTransformUtil;
import com.torneza.middlewarelibrary.newim.IMProxy;
import com.torneza.middlewarelibrary.share.ShareDialog;
import com.torneza.middlewarelibrary.share.ShareListener;
import com.torneza.middlewarelibrary.share.ShareUtil;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.DataUtil;
import com.torneza.middlewarelibrary.util.LjLogUtil;
import com.torneza.middlewarelibrary.util.StatusBarUtil;
import com.torneza.middlewarelibrary.view.LoadingHelper;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.net.Service.NetApiService;
import com.torneza.view.MyScrollView;
import com.cydetec.common.utils.json.JsonTools;
import com.cydetec.sdk.analytics.annotations.PageId;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@PageId("rentalHouse/detail")
public class RentHouseDetailActivity extends BaseActivity implements ShareListener {

    /**
     * onActivityResult matches this code with RESULT_OK before marking the listing as reported in
     * the kept first-part data.
     */
    public static final int REQUEST_CODE = 100;
    /**
     * Passed to HouseInfoUtil.toRentHouseCard when building the house card for the news card and
     * for IM sharing.
     */
    private static final String RENT_TYPE = "rent";
    /**
     * These fields are filled by the generated view binder when onCreate calls ButterKnife.bind,
     * so they are null before that call.
     */
    @Bind(R.id.myTitleBar) MyTitleBar mTitleBar;
    @Bind(R.id.scroll_view) MyScrollView mScrollView;
    @Bind(R.id.linear_agent_bottom) LinearLayout mLlBottom;
    @Bind(R.id.linear_container) LinearLayout mLinearContainer;
    @Bind(R.id.ll_dialog) LinearLayout mllDialog;
    @Bind(R.id.iv_close_attention_dialog) ImageView mIvCloseAttentionDialog;
    @Bind(R.id.tv_attention_dialog_content) TextView mTvAttentionDialogContent;
    @Bind(R.id.tv_add_attention_comment) TextView mTvAddAttentionComment;

    private RentalHouseBasicInfoCard basicInfoCard;
    private RentalHouseBottomGuideView bottomGuideView;
    /**
     * Stays null until the first part is shown, and the result handler also uses that as a flag
     * that first-part cards already exist.
     */
    PhotoBrowseView photoBrowseView;
    private ChatCapionButtonFragment chatFragment;
    private ImageView titleBarIcon;

    LoadingHelper loadingHelper;
    /**
     * Kept after loading so the second part, the share callbacks and onActivityResult can read it;
     * each of them checks it for null first.
     */
    RentHouseDetailFirstPartBean firstPartData;
    RentHouseDetailSecondPartBean secondPartData;

    private String houseId;
    private String fromSource;
    /**
     * Replaced on each load or retry and unsubscribed in onDestroy.
     */
    private Subscription detailSubscription;

    /**
     * Only attached to the scroll view once the first part is shown, because onPullDown
     * dereferences photoBrowseView.
     */
    private MyScrollView.OnScrollListener scrollListener = new MyScrollView.OnScrollListener() {

        // Scroll offsets are divided by this to get the title bar fade fraction: a scrollY of 220
        // gives 0.5, which is the switch point between light and dark icons, and 660 gives 1.5,
        // which takes the fully opaque branch.
        private static final int scrollThreshold = 440;

        @Override
        public void onScroll(int scrollY) {
            updateTitleBarAlpha(scrollY / (float) scrollThreshold);
        }

        @Override
        public void onPullDown(int scrollY) {
            // Shift the photo view by a third of the pull distance
            scrollY = scrollY > 0 ? scrollY : 0;
            // Negative pulls are clamped to 0 so the photo returns to its rest position. A pull of
            // 90 scrolls the photo root to y = -30, moving its content 30 down.
            photoBrowseView.getRootView().scrollTo(0, -scrollY / 3);
        }

        @Override
        public void onTouch(MotionEvent ev) {
        }
    };

    @Override
    protected void initIntentData(Bundle bundle) {
        // Bundle.getString returns null for a missing key, and both values are sent as-is in the
        // detail requests.
        houseId = bundle.getString("id");
        fromSource = bundle.getString("from");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        isHasContainer = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_detail);
        // Binding must come first because initTitleBar uses mTitleBar and initLoadingHelper
        // attaches to mScrollView. The loading helper must exist before loadHouseDetail calls
        // showLoading.
        ButterKnife.bind(this);
        initTitleBar();
        initLoadingHelper();
        loadHouseDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Stops a pending request from delivering results into views of an activity that is being
        // destroyed.
        if (detailSubscription != null) {
            detailSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void initTitleBar() {
        mTitleBar.setFitStatusBar(true);
        mTitleBar.setLeftImageResource(R.drawable.bg_titlebar);
        // The bar starts transparent over the photo; updateTitleBarAlpha later gives it a
        // background as the page scrolls.
        mTitleBar.setBackgroundColor(Color.TRANSPARENT);
        mTitleBar.setDividerVisible(false);
    }

    private void initLoadingHelper() {
        // Tapping the error view retries the whole two-part load.
        loadingHelper = new LoadingHelper(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                loadHouseDetail();
            }
        }).attach(this, mScrollView);
    }

    /**
     * Observable.concat subscribes to the second request only after the first completes, so the
     * first part's result always reaches handleResult before the second's. Both are observed on
     * the main thread, where views are built.
     */
    final void loadHouseDetail() {
        loadingHelper.showLoading();
        detailSubscription = Observable.concat(APIService.createService(NetApiService.class).getRentalHouseDetailFirstPart(houseId, fromSource),
                APIService.createService(NetApiService.class).getRentalHouseDetailSecondPart(houseId))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<BaseResultDataInfo<?>>() {

                    @Override
                    public void onNext(BaseResultDataInfo<?> result) {
                        handleResult(result);
                    }

                    public void handleResult(BaseResultDataInfo<?> result) {
                        // Called on every emitted result, so the loading view is already hidden
                        // when the first part arrives.
                        loadingHelper.hideLoading();
                        if (result != null && result.data != null) {
                            // The photoBrowseView check keeps a retry from stacking a second copy
                            // of the first-part cards when they are already shown.
                            if (result.data instanceof RentHouseDetailFirstPartBean && photoBrowseView == null) {
                                firstPartData = (RentHouseDetailFirstPartBean) result.data;
                                LjLogUtil.debug("cjn1", DataUtil.gson.toJson(firstPartData));
                                showFirstPart(firstPartData);
                            }
                            if (result.data instanceof RentHouseDetailSecondPartBean) {
                                secondPartData = (RentHouseDetailSecondPartBean) result.data;
                                // The second part needs the first part's basic info for the
                                // community id and name. Without it the second part is stored but
                                // no cards are added.
                                if (firstPartData != null && firstPartData.getBasicInfo() != null) {
                                    LjLogUtil.debug("cjn2", DataUtil.gson.toJson(secondPartData));
                                    showSecondPart(secondPartData, firstPartData.getBasicInfo());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Replaces the content with the error view, whose click runs
                        // loadHouseDetail again.
                        loadingHelper.showError();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Releases the subscription once both requests have finished.
                        unsubscribe();
                    }
                });
    }

    /**
     * Views appear in the order they are added to mLinearContainer. If basic info is missing
     * nothing is added and photoBrowseView stays null.
     */
    private void showFirstPart(RentHouseDetailFirstPartBean firstPart) {
        if (firstPart != null && firstPart.getBasicInfo() != null) {
            // Runs before the scroll listener is attached, because updateTitleBarAlpha does
            // nothing until chatFragment and titleBarIcon exist.
            initTitleBarActions();

            photoBrowseView = new PhotoBrowseView(this, mLinearContainer);
            photoBrowseView.setPictures(firstPart.getPictureList());
            mLinearContainer.addView(photoBrowseView.getRootView());

            mScrollView.setOnScrollListener(scrollListener);

            basicInfoCard = new RentalHouseBasicInfoCard(this, mLinearContainer);
            basicInfoCard.bindData(firstPart.getBasicInfo(), firstPart.getBasicList(),
                    firstPart.getColorTags(), firstPart.getInfoList(), firstPart.getInfoJumpList(),
                    firstPart.getFrameCell(), firstPart.getHouseSupport());
            mLinearContainer.addView(basicInfoCard.getRootView());

            if (firstPart.getLocation() != null) {
                HouseNewLocationView card = new HouseNewLocationView(this, mLinearContainer);
                card.setLocation(firstPart.getLocation());
                mLinearContainer.addView(card.getRootView());
            }

            if (firstPart.getHouseIntr() != null) {
                HouseIntrCardView card = new HouseIntrCardView(this, mLinearContainer);
                card.bindHouseIntr(firstPart.getHouseIntr(), houseId, 2);
                mLinearContainer.addView(card.getRootView());
            }

            // Of the news card and the pay-way card, only the news card is shown for non-isZiRu
            // listings, and only when news data is present.
            if (firstPart.getHouseNews() != null && !firstPart.getBasicInfo().isZiRu()) {
                HouseNewsCardView housenews = new HouseNewsCardView(this, mLinearContainer);
                housenews.bindData(firstPart.getHouseNews(), HouseInfoUtil.toRentHouseCard(firstPart, RENT_TYPE),
                        firstPart.getBasicInfo().getCommunity_name());
                mLinearContainer.addView(housenews.getRootView());
            }

            // Shown only for isZiRu listings that carry pay-way data.
            if (firstPart.getPayway() != null && firstPart.getBasicInfo().isZiRu()) {
                RentalHousePayWayCard card = new RentalHousePayWayCard(this, mLinearContainer,
                        firstPart.getPayway());
                mLinearContainer.addView(card.getRootView());
            }

            bottomGuideView = new RentalHouseBottomGuideView(this, mLlBottom);
            bottomGuideView.bindData(firstPart.getUserRelated(), firstPart.getBasicInfo(),
                    firstPart.getAgents(), mProgressBar, houseId);
            mLlBottom.addView(bottomGuideView.getRootView());
            // The bottom bar becomes visible only once it holds the guide view.
            mLlBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * basicInfo comes from the first part and must be non-null; the caller checks this.
     */
    private void showSecondPart(RentHouseDetailSecondPartBean secondPart, BasicInfoBean basicInfo) {
        if (secondPart != null) {
            if (secondPart.getCommunityCard() != null) {
                if (secondPart.getCommunityCard().getBasic_info() != null) {
                    CommunityBasicInforView card = new CommunityBasicInforView(this, mLinearContainer);
                    card.bindBasicInfo(secondPart.getCommunityCard());
                    mLinearContainer.addView(card.getRootView());
                }
                if (secondPart.getCommunityCard().getMarket() != null) {
                    RentalMarketTrendCard card = new RentalMarketTrendCard(this, mLinearContainer);
                    card.bindMarketTrend(secondPart.getCommunityCard().getMarket());
                    mLinearContainer.addView(card.getRootView());
                }
                if (secondPart.getCommunityCard().getSame_community_deal() != null
                        && CollectionUtils.isNotEmpty(secondPart.getCommunityCard().getSame_community_deal().getList())) {
                    SameCommuntyTradeView card = new SameCommuntyTradeView(this, mLinearContainer);
                    card.setData(secondPart.getCommunityCard().getSame_community_deal(), true);
                    mLinearContainer.addView(card.getRootView());
                }
            }

            // Always added, even without a community card, in which case it gets null house data.
            HouseListWithTabCard sameCommunityList = new HouseListWithTabCard(this, mLinearContainer, 700);
            if (secondPart.getCommunityCard() != null) {
                sameCommunityList.setHouseData(secondPart.getCommunityCard().getSame_community_house());
            } else {
                sameCommunityList.setHouseData(null);
            }
            mLinearContainer.addView(sameCommunityList.getRootView());

            if (secondPart.getRecommend() != null) {
                // Each divider is added just before the card it separates from the one above.
                DividerHelper.addDivider(this, mLinearContainer);
                RecommendHouseCard card = new RecommendHouseCard(this, mLinearContainer);
                card.bindWithType(secondPart.getRecommend(), 10);
                mLinearContainer.addView(card.getRootView());
            }

            DividerHelper.addDivider(this, mLinearContainer);
            // Always added, using the community id and name from the first part's basic info.
            CustomerRentalHelpCard rentalCondition = new CustomerRentalHelpCard(this, mLinearContainer);
            rentalCondition.bindCommunity(basicInfo.getCommunity_id(), basicInfo.getCommunity_name());
            mLinearContainer.addView(rentalCondition.getRootView());

            // The report view is added only for non-isZiRu listings that have user-related data.
            if (firstPartData != null && firstPartData.getUserRelated() != null && !basicInfo.isZiRu()) {
                ReportHouseView report = new ReportHouseView(this, mLinearContainer);
                report.setReportInfo(firstPartData.getUserRelated(), firstPartData.getBasicInfo().getHouse_code(), 2);

                mLinearContainer.addView(report.getRootView());
            }
        }
    }

    /**
     * Hides the title text and adds the chat and share actions, whose views updateTitleBarAlpha
     * restyles.
     */
    private void initTitleBarActions() {
        mTitleBar.setTitleVisible(false);
        addChatAction();
        addBackAction();
    }

    private void addChatAction() {
        MyTitleBar.FrameLayoutAction action = new MyTitleBar.FrameLayoutAction(mContext,
                getSupportFragmentManager(), ChatCapionButtonFragment.class, null, R.id.action_chat);
        mTitleBar.addAction(action);
        // Margins are set in raw pixels, not dp.
        setViewLeftMargin(action.getContentView(), 5);
        // Kept so updateTitleBarAlpha can switch the chat button between light and dark styles.
        chatFragment = (ChatCapionButtonFragment) action.getFragment();
    }

    private void addBackAction() {
        // Tapping this action opens the share dialog. Its icon starts as btn_return and is swapped
        // with btn_share_gray as the bar fades.
        titleBarIcon = (ImageView) mTitleBar.addAction(new MyTitleBar.ImageAction(R.drawable.btn_return) {

            @Override
            public void performAction(View view) {
                showShareDialog();
            }
        });
        setViewLeftMargin(titleBarIcon, 20);
    }

    /**
     * Copies the view's current layout params into LinearLayout params, then replaces all four
     * margins so only the left one is non-zero.
     */
    private void setViewLeftMargin(View view, int leftInPx) {
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(view.getLayoutParams());
        param.setMargins(leftInPx, 0, 0, 0);
        view.setLayoutParams(param);
    }

    final void showShareDialog() {
        // This activity is the share listener, so the dialog's choices come back through the
        // callbacks below.
        new ShareDialog((BaseActivity) mContext, this, true).show();
    }

    @Override
    public void onWechatShare() {
        // Share callbacks do nothing until the first part has loaded.
        if (firstPartData != null) {
            shareHouse(false);
        }
    }

    @Override
    public void onWechatCircleShare() {
        if (firstPartData != null) {
            shareHouse(true);
        }
    }

    @Override
    public void onSmsShare() {
        if (firstPartData != null) {
            ((BaseActivity) mContext).goToSms(HouseInfoUtil.buildRentHouseShareText(this, firstPartData));
        }
    }

    @Override
    public void onImChatShare() {
        if (firstPartData != null) {
            // A logged-in user picks a chat to send the house card to. Otherwise the login screen
            // opens with request code 5.
            if (MyApplication.getInstance().isLogin()) {
                IMProxy.goToChooseChatUser(this, 1, JsonTools.toJson(
                        IMBeanTransformUtil.toSecondHandHouseCard(HouseInfoUtil.toRentHouseCard(firstPartData, RENT_TYPE))));
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("requestCode", 5);
                ((BaseActivity) mContext).goToOthersForResult(UserLoginActivity.class, bundle, 5);
            }
        }
    }

    /**
     * onWechatCircleShare passes true and onWechatShare passes false. The share image is the first
     * URL of the first picture, or an empty string when no such URL exists.
     */
    private void shareHouse(boolean isWechat) {
        String imagePath = "";
        if (firstPartData.getPictureList() != null && firstPartData.getPictureList().size() > 0
                && firstPartData.getPictureList().get(0).getImg_url_list() != null
                && firstPartData.getPictureList().get(0).getImg_url_list().size() > 0) {
            imagePath = firstPartData.getPictureList().get(0).getImg_url_list().get(0);
        }
        ShareUtil.shareWebpageWithImageUrl(firstPartData.getBasicInfo().getM_url(), firstPartData.getBasicInfo().getTitle(),
                HouseInfoUtil.buildRentHouseTitle(this, firstPartData), imagePath, isWechat, mProgressBar);
    }

    /**
     * Requires the first part's title bar actions to exist. Negative fractions change nothing.
     * From 0 to 0.5 the bar uses light icons and its alpha falls: 0.25 gives (1 - 0.5) * 255 = 127
     * with a background alpha of 63. From 0.5 to 1 it uses gray icons and its alpha rises: 0.75
     * gives 127, and both the background and divider alpha are 191.
     */
    private void updateTitleBarAlpha(float alpha) {
        if (mTitleBar != null && chatFragment != null && titleBarIcon != null) {
            if (alpha >= 0 && alpha <= 1) {
                if (alpha <= .5) {
                    mTitleBar.setLeftImageResource(R.drawable.btn_back_white);
                    chatFragment.setLightStyle(true);
                    titleBarIcon.setImageResource(R.drawable.btn_return);
                    mTitleBar.setAlpha((int) ((1 - 2 * alpha) * 255));
                    mTitleBar.setDividerVisible(false);
                } else {
                    mTitleBar.setLeftImageResource(R.drawable.btn_back_gray);
                    chatFragment.setLightStyle(false);
                    titleBarIcon.setImageResource(R.drawable.btn_share_gray);
                    mTitleBar.setAlpha((int) ((2 * alpha - 1) * 255));
                    mTitleBar.setDividerVisible(true);
                    mTitleBar.setDividerColor(Color.argb((int) (alpha * 255), 229, 229, 229));
                }
                mTitleBar.setBackgroundColor(Color.argb((int) (alpha * 255), 249, 249, 249));

                // In the fading band the bar stops fitting the status bar and the status bar gets
                // dark content. Past the fade range the bar fits it again and the status bar gets
                // light content.
                mTitleBar.setFitStatusBar(false);
                StatusBarUtil.clearStatusBarTint(this);
                StatusBarUtil.setDarkStatusBar(this);
            } else if (alpha > 1) {
                mTitleBar.setLeftImageResource(R.drawable.btn_back_gray);
                chatFragment.setLightStyle(false);
                titleBarIcon.setImageResource(R.drawable.btn_share_gray);
                mTitleBar.setAlpha(255);
                mTitleBar.setDividerVisible(true);
                mTitleBar.setDividerColor(Color.argb(255, 229, 229, 229));
                mTitleBar.setBackgroundColor(getResources().getColor(R.color.bg_default_input));
                mTitleBar.setFitStatusBar(true);
                StatusBarUtil.setLightStatusBar(this);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Marks the kept first-part data as reported, so later reads of the user-related data see
        // the flag set.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            if (firstPartData != null && firstPartData.getUserRelated() != null) {
                firstPartData.getUserRelated().setIs_reported(1);
            }
        }
    }
}
