/*
 * Shows a multi-select list of price options together with a min/max range input. It reports the
 * user's choice to a FilterMenuUpdtateListener as a display title and a concatenated request-key
 * string. bindData must run first, because it fills options, priceBean and the adapter that every
 * later method uses. List taps only tick entries, except the first row, which clears everything
 * and reports at once; confirm validates the range and reports the combined result. Soft-keyboard
 * callbacks slide the bottom range layout up and down.
 */
package com.torneza.android.secondhouse.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.torneza.adapter.CommonFilterListAdapter;
import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.map.util.MapFilterUtil;
import com.torneza.android.secondhouse.interf.FilterMenuUpdtateListener;
import com.torneza.bean.FilterConfigData;
import com.torneza.bean.FilterOptionBean;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.util.ViewUtil;
import com.torneza.util.SoftKeyboardUtil;
import com.torneza.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class FilterPriceCheckedOptionsView extends BaseViewCard<FilterConfigData.CheckFiltersBean> implements SoftKeyboardUtil.OnSoftKeyboardChangeListener {
    private static final int SLIDE_DISTANCE_DP = 65;
    private static final int SLIDE_DURATION_MS = 100;
    @Bind(R.id.lv_price)
    ListView mPriceListView;

    @Bind(R.id.login_register_et_phone)
    EditText mMinPriceEditText;

    @Bind(R.id.login_register_et_code)
    EditText mMaxPriceEditText;

    @Bind(R.id.lyt_bottom)
    LinearLayout mBottomPriceLyt;

    private CommonFilterListAdapter adapter;

    private List<FilterOptionBean> options;

    /**
     * Options the user has ticked, in tick order; confirm builds its keys and title in this order.
     */
    private List<FilterOptionBean> selectedOptions = new ArrayList<FilterOptionBean>();

    private FilterConfigData.CheckFiltersBean.PriceBean priceBean;
    /**
     * Whether the bottom layout is currently slid up. onSoftKeyboardChanged compares against it so
     * that each show or hide animates only once.
     */
    boolean expanded = false;

    /**
     * Set only by the listener constructor. btnSureOnClick casts it to Activity, and the slide
     * animations use it for the dp conversion.
     */
    Context context;

    private FilterMenuUpdtateListener listener;

    public FilterPriceCheckedOptionsView(Context context) {
        super(context);
    }

    public FilterPriceCheckedOptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterPriceCheckedOptionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FilterPriceCheckedOptionsView(Context context, FilterMenuUpdtateListener listener){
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

        // List rows map one-to-one to options by index, including row 0, which
        // priceListOnItemClick treats as the clear-all entry.
        options = priceBean.getPrice().getOptions();
        this.priceBean = priceBean.getPrice();

        List<String> list = new ArrayList<String>();

        adapter = new CommonFilterListAdapter(MyApplication.getInstance());
        adapter.setMultiSelectMode(1);
        for (FilterOptionBean option : options) {
            list.add(option.getName());
        }
        mPriceListView.setAdapter(adapter);
        adapter.setItems(list);

        // Focus on the min field is enabled only after 500 ms, so the field cannot take focus
        // while the view first appears.
        mMinPriceEditText.postDelayed(new Runnable() {

            @Override
            public void run() {
                mMinPriceEditText.setFocusable(true);
                mMinPriceEditText.setFocusableInTouchMode(true);
            }
        }, 500);
    }

    @OnItemClick(R.id.lv_price)
    void priceListOnItemClick(View view, int position) {

        // the first entry clears every checked option
        if (position == 0) {
            adapter.setAllChecked(false);
            adapter.notifyDataSetChanged();
            selectedOptions.clear();
            // Clearing reports at once with the bean's own name and an empty key, the same result
            // confirm gives when nothing is ticked and both fields are empty.
            listener.onPriceSelected(priceBean.getName(), "");

        } else {
            // The row's tag is the adapter's ItemHolder. The checkbox is toggled first and its new
            // state copied into the adapter, so both agree before the refresh.
            CommonFilterListAdapter.ItemHolder itemHolder = (CommonFilterListAdapter.ItemHolder) view.getTag();
            itemHolder.checkBox.toggle();
            adapter.setCheckedAt(position, itemHolder.checkBox.isChecked());
            FilterOptionBean option = options.get(position);
            if (itemHolder.checkBox.isChecked()) {
                // Adding on check and removing on uncheck keeps selectedOptions matched to the
                // ticked rows; nothing reaches the listener until confirm.
                selectedOptions.add(option);
            } else {
                selectedOptions.remove(option);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.tv_confirm)
    void btnSureOnClick() {
        Tools.hideSoftInput((Activity) (context));

        StringBuilder btnTitle = new StringBuilder();
        StringBuilder requestKeys = new StringBuilder();

        // Keys are concatenated with no separator, and names are joined with a full-width comma
        // that follows every name when two or more are ticked. For options A(k1) and B(k2) this
        // gives keys 'k1k2' and title 'A，B，'.
        if(1 == selectedOptions.size()){
            requestKeys.append(selectedOptions.get(0).getKey());
            btnTitle.append(selectedOptions.get(0).getName());
        }else if(1 < selectedOptions.size()){
            for(FilterOptionBean option : selectedOptions){
                requestKeys.append(option.getKey());
                btnTitle.append(option.getName()).append("，");
            }
        }

        String minPrice = mMinPriceEditText.getText().toString();
        String maxPrice = mMaxPriceEditText.getText().toString();

        // The range is optional, but once either field has text both are required, max must be
        // non-zero, and max must not be below min. Each failure shows a toast and returns without
        // reporting; equal values pass.
        if (!Tools.isEmpty(minPrice) || !Tools.isEmpty(maxPrice)) {
            if (Tools.isEmpty(minPrice)) {
                ToastUtil.showToast(R.string.filter_price_hint_input_min);
                return;
            }
            if (Tools.isEmpty(maxPrice)) {
                ToastUtil.showToast(R.string.filter_price_hint_input_max);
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

            // For min 100 and max 300 this is '100-300' followed by the unit from getRangeUnit.
            String btnRangeText = minPrice + "-" + maxPrice + getRangeUnit();

            // The comma separates the range from option names, so an option plus a range always
            // counts as multiple below.
            if(requestKeys != null && 0< requestKeys.length()){
                btnTitle.append("，");
            }

            btnTitle.append(btnRangeText);

            // With min key 'x' and max key 'y', option k1 plus the range 100-300 gives
            // 'k1x100y300'.
            requestKeys.append(priceBean.getRange().getMin().getKey()).append(minPrice).append(priceBean.getRange().getMax().getKey()).append(maxPrice);
        }

        // The title is the bean's name when nothing was chosen. Any comma means several parts were
        // chosen, so a fixed multi-selected label is used instead. Otherwise the title is the
        // single option name or the range text.
        String result = priceBean.getName();

        if (btnTitle != null && btnTitle.length() > 0){
            if (btnTitle.toString().contains("，")){
                result = getContext().getString(R.string.filter_box_multi_selected);
            }else{
                result = btnTitle.toString();
            }
        }

        listener.onPriceSelected(result, requestKeys.toString());
    }

    /**
     * Highlights the given position and clears the ticks, selectedOptions and both fields, without
     * calling the listener.
     */
    public void resetFilter(int position) {
        adapter.setSelectedPosition(position);
        mMinPriceEditText.setText("");
        mMaxPriceEditText.setText("");
        adapter.setAllChecked(false);
        selectedOptions.clear();
    }

    /**
     * Ticks and records each option whose key appears among the split segments. Segments starting
     * with the max or min range key supply the field values, and the last match wins. The fields
     * are filled only when both values are found; otherwise both are cleared.
     */
    public void restoreSelected(String selectedKeys){

        String maxPrice = null;
        String minPrice = null;

        List<String> selectKeys = MapFilterUtil.splitByNumericSegments(selectedKeys);

        for(int i = 0; i < options.size(); i++){
            FilterOptionBean optionBean = options.get(i);
            if(selectKeys.contains(optionBean.getKey())){
                selectedOptions.add(optionBean);
                adapter.setCheckedAt(i, true);
                adapter.notifyDataSetChanged();
            }
        }

        FilterConfigData.CheckFiltersBean.PriceBean.RangeBean requestRangeBean = priceBean.getRange();

        for(String selectKey : selectKeys){
            if(selectKey.startsWith(requestRangeBean.getMax().getKey())){
                maxPrice = Tools.removePrefix(selectKey, requestRangeBean.getMax().getKey());
            }
            if(selectKey.startsWith(requestRangeBean.getMin().getKey())){
                minPrice = Tools.removePrefix(selectKey, requestRangeBean.getMin().getKey());
            }
        }

        if(!TextUtils.isEmpty(maxPrice) && !TextUtils.isEmpty(minPrice)){
            mMinPriceEditText.setText(minPrice);
            mMaxPriceEditText.setText(maxPrice);
        }else{
            mMinPriceEditText.setText("");
            mMaxPriceEditText.setText("");
        }
    }

    /**
     * Uses the haidou unit when the bean's name equals the sell_house string, and the monthly unit
     * otherwise.
     */
    private String getRangeUnit(){
        return UIUtils.getString(R.string.sell_house).equals(priceBean.getName()) ? UIUtils.getString(R.string.price_unit_haidou) : UIUtils.getString(R.string.month_unit);
    }

    @Override
    public void onSoftKeyboardChanged(int heightDifference, boolean shown) {
        // Both branches act only when shown differs from expanded, so two shown=true calls in a
        // row slide the layout up once.
        if (shown) {
            if (expanded != shown) {
                expanded = shown;
                showBottomLayout();
            }
        } else {
            if (expanded != shown) {
                expanded = shown;
                hideBottomLayout();
            }
        }
    }

    /**
     * Lifts the layout by animating translationY from 0 to -65 dp over 100 ms; hideBottomLayout
     * runs the same animation in reverse.
     */
    private void showBottomLayout() {
        float end = ViewUtil.dpToPx(context, SLIDE_DISTANCE_DP);
        ObjectAnimator.ofFloat(mBottomPriceLyt, "translationY", 0, -end).setDuration(SLIDE_DURATION_MS).start();
    }

    private void hideBottomLayout() {

        float start = ViewUtil.dpToPx(context, SLIDE_DISTANCE_DP);
        ObjectAnimator.ofFloat(mBottomPriceLyt, "translationY", -start, 0).setDuration(SLIDE_DURATION_MS).start();
    }
}
