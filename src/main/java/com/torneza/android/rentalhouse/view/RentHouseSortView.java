/*
 * A rental filter-bar card that shows a bottom-up sort dialog. bindData turns the config's rent
 * sort filters into key/text rows and discards any existing dialog, so the next open rebuilds it
 * from the new rows. Tapping the sort row opens the dialog; ButterKnife wires that click in
 * bindViews. Choosing an item sends that option's text and key to the listener, marks the position
 * as selected and closes the dialog. sortOptions and sortDialog carry state between these steps.
 */
package com.torneza.android.rentalhouse.view;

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
import com.torneza.android.secondhouse.view.BaseViewCard;
import com.torneza.bean.DialogAdapterBean;
import com.torneza.bean.FilterConfigData;
import com.torneza.bean.FilterOptionBean;
import com.torneza.dialog.BootomUpListDialog;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;

import java.util.ArrayList;
import java.util.List;

public class RentHouseSortView extends BaseViewCard<FilterConfigData> implements AdapterView.OnItemClickListener {

    private BootomUpListDialog sortDialog;
    private List<DialogAdapterBean> sortOptions;
    /**
     * Only the two-argument constructor sets this. Views built through the other constructors
     * leave it null, so their selections are not reported.
     */
    private FilterMenuUpdtateListener listener;

    @Bind(R.id.lt_subscribe)
    public LinearLayout mLtSubscribe;

    public RentHouseSortView(Context context) {
        super(context);
    }

    public RentHouseSortView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RentHouseSortView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RentHouseSortView(Context mContext, FilterMenuUpdtateListener listener) {
        super(mContext);
        this.listener = listener;
    }

    @Override
    protected void bindViews(View convertView) {
        ButterKnife.bind(this, convertView);
        // This has to come after ButterKnife.bind, because mLtSubscribe is null until binding
        // runs.
        LJAnalyticsUtils.setViewId(mLtSubscribe, "sousuodingyue");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_rental_filter;
    }

    @Override
    public void bindData(FilterConfigData data) {
        // buildSortOptions returns null for null or empty input. In that case showSortDialog shows
        // nothing.
        sortOptions = buildSortOptions(data.getRent_sort_filters());
        // Dropping the old dialog makes the next open build a new one from the fresh options.
        // Otherwise the stale list would be shown again.
        if (sortDialog != null) {
            sortDialog.dismiss();
            sortDialog = null;
        }
    }

    /**
     * 排序按钮点击
     */
    @OnClick(R.id.ll_time_all)
    void sortFilterOnClick() {
        // 弹出排序选择dialog
        showSortDialog();

    }

    /**
     * 显示排序Dialog
     */
    private void showSortDialog() {
        // The dialog is built on first open from the options present then, and is reused on later
        // opens until bindData drops it.
        if (null == sortDialog) {
            // 排序选择列表
            if (sortOptions != null && sortOptions.size() > 0) {
                sortDialog = new BootomUpListDialog(getContext(), sortOptions, this);
                sortDialog.show();
            }
        } else {
            sortDialog.show();
        }
    }

    private List<DialogAdapterBean> buildSortOptions(List<FilterOptionBean> mSortOptions) {
        List<DialogAdapterBean> baseFilterBeanList = null;
        // Null or empty input yields null rather than an empty list.
        if (mSortOptions != null && mSortOptions.size() > 0) {
            baseFilterBeanList = new ArrayList<>();
            for (FilterOptionBean config : mSortOptions) {
                DialogAdapterBean dialogAdapterBean = new DialogAdapterBean();
                dialogAdapterBean.key = config.getKey();
                dialogAdapterBean.text = config.getName();
                baseFilterBeanList.add(dialogAdapterBean);
            }
        }

        return baseFilterBeanList;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (listener != null) {
            // position indexes sortOptions directly. This holds because the dialog was built from
            // this same list, and bindData discards the dialog whenever the list is replaced.
            // Example: tapping the second row gives position 1 and reports sortOptions.get(1).text
            // and key.
            listener.onSortSelected(sortOptions.get(position).text, sortOptions.get(position).key);
        }
        // The choice is recorded on the dialog instance, which is kept and reopened by later
        // clicks until bindData drops it.
        sortDialog.setSelectedPosition(position);
        sortDialog.dismiss();
    }

}
