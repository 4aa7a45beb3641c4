/*
 * Forwards each edit of the comment field to the fragment. The binder registers one instance on
 * the text field, and only the after-change callback does work: it passes the final Editable to
 * afterHouseTextChanged so the length hint is refreshed.
 */
package com.torneza.android.community.fragment;

import android.text.Editable;
import android.text.TextWatcher;

class CommunityWriteCommentFragment$$ViewBinder$1 implements TextWatcher {
    final CommunityWriteCommentFragment$$ViewBinder binder;
    final CommunityWriteCommentFragment target;

    CommunityWriteCommentFragment$$ViewBinder$1(CommunityWriteCommentFragment$$ViewBinder binder, CommunityWriteCommentFragment communityWriteCommentFragment) {
        this.binder = binder;
        this.target = communityWriteCommentFragment;
    }

    /**
     * The before-change and during-change callbacks are left empty because the fragment only reads
     * the settled text.
     */
    @Override
    public void onTextChanged(CharSequence c, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence c, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        this.target.afterHouseTextChanged(editable);
    }
}
