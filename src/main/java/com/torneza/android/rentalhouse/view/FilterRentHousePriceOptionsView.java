/*
 * Shows the rent price filter as a list of preset ranges plus two inputs for a custom minimum and
 * maximum, and reports each choice to a FilterMenuUpdtateListener as a display title and a request
 * string. bindData must run first, because clicks, restoreFromRequest and selectPriceOption read
 * the options, priceBean and priceAdapter it creates. selectedIndex, minPrice and maxPrice form
 * the shared selection state. Index 0 with stored bounds marks a custom range. onVisibilityChanged
 * turns that state back into the input fields each time the view is shown.
 */
package com.torneza.android.rentalhouse.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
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
import com.torneza.android.secondhouse.view.BaseViewCard;
import com.torneza.bean.ApiRequest.RentHouseListRequest;
import com.torneza.bean.FilterConfigData;
import com.torneza.bean.FilterOptionBean;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class FilterRentHousePriceOptionsView extends BaseViewCard<FilterConfigData.CheckFiltersBean> {
    /**
     * Set only by the constructor that takes it, so a view built by any other constructor has no
     * listener for its clicks to call.
     */
    private FilterMenuUpdtateListener listener;
    private CommonFilterListAdapter priceAdapter;
    /**
     * Position 0 reports priceBean's own name instead of its option name, so the first row acts as
     * the whole-filter entry.
     */
    private List<FilterOptionBean> options;
    private FilterConfigData.CheckFiltersBean.PriceBean priceBean;

    @Bind(R.id.list_view)
    ListView mPriceListView;
    @Bind(R.id.et_min_price)
    EditText mMinPriceEditText;
    @Bind(R.id.et_max_price)
    EditText mMaxPriceEditText;

    /**
     * Position in options of the current choice. 0 also marks a custom range, which
     * onVisibilityChanged and restoreFromRequest check.
     */
    private int selectedIndex;
    /**
     * Custom bounds as typed or restored, or null after clearPriceInput. They refill the inputs
     * when the view is shown again.
     */
    private String minPrice, maxPrice;
    /**
     * Set only by the listener constructor. btnSureOnClick casts it to Activity to hide the soft
     * keyboard.
     */
    private Context context;

    public FilterRentHousePriceOptionsView(Context context) {
        super(context);
    }

    public FilterRentHousePriceOptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterRentHousePriceOptionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FilterRentHousePriceOptionsView(Context context, FilterMenuUpdtateListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return 2130969420;
    }

    @Override
    protected void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void bindData(FilterConfigData.CheckFiltersBean data) {
        // Must precede any click or restore call, since those read options, priceBean or
        // priceAdapter set here.
        options = data.getRentPrice().getOptions();
        priceBean = data.getRentPrice();
        List<String> priceArr = new ArrayList<>();

        priceAdapter = new CommonFilterListAdapter(MyApplication.getInstance());
        for (FilterOptionBean optionBean : options) {
            priceArr.add(optionBean.getName());
        }
        mPriceListView.setAdapter(priceAdapter);
        priceAdapter.setItems(priceArr);
        // Reapplies the stored index, so binding new data keeps the current row highlighted.
        priceAdapter.setSelectedPosition(selectedIndex);

    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == View.VISIBLE) {
            // Index 0 with at least one stored bound means the last choice was custom, so the
            // inputs are refilled. A preset such as index 3, or index 0 without bounds, empties
            // them instead.
            if (selectedIndex == 0 && (!TextUtils.isEmpty(maxPrice) || !TextUtils.isEmpty(minPrice))) {
                mMinPriceEditText.setText(Tools.trim(minPrice));
                mMaxPriceEditText.setText(Tools.trim(maxPrice));
            } else {
                clearPriceInput();
            }
        }
    }

    @OnItemClick(R.id.list_view)
    void priceListOnItemClick(int position) {
        priceAdapter.setSelectedPosition(position);
        selectedIndex = position;
        // A preset replaces any custom range, so the typed and the stored bounds are both dropped.
        clearPriceInput();
        if (position == 0) {
            // The first row sends the price filter's own name with an empty request string.
            listener.onPriceSelected(priceBean.getName(), "");
        } else {
            // Other rows send their option's name as the title and its key as the request.
            listener.onPriceSelected(options.get(position).getName(), options.get(position).getKey());
        }
    }

    @OnClick(2131757398)
    void btnSureOnClick() {
        Tools.hideSoftInput((Activity) context);
        String inputMinPrice = mMinPriceEditText.getText().toString();
        String inputMaxPrice = mMaxPriceEditText.getText().toString();

        // With both fields empty a message is shown and the current selection stays unchanged.
        if (Tools.isEmpty(inputMinPrice) && Tools.isEmpty(inputMaxPrice)) {
            ToastUtil.showToast(2131297341);
            return;
        }

        // Each side must be empty or numeric; one filled, non-numeric side rejects the whole
        // input.
        if (!(Tools.isEmpty(inputMaxPrice) || Tools.isNumeric(inputMaxPrice))
                || !(Tools.isEmpty(inputMinPrice) || Tools.isNumeric(inputMinPrice))
                ) {
            ToastUtil.showToast(2131297333);
            return;
        } else {
            // Bounds are compared only when both are given: min 3000 with max 2000 is rejected,
            // while max 2000 alone passes.
            if (!(Tools.isEmpty(inputMaxPrice)) &&
                    !Tools.isEmpty(inputMinPrice) &&
                    Long.valueOf(inputMaxPrice) < Long.valueOf(inputMinPrice)) {
                ToastUtil.showToast(2131297344);
                return;
            }
        }

        // Title and request are built from the raw input strings, which are then kept as the
        // stored bounds.
        String filterName = buildPriceTitle(inputMinPrice, inputMaxPrice);
        String requestParams = buildPriceRequest(inputMinPrice, inputMaxPrice);
        minPrice = inputMinPrice;
        maxPrice = inputMaxPrice;
        // A custom range is recorded as index 0, so the list highlights the first row.
        selectedIndex = 0;
        listener.onPriceSelected(filterName, requestParams);
        priceAdapter.setSelectedPosition(selectedIndex);

    }

    /**
     * Highlights a row and empties the inputs without changing selectedIndex or calling the
     * listener.
     */
    public void selectPriceOption(int position) {
        priceAdapter.setSelectedPosition(position);
        clearPriceInput();
    }

    private void clearPriceInput() {
        mMinPriceEditText.setText("");
        mMaxPriceEditText.setText("");
        // Nulling both bounds makes onVisibilityChanged treat the choice as not custom.
        minPrice = maxPrice = null;
    }

    public void restoreFromRequest(RentHouseListRequest request) {
        // Nothing happens before bindData has supplied options.
        if (options != null && options.size() > 0) {
            String priceParams = request.priceRequest;
            for (int i = 0; i < options.size(); i++) {
                // The first option with a non-empty key equal to priceRequest wins. If none
                // matches, selectedIndex keeps its previous value.
                if (!TextUtils.isEmpty(options.get(i).getKey()) && priceParams.equals(options.get(i).getKey())) {
                    selectedIndex = i;
                    break;
                }
            }

            // Restored bounds land only in minPrice and maxPrice; they reach the inputs the next
            // time the view becomes visible. Text containing an underscore holds both bounds.
            if (selectedIndex == 0 && !TextUtils.isEmpty(request.housePriceText)) {
                if (request.housePriceText.contains("_")) {
                    parsePriceRange(request.housePriceText);
                } else {
                    parseSuffixedPrice(request.housePriceText);
                }
            } else {
                // A matched preset highlights its row and clears any custom bounds.
                selectPriceOption(selectedIndex);
            }
        }
    }

    /**
     * Picks one of three format strings by which bounds are present. With neither it returns null,
     * a case btnSureOnClick rejects earlier.
     */
    private String buildPriceTitle(String inputMinPrice, String inputMaxPrice) {
        String title = null;
        if (!TextUtils.isEmpty(inputMinPrice) && !TextUtils.isEmpty(inputMaxPrice)) {
            title = String.format(UIUtils.getString(2131297406), inputMinPrice, inputMaxPrice);
        } else if (!TextUtils.isEmpty(inputMinPrice)) {
            title = String.format(UIUtils.getString(2131297408), inputMinPrice);
        } else if (!TextUtils.isEmpty(inputMaxPrice)) {
            title = String.format(UIUtils.getString(2131297407), inputMaxPrice);
        }
        return title;
    }

    /**
     * Each present bound adds its range key from priceBean followed by its value. For min 1000 and
     * max 3000 the result is the min key, 1000, the max key and 3000 in a row.
     */
    private String buildPriceRequest(String inputMinPrice, String inputMaxPrice) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(inputMinPrice)) {
            builder.append(priceBean.getRange().getMin().getKey()).append(inputMinPrice);
        }
        if (!TextUtils.isEmpty(inputMaxPrice)) {
            builder.append(priceBean.getRange().getMax().getKey()).append(inputMaxPrice);
        }
        return builder.toString();
    }

    // 获取自定义价格
    private void parsePriceRange(String priceStr) {
        // Only a split into exactly two parts is used. "_3000" gives an empty minimum and 3000,
        // but "1000_" splits into one part, because split drops trailing empty strings, so nothing
        // is restored.
        String[] prices = priceStr.split("_");
        if (prices != null && 2 == prices.length) {
            minPrice = Tools.removeString(prices[0], UIUtils.getString(2131298141));
            maxPrice = Tools.removeString(prices[1], UIUtils.getString(2131298141));
        }
    }

    /**
     * Text containing the disabledMax or disabledMin string is a single bound. The length of that
     * string is cut off the end, so a value of 2000 followed by the disabledMax text yields
     * maxPrice 2000.
     */
    private void parseSuffixedPrice(String maxText) {
        String disabledMax = UIUtils.getString(2131296829);
        if (maxText.contains(disabledMax)) {
            maxPrice = maxText.substring(0, maxText.length() - disabledMax.length());
        }

        String disabledMin = UIUtils.getString(2131296830);
        if (maxText.contains(disabledMin)) {
            minPrice = maxText.substring(0, maxText.length() - disabledMin.length());
        }
    }
}
