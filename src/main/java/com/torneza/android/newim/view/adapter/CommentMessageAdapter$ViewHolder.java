/*
 * View holder for a comment-message row. It is built once per inflated row and then stored as the
 * row's tag for reuse. Its constructor binds the time, title, summary and card views from the row.
 */
package com.torneza.android.newim.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.R;

class CommentMessageAdapter$ViewHolder {

    CommentMessageAdapter$ViewHolder(View view) {
        // ButterKnife fills the annotated fields below from the given row view, so they are usable
        // as soon as the constructor returns.
        ButterKnife.bind(this, view);

    }

    @Bind(R.id.tv_time)
    TextView mTvTime;// 消息时间
    @Bind(R.id.tv_title)
    TextView mTvTitle;// 消息title
    @Bind(R.id.tv_summary)
    TextView mTvSummary;// 消息摘要
    @Bind(R.id.ll_card)
    LinearLayout mLlCard;
}
