/*
 * Keeps the five views of one article row, found once when the constructor binds them through
 * ButterKnife, so ArticlesAdapter can refill recycled rows without new lookups.
 */
package com.torneza.android.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.R;

class ArticlesViewHolder {
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_desc)
    TextView mTvDesc;
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.iv_article)
    ImageView mIvArticle;
    @Bind(R.id.divider)
    View mDivider;

    public ArticlesViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
