/*
 * Shows a page of cards for one community: a title bar naming it, a vertical list built from one
 * network response, and a bottom action card. On creation the community id, name and room count
 * come from the intent extras, or else from the cached last community. loadHostMode then fetches
 * the page for that id and the current city. A successful response goes through bindHostMain,
 * which appends cards to mContainer and mLlBottom and saves the community to history, while a
 * failure shows the no-data view. Picking a community, either on the selection screen or on the
 * add-community card, empties both containers and fetches again. Without a community the title bar
 * starts transparent and follows the scroll position; with one it sits opaque above the list.
 */
package com.torneza.android.host.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.R;
import com.torneza.android.common.view.DividerHelper;
import com.torneza.android.homepage.util.UserHistoryCacheHelper;
import com.torneza.android.host.model.newbean.HostMainBean;
import com.torneza.android.host.model.newbean.HostSellCommunityCacheBean;
import com.torneza.android.host.view.HostAddCommuniyCard;
import com.torneza.android.host.view.HostAddCommuniyCard$OnCommunityClickListener;
import com.torneza.android.host.view.HostBannerCard;
import com.torneza.android.host.view.HostBottomCard;
import com.torneza.android.host.view.HostImgBtnGridCard;
import com.torneza.android.host.view.HostLJServiceCard;
import com.torneza.android.host.view.HostMarketTrendCard;
import com.torneza.android.host.view.HostMigrateCardView;
import com.torneza.android.host.view.HostPriceReferenceCard;
import com.torneza.android.host.view.HostRecommendAgentCard;
import com.torneza.android.host.view.HostSellSkillCard;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.base.ChatCapionBlackButtonFragment;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.StatusBarUtil;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.net.Service.NetApiService$HostMode;
import com.torneza.view.MyScrollView;
import com.cydetec.sdk.analytics.annotations.PageId;

import retrofit2.Response;

/**
 * @DESC 房源售卖模式主页
 */

@PageId("sellhouse/main")
public class NewHostModeMainActivity extends BaseActivity implements HostAddCommuniyCard$OnCommunityClickListener {
    /**
     * Filled by the generated ViewBinder when ButterKnife.bind runs in onCreate, so none of these
     * may be read before that call.
     */
    @Bind(R.id.my_title_bar)MyTitleBar mTitleBar;
    @Bind(R.id.container) LinearLayout mContainer;
    @Bind(R.id.ll_scrollView) MyScrollView mScrollView;
    @Bind(R.id.no_data) View mNoData;
    @Bind(R.id.ll_bottom) LinearLayout mLlBottom;

    /**
     * Request code for CommunitySelectActivity; onActivityResult acts only on results carrying it.
     */
    private static final int REQUEST_COMMUNITY = 100;
    private String communityId;
    private String communityName;
    private String cityId;
    private int roomCount;
    /**
     * Becomes true once a community id is known from the extras, the cache or a loaded page with
     * an id. It picks the tint color and, before super.onCreate, the inherited isHasContainer
     * flag.
     */
    private boolean hasCommunity = false;
    private TextView communityNameView;
    private TextView arrowView;
    private HostAddCommuniyCard addCommunityCard;
    private HostBottomCard bottomCard;
    /**
     * Last community read from history. It stays non-null even when the extras win, and a non-null
     * value suppresses the first-time tip popup.
     */
    private HostSellCommunityCacheBean cachedCommunity;
    /**
     * Set false once a delayed tip has actually been shown, which stops later title updates from
     * scheduling another.
     */
    boolean shouldShowTip = true;
    PopupWindow tipPopup;

    /**
     * Attached only in the no-community layout, where it turns the scroll offset into a ratio for
     * updateTitleAlpha.
     */
    private MyScrollView.OnScrollListener scrollListener = new MyScrollView.OnScrollListener() {
        // Scroll distance in pixels over which the title fades: scrollY 220 gives ratio 0.5, and
        // anything past 440 gives a ratio above 1.
        private static final int SCROLL_RANGE = 440;

        @Override
        public void onTouch(MotionEvent event) {

        }

        @Override
        public void onScrollStop(int scrollY) {
        }

        @Override
        public void onScroll(int scrollY) {
            updateTitleAlpha((float) scrollY / SCROLL_RANGE);
        }
    };

    /**
     * Writes the extras under the same keys initIntentData reads, so a non-empty community id from
     * here takes precedence over the cached community.
     */
    public static void start(Context context, String communityId, String communityName, int roomCount){
        Bundle bundle = new Bundle();
        bundle.putString("host_house_community_id",communityId);
        bundle.putInt("host_room_count",roomCount);
        bundle.putString("host_house_community_name",communityName);
        context.startActivity(new Intent(context, NewHostModeMainActivity.class).putExtras(bundle));
    }

    @Override
    protected String getUICode() {
        // Matches the @PageId value on the class.
        return "sellhouse/main";
    }

    @Override
    protected void initIntentData(Bundle savedInstanceData) {
        super.initIntentData(savedInstanceData);
        // Only a non-empty community id counts. Otherwise nothing is read and the fields stay
        // unset, so loadCachedCommunity can fill them.
        if (savedInstanceData != null && !TextUtils.isEmpty(savedInstanceData.getString("host_house_community_id", null))) {
            communityId = savedInstanceData.getString("host_house_community_id", null);
            roomCount = savedInstanceData.getInt("host_room_count", 0);
            communityName = savedInstanceData.getString("host_house_community_name", null);
            hasCommunity = true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read first and the cache second, because loadCachedCommunity only fills in
        // when communityId is still empty.
        initIntentData(getIntent().getExtras());
        loadCachedCommunity();
        // Set before super.onCreate so the base creation already has the value derived from the
        // extras and the cache.
        isHasContainer = hasCommunity;
        super.onCreate(savedInstanceState);
        setContentView(2130968672);
        ButterKnife.bind(this);
        initViews();
        // The request city comes from the city config, but bindHostMain later replaces cityId with
        // the one in the response.
        cityId = CityConfigCacheHelper.getInstance().getCurrentCityIdString();
        // communityId may still be null here. The request is sent anyway, and an empty id leads to
        // the add-community layout.
        loadHostMode(communityId, cityId);
    }

    private void loadCachedCommunity() {
        cachedCommunity = UserHistoryCacheHelper.getHostSellCommunity();
        // The cache is only a fallback and never overrides a community id that came from the
        // extras.
        if (cachedCommunity != null && TextUtils.isEmpty(communityId)) {
            communityId = cachedCommunity.getCommunityId();
            communityName = cachedCommunity.getCommunityName();
            roomCount = cachedCommunity.getRoomCount();
            hasCommunity = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A tip still on screen is dismissed as the activity goes away; the field is cleared only
        // in that case.
        if(tipPopup != null && tipPopup.isShowing()){
            tipPopup.dismiss();
            tipPopup = null;
        }
    }

    private void initViews() {
        // The no-data view starts hidden and is shown only when a load fails.
        mNoData.setVisibility(View.GONE);
        initTitleBar();
    }

    private void initTitleBar() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with the title bar as parent for layout params but not attached; setCustomView
        // places it.
        View customTitle = inflater.inflate(2130969441, mTitleBar, false);
        communityNameView = (TextView) customTitle.findViewById(R.id.title);
        arrowView = (TextView) customTitle.findViewById(R.id.arrow);
        LJAnalyticsUtils.setViewId(customTitle,"xuanzexiangyaomaidexiaoqu");
        // Tapping the title opens the community picker for a result, which onActivityResult
        // handles.
        customTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToOthersForResult(CommunitySelectActivity.class, null, REQUEST_COMMUNITY);
            }
        });
        mTitleBar.setCustomView(customTitle);
        // Shows the name from the extras or the cache before any response arrives. This call can
        // also schedule the tip popup.
        updateCommunityTitle(communityId, communityName);

        mTitleBar.addAction(new MyTitleBar.FrameLayoutAction(mContext, getSupportFragmentManager(), ChatCapionBlackButtonFragment.class,null, 2131755026));
    }

    @Override
    protected int onSetTintColor() {
        // Without a community a fixed color is used in place of the base tint.
        if (hasCommunity) {
            return super.onSetTintColor();
        } else {
            return 2131624272;
        }
    }

    private void loadHostMode(String communityId, String cityId) {
        // Shown here and dismissed in handleResult whatever the outcome.
        mProgressBar.show();
        APIService.createService(NetApiService$HostMode.class).getHostModeHome(communityId, cityId).enqueue(new LinkCallbackAdapter<BaseResultDataInfo<HostMainBean>>(){

            @Override
            public void onResponse(BaseResultDataInfo<HostMainBean> response, Response<?> rawResponse, Throwable throwable) {
                this.handleResult(response, rawResponse, throwable);
            }

            private void handleResult(BaseResultDataInfo<HostMainBean> response, Response<?> rawResponse, Throwable throwable) {
                mProgressBar.dismiss();
                // Success needs a response, non-null data and errno 0. The community is saved to
                // history only after a success. Any failure hides the list and shows the no-data
                // view, and a later success shows the list again.
                if (response != null && response.getData() != null && response.getErrno() == 0) {
                    findViewById(R.id.ll_scrollView).setVisibility(View.VISIBLE);
                    mNoData.setVisibility(View.GONE);
                    bindHostMain(response.getData());
                    saveCommunityHistory();
                } else {
                    findViewById(R.id.ll_scrollView).setVisibility(View.GONE);
                    mNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void bindHostMain(HostMainBean mainBean) {
        if (mainBean != null) {
            // The name and city from the response overwrite the local values, so the title and the
            // price card use the server's values.
            communityName = mainBean.getCommunityName();
            cityId = mainBean.getCityId();
            updateCommunityTitle(communityId, communityName);
            // An empty id gives the add-community card under a transparent title that fades in on
            // scroll. Otherwise the list is placed below an opaque title bar that no longer fades.
            if (TextUtils.isEmpty(communityId)) {
                // no community
                addCommunityCard = new HostAddCommuniyCard(this, mContainer);
                // Passing this makes onCommunityClick the handler for a community chosen on the
                // card.
                addCommunityCard.setCommunities(mainBean.getWantCommunity(), this);
                mContainer.addView(addCommunityCard.getRootView());
                setupNoCommunityTitle();
                mScrollView.setOnScrollListener(scrollListener);
                DividerHelper.addDivider(this, mContainer);
            } else {
                // has community
                ((RelativeLayout.LayoutParams) mScrollView.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.my_title_bar);
                // Set here as well, for a community that was chosen after creation.
                hasCommunity = true;
                mScrollView.setOnScrollListener(null);
                mTitleBar.setTransparent(false);
                mScrollView.resetScroll();
                mTitleBar.setTitleDark(true);
            }

            // banner
            if (CollectionUtils.isNotEmpty(mainBean.getBanner())) {
                HostBannerCard banner = new HostBannerCard(this, mContainer, true, DensityUtil.getScreenWidth(this));
                banner.bindBanners(mainBean.getBanner());
            }
            // icons
            if (CollectionUtils.isNotEmpty(mainBean.getIcon())) {
                HostImgBtnGridCard btnGridCard = new HostImgBtnGridCard(this, mContainer, true);
                btnGridCard.setItems(mainBean.getIcon());
                DividerHelper.addDivider(this, mContainer);
            }
            // recommend agent
            if (mainBean.getRecommendAgent() != null && CollectionUtils.isNotEmpty(mainBean.getRecommendAgent().getAgentList())) {
                HostRecommendAgentCard agentCard = new HostRecommendAgentCard(this, mContainer, true);
                agentCard.bindData(mainBean.getRecommendAgent());
            }
            // price reference
            if (mainBean.getPrice() != null) {
                HostPriceReferenceCard priceCard = new HostPriceReferenceCard(this, mContainer);
                // The price card receives the id and the cityId just taken from the response.
                priceCard.bindData(mainBean.getPrice(), communityId, cityId);
                mContainer.addView(priceCard.getRootView());
                DividerHelper.addDivider(this, mContainer);
            }
            // migrate
            if (mainBean.getMigrate() != null) {
                HostMigrateCardView migrateCard = new HostMigrateCardView(this, mContainer);
                migrateCard.setMigrateBean(mainBean.getMigrate());
                mContainer.addView(migrateCard.getRootView());
                DividerHelper.addDivider(this, mContainer);
            }
            // market trend
            if (mainBean.getTrend() != null) {
                HostMarketTrendCard trendCard = new HostMarketTrendCard(this, mContainer);
                trendCard.setTrendBean(mainBean.getTrend());
                mContainer.addView(trendCard.getRootView());
                DividerHelper.addDivider(this, mContainer);
            }
            //sell strategy
            if (mainBean.getSellStrategy() != null) {
                HostSellSkillCard sellSkillCard = new HostSellSkillCard(this, mContainer, true);
                sellSkillCard.bindData(mainBean.getSellStrategy());
                DividerHelper.addDivider(this, mContainer);
            }
            //sell service
            if (mainBean.getSellService() != null) {
                HostLJServiceCard ljServiceCard = new HostLJServiceCard(this, mContainer, true);
                ljServiceCard.bindData(mainBean.getSellService());
                DividerHelper.addDivider(this, mContainer);
            }
            // add bottom card
            bottomCard = new HostBottomCard(this, mLlBottom);
            bottomCard.setupActions(communityId, communityName, mainBean.getRecommendAgent(), roomCount);
            mLlBottom.addView(bottomCard.getRootView());
            mLlBottom.setVisibility(View.VISIBLE);
        }
    }

    private void setupNoCommunityTitle() {
        mTitleBar.setTransparent(true);
        mTitleBar.setBackgroundColor(Color.TRANSPARENT);
        mTitleBar.setTitleDark(false);
        // The placeholder text fills the name view, which updateCommunityTitle hid for an empty
        // id; updateTitleAlpha shows that view again past the fade range.
        communityNameView.setText(UIUtils.getString(2131296995));
    }

    private void updateCommunityTitle(String communityId, String communityName) {
        // The name and arrow appear only when both id and name are non-empty. After a card click
        // the name can be missing until the response supplies it.
        if(!TextUtils.isEmpty(communityId) && !TextUtils.isEmpty(communityName)) {
            arrowView.setVisibility(View.VISIBLE);
            communityNameView.setVisibility(View.VISIBLE);
            communityNameView.setText(communityName);
            // The tip goes only to users with no cached community, and only until it has been
            // shown once.
            if(cachedCommunity == null && shouldShowTip){
              showTipPopup();
            }
        } else {
            communityNameView.setVisibility(View.GONE);
            arrowView.setVisibility(View.GONE);
        }
    }

    final void saveCommunityHistory() {
        // Nothing is saved without an id, so the no-community page never writes history.
        if (!TextUtils.isEmpty(communityId)) {
            UserHistoryCacheHelper.saveHostSellCommunity(new HostSellCommunityCacheBean(communityName, communityId, roomCount));
        }
    }

    private void createTipPopup(){
        View view = View.inflate(NewHostModeMainActivity.this, 2130969086,null);
        // The know button dismisses the popup but keeps the object; onDestroy acts only on one
        // still showing.
        view.findViewById(R.id.know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tipPopup != null)
                    tipPopup.dismiss();
            }
        });
        tipPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background together with outside-touchable lets a tap outside the popup
        // close it.
        tipPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        tipPopup.setOutsideTouchable(true);
    }

    private void showTipPopup(){
        createTipPopup();
        if(tipPopup != null){
            // Delayed 200 ms so the title bar has a screen position and a width when the popup is
            // placed.
            mTitleBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The showAsDropDown overload with a gravity argument exists only from API 19,
                    // so earlier devices never get the tip.
                    if (tipPopup != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // measure(0, 0) uses unspecified specs, which gives the content's natural
                        // width before it is shown.
                        tipPopup.getContentView().measure(0, 0);
                        int offsetX = tipPopup.getContentView().getMeasuredWidth();
                        int[] location = new int[2];
                        mTitleBar.getLocationOnScreen(location);
                        // Centers the popup on the bar: a bar at x 0 that is 1080 wide, with a
                        // 400-wide popup, gives 0 + 540 - 200 = 340. The y offset of -30 lifts it
                        // 30 pixels up.
                        int left = location[0] + mTitleBar.getWidth() / 2 - offsetX / 2;
                        tipPopup.showAsDropDown(mTitleBar, left, -30, Gravity.CENTER_HORIZONTAL);
                        shouldShowTip = false;
                    }
                }
            },200);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Bundle data) {
        // Canceled results and other request codes leave the current page as it is.
        if (requestCode == REQUEST_COMMUNITY && resultCode == RESULT_OK) {
            // The picker returns the id under communityId and the name under the same key that
            // start uses for the name.
            communityId = data.getString("communityId");
            communityName = data.getString("host_house_community_name");
            // cityId is taken again from the city config, replacing the value the last response
            // set.
            cityId = CityConfigCacheHelper.getInstance().getCurrentCityIdString();
            reloadContent();
        }
    }

    private void reloadContent() {
        // bindHostMain only appends, so both containers are emptied first; otherwise cards from
        // the previous load would stay.
        mContainer.removeAllViews();
        mLlBottom.removeAllViews();
        loadHostMode(communityId, cityId);
    }

    private void updateTitleAlpha(float ratio) {
        if (mTitleBar != null) {
            // Ratio 0 to 0.5 fades the bar out and 0.5 to 1 fades it back with a dark title.
            // scrollY 110 gives ratio 0.25 and alpha (int)(255 * 0.5) = 127; scrollY 330 gives
            // 0.75, again 127, but with a dark title.
            if (ratio >= 0 && ratio <= 1) {
                if (ratio <= 0.5) {
                    int alpha = (int) (255 * (1 - 2 * ratio));
                    mTitleBar.setAlpha(alpha);
                    mTitleBar.setTitleDark(false);
                } else {
                    int alpha = (int) (255 * (2 * ratio - 1));
                    mTitleBar.setAlpha(alpha);
                    mTitleBar.setTitleDark(true);
                    mTitleBar.setDividerColor(Color.argb((int)(255 * ratio), 0xe5, 0xe5, 0xe5));
                }
                // The background alpha grows linearly with the ratio: ratio 0.25 gives (int)(255 *
                // 0.25) = 63, and ratio 0.75 gives 191.
                mTitleBar.setBackgroundColor(Color.argb((int)(255 * ratio), 0xf9, 0xf9, 0xf9));
                mTitleBar.setIconLight(false);
                StatusBarUtil.setDarkStatusBar(NewHostModeMainActivity.this);
                StatusBarUtil.clearStatusBarTint(this);
                communityNameView.setVisibility(View.GONE);
                StatusBarUtil.setDarkStatusBar(this);
            } else if (ratio > 1) {
                mTitleBar.setBackgroundColor(getResources().getColor(2131624061));
                mTitleBar.setIconLight(true);
                communityNameView.setVisibility(View.VISIBLE);
                StatusBarUtil.setLightStatusBar(NewHostModeMainActivity.this);
            }
        }
    }

    @Override
    public void onCommunityClick(String communityId) {
        // Only the id changes here; the next response fills in the name and city, while roomCount
        // keeps its earlier value.
        this.communityId = communityId;
        reloadContent();
    }
}
