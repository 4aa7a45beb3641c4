/*
 * Builds each row of a list of homes for sale from a HouseListBean, reusing row views through an
 * ItemHolder kept as the view's tag. getView gets or creates the holder, passes the row to an
 * optional analytics listener, runs bindItem, and then tags the row with an analytics view id if
 * one is set. bindItem calls a fixed series of protected bind and hide steps, and a subclass can
 * override any of them to fill a part that the base class hides. bindHighlight runs its layout
 * change after the row is laid out, because that change depends on the title's line count and the
 * cover's height.
 */
package com.torneza.adapter.houselist;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.torneza.middlewarelibrary.view.HouseListTabLayout;
import com.torneza.util.PriceUtil;
import com.torneza.util.TagUtil;
import com.cydetec.common.utils.math.DecimalUtil;
import com.cydetec.sdk.analytics.utils.AnalyticsUtils;

import java.util.List;

/**
 * 新列表页在售房源
 */
public class BaseHouseSellingListAdapter extends BaseListAdapter<HouseListBean> {
    /**
     * 列表最后一项是否显示分割线
     */
    private boolean showLastDivider;
    /**
     * Optional. When it is null, getView skips the per-row analytics callback. Only the
     * constructor that takes a listener sets it.
     */
    private OnAnalysicsAdapterListener analysisListener;
    /**
     * Set through setViewId. When it is null or empty, rows get no analytics view id.
     */
    private String viewId;

    public BaseHouseSellingListAdapter(Context context) {
        super(context);
    }

    /**
     * When showLastDivider is true, the final row keeps its divider as well. The other two
     * constructors leave it false.
     */
    public BaseHouseSellingListAdapter(Context context, boolean showLastDivider) {
        super(context);
        this.showLastDivider = showLastDivider;
    }

    public BaseHouseSellingListAdapter(Context context, OnAnalysicsAdapterListener analysisListener){
        super(context);
        this.analysisListener = analysisListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        // A recycled view with no tag is inflated again like a new one, so the cast below is never
        // applied to an untagged view.
        if (convertView == null || convertView.getTag() == null) {
            // The row is inflated against the parent without being attached, so the layout's own
            // layout params are kept. The list attaches the returned view itself.
            convertView = inflater.inflate(R.layout.list_item_house, parent, false);
            holder = new ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        HouseListBean entity = getItems().get(position);
        // The listener receives the position, the reused or new row view and the bean before
        // binding runs.
        if (analysisListener != null){
            analysisListener.onItemAnalytics(position, convertView, entity);
        }
        bindItem(holder, entity, position);
        // This runs after binding on every call, so a reused row carries the current id. With no
        // id set, the view is not touched.
        if (!TextUtils.isEmpty(viewId)){
            AnalyticsUtils.setViewId(convertView, viewId);
        }
        return convertView;
    }

    public void setViewId(String viewId){
        this.viewId = viewId;
    }

    /**
     * Each step either fills or hides its part on every bind, so a reused row shows nothing from
     * the item it showed before. bindHighlight's posted check reads the tag visibility that
     * bindColorTags sets.
     */
    protected void bindItem(final ItemHolder holder, HouseListBean entity, int position) {
        bindCover(holder, entity);
        hideSubtitle(holder, entity);
        hideBadge(holder, entity);
        bindTitle(holder, entity);
        bindDetails(holder, entity);
        bindPrice(holder, entity);
        bindUnitPrice(holder, entity);
        bindColorTags(holder, entity);
        bindReadFlag(holder, entity);
        bindHighlight(holder, entity);
        hideExtra(holder, entity);
        hideFooter(holder, entity);
        bindDivider(holder, entity, position);
    }

    /**
     * 加载房源封面
     */
    protected void bindCover(ItemHolder holder, HouseListBean entity) {
        // A null cover URL is passed as an empty string. imageOptions is a field of
        // BaseListAdapter.
        LJImageLoader.getInstance().loadUrlWithOptions(Tools.nullToEmpty(entity.cover_pic), holder.coverImage, imageOptions);
    }

    /**
     * 房源标题
     */
    protected void bindTitle(ItemHolder holder, HouseListBean entity) {
        holder.titleView.setText(entity.title);
    }

    /**
     * 隐藏标签
     */
    protected void hideBadge(ItemHolder holder, HouseListBean entity) {
        holder.badgeView.setVisibility(View.GONE);
    }

    /**
     * 隐藏二级标题
     */
    protected void hideSubtitle(ItemHolder holder, HouseListBean entity) {
        holder.subtitleView.setVisibility(View.GONE);
    }

    /**
     * 隐藏扩展信息栏
     */
    protected void hideExtra(ItemHolder holder, HouseListBean entity) {
        holder.extraLayout.setVisibility(View.GONE);
    }

    /**
     * 隐藏底部文字
     */
    protected void hideFooter(ItemHolder holder, HouseListBean entity) {
        holder.footerView.setVisibility(View.GONE);
    }

    /**
     * 房源信息介绍
     */
    protected void bindDetails(ItemHolder holder, HouseListBean entity) {
        // Fills the house_detail format with the bedroom count, the hall count, the area as given
        // by doubleToSmartInt, and then orientation and community name, each passed through
        // nullToEmpty.
        String detail = String.format(context.getString(R.string.house_detail),
                entity.blueprint_bedroom_num, entity.blueprint_hall_num, DecimalUtil.doubleToSmartInt(entity.area),
                Tools.nullToEmpty(entity.orientation), Tools.nullToEmpty(entity.community_name));
        holder.detailView.setText(detail);
    }

    /**
     * 房源总价
     */
    protected void bindPrice(ItemHolder holder, HouseListBean entity) {
        holder.priceView.setText(PriceUtil.formatWanNumber(entity.price));
    }

    /**
     * 房源单价
     */
    protected void bindUnitPrice(ItemHolder holder, HouseListBean entity) {
        // The int cast drops any fractional part before the unit label is added. For example, a
        // unit_price of 52345.8 shows as "52345" followed by the label.
        holder.unitPriceView.setText((int) entity.unit_price + context.getString(R.string.unit_price_label));
    }

    /**
     * 七彩文字标签
     */
    protected void bindColorTags(ItemHolder holder, HouseListBean entity) {
        // A null tag list and an empty one are handled the same way: both hide the tag layout.
        if (entity.color_tags != null && entity.color_tags.size() > 0) {
            // Clears the tags left from the item this reused row showed before. Without this, the
            // new tags would be added after the old ones.
            holder.tabLayout.removeAllViews();
            List<TextView> textViewList = TagUtil.createNewColorTags(context, entity.color_tags);
            holder.tabLayout.addTagViews(textViewList);
            holder.tabLayout.setVisibility(View.VISIBLE);
        } else {
            holder.tabLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 标记已读
     */
    protected void bindReadFlag(ItemHolder holder, HouseListBean entity) {
        // Passes readFlag to holder.setChecked, which colours the title through
        // ReadFlagDataHelper.
        holder.setChecked(entity.readFlag);
    }

    /**
     * 根据标题行数调整标题区高度以及七彩文字标签和底部一栏的对齐方式
     */
    protected void bindHighlight(final ItemHolder holder, HouseListBean entity) {
        // 标题多行且有标签时，标签贴底；否则底部一栏贴底
        holder.detailView.post(new Runnable() {
            // Posted to run after the pending layout pass. Before layout, getLineCount and
            // getHeight return 0, so a multi-line title could not be detected.
            @Override
            public void run() {
                RelativeLayout.LayoutParams titleLp = (RelativeLayout.LayoutParams) holder.titleContainer.getLayoutParams();
                RelativeLayout.LayoutParams tabLp = (RelativeLayout.LayoutParams) holder.tabLayout.getLayoutParams();
                RelativeLayout.LayoutParams bottomLp = (RelativeLayout.LayoutParams) holder.bottomLayout.getLayoutParams();
                // A multi-line title with visible tags stretches the title area to the cover
                // height minus 4 dp and pins the tags to the bottom. For example, with a 300 px
                // cover at density 3, 4 dp is 12 px and the title area becomes 288 px.
                if (holder.titleView.getLineCount() > 1 && holder.tabLayout.getVisibility() == View.VISIBLE) {
                    titleLp.height = holder.coverLayout.getHeight() - DensityUtil.dpToPx(context, 4.0F);
                    holder.titleContainer.setLayoutParams(titleLp);

                    tabLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    holder.tabLayout.setLayoutParams(tabLp);
                    // addRule with 0 removes a rule. Both branches set the rules on both views
                    // because a reused row may still carry the rules from the other branch.
                    bottomLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                    holder.bottomLayout.setLayoutParams(bottomLp);
                } else {
                    // A single-line title, or a row with no tags, returns the title area to wrap
                    // content and pins the bottom bar to the bottom instead.
                    titleLp.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                    holder.titleContainer.setLayoutParams(titleLp);

                    tabLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                    holder.tabLayout.setLayoutParams(tabLp);
                    bottomLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    holder.bottomLayout.setLayoutParams(bottomLp);
                }
            }
        });

    }

    /**
     * list 最后一单元是否显示分割线
     */
    protected void bindDivider(ItemHolder holder, HouseListBean entity, int position) {

        // The divider is hidden only on the last row, and only when showLastDivider is false. For
        // example, with getCount 10, positions 0–8 show it and position 9 does not. INVISIBLE
        // keeps the divider's space, so the last row is the same height as the others.
        if ((position + 1 != getCount()) || showLastDivider) {
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Holds the views of list_item_house, looked up once for each inflated row. setChecked is the
     * ViewHolderSwitch hook that applies the read state.
     */
    public class ItemHolder implements ViewHolderSwitch {
        public RelativeLayout coverLayout;
        public ImageView coverImage;
        public TextView subtitleView;
        public TextView badgeView;

        public RelativeLayout titleContainer;
        public TextView titleView;
        public TextView detailView;

        public HouseListTabLayout tabLayout;

        public LinearLayout bottomLayout;
        public TextView labelView;
        public TextView priceView;
        public TextView subPriceView;
        public TextView unitPriceView;

        public RelativeLayout extraLayout;

        public CheckBox checkBox;
        public TextView noteView;

        public TextView footerView;

        public View divider;

        /** The sale-state tag and the stand-in for the compare box on houses no longer for sale. */
        public TextView tvStateTag;
        public View compareDisabledView;

        /**
         * Each cast assumes the view type used in the layout. An id that is absent from the layout
         * leaves its field null.
         */
        public ItemHolder(View view) {
            coverLayout = (RelativeLayout) view.findViewById(R.id.house_cover_layout);
            coverImage = (ImageView) view.findViewById(R.id.house_cover_image);
            subtitleView = (TextView) view.findViewById(R.id.house_subtitle_view);
            badgeView = (TextView) view.findViewById(R.id.house_badge_view);

            titleContainer = (RelativeLayout) view.findViewById(R.id.house_title_container);
            titleView = (TextView) view.findViewById(R.id.house_title_view);
            detailView = (TextView) view.findViewById(R.id.house_details_view);

            tabLayout = (HouseListTabLayout) view.findViewById(R.id.house_tag_layout);

            bottomLayout = (LinearLayout) view.findViewById(R.id.house_bottom_layout);
            labelView = (TextView) view.findViewById(R.id.house_label_view);
            priceView = (TextView) view.findViewById(R.id.house_price_view);
            subPriceView = (TextView) view.findViewById(R.id.house_subprice_view);
            unitPriceView = (TextView) view.findViewById(R.id.house_unit_price_view);

            extraLayout = (RelativeLayout) view.findViewById(R.id.extral_layout);

            checkBox = (CheckBox) view.findViewById(R.id.checkbox);
            noteView = (TextView) view.findViewById(R.id.note_view);
            footerView = (TextView) view.findViewById(R.id.footer_view);

            divider = view.findViewById(R.id.divider);

            tvStateTag = (TextView) view.findViewById(R.id.text_house_state_tag);
            compareDisabledView = view.findViewById(R.id.compare_disabled_view);
        }

        @Override
        public void setChecked(boolean checked) {
            // The read colour is applied only to the title.
            ReadFlagDataHelper.getInstance().applyReadColor(checked, titleView);
        }
    }
}
