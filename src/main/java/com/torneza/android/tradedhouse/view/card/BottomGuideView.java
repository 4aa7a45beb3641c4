/*
 * Shows a bottom bar card with share, sell-house and contact-agent controls for a house page.
 * initViews binds the views, but click listeners are attached only in bindData. bindData also
 * stores the house, agent, progress bar and first picture URL that every handler reads. Sharing
 * opens ShareDialog, which calls back into the ShareListener methods here; each channel builds its
 * text or card from the stored house and reports the channel to DigUploadHelper. With a null
 * house, most actions do nothing, apart from the share dialog and the generic agent dialog.
 */
package com.torneza.android.tradedhouse.view.card;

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
import com.torneza.android.common.dialog.DefaultAgentDialog;
import com.torneza.android.host.activity.NewHostModeMainActivity;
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
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.MyProgressBar;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.PriceUtil;
import com.cydetec.common.utils.json.JsonTools;
import com.cydetec.sdk.im.bean.msg.SecondHandHouseCardBean;

import java.util.List;

import newhouse.widget.RoundTextView;

public class BottomGuideView extends BaseCard implements View.OnClickListener, ShareListener {

    @Bind(R.id.tv_share)
    TextView mTvShare;
    @Bind(R.id.btn_sell_house)
    RoundTextView mBtnSellHouse;
    @Bind(R.id.btn_contact_agent)
    RoundTextView mBtnContactAgent;
    private MyProgressBar progressBar;
    /**
     * Set by bindData. share and the text builders dereference it without a null check of their
     * own, so their callers must test it first.
     */
    private BasicInfoBean houseInfo;
    /**
     * The first URL of the first picture, or null. It serves as the share thumbnail and as the
     * card image.
     */
    private String imageUrl;
    private HouseAgentInfo agentInfo;

    private BaseActivity activity;

    public BottomGuideView(Context context, @NonNull ViewGroup root) {
        super(context, root);
        // The context must be a BaseActivity, or this cast throws ClassCastException. The activity
        // supplies the fragment manager, SMS and login navigation.
        this.activity = (BaseActivity) context;
    }

    @Override
    protected void initViews(View convertView) {
        // reportSellClick reads mBtnSellHouse, so the binding must happen before it runs.
        ButterKnife.bind(this, convertView);
        reportSellClick();
    }

    @Override
    protected int getLayoutId() {
        return 2130969219;
    }

    public void bindData(BasicInfoBean housePreviewBean, List<PictureListBean> pictureLists, HouseAgentInfo houseAgentInfo, MyProgressBar progressBar) {
        loadImageUrl(pictureLists);
        this.progressBar = progressBar;
        this.agentInfo = houseAgentInfo;
        this.houseInfo = housePreviewBean;

        // The listeners are registered last, after the fields their handlers read have been
        // stored.
        mBtnContactAgent.setOnClickListener(this);
        mTvShare.setOnClickListener(this);
        mBtnSellHouse.setOnClickListener(this);
    }

    /**
     * 加载图片url,用于分享使用
     */
    private void loadImageUrl(List<PictureListBean> pictureListBeans) {
        // The checks cover a null or empty list, a null first element and an empty URL list. A
        // first picture with URLs [a, b] gives a, and any failed check gives null, so a later
        // rebind clears an older URL.
        if (CollectionUtils.isNotEmpty(pictureListBeans) && pictureListBeans.get(0) != null && CollectionUtils.isNotEmpty(pictureListBeans.get(0).getImg_url_list())) {
            imageUrl = pictureListBeans.get(0).getImg_url_list().get(0);
        } else {
            imageUrl = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_share://分享
                // The dialog opens even without house data, but each of its callbacks then does
                // nothing because it checks houseInfo.
                new ShareDialog(activity, this, true).show();
                if (houseInfo != null) {
                    DigUploadHelper.uploadShareClick(houseInfo.getHouse_code());
                }
                break;

            case R.id.btn_contact_agent:
                DigUploadHelper.uploadContactAgentClick();
                // The detailed agent dialog needs both the agent and the house; if either is
                // missing, the generic dialog opens instead.
                if (agentInfo != null && houseInfo != null) {
                    TradedAgentDialog.newInstance(agentInfo, houseInfo.getHouse_code(), buildContactText(houseInfo), toHouseCardBean(houseInfo))
                            .show(activity.getFragmentManager(), "contact_agent_dialog_tag");
                } else {
                    DefaultAgentDialog.newInstance().show(activity.getFragmentManager(), "default_agent_dialog_tag");
                }
                break;
            case R.id.btn_sell_house:
                if (houseInfo != null) {
                    NewHostModeMainActivity.start(getContext(), houseInfo.getCommunity_id(), houseInfo.getCommunity_name(),houseInfo.getBlueprint_bedroom_num());
                }
                break;
        }
    }

    @Override
    public void onWechatShare() {
        if (houseInfo != null) {
            // Passes false for isTimeLine; onWechatCircleShare passes true.
            share(false);
            DigUploadHelper.uploadShareChannel(houseInfo.getHouse_code(), "weixin");
        }
    }

    @Override
    public void onWechatCircleShare() {
        if (houseInfo != null) {
            share(true);
            DigUploadHelper.uploadShareChannel(houseInfo.getHouse_code(), "pengyouquan");
        }
    }

    @Override
    public void onSmsShare() {
        if (houseInfo != null) {
            activity.goToSms(buildShareText(houseInfo));
            DigUploadHelper.uploadShareChannel(houseInfo.getHouse_code(), "duanxin");
        }
    }

    @Override
    public void onImChatShare() {
        if (houseInfo != null) {
            // A logged-in user picks a chat partner and sends the house card as JSON. Other users
            // go to login with request code 5, which is also stored in the bundle under
            // requestCode. The channel upload runs in both cases.
            if (MyApplication.getInstance().isLogin()) {
                SecondHandHouseCardBean secondHandHouseCardBean = IMBeanTransformUtil.toSecondHandHouseCard(toHouseCardBean(houseInfo));
                IMProxy.goToChooseChatUser(activity, 1, JsonTools.toJson(secondHandHouseCardBean));
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("requestCode", 5);
                activity.goToOthersForResult(UserLoginActivity.class, bundle, 5);
            }
            DigUploadHelper.uploadShareChannel(houseInfo.getHouse_code(), "jingjiren");
        }
    }

    /**
     * 分享
     *
     * @param isTimeLine 是否是朋友圈
     */
    private void share(boolean isTimeLine) {
        // Relies on the caller having checked houseInfo; imageUrl may be null when the house had
        // no pictures.
        ShareUtil.shareWebpageWithImageUrl(houseInfo.getM_url(), houseInfo.getTitle(), buildPriceText(houseInfo), imageUrl, isTimeLine, progressBar);
    }

    /**
     * 生成分享描述文本
     */
    private String buildPriceText(BasicInfoBean houseInfo) {
        // Concatenating the Spannables uses their toString, so any spans are dropped and only the
        // price text and the unit-price text remain, joined by a comma.
        Spannable priceText = PriceUtil.spanWanPrice(activity, houseInfo.getPrice());
        Spannable unitPriceText = PriceUtil.spanAreaPrice(activity, houseInfo.getUnit_price());
        return priceText + "," + unitPriceText;
    }

    /**
     * 创建分享短信文字
     */
    private String buildShareText(BasicInfoBean houseInfo) {
        String splitCount = String.format(UIUtils.getString(2131297797), houseInfo.getBlueprint_bedroom_num(), houseInfo.getBlueprint_hall_num());
        // A zero or negative area is shown as "--" in the area template instead of the number.
        String splitBuiltArea = houseInfo.getArea() <= 0 ? String.format(UIUtils.getString(2131296742), "--")
                : String.format(UIUtils.getString(2131296742), houseInfo.getArea());
        Spannable priceText = PriceUtil.spanWanPrice(activity, houseInfo.getPrice());
        // The share template takes the community name, room text, area text, price, house code and
        // getM_url value in that order. buildContactText uses the same first five values without
        // the URL.
        return String.format(UIUtils.getString(2131298108), houseInfo.getCommunity_name(), splitCount, splitBuiltArea, priceText, houseInfo.getHouse_code(), houseInfo.getM_url());
    }

    /**
     * 创建电话文字
     */
    private String buildContactText(BasicInfoBean houseInfo) {
        String splitCount = String.format(UIUtils.getString(2131297797), houseInfo.getBlueprint_bedroom_num(), houseInfo.getBlueprint_hall_num());
        String splitBuiltArea = houseInfo.getArea() <= 0 ? String.format(UIUtils.getString(2131296742), "--")
                : String.format(UIUtils.getString(2131296742), houseInfo.getArea());
        Spannable priceText = PriceUtil.spanWanPrice(activity, houseInfo.getPrice());
        return String.format(UIUtils.getString(2131298103), houseInfo.getCommunity_name(), splitCount, splitBuiltArea, priceText,houseInfo.getHouse_code());
    }

    /**
     * 转换为卡片对象分享给经纪人
     */
    private HouseCardBean toHouseCardBean(BasicInfoBean houseInfo) {
        // Returns null for a null house. Otherwise it returns a "sell" card whose kv_house_type is
        // then overwritten with "sold".
        HouseCardBean houseCardBean = null;
        if (houseInfo != null) {
            houseCardBean = new HouseCardBean(houseInfo.getHouse_code(), "sell", houseInfo.getTitle(), imageUrl, houseInfo.getBlueprint_hall_num(), houseInfo.getBlueprint_bedroom_num(), houseInfo.getArea(), houseInfo.getPrice(), houseInfo.getOrientation(), null);
            houseCardBean.kv_house_type = "sold";
        }
        return houseCardBean;
    }

    private void reportSellClick() {
        // Tags the sell button with an analytics view id; this runs once, from initViews.
        LJAnalyticsUtils.setViewId(mBtnSellHouse, "woyaomaifang");
    }
}
