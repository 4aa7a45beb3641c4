/*
 * Shows one second-hand house listing as a vertical stack of cards inside a scroll view, loaded in
 * two network stages. onCreate takes one of two paths. Without preview data, it shows a loading
 * state and requests the first part. With preview data on Lollipop or later, it draws the photo,
 * basic-info and bottom-bar cards from intent data at once, runs window enter transitions, and
 * fetches the first part quietly. A valid first part is stored in firstPartData, bound into the
 * top cards, follow-up cards and title-bar actions, and then triggers the second-part request,
 * which appends community, listing, recommendation, sell and report cards. Scrolling fades the
 * title bar, and the share, attention-dialog and report handlers read firstPartData.
 */
package com.torneza.android.secondhouse.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.transition.ChangeBounds;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.account.MyFollowedHouseRemarkEditActivity;
import com.torneza.android.account.UserLoginActivity;
import com.torneza.android.common.data.initdata.ConstHelper;
import com.torneza.android.common.detail.card.PhotoBrowseView;
import com.torneza.android.common.detail.model.BasicListBean;
import com.torneza.android.common.view.DividerHelper;
import com.torneza.android.community.utils.AnimateUtil;
import com.torneza.android.houseshowing.fragment.HouseCartButtonFragment;
import com.torneza.android.secondhouse.bean.newbean.InfoListBean;
import com.torneza.android.secondhouse.bean.newbean.SecondHouseDetailFirstPartBean;
import com.torneza.android.secondhouse.bean.newbean.SecondHouseDetailSecondPartBean;
import com.torneza.android.secondhouse.bean.newbean.SecondHouseOwnerDesc;
import com.torneza.android.secondhouse.interf.BottomGuideViewListener;
import com.torneza.android.secondhouse.util.HouseInfoUtil;
import com.torneza.android.secondhouse.view.card.ABTestBottomGuideView;
import com.torneza.android.secondhouse.view.card.BottomGuideView;
import com.torneza.android.secondhouse.view.card.CommunityBasicInforView;
import com.torneza.android.secondhouse.view.card.CommunityMarketTrendCard;
import com.torneza.android.secondhouse.view.card.CommunityStrategyView;
import com.torneza.android.secondhouse.view.card.HouseBasicInfoView;
import com.torneza.android.secondhouse.view.card.HouseIntrCardView;
import com.torneza.android.secondhouse.view.card.HouseListWithTabCard;
import com.torneza.android.secondhouse.view.card.HouseNewLocationView;
import com.torneza.android.secondhouse.view.card.HouseNewsCardView;
import com.torneza.android.secondhouse.view.card.HouseOwnerView;
import com.torneza.android.secondhouse.view.card.RecommendHouseCard;
import com.torneza.android.secondhouse.view.card.ReportHouseView;
import com.torneza.android.secondhouse.view.card.SameCommuntyTradeView;
import com.torneza.android.secondhouse.view.card.SellHouseCard;
import com.torneza.bean.ColorTag;
import com.torneza.bean.HouseDetailRequestInfo;
import com.torneza.bean.HouseListBean;
import com.torneza.common.abtest.AbTestHelper;
import com.torneza.common.db.HouseCompareHelper;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.base.ChatCapionButtonFragment;
import com.torneza.middlewarelibrary.bean.BasicInfoBean;
import com.torneza.middlewarelibrary.bean.HouseCardBean;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.newim.IMBeanTransformUtil;
import com.torneza.middlewarelibrary.newim.IMProxy;
import com.torneza.middlewarelibrary.share.ShareDialog;
import com.torneza.middlewarelibrary.share.ShareListener;
import com.torneza.middlewarelibrary.share.ShareUtil;
import com.torneza.middlewarelibrary.util.BootTimeUtil;
import com.torneza.middlewarelibrary.util.RequestMapGenrateUtil;
import com.torneza.middlewarelibrary.util.StatusBarUtil;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.LoadingHelper;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.net.Service.NetApiService;
import com.torneza.net.Service.NetApiService$SecondHouse;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.view.MyScrollView;
import com.torneza.view.PkView;
import com.cydetec.common.utils.json.JsonTools;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.annotations.PageId;
import com.cydetec.sdk.analytics.dependency.AnalyticsExtraParams;
import com.cydetec.sdk.analytics.utils.AnalyticsUtils;

import java.util.List;
import java.util.Map;

import newhouse.widget.RoundTextView;
import retrofit2.Response;

/**
 * 二手房详情页
 */
@PageId("ershou/detail")
public class SecondHandHouseDetailActivity extends BaseActivity implements BottomGuideViewListener.OnAttentionListener,
        BottomGuideViewListener.OnCompareChangeListener, ShareListener, AnalyticsExtraParams {

    private static final String SHARED_VIEW_NAME = "sharedView";

    /**
     * onActivityResult checks this request code. A RESULT_OK reply marks the house as reported in
     * firstPartData.
     */
    public static final int REPORT_REQUEST_CODE = 100;

    /**
     * These are the values for abTestMode. initAbTestMode picks one once, every
     * HouseDetailRequestInfo sends it, and the show and hide dialog methods use it to choose which
     * bottom bar's shadow to animate.
     */
    public static final int MODE_NORMAL = 1;
    public static final int MODE_AB_TEST = 2;

    /**
     * This type string is passed to HouseInfoUtil.toHouseCard whenever a house card is built for
     * the news card, the IM send action or IM sharing.
     */
    private static final String SELL_TYPE = "sell";

    /**
     * ButterKnife.bind fills these views in onCreate through the generated binder, which writes
     * the fields directly, so they stay package-visible.
     */
    @Bind(R.id.mLinearContainer)
    LinearLayout mLinearContainer;
    @Bind(R.id.mScrollView)
    MyScrollView mScrollView;
    @Bind(R.id.mTitleBar)
    MyTitleBar mTitleBar;

    /**
     * This is the attention dialog panel. It is shown and hidden together with mShadeAbove and
     * mShadeBelow, and a tap on either shade closes it.
     */
    @Bind(R.id.mllDialog)
    LinearLayout mllDialog;
    @Bind(R.id.mLlBottom)
    LinearLayout mLlBottom;
    @Bind(R.id.iv_close_attention_dialog)
    ImageView mIvCloseAttentionDialog;
    @Bind(R.id.tv_attentoin_dialog_content)
    TextView mTvAttentionDialogContent;
    @Bind(R.id.tv_add_attention_comment)
    TextView mTvAddAttentionComment;
    @Bind(R.id.mRlSecondHouseDetail)
    RelativeLayout mRlSecondHouseDetail;
    @Bind(R.id.mShadeAbove)
    View mShadeAbove;
    @Bind(R.id.mShadeBelow)
    View mShadeBelow;

    /**
     * The photo card sits at the top of the container. initTopCards creates it early when preview
     * data exists; otherwise bindFirstPartData creates it. The pull-down handler and
     * setupReturnTransitions both read it.
     */
    PhotoBrowseView photoBrowseView;
    LoadingHelper loadingHelper;
    /**
     * Whichever of initTopCards or bindFirstPartData runs first creates this card. The other then
     * updates it in place instead of adding a second card.
     */
    private HouseBasicInfoView basicInfoView;

    /**
     * setupTitleBarActions sets these only outside IM mode. updateTitleBarAlpha does nothing while
     * compareIcon, chatButtonFragment or shareIcon is null. houseCartFragment stays null unless
     * the house's city is reported as visited.
     */
    private ImageView compareIcon;
    private ImageView shareIcon;
    private ChatCapionButtonFragment chatButtonFragment;
    private HouseCartButtonFragment houseCartFragment;
    private RoundTextView compareCountView;

    /**
     * Only one of these bars is created, depending on AbTestHelper.isAgentDisplay(), so the
     * callbacks null-check both.
     */
    private BottomGuideView bottomGuideView;
    private ABTestBottomGuideView abTestBottomGuideView;
    private int abTestMode;

    /**
     * Each of the three request methods overwrites this field, so it holds the most recent detail
     * request for onDestroy to cancel.
     */
    private HttpCall pendingCall;

    /**
     * These come from the launch bundle keys "id" and "from". Together with abTestMode they build
     * every first-part and second-part request.
     */
    private String houseCode;
    private String fromSource;

    /**
     * This is the owner description from ConstHelper. It is fetched in initTopCards or, if still
     * null, in bindFirstPartData, and is shared by the basic-info and owner cards.
     */
    private SecondHouseOwnerDesc ownerDesc;

    /**
     * These preview values are copied from the HouseListBean passed under "pre_data". Only
     * initTopCards uses them, to draw the top cards before the network reply.
     */
    private String coverPic;
    private List<BasicListBean> basicList;
    private List<InfoListBean> infoList;
    private List<ColorTag> colorTags;
    private String title;
    private boolean focused;

    /**
     * Read from the "type" boolean. When true, the title bar gets only a send action that opens an
     * IM chat with this house's card.
     */
    private boolean isTypeFlag = false;//false ,详情展示，true,跳转im聊天

    /**
     * Set from the "init_pre" extra. It chooses between the loading-state load and the
     * preview-plus-transition path, and it also decides how back navigation finishes.
     */
    boolean hasPreData;

    @Override
    protected void initIntentData(Bundle intent) {
        houseCode = intent.getString("id");
        fromSource = intent.getString("from");
        isTypeFlag = intent.getBoolean("type");
        hasPreData = intent.getBoolean("init_pre", false);
        if (hasPreData) {
            HouseListBean houseListBean = (HouseListBean) intent.getSerializable("pre_data");
            if (houseListBean != null) {
                basicList = houseListBean.basic_list;
                infoList = houseListBean.info_list;
                colorTags = houseListBean.color_tags;
                coverPic = houseListBean.cover_pic;
                title = houseListBean.title;
                focused = houseListBean.is_focus;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        isHasContainer = false;
        //计算冷启动时间: 开始测量
        BootTimeUtil.logStart(SecondHandHouseDetailActivity.class.getSimpleName());

        // Window features must be requested before content is set, so this call comes before
        // super.onCreate and setContentView.
        getWindow().requestFeature(android.view.Window.FEATURE_CONTENT_TRANSITIONS);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_hand_house_detail);
        // This fills the @Bind fields, and every step below uses them.
        ButterKnife.bind(this);

        // abTestMode has to be known before any request is built, because HouseDetailRequestInfo
        // includes it.
        initAbTestMode();
        initAnalyticsViewId();

        initTitleBar();
        // There are three paths. Without preview data, the page shows the loading state and loads
        // normally. With preview data on Lollipop or later, it draws the preview cards, plays the
        // enter transition and loads quietly. With preview data on older devices, it ignores the
        // preview and loads normally, because the window transition APIs need Lollipop.
        if (!hasPreData) {
            initLoadingHelper();
            requestFirstPartData();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                initTopCards();
                setupEnterTransitions();
                requestFirstPartDataSilently();
            } else {
                initLoadingHelper();
                requestFirstPartData();
            }
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void setupEnterTransitions() {
        if (!mRlSecondHouseDetail.isTransitionGroup()) {
            mRlSecondHouseDetail.setTransitionGroup(true);
        }
        getWindow().setEnterTransition(createEnterTransition());
        getWindow().setSharedElementEnterTransition(createSharedElementTransition());
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    final void setupReturnTransitions() {
        getWindow().setReturnTransition(createPhotoTransition(isViewVisible(photoBrowseView.getRootView())));
        if (isViewVisible(photoBrowseView.getRootView())) {
            photoBrowseView.setPreVisible(true);
            photoBrowseView.hideBrowser();
            getWindow().setSharedElementReturnTransition(createSharedElementTransition());
        } else {
            getWindow().setSharedElementReturnTransition(null);
            getWindow().setSharedElementExitTransition(null);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private Transition createEnterTransition() {
        return TransitionInflater.from(this).
                inflateTransition(R.transition.detail_activity_enter_transition_normal);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private Transition createPhotoTransition(boolean photoVisible) {
        return photoVisible
                ? TransitionInflater.from(this).inflateTransition(R.transition.detail_activity_enter_transition_photo)
                : TransitionInflater.from(this).inflateTransition(R.transition.detail_activity_enter_transition_text);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private Transition createSharedElementTransition() {
        Transition transition = new ChangeBounds();
        transition.setDuration(250);
        transition.setStartDelay(50);
        return transition;
    }

    private boolean isViewVisible(View view) {
        // Tests whether any part of view is visible by passing a rect sized to the display.
        // getLocalVisibleRect overwrites that rect, so only the boolean result is used.
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        int screenWidth = size.x;
        int screenHeight = size.y;
        return view.getLocalVisibleRect(new Rect(0, 0, screenWidth, screenHeight));
    }

    public void initAbTestMode() {
        if (AbTestHelper.getInstance().isAgentDisplay()) {
            abTestMode = MODE_AB_TEST;
        } else {
            abTestMode = MODE_NORMAL;
        }
    }

    @Override
    public String getUICode() {
        return "ershou/detail?house_code=" + houseCode;
    }

    private void initTitleBar() {
        // The bar starts transparent with a white back icon over the photo. updateTitleBarAlpha
        // swaps these styles later as the page scrolls.
        mTitleBar.setFitStatusBar(true);
        mTitleBar.setLeftImageResource(R.drawable.secondhouse_detail_title_back_white);
        mTitleBar.setBackgroundColor(Color.TRANSPARENT);
        mTitleBar.setDividerVisible(false);

        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With preview data on Lollipop or later, the return transition is prepared first
                // and finishAfterTransition lets it play. Otherwise the activity just finishes.
                if (hasPreData) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        setupReturnTransitions();
                        finishAfterTransition();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected int onSetTintColor() {
        return R.color.transparent;
    }

    private void initLoadingHelper() {
        // Attaches the loading and error states to the scroll view, and its retry click reissues
        // the first-part request. requestFirstPartData calls loadingHelper, so this must run
        // before that method.
        loadingHelper = new LoadingHelper(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestFirstPartData();
            }
        }).attach(this, mScrollView);
    }

    /**
     * 请求详情页第一部分
     */
    final void requestFirstPartData() {
        loadingHelper.showLoading();

        // The same house code, mode and source build the request map for both the first and the
        // second part.
        Map<String, String> params = RequestMapGenrateUtil.toRequestMap(new HouseDetailRequestInfo(houseCode, abTestMode, fromSource));
        pendingCall = APIService.createService(NetApiService$SecondHouse.class).get2ndHouseDetailDataFirstPart(params);
        pendingCall.enqueue(new LinkCallbackAdapter() {

            @Override
            public void onResponse(Object response, Response rawResponse, Throwable throwable) {
                // The untyped callback result is cast to the first-part wrapper and passed to
                // handleResponse, a helper local to this anonymous callback.
                handleResponse((BaseResultDataInfo<SecondHouseDetailFirstPartBean>) response, rawResponse, throwable);
            }

            public void handleResponse(BaseResultDataInfo<SecondHouseDetailFirstPartBean> response, Response<?> rawResponse, Throwable throwable) {
                super.onResponse(response, rawResponse, throwable);
                loadingHelper.hideLoading();
                // A reply without data, basic_info or user_related counts as a failure. The error
                // view with its retry click replaces the loading state, and the second part is
                // never requested.
                if (response == null || response.data == null || response.data.getBasic_info() == null
                        || response.data.getUser_related() == null) {
                    loadingHelper.showError();
                    //请求失败，不会执行bindSecondPartData，停止计数
                    BootTimeUtil.logEnd(SecondHandHouseDetailActivity.class.getSimpleName());

                } else {
                    // firstPartData is stored before binding because later handlers read it. The
                    // second request is chained only after a valid first part, so the two parts
                    // always bind in that order.
                    firstPartData = response.data;
                    bindFirstPartData(firstPartData);
                    requestSecondPartData(response.data.getBasic_info());
                }
            }
        });
    }

    /**
     * 请求详情页第一部分，不显示加载状态
     */
    final void requestFirstPartDataSilently() {
        Map<String, String> params = RequestMapGenrateUtil.toRequestMap(new HouseDetailRequestInfo(houseCode, abTestMode, fromSource));
        pendingCall = APIService.createService(NetApiService$SecondHouse.class).get2ndHouseDetailDataFirstPart(params);
        pendingCall.enqueue(new LinkCallbackAdapter() {

            @Override
            public void onResponse(Object response, Response rawResponse, Throwable throwable) {
                handleResponse((BaseResultDataInfo<SecondHouseDetailFirstPartBean>) response, rawResponse, throwable);
            }

            @Override
            public void failure(Response pResponse, HttpCall pCall) {
                super.failure(pResponse, pCall);
                showAttentionDialog(false);
            }

            public void handleResponse(BaseResultDataInfo<SecondHouseDetailFirstPartBean> response, Response<?> rawResponse, Throwable throwable) {
                super.onResponse(response, rawResponse, throwable);
                if (response == null || response.data == null || response.data.getBasic_info() == null
                        || response.data.getUser_related() == null) {
                    //请求失败，不会执行bindSecondPartData，停止计数
                    showAttentionDialog(false);
                    BootTimeUtil.logEnd(SecondHandHouseDetailActivity.class.getSimpleName());
                } else {
                    // Success follows the same path as requestFirstPartData: store the data, bind
                    // it, then chain the second part.
                    firstPartData = response.data;
                    bindFirstPartData(firstPartData);
                    requestSecondPartData(response.data.getBasic_info());
                }
            }
        });

    }

    /**
     * 请求详情页第二部分
     */
    private void requestSecondPartData(final BasicInfoBean basicInfoBean) {
        Map<String, String> params = RequestMapGenrateUtil.toRequestMap(new HouseDetailRequestInfo(houseCode, abTestMode, fromSource));
        pendingCall = APIService.createService(NetApiService$SecondHouse.class).get2ndHouseDetailDataSecondPart(params);
        pendingCall.enqueue(new LinkCallbackAdapter() {

            @Override
            public void onResponse(Object response, Response rawResponse, Throwable throwable) {
                handleResponse((BaseResultDataInfo<SecondHouseDetailSecondPartBean>) response, rawResponse, throwable);
            }

            public void handleResponse(BaseResultDataInfo<SecondHouseDetailSecondPartBean> response, Response<?> rawResponse, Throwable throwable) {
                super.onResponse(response, rawResponse, throwable);
                if (response != null && response.data != null) {
                    secondPartData = response.data;
                    bindSecondPartData(secondPartData, basicInfoBean);

                    //计算冷启动时间: 请求数据结束
                    BootTimeUtil.logEnd(SecondHandHouseDetailActivity.class.getSimpleName());
                }
            }
        });
    }

    /**
     * These hold the latest reply of each stage and are null until the matching request succeeds.
     * The share callbacks, the remark editor launch and onActivityResult read firstPartData.
     */
    SecondHouseDetailFirstPartBean firstPartData;
    SecondHouseDetailSecondPartBean secondPartData;

    /**
     * 初始化顶部卡片
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initTopCards() {
        mLlBottom.setVisibility(View.VISIBLE);
        photoBrowseView = new PhotoBrowseView(this, mLinearContainer, coverPic);
        photoBrowseView.setPictures(null);
        mLinearContainer.addView(photoBrowseView.getRootView());

        ownerDesc = ConstHelper.getInstance().getErshoufangDetailDesc();
        if (AbTestHelper.getInstance().isAgentDisplay()) {
            abTestBottomGuideView = new ABTestBottomGuideView(this, mLlBottom);
            abTestBottomGuideView.setCompareChangeListener(this);
            abTestBottomGuideView.setAttentionListener(this);
            abTestBottomGuideView.bind(null, null, null, mProgressBar, houseCode);
            mLlBottom.addView(abTestBottomGuideView.getRootView());
        } else {
            bottomGuideView = new BottomGuideView(this, mLlBottom);
            bottomGuideView.setCompareChangeListener(this);
            bottomGuideView.setAttentionListener(this);
            bottomGuideView.bindData(null, null, null, mProgressBar, houseCode);
            mLlBottom.addView(bottomGuideView.getRootView());
        }

        basicInfoView = new HouseBasicInfoView(this, mLinearContainer);
        basicInfoView.bindData(null, basicList, colorTags, infoList, null, null, ownerDesc);
        basicInfoView.setTitle(title);
        basicInfoView.showFocus(focused, ownerDesc);
        mLinearContainer.addView(basicInfoView.getRootView());

    }

    /**
     * 绑定详情页第一部分数据
     *
     * @param data
     */
    private void bindFirstPartData(SecondHouseDetailFirstPartBean data) {
        if (null != data) {
            //初始化titleBar右侧的按钮
            setupTitleBarActions(data);

            // Reuses the preview photo card when one exists so it is not added twice. Otherwise it
            // creates the photo card as the container's first child.
            if (photoBrowseView == null) {
                photoBrowseView = new PhotoBrowseView(this, mLinearContainer);
                photoBrowseView.setPictures(data.getPicture_list());
                mLinearContainer.addView(photoBrowseView.getRootView());
            } else {
                photoBrowseView.setPictures(data.getPicture_list());
            }
            // The scroll listener is attached only here, because its pull-down handler moves
            // photoBrowseView.
            mScrollView.setOnScrollListener(scrollListener);

            if (ownerDesc == null) {
                ownerDesc = ConstHelper.getInstance().getErshoufangDetailDesc();
            }

            if (basicInfoView == null) {
                basicInfoView = new HouseBasicInfoView(this, mLinearContainer);
                basicInfoView.bindData(data.getBasic_info(), data.getBasic_list(),
                        data.getColor_tags(), data.getInfo_list(), data.getInfo_jump_list(), data.getFrame_cell(), ownerDesc);
                mLinearContainer.addView(basicInfoView.getRootView());
            } else {
                // On the preview path, the existing card receives the fields the preview lacked:
                // basic info, jump list, frame cell and owner description.
                basicInfoView.bindPartialData(data.getBasic_info(), false, data.getInfo_jump_list(), data.getFrame_cell(), ownerDesc);
            }
            // Optional cards are appended in a fixed order of location, intro and news, each only
            // when its section is present in the reply.
            if (data.getLocation() != null) {
                HouseNewLocationView houseExchangeView = new HouseNewLocationView(this, mLinearContainer);
                houseExchangeView.setLocation(data.getLocation());
                mLinearContainer.addView(houseExchangeView.getRootView());
            }

            if (data.getHouse_intr() != null) {
                HouseIntrCardView houseIntrCardView = new HouseIntrCardView(this, mLinearContainer);
                houseIntrCardView.bindHouseIntr(data.getHouse_intr(), houseCode, 1);
                mLinearContainer.addView(houseIntrCardView.getRootView());
            }
            if (data.getHouse_news() != null) {
                HouseNewsCardView newsCardView = new HouseNewsCardView(this, mLinearContainer);
                // getBasic_info() is non-null here because both callers reject replies without it.
                newsCardView.bindData(data.getHouse_news(), HouseInfoUtil.toHouseCard(data, SELL_TYPE), data.getBasic_info().getCommunity_name());
                mLinearContainer.addView(newsCardView.getRootView());
            }

            // Prepares the dialog as the follow-remark variant so its buttons have listeners
            // before it is first shown.
            initAttentionDialog();

            // The bottom bar is chosen by the same AbTestHelper flag as in initTopCards. It is
            // created and revealed only if the preview path did not already build it; otherwise it
            // is rebound with the full data.
            if (AbTestHelper.getInstance().isAgentDisplay()) {
                if (abTestBottomGuideView == null) {
                    abTestBottomGuideView = new ABTestBottomGuideView(this, mLlBottom);
                    abTestBottomGuideView.setCompareChangeListener(this);
                    abTestBottomGuideView.setAttentionListener(this);
                    abTestBottomGuideView.bind(data.getUser_related(), data.getBasic_info(), data.getAgents(), mProgressBar, houseCode);
                    mLlBottom.addView(abTestBottomGuideView.getRootView());
                    mLlBottom.setVisibility(View.VISIBLE);
                } else {
                    abTestBottomGuideView.bind(data.getUser_related(), data.getBasic_info(), data.getAgents(), mProgressBar, houseCode);
                }
            } else {
                if (bottomGuideView == null) {
                    bottomGuideView = new BottomGuideView(this, mLlBottom);
                    bottomGuideView.setCompareChangeListener(this);
                    bottomGuideView.setAttentionListener(this);
                    bottomGuideView.bindData(data.getUser_related(), data.getBasic_info(), data.getAgents(), mProgressBar, houseCode);
                    mLlBottom.addView(bottomGuideView.getRootView());
                    mLlBottom.setVisibility(View.VISIBLE);
                } else {
                    bottomGuideView.bindData(data.getUser_related(), data.getBasic_info(), data.getAgents(), mProgressBar, houseCode);
                }
            }

        }
    }

    /**
     * Appends the remaining cards in order. First comes the owner card, only when the house's city
     * is selling and user_related reports is_owner == 1. Then the community basic info, strategy,
     * market trend and past-deal cards, each when present. The same-community listing card is
     * always added, recommendations follow with a divider, then a sell card when the current city
     * is selling, then a report card when user_related exists.
     */
    private void bindSecondPartData(SecondHouseDetailSecondPartBean data, BasicInfoBean basicInfoBean) {
        if (null != data) {
            if (CityConfigCacheHelper.getInstance().isCitySelling(basicInfoBean.getCity_id())
                    && firstPartData != null && firstPartData.getUser_related() != null
                    && firstPartData.getUser_related().getIs_owner() == 1) {
                HouseOwnerView houseOwnerView = new HouseOwnerView(this, mLinearContainer);
                houseOwnerView.bindOwnerDesc(ownerDesc);
                mLinearContainer.addView(houseOwnerView.getRootView());
            }
            if (data.getCommunity_card() != null) {
                if (data.getCommunity_card().getBasic_info() != null) { // 小区基本信息
                    CommunityBasicInforView communityBasicInforView = new CommunityBasicInforView(this, mLinearContainer);
                    communityBasicInforView.bindBasicInfo(data.getCommunity_card());
                    mLinearContainer.addView(communityBasicInforView.getRootView());
                }
                if (data.getCommunity_card().getStrategy() != null) { // 换房攻略
                    CommunityStrategyView communityStrategyView = new CommunityStrategyView(this, mLinearContainer);
                    communityStrategyView.bindStrategy(data.getCommunity_card().getStrategy());
                    this.mLinearContainer.addView(communityStrategyView.getRootView());
                }
                if (data.getCommunity_card().getMarket() != null) { // 二手房市场趋势
                    CommunityMarketTrendCard communityMarketTrendCard = new CommunityMarketTrendCard(this, mLinearContainer);
                    communityMarketTrendCard.bindMarketTrend(data.getCommunity_card().getMarket());
                    mLinearContainer.addView(communityMarketTrendCard.getRootView());
                }
                // The past-deal card needs both the deal section and its list, not just the
                // section.
                if (data.getCommunity_card().getSame_community_deal() != null && data.getCommunity_card().getSame_community_deal().getList() != null) { // 小区历史成交
                    SameCommuntyTradeView sameCommuntyTradeView = new SameCommuntyTradeView(this, mLinearContainer);
                    sameCommuntyTradeView.setData(data.getCommunity_card().getSame_community_deal(), false);
                    mLinearContainer.addView(sameCommuntyTradeView.getRootView());
                }
            }
            // This card is added even when there is no community card; in that case it receives
            // null house data.
            HouseListWithTabCard houseListWithTabCard = new HouseListWithTabCard(this, mLinearContainer);
            if (data.getCommunity_card() != null) {
                houseListWithTabCard.setHouseData(data.getCommunity_card().getSame_community_house());
            } else {
                houseListWithTabCard.setHouseData(null);
            }
            mLinearContainer.addView(houseListWithTabCard.getRootView());

            if (data.getRecommend() != null) {
                DividerHelper.addDivider(this, mLinearContainer);
                RecommendHouseCard recommendHouseCard = new RecommendHouseCard(this, mLinearContainer);
                recommendHouseCard.bindWithType(data.getRecommend(), 20);
                mLinearContainer.addView(recommendHouseCard.getRootView());
            }

            // Unlike the owner check above, this tests the current city, not the house's city.
            if (firstPartData != null && CityConfigCacheHelper.getInstance().isCurrentCitySelling()) {
                SellHouseCard sellHouseCard = new SellHouseCard(this, mLinearContainer);
                sellHouseCard.setData(firstPartData.getBasic_info(), ConstHelper.getInstance().getErshoufangDetailDesc());
                mLinearContainer.addView(sellHouseCard.getRootView());
            }

            if (firstPartData != null && firstPartData.getUser_related() != null) {
                ReportHouseView reportHouseView = new ReportHouseView(this, mLinearContainer);
                reportHouseView.setReportInfo(firstPartData.getUser_related(), firstPartData.getBasic_info().getHouse_code(), 1);
                mLinearContainer.addView(reportHouseView.getRootView());
            }


        }
    }

    private void setupTitleBarActions(final SecondHouseDetailFirstPartBean data) {
        //初始化titleBar右侧的按钮
        //判断是否是im发起聊天，true是，false不是
        if (isTypeFlag) {
            // IM mode adds only a send action, which converts the first part to a house card and
            // opens chat with it.
            mTitleBar.addAction(new MyTitleBar.TextAction(UIUtils.getString(R.string.send)) {
                @Override
                public void performAction(View view) {
                    HouseCardBean houseCardBean = HouseInfoUtil.toHouseCard(data, SELL_TYPE);
                    IMProxy.openChatWithHouse(SecondHandHouseDetailActivity.this, houseCardBean);
                }
            });
        } else {
            // Outside IM mode the actions are added in this order: compare, cart (only for cities
            // reported visited), chat, share.
            mTitleBar.setRightTextVisible(false);
            addCompareButton();
            if (CityConfigCacheHelper.getInstance().isCityVisited(data.getBasic_info().getCity_id())) {
                addHouseCartButton();
            }
            addChatButton();
            addShareButton();
        }

    }


    /**
     * Maps the scroll offset to title-bar alpha as t / 440. For example, t = 220 gives 0.5, the
     * switch point between the light and normal styles, and any t above 440 gives an opaque bar.
     */
    private final MyScrollView.OnScrollListener scrollListener = new MyScrollView.OnScrollListener() {

        private final static int SCROLL_FADE_DISTANCE = 440;

        @Override
        public void onScroll(int t) {
            float alpha = (float) t / SCROLL_FADE_DISTANCE;
            updateTitleBarAlpha(alpha);

        }

        @Override
        public void onPullDown(int dis) {
            // Negative pull distances are clamped to zero. The photo card then shifts down by a
            // third of the pull, so dis = 90 scrolls its root to y = -30.
            dis = dis <= 0 ? 0 : dis;
            photoBrowseView.getRootView().scrollTo(0, -dis / 3);
        }

        @Override
        public void onTouch(MotionEvent ev) {
        }
    };

    private void addShareButton() {
        // Keeps the returned icon view so updateTitleBarAlpha can switch its drawable as the page
        // scrolls.
        shareIcon = (ImageView) mTitleBar.addAction(new MyTitleBar.ImageAction(R.drawable.ic_title_share_normal) {
            @Override
            public void performAction(View view) {
                share();
            }
        });
        setViewLeftMargin(shareIcon, 20);
    }

    private void addChatButton() {
        // Hosts ChatCapionButtonFragment in a frame with id chat. The fragment reference is kept
        // so updateTitleBarAlpha can switch its light style.
        MyTitleBar.FrameLayoutAction chatAction = new MyTitleBar.FrameLayoutAction<>(
                mContext, getSupportFragmentManager(), ChatCapionButtonFragment.class, null, R.id.chat);
        mTitleBar.addAction(chatAction);
        setViewLeftMargin(chatAction.getContainerView(), 5);
        chatButtonFragment = (ChatCapionButtonFragment) chatAction.getFragment();
    }

    private void addHouseCartButton() {

        // The icon's drawable id is passed to the cart fragment under the key "id".
        Bundle params = new Bundle();
        params.putInt("id", R.drawable.ic_title_my_cart_collection);
        MyTitleBar.FrameLayoutAction cartAction = new MyTitleBar.FrameLayoutAction<>(
                mContext, getSupportFragmentManager(), HouseCartButtonFragment.class, params, R.id.cart);
        mTitleBar.addAction(cartAction);
        setViewLeftMargin(cartAction.getContainerView(), 5);
        houseCartFragment = (HouseCartButtonFragment) cartAction.getFragment();
    }

    private void setViewLeftMargin(View view, int left) {
        // Copies the view's current layout params into LinearLayout params and changes only the
        // left margin, which setMargins takes in pixels. The view must already have layout params
        // for the copy constructor.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(view.getLayoutParams());
        lp.setMargins(left, 0, 0, 0);
        view.setLayoutParams(lp);
    }

    private void addCompareButton() {
        // Inflated without attaching to the bar, so it can be handed to the title bar as a
        // ViewAction. The count badge is filled at once, and a click opens the compare list and
        // logs the click.
        View rootView = getLayoutInflater().inflate(R.layout.secondhouse_titlebar_compare_button, mTitleBar, false);
        setViewLeftMargin(rootView, 5);
        compareIcon = (ImageView) rootView.findViewById(R.id.btn_compare);
        compareCountView = (RoundTextView) rootView.findViewById(R.id.tv_cmp_counts);

        updateCompareCount();

        mTitleBar.addAction(new MyTitleBar.ViewAction(rootView) {
            @Override
            public void performAction(View view) {
                HouseCompareListActivity.launch(SecondHandHouseDetailActivity.this, SecondHandHouseDetailActivity.this);
                DigUploadHelper.uploadCompareListClick();
            }
        });
    }

    /**
     * 分享
     */
    final void share() {
        // Reads firstPartData without a null check. This works because the share icon is only
        // added by setupTitleBarActions, which runs after firstPartData has been set.
        ShareDialog shareDialog = new ShareDialog((BaseActivity) mContext, this, true);
        shareDialog.show();
        DigUploadHelper.uploadNamedTagEvent(firstPartData.getBasic_info().getHouse_code());
    }

    private void updateCompareCount() {
        // A count of zero or less hides the badge with INVISIBLE, which keeps its layout space;
        // three stored houses shows "3". Before the badge exists, the call does nothing.
        int count = (int) HouseCompareHelper.getInstance().count();
        if (compareCountView != null) {
            if (count <= 0) {
                compareCountView.setVisibility(View.INVISIBLE);
            } else {
                compareCountView.setVisibility(View.VISIBLE);
                compareCountView.setText(String.valueOf(count));
            }
        }
    }

    @Override
    public void onWechatShare() {
        if (firstPartData != null) {
            shareHouse(false);
            DigUploadHelper.uploadKeyValueEvent(firstPartData.getBasic_info().getHouse_code(), "weixin");
        }
    }

    @Override
    public void onWechatCircleShare() {
        if (firstPartData != null) {
            shareHouse(true);
            DigUploadHelper.uploadKeyValueEvent(firstPartData.getBasic_info().getHouse_code(), "pengyouquan");
        }

    }

    @Override
    public void onSmsShare() {
        if (firstPartData != null) {
            ((BaseActivity) mContext).goToSms(HouseInfoUtil.buildHouseShareText(this, firstPartData));
            DigUploadHelper.uploadKeyValueEvent(firstPartData.getBasic_info().getHouse_code(), "duanxin");
        }
    }

    @Override
    public void onImChatShare() {
        if (firstPartData != null) {
            if (MyApplication.getInstance().isLogin()) {
                IMProxy.goToChooseChatUser(this, 1, JsonTools.toJson(IMBeanTransformUtil.toSecondHandHouseCard(HouseInfoUtil.toHouseCard(firstPartData, SELL_TYPE))));
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("requestCode", 5);
                ((BaseActivity) mContext).goToOthersForResult(UserLoginActivity.class, bundle, 5);
            }
            DigUploadHelper.uploadKeyValueEvent(firstPartData.getBasic_info().getHouse_code(), "jingjiren");
        }
    }

    private void shareHouse(boolean isCircle) {
        // Uses the first image URL of the first picture group, or an empty string when any level
        // is null or empty.
        String imageUrl = "";
        if (firstPartData.getPicture_list() != null && firstPartData.getPicture_list().size() > 0
                && firstPartData.getPicture_list().get(0).getImg_url_list() != null
                && firstPartData.getPicture_list().get(0).getImg_url_list().size() > 0) {
            imageUrl = firstPartData.getPicture_list().get(0).getImg_url_list().get(0);
        }
        ShareUtil.shareWebpageWithImageUrl(firstPartData.getBasic_info().getM_url(),
                firstPartData.getBasic_info().getTitle(), HouseInfoUtil.buildHouseTitle(this, firstPartData),
                imageUrl, isCircle, mProgressBar);
    }


    private void updateTitleBarAlpha(float alpha) {
        // Nothing happens until all three action views exist, so the bar never fades in IM mode.
        // There are three bands. From 0 to 0.5, the light-style bar fades out: 0.25 gives bar
        // alpha (1 - 0.5) * 255 = 127. From 0.5 to 1, the normal-style bar fades in with a
        // divider: 0.75 gives 127. Above 1, the bar turns opaque with the title_bar colour and a
        // light status bar. Negative alpha changes nothing.
        if (mTitleBar != null && compareIcon != null && chatButtonFragment != null && shareIcon != null) {
            if (alpha >= 0 && alpha <= 1) {
                if (alpha <= 0.5) {
                    mTitleBar.setLeftImageResource(R.drawable.secondhouse_detail_title_back_transparent);
                    compareIcon.setImageResource(R.drawable.ic_title_cmp_normal);
                    chatButtonFragment.setLightStyle(true);
                    if (houseCartFragment != null) {
                        houseCartFragment.updateIcon(true);
                    }
                    shareIcon.setImageResource(R.drawable.ic_title_share_normal);
                    mTitleBar.setAlpha((int) ((1 - 2 * alpha) * 255));
                    mTitleBar.setDividerVisible(false);
                } else {
                    mTitleBar.setLeftImageResource(R.drawable.secondhouse_detail_title_back_normal);
                    compareIcon.setImageResource(R.drawable.ic_title_cmp_transparent);
                    chatButtonFragment.setLightStyle(false);
                    if (houseCartFragment != null) {
                        houseCartFragment.updateIcon(false);
                    }
                    shareIcon.setImageResource(R.drawable.ic_title_share_transparent);
                    mTitleBar.setAlpha((int) ((2 * alpha - 1) * 255));
                    mTitleBar.setDividerVisible(true);
                    mTitleBar.setDividerColor(Color.argb((int) (alpha * 255), 0xe5, 0xe5, 0xe5));
                }
                // The background tint grows with the scroll across the whole band; alpha 0.5 gives
                // an argb alpha of 127.
                mTitleBar.setBackgroundColor(Color.argb((int) (alpha * 255), 0xf9, 0xf9, 0xf9));
                mTitleBar.setOpaque(false);
                StatusBarUtil.clearStatusBarTint(this);
                StatusBarUtil.restoreStatusBar(this);
            } else if (alpha > 1) { // 恢复白底黑字
                mTitleBar.setLeftImageResource(R.drawable.secondhouse_detail_title_back_normal);
                compareIcon.setImageResource(R.drawable.ic_title_cmp_transparent);
                chatButtonFragment.setLightStyle(false);
                if (houseCartFragment != null) {
                    houseCartFragment.updateIcon(false);
                }
                shareIcon.setImageResource(R.drawable.ic_title_share_transparent);
                mTitleBar.setBackgroundColor(getResources().getColor(R.color.title_bar));
                mTitleBar.setOpaque(true);
                StatusBarUtil.setLightStatusBar(this);
            }
        }

    }

    @Override
    public void onCompareChanged() {
        updateCompareCount();
        if (bottomGuideView != null) {
            bottomGuideView.updateCompareState();
        }
        if (abTestBottomGuideView != null) {
            abTestBottomGuideView.updateCompareButton();
        }
    }

    @Override
    public void addAnim(View view) {
        if (compareCountView == null) {
            return;
        }
        PkView pkView = new PkView(this);//发射的导弹效果
        pkView.setBackgroundResource(R.drawable.ic_title_cmp_transparent);
        int[] location = new int[2];
        view.getLocationInWindow(location);
        pkView.setStartPosition(new Point(location[0], location[1]));
        ((ViewGroup) getWindow().getDecorView()).addView(pkView);
        int[] location2 = new int[2];
        compareCountView.getLocationInWindow(location2);
        pkView.setEndPosition(new Point(location2[0], location2[1]));
        pkView.startAnim();
    }

    @Override
    public void onAttentionClicked() {
        showAttentionDialog(true);
    }

    /**
     * true shows the follow-remark variant and false the compare variant. Both variants rewrite
     * the same text views and listeners, so whichever was set up last decides what the buttons do.
     */
    final void showAttentionDialog(boolean isAttention) {
        if (isAttention) {
            initAttentionDialog();
        } else {
            initCompareAttentionDialog();
        }
        // Takes the shadow of the bottom bar that matches abTestMode and animates it together with
        // the dialog.
        View bottomShadow = abTestMode == MODE_NORMAL ? bottomGuideView.getBottomBarShadow() : abTestBottomGuideView.getBottomBarShadow();
        AnimateUtil.showWithAnim(mllDialog, bottomShadow);
        mShadeAbove.setVisibility(View.VISIBLE);
        mShadeBelow.setVisibility(View.VISIBLE);
    }

    final void hideAttentionDialog() {
        View bottomShadow = abTestMode == MODE_NORMAL ? bottomGuideView.getBottomBarShadow() : abTestBottomGuideView.getBottomBarShadow();
        AnimateUtil.hideWithAnim(mllDialog, bottomShadow);
        mShadeAbove.setVisibility(View.GONE);
        mShadeBelow.setVisibility(View.GONE);
    }

    private void initAttentionDialog() {
        // Colours the first four characters of the tip with c_4. The tip string must have at least
        // four characters, or setSpan throws.
        mTvAttentionDialogContent.setText(UIUtils.getString(R.string.follow_comment_tip));
        mTvAddAttentionComment.setText(UIUtils.getString(R.string.add_follow_comment));
        SpannableStringBuilder builder = new SpannableStringBuilder(mTvAttentionDialogContent.getText().toString());
        ForegroundColorSpan redSpan = new ForegroundColorSpan(UIUtils.getColor(R.color.c_4));
        builder.setSpan(redSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvAttentionDialogContent.setText(builder);

        mIvCloseAttentionDialog.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                hideAttentionDialog();
            }
        });
        mTvAddAttentionComment.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "ershoufang");
                // Opens remark editing for this house; falls back to the launch house code before
                // first-part data is loaded.
                bundle.putString("id", firstPartData != null ? firstPartData.getBasic_info().getHouse_code() : houseCode);
                // The remark editor opens first, and the dialog hides behind it.
                goToOthers(MyFollowedHouseRemarkEditActivity.class, bundle);
                hideAttentionDialog();
            }
        });
        mShadeAbove.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hideAttentionDialog();
            }
        });
        mShadeBelow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hideAttentionDialog();
            }
        });
    }

    private void initCompareAttentionDialog() {
        // Same layout as the remark variant, but the action button retries the silent first-part
        // request. Close and both shades only hide the dialog.
        mTvAttentionDialogContent.setText(UIUtils.getString(R.string.follow_compare_tip));
        mTvAddAttentionComment.setText(UIUtils.getString(R.string.follow_by_compare));
        SpannableStringBuilder builder = new SpannableStringBuilder(mTvAttentionDialogContent.getText().toString());
        ForegroundColorSpan redSpan = new ForegroundColorSpan(UIUtils.getColor(R.color.c_4));
        builder.setSpan(redSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvAttentionDialogContent.setText(builder);

        mIvCloseAttentionDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAttentionDialog();
            }
        });
        mTvAddAttentionComment.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                requestFirstPartDataSilently();
                hideAttentionDialog();
            }
        });
        mShadeAbove.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hideAttentionDialog();
            }
        });
        mShadeBelow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hideAttentionDialog();
            }
        });
    }

    private void initAnalyticsViewId() {
        // Gives the add-remark button an analytics view id, whichever dialog variant currently
        // uses it.
        AnalyticsUtils.setViewId(mTvAddAttentionComment, "tianjiabeizhu");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the report result is handled. A successful report sets is_reported to 1 on the
        // stored first part, so later reads see it without a refetch.
        if (requestCode == REPORT_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                if (firstPartData != null && firstPartData.getUser_related() != null) {
                    firstPartData.getUser_related().setIs_reported(1);
                }
            }
        }
    }

    @Nullable
    @Override
    public JsonObject getExtraParams(int tag) {
        // Every analytics event from this page carries house_code, whatever the tag.
        JsonObject params = new JsonObject();
        params.addProperty("house_code", houseCode);
        return params;
    }

    @Override
    protected void onStop() {
        if (bottomGuideView != null) {
            bottomGuideView.hideAttentionTip();
        }
        if (abTestBottomGuideView != null) {
            abTestBottomGuideView.hideTips();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pendingCall != null) {
            pendingCall.cancel();
        }
        if (bottomGuideView != null) {
            bottomGuideView.cancelAllRequests();
        }
        if (abTestBottomGuideView != null) {
            abTestBottomGuideView.cancelAllRequests();
        }
    }

    @Override
    public void onBackPressed() {
        // Prepares the return transition before super handles back, the same way the title-bar
        // back button does.
        if (hasPreData && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setupReturnTransitions();
        }
        super.onBackPressed();
    }
}
