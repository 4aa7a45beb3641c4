/*
 * Card that shows a bottom-up list dialog of sort options and reports the chosen option's key to a
 * listener. bindData stores the option list; a click on the sort filter view opens the dialog,
 * creating it on first use from that list; picking an item notifies the listener, marks the item
 * selected and closes the dialog.
 */
package com.torneza.android.contentguide.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.android.R;
import com.torneza.android.secondhouse.view.BaseViewCard;
import com.torneza.bean.DialogAdapterBean;
import com.torneza.dialog.BootomUpListDialog;

import java.util.List;

public class CommunityListSortView extends BaseViewCard<List<DialogAdapterBean>> implements AdapterView.OnItemClickListener {

    private BootomUpListDialog dialog;
    private List<DialogAdapterBean> sortList;
    private CommunityListSortView$FilterSortCommunityListener mFilterSortCommunityListener;

    /**
     * Only this constructor sets the listener; cards built with the others still mark and close
     * the dialog on selection but notify no one.
     */
    public CommunityListSortView(Context context, CommunityListSortView$FilterSortCommunityListener listener) {
        super(context);
        this.mFilterSortCommunityListener = listener;
    }

    public CommunityListSortView(Context context) {
        super(context);
    }

    public CommunityListSortView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommunityListSortView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected int getLayoutId() {
        return 2130969422;
    }

    @Override
    public void bindData(List<DialogAdapterBean> list) {
        sortList = list;
    }

    @OnClick(R.id.ll_community_sort_filter)
    void sortFilterOnClick() {
        showSortDialog();
    }

    private void showSortDialog() {
        // The dialog is created once and then reused; until a non-empty list has been bound,
        // clicks do nothing, for example with no bindData call sortList is null and no dialog
        // appears.
        if (dialog == null) {
            if (sortList != null && sortList.size() > 0) {
                dialog = new BootomUpListDialog(getContext(), sortList, this);
                dialog.show();
            }
        } else {
            dialog.show();
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mFilterSortCommunityListener != null) {
            // position indexes sortList, so picking position 2 sends the third option's key.
            mFilterSortCommunityListener.onSortSelected(sortList.get(position).key);
        }
        dialog.setSelectedPosition(position);
        dialog.dismiss();
    }
}
