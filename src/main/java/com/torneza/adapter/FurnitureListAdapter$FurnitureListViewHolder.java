/*
 * Fills one furniture row from a FurnitureInfoBean. The name and description are shown with null
 * turned into empty text. The price is shown only when it is positive. A picture is loaded at a
 * size of 100 dp square. A click opens the item's detail URL in the web view activity. The four
 * view fields are bound by annotation through the matching ViewBinder.
 */
package com.torneza.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.torneza.android.R;
import com.torneza.android.asset.model.AssetHomePageDetail;
import com.torneza.android.common.widget.base.BaseViewHolder;
import com.torneza.android.common.widget.base.OnRVItemClickListener;
import com.torneza.android.common.widget.base.OnRVItemLongClickListener;
import com.torneza.android.webview.activity.JsBridgeWebViewActivity;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.tools.imageloader.ImageOptions;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.ImageUtil;
import com.torneza.middlewarelibrary.util.Tools;

class FurnitureListAdapter$FurnitureListViewHolder extends BaseViewHolder<AssetHomePageDetail.FurnitureBean.FurnitureInfoBean> {

    @Bind(R.id.tv_furniture_name)
    TextView mFurnitureName ;
    @Bind(R.id.tv_furniture_price)
    TextView mFurniturePrice ;
    @Bind(R.id.tv_furniture_desc)
    TextView mFurnitureDesc ;
    @Bind(R.id.iv_furniture_pic)
    ImageView mFurniturePic ;

    FurnitureListAdapter$FurnitureListViewHolder(Context context, ViewGroup parent, int resId) {
        super(context, parent, resId);
    }

    @Override
    protected void onBind(final AssetHomePageDetail.FurnitureBean.FurnitureInfoBean bean, int position, int itemCount, OnRVItemClickListener onRVItemClickListener, OnRVItemLongClickListener onRVItemLongClickListener) {
        // A null bean leaves the row's views as they were, including any click listener from an
        // earlier bind.
        if (null != bean){
            mFurnitureName.setText(Tools.nullToEmpty(bean.getName()));
            mFurnitureDesc.setText(Tools.nullToEmpty(bean.getDescription()));
            // Price text is written only for positive prices; otherwise the view is cleared.
            if (bean.getPrice() > 0){
                // The price is passed as the format argument of a string resource.
                mFurniturePrice.setText(getContext().getString(2131297680 , bean.getPrice()));
            } else {
                mFurniturePrice.setText("");
            }
            // Both dimensions are 100 dp converted to pixels for the current screen density, and
            // they are passed with the URL to ask for a sized image.
            String picUrl = ImageUtil.getSizedImageUrl(bean.getPictureUrl() , DensityUtil.dpToPx(100.0F) , DensityUtil.dpToPx(100.0F));
            LJImageLoader.getInstance().loadUrlWithOptions(picUrl, mFurniturePic, new ImageOptions().setPlaceholder(2130837997));
            // A new listener is set on every bind, so a recycled row opens the URL of its current
            // bean, captured through the final parameter.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JsBridgeWebViewActivity.open(itemView.getContext(), bean.getDetailUrl());
                }
            });
            // Tags the row view with a fixed ID for the analytics utility.
            LJAnalyticsUtils.setViewId(itemView , "tuijianjiaju");
        }
    }
}
