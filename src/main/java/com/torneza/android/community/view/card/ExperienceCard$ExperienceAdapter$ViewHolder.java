/*
 * Holder for one experience row's image, title, description and divider views. The constructor
 * fills them through ButterKnife, and the holder is kept as the row view's tag for reuse.
 */
package com.torneza.android.community.view.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.R;

class ExperienceCard$ExperienceAdapter$ViewHolder{
    @Bind(R.id.iv_experience)
    ImageView mIvExperience;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_desc)
    TextView mTvDesc;
    @Bind(R.id.divider)
    View mDivider;

    public ExperienceCard$ExperienceAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
