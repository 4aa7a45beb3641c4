/*
 * Builds one house card page for each entry of a list shown in a ViewPager. instantiateItem
 * inflates a card and wires two click handlers that post a LeaveMapEvent and open either the
 * nearby-places screen or the house detail screen. It then fills the card through a holder bound
 * by ButterKnife and adds it to the container, and destroyItem removes it again. The page view
 * itself is the key object, and every page is reported as changed, so the pager rebuilds pages
 * rather than keeping them. The optional activity is used for launching details and for measuring
 * screen width when laying out tags.
 */
package com.torneza.android.map.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.R;
import com.torneza.android.house.HouseNearbyPoiSearchActivity;
import com.torneza.android.newhouse.NewHouseFrameTag;
import com.torneza.bean.CommunityLocationInfo;
import com.torneza.bean.MapOverlayInfo;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.statistics.DigStatistics.DigUploadHelperNewHouse;
import com.torneza.util.PluginHelper;
import com.torneza.util.TagUtil;

import java.util.ArrayList;
import java.util.List;

import newhouse.event.LeaveMapEvent;
import newhouse.utils.NewHouseTools;
import newhouse.widget.RoundTextView;

import org.greenrobot.eventbus.EventBus;

public class NewHouseCardViewPagerAdapter extends PagerAdapter{

    private List<MapOverlayInfo> overlayInfos = new ArrayList<>();

    /**
     * Appended to each cover_pic URL before the card image is loaded.
     */
    private static final String IMAGE_SUFFIX = ".650x.jpg";

    Context context;
    /**
     * Null when the two-argument constructor is used; bindTags then measures the display through
     * context instead.
     */
    Activity activity;

    public NewHouseCardViewPagerAdapter(Context context, Activity activity, List<MapOverlayInfo> overlayInfos) {
        this.overlayInfos = overlayInfos;
        this.context = context;
        this.activity  = activity;
    }

    public NewHouseCardViewPagerAdapter(Context context,List<MapOverlayInfo> overlayInfos) {
        this.overlayInfos = overlayInfos;
        this.context = context;
    }

    @Override
    public int getCount() {
        return overlayInfos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated page view as its key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes existing pages get destroyed and rebuilt on notifyDataSetChanged, so
        // changed list contents are redrawn.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        final MapOverlayInfo info = overlayInfos.get(position);
        // Inflated without a parent because the view is added to the container explicitly below;
        // each page gets a fresh view and holder, and none is recycled.
        View holderView = LayoutInflater.from(context).inflate(R.layout.li_newhouse_view_pager, null);
        RelativeLayout rlCardView = (RelativeLayout) holderView.findViewById(R.id.rl_card_view);
        RoundTextView roundTextView = (RoundTextView) holderView.findViewById(R.id.tv_see_around_nearby);
        roundTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putDouble("LATITUDE", info.latitude);
                bundle.putDouble("LONGITUDE", info.longitude);
                // The nearby screen receives the coordinates both as plain doubles and inside a
                // CommunityLocationInfo built from the community id and position, plus the house
                // id and a fixed source marker.
                bundle.putSerializable("info", new CommunityLocationInfo(null,info.community_id,null,null,null,null,info.longitude,info.latitude));
                bundle.putString("from","xinfang");
                bundle.putString("id",info.id);
                DigUploadHelperNewHouse.uploadNewHouseNamed("10079");
                // The LeaveMapEvent is posted before navigating; if context is not a BaseActivity,
                // only the statistic and the event happen and no screen opens.
                EventBus.getDefault().post(new LeaveMapEvent());
                if(context instanceof BaseActivity){
                    ((BaseActivity)context).goToOthers(HouseNearbyPoiSearchActivity.class,bundle);
                }
            }
        });

        rlCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DigUploadHelperNewHouse.uploadNewHouseNamed("10016");
                Bundle bundle = new Bundle();
                bundle.putString("id",info.id);
                EventBus.getDefault().post(new LeaveMapEvent());
                // Opens the newhouse module's detail activity by class name, passing only the
                // house id.
                PluginHelper.launchModuleActivity(activity,"newhouse", "com.torneza.android.newhouse.NewHouseDetailActivity",bundle);
            }
        });
        NewHouseCardViewPagerHolder holder = new NewHouseCardViewPagerHolder(holderView);
        bindHouse(holder,info);
        container.addView(holderView);
        return holderView;
    }


    private void bindHouse(NewHouseCardViewPagerHolder holder, MapOverlayInfo houseItem) {
        LJImageLoader.getInstance().loadUrl(houseItem.cover_pic + IMAGE_SUFFIX, holder.mIvHouseBg);
        bindTags(holder, houseItem);

        // The title joins district and name with a hyphen, e.g. district Haidian and name Park
        // View give Haidian-Park View.
        holder.mTvHouseName.setText(houseItem.district_name + "-" + houseItem.name);
        holder.mTvArea.setText(houseItem.resblock_frame_area);
        holder.mTvHouseState.setText(houseItem.sale_status);
        SpannableString priceStr = Tools.getPriceSpannable(houseItem.show_price_desc,houseItem.show_price,houseItem.show_price_unit,26);
        holder.mTvPrice.setText(priceStr);

        // The panorama icon shows only when has_virtual_view equals 1.
        Tools.setViewVisibility(holder.mIvPanorama, NewHouseTools.getVisibility(houseItem.has_virtual_view == 1));
    }


    private void bindTags(NewHouseCardViewPagerHolder holder, MapOverlayInfo houseItem) {
        // A null item, a null tag list or an empty one all hide the tag row.
        if (houseItem == null || houseItem.tags == null || houseItem.tags.isEmpty()) {
            // 隐藏标签区
            holder.mHouseSpecialTagLayout.setVisibility(View.GONE);
        } else {
            // 显示标签区
            holder.mHouseSpecialTagLayout.setVisibility(View.VISIBLE);
            // 标签太多，仅显示前四个
            int maxTagsNum = houseItem.tags.size() <= 4 ? houseItem.tags.size() : 4;
            // At most four tag views are created, e.g. six tags yield four views and two tags
            // yield two.
            List<TextView> list = new ArrayList<>();
            for (int i = 0; i < maxTagsNum; i++) {
                // 创建所有TextView
                NewHouseFrameTag textView = new NewHouseFrameTag(context);
                textView.setText(houseItem.tags.get(i));
                list.add(textView);
            }
            //根据activity是否为null取不同的屏幕宽度
            int width = activity == null ? Tools.getDisplay((BaseActivity)context).getWidth(): Tools.getDisplay(activity).getWidth();
            // The available width is the display width minus 27 dp on each side, e.g. at 3 px per
            // dp on a 1080 px display, 1080 - 81*2 = 918 px; TagUtil then places the tag views
            // within that width.
            int maxWidth = width - DensityUtil.dpToPx(27.0F) * 2;
            TagUtil.layoutTagsWithinWidth(context, holder.mHouseSpecialTagLayout, list, maxWidth, false, false);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page view that instantiateItem returned as the key.
        container.removeView((View) object);
    }

    /**
     * The fields are package-private so the binder class can assign them directly; the constructor
     * binds all nine at once, so the card layout must contain every bound id.
     */
    class NewHouseCardViewPagerHolder {
        @Bind(R.id.iv_house_bg)
        ImageView mIvHouseBg;
        @Bind(R.id.tv_house_total_price)
        TextView mTvPrice;                      //价格
        @Bind(R.id.tv_house_area)
        TextView mTvArea;                       //面积
        @Bind(R.id.tv_house_name)               // 新房名
        TextView mTvHouseName;
        @Bind(R.id.tv_house_state)              // 新房状态
        TextView mTvHouseState;
        @Bind(R.id.house_special_tag_layout)    // 标签区
        LinearLayout mHouseSpecialTagLayout;
        @Bind(R.id.rl_card_view)
        RelativeLayout mRlCardView;
        @Bind(R.id.tv_see_around_nearby)
        RoundTextView mRTvSeeAround;            // 查看周边

        @Bind(R.id.iv_panorama)
        ImageView mIvPanorama;                  // 3D看房

        public NewHouseCardViewPagerHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
