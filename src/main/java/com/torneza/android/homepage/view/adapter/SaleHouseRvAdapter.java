/*
 * Shows a list of houses as cards, choosing a for-sale card or an asset card for each item by the
 * house's type string. getItemViewType maps each house to a view type, and onCreateViewHolder
 * inflates the matching layout with the adapter as the card's click handler. onBindViewHolder
 * fills the card and tags it with its position as a string. onClick hands that tag to a
 * view-and-tag listener and, parsed back to an int, to a position listener. The last card is drawn
 * wider, and the last asset card also shows an add button.
 */
package com.torneza.android.homepage.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.android.asset.activity.AddAssetMainActivity;
import com.torneza.android.asset.activity.AddAssetMainFromDictActivity;
import com.torneza.android.common.view.OnRecyclerViewItemClickListener;
import com.torneza.android.homepage.model.SaleHouseList;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.tools.imageloader.ImageOptions;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.UIUtils;

import java.util.List;

public class SaleHouseRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * View type codes returned by getItemViewType and tested in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int VIEW_TYPE_SALE = 100;

    private static final int VIEW_TYPE_ASSET = 200;

    /**
     * A house whose type equals this string gets a sale card; any other non-null house gets an
     * asset card.
     */
    public static final String TYPE_SELL = "sell";

    public static final String TYPE_ASSET = "asset";

    private Context context;
    private List<SaleHouseList.SaleHouse> houses;
    private int itemWidth;

    private OnRecyclerViewItemClickListener listener = null;

    public SaleHouseRvAdapter(Context context, List<SaleHouseList.SaleHouse> houses, int itemWidth) {
        this.context = context;
        this.houses = houses;
        this.itemWidth = itemWidth;
    }

    public void setHouses(List<SaleHouseList.SaleHouse> houses) {
        this.houses = houses;
        // Redraws all cards, which also recomputes which card is last for the width and the add
        // button.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Told the clicked row's position.
     */
    public interface OnPositionClickListener {
        void onItemClick(int position);
    }

    private OnPositionClickListener positionListener = null;

    /**
     * Overload of the setter above; the argument's type decides which listener slot is replaced.
     */
    public void setOnItemClickListener(OnPositionClickListener listener) {
        this.positionListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the house rather than read from the holder, so it has to
        // agree with the type the holder was created for.
        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_SALE) {
            SaleHouseRvAdapter$SaleViewHolder tempHolder = (SaleHouseRvAdapter$SaleViewHolder) holder;
            LJImageLoader.getInstance().loadUrlWithOptions(getHouse(position).getCoverPic(), tempHolder.cover,
                    new ImageOptions().setPlaceholder(R.drawable.image_house_pic_loading)
                            .setError(R.drawable.image_house_pic_loading));
            tempHolder.statusText.setText(getHouse(position).getStatusName());
            tempHolder.titleText.setText(getHouse(position).getTitle());
            tempHolder.subtitleText.setText(getHouse(position).getSubTitle());
            tempHolder.descTimeText.setText(getHouse(position).getDescTime());
            // The sale card's add icon shows only when the list holds at most one house; with two
            // or more it is hidden on every sale card.
            if (houses.size() > 1) {
                tempHolder.addIcon.setVisibility(View.GONE);
            } else {
                tempHolder.addIcon.setVisibility(View.VISIBLE);
            }
        } else if (viewType == VIEW_TYPE_ASSET) {
            SaleHouseRvAdapter$AssetViewHolder assetHolder = (SaleHouseRvAdapter$AssetViewHolder) holder;
            SaleHouseList.SaleHouse saleHouse = getHouse(position);
            LJImageLoader.getInstance().loadUrlWithOptions(saleHouse.getCoverPic(), assetHolder.mIvHomeAssetLeft,
                    new ImageOptions().setPlaceholder(R.drawable.image_house_pic_loading)
                            .setError(R.drawable.image_house_pic_loading));
            assetHolder.mTvAssetTitle.setText(saleHouse.getTitle());
            assetHolder.mTvAssetDesc.setText(saleHouse.getAssetDesc());
            // A null latest-news value shows the no-news string and hides the news icon; any
            // non-null value, even an empty one, is shown with the icon.
            if (saleHouse.getLatestNews() != null) {
                assetHolder.mTvAssetNews.setText(saleHouse.getLatestNews());
                assetHolder.mIvNews.setVisibility(View.VISIBLE);
            } else {
                assetHolder.mTvAssetNews.setText(UIUtils.getString(R.string.house_stock_no_news));
                assetHolder.mIvNews.setVisibility(View.GONE);
            }
            // Only the last position shows the add button and gets its click handler; other rows
            // hide it, so a recycled holder from the last row does not keep it visible.
            if (houses.size() == position + 1) {
                assetHolder.mIvHomeAdd.setVisibility(View.VISIBLE);
                assetHolder.mIvHomeAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onAddAssetClick();
                    }
                });
            } else {
                assetHolder.mIvHomeAdd.setVisibility(View.GONE);
            }
        }
        // The position is stored as a String, and both listeners in onClick depend on that type.
        holder.itemView.setTag(String.valueOf(position));
        // Example: itemWidth 500 with 3 houses gives positions 0 and 1 a width of 500 and position
        // 2 a width of 500 plus 30 dp in pixels.
        if (position < (houses.size() - 1))
            holder.itemView.getLayoutParams().width = itemWidth;
        else {
            holder.itemView.getLayoutParams().width = itemWidth + DensityUtil.dpToPx(30.0F);
        }
    }

    /**
     * Picks the add-asset screen by the cached city config flag. The other branch casts context to
     * BaseActivity, so the adapter's context has to be one when the flag is off.
     */
    final void onAddAssetClick() {
        if (CityConfigCacheHelper.getInstance().isAssetNew()) {
            AddAssetMainFromDictActivity.start(context);
        } else {
            ((BaseActivity) context).goToOthers(AddAssetMainActivity.class);
        }
    }

    @Override
    public int getItemCount() {
        return houses.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder rootView = null;
        // Sale cards look up their views here by id, while asset holders bind their own views in
        // their constructor; both kinds of card send clicks to this adapter.
        if (viewType == VIEW_TYPE_SALE) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_home_recycler_view_sale, viewGroup, false);
            view.setOnClickListener(this);
            SaleHouseRvAdapter$SaleViewHolder saleViewHolder = new SaleHouseRvAdapter$SaleViewHolder(view);
            saleViewHolder.cover = (ImageView) view.findViewById(R.id.cover);
            saleViewHolder.titleText = (TextView) view.findViewById(R.id.title);
            saleViewHolder.subtitleText = (TextView) view.findViewById(R.id.subtitle);
            saleViewHolder.descTimeText = (TextView) view.findViewById(R.id.desc_time);
            saleViewHolder.addIcon = (ImageView) view.findViewById(R.id.add_icon);
            saleViewHolder.statusText = (TextView) view.findViewById(R.id.sale_status);
            rootView = saleViewHolder;
        } else if (viewType == VIEW_TYPE_ASSET) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_home_recycler_view_asset, viewGroup, false);
            view.setOnClickListener(this);
            SaleHouseRvAdapter$AssetViewHolder assetViewHolder = new SaleHouseRvAdapter$AssetViewHolder(view);
            rootView = assetViewHolder;
        }
        return rootView;
    }

    public SaleHouseList.SaleHouse getHouse(int position) {
        return houses.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // A non-null house maps to VIEW_TYPE_SALE when its type equals TYPE_SELL and to
        // VIEW_TYPE_ASSET otherwise, so a type of "asset" or null gives 200. A null house gets the
        // base class's value.
        return super.getItemViewType(position) == 0 && houses.get(position) == null ? super.getItemViewType(position) :
                houses.get(position) == null ? super.getItemViewType(position) : TYPE_SELL
                .equals(houses.get(position).getType()) ? VIEW_TYPE_SALE : VIEW_TYPE_ASSET;
    }

    @Override
    public void onClick(View v) {
        // Both listeners are called when both are set; the position listener gets Integer.parseInt
        // of the string tag written in onBindViewHolder.
        if (listener != null)
            listener.onItemClick(v, (String) v.getTag());
        if (positionListener != null)
            positionListener.onItemClick(Integer.parseInt((String) v.getTag()));
    }
}
