/*
 * Shows a grid of icon-and-title buttons built from a list of image-text items. setItems creates a
 * grid adapter over the list and sets the column count from the list's size, capped at four. Each
 * bound item loads a 32dp icon and its title, opens its detail URL through the URL scheme helper
 * when tapped, and receives an analytics view id chosen by its position. The RecyclerView is
 * looked up in initViews and must exist before setItems is called.
 */
package com.torneza.android.host.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.host.model.newbean.HostMainBean;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.ImageUtil;
import com.torneza.util.UrlSchemeUtils;

import java.util.List;

public class HostImgBtnGridCard extends BaseCard {
    /**
     * Set only in initViews; setItems dereferences it without a check.
     */
    private RecyclerView recyclerView;

    public HostImgBtnGridCard(Context context, @NonNull ViewGroup parent, boolean hasContainer) {
        super(context, parent, hasContainer);
    }

    public void setItems(List<HostMainBean.ImgTxtBean> list) {
        // The card's context must be a FragmentActivity here, and a BaseActivity when an item is
        // tapped.
        GridImgBtnAdapter adapter = new GridImgBtnAdapter(list, (FragmentActivity) getContext());
        // Columns equal the item count up to four. Six items give 4 columns, so rows of 4 and 2;
        // three items give one row of 3. The list must be non-null and non-empty, because
        // GridLayoutManager rejects a span count of 0.
        int count = list.size() < 4 ? list.size() : 4;
        GridLayoutManager manager = new GridLayoutManager(getContext(), count);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initViews(View itemView) {
        recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_img_btn_grid);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.card_host_img_btn_grid;
    }

    /**
     * Uses a single view type, so every holder it creates and binds is an ImgViewHolder.
     */
    static class GridImgBtnAdapter extends RecyclerView.Adapter {
        List<HostMainBean.ImgTxtBean> items;
        FragmentActivity activity;

        public GridImgBtnAdapter(List<HostMainBean.ImgTxtBean> items, FragmentActivity activity) {
            this.items = items;
            this.activity = activity;
        }

        static class ImgViewHolder extends RecyclerView.ViewHolder {
            ImageView image;
            TextView title;

            public ImgViewHolder(View itemView) {
                super(itemView);
                image = (ImageView) itemView.findViewById(R.id.iv_img_btn_item);
                title = (TextView) itemView.findViewById(R.id.tv_img_btn_item);
            }
        }

        /**
         * Inflates against the parent for its layout params, with attachToRoot false, because
         * RecyclerView attaches item views itself.
         */
        public ImgViewHolder createImgViewHolder(ViewGroup parent, int viewType) {
            return new ImgViewHolder(activity.getLayoutInflater().inflate(R.layout.host_img_btn_grid_item, parent,
                    false));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createImgViewHolder(parent, viewType);
        }

        /**
         * The listener is replaced on every bind, so a recycled holder opens the URL of the item
         * it now shows. The final index i is captured, so the click reads the item at that
         * position when tapped.
         */
        public void bindImgViewHolder(ImgViewHolder holder, final int i) {
            // Icons are requested sized to 32dp square in pixels.
            LJImageLoader.getInstance().loadUrl(ImageUtil.getSizedImageUrl(items.get(i).getPicUrl(), DensityUtil
                    .dpToPx(32.0F), DensityUtil.dpToPx(32.0F)), holder.image);
            holder.title.setText(items.get(i).getTitle());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlSchemeUtils.openUrl(items.get(i).getDetailUrl(), (BaseActivity) activity);
                }
            });

            // analytics view id depends on the item position
            String viewId = "dingbu/xinshoushanglu";

            // Positions 0 to 3 each get their own id. Position 4 and beyond keep the initial
            // value, which is the same id as position 0.
            switch (i) {
                case 0:
                    viewId = "dingbu/xinshoushanglu";
                    break;
                case 1:
                    viewId = "dingbu/fangwugujia";
                    break;
                case 2:
                    viewId = "dingbu/maifanggonglve";
                    break;
                case 3:
                    viewId = "dingbu/huanfanggonglve";
                    break;
            }
            LJAnalyticsUtils.setViewId(holder.itemView, viewId);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindImgViewHolder((ImgViewHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
