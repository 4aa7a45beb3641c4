/*
 * A sort bar that turns a FilterConfigData's sort filters into a bottom-up list dialog and reports
 * the option the user picks; it also holds a subscribe entry. bindData turns the options into
 * DialogAdapterBean items and drops any old dialog. A tap on the sort view builds or reuses the
 * dialog. A tap on a dialog item reaches onItemClick, which passes that item's text and key to the
 * filter listener and closes the dialog. Taps on the subscribe entry go to the listener set
 * through setSubscribeListener, which must be set before the entry is tapped.
 */
package com.torneza.android.secondhouse.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.android.R;
import com.torneza.android.secondhouse.interf.FilterMenuUpdtateListener;
import com.torneza.bean.DialogAdapterBean;
import com.torneza.bean.FilterConfigData;
import com.torneza.bean.FilterOptionBean;
import com.torneza.dialog.BootomUpListDialog;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;

import java.util.ArrayList;
import java.util.List;

public class SecondHouseSortView extends BaseViewCard<FilterConfigData> implements AdapterView.OnItemClickListener {

    private List<DialogAdapterBean> sortItems;
    private BootomUpListDialog sortDialog;
    /**
     * Only the two-argument constructor sets this. With the other constructors a pick only updates
     * the dialog and reports nothing.
     */
    private FilterMenuUpdtateListener filterListener;
    private SubcribeOnListener subscribeListener;

    @Bind(R.id.ll_subscribe)
    public LinearLayout mLtSubscribe;

    public SecondHouseSortView(Context context) {
        super(context);
    }

    public SecondHouseSortView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SecondHouseSortView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public SecondHouseSortView(Context context, FilterMenuUpdtateListener filterListener) {
        super(context);
        this.filterListener = filterListener;
    }

    @Override
    protected void bindViews(View view) {
        ButterKnife.bind(this, view);
        // Gives the subscribe view a fixed analytics id once it is bound.
        LJAnalyticsUtils.setViewId(mLtSubscribe, "sousuodingyue");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_second_house_sort;
    }


    /**
     * bean must not be null, because its sort filters are read without a check.
     */
    @Override
    public void bindData(FilterConfigData bean) {
        // A null or empty sort filter list yields null items, and the sort button then does
        // nothing. A dialog that already exists is dropped so it is rebuilt from the new list.
        sortItems = buildSortItems(bean.getSort_filters());
        // Dismissing first also closes a dialog still on screen that shows the old list.
        if (sortDialog != null) {
            sortDialog.dismiss();
            sortDialog = null;
        }

    }

    @OnClick(R.id.tv_sort)
    void sortFilterOnClick() {
        showSortDialog();
    }

    @OnClick(R.id.ll_subscribe)
    void subcribeOnClick() {
        subscribeListener.onSubscribe();
    }

    public void setSubscribeVisible(boolean isVisible) {
        if (isVisible) {
            mLtSubscribe.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE, so the entry keeps its space and the bar's layout does
            // not shift.
            mLtSubscribe.setVisibility(INVISIBLE);
        }
    }

    /**
     * The dialog is created on the first tap that has items, then reused until bindData drops it.
     */
    private void showSortDialog() {
        if (sortDialog == null) {
            // With no items no dialog is made, so after a later bindData that brings items, the
            // next tap builds one.
            if (sortItems == null || sortItems.size() <= 0) {
                return;
            }
            sortDialog = new BootomUpListDialog(getContext(), sortItems, this);
            sortDialog.show();
        } else {
            sortDialog.show();
        }
    }


    private List<DialogAdapterBean> buildSortItems(List<FilterOptionBean> sortBeans) {
        if (sortBeans == null || sortBeans.size() <= 0) {
            return null;
        }
        List<DialogAdapterBean> items = new ArrayList<>();
        DialogAdapterBean item;
        // Items keep the order of the options, so a dialog position is also an index into
        // sortItems. For example, tapping the third row gives position 2, and onItemClick reads
        // sortItems.get(2).
        for (FilterOptionBean filterOptionBean : sortBeans) {
            item = new DialogAdapterBean();
            item.key = filterOptionBean.getKey();
            item.text = filterOptionBean.getName();
            items.add(item);
        }
        return items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (filterListener != null) {
            // position matches sortItems because the dialog was built from this list, and bindData
            // drops the dialog whenever the list changes.
            filterListener.onSortSelected(sortItems.get(position).text, sortItems.get(position).key);
        }
        // The choice is marked before dismissing, so the reused dialog shows it as selected when
        // it opens again.
        sortDialog.setSelectedPosition(position);
        sortDialog.dismiss();
    }

    /**
     * Shows the subscribe entry as subscribed (selected) or not.
     */
    public void setSubscribed(boolean subscribed) {
        mLtSubscribe.setSelected(subscribed);
    }

    public void setSubscribeListener(SubcribeOnListener listener) {
        this.subscribeListener = listener;
    }


    /**
     * Called when the subscribe entry is tapped; the view only forwards the tap.
     */
    public interface SubcribeOnListener {
        void onSubscribe();
    }
}
