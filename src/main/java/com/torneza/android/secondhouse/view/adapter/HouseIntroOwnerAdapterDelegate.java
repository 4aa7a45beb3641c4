/*
 * Binds an owner-comment row of the house introduction list: an optional community block, a title
 * and description, and a four-column picture grid. The delegate claims items of the owner-comment
 * bean type and inflates one OwnerViewHolder per row view. Each bind fills the texts and builds a
 * fresh GridImgAdapter for the nested picture list. GridImgAdapter keeps two URL lists in step:
 * the original URLs feed the thumbnails, and a 1080×1080 sized copy is both the lookup table for a
 * tapped picture and the list handed to the gallery.
 */
package com.torneza.android.secondhouse.view.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.android.common.view.stickyHeaderView.adapter.DataBean;
import com.torneza.android.common.widget.base.AdapterDelegate;
import com.torneza.android.homepage.view.adapter.GridSpaceItemDecoration;
import com.torneza.android.secondhouse.bean.newbean.HouseIntroduceBean;
import com.torneza.middlewarelibrary.newim.IMProxy;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.ImageUtil;

import java.util.ArrayList;
import java.util.List;

class HouseIntroOwnerAdapterDelegate extends AdapterDelegate<List<DataBean>> {

    /**
     * Kept for the nested grid, which takes its layout manager, screen width and inflater from
     * this activity.
     */
    private FragmentActivity activity;
    /**
     * Column count used for the cell width and the spacing decoration; the layout manager below is
     * built with the literal 4, so both must change together.
     */
    private static final int spanCount = 4;

    HouseIntroOwnerAdapterDelegate(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected boolean isForViewType(@NonNull List<DataBean> item, int position) {
        return item.get(position) instanceof HouseIntroduceBean.YezhuCommentBean;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new OwnerViewHolder(inflater.inflate(R.layout.item_house_intro_owner, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<DataBean> item, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        HouseIntroduceBean.YezhuCommentBean bean = (HouseIntroduceBean.YezhuCommentBean) item.get(position);
        OwnerViewHolder ownerViewHolder = ((OwnerViewHolder) holder);

        // The block appears only when both title and description are non-empty; one missing string
        // hides the whole block.
        if (TextUtils.isEmpty(bean.getCommunityDesc()) || TextUtils.isEmpty(bean.getCommunityTitle())) {
            ownerViewHolder.communityLayout.setVisibility(View.GONE);
        } else {
            ownerViewHolder.communityLayout.setVisibility(View.VISIBLE);
            ownerViewHolder.communityTitleText.setText(bean.getCommunityTitle());
            ownerViewHolder.communityDescText.setText(bean.getCommunityDesc());
        }

        ownerViewHolder.titleText.setText(bean.getTitle());
        ownerViewHolder.descText.setText(bean.getDesc());

        // With no pictures, the grid's adapter is cleared on this bind.
        if (CollectionUtils.isNotEmpty(bean.getPictures())) {
            // A new layout manager and adapter are made on every bind, so a recycled holder never
            // keeps the previous item's pictures.
            GridLayoutManager manager = new GridLayoutManager(activity, 4);
            ownerViewHolder.picturesList.setLayoutManager(manager);
            GridImgAdapter adapter = new GridImgAdapter(bean.getPictures(), activity);
            // Screen width minus 45dp of horizontal padding, split evenly over the columns; if
            // dpToPx(45) gives 135, a 1080 px screen yields (1080 − 135) / 4 = 236 px per cell,
            // with the remainder dropped by integer division.
            int itemWidth = (DensityUtil.getScreenWidth(activity) - DensityUtil.dpToPx(45.0F)) / spanCount;
            // Must be set before setAdapter, because ImgViewHolder takes its square size from this
            // value when the grid creates its holders.
            adapter.setItemWidth(itemWidth);
            // The decoration is stored on the holder so it is added only once; adding it on every
            // bind would stack the spacing each time the holder is reused.
            if (ownerViewHolder.spaceDecoration == null) {
                ownerViewHolder.spaceDecoration = new GridSpaceItemDecoration(0, 2, spanCount);
                ownerViewHolder.picturesList.addItemDecoration(ownerViewHolder.spaceDecoration);
            }
            ownerViewHolder.picturesList.setAdapter(adapter);
        } else {
            ownerViewHolder.picturesList.setAdapter(null);
        }
    }

    /**
     * Caches the row's views; spaceDecoration stays null until the first bind that has pictures.
     */
    static class OwnerViewHolder extends RecyclerView.ViewHolder {
        TextView titleText, descText;
        RecyclerView picturesList;
        LinearLayout communityLayout;
        TextView communityTitleText, communityDescText;
        GridSpaceItemDecoration spaceDecoration;

        public OwnerViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            descText = (TextView) itemView.findViewById(R.id.tv_desc);
            picturesList = (RecyclerView) itemView.findViewById(R.id.rv_pictures);
            communityLayout = (LinearLayout) itemView.findViewById(R.id.ll_item_house_detail_community);
            communityDescText = (TextView) itemView.findViewById(R.id.tv_item_house_detail_community_desc);
            communityTitleText = (TextView) itemView.findViewById(R.id.tv_item_house_detail_community_title);
        }
    }

    /**
     * Square-cell image adapter for one item's pictures, made anew on each bind and keeping a
     * reference to the list it is given.
     */
    static class GridImgAdapter extends RecyclerView.Adapter<GridImgAdapter.ImgViewHolder> {

        ArrayList<String> picUrls;
        private ArrayList<String> resizedUrls;
        private FragmentActivity activity;
        private int itemWidth;

        GridImgAdapter(ArrayList<String> picUrls, FragmentActivity activity) {
            this.picUrls = picUrls;
            // resizeImageUrls iterates picUrls, so picUrls must be assigned first; it does not
            // read activity, so assigning activity afterwards is fine.
            this.resizedUrls = resizeImageUrls();
            this.activity = activity;
        }

        void setItemWidth(int itemWidth) {
            this.itemWidth = itemWidth;
        }

        @Override
        public int getItemCount() {
            return picUrls.size();
        }

        @NonNull
        @Override
        public ImgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ImgViewHolder(activity.getLayoutInflater().inflate(R.layout.item_image, parent, false), itemWidth);
        }

        @Override
        public void onBindViewHolder(@NonNull ImgViewHolder holder, final int position) {
            // Width and height come from the same value passed through dpToPx, so the sized URL
            // always asks for a square image, matching the square cell.
            int imageWidth = DensityUtil.dpToPx((float) itemWidth);
            int iamgeHeight = DensityUtil.dpToPx((float) itemWidth);
            LJImageLoader.getInstance().loadUrl(ImageUtil.getSizedImageUrl(picUrls.get(position), imageWidth, iamgeHeight), holder.imageView);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the one captured at bind time; the original URL is passed on and
                    // matched against the sized list.
                    showImageBrowser(picUrls.get(position));
                }
            });
        }

        /**
         * 显示图片浏览
         */
        private void showImageBrowser(String url) {
            // A null URL keeps index 0 and opens the gallery at the first picture. Otherwise the
            // URL is sized exactly as resizeImageUrls does so it can be found in resizedUrls.
            // indexOf returns the first match, so duplicate pictures open at the first copy, and a
            // miss (-1) opens nothing.
            int position = 0;
            if (url != null) {
                String indexUrl = ImageUtil.getSizedImageUrl(url, 1080, 1080);
                position = resizedUrls.indexOf(indexUrl);
            }

            if (position != -1) {
                IMProxy.openGallery(activity, resizedUrls, position);
            }
        }

        private ArrayList<String> resizeImageUrls() {
            ArrayList<String> result = new ArrayList<>();
            for (String url : picUrls)
                result.add(ImageUtil.getSizedImageUrl(url, 1080, 1080));
            return result;
        }

        static class ImgViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            ImgViewHolder(View itemView, int width) {
                super(itemView);
                imageView = (ImageView) itemView.findViewById(R.id.iv_img);
                // Forces the cell to a width×width square, overriding the layout file; width is
                // the adapter's itemWidth at the moment the holder is created.
                imageView.getLayoutParams().width = width;
                imageView.getLayoutParams().height = width;
            }
        }
    }
}
