/*
 * Shows the detail page of one sold home, identified by the "houseSellId" intent extra. onCreate
 * binds the views, hides the scroll content and calls loadDetail, which asks HomeTradeController
 * for the data. On success the result is kept in detailResult, fillDetail writes the text fields
 * and the two comparable-sale cards, and setupBanner wires the clicks and the photo carousel. On
 * failure an error view is shown whose retry calls loadDetail again. The activity is registered
 * with EventBus from onCreate to onDestroy, receiving picture-browse events that sync the banner
 * page and login events that open the chat list after a login started here with request code
 * 30001.
 */
package com.cydetec.sh.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dev.framework.widget.banners.Banner;
import com.dev.framework.widget.banners.BannerPageClickListener;
import com.norlaria.mj.llimageview.view.LLImageView;
import com.framework.component.analysis.AnalysisTool;
import com.framework.component.analysis.TrackAnalyBean;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.component.module.base.BaseActivity;
import com.framework.component.module.base.TitleBarLayout;
import com.framework.component.module.community.PictureBrowseEvent;
import com.framework.component.module.community.adapter.CommonImageBannerAdapter;
import com.framework.component.module.community.adapter.RectAngleIndicator;
import com.framework.component.module.house.view.HouseDetailTitleBarStyle;
import com.framework.component.module.trade.detail.SimilarDealHistoryActivity;
import com.framework.component.util.LoginManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.application.AppApplication;
import com.cydetec.sh.android.bean.PageList;
import com.cydetec.sh.android.bean.PropertySold;
import com.cydetec.sh.android.bean.TradedHouseDetailResult;
import com.cydetec.sh.android.map.common.APICallback;
import com.cydetec.sh.android.map.controller.HomeTradeController;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;
import com.module.chat.activity.ConversationListActivity;
import com.module.event.LoginEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the click listener for its own back and contact-agent buttons and as the callback for
 * the custom title bar's back and notify buttons.
 */
public class HomeTradeDetailActivity extends BaseActivity implements View.OnClickListener, HouseDetailTitleBarStyle.OnHouseDetailTitleBarClickListener {
    /**
     * Read from the intent in initData and used for loading and analytics; it is null if the
     * caller passed no extra.
     */
    String houseSellId;
    private ImageView backButton;
    private ScrollView contentScrollView;
    private LinearLayout contactAgentButton;
    private View bottomGuideView;
    /**
     * Null until the first successful load; the click handlers and the banner listener read it
     * after that.
     */
    private TradedHouseDetailResult detailResult;
    private FrameLayout agentContainer;
    private FrameLayout sameTypeContainer;
    private FrameLayout sameCommunityContainer;
    private Banner houseBanner;
    private HouseDetailTitleBarStyle titleBarStyle;
    /**
     * 点击图片回调，进入详情
     */
    private BannerPageClickListener pageClickListener = new BannerPageClickListener() {
        @Override
        public void onPageClick(int position) {
            // Type 4 is the same value that onEventMainThread(PictureBrowseEvent) filters on, so
            // the viewer can report back which picture was last shown and this banner follows it.
            Intent intent = new Intent(UIUtils.getContext(), ViewPagerActivity.class);
            intent.putExtra("index", position);
            intent.putExtra("type", 4);
            Bundle mBundle = new Bundle();
            // The whole detail result is passed as a serializable "data" extra, so the viewer
            // receives the picture list without reloading it.
            mBundle.putSerializable("data", detailResult);
            intent.putExtras(mBundle);
            startActivity(intent);

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册EventBus
        EventBus.getDefault().register(this);
        AnalysisTool.getInstance().setPageGroup2(this, "成交房源");
        this.setContentView(R.layout.home_traded_house_detail);

        this.houseBanner = (Banner) findViewById(R.id.banner_house_traded);
        this.contentScrollView = (ScrollView) findViewById(R.id.sl_content);
        this.agentContainer = (FrameLayout) findViewById(R.id.fl_agent);
        this.agentContainer = (FrameLayout) findViewById(R.id.fl_agent);
        // The content stays invisible until loadDetail succeeds, so the empty layout fields are
        // never shown.
        this.contentScrollView.setVisibility(View.INVISIBLE);

        this.backButton = (ImageView) findViewById(R.id.btn_back);
        // This double-click-filtered listener is replaced by the activity itself in setupBanner
        // after a successful load; from then on the btn_back case in onClick, guarded by
        // Utils.isFastDoubleClick, does the same finish.
        this.backButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                finish();
            }

        });

        // initData runs before setPs1 below, so analytics receives the id rather than null.
        initData();
        AnalysisTool.getInstance().setPs1(this, houseSellId);
    }


    @Override
    protected TitleBarLayout.Builder createTitleBarBuilder() {
        // Kept in a field so the load callbacks and fillDetail can set the title and show or hide
        // the notify view.
        titleBarStyle = new HouseDetailTitleBarStyle(this);
        titleBarStyle.setOnHouseDetailTitleBarClickListener(this);
        return new TitleBarLayout.Builder(this)
                .setTitleBar(titleBarStyle);
    }

    /**
     * EventBus  接受更新消息的Event
     * @param event 更新图片选择事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PictureBrowseEvent event) {
        // Only type 4 events, the type this page sends to the picture viewer, move the banner; the
        // event index becomes the current page.
        if (event.getType() == 4) {
            this.houseBanner.setCurrentItem(event.getIndex());
        }
    }

    private void initData() {
        houseSellId = getIntent().getStringExtra("houseSellId");
        loadDetail();
    }

    @Override
    public void onErrorClick() {
        loadDetail();
    }

    private void loadDetail() {
        hideLoading();
        HomeTradeController.getInstance().loadHomeTradeDetail(houseSellId, new APICallback() {
            @Override
            public void onSuccess(Object object) {
                // The success object is cast to TradedHouseDetailResult; any other type would
                // throw ClassCastException here.
                detailResult = (TradedHouseDetailResult) object;
                showContent();
                titleBarStyle.setNotifyViewVisible(View.VISIBLE);
                contentScrollView.setVisibility(View.VISIBLE);
                // fillDetail must run before setupBanner, because setupBanner uses
                // contactAgentButton, which fillDetail finds in the bottom guide it inflates.
                fillDetail();
                setupBanner();
            }

            @Override
            public void onFailed(int code) {
                showNetworkError2();
                titleBarStyle.setNotifyViewVisible(View.GONE);
                // Code -100 marks an abnormal listing status and gets its own message; every other
                // code gets the generic no-data text. Both are written into tv_no_data after
                // showNetworkError2 has shown the error view.
                if (code == -100) { //-100 房源状态异常
                    TextView mTextView = (TextView) findViewById(R.id.tv_no_data);
                    mTextView.setText("房源状态异常");
                } else {
                    TextView mTextView = (TextView) findViewById(R.id.tv_no_data);
                    mTextView.setText("亲~,暂无数据!");
                }

            }
        });
    }

    private void fillDetail() {
        // A null result stops the whole fill, but sold, propertySold and plateSold are
        // dereferenced below without checks, so a non-null result is expected to carry all three.
        if (detailResult == null) {
            return;
        }

        //房源基本信息
        titleBarStyle.setTitle(detailResult.sold.propertyName);

        //初始化底部引导
        bottomGuideView = UIUtils.inflateView(R.layout.home_house_detail_bottom_guide);
        // The guide's attention and share entries are hidden, and the whole guide is hidden when
        // there is no agent, matching the agent null check in onClick.
        agentContainer.addView(bottomGuideView);
        contactAgentButton = (LinearLayout) bottomGuideView.findViewById(R.id.btn_contact_agent);
        TextView tvAttention = (TextView) bottomGuideView.findViewById(R.id.tv_attention);
        TextView tvShare = (TextView) bottomGuideView.findViewById(R.id.tv_share);
        tvAttention.setVisibility(View.GONE);
        tvShare.setVisibility(View.GONE);

        if (detailResult.agent == null) {
            bottomGuideView.setVisibility(View.GONE);
        }

        ((TextView) findViewById(R.id.tv_house_title)).setText(detailResult.sold.title);
        ((TextView) findViewById(R.id.tv_price)).setText(detailResult.sold.soldPrice + "万");
        ((TextView) findViewById(R.id.tv_unit_price)).setText(detailResult.sold.soldUnitPrice + "元／㎡");
        ((TextView) findViewById(R.id.tv_trade_date)).setText(detailResult.sold.soldDateString);
        ((TextView) findViewById(R.id.tv_house_source)).setText("链家网");
        //原始报价
        ((TextView) findViewById(R.id.show_price)).setText(detailResult.sold.showPrice + "万");
        ((TextView) findViewById(R.id.show_price_unit)).setText(detailResult.sold.saleUnitPrice + "元/㎡");

        //楼层
        ((TextView) findViewById(R.id.tv_house_floor)).setText(detailResult.sold.floorTypeName + "/" + detailResult.sold.totalFloor + "层");
        //朝向
        ((TextView) findViewById(R.id.tv_orientation)).setText(StringUtils.isAllEmpty(detailResult.sold.face) ? "--" : detailResult.sold.face);
        //建筑类型
        TextView typeText = (TextView) findViewById(R.id.tv_building_type);
        // StringUtils.isAllEmpty decides the "--" placeholder for usage, and likewise for face and
        // building year.
        if (!StringUtils.isAllEmpty(detailResult.sold.propertyUsage)) {
            typeText.setText(detailResult.sold.propertyUsage);
        } else {
            typeText.setText("--");
        }

        //年代
        TextView yearText = (TextView) findViewById(R.id.tv_years);
        if (!StringUtils.isAllEmpty(detailResult.sold.buildingYear)) {
            yearText.setText(detailResult.sold.buildingYear);
        } else {
            yearText.setText("--");
        }

        sameTypeContainer = (FrameLayout) findViewById(R.id.fl_same_type);
        sameCommunityContainer = (FrameLayout) findViewById(R.id.fl_same_community);
        final PropertySold propertySold = detailResult.propertySold;
        // With a non-null root, View.inflate attaches the layout to the container and returns that
        // root, so propertyHouseView and plateHouseView are the containers themselves and hiding
        // them hides the whole section.
        View propertyHouseView = View.inflate(AppApplication.getContext(), R.layout.home_traded_detail_same_type_house, sameTypeContainer);
        View plateHouseView = View.inflate(AppApplication.getContext(), R.layout.home_traded_detail_same_community_house, sameCommunityContainer);

        //小区同期房源
        if (propertySold.pageList != null && propertySold.pageList.size() > 0) {
            TextView title = (TextView) propertyHouseView.findViewById(R.id.tv_title);
            title.setText("同小区成交(" + detailResult.propertySold.totalCount + ")");
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    AnalysisTool.getInstance().onCityEvent((Context) HomeTradeDetailActivity.this, "trade_04");
                    Intent intentTradeProperty = new Intent(AppApplication.getContext(), SimilarDealHistoryActivity.class);
                    // Entry type 1 is sent from this same-community section and 2 from the
                    // same-area section below; both pass the current sold record as "data_sold"
                    // and set the static SeenHistoryActivity.houseType to 1 before starting.
                    intentTradeProperty.putExtra("entryType", 1);
                    intentTradeProperty.putExtra("data_sold", detailResult.sold);
                    SeenHistoryActivity.houseType = 1;
                    startActivity(intentTradeProperty);
                }
            });
            LinearLayout detail_item = (LinearLayout) propertyHouseView.findViewById(R.id.lyt_traded_house_item);
            detail_item.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Tapping the card opens another instance of this detail page for that
                    // listing's houseSellId through the controller.
                    HomeTradeController.getInstance().startHomeTradeDetailActivity(HomeTradeDetailActivity.this, propertySold.pageList.get(0).houseSellId);
                }
            });

            // A showPrice of 0 is treated as no asking price and shows "暂无数据"; fillHouseItem does
            // not touch show_price, so this value stays.
            if (propertySold.pageList.get(0).showPrice != 0) {
                ((TextView) propertyHouseView.findViewById(R.id.show_price)).setText(propertySold.pageList.get(0).showPrice + "万");
            } else {
                ((TextView) propertyHouseView.findViewById(R.id.show_price)).setText("暂无数据");
            }
            fillHouseItem(propertyHouseView, propertySold.pageList.get(0));
        } else {
            propertyHouseView.setVisibility(View.GONE);
        }

        //同板块成交
        final List<PageList> plateHouseList = detailResult.plateSold.pageList;
        final PropertySold plateSold = detailResult.plateSold;
        if (plateHouseList != null && plateHouseList.size() > 0) {
            TextView title = (TextView) plateHouseView.findViewById(R.id.tv_title);
            // Same pattern as the community card: the title shows plateSold.totalCount, while only
            // element 0 is rendered and linked.
            title.setText("同板块相似成交(" + plateSold.totalCount + ")");
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    AnalysisTool.getInstance().onCityEvent((Context) HomeTradeDetailActivity.this, "trade_05");
                    Intent intentTradePlat = new Intent(AppApplication.getContext(), SimilarDealHistoryActivity.class);
                    intentTradePlat.putExtra("entryType", 2);
                    intentTradePlat.putExtra("data_sold", detailResult.sold);
                    SeenHistoryActivity.houseType = 1;
                    startActivity(intentTradePlat);
                }
            });

            if (plateHouseList.get(0).showPrice != 0) {
                ((TextView) plateHouseView.findViewById(R.id.show_price)).setText(plateHouseList.get(0).showPrice + "万");
            } else {
                ((TextView) plateHouseView.findViewById(R.id.show_price)).setText("暂无数据");
            }
            LinearLayout detail_item = (LinearLayout) plateHouseView.findViewById(R.id.lyt_traded_house_item);
            detail_item.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    HomeTradeController.getInstance().startHomeTradeDetailActivity(HomeTradeDetailActivity.this, plateHouseList.get(0).houseSellId);
                }
            });
            fillHouseItem(plateHouseView, plateHouseList.get(0));

        } else {
            plateHouseView.setVisibility(View.GONE);
        }
        agentContainer = (FrameLayout) findViewById(R.id.fl_agent);
    }

    /**
     * Fills one comparable-sale card; the views are looked up inside containerView, so the
     * repeated ids in the two cards resolve to the right card.
     */
    private void fillHouseItem(View containerView, PageList houseItem) {
        LLImageView houseImage = (LLImageView) containerView.findViewById(R.id.iv_house_img);
        TextView titleTV = (TextView) containerView.findViewById(R.id.tv_house_title);
        TextView infoTV = (TextView) containerView.findViewById(R.id.tv_house_info);
        TextView priceTV = (TextView) containerView.findViewById(R.id.tv_sign_price);
        TextView unitPriceTV = (TextView) containerView.findViewById(R.id.tv_unit_price);
        TextView dateTV = (TextView) containerView.findViewById(R.id.tv_sign_date);
        // An empty photo URL falls back to the bundled default drawable instead of loading from
        // the network.
        if (StringUtils.isAllEmpty(houseItem.mainPhotoUrl)) {
            houseImage.setImageRes(R.drawable.img_default);
        } else {
            houseImage.setImageUrl(houseItem.mainPhotoUrl);
        }
        titleTV.setText(houseItem.title);
        // The orientation is dropped when it is null, empty or only whitespace, e.g. face "S",
        // floorTypeName "high", totalFloor 6 give "S/high/6层", while a face of "  " gives
        // "high/6层".
        if (TextUtils.isEmpty(houseItem.face) || TextUtils.isEmpty(houseItem.face.trim())) {
            infoTV.setText(houseItem.floorTypeName + "/" + houseItem.totalFloor + "层");
        } else {
            infoTV.setText(houseItem.face + "/" + houseItem.floorTypeName + "/" + houseItem.totalFloor + "层");
        }
        priceTV.setText(houseItem.soldPrice + "万");
        unitPriceTV.setText(houseItem.soldUnitPrice + "元/㎡");
        dateTV.setText(houseItem.soldDateString);
    }

    /**
     * 设置点击事件和图片
     */
    private void setupBanner() {
        // Both listeners are set before the early return, so the back and contact buttons work
        // even when the listing has no pictures.
        this.backButton.setOnClickListener(this);
        this.contactAgentButton.setOnClickListener(this);
        // Without pictures the banner keeps no adapter and no page-click listener.
        if (detailResult == null || detailResult.picList == null || detailResult.picList.size() == 0) {
            return;
        }
        houseBanner.setBannerAdapter(new CommonImageBannerAdapter(AppApplication.getContext(), detailResult.getPicList()));
        houseBanner.setIndicator(new RectAngleIndicator(AppApplication.getContext()));
        houseBanner.setOnBannerPageClickListener(pageClickListener);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Rapid repeated taps are dropped before any case runs.
        if (Utils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_contact_agent:
                // The single agent is wrapped in a list for ContactAgentListActivity, together
                // with the listing id, the source value 3 and a tracking bean recording where the
                // contact started.
                if (detailResult.agent != null) {
                    ArrayList agents = new ArrayList();
                    agents.add(detailResult.agent);
                    Intent agentIntent = new Intent(UIUtils.getContext(), ContactAgentListActivity.class);
                    agentIntent.putExtra("agents", agents);
                    agentIntent.putExtra("houseSellId", detailResult.sold.houseSellId);
                    agentIntent.putExtra("from_page_contact_agents", 3);
                    TrackAnalyBean bean = new TrackAnalyBean();
                    bean.setPosition("chengjiao");
                    bean.setSource("secondHouse");
                    bean.setHouseSellId(this.detailResult.sold.houseSellId);
                    agentIntent.putExtra("TRACKBEAN", bean);
                    this.startActivity(agentIntent);
                }
                break;
            case R.id.iv_chat:
                // A logged-out user is sent to login with request code 30001; the LoginEvent
                // handler then opens the conversation list when that code comes back.
                if (AppApplication.loginInfo == null) {
                    LoginManager.getInstance().login(this, 30001);
                } else {
                    Intent intent = new Intent(UIUtils.getContext(), ConversationListActivity.class);
                    // FLAG_ACTIVITY_SINGLE_TOP reuses the conversation list if it is already on
                    // top instead of stacking a second copy.
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackClick() {
        // Routes the title bar's back button through normal back-press handling rather than
        // calling finish directly.
        this.onBackPressed();
    }

    @Override
    public void onNotifyClick() {
        // Same login-or-open logic as the iv_chat case in onClick, using the same 30001 code.
        if (AppApplication.loginInfo == null) {
            LoginManager.getInstance().login(this, 30001);
        } else {
            Intent intent = new Intent(HomeTradeDetailActivity.this, ConversationListActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            HomeTradeDetailActivity.this.startActivity(intent);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        // Only logins started with 30001 from this page open the conversation list; login events
        // with other codes are ignored.
        if (30001 == event.getCode()) {
            Intent intent = new Intent(HomeTradeDetailActivity.this, ConversationListActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            HomeTradeDetailActivity.this.startActivity(intent);
        }
    }

    @Override
    protected boolean useBaseLayout() {
        return true;
    }
}
