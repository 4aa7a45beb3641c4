/*
 * An item click listener that the view binder attaches to the photo grid. It drops the AdapterView
 * and the row id and passes only the clicked view and position to the fragment.
 */
package com.torneza.android.host.fragment;

class HostCommentEditFragment$$ViewBinder$3 implements android.widget.AdapterView.OnItemClickListener {
    private final HostCommentEditFragment$$ViewBinder binder;
    private final HostCommentEditFragment target;

    HostCommentEditFragment$$ViewBinder$3(HostCommentEditFragment$$ViewBinder viewBinder, HostCommentEditFragment t) {
        this.binder = viewBinder;
        this.target = t;
    }

    @Override
    public void onItemClick(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
        this.target.onItemClick(view, position);
    }
}
