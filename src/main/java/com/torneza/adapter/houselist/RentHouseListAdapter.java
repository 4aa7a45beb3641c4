/*
 * Binds rental house rows to recycled list views. getView inflates item_home_list only when no
 * view is recycled, and caches the child views in an ItemHolder stored as the view's tag. It
 * reports the row to the optional analytics listener, then calls bindItem. bindItem runs a fixed
 * sequence of protected setters that subclasses can override: image, badge, title, info line,
 * price, tags, read colour, layout placement and divider. The layout step is posted, so it reads
 * the line count and heights only after the row has been laid out with the new content.
 */
package com.torneza.adapter.houselist;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.adapter.BaseListAdapter.ViewHolderSwitch;
import com.torneza.android.R;
import com.torneza.base.OnAnalysicsAdapterListener;
import com.torneza.bean.HouseListBean;
import com.torneza.common.db.ReadFlagDataHelper;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.HouseListTabLayout;
import com.torneza.util.TagUtil;
import com.cydetec.common.utils.math.DecimalUtil;

import java.util.List;

/**
 * 租房列表相关adapter
 */

public class RentHouseListAdapter extends BaseListAdapter<HouseListBean> {

    /**
     * When false, setDividerVisibility hides the divider of the last row; when true, every row
     * keeps its divider.
     */
    boolean showLastDivider;
    /**
     * Null when the two-argument constructor is used, in which case getView skips the analytics
     * callback.
     */
    private OnAnalysicsAdapterListener analysisListener;

    public RentHouseListAdapter(Context context, boolean showLastDivider) {
        super(context);
        this.showLastDivider = showLastDivider;
    }

    /**
     * Chains to the two-argument constructor so showLastDivider is set the same way, then attaches
     * the listener.
     */
    public RentHouseListAdapter(Context context, boolean showLastDivider, OnAnalysicsAdapterListener listener) {
        this(context, showLastDivider);
        this.analysisListener = listener;
    }


    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        // A null convertView means nothing can be reused, so a row is inflated without attaching
        // it to parent, and its holder is cached as the tag. Otherwise the holder from an earlier
        // inflation is reused, and every field is rebound by bindItem below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_home_list, parent, false);
            holder = new ItemHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        HouseListBean item = getItems().get(position);
        // The listener gets the row before it is rebound, so a recycled view still shows its
        // previous item at that moment.
        if (analysisListener != null) {
            analysisListener.onItemAnalytics(position, convertView, item);
        }
        bindItem(holder, item, position);
        return convertView;
    }

    /**
     * The setters run in this order. adjustLayoutParams only posts a task, so its layout change
     * happens after all of them have returned, including setTags, whose visibility it reads.
     */
    protected void bindItem(final ItemHolder holder, HouseListBean item, int position) {
        loadCoverImage(holder, item);
        setZiroomVisibility(holder, item);
        setTitle(holder, item);
        setHouseInfo(holder, item);
        setPriceInfo(holder, item);
        setTags(holder, item);
        setReadFlag(holder, item);
        adjustLayoutParams(holder, item);
        setDividerVisibility(holder, item, position);
    }

    protected void loadCoverImage(ItemHolder holder, HouseListBean item) {
        // A null cover URL becomes an empty string before it is handed to the loader with the
        // inherited imageOptions.
        LJImageLoader.getInstance().loadUrlWithOptions(Tools.nullToEmpty(item.cover_pic), holder.coverImage, imageOptions);
    }

    protected void setTitle(ItemHolder holder, HouseListBean item) {
        holder.titleView.setText(item.title);
    }

    protected void setZiroomVisibility(ItemHolder holder, HouseListBean item) {
        // Only the value 1 shows the badge; any other value hides it with GONE, so it takes no
        // space.
        if (item.is_ziroom == 1) {
            holder.ziroomTag.setVisibility(View.VISIBLE);
        } else {
            holder.ziroomTag.setVisibility(View.GONE);
        }
    }

    protected void setHouseInfo(ItemHolder holder, HouseListBean item) {
        // The rent_house_info format receives bedroom count, hall count, area, orientation and
        // community name, in that order. Area goes through DecimalUtil.doubleToSmartInt, a null
        // orientation becomes an empty string, and community_name is passed as is.
        holder.houseInfoView.setText(String.format(context.getString(R.string.rent_house_info),
                item.blueprint_bedroom_num,
                item.blueprint_hall_num,
                DecimalUtil.doubleToSmartInt(item.area),
                Tools.nullToEmpty(item.orientation),
                item.community_name));
    }

    protected void setPriceInfo(ItemHolder holder, HouseListBean item) {
        // The int cast truncates toward zero, so a price of 3500.9 is shown as 3500.
        holder.priceView.setText(String.valueOf((int) item.price));
        holder.unitPriceView.setText(UIUtils.getString(R.string.unit_yuan_per_month));
    }

    protected void setTags(ItemHolder holder, HouseListBean item) {
        // A null array and an empty array both hide the tag row with GONE, which also sends the
        // posted layout task into its else branch.
        if (item.tags == null || item.tags.length <= 0) {
            holder.tagLayout.setVisibility(View.GONE);
            return;
        }
        // The tag row is made visible only after the TextViews built from the tag strings have
        // been added to it.
        List<TextView> tagViews = TagUtil.createHouseTags(context, item.tags);
        holder.tagLayout.addTagViews(tagViews);
        holder.tagLayout.setVisibility(View.VISIBLE);
    }

    protected void setReadFlag(ItemHolder holder, HouseListBean item) {
        // readFlag picks the title colour through the holder's ViewHolderSwitch implementation.
        holder.setChecked(item.readFlag);
    }

    /**
     * 调整布局：
     * 1、标题多于1行且显示tag时，内容区高度撑满，tag放到item底部
     * 2、否则内容区高度自适应，价格部分放到item底部
     */
    protected void adjustLayoutParams(final ItemHolder holder, HouseListBean item) {
        // Posting defers the work until after the current layout pass. Only then do
        // titleView.getLineCount() and container.getHeight() describe the newly bound text rather
        // than the previous item or an unmeasured view.
        holder.houseInfoView.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) holder.contentLayout.getLayoutParams();
                RelativeLayout.LayoutParams tagParams = (RelativeLayout.LayoutParams) holder.tagLayout.getLayoutParams();
                RelativeLayout.LayoutParams priceParams = (RelativeLayout.LayoutParams) holder.bottomLayout.getLayoutParams();
                // 标题多行且显示tag时，tag放到item底部
                if (holder.titleView.getLineCount() > 1 && holder.tagLayout.getVisibility() == View.VISIBLE) {
                    // The content is stretched to the container height minus 4dp. For example, a
                    // 300px container at density 3 gives 300 - 12 = 288px, so the bottom-aligned
                    // tag row ends up near the item bottom.
                    contentParams.height = holder.container.getHeight() - DensityUtil.dpToPx(context, 4);
                    holder.contentLayout.setLayoutParams(contentParams);
                    tagParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    holder.tagLayout.setLayoutParams(tagParams);

                    // A subject of 0 removes ALIGN_PARENT_BOTTOM. Both branches set or clear each
                    // rule explicitly, because a recycled row keeps the rules from its previous
                    // item.
                    priceParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                    holder.bottomLayout.setLayoutParams(priceParams);
                } else {
                    // 否则价格部分放到item底部

                    contentParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    // Restores wrap-content height, undoing a stretch applied when this recycled
                    // row last showed a multi-line title with tags.
                    holder.contentLayout.setLayoutParams(contentParams);
                    tagParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                    holder.tagLayout.setLayoutParams(tagParams);

                    priceParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    holder.bottomLayout.setLayoutParams(priceParams);
                }
            }
        });
    }

    /**
     * Only the last row can lose its divider, e.g. position 9 of 10 rows. INVISIBLE rather than
     * GONE keeps the divider's space in the layout.
     */
    protected void setDividerVisibility(ItemHolder holder, HouseListBean item, int position) {
        // 根据 "showLastDivider" 标志，判断是否显示最后的"分割线"
        if (position + 1 == getCount() && !showLastDivider) {
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds each row's child views, looked up once per inflation, and applies the read colour
     * through ViewHolderSwitch.
     */
    public class ItemHolder implements ViewHolderSwitch {

        final RentHouseListAdapter adapter;

        public RelativeLayout container;
        public ImageView coverImage;
        public TextView ziroomTag;
        public RelativeLayout contentLayout;

        public TextView titleView;
        public TextView houseInfoView;

        public HouseListTabLayout tagLayout;
        public LinearLayout bottomLayout;

        public TextView priceView;
        public TextView unitPriceView;
        public View divider;

        public ItemHolder(RentHouseListAdapter adapter, View rootView) {
            this.adapter = adapter;
            container = rootView.findViewById(R.id.container);
            coverImage = rootView.findViewById(R.id.iv_house_cover);
            ziroomTag = rootView.findViewById(R.id.tv_ziroom_tag);
            contentLayout = rootView.findViewById(R.id.content_layout);
            titleView = rootView.findViewById(R.id.house_title);
            houseInfoView = rootView.findViewById(R.id.tv_house_info);
            tagLayout = rootView.findViewById(R.id.flexboxLayout);
            bottomLayout = rootView.findViewById(R.id.bottom_layout);
            priceView = rootView.findViewById(R.id.tv_price);
            unitPriceView = rootView.findViewById(R.id.tv_unit_price);
            divider = rootView.findViewById(R.id.divider);
        }

        @Override
        public void setChecked(boolean checked) {
            // Only titleView is recoloured, through the shared ReadFlagDataHelper instance.
            ReadFlagDataHelper.getInstance().applyReadColor(checked, titleView);
        }

    }
}
