/*
 * Shows the browsing-heat detail of one house and handles the buttons on that screen. setupViews
 * asks the presenter for the "browse" data and shows the progress dialog. initData attaches the
 * list adapter and routes the hint container's clicks to onClick. The expose button either
 * requests exposure or, once exposed, only shows a toast. The exposed state comes from h5Content
 * or from a successful request, and initViews records it and restyles the third button.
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
 * 浏览房源情况热度
 */

public class HouseHotBrowseCountFragment extends BaseHouseHotDetailFragment {

    /**
     * Starts false and only becomes true, through initViews. It is never reset, so after exposure
     * a tap only shows a toast.
     */
    private boolean exposed;

    @Override
    protected void initData() {
        // The adapter gets the label and the house code.
        adapter = new HostHouseHotAdapter(getActivity(), "浏览", houseCode);
        listView.setAdapter(adapter);
        hintContainer.setOnClickListener(this);
    }

    @Override
    protected void renderH5Content() {
        // An is_exposure value of 1 marks the house as already exposed. Any other value leaves the
        // button in its default style.
        if (h5Content != null && h5Content.is_exposure == 1) {
            initViews();
        }
    }

    @Override
    protected void setupViews() {
        HouseHotDetailPresenter presenter = new HouseHotDetailPresenter(this);
        // The same "browse" type is passed to the list screen below, so the two show the same
        // data.
        presenter.loadHotDetail(houseCode, cityId, "browse");
        mProgressDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_more_house_hot_item:
                Bundle bundle = new Bundle();
                bundle.putString("house_code", houseCode);
                bundle.putString("type", "browse");
                goToOthers(HouseHotListActivity.class, bundle);
                break;
            // houseDetail is dereferenced without a check, so this button needs the detail to be
            // loaded. The agent id is only added when an agent exists.
            case R.id.bt_house_to_comment:
                bundle = new Bundle();
                bundle.putString("house_code", houseDetail.house_code);
                if (houseDetail.agent != null)
                    bundle.putString("agent_ucid", houseDetail.agent.agent_ucid);
                goToOthers(HostCommentActivity.class, bundle);
                break;
            case R.id.bt_house_bargain:
                // With no URL the tap does nothing.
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
        // Once exposed, no further request is sent.
        if (exposed) {
            ToastUtil.showToast(R.string.host_house_exposed);
        }else{
            mProgressDialog.show();
            APIService.createService(NetApiService$HostMode.class)
                    .getExposureHose(houseCode)
                    .enqueue(new LinkCallbackAdapter<ResultResponse>() {
                        @Override
                        public void onResponse(ResultResponse response, Response<?> rawResponse, Throwable t) {
                            // The dialog is closed on every callback. A null response shows no
                            // message at all.
                            mProgressDialog.dismiss();
                            if (response != null) {
                                // errno 0 marks the house exposed. Any other value is passed to
                                // the error-code toast.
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
     * Called both from renderH5Content and after a successful request. Either path sets the flag
     * and switches the third button to the orange border style.
     */
    final void initViews() {
        exposed = true;
        thirdButton.setTextColor(UIUtils.getColor(R.color.so_host_so_host_house_image_and_text_tag));
        thirdButton.setBackgroundResource(R.drawable.circle_orange_btn_border);
    }
}
