/*
 * Shows the showing-heat detail of one house. initData relabels the three icons, titles and
 * buttons for showings, attaches the list adapter and routes the hint container's clicks to
 * onClick. setupViews requests the "house_showing" data. onClick maps the more link to the heat
 * list, the first two buttons to web pages from h5Content, and the third to the price-change
 * screen.
 */
package com.torneza.android.host.fragment;

import android.os.Bundle;
import android.view.View;

import com.torneza.android.R;
import com.torneza.android.host.activity.HostChangePriceActivity;
import com.torneza.android.host.activity.HouseHotListActivity;
import com.torneza.android.host.adapter.HostHouseHotAdapter;
import com.torneza.android.host.presenter.HouseHotDetailPresenter;
import com.torneza.android.webview.activity.JsBridgeWebViewActivity;
import com.torneza.middlewarelibrary.util.UIUtils;

/**
 * 带看房源情况热度
 */

public class HouseHotShowCountFragment extends BaseHouseHotDetailFragment {

    /**
     * Left empty: this screen keeps no exposure state, and h5Content is read only when a button is
     * tapped.
     */
    @Override
    protected void renderH5Content() {
    }

    @Override
    protected void initData() {
        trendHint.setText(UIUtils.getString(R.string.so_host_house_show_trend_hint));
        listHint.setText(UIUtils.getString(R.string.so_host_house_show_list_hint));
        firstIcon.setImageDrawable(UIUtils.getDrawable(R.drawable.hotdetail_show_authority));
        secondIcon.setImageDrawable(UIUtils.getDrawable(R.drawable.hotdetail_show_house_taskcard));
        thirdIcon.setImageDrawable(UIUtils.getDrawable(R.drawable.hotdetail_show_price));
        firstTitle.setText(UIUtils.getString(R.string.so_host_house_show_feedback));
        secondTitle.setText(UIUtils.getString(R.string.so_host_house_task_card));
        thirdTitle.setText(UIUtils.getString(R.string.so_host_house_change_price));
        // The first two buttons only link to pages, while the third starts a price change.
        firstButton.setText("了解更多");
        secondButton.setText("了解更多");
        thirdButton.setText("申请调价");
        adapter = new HostHouseHotAdapter(getActivity(), "带看", houseCode);
        listView.setAdapter(adapter);
        hintContainer.setOnClickListener(this);
    }

    @Override
    protected void setupViews() {
        HouseHotDetailPresenter presenter = new HouseHotDetailPresenter(this);
        // "house_showing" is also passed as the list type below, so the list matches this detail.
        presenter.loadHotDetail(houseCode, cityId, "house_showing");
        mProgressDialog.show();
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.tv_more_house_hot_item:
                bundle = new Bundle();
                bundle.putString("house_code", houseCode);
                bundle.putString("type", "house_showing");
                goToOthers(HouseHotListActivity.class, bundle);
                break;
            case R.id.bt_house_to_comment:
                // Uses the delegater URL. If h5Content or the URL is missing, the tap does
                // nothing.
                if (h5Content != null && h5Content.delegater != null) {
                    bundle = new Bundle();
                    bundle.putString("url", h5Content.delegater);
                    goToOthers(JsBridgeWebViewActivity.class, bundle);
                }
                break;
            case R.id.bt_house_bargain:
                // Uses the key URL, with the same rule when it is missing.
                if (h5Content != null && h5Content.key != null) {
                    bundle = new Bundle();
                    bundle.putString("url", h5Content.key);
                    goToOthers(JsBridgeWebViewActivity.class, bundle);
                }
                break;
            case R.id.bt_house_to_expose:
                // The third button opens the price-change screen instead of requesting exposure.
                // It passes the loaded detail, which is still null if the detail has not arrived,
                // together with the delegation id and house code.
                bundle = new Bundle();
                bundle.putSerializable("house_detail", houseDetail);
                bundle.putString("delegation_id", delegationId);
                bundle.putString("house_code", houseCode);
                goToOthers(HostChangePriceActivity.class, bundle);
                break;
        }
    }
}
