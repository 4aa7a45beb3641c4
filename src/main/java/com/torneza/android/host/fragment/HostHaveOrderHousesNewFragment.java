/*
 * Shows a detail screen for one house. onCreate reads a serialized HostManageHouseBean from the
 * arguments. If that bean exists, onCreateView binds the views and requests the house detail by
 * its house_code. A successful response is turned into a fixed sequence of card views appended to
 * the main container, plus a contact card in the bottom bar. The hot-info card can start a second,
 * exposure request, and its result is reported back to that card. Both requests share the
 * inherited progress dialog, and both requests plus the news card's scrolling are stopped in
 * onDestroyView.
 */
package com.torneza.android.host.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.R;
import com.torneza.android.host.view.HostHouseHotInfoCard;
import com.torneza.android.host.view.HostHouseLatestNewsCard;
import com.torneza.android.host.view.HostHouseMyPriceCard;
import com.torneza.android.host.view.HostHouseOnSellBannerCard;
import com.torneza.android.host.view.HostHouseOnSellInfoCard;
import com.torneza.android.host.view.HostHouseSellBoxCard;
import com.torneza.android.host.view.HostHouseSoldCompareCard;
import com.torneza.android.host.view.HostSimilarHouseCard;
import com.torneza.android.host.view.HouseContactCard;
import com.torneza.bean.ApiBean.HostManageHouseBean;
import com.torneza.bean.ApiBean.HostManageHouseDetailBean;
import com.torneza.bean.ApiResponse.ResultResponse;
import com.torneza.middlewarelibrary.base.BaseFragment;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.net.Service.NetApiService;
import com.torneza.net.Service.NetApiService$HostMode;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import retrofit2.Response;

public class HostHaveOrderHousesNewFragment extends BaseFragment {
    @Bind(R.id.ll_main_container)
    LinearLayout mLlMainContainer;
    @Bind(R.id.ll_bottom_contact)
    LinearLayout  mLlBottomContact;
    /**
     * Kept as a field because the exposure callback reports its result to this card after the
     * request returns.
     */
    HostHouseHotInfoCard hotInfoCard;
    private HostManageHouseBean houseInfo;
    /**
     * Held so onDestroyView can cancel a detail request that is still pending.
     */
    private HttpCall<BaseResultDataInfo<HostManageHouseDetailBean>> detailCall;
    /**
     * Each exposure request replaces this reference, so onDestroyView cancels only the most recent
     * one.
     */
    HttpCall<ResultResponse> exposureCall;
    /**
     * Only set when the detail carries event_info; otherwise it stays null and onDestroyView skips
     * stopScrolling.
     */
    private HostHouseLatestNewsCard latestNewsCard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.getPageInfo().setSchema("yezhu/guanli");
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments or an "info" entry, houseInfo stays null and onCreateView never
            // starts a detail request, leaving both containers empty.
            houseInfo = (HostManageHouseBean) bundle.getSerializable("info");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_have_order_houses_new, container, false);
        ButterKnife.bind(this, rootView);
        if(houseInfo != null){
            // The request is issued from onCreateView, so every recreation of the view fetches the
            // detail again.
            loadHouseDetail(houseInfo.house_code);
        }
        return rootView;
    }

    private void loadHouseDetail(String houseCode) {
        mProgressDialog.show();
        detailCall = APIService.createService(NetApiService$HostMode.class).getManageSellHouseDetail(houseCode, 1);
        detailCall.enqueue(new LinkCallbackAdapter<BaseResultDataInfo<HostManageHouseDetailBean>>() {
            @Override
            public void onResponse(BaseResultDataInfo<HostManageHouseDetailBean> result, Response<?> response, Throwable throwable) {
                // The dialog is closed on every outcome. Anything short of a non-null result with
                // errno 0 and non-null data adds no cards.
                dismissProgress();
                if(result != null){
                    if(result.errno == 0){
                        if (result.data != null) {
                            showHouseDetail(result.data);
                        }
                    }
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        // Pending callbacks add views to, or update cards inside, this view hierarchy, so they are
        // cancelled when the view goes away.
        if (detailCall!=null)
            detailCall.cancel();

        if (exposureCall!=null)
            exposureCall.cancel();

        if(latestNewsCard!=null){
            latestNewsCard.stopScrolling();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Also closes the dialog here in case a request was still running when the fragment was
        // destroyed.
        dismissProgress();
        super.onDestroy();
    }

    /**
     * Guards both a null dialog and one that is already hidden, so it can be called from callbacks
     * and lifecycle methods alike.
     */
    final void dismissProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    private void showHouseDetail(HostManageHouseDetailBean detail) {
        // A response that arrives while the fragment is not visible or is detached is dropped,
        // with no retry.
        if(isVisible() && !isDetached()){
            // Call order fixes the vertical order, because each card is appended to the end of
            // mLlMainContainer. For example, with event_info null and an empty banner list, the
            // container shows the sell-info card, sell box, price, hot info, sold compare and
            // similar cards, in that order, each only if its own field is present.
            addOnSellInfoCard(detail);
            addLatestNewsCard(detail);
            addSellBoxCard(detail);
            addBannerCard(detail);
            addMyPriceCard(detail);
            addHotInfoCard(detail);
            addSoldCompareCard(detail);
            addSimilarHouseCard(detail);
            addContactCard(detail);
        }
    }

    private void addContactCard(HostManageHouseDetailBean detail) {
        // Added unconditionally, and into the bottom bar rather than the main container.
        HouseContactCard contactCard = new HouseContactCard(getContext(),mLlBottomContact,detail);
        mLlBottomContact.addView(contactCard.getRootView());
    }

    private void addSimilarHouseCard(HostManageHouseDetailBean detail) {
        if (detail.similar_sell != null) {
            HostSimilarHouseCard similarHouseCard = new HostSimilarHouseCard(getContext(),mLlMainContainer);
            similarHouseCard.setData(detail);
            mLlMainContainer.addView(similarHouseCard.getRootView());
        }
    }

    private void addSoldCompareCard(HostManageHouseDetailBean detail) {
        if (detail.similar_sold != null){
            HostHouseSoldCompareCard compareCard = new HostHouseSoldCompareCard(getContext(),mLlMainContainer);
            compareCard.showHouseDetail(detail);
            mLlMainContainer.addView(compareCard.getRootView());
        }
    }


    private void addHotInfoCard(HostManageHouseDetailBean detail) {
        if (detail.hot_info != null){
            hotInfoCard = new HostHouseHotInfoCard(getContext(),mLlMainContainer);
            hotInfoCard.bindHotInfo(detail, houseInfo);
            // Each exposure event starts a new request for the given house code and shows the
            // progress dialog while it runs.
            hotInfoCard.setExposureHouseListener(new HostHouseHotInfoCard.OnExposureHouseListener() {
                @Override
                public void onExposure(String houseCode) {
                    if (mProgressDialog != null)
                        mProgressDialog.show();
                    exposureCall = APIService.createService(NetApiService$HostMode.class).getExposureHose(houseCode);
                    exposureCall.enqueue(new LinkCallbackAdapter<ResultResponse>() {
                        @Override
                        public void onResponse(ResultResponse result, Response<?> response, Throwable throwable) {

                            // Returns before dismissing the dialog when the context is gone or the
                            // activity is finishing. The cast assumes the hosting context is a
                            // FragmentActivity.
                            if(getContext() == null || ((FragmentActivity)getContext()).isFinishing()){
                                return;
                            }
                            dismissProgress();
                            if(result != null ){
                                if(result.errno == 0){
                                    // errno 0 means success. Any other code is passed to the card
                                    // to handle, while a null result changes nothing beyond
                                    // closing the dialog.
                                    hotInfoCard.showExposureSuccess();
                                }else{
                                    hotInfoCard.handleErrorCode(result.errno);
                                }
                            }

                        }
                    });
                }
            });
            mLlMainContainer.addView(hotInfoCard.getRootView());
        }
    }

    private void addMyPriceCard(HostManageHouseDetailBean detail) {
        if (detail.house_price!= null){
            HostHouseMyPriceCard priceCard = new HostHouseMyPriceCard(getContext(),mLlMainContainer);
            priceCard.bindData(detail,houseInfo);
            mLlMainContainer.addView(priceCard.getRootView());
        }
    }


    private void addBannerCard(HostManageHouseDetailBean detail) {
        // Needs a non-empty banner list, not just a non-null one. The card is sized from the full
        // screen width.
        if (CollectionUtils.isNotEmpty(detail.banner)){
            HostHouseOnSellBannerCard sellBannerCard = new HostHouseOnSellBannerCard(getContext(),mLlMainContainer, DensityUtil.getScreenWidth(getActivity()));
            sellBannerCard.bindBanners(detail.banner);
            mLlMainContainer.addView(sellBannerCard.getRootView());
        }

    }


    private void addSellBoxCard(HostManageHouseDetailBean detail) {
        // Added for every successful detail, unlike most cards, which depend on a specific field
        // being non-null.
        HostHouseSellBoxCard boxCard = new HostHouseSellBoxCard(getContext(),mLlMainContainer);
        boxCard.showHouseData(detail, houseInfo);
        mLlMainContainer.addView(boxCard.getRootView());
    }

    private void addLatestNewsCard(HostManageHouseDetailBean detail) {
        if(detail.event_info != null){
            latestNewsCard = new HostHouseLatestNewsCard(getContext(), mLlMainContainer);
            latestNewsCard.bindLatestNews(detail);
            mLlMainContainer.addView(latestNewsCard.getRootView());
        }
    }


    private void addOnSellInfoCard(HostManageHouseDetailBean detail) {
        // Gated on house_info, even though the card receives the whole detail object.
        if (detail.house_info != null){
            HostHouseOnSellInfoCard sellInfoCard = new HostHouseOnSellInfoCard(getContext(),mLlMainContainer);
            sellInfoCard.showHouseDetail(detail);
            mLlMainContainer.addView(sellInfoCard.getRootView());
        }
    }

}
