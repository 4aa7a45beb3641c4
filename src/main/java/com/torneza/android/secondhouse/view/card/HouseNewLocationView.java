/*
 * Card that shows a static map image for a location with its title and optional description, and
 * opens a nearby search screen when the map is tapped. setLocation stores the bean, builds a
 * CommunityLocationInfo from it, sizes the image to the screen width and loads the map.
 * onLlLocationClicked later reads both stored values to build its launch bundle.
 */
package com.torneza.android.secondhouse.view.card;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.android.R;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.community.view.OnViewStateChangedListener;
import com.torneza.android.house.HouseNearbyPoiSearchActivity;
import com.torneza.android.secondhouse.bean.newbean.LocationBean;
import com.torneza.bean.CommunityLocationInfo;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.util.UriUtil;

/**
 * 显示位置地图及标注信息
 */
public class HouseNewLocationView extends BaseCard implements OnViewStateChangedListener {

    @Bind(R.id.iv_location_map)
    ImageView mIvLocation;
    @Bind(R.id.tv_location_title)
    TextView mMarkerTitle;
    @Bind(R.id.tv_location_desc)
    TextView mMarkerDesc;
    @Bind(R.id.tv_location_no_desc)
    TextView mOnlyHasTitle;
    @Bind(R.id.lyt_has_desc)
    LinearLayout mHasDescLyt;

    /**
     * Both stay null until setLocation runs with a non-null bean. Until then the click handler
     * does nothing, because it checks locationBean first.
     */
    private CommunityLocationInfo locationInfo;
    private LocationBean locationBean;

    public HouseNewLocationView(Context context, @NonNull ViewGroup parent) {
        super(context, parent);
    }

    @Override
    protected void initViews(View view) {
        ButterKnife.bind(this, view);
        LJAnalyticsUtils.setViewId(mIvLocation, "ditu");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_house_location_v2;
    }

    @Override
    public void onViewStateChanged(int state, boolean immediately) {

    }

    /**
     * Returns with nothing changed on a null bean or a missing context, so any earlier location is
     * kept.
     */
    public void setLocation(LocationBean bean) {
        if (getContext() == null || bean == null) {
            return;
        }
        locationBean = bean;
        // Only the title and the two coordinates are filled in; every other constructor argument
        // is null.
        locationInfo = new CommunityLocationInfo(null, bean.getTitle(), null, null, null, null, bean.getBaidu_lo(), bean.getBaidu_la());

        // 地图图片宽高比 16:9
        int w = ((BaseActivity) getContext()).screenWidth;
        // Integer height at 16:9 of the screen width. For example, 1080 wide gives 1080 * 9 / 16 =
        // 607 after truncation.
        int h = w * 9 / 16;
        // The same w and h go into the layout params and into the static map request, so the image
        // is fetched at the size it is drawn.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
        mIvLocation.setLayoutParams(params);
        LJImageLoader.getInstance().loadUrl(
                UriUtil.getStaticMapUrl(locationBean.getBaidu_lo(), locationBean.getBaidu_la(), w, h), mIvLocation);

        // A non-empty description shows the title and description layout. Otherwise only the
        // single title view is visible.
        if (!TextUtils.isEmpty(locationBean.getDesc())) {
            mHasDescLyt.setVisibility(View.VISIBLE);
            mOnlyHasTitle.setVisibility(View.GONE);
            mMarkerTitle.setText(locationBean.getTitle());
            mMarkerDesc.setText(locationBean.getDesc());
        } else {
            mHasDescLyt.setVisibility(View.GONE);
            mOnlyHasTitle.setVisibility(View.VISIBLE);
            mOnlyHasTitle.setText(locationBean.getTitle());
        }
    }

    /**
     * The view binder also wires this through a debounced listener. The context must be a
     * BaseActivity. The coordinates travel both inside locationInfo and as separate LONGITUDE and
     * LATITUDE doubles.
     */
    @OnClick(R.id.iv_location_map)
    void onLlLocationClicked() {
        if (locationBean != null) {
            Bundle data = new Bundle();
            data.putSerializable("info", locationInfo);
            data.putDouble("LONGITUDE", locationBean.getBaidu_lo());
            data.putDouble("LATITUDE", locationBean.getBaidu_la());
            ((BaseActivity) getContext()).goToOthers(
                    HouseNearbyPoiSearchActivity.class, data);
        }
    }

}
