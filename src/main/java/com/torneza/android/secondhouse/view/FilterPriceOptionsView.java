/*
 * Shows a single-select list of price options plus a min/max range input, and reports each choice
 * to a FilterMenuUpdtateListener as a title and a request key. selectedIndex ties the list
 * highlight to the last choice: list taps set it, a confirmed custom range resets it to 0,
 * restoreFromRequest recomputes it, and bindData reapplies it. bindData must run before the other
 * methods, because they use the options, priceBean and adapter it sets up.
 */
package com.torneza.android.secondhouse.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.torneza.adapter.CommonFilterListAdapter;
import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.secondhouse.interf.FilterMenuUpdtateListener;
import com.torneza.bean.ApiRequest.SecondHandHosueListRequest;
import com.torneza.bean.FilterConfigData;
import com.torneza.bean.FilterOptionBean;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class FilterPriceOptionsView extends BaseViewCard<FilterConfigData.CheckFiltersBean> {

    @Bind(R.id.lv_price)
    ListView mPriceListView;

    @Bind(R.id.login_register_et_phone)
    EditText mMinPriceEditText;

    @Bind(R.id.login_register_et_code)
    EditText mMaxPriceEditText;

    private CommonFilterListAdapter adapter;

    private List<FilterOptionBean> options;

    private FilterConfigData.CheckFiltersBean.PriceBean priceBean;

    /**
     * Index of the highlighted row. The value 0 also marks a custom range or no selection, and
     * restoreFromRequest relies on this to decide whether to fill the fields.
     */
    private int selectedIndex;

    /**
     * Set only by the listener constructor; both click handlers cast it to Activity to hide the
     * keyboard.
     */
    private Context context;

    private FilterMenuUpdtateListener listener;


    public FilterPriceOptionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FilterPriceOptionsView(Context context) {
        super(context);
    }

    public FilterPriceOptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterPriceOptionsView(Context context, FilterMenuUpdtateListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void bindViews(View v) {
        ButterKnife.bind(this, v);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.filter_common_list_view;
    }

    @Override
    public void bindData(FilterConfigData.CheckFiltersBean priceBean) {

        options = priceBean.getPrice().getOptions();
        this.priceBean = priceBean.getPrice();

        List<String> list = new ArrayList<String>();

        adapter = new CommonFilterListAdapter(MyApplication.getInstance());
        for (FilterOptionBean option : options) {
            list.add(option.getName());
        }
        mPriceListView.setAdapter(adapter);
        adapter.setItems(list);
        adapter.setSelectedPosition(selectedIndex);
    }

    @OnItemClick(R.id.lv_price)
    void priceListOnItemClick(int position) {

        // A list choice replaces any typed range, so the fields are cleared and the listener is
        // told at once. Row 0 reports the bean's name with an empty key.
        Tools.hideSoftInput((Activity) (context));
        adapter.setSelectedPosition(position);
        selectedIndex = position;
        clearInputs();

        if (position == 0) {
            listener.onPriceSelected(priceBean.getName(), "");
        } else {
            listener.onPriceSelected(options.get(position).getName(), options.get(position).getKey());
        }
    }

    @OnClick(R.id.tv_confirm)
    void btnSureOnClick() {
        Tools.hideSoftInput((Activity) (context));
        String minPrice = mMinPriceEditText.getText().toString();
        String maxPrice = mMaxPriceEditText.getText().toString();
        // Both fields are required here. Non-numeric text returns with no toast, and max must be
        // non-zero and not below min.
        if (Tools.isEmpty(minPrice)) {
            ToastUtil.showToast(R.string.filter_price_hint_input_min);
            return;
        }
        if (Tools.isEmpty(maxPrice)) {
            ToastUtil.showToast(R.string.filter_price_hint_input_max);
            return;
        }
        if (!Tools.isNumeric(maxPrice) || !Tools.isNumeric(minPrice)){
            return;
        }
        if (Long.valueOf(maxPrice) == 0) {
            ToastUtil.showToast(R.string.filter_price_max_should_bigger_than_zero);
            return;
        }
        if (Long.valueOf(maxPrice) < Long.valueOf(minPrice)) {
            ToastUtil.showToast(R.string.filter_price_min_should_smaller_than_max);
            return;
        }
        // For 100 and 300 the title is '100_300', the underscore form that restoreFromRequest
        // splits. With min key 'x' and max key 'y', the keys are 'x100y300'.
        String btnText = minPrice + "_" + maxPrice;
        StringBuilder builder = new StringBuilder();
        builder.append(priceBean.getRange().getMin().getKey()).append(minPrice).append(priceBean.getRange().getMax().getKey()).append(maxPrice);
        // A custom range replaces any list choice, so the highlight returns to row 0.
        selectedIndex = 0;
        adapter.setSelectedPosition(selectedIndex);
        listener.onPriceSelected(btnText, builder.toString());
    }

    /**
     * Highlights a row and clears both fields, without calling the listener or changing the
     * selectedIndex field.
     */
    public void setSelectedIndex(int position) {
        adapter.setSelectedPosition(position);
        clearInputs();
    }

    private void clearInputs() {
        mMinPriceEditText.setText("");
        mMaxPriceEditText.setText("");
    }

    /**
     * Returns early until bindData has supplied options. Otherwise it finds the first option with
     * a non-empty key equal to request.priceRequest, which must be non-null. If selectedIndex is
     * then 0, housePriceText is split on '_'. When it has exactly two parts, each part is passed
     * through Tools.removeString with the month-unit string and placed in the fields. If
     * selectedIndex is not 0, that row is highlighted and the fields are cleared.
     */
    public void restoreFromRequest(SecondHandHosueListRequest request) {
        if (options == null || options.size() <= 0) {
            return;
        }
        String requestPrice = request.priceRequest;
        for (int i = 0; i < options.size(); i++) {
            if (!TextUtils.isEmpty(options.get(i).getKey()) && requestPrice.equals(options.get(i).getKey())) {
                selectedIndex = i;
                break;
            }
        }
        if (selectedIndex == 0) {
            final String pricetxts[] = request.housePriceText.split("_");
            if (pricetxts != null && 2 == pricetxts.length) {
                mMinPriceEditText.setText(Tools.removeString(pricetxts[0], UIUtils.getString(R.string.month_unit)));
                mMaxPriceEditText.setText(Tools.removeString(pricetxts[1], UIUtils.getString(R.string.month_unit)));
            }
        } else {
            setSelectedIndex(selectedIndex);
        }
    }
}
