/*
 * Builds the second-hand housing home screen from one network response for the current city.
 * onCreate binds the views and prepares a scroll listener, and setupPage then configures the title
 * bar, attaches that listener and starts loadHomePage. The async callback either passes the data
 * to showHomePage, which hands each section to its own builder, or shows a tappable empty panel
 * that retries the load. While the user scrolls, applyScrollProgress maps the offset onto the
 * title bar's icons, alpha, divider and background, fading it from a transparent overlay to a
 * solid bar. The constants below cap how many entries the tag and find-house builders show.
 */
package com.torneza.android.secondhouse.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.adapter.houselist.SecondHouseRecommendAdapter;
import com.torneza.android.R;
import com.torneza.android.common.search.SearchHouseSuggestActivity;
import com.torneza.android.host.view.SecondHouseTopBannerCard;
import com.torneza.android.secondhouse.bean.SecondHouseHomePageBean;
import com.torneza.android.secondhouse.bean.TopBannersBean;
import com.torneza.bean.HouseListBean;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.base.ChatCapionButtonFragment;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.tools.imageloader.ImageOptions;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.ImageUtil;
import com.torneza.middlewarelibrary.util.StatusBarUtil;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.net.Service.NetApiService;
import com.torneza.net.Service.NetApiService$HostMode;
import com.torneza.util.UrlSchemeUtils;
import com.torneza.view.MyScrollView;
import com.torneza.view.MyTextView;
import com.cydetec.sdk.analytics.annotations.PageId;

import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * 二手房首页
 */
@PageId("ershou/homepage")
public class SecondHandHouseHomePage extends BaseActivity {

    @Bind(R.id.tb_title_bar)
    MyTitleBar mTbTitleBar;
    @Bind(R.id.sv_scroll_view)
    MyScrollView mSvScrollView;
    @Bind(R.id.ll_top_banner)
    LinearLayout mLlTopBanner;
    @Bind(R.id.ll_find_house_item)
    LinearLayout mLlFindHouseItem;
    @Bind(R.id.gl_select_tag)
    GridLayout mGlSelectTag;
    @Bind(R.id.ll_latest_banner)
    LinearLayout mLlLatestBanner;
    @Bind(R.id.ll_recommend_second_house)
    LinearLayout mLlRecommendSecondHouse;
    @Bind(R.id.tv_watching)
    TextView mTvWatching;
    @Bind(R.id.tv_recommend)
    TextView mTvRecommend;
    @Bind(R.id.ll_select_house_tag)
    LinearLayout mLlSelectHouseTag;
    @Bind(R.id.tv_latest_banner_title)
    TextView mTvLatestBannerTitle;
    @Bind(R.id.empty_panel)
    RelativeLayout mEmptyPanel;
    /**
     * applyScrollProgress switches this fragment's light style, and it does nothing at all while
     * this field is still null.
     */
    private ChatCapionButtonFragment chatFragment;
    /**
     * 首页顶部搜索输入框
     */
    MyTextView searchView;
    private LayoutInflater inflater;
    /**
     * Starts empty, so the search box shows only its hint when the title bar is first built.
     */
    private String keyword = "";
    private View headerView;
    /**
     * mTbTitleBar chatButton
     */
    private MyTitleBar.FrameLayoutAction titleAction;
    private static final int COLUMN_COUNT = 3; // 选房标签列数
    private static final int MAX_SEARCH_TAGS = 6; // 显示选房标签个数
    private static final int MAX_FIND_HOUSE_ITEMS = 4; // 找房标签个数（首页顶部找房功能区）
    private MyScrollView.OnScrollListener scrollListener;
    /**
     * Analytics extras maps kept as fields. Each is overwritten with an item's title just before
     * that item's view gets its extras.
     */
    private final HashMap<String, String> suggestParams = new HashMap<>();
    private final HashMap<String, String> findHouseParams = new HashMap<>();
    /**
     * Read once in onCreate and reused by every retry from the empty panel.
     */
    String cityCode; //城市id

    @Override
    protected void initIntentData(Bundle bundle) {
        super.initIntentData(bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so any read of it during the base creation already sees
        // false.
        isHasContainer = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_house_home_page);
        // Must follow setContentView, because the views only exist after inflation. Must precede
        // setupPage, which uses the bound title bar and scroll view.
        ButterKnife.bind(this);
        // Creates scrollListener before setupPage registers it on the scroll view.
        initScrollListener();
        cityCode = CityConfigCacheHelper.getInstance().getCurrentCityIdString();
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setupPage();
    }

    private void initScrollListener() {
        scrollListener = new MyScrollView.OnScrollListener() {

            // Scroll offset that maps to progress 1; any offset beyond it selects the solid title
            // bar style.
            private static final int SCROLL_RANGE = 440;

            @Override
            public void onScroll(int scrollY) {
                // Float division gives the fraction of SCROLL_RANGE scrolled, e.g. scrollY 220
                // gives 0.5 and 660 gives 1.5.
                applyScrollProgress((float) scrollY / (float) SCROLL_RANGE);
            }

            @Override
            public void onTouch(MotionEvent event) {

            }

            @Override
            public void onScrollStop(int scrollY) {

            }
        };
    }

    private void setupPage() {
        initTitleBar();
        mSvScrollView.setOnScrollListener(scrollListener);
        loadHomePage(cityCode);
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        mTbTitleBar.setFitStatusBar(true);
        headerView = View.inflate(mContext, R.layout.layout_second_house_header, null);
        mTbTitleBar.setCustomView(headerView);
        mTbTitleBar.setTitleVisible(false);
        mTbTitleBar.setLeftImageResource(R.drawable.iconfont_back_white);
        mTbTitleBar.setBackgroundColor(UIUtils.getColor(R.color.transparent));
        // The chat button lives in a fragment inside the title bar action. Its instance is read
        // back at once so its style can be switched as the user scrolls.
        titleAction = new MyTitleBar.FrameLayoutAction(mContext, getSupportFragmentManager(), ChatCapionButtonFragment.class, null, R.id.fragment_container);
        chatFragment = (ChatCapionButtonFragment) titleAction.getFragment();
        chatFragment.setLightStyle(true);
        mTbTitleBar.addAction(titleAction);
        searchView = (MyTextView) headerView.findViewById(R.id.open_search);
        searchView.setText(this.keyword);
        searchView.setHint(R.string.open_search_default_hint);
        headerView.findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Bundle bundle = new Bundle();
                bundle.putString("from", SecondHandHouseListActivity.class.getSimpleName());
                bundle.putBoolean("isFromSecondHouseHomePage", true);
                // Typed text is trimmed and passed as "name" only when something remains;
                // whitespace-only input opens the suggest screen with no name.
                if (!TextUtils.isEmpty(searchView.getText().toString().trim())) {
                    bundle.putString("name", searchView.getText().toString().trim());
                }
                goToOthers(SearchHouseSuggestActivity.class, bundle);
            }
        });
        LJAnalyticsUtils.setViewId(headerView, "search");
    }

    @Override
    protected int onSetTintColor() {
        return R.color.transparent;
    }

    /**
     * 根据ScrollY值改变titleBar和返回键的样式
     */
    private void applyScrollProgress(float progress) {
        // Skips all restyling until both the title bar and the chat fragment exist.
        if (mTbTitleBar != null && chatFragment != null) {
            // Progress below 0, as from a negative scrollY, matches neither branch and leaves the
            // bar unchanged.
            if (progress >= 0 && progress <= 1) {
                // First half: white back icon, light chat button, and bar alpha falling from 255
                // at progress 0 to 0 at 0.5; e.g. 0.25 gives (1 - 0.5) * 255 = 127.
                if (progress <= 0.5) {
                    mTbTitleBar.setLeftImageResource(R.drawable.iconfont_back_white);
                    chatFragment.setLightStyle(true);
                    mTbTitleBar.setAlpha((int) ((1 - progress * 2) * 255));
                    mTbTitleBar.setDividerVisible(false);
                    headerView.setBackgroundResource(R.drawable.bg_house_list_top_background);
                } else {
                    mTbTitleBar.setLeftImageResource(R.drawable.b_back);
                    chatFragment.setLightStyle(false);
                    // Second half: dark back icon, and alpha rising again from 0 at 0.5 to 255 at
                    // 1; e.g. 0.75 gives (1.5 - 1) * 255 = 127, while the divider alpha is 0.75 *
                    // 255 = 191.
                    mTbTitleBar.setAlpha((int) ((progress * 2 - 1) * 255));
                    mTbTitleBar.setDividerVisible(true);
                    mTbTitleBar.setDividerColor(Color.argb((int) (progress * 255), 0xe5, 0xe5, 0xe5));
                    headerView.setBackgroundResource(R.drawable.top_background_translucence);
                }
                // Background opacity grows linearly over the whole range, whichever half applies;
                // at progress 0.5 its alpha is 127.
                mTbTitleBar.setBackgroundColor(Color.argb((int) (progress * 255), 0xf9, 0xf9, 0xf9));
                StatusBarUtil.clearStatusBarTint(this);
                StatusBarUtil.clearStatusBarTint(this);
            } else if (progress > 1) {
                mTbTitleBar.setLeftImageResource(R.drawable.b_back);
                chatFragment.setLightStyle(false);
                mTbTitleBar.setBackgroundColor(getResources().getColor(R.color.color_main));
                mTbTitleBar.setDividerVisible(true);
                headerView.setBackgroundResource(R.drawable.top_background_translucence);
                StatusBarUtil.setLightStatusBar(this);
            }
        }
    }

    /**
     * 加载首页
     */
    private void loadHomePage(String cityCode) {
        // The progress indicator stays up until the callback runs, whatever the outcome.
        mProgressBar.show();
        APIService.createService(NetApiService$HostMode.class).getSecondHandHouseHomePage(cityCode).enqueue(new LinkCallbackAdapter<BaseResultDataInfo<SecondHouseHomePageBean>>() {

            @Override
            public void onResponse(BaseResultDataInfo<SecondHouseHomePageBean> response, Response<?> fullResponse, Throwable fail) {
                mProgressBar.dismiss();
                // Counts as loaded only with a non-null body, non-null data and errno 0. A failed
                // call, an error code or a missing payload all lead to the empty panel.
                if (response != null && response.getData() != null && response.getErrno() == 0) {
                    showHomePage(response.getData());
                } else {
                    showEmptyPanel();
                }
            }
        });
    }

    /**
     * 显示空页面
     */
    final void showEmptyPanel() {
        // The panel itself acts as the retry button.
        mEmptyPanel.setVisibility(View.VISIBLE);
        mEmptyPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hidden before retrying, so a second failure shows it again through the same
                // path. The retry uses the stored cityCode rather than re-reading the city.
                mEmptyPanel.setVisibility(View.GONE);
                loadHomePage(cityCode);
            }
        });
    }

    /**
     * 显示首页
     */
    private void showHomePage(SecondHouseHomePageBean bean) {
        // Each section is shown only when its part of the response has content. A missing top
        // banner list leaves that area as it is rather than hiding it.
        if (bean.banner != null && bean.banner.top_banners != null) {
            showTopBanner(bean.banner.top_banners);
        }
        if (CollectionUtils.isNotEmpty(bean.find_house)) {
            mLlFindHouseItem.setVisibility(View.VISIBLE);
            showFindHouseItems(bean.find_house);
        } else {
            mLlFindHouseItem.setVisibility(View.GONE);
        }
        if (CollectionUtils.isNotEmpty(bean.search_list)) {
            mLlSelectHouseTag.setVisibility(View.VISIBLE);
            mTvWatching.setVisibility(View.VISIBLE);
            showSearchTags(bean.search_list);
        } else {
            mLlSelectHouseTag.setVisibility(View.GONE);
        }
        if (bean.banner != null && CollectionUtils.isNotEmpty(bean.banner.latest_banner)) {
            // The title is optional: when it is null, the title view keeps its current visibility
            // while the banners are still shown.
            if (bean.banner.lasest_banner_title != null) {
                mTvLatestBannerTitle.setVisibility(View.VISIBLE);
                mTvLatestBannerTitle.setText(bean.banner.lasest_banner_title);
            }
            mLlLatestBanner.setVisibility(View.VISIBLE);
            showLatestBanner(bean.banner.latest_banner);
        } else {
            mTvLatestBannerTitle.setVisibility(View.GONE);
            mLlLatestBanner.setVisibility(View.GONE);
        }
        if (CollectionUtils.isNotEmpty(bean.recommond_data)) {
            mTvRecommend.setVisibility(View.VISIBLE);
            mLlRecommendSecondHouse.setVisibility(View.VISIBLE);
            showRecommendList(bean.recommond_data);
        } else {
            mTvRecommend.setVisibility(View.GONE);
            mLlRecommendSecondHouse.setVisibility(View.GONE);
        }
    }

    /**
     * 推荐房源
     */
    private void showRecommendList(List<HouseListBean> data) {
        // Clears earlier rows so a reload does not duplicate them. One row is then added per item,
        // followed by a single "show more" footer.
        mLlRecommendSecondHouse.removeAllViews();
        SecondHouseRecommendAdapter adapter = new SecondHouseRecommendAdapter(this);
        adapter.setItems(data);
        HashMap<String, String> arrayMap = new HashMap<>();
        for (int i = 0; i < data.size(); i++) {
            final HouseListBean bean = data.get(i);
            View view = adapter.getView(i, null, mLlRecommendSecondHouse);
            // location is the zero-based index, e.g. "0" for the first house, recorded with the
            // house code and strategy id as analytics extras.
            arrayMap.put("location", String.valueOf(i));
            arrayMap.put("house_code", bean.house_code);
            arrayMap.put("strategy_id", bean.strategy_id);
            arrayMap.put("recommend_module", "app_ershou_homepage");
            LJAnalyticsUtils.setViewIdWithExtras(view, "tuijianfangyuan", arrayMap);
            // Opens the detail screen with house_code as "id"; bean is final, so each listener
            // keeps its own item.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", bean.house_code);
                    goToOthers(SecondHandHouseDetailActivity.class, bundle);
                }
            });
            mLlRecommendSecondHouse.addView(view);
        }
        // The footer is inflated without attaching and added after all rows, so it always comes
        // last; tapping it opens the full list screen.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_show_more, mLlRecommendSecondHouse, false);
        ((TextView) view.findViewById(R.id.tv_show_more)).setText(R.string.scan_more_source_of_house);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToOthers(SecondHandHouseListActivity.class);
            }
        });
        mLlRecommendSecondHouse.addView(view);
    }

    /**
     * 最新Banner
     */
    private void showLatestBanner(List<TopBannersBean> banner) {
        if (CollectionUtils.isNotEmpty(banner)) {
            // Same banner card as the top banner at full screen width, but with false as the last
            // argument.
            new SecondHouseTopBannerCard(this, mLlLatestBanner, true, DensityUtil.getScreenWidth(this), 0.0, false).setBanners(banner);
        }
    }

    /**
     * 网友正在看 选房标签
     */
    private void showSearchTags(List<SecondHouseHomePageBean.SearchListBean> data) {
        int column = 0;
        // Screen width minus a dp allowance that grows with the column count, split over
        // COLUMN_COUNT. With 3 columns this is (screen - dpToPx(26)) / 3, e.g. (1080 - 78) / 3 =
        // 334 px when dpToPx(26) is 78.
        int width = (DensityUtil.getScreenWidth(this) - DensityUtil.dpToPx(4 * COLUMN_COUNT + 14)) / COLUMN_COUNT;
        TextView textView;
        GridLayout.LayoutParams param;
        for (final SecondHouseHomePageBean.SearchListBean bean : data) {
            // The post-increment compares the count before this item: items one to six compare 0
            // to 5 and pass, and the seventh compares 6 and ends the loop, capping the grid at
            // MAX_SEARCH_TAGS.
            if (column++ != MAX_SEARCH_TAGS) {
                textView = (TextView) inflater.inflate(R.layout.layout_select_house_tag, mGlSelectTag, false);
                param = new GridLayout.LayoutParams();
                param.width = width;
                param.height = DensityUtil.dpToPx(48);
                param.leftMargin = DensityUtil.dpToPx(1);
                param.rightMargin = DensityUtil.dpToPx(1);
                param.bottomMargin = DensityUtil.dpToPx(2);
                textView.setLayoutParams(param);
                textView.setText(bean.title);
                suggestParams.put("title", bean.title);
                LJAnalyticsUtils.setViewIdWithExtras(textView, "sug", suggestParams);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UrlSchemeUtils.openUrl(bean.action_url, SecondHandHouseHomePage.this);
                    }
                });
                mGlSelectTag.addView(textView);
            } else {
                break;
            }
        }

    }

    /**
     * 找房
     */
    private void showFindHouseItems(List<SecondHouseHomePageBean.FindHouseBean> data) {
        mLlFindHouseItem.removeAllViews();

        int i = 0;
        ImageView imageView;
        TextView titleView;
        LinearLayout.LayoutParams params;
        for (final SecondHouseHomePageBean.FindHouseBean bean : data) {
            // Same post-increment cap as the search tags: at most MAX_FIND_HOUSE_ITEMS, so the
            // fifth item ends the loop.
            if (i++ != MAX_FIND_HOUSE_ITEMS) {
                View v = inflater.inflate(R.layout.layout_find_house_item, mLlFindHouseItem, false);
                // Weight 1 on every item splits the row's leftover width among them, and
                // MATCH_PARENT fills the row's height.
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                v.setLayoutParams(params);
                imageView = (ImageView) v.findViewById(R.id.iv_find_house_item_img);
                titleView = (TextView) v.findViewById(R.id.tv_find_house_item_text);
                // The icon URL is requested at 48 dp square and shown as a circle, with a
                // placeholder until it loads.
                LJImageLoader.getInstance().loadUrlWithOptions(ImageUtil.getSizedImageUrl(bean.icon, DensityUtil.dpToPx(48), DensityUtil.dpToPx(48)), imageView, new ImageOptions().setType(ImageOptions.Type.CIRCLE).setPlaceholder(R.drawable.icon_direction_arrow_down));
                titleView.setText(bean.title);
                findHouseParams.put("title", bean.title);
                LJAnalyticsUtils.setViewIdWithExtras(v, "zhaofang", findHouseParams);
                // An item without action_url is still shown but gets no click handler.
                if (bean.action_url != null) {
                    v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            UrlSchemeUtils.openUrl(bean.action_url, SecondHandHouseHomePage.this);
                        }
                    });
                }
                mLlFindHouseItem.addView(v);
            } else {
                break;
            }
        }
    }

    /**
     * 顶部Banner
     */
    private void showTopBanner(List<TopBannersBean> banner) {
        if (CollectionUtils.isNotEmpty(banner)) {
            // Differs from the latest banner call only in the final argument, which is true here.
            new SecondHouseTopBannerCard(this, mLlTopBanner, true, DensityUtil.getScreenWidth(this), 0.0, true).setBanners(banner);
        }
    }


}
