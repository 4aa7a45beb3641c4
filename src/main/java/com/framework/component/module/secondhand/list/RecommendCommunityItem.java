/*
 * Shows a titled grid of recommended communities below a house list, in either sale or rent mode.
 * The mode is fixed at construction and passed to the grid adapter, which uses it to choose which
 * count and price text each cell shows. `setData` copies a list into the adapter and refreshes the
 * grid. Tapping a cell hands that community's number and name to the hosting `BaseListActivity` so
 * it can run a new search; any other context only logs the tap.
 */
package com.framework.component.module.secondhand.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dev.framework.debug.log.LogUtil;
import com.norlaria.mj.llimageview.view.LLImageView;
import com.framework.component.module.community.bean.CommunityListInfo;
import com.framework.component.module.filter.BaseListActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表房源页相关板块推荐容器 包含一个网格布局
 * <p/>
 * Classname : RecommendCommunityItem
 */
public class RecommendCommunityItem extends LinearLayout {
    public static final int TYPE_COMMUNITY = 0;
    public static final int TYPE_RENT = 1;
    /**
     * Left at `TYPE_COMMUNITY` (0) by the three standard constructors; only the `(Context, int)`
     * constructor sets it.
     */
    private int mode;
    private Context context;
    private GridView gridView;
    private GridAdapter adapter;
    private TextView emptyText;
    private View divider;

    public RecommendCommunityItem(Context context) {
        this(context, null);
    }

    public RecommendCommunityItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendCommunityItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs, defStyle);
    }

    public RecommendCommunityItem(Context context, int mode) {
        super(context);
        // Mode must be set before `initView`, because `bindViews` builds the adapter with it and
        // the adapter keeps its own copy.
        this.mode = mode;
        initView(context, null, 0);
    }

    /**
     * @brief: 初始化UI
     */
    private void initView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        this.context = context;
        // Inflates the item layout and attaches it as children of this view, so the `findViewById`
        // calls in `bindViews` can find the grid, empty text and divider.
        RecommendCommunityItem.this.inflate(context, R.layout.item_recommend_community, RecommendCommunityItem.this);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundResource(R.color.white);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bindViews();
    }

    /**
     * @brief: 初始化GridView
     */
    private void bindViews() {
        gridView = (GridView) this.findViewById(R.id.item_grid);
        emptyText = (TextView) this.findViewById(R.id.text_item_not_found);
        divider = this.findViewById(R.id.image_item_divider);
        // The adapter is created once here and reused by every later `setData` call.
        adapter = new GridAdapter(this.context, mode);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int itemPosition, long l) {
                VdsAgent.onItemClick(this, adapterView, view, itemPosition, l);
                // The same `Context` given to the constructor is checked, so the view must be
                // built with the list activity itself for taps to start a search.
                if (context instanceof BaseListActivity) {
                    ((BaseListActivity) context).updateSearch(adapter.getInfoAt(itemPosition).getPropertyNo(), adapter.getInfoAt(itemPosition).getPropertyName());
                } else {
                    LogUtil.logPlainFormat("传入的Context不对,现在为:%s", context.getClass().getSimpleName());
                }
            }
        });
    }

    /**
     * 每个item的控件
     */
    static class Holder {
        public LLImageView image;
        public TextView title;
        public TextView sellNum;
        public TextView averagePrice;
    }

    /**
     * 每个item的数据适配器
     */
    static class GridAdapter extends BaseAdapter {

        private List<CommunityListInfo> items = new ArrayList<>();
        private final Context context;
        private final int mode;

        public GridAdapter(Context context, int mode) {
            this.context = context;
            this.mode = mode;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        /**
         * Reads the current list directly, so a position outside the present items throws.
         */
        public CommunityListInfo getInfoAt(int position) {
            return items.get(position);
        }

        @Override
        public Object getItem(int i) {
            return getInfoAt(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            // Cell views and their child lookups are built only for fresh rows; recycled rows
            // reuse the `Holder` stored in the tag.
            if (convertView == null) {
                convertView = UIUtils.inflateView(R.layout.layout_recommend_community, viewGroup, false);
                Holder holder = new Holder();
                holder.image = (LLImageView) convertView.findViewById(R.id.image_community);
                holder.sellNum = (TextView) convertView.findViewById(R.id.text_image_sell_num);
                holder.averagePrice = (TextView) convertView.findViewById(R.id.text_image_average_price);
                holder.title = (TextView) convertView.findViewById(R.id.text_community_title);
                convertView.setTag(holder);
            }
            final Holder holder = (Holder) convertView.getTag();
            final CommunityListInfo item = getInfoAt(position);
            holder.image.setImageUrl(item.getHotImage());
            holder.title.setText(item.getPropertyName() + "");

            // Rent mode uses the rent total and sale mode the sale total, e.g. rent total 12 gives
            // "在租12套房源" and sale total 30 gives "在售30套房源".
            String sell = mode == TYPE_RENT ? "租" + item.getRentTotal() : "售" + item.getSaleTotal();
            holder.sellNum.setText(String.format("在%s套房源", sell));

            // Each branch sets visibility explicitly, because a recycled cell may come from either
            // state.
            if (mode == TYPE_RENT) {
                holder.averagePrice.setVisibility(GONE);
            } else {
                holder.averagePrice.setVisibility(VISIBLE);
                int avgPrice = item.getSaleAvgPrice();
                // A zero average is treated as no data; e.g. 0 shows "暂无均价" and 35000 shows
                // "35000元/平".
                String averagePrice = avgPrice == 0 ? "暂无均价" : String.format("%d元/平", avgPrice);
                holder.averagePrice.setText(averagePrice);
            }
            return convertView;
        }

        /**
         * Copies the given list into the adapter's own list, so later changes to the caller's list
         * do not affect the grid; the argument must be non-null.
         */
        public void setItems(List<CommunityListInfo> data) {
            items.clear();
            items.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * In rent mode the divider is hidden and the empty text is given a fixed 104 dp height. The
     * adapter is set again before the new items are loaded.
     */
    public void setData(List<CommunityListInfo> communities) {
        if (mode == TYPE_RENT) {
            divider.setVisibility(GONE);
            emptyText.getLayoutParams().height = UIUtils.dp2px(104);
        }
        gridView.setAdapter(adapter);
        adapter.setItems(communities);
    }
}
