/*
 * Back action for the title bar: it records a detail event with code "0" and closes the hosting
 * activity. The cast to BaseActivity fails if the host is any other type.
 */
package com.torneza.android.community.fragment;

import android.view.View;

import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.statistics.DigStatistics.DigUploadHelper;

class CommunityWriteCommentFragment$2 implements View.OnClickListener {
    final CommunityWriteCommentFragment fragment;

    CommunityWriteCommentFragment$2(CommunityWriteCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DigUploadHelper.uploadDetailEvent("0");
        ((BaseActivity) this.fragment.getContext()).finish();
    }
}
