/*
 * Drives the bottom bar of a rental transaction detail card, which has a share button and a
 * contact-agent button. bindData stores the house info, agent, progress bar and first picture URL,
 * then attaches both listeners. The share button opens a ShareDialog whose chosen channel comes
 * back through the ShareListener callbacks; each callback builds its own text or card from
 * houseInfo and reports the channel to DigUploadHelper. Contact-agent opens TradedAgentDialog with
 * a share text and house card, or a no-agent dialog when the agent or house info is missing.
 */
package com.torneza.android.rentalhouse.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.account.UserLoginActivity;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.common.detail.model.PictureListBean;
import com.torneza.android.secondhouse.view.dialog.HouseNoAgentDialog;
import com.torneza.android.tradedhouse.view.dialog.TradedAgentDialog;
import com.torneza.bean.HouseAgentInfo;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.bean.BasicInfoBean;
import com.torneza.middlewarelibrary.bean.HouseCardBean;
import com.torneza.middlewarelibrary.newim.IMBeanTransformUtil;
import com.torneza.middlewarelibrary.newim.IMProxy;
import com.torneza.middlewarelibrary.share.ShareDialog;
import com.torneza.middlewarelibrary.share.ShareListener;
import com.torneza.middlewarelibrary.share.ShareUtil;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.MyProgressBar;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.PriceUtil;
import com.cydetec.common.utils.json.JsonTools;
import com.cydetec.sdk.im.bean.msg.SecondHandHouseCardBean;

import java.util.List;

import newhouse.widget.RoundTextView;

public class RentalTransactionBottomGuideView extends BaseCard implements View.OnClickListener, ShareListener {

    @Bind(R.id.tv_share)
    TextView mTvShare;
    @Bind(R.id.btn_contact_agent)
    RoundTextView mBtnContactAgent;
    /**
     * The first URL of the first picture group, or null. It is used as the share thumbnail and the
     * house card image.
     */
    private String imageUrl;
    private MyProgressBar progressBar;
    private HouseAgentInfo agentInfo;
    private BasicInfoBean houseInfo;
    private BaseActivity activity;

    public RentalTransactionBottomGuideView(Context context, @NonNull ViewGroup parent) {
        super(context, parent);
        // The host context must be a BaseActivity, or this cast throws when the card is built.
        activity = (BaseActivity) context;
    }

    @Override
    protected void initViews(View view) {
        ButterKnife.bind(this, view);
        setupViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.card_rental_transaction_bottom_guide_view;
    }

    private void setupViews() {
    }

    /**
     * Listeners are attached last, so every click sees the stored data. baseInfo should be
     * non-null because the share click reads it without a check.
     */
    public void bindData(BasicInfoBean baseInfo, List<PictureListBean> pictureListBeen, HouseAgentInfo agentInfo, MyProgressBar progressBar) {
        loadImageUrl(pictureListBeen);
        this.progressBar = progressBar;

        this.agentInfo = agentInfo;
        this.houseInfo = baseInfo;
        mBtnContactAgent.setOnClickListener(this);
        mTvShare.setOnClickListener(this);
    }

    private void loadImageUrl(List<PictureListBean> list) {
        // The URL becomes null when the list is empty or null, its first entry is null, or that
        // entry has no URLs. For example, a first group holding [a, b] yields a.
        if (!CollectionUtils.isNotEmpty(list) || list.get(0) == null
                || !CollectionUtils.isNotEmpty(list.get(0).getImg_url_list())) {
            imageUrl = null;
            return;
        }
        imageUrl = list.get(0).getImg_url_list().get(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_share:
                new ShareDialog(activity, this, true).show();
                DigUploadHelper.uploadShareClick(houseInfo.getHouse_code());
                break;
            case R.id.btn_contact_agent:
                // The click is counted before the null check, so taps that end in the no-agent
                // dialog are counted too.
                DigUploadHelper.uploadContactAgentClick();
                if (agentInfo == null || houseInfo == null) {
                    HouseNoAgentDialog.newInstance(UIUtils.getString(R.string.null_agent_title),
                            UIUtils.getString(R.string.null_agent_text)).show(((Activity) getContext()).getFragmentManager(), "default_agent_dialog_tag");
                    return;
                }
                TradedAgentDialog.newInstance(agentInfo, houseInfo.getHouse_code(), buildAgentShareText(houseInfo),
                        buildHouseCard(houseInfo)).show(activity.getFragmentManager(), "contact_agent_dialog_tag");
                break;
        }
    }

    @Override
    public void onWechatShare() {
        if (houseInfo != null) {
            // false shares to a chat, and true (in the circle callback below) shares to the
            // circle.
            shareHouse(false);
            DigUploadHelper.uploadShareChannel(houseInfo.getHouse_code(), "weixin");
        }
    }

    @Override
    public void onWechatCircleShare() {
        if (houseInfo != null) {
            shareHouse(true);
            DigUploadHelper.uploadShareChannel(houseInfo.getHouse_code(), "pengyouquan");
        }
    }

    @Override
    public void onSmsShare() {
        if (houseInfo != null) {
            activity.goToSms(buildSmsText(houseInfo));
            DigUploadHelper.uploadShareChannel(houseInfo.getHouse_code(), "duanxin");
        }
    }

    @Override
    public void onImChatShare() {
        if (houseInfo == null) {
            return;
        }
        // A logged-in user picks a chat and receives the house card as JSON. Otherwise the login
        // screen opens with request code 5. The channel is recorded in both cases.
        if (MyApplication.getInstance().isLogin()) {
            SecondHandHouseCardBean imBean = IMBeanTransformUtil.toSecondHandHouseCard(buildHouseCard(houseInfo));
            IMProxy.goToChooseChatUser(activity, 1, JsonTools.toJson(imBean));
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("requestCode", 5);
            activity.goToOthersForResult(UserLoginActivity.class, bundle, 5);
        }
        DigUploadHelper.uploadShareChannel(houseInfo.getHouse_code(), "jingjiren");
    }


    /**
     * Shares a webpage built from the mobile URL, title, price summary and thumbnail. Every caller
     * checks houseInfo for null first.
     */
    private void shareHouse(boolean isCircle) {
        ShareUtil.shareWebpageWithImageUrl(houseInfo.getM_url(), houseInfo.getTitle(),
                buildPriceSummary(houseInfo),
                imageUrl, isCircle,
                progressBar);
    }

    /**
     * 拼接房源信息：价格,单价
     */
    private String buildPriceSummary(BasicInfoBean basicInfoBean) {
        String result;
        // Joining with + calls toString on each Spannable, so the styling is dropped and the
        // result is plain "price,unitprice" text.
        Spannable PriceStr = PriceUtil.spanWanPrice(activity, basicInfoBean.getPrice());
        Spannable UnitPriceStr = PriceUtil.spanRentPriceLarge(activity, basicInfoBean.getUnit_price());
        result = PriceStr + "," + UnitPriceStr;
        return result;
    }

    private String buildSmsText(BasicInfoBean basicInfoBean) {
        String layoutStr = String.format(UIUtils.getString(R.string
                .house_layout), basicInfoBean.getBlueprint_bedroom_num(), basicInfoBean.getBlueprint_hall_num());
        String Area;
        // An area of zero or less shows "--" in the area template instead of the number.
        if (basicInfoBean.getArea() <= 0) {
            Area = String.format(UIUtils.getString(R.string.house_share_area), "--");
        } else {
            Area = String.format(UIUtils.getString(R.string.house_share_area), basicInfoBean.getArea());
        }
        Spannable PriceStr = PriceUtil.spanWanPrice(activity, basicInfoBean.getPrice());
        String shareUrl = null;
        // Without a mobile URL, the transaction rental template is used with six values. With one,
        // the second-hand template is used and the URL is added as a seventh value.
        if (basicInfoBean.getM_url() == null) {
            shareUrl = String.format(UIUtils.getString(R.string.sms_transaction_rental_share),
                    basicInfoBean.getCommunity_name(), layoutStr,
                    Area, PriceStr, basicInfoBean.getFloor_state(), basicInfoBean.getOrientation());
        } else {
            shareUrl = String.format(UIUtils.getString(R.string.sms_second_hand_share),
                    basicInfoBean.getCommunity_name(), layoutStr,
                    Area, PriceStr, basicInfoBean.getFloor_state(), basicInfoBean.getOrientation(),
                    basicInfoBean.getM_url());
        }
        return shareUrl;
    }

    private String buildAgentShareText(BasicInfoBean basicInfoBean) {
        String layoutStr = String.format(UIUtils.getString(R.string
                .house_layout), basicInfoBean.getBlueprint_bedroom_num(), basicInfoBean.getBlueprint_hall_num());
        String Area;
        if (basicInfoBean.getArea() <= 0) {
            Area = String.format(UIUtils.getString(R.string.house_share_area), "--");
        } else {
            Area = String.format(UIUtils.getString(R.string.house_share_area), basicInfoBean.getArea());
        }
        Spannable PriceStr = PriceUtil.spanWanPrice(activity, basicInfoBean.getPrice());
        // Built from the same layout, area and price parts as the SMS text, but it ends with the
        // house code instead of a link.
        String shareUrl = String.format(UIUtils.getString(R.string.consultant_rentHouse_share),
                basicInfoBean.getCommunity_name(), layoutStr,
                Area, PriceStr, basicInfoBean.getHouse_code());
        return shareUrl;
    }

    /**
     * Builds a "rent" card carrying imageUrl and marks its kv_house_type as "sold". It returns
     * null for a null house. The hall and bedroom counts are passed in that order.
     */
    private HouseCardBean buildHouseCard(BasicInfoBean houseInfo) {
        if (houseInfo == null) {
            return null;
        }
        HouseCardBean houseCard = new HouseCardBean(houseInfo.getHouse_code(), "rent", houseInfo.getTitle(),
                imageUrl, houseInfo.getBlueprint_hall_num(), houseInfo.getBlueprint_bedroom_num(),
                houseInfo.getArea(), houseInfo.getPrice(), houseInfo.getOrientation(), null);
        houseCard.kv_house_type = "sold";
        return houseCard;
    }
}
