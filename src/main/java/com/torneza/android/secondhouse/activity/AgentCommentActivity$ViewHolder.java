/*
 * Caches the views of one agent comment row so the list adapter can reuse a row without searching
 * for views again. Each field is tied to a view id by its annotation.
 */
package com.torneza.android.secondhouse.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.R;

class AgentCommentActivity$ViewHolder {
    @Bind(R.id.iv_agent_icon)
    ImageView mIvAgentIcon;

    @Bind(R.id.tv_agent_name)
    TextView mTvAgentName;

    @Bind(R.id.tv_see_times)
    TextView mTvSeeTimes;

    @Bind(R.id.tv_see_date)
    TextView mTvSeeDate;

    @Bind(R.id.tv_see_des)
    TextView mTvSeeDes;

    @Bind(R.id.iv_agent_chat)
    ImageView mIvChat;

    @Bind(R.id.iv_agent_call)
    ImageView mIvCall;

    @Bind(R.id.tv_agent_comment)
    TextView mTvComment;

    @Bind(R.id.tv_comment_useful_count)
    TextView mTvUseful;

    @Bind(R.id.iv_useful)
    ImageView mIvUseful;

    @Bind(R.id.ll_comment_useful)
    LinearLayout mLlUseful;

    /**
     * Fills every annotated field from the given row view; bind fails if any of these ids is
     * absent.
     */
    public AgentCommentActivity$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
