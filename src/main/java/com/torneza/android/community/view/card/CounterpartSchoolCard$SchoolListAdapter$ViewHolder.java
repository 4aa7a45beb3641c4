/*
 * Holder for the views of one school row, kept as the row view's tag so a reused row skips
 * repeated lookups. The constructor fills every annotated field from the given row view through
 * ButterKnife.
 */
package com.torneza.android.community.view.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.R;

class CounterpartSchoolCard$SchoolListAdapter$ViewHolder{

    @Bind(R.id.iv_school_img)
    ImageView mIvSchoolImg;
    @Bind(R.id.tv_school_title)
    TextView mTvSchoolTitle;
    @Bind(R.id.tv_community_info)
    TextView mTvCommunityInfo;
    @Bind(R.id.ll_school_tag)
    LinearLayout mLlSchoolTag;
    @Bind(R.id.tv_down_payment)
    TextView mTvDownPayment;
    @Bind(R.id.tv_sellinghouse_number)
    TextView mTvSellinghouseNumber;
    @Bind(R.id.ll_bottom_txt)
    LinearLayout mLlBottomTxt;
    @Bind(R.id.rl_right)
    RelativeLayout mRlRight;
    /**
     * Separator under the row, hidden by the adapter for the last shown row.
     */
    @Bind(R.id.list_divider)
    View mListDivider;

    public CounterpartSchoolCard$SchoolListAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
