/*
 * Fills list rows from article beans: title, summary, time and a loaded head image, plus a
 * divider. Rows are recycled with a holder kept in the view tag. Inside CommunityDetailActivity
 * the row count is capped and the fourth row has no divider.
 */
package com.torneza.android.community.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.community.activity.CommunityDetailActivity;
import com.torneza.android.community.model.ArticlesItemBean;
import com.torneza.middlewarelibrary.tools.imageloader.ImageOptions;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;

public class ArticlesAdapter extends BaseListAdapter<ArticlesItemBean> {

    private static final int maxDisplayCount = 4;

    public ArticlesAdapter(Context context) {
        super(context);
    }

    // On the community detail page only the first few articles are listed.
    @Override
    public int getCount() {
        // With six items inside CommunityDetailActivity this returns 4, and with two it returns 2.
        // In any other context all six are counted.
        return getContext() instanceof CommunityDetailActivity ?
                super.getCount() > maxDisplayCount ? maxDisplayCount : super.getCount()
                : super.getCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ArticlesViewHolder holder = null;

        // Inflate a row and tag a new holder on it only when no recycled row is offered; otherwise
        // reuse the holder already in the tag.
        if (convertView == null) {
            convertView = inflater.inflate(2130969049, parent, false);
            holder = new ArticlesViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ArticlesViewHolder) convertView.getTag();
        }
        final ArticlesItemBean itemBean = getItem(position);

        if (itemBean != null) {
            holder.mTvTitle.setText(itemBean.getTitle());
            holder.mTvDesc.setText(itemBean.getSummary());
            holder.mTvDate.setText(itemBean.getTime());
            LJImageLoader.getInstance().loadUrlWithOptions(itemBean.getHead_pic(), holder.mIvArticle,
                    new ImageOptions().setPlaceholder(2130838396).setError(2130838396));
        }

        // The last article shown on the community detail page has no divider.
        if (position == 3 && getContext() instanceof CommunityDetailActivity) {
            holder.mDivider.setVisibility(View.GONE);
        } else {
            // Recycled rows may arrive with the divider hidden, so every other row sets it visible
            // again.
            holder.mDivider.setVisibility(View.VISIBLE);
        }

        return convertView;
    }
}
