/*
 * Lets the owner enter a sale price for a house identified by the city, community and doorplate
 * ids from the launch bundle, alongside reference data from PublishPricePresenter. Setup wires the
 * views and, when a community id is present, asks the presenter to load; its showPriceInfo
 * callback reveals the content, fills the averages and opens the sold tab. The two tabs swap
 * lazily created list fragments by hiding and showing them in one container. Typing in the price
 * field sets hasPriceInput, which gates the submit button; submitting returns the price to the
 * caller and finishes.
 */
package com.torneza.android.host.activity.sellhouse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import com.torneza.android.host.contract.PublishPriceContract$INewsView;
import com.torneza.android.host.fragment.SamePriceSellingHouseListFragment;
import com.torneza.android.host.fragment.SamePriceSoldHouseListFragment;
import com.torneza.android.host.model.HostPriceInfoBean;
import com.torneza.android.host.presenter.PublishPricePresenter;
import com.torneza.bean.PromptDialogItemBean;
import com.torneza.dialogs.core.BasePromptDialogFragment;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.CommonEmptyPanel;
import com.torneza.util.ToastUtil;
import com.torneza.view.MyButton;
import com.torneza.view.MyEditText;
import com.torneza.view.MyTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入挂牌价
 */
public class SellHousePriceInputActivity extends BaseActivity implements TextWatcher, PublishPriceContract$INewsView {
    /**
     * currentTab starts at 0, which matches neither constant, so the first switchTab call always
     * builds a transaction.
     */
    private static final int TAB_SOLD = 1, TAB_SELLING = 2; //tab
    private MyButton submitButton;
    private MyEditText priceEdit;
    private MyTextView priceTitle, resultTitle;
    private MyTextView avgPriceValue, avgPriceLabel, avgPriceEmpty, avgDurationValue,
            avgDurationLabel, avgDurationEmpty;
    private MyTextView soldTab, sellingTab, hintLabel;

    private String cityId, communityId, doorplateId;
    /**
     * Written by updateSubmitState on every text change, so onClick can check it instead of
     * rereading the field.
     */
    private boolean hasPriceInput;
    private int currentTab;

    /**
     * Last presenter result; switchTab reads its is_similar when it first creates each list
     * fragment.
     */
    private HostPriceInfoBean priceInfo; //挂牌价信息

    private CommonEmptyPanel emptyPanel; //空页面
    private LinearLayout contentLayout; //内容

    private SamePriceSoldHouseListFragment soldFragment; //已售房源列表
    private SamePriceSellingHouseListFragment sellingFragment; //在售房源列表
    /**
     * The fragment now shown, kept so the next switch can hide it before showing the other.
     */
    private Fragment currentFragment;
    private FragmentManager fragmentManager;

    private PublishPricePresenter presenter;

    @Override
    protected void initIntentData(Bundle bundle) {
        // Missing keys fall back to empty strings, which is why later checks use
        // TextUtils.isEmpty.
        cityId = bundle.getString("cityId", "");
        communityId = bundle.getString("host_house_community_id", "");
        doorplateId = bundle.getString("host_house_doorplate_id", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130969036);
        initViews();
    }

    private void initViews() {
        emptyPanel = (CommonEmptyPanel) findViewById(R.id.empty_panel);
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        priceEdit = (MyEditText) findViewById(R.id.et_price_for_rent);
        priceTitle = (MyTextView) findViewById(R.id.tv_price_title);
        submitButton = (MyButton) findViewById(R.id.btn_next);
        avgPriceValue = (MyTextView) findViewById(R.id.tv_average_liking);
        resultTitle = (MyTextView) findViewById(R.id.tv_result);
        avgPriceLabel = (MyTextView) findViewById(R.id.tv_avg_price_label);
        avgPriceEmpty = (MyTextView) findViewById(R.id.tv_avg_price_empty);
        avgDurationValue = (MyTextView) findViewById(R.id.tv_average_duration);
        hintLabel = (MyTextView) findViewById(R.id.tv_hint);
        avgDurationLabel = (MyTextView) findViewById(R.id.tv_avg_duration_label);
        avgDurationEmpty = (MyTextView) findViewById(R.id.tv_avg_duration_empty);
        soldTab = (MyTextView) findViewById(R.id.tv_sold);
        sellingTab = (MyTextView) findViewById(R.id.tv_selling);
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.img_help).setOnClickListener(this);

        emptyPanel.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        soldTab.setOnClickListener(this);
        sellingTab.setOnClickListener(this);
        priceEdit.addTextChangedListener(this);

        loadPriceInfo();

        fragmentManager = getSupportFragmentManager();
    }

    /**
     * 加载挂牌价信息
     */
    private void loadPriceInfo() {
        // Content stays hidden and the empty panel stays visible until showPriceInfo runs, and
        // tapping the panel calls this method again as a retry.
        contentLayout.setVisibility(View.GONE);
        emptyPanel.setVisibility(View.VISIBLE);

        // With an empty community id no request is made and the empty panel remains; each call
        // creates a new presenter that replaces the previous one.
        if (!TextUtils.isEmpty(communityId)) {
            presenter = new PublishPricePresenter(this);
            presenter.publishPrice(communityId, doorplateId);
        }

    }

    @Override
    protected int onSetTintColor() {
        return 2131623962;
    }


    @Override
    public void showPriceInfo(HostPriceInfoBean price) {
        priceInfo = price;
        // A value of 1 selects the similar-layout texts; any other value, including 0, takes the
        // same-layout branch, and both branches reveal the content the same way.
        if (price.is_similar == 1) { //相似户型
            contentLayout.setVisibility(View.VISIBLE);
            emptyPanel.setVisibility(View.GONE);
            resultTitle.setText(2131297681);
            sellingTab.setText(2131297686);
            soldTab.setText(2131297685);
        } else { //相同户型
            contentLayout.setVisibility(View.VISIBLE);
            emptyPanel.setVisibility(View.GONE);
            resultTitle.setText(2131297682);
            sellingTab.setText(2131297684);
            soldTab.setText(2131297687);
        }

        // -1 marks a missing average, in which case the layout's placeholder is left in place; a
        // value such as 25000 is shown as the text "25000".
        if (price.avg_price != -1) {
            avgPriceEmpty.setVisibility(View.INVISIBLE);
            avgPriceValue.setVisibility(View.VISIBLE);
            avgPriceLabel.setVisibility(View.VISIBLE);
            avgPriceValue.setText(String.valueOf(price.avg_price));
        }

        if (price.avg_duration != -1) {
            avgDurationEmpty.setVisibility(View.INVISIBLE);
            avgDurationValue.setVisibility(View.VISIBLE);
            avgDurationLabel.setVisibility(View.VISIBLE);
            avgDurationValue.setText(String.valueOf(price.avg_duration));
        }

        // Runs only after priceInfo is assigned, which switchTab needs when it first creates a
        // fragment. If this callback fires again while the sold tab is open, switchTab does
        // nothing and the fragments keep their original arguments.
        switchTab(TAB_SOLD);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // Blocks submitting an empty or whitespace-only price and shows a toast instead.
                if (!hasPriceInput) {
                    ToastUtil.showToast("请输入售价");
                    return;
                }
                submitPrice();
                break;
            // The empty panel doubles as a retry button for loading the price info.
            case R.id.empty_panel:
                loadPriceInfo();
                break;
            case R.id.tv_sold:
                switchTab(TAB_SOLD);
                break;
            case R.id.tv_selling:
                switchTab(TAB_SELLING);
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.img_help:
                showPromptDialog();
                break;

            default:
                break;
        }
    }


    /**
     * 显示帮助浮层
     */
    private void showPromptDialog() {
        // Builds a one-item help list of type 2 and shows it through the platform fragment
        // manager, not the support manager used for the tabs.
        List<PromptDialogItemBean> items = new ArrayList<>();
        PromptDialogItemBean bean = new PromptDialogItemBean();
        bean.content = getString(2131297967);
        bean.type = 2;
        items.add(bean);
        String title = getString(2131297968);
        BasePromptDialogFragment.newInstance(title, items).show(getFragmentManager(), "prompt_dialog_tag");
    }

    /**
     * 切换页签
     */
    private void switchTab(int tab) {
        // Selecting the tab already shown is a no-op, so repeated taps create no transactions.
        if (currentTab != tab) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            if (currentFragment != null) {
                // Hiding rather than removing keeps both fragments and their state alive after
                // their first visit.
                transaction.hide(currentFragment);
            }

            switch (tab) { // 切换tab
                case TAB_SOLD:
                    currentTab = TAB_SOLD;
                    soldTab.setTextColor(UIUtils.getColor(2131624152));
                    sellingTab.setTextColor(UIUtils.getColor(2131624121));

                    // Created only on the first visit; the arguments pass the same three ids plus
                    // is_similar so the list can query matching houses.
                    if (soldFragment == null) {
                        soldFragment = new SamePriceSoldHouseListFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("cityId", cityId);
                        bundle.putString("host_house_community_id", communityId);
                        bundle.putString("host_house_doorplate_id", doorplateId);
                        bundle.putInt("is_similar", priceInfo.is_similar);
                        soldFragment.setArguments(bundle);
                        transaction.add(R.id.contentPanel, soldFragment);
                    }
                    currentFragment = soldFragment;
                    transaction.show(soldFragment);
                    // Allows the commit even after the activity's state has been saved, at the
                    // risk that the switch is lost if the activity is restored.
                    transaction.commitAllowingStateLoss();
                    break;
                case TAB_SELLING:
                    currentTab = TAB_SELLING;
                    soldTab.setTextColor(UIUtils.getColor(2131624121));
                    sellingTab.setTextColor(UIUtils.getColor(2131624152));

                    if (sellingFragment == null) {
                        sellingFragment = new SamePriceSellingHouseListFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("cityId", cityId);
                        bundle.putString("host_house_community_id", communityId);
                        bundle.putString("host_house_doorplate_id", doorplateId);
                        bundle.putInt("is_similar", priceInfo.is_similar);
                        sellingFragment.setArguments(bundle);
                        transaction.add(R.id.contentPanel, sellingFragment);
                    }
                    currentFragment = sellingFragment;
                    transaction.show(sellingFragment);
                    transaction.commitAllowingStateLoss();
                    break;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming makes whitespace-only input count as empty.
        updateSubmitState(s.toString().trim());
    }

    /**
     * 更新按键视图
     */
    private void updateSubmitState(String value) {
        // Empty input gives the inactive background and text colour; any non-empty input gives the
        // active pair.
        if (TextUtils.isEmpty(value)) {
            hasPriceInput = false;
            submitButton.setBackgroundResource(2130837734);
            submitButton.setTextColor(UIUtils.getColor(2131624119));

        } else {
            hasPriceInput = true;
            submitButton.setBackgroundResource(2130837735);
            submitButton.setTextColor(UIUtils.getColor(2131624281));
        }
    }

    private void submitPrice() {
        // The raw, untrimmed text is returned; the caller reads it under host_house_price with
        // result code 3.
        String price = priceEdit.getText().toString();
        Bundle bundle = new Bundle();
        bundle.putString("host_house_price", price);
        setResult(3, new Intent().putExtras(bundle));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A presenter exists only if a request was made, which needs a non-empty community id.
        if (presenter != null) {
            presenter.loadPriceInfo();
        }
    }
}
