/*
 * Shows the follow-heat detail of one house and handles the buttons on that screen. initData swaps
 * in the follow hint texts, attaches the list adapter and routes the hint container's clicks to
 * onClick. setupViews asks the presenter for the "follow" data and shows the progress dialog. The
 * expose button requests exposure until the house is marked exposed, then only shows a toast. The
 * exposed state comes from h5Content's is_exposure or from a successful request, and initViews
 * records it and restyles the third button.
 */
package com.torneza.android.host.fragment;

import android.os.Bundle;
import android.view.View;

import com.torneza.android.R;
import com.torneza.android.host.activity.HostCommentActivity;
import com.torneza.android.host.activity.HouseHotListActivity;
import com.torneza.android.host.adapter.HostHouseHotAdapter;
import com.torneza.android.host.presenter.HouseHotDetailPresenter;
import com.torneza.android.webview.activity.JsBridgeWebViewActivity;
import com.torneza.bean.ApiResponse.ResultResponse;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.net.Service.NetApiService;
import com.torneza.net.Service.NetApiService$HostMode;
import com.torneza.util.ToastUtil;

import retrofit2.Response;

/**
 * 关注房源情况热度
 */

public class HouseHotFollowCountFragment extends BaseHouseHotDetailFragment {

    /**
     * Set only by initViews and never cleared, so after one success repeated taps send no request.
     */
    private boolean exposed;

    @Override
    protected void initData() {
        // These two hints are replaced before the adapter is set, so the list and the trend
        // section carry follow wording.
        listHint.setText(UIUtils.getString(R.string.so_host_house_follow_hint));
        trendHint.setText(UIUtils.getString(R.string.so_host_house_follow_trend_hint));
        adapter = new HostHouseHotAdapter(getActivity(), "关注", houseCode);
        listView.setAdapter(adapter);
        hintContainer.setOnClickListener(this);
    }

    @Override
    protected void renderH5Content() {
        if (h5Content != null && h5Content.is_exposure == 1) {
            initViews();
        }
    }

    @Override
    protected void setupViews() {
        HouseHotDetailPresenter presenter = new HouseHotDetailPresenter(this);
        // The "follow" type must match the one given to the list screen below.
        presenter.loadHotDetail(houseCode, cityId, "follow");
        mProgressDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_more_house_hot_item:
                Bundle bundle = new Bundle();
                bundle.putString("house_code", houseCode);
                bundle.putString("type", "follow");
                goToOthers(HouseHotListActivity.class, bundle);
                break;
            case R.id.bt_house_to_comment:
                bundle = new Bundle();
                // Needs houseDetail to have loaded, since it is read without a null check. The
                // agent id is optional.
                bundle.putString("house_code", houseDetail.house_code);
                if (houseDetail.agent != null)
                    bundle.putString("agent_ucid", houseDetail.agent.agent_ucid);
                goToOthers(HostCommentActivity.class, bundle);
                break;
            case R.id.bt_house_bargain:
                // Opens the web page only when h5Content and its URL are present.
                if (h5Content != null && h5Content.appro_broker != null) {
                    bundle = new Bundle();
                    bundle.putString("url", h5Content.appro_broker);
                    goToOthers(JsBridgeWebViewActivity.class, bundle);
                }
                break;
            case R.id.bt_house_to_expose:
                requestExposure(houseCode);
                break;
        }
    }

    private void requestExposure(String houseCode) {
        // An already exposed house only gets the toast.
        if (exposed) {
            ToastUtil.showToast(R.string.host_house_exposed);
        } else {
            mProgressDialog.show();
            APIService.createService(NetApiService$HostMode.class)
                    .getExposureHose(houseCode)
                    .enqueue(new LinkCallbackAdapter<ResultResponse>() {
                        @Override
                        public void onResponse(ResultResponse response, Response<?> rawResponse, Throwable t) {
                            // The dialog is closed for every outcome. A null response adds no
                            // message.
                            mProgressDialog.dismiss();
                            if (response != null) {
                                // Success marks the house exposed and shows the exposing toast.
                                // Otherwise the errno is shown as an error code.
                                if (response.errno == 0) {
                                    initViews();
                                    ToastUtil.showToast(R.string.host_house_exposuring);
                                } else {
                                    ToastUtil.showErrorCode(response.errno);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Sets the flag and gives the third button its exposed colour and orange border.
     */
    final void initViews() {
        exposed = true;
        thirdButton.setTextColor(UIUtils.getColor(R.color.so_host_so_host_house_image_and_text_tag));
        thirdButton.setBackgroundResource(R.drawable.circle_orange_btn_border);
    }
}
