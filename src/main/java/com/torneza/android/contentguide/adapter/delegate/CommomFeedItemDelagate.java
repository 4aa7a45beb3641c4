/*
 * Draws feed items whose style type is 2 as a compact row: column name, title, time, a 148 by 148
 * thumbnail and a 40 by 40 column logo, both loaded by Picasso with placeholders. The detail area
 * opens the article's detail URL and the more link opens the column list, each through
 * UrlSchemeUtils and each logged with the column name.
 */
package com.torneza.android.contentguide.adapter.delegate;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.torneza.android.R;
import com.torneza.android.contentguide.model.ContentFeedList.ContentFeedBean;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.util.ImageUtil;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.UrlSchemeUtils;
import com.squareup.picasso.Picasso;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class CommomFeedItemDelagate implements ItemViewDelegate<ContentFeedBean> {

    /**
     * Style code compared with each item's style type; the big-image delegate claims 1 instead.
     */
    private static int styleCommon = 2;
    /**
     * Cast to BaseActivity when a click opens a URL, so it has to be that activity type.
     */
    Context context;

    public CommomFeedItemDelagate(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_feed_style_common;
    }

    @Override
    public boolean isForViewType(ContentFeedBean item, int position) {
        return styleCommon == item.getStyle_type();
    }

    @Override
    public void convert(ViewHolder holder, final ContentFeedBean bean, int position) {
        holder.setText(R.id.txt_column_name, Tools.nullToEmpty(bean.getLm_name()));
        holder.setText(R.id.txt_content, Tools.nullToEmpty(bean.getTitle()));
        holder.setText(R.id.txt_update_time, Tools.nullToEmpty(bean.getDesc_time()));
        // Uses a smaller size and a small placeholder compared with the big-image card; the
        // placeholder covers the view until the new image arrives, so recycled rows don't show the
        // old picture.
        Picasso.with(context).load(ImageUtil.getSizedImageUrl(bean.getHead_pic(), 148, 148))
                .placeholder(R.drawable.img_default_small)
                .into(((ImageView)holder.getView(R.id.img_feed_thumb)));
        Picasso.with(context).load(ImageUtil.getSizedImageUrl(bean.getLm_logo(), 40, 40))
                .placeholder(R.drawable.img_logo)
                .into(((ImageView)holder.getView(R.id.img_column_logo)));

        // Reattached on each bind since holders are reused; the closure keeps this row's bean.
        holder.getView(R.id.view_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean == null || TextUtils.isEmpty(bean.getDetail_url())) {
                    return;
                }
                UrlSchemeUtils.openUrl(bean.getDetail_url(), (BaseActivity) context);
                DigUploadHelper.uploadCommonEvent("zhinan_lanmu",
                        "wenzhang", bean.getLm_name());
            }
        });

        holder.getView(R.id.txt_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing column list URL makes the more link do nothing, with no event logged.
                if (bean == null || TextUtils.isEmpty(bean.getLm_list())) {
                    return;
                }
                UrlSchemeUtils.openUrl(bean.getLm_list(), (BaseActivity) context);
                DigUploadHelper.uploadCommonEvent("zhinan_lanmu",
                        "more", bean.getLm_name());
            }
        });
    }
}
