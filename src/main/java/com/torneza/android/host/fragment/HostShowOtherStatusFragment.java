/*
 * Shows one host-managed house that is not currently on display. It uses the house passed in the
 * fragment arguments, fetches its detail, fills a header, adds a contact card, and then adds cards
 * that depend on the status. onCreate reads the argument, onCreateView binds views and starts the
 * request, and the callback hands a successful result to showHouseDetail. showHouseDetail stores
 * the house detail, agent and community info in fields. The reason cards and the click handler
 * read those fields later, so they stay empty until a response arrives.
 */
package com.torneza.android.host.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.android.R;
import com.torneza.android.common.view.DividerHelper;
import com.torneza.android.host.view.HostHouseSoldOrCancelCard;
import com.torneza.android.host.view.HouseContactCard;
import com.torneza.android.host.view.HouseHighPriceCard;
import com.torneza.android.host.view.HouseIncompleteDucumentsCard;
import com.torneza.android.host.view.HouseNoShowCard;
import com.torneza.android.tradedhouse.activity.TradedHouseDetailActivity;
import com.torneza.bean.ApiBean.HostManageHouseBean;
import com.torneza.bean.ApiBean.HostManageHouseDetailBean;
import com.torneza.bean.HostHouseDetailInfo;
import com.torneza.bean.HostHouseNoShowReasonKindList;
import com.torneza.bean.HouseAgentInfo;
import com.torneza.middlewarelibrary.base.BaseFragment;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.net.Service.NetApiService;
import com.torneza.net.Service.NetApiService$HostMode;
import com.torneza.util.ToastUtil;
import com.torneza.view.MyTextView;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.List;

import retrofit2.Response;

public class HostShowOtherStatusFragment extends BaseFragment {

    @Bind(R.id.iv_house_img)
    ImageView mIvHouseImg;

    @Bind(R.id.tv_price)
    TextView mTvPrice;

    @Bind(R.id.tv_house_name)
    MyTextView mTvHouseName;

    @Bind(R.id.tv_house_state)
    MyTextView mTvHouseState;

    @Bind(R.id.tv_guapai_time)
    MyTextView mTvGuaPaiTime;

    @Bind(R.id.ll_no_show)
    LinearLayout mLlNoShow;

    @Bind(R.id.tv_no_show_title)
    TextView mTvNoShowTitle;

    @Bind(R.id.tv_price_unit)
    TextView mTvPriceUnit;

    @Bind(R.id.ll_bottom_contact)
    LinearLayout mLlBottomContact;

    /**
     * Kept in a field so onDestroy can cancel the request while it is still running.
     */
    private HttpCall<BaseResultDataInfo<HostManageHouseDetailBean>> detailCall;

    /**
     * 上级页面传递过来的数据
     */
    private HostManageHouseBean houseBean;

    /**
     * 封装当前房源的请求带看的信息，为点击家广高价时使用
     */
    private HostHouseSpecInfo houseSpecInfo;

    /**
     * Stays null until a successful response. The sold-house click and the high-price card depend
     * on it.
     */
    private HostHouseDetailInfo houseDetailInfo;

    /**
     * Handed only to the incomplete-documents card.
     */
    private HouseAgentInfo agentInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments houseBean stays null. Then no detail is requested and clicks on the
        // house item do nothing.
        if (getArguments() != null) {
            houseBean = (HostManageHouseBean) getArguments().getSerializable("info");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_host_show_other_status_house, container, false);
        // Views must be bound before the request starts, because its callback writes into these
        // fields.
        ButterKnife.bind(this, view);
        if (houseBean != null) {
            loadHouseDetail(houseBean.house_code);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        // The dialog is closed before the request is cancelled so it does not stay on screen after
        // the fragment is destroyed.
        dismissProgress();
        if (detailCall != null) {
            detailCall.cancel();
        }
        super.onDestroy();
    }

    private void loadHouseDetail(String houseCode) {
        // Unlike dismissProgress, this assumes the base class has already created mProgressDialog.
        mProgressDialog.show();
        detailCall = APIService.createService(NetApiService$HostMode.class).getManageSellHouseDetail(houseCode, 1);
        detailCall.enqueue(new LinkCallbackAdapter<BaseResultDataInfo<HostManageHouseDetailBean>>() {
            @Override
            public void onResponse(BaseResultDataInfo<HostManageHouseDetailBean> response, Response<?> rawResponse, Throwable t) {
                dismissProgress();
                // A null response, a non-zero errno or missing data leaves the views unfilled. The
                // only visible effect is that the dialog closes.
                if (response != null && response.errno == 0 && response.data != null) {
                    showHouseDetail(response.data);
                }
            }
        });
    }

    /**
     * It checks for null and for the dialog showing. Because of that, both the callback and
     * onDestroy can call it, and a second call does nothing.
     */
    final void dismissProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    private void showHouseDetail(HostManageHouseDetailBean obj) {
        // A response that arrives after the fragment is hidden or detached is dropped. house_info
        // is required because every step below dereferences it.
        if (!this.isVisible() || isDetached() || obj == null || obj.house_info == null) {
            return;
        }
        // Each response builds a new object. Only city and community data are copied into it, for
        // the high-price card.
        this.houseSpecInfo = new HostHouseSpecInfo();
        houseSpecInfo.cityId = obj.house_info.city_id;
        houseSpecInfo.communityId = obj.house_info.community_id;
        houseSpecInfo.communityName = obj.house_info.community_name;
        houseDetailInfo = obj.house_info;
        agentInfo = obj.agent_info;
        // The header is filled first, then the contact card, then the status cards. All three read
        // the same response object.
        bindHouseInfo(obj);
        showContactCard(obj);
        showStatusCard(obj);
    }

    private void bindHouseInfo(HostManageHouseDetailBean obj) {
        LJImageLoader.getInstance().loadUrl(obj.house_info.cover_pic, mIvHouseImg);
        mTvHouseName.setText(obj.house_info.title);
        // For the no-show status the sub title is appended, so a status name "A" with sub title
        // "B" shows "A-B".
        if ("house_sell_no_show".equals(obj.house_info.status)) {
            mTvHouseState.setText(obj.house_info.status_name + "-" + obj.house_info.sub_title);
        } else {
            mTvHouseState.setText(obj.house_info.status_name);
        }
        mTvGuaPaiTime.setText(obj.house_info.desc_time);
        // The price is divided by 10000 and truncated, so 1234567 becomes 123.4567, which is shown
        // as "123" followed by the unit string.
        mTvPrice.setText("" + (int) (obj.house_info.price / 10000.0));
        mTvPriceUnit.setText(UIUtils.getString(R.string.house_price_unit_wang));
    }

    private void showStatusCard(HostManageHouseDetailBean obj) {
        HostHouseSoldOrCancelCard card = null;
        String status = obj.house_info.status;
        // status must not be null, because a switch on a null String throws NullPointerException.
        switch (status) {
            case "house_sell_no_show":
                // The title is made visible even when reason_card is null, in which case it keeps
                // the layout's text.
                mTvNoShowTitle.setVisibility(View.VISIBLE);
                HostManageHouseDetailBean.ReasonCard reasonCard = obj.reason_card;
                if (reasonCard != null) {
                    mTvNoShowTitle.setText(reasonCard.title);
                    showReasonCards(reasonCard);
                }
                break;
            default:
                // Every status other than no-show gets this single card, even when
                // other_reason_card is null. In that case only its content update is skipped.
                card = new HostHouseSoldOrCancelCard(getActivity(), mLlNoShow);
                if (obj.other_reason_card != null) {
                    card.updateContent(status, obj.house_info.house_code, obj.other_reason_card.title, obj.other_reason_card.sub_title, obj.other_reason_card.pic_url, obj.other_reason_card.action_url);
                }
                // Example: if dpToPx returns 771 on a screen 1920 pixels high, the card is 1149
                // pixels tall. This relies on the card's root view already having layout params.
                int height = DensityUtil.getScreenHeight(getActivity()) - DensityUtil.dpToPx(257.0F);
                card.getRootView().getLayoutParams().height = height;
                mLlNoShow.addView(card.getRootView());
                // A divider follows each card added to this container.
                DividerHelper.addDivider(getContext(), mLlNoShow);
                break;
        }
    }

    private void showReasonCards(HostManageHouseDetailBean.ReasonCard obj) {
        List<HostHouseNoShowReasonKindList> reasonKindLists = obj.list;
        // With no reason list, only the title is shown.
        if (reasonKindLists == null || reasonKindLists.isEmpty()) {
            return;
        }
        // The view is reused across iterations. Each handled case assigns it before it is added.
        View view = null;
        for (HostHouseNoShowReasonKindList reasonKind : reasonKindLists) {
            // A null type throws here, for the same reason as the status switch.
            switch (reasonKind.type) {
                case "no_display":
                    // This card receives no agent info; only the incomplete-documents card gets
                    // it.
                    view = new HouseNoShowCard(getContext(), mLlNoShow, reasonKind, null).getRootView();
                    break;
                case "incomplete_documents":
                    view = new HouseIncompleteDucumentsCard(getContext(), mLlNoShow, reasonKind, agentInfo).getRootView();
                    break;
                case "high_price":
                    // Gets the community info built in showHouseDetail, the fetched detail and the
                    // bean from the arguments.
                    HouseHighPriceCard highPriceCard = new HouseHighPriceCard(getContext(), mLlNoShow, reasonKind, houseSpecInfo);
                    highPriceCard.setHouseDetailInfo(houseDetailInfo);
                    highPriceCard.setHouseBean(houseBean);
                    view = highPriceCard.getRootView();
                    break;
                // Unknown types skip the add below. Without this, the previous view would be added
                // a second time, and a view that already has a parent cannot be added again.
                default:
                    continue;
            }
            mLlNoShow.addView(view);
            DividerHelper.addDivider(getContext(),mLlNoShow);
        }
    }

    private void showContactCard(HostManageHouseDetailBean obj) {
        // The card receives the whole response. Each call adds one more card, and showHouseDetail
        // calls this once per response.
        HouseContactCard contactCard = new HouseContactCard(getContext(), mLlBottomContact, obj);
        mLlBottomContact.addView(contactCard.getRootView());
    }

    @OnClick(R.id.ll_house_item)
    void onHouseItemClicked() {
        // These checks use the status from the arguments, not the fetched detail. A status
        // matching none of the three strings does nothing.
        if (houseBean != null) {
            if ("house_sell_no_show".equals(houseBean.status)) {
                ToastUtil.showToast(R.string.no_show_toast);
            }
            if ("house_delete_cancel".equals(houseBean.status)) {
                ToastUtil.showToast(R.string.cancel_toast);
            }
            if ("house_sold".equals(houseBean.status)) {
                Bundle bundle = new Bundle();
                // Before the detail has loaded, tapping a sold house does nothing.
                if (houseDetailInfo != null) {
                    bundle.putString("id", houseDetailInfo.house_code);
                    goToOthers(TradedHouseDetailActivity.class, bundle);
                }
            }
        }
    }

    /**
     * 封装了在当前房源反馈中请求带看的相关信息，作为某一部分点击事件的参数
     * 位置，房屋的小区信息
     */
    public static class HostHouseSpecInfo {

        /**
         * 请求带看中的城市ID
         */
        public String cityId;

        /**
         * 请求带看中的小区ID
         */
        public String communityId;

        /**
         * 请求带看中的小区Name，用于界面显示
         */
        public String communityName;

    }
}
