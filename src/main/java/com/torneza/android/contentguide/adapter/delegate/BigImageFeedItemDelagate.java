/*
 * Draws feed items whose style type is 1 as a big-image card with column name, title, time, a 670
 * by 335 head image and a 40 by 40 column logo loaded by Picasso. Two click areas open either the
 * article's detail URL or the column's list URL through UrlSchemeUtils, each followed by a
 * statistics event tagged with the column name.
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

public class BigImageFeedItemDelagate implements ItemViewDelegate<ContentFeedBean> {
    private static int styleBigImage = 1;
    /**
     * Cast to BaseActivity in both click handlers, so it must be an activity of that type.
     */
    Context context;

    public BigImageFeedItemDelagate(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_feed_style_bigimg;
    }

    @Override
    public boolean isForViewType(ContentFeedBean item, int position) {
        return styleBigImage == item.getStyle_type();
    }

    @Override
    public void convert(ViewHolder holder, final ContentFeedBean bean, int position) {
        holder.setText(R.id.txt_column_name, Tools.nullToEmpty(bean.getLm_name()));
        holder.setText(R.id.txt_content, Tools.nullToEmpty(bean.getTitle()));
        holder.setText(R.id.txt_update_time, Tools.nullToEmpty(bean.getDesc_time()));
        // Picasso shows the placeholder until the sized image loads, so a recycled row doesn't
        // keep showing the previous item's picture.
        Picasso.with(context).load(ImageUtil.getSizedImageUrl(bean.getHead_pic(), 670, 335))
                .placeholder(R.drawable.img_default)
                .into(((ImageView)holder.getView(R.id.img_feed_head)));
        Picasso.with(context).load(ImageUtil.getSizedImageUrl(bean.getLm_logo(), 40, 40))
                .placeholder(R.drawable.img_logo)
                .into(((ImageView)holder.getView(R.id.img_column_logo)));

        // Listeners are set again on every bind because holders are recycled; each one captures
        // the bean bound at this position.
        holder.getView(R.id.view_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Items without a detail URL ignore the click and log nothing.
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
