/*
 * Runs after the title has been laid out, because it is posted to the title view. It reuses the
 * row's own layout param objects, changes them and sets them back so the new height and bottom
 * rule take effect.
 */
package com.torneza.android.community.view.card;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.torneza.android.community.model.CounterpartSchoolBean;

// Once the title is laid out: a wrapped title with tags lets the bottom row flow, otherwise it is pinned to the bottom.
class CounterpartSchoolCard$SchoolListAdapter$1 implements Runnable{
    final CounterpartSchoolCard$SchoolListAdapter adapter;
    final CounterpartSchoolCard$SchoolListAdapter$ViewHolder holder;
    final CounterpartSchoolBean.ListEntity school;
    final LinearLayout.LayoutParams layoutParams;
    final RelativeLayout.LayoutParams bottomParams;

    CounterpartSchoolCard$SchoolListAdapter$1(CounterpartSchoolCard$SchoolListAdapter schoolListAdapter, CounterpartSchoolCard$SchoolListAdapter$ViewHolder viewHolder, CounterpartSchoolBean.ListEntity school, LinearLayout.LayoutParams layoutParams, RelativeLayout.LayoutParams bottomParams) {
        this.adapter = schoolListAdapter;
        this.holder = viewHolder;
        this.school = school;
        this.layoutParams = layoutParams;
        this.bottomParams = bottomParams;
    }

    @Override
    public void run() {
                    // Example: a two-line title with one tag takes the else branch, while a
                    // one-line title, null tags or an empty tag list each take this branch.
                    if (this.holder.mTvSchoolTitle.getLineCount() <= 1 || this.school.getTags() == null || this.school.getTags().size() <= 0) {
                        this.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        this.holder.mRlRight.setLayoutParams(this.layoutParams);
                        this.bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        this.holder.mLlBottomTxt.setLayoutParams(this.bottomParams);
                    } else {
                        this.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        this.holder.mRlRight.setLayoutParams(this.layoutParams);
                        // A subject of 0 removes the ALIGN_PARENT_BOTTOM rule, undoing a rule that
                        // a reused row may still carry from the other branch.
                        this.bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                        this.holder.mLlBottomTxt.setLayoutParams(this.bottomParams);
                    }
    }
}
