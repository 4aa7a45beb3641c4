/*
 * Shows a location card with a title, an optional district and business-area line, and a static
 * map image sized from the screen width. Tapping the map opens a nearby point search screen.
 * setMode must be called before bindData because bindData reads mode to lay out the text.
 * setCommunityLocation must be called before a tap so the community info is passed on. The hosting
 * context is cast to BaseActivity both for the screen width and for navigation.
 */
package com.torneza.android.common.detail.card;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.android.R;
import com.torneza.android.common.detail.model.LocationBean;
import com.torneza.android.community.view.OnViewStateChangedListener;
import com.torneza.android.house.HouseNearbyPoiSearchActivity;
import com.torneza.android.secondhouse.view.BaseViewCard;
import com.torneza.bean.CommunityLocationInfo;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.util.UriUtil;

/**
 * 位置信息，地图
 */
public class HouseLocationView extends BaseViewCard<LocationBean> implements
        OnViewStateChangedListener {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_location)
    TextView mTvLocation;
    @Bind(R.id.iv_location)
    ImageView mIvLocation;
    private LocationBean location;
    private CommunityLocationInfo communityLocation;
    /**
     * Modes for bindData's text: MODE_FULL shows "name:" plus an address line, and MODE_TITLE_ONLY
     * shows the bare name and hides the address. mode starts at 0, which matches neither, so both
     * text views are then left as laid out.
     */
    public static final int MODE_FULL = 1;
    public static final int MODE_TITLE_ONLY = 2;
    private int mode;

    public HouseLocationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HouseLocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HouseLocationView(Context context) {
        super(context);
    }

    @Override
    protected void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_community_detail_location;
    }

    @Override
    public void bindData(LocationBean data) {
        location = data;
        if (getContext() != null) {
            int screenWidth = ((BaseActivity) getContext()).screenWidth;
            // The map is width divided by 1.8, truncated. A 1080 px screen gives 1080 / 1.8 = 600
            // px, a 9:5 image.
            int height = (int) (screenWidth / 1.8);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(screenWidth, height);
            mIvLocation.setLayoutParams(lp);
            if (mode == MODE_FULL) {
                mTvTitle.setText(data.getName() + ":");
                mTvLocation.setText(getResources().getString(R.string.label_address_2, data.getDistrict_name(), data.getBizcircle_name()));
            } else if (mode == MODE_TITLE_ONLY) {
                mTvTitle.setText(data.getName());
                mTvLocation.setVisibility(GONE);
            }
            // The map is requested at the same width and height the image view was just given, so
            // it is fetched at the size it is drawn.
            LJImageLoader.getInstance().loadUrl(UriUtil.getStaticMapUrlWithMarker(data.getBaidu_lo(), data.getBaidu_la(), screenWidth, height), mIvLocation);
        }
        // This runs outside the context check, so the analytics id is set even when nothing else
        // was bound.
        LJAnalyticsUtils.setViewId(mIvLocation, "weizhijizhoubian");
    }

    @Override
    public void onViewStateChanged(int state, boolean show) {

    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @OnClick(R.id.iv_location)
    void onLlLocationClicked() {
        // Carries the community info, which is null if setCommunityLocation was never called, and
        // the coordinates of the last bound LocationBean, so bindData must have run before a tap.
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", communityLocation);
        bundle.putDouble("LONGITUDE", location.getBaidu_lo());
        bundle.putDouble("LATITUDE", location.getBaidu_la());
        ((BaseActivity) getContext()).goToOthers(HouseNearbyPoiSearchActivity.class, bundle);
    }

    public void setCommunityLocation(CommunityLocationInfo communityLocation) {
        this.communityLocation = communityLocation;
    }
}
