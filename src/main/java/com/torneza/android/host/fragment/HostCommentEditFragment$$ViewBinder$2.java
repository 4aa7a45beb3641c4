/*
 * A TextWatcher that the view binder attaches to the field stored in mEtCommentCommunity. Only
 * afterTextChanged does anything: it passes the finished Editable on to the fragment.
 */
package com.torneza.android.host.fragment;

class HostCommentEditFragment$$ViewBinder$2 implements android.text.TextWatcher {
    private final HostCommentEditFragment$$ViewBinder binder;
    private final HostCommentEditFragment target;

    HostCommentEditFragment$$ViewBinder$2(HostCommentEditFragment$$ViewBinder viewBinder, HostCommentEditFragment t) {
        this.binder = viewBinder;
        this.target = t;
    }

    @Override
    public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(java.lang.CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(android.text.Editable s) {
        // This runs after the edit has been applied, so the fragment's counter reflects the final
        // text.
        this.target.afterCommunityTextChanged(s);
    }
}
