/*
 * Drives the bottom bar of a rental listing detail card, which has a follow toggle and a
 * contact-agent button. bindData must run on the bound views before any click, because it stores
 * the house data, agent list, shared progress bar and house code that onClick, toggleFollow and
 * updateAttentionState read, and it attaches the listeners. Following needs a logged-in user;
 * otherwise the login screen is opened for a result. A follow or unfollow request goes through the
 * single call held in followCall. On success the local followed flag is flipped and the button is
 * redrawn, and cancelRequest stops the call if it is still pending.
 */
package com.torneza.android.rentalhouse.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.account.UserLoginActivity;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.secondhouse.bean.newbean.UserRelatedBean;
import com.torneza.android.secondhouse.view.dialog.HouseAgentDialog;
import com.torneza.android.secondhouse.view.dialog.HouseNoAgentDialog;
import com.torneza.bean.HouseAgentInfo;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.bean.BasicInfoBean;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.MyProgressBar;
import com.torneza.net.Service.NetApiService;
import com.torneza.util.PriceUtil;
import com.torneza.util.ToastUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.HashMap;
import java.util.List;

import newhouse.widget.RoundTextView;
import retrofit2.Response;

public class RentalHouseBottomGuideView extends BaseCard implements View.OnClickListener {


    @Bind(R.id.tv_attention)
    TextView mAttentionButton;
    @Bind(R.id.btn_contact_agent)
    RoundTextView mContactAgentButton;
    @Bind(R.id.view_bottom_bar_shadow)
    View mBottomBarShadow;

    /**
     * Supplied by bindData. It is shown when a follow request starts and dismissed in that
     * request's callback.
     */
    MyProgressBar progressBar;
    /**
     * Holds the is_followed flag, where 1 means followed and anything else means not followed.
     * toggleFollow flips it locally after the server confirms.
     */
    UserRelatedBean relatedBean;
    private BaseActivity activity;
    /**
     * The most recent follow or unfollow call, kept so cancelRequest can stop it.
     */
    private HttpCall<BaseResultInfo> followCall;
    private List<HouseAgentInfo> agentList;
    private BasicInfoBean houseInfo;
    private String houseCode;

    /**
     * Both maps are reused, so each put replaces the single house_code entry instead of adding
     * another.
     */
    private final HashMap<String, String> attentionParams;
    private final HashMap<String, String> contactParams;
    public RentalHouseBottomGuideView(Context context, @NonNull ViewGroup parent) {
        super(context, parent);
        // The host context must be a BaseActivity, or this cast throws when the card is built.
        activity = (BaseActivity) context;
        attentionParams = new HashMap<>();
        contactParams = new HashMap<>();
    }

    @Override
    protected void initViews(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.card_rental_house_bottom_guide_view;
    }

    public View getBottomBarShadow() {
        return mBottomBarShadow;
    }

    /**
     * houseCode must already be stored when this runs, or the analytics extra carries null;
     * bindData therefore calls it after the assignment.
     */
    private void trackAgentContact() {
        contactParams.put("house_code", houseCode);
        LJAnalyticsUtils.setViewIdWithExtras(mContactAgentButton, "zixunjingjiren", contactParams);
    }

    public void bindData(UserRelatedBean rentalHouseDetailBean, BasicInfoBean basicInfoBean, List<HouseAgentInfo> agentInfos, MyProgressBar progressBar, String houseCode) {
        relatedBean = rentalHouseDetailBean;
        houseInfo = basicInfoBean;
        agentList = agentInfos;
        this.progressBar = progressBar;
        this.houseCode = houseCode;
        trackAgentContact();
        // "rent" shows the follow button in its current state, and "ting_shou" hides it. Any other
        // status leaves the visibility as the layout set it. rentalHouseDetailBean is dereferenced
        // only in the "rent" case, while basicInfoBean must always be non-null.
        if ("rent".equals(basicInfoBean.getHouse_status())) {
            mAttentionButton.setVisibility(View.VISIBLE);
            updateAttentionState(rentalHouseDetailBean.getIs_followed());
        }
        if ("ting_shou".equals(basicInfoBean.getHouse_status())) {
            mAttentionButton.setVisibility(View.GONE);
        }

        // Listeners are attached whatever the status, including when the follow button is hidden.
        mAttentionButton.setOnClickListener(this);
        mContactAgentButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_attention:
                // A user who is not logged in goes to the login screen with request code 2, both
                // in the bundle and as the result code. No follow request is sent on this click.
                if (MyApplication.getInstance().isLogin()) {
                    toggleFollow();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("requestCode", 2);
                    activity.goToOthersForResult(UserLoginActivity.class, bundle, 2);
                }
                break;
            case R.id.btn_contact_agent:
                // A non-empty agent list opens the agent dialog with a share text and subtitle. A
                // null or empty list opens the no-agent dialog instead. Both dialogs need the
                // context to be an Activity.
                if (agentList != null && agentList.size() > 0) {
                	HouseAgentDialog dialog = HouseAgentDialog.newInstance(agentList, houseCode, buildShareText(houseInfo),0);
                	dialog.setSubTitle(UIUtils.getString(R.string.hire_consultant_des));
                	dialog.show(((Activity)getContext()).getFragmentManager(), "contact_agent_dialog_tag");
                }
                else{
                	HouseNoAgentDialog.newInstance().show(((Activity)getContext()).getFragmentManager(), "default_agent_dialog_tag");
                }

                break;
        }
    }

    /**
     * 关注,取消关注
     */
    private void toggleFollow() {
        // This returns before the progress bar is shown, so a card without data never leaves a
        // spinner running. progressBar itself is not checked and comes from bindData.
        if (null == relatedBean || null == houseInfo) {
            return;
        }

        progressBar.show();
        // A flag of 0 sends a follow with the "zufang" type, and any other value sends an unfollow
        // for the same house code.
        if (relatedBean.getIs_followed() == 0) {
            followCall = APIService
                    .createService(NetApiService.class)
                    .getUriFollowHouse(houseInfo.getHouse_code(),
                            "zufang");

        } else {
            followCall = APIService
                    .createService(NetApiService.class)
                    .getUriUnfollowHouse(houseInfo.getHouse_code());
        }
        followCall.enqueue(new LinkCallbackAdapter<BaseResultInfo>() {

            @Override
            public void onResponse(BaseResultInfo data, Response<?> response, Throwable throwable) {
                // The bar is dismissed before any check, so it closes on every outcome, including
                // a null body after a network failure.
                progressBar.dismiss();
                if (data == null) {
                    ToastUtil.showToast(R.string.net_work_error_hits);
                    return;
                }
                // An errno of 0 is success. The flag flips 0→1 or 1→0, a toast appears only for a
                // new follow, and the button is redrawn from the new flag. Any other errno shows
                // the server's error and keeps the old state.
                if (data.errno == 0) {
                    relatedBean.setIs_followed(relatedBean.getIs_followed() == 0 ? 1
                            : 0);
                    if (relatedBean.getIs_followed() == 1) {
                        ToastUtil.showToast(R.string.follow_toast_hits);
                    }
                    updateAttentionState(relatedBean.getIs_followed());
                } else {
                    ToastUtil.showErrorInfo(data);
                }
            }
        });
    }


    /**
     * A value of 1 shows the unfollow text with the yellow icon and tags the button with the
     * unfollow event; any other value shows the follow text and event. The analytics id therefore
     * always names the action the next tap performs.
     */
    private void updateAttentionState(int followed) {
        if (followed == 1) {
            mAttentionButton.setText(R.string.un_attention);
            mAttentionButton.setCompoundDrawablesWithIntrinsicBounds(null,
                    UIUtils.getDrawable(R.drawable.list_btn_attention_yellow), null, null);
            attentionParams.put("house_code", houseCode);
            LJAnalyticsUtils.setViewIdWithExtras(mAttentionButton, "quxiaoguanzhufangyuan", attentionParams);
        } else {
            mAttentionButton.setText(R.string.attention);
            mAttentionButton.setCompoundDrawablesWithIntrinsicBounds(null,
                    UIUtils.getDrawable(R.drawable.list_btn_attention), null, null);
            attentionParams.put("house_code", houseCode);
            LJAnalyticsUtils.setViewIdWithExtras(mAttentionButton, "guanzhufangyuan", attentionParams);
        }

    }

    /**
     * Fills the share template with five values in order: community name, bedrooms+room+halls+hall
     * (for example 2 and 1 give "2"+room+"1"+hall), area followed by the square-meter unit, the
     * price in wan format, and the house code.
     */
    private String buildShareText(BasicInfoBean basicInfoBean) {
        return Tools.format(UIUtils.getString(R.string.hire_consultant_share_text), new Object[]{
                Tools.nullToEmpty(basicInfoBean.getCommunity_name()),
                Tools.nullToEmpty(basicInfoBean.getBlueprint_bedroom_num() + UIUtils.getString(R.string.room) +
                        basicInfoBean.getBlueprint_hall_num() + UIUtils.getString(R.string.hall)),
                Tools.nullToEmpty(basicInfoBean.getArea() + UIUtils.getString(R.string.square_meter)),
                Tools.nullToEmpty(PriceUtil.formatWanPrice(getContext(),basicInfoBean.getPrice())),
                Tools.nullToEmpty(Tools.nullToEmpty(basicInfoBean.getHouse_code()))
        }).toString();
    }

    /**
     * Does nothing when no request has been made or the last one is already cancelled.
     */
    public void cancelRequest(){
        if(followCall!=null&&!followCall.isCanceled()){
            followCall.cancel();
        }
    }
}
