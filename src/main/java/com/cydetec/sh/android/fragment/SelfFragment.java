/*
 * Builds the personal account page and routes taps on its rows to the matching screens. init
 * inflates main_account, adds a separately inflated account_base_info header, and caches the
 * views; initListener and init register this fragment as click listener. onClick passes each tap
 * through the isFastClick throttle and sends logged-out users to UserLoginActivity with a "flag"
 * extra. The header switches to the logged-in layout through initValue, onActivityResult and
 * RefreshEvent posts, and clearData switches it back. onResume and onHiddenChanged call
 * updateUserInfo, which fetches record counts with the access token and fills the count badges, or
 * clears them when there is no login, the request fails or errno is -102.
 */
package com.cydetec.sh.android.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.avos.avoscloud.feedback.FeedbackAgent;
import com.framework.component.AnalysisTool;
import com.framework.component.feedback.MyFeedbackAgent;
import com.framework.component.util.CitySwitchTool;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.activity.AccountActivity;
import com.cydetec.sh.android.activity.HouseLoanCalculatorActivity;
import com.cydetec.sh.android.activity.MyFollowActivity;
import com.cydetec.sh.android.activity.MyFollowCommunityActivity;
import com.torneza.android.account.MySeeRecordListActivity;
import com.cydetec.sh.android.activity.SettingActivity;
import com.cydetec.sh.android.activity.UserLoginActivity;
import com.component.views.webview.WebViewActivity;
import com.cydetec.sh.android.application.BaseApplication;
import com.cydetec.sh.android.bean.LoginResultInfo;
import com.cydetec.sh.android.bean.MyRecordCountBean;
import com.cydetec.sh.android.callback.LoadCallBackListener;
import com.cydetec.sh.android.event.RefreshEvent;
import com.cydetec.sh.android.ownerscenter.activity.OwnerHouseListActivityV2;
import com.cydetec.sh.android.protocol.RecordCountProtocol;
import com.cydetec.sh.android.tenement.activity.MyFollowTenementActivity;
import com.cydetec.sh.android.utils.LogUtils;
import com.cydetec.sh.android.utils.SharedPreferenceUtils;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;

import de.greenrobot.event.EventBus;

/**
 * Implements View.OnClickListener so that one onClick serves every view registered with this
 * fragment, telling them apart by view id.
 */
public class SelfFragment extends CustomerBaseListFragment implements View.OnClickListener {

    /**
     * Time in milliseconds of the previous call to isFastClick; it starts at 0, so the first click
     * always passes because its gap is the whole current time.
     */
    private long lastTime;
    /**
     * Set by initValue from BaseApplication.User and by onActivityResult from
     * Utils.getLoginResultInfo; only its nick_name is read here.
     */
    private LoginResultInfo mUser;
    /**
     * Made visible or hidden in onResume according to the current city code.
     */
    View rl_trade_record;
    private TextView mInvide;
    private TextView mPurchaseCalc;
    private TextView mFeedBack;
    private TextView mSetting;
    private TextView mEntrustCount;
    private RelativeLayout mLoginAfter;
    private LinearLayout mLoginBefore;
    private TextView mMyEntrust;
    private TextView mMySeen;
    private TextView mFollowNewHouse;
    private TextView mFollowHouse;
    private TextView mFollowCommunity;
    private TextView tvDealHistroy;
    private FrameLayout mBaseInfo;
    private ImageView mHomeIcom;
    private TextView mTvMoble;
    private RelativeLayout mIntegral;
    private RelativeLayout mCoupon;
    TextView tvFollowCount;
    TextView tvSeeCount;
    TextView tvFollowCommunityNum;
    /**
     * Last record-count response whose status was "ok", stored by the success callback in
     * updateUserInfo before the badges are filled from it.
     */
    MyRecordCountBean result;
    TextView tvFollowRentNum;
    private TextView tvFollowCommunity;
    private TextView tvOwner;
    private TextView phone;
    private TextView tv_house_loan_calculator;
    /**
     * Created and synced in init; the feedback click syncs it again before opening the feedback
     * thread.
     */
    private FeedbackAgent agent;

    @Override
    public View init() {
        View view = UIUtils.inflateView(R.layout.main_account);
        rl_trade_record = view.findViewById(R.id.rl_trade_record);

        tvDealHistroy = (TextView) view.findViewById(R.id.tv_deal_history);//成交记录
        mIntegral = (RelativeLayout) view.findViewById(R.id.lyt_integral);//积分
        mCoupon = (RelativeLayout) view.findViewById(R.id.lyt_coupon);//优惠券
        mBaseInfo = (FrameLayout) view.findViewById(R.id.account_base_info);
        mFollowNewHouse = (TextView) view.findViewById(R.id.tv_my_follow_new_house);
        mFollowHouse = (TextView) view.findViewById(R.id.tv_my_follow_house);
        mFollowCommunity = (TextView) view.findViewById(R.id.tv_my_follow_community);
        mMySeen = (TextView) view.findViewById(R.id.tv_my_seen);
        mMyEntrust = (TextView) view.findViewById(R.id.tv_my_entrust);
        mEntrustCount = (TextView) view.findViewById(R.id.tv_my_entrust_count);
        mInvide = (TextView) view.findViewById(R.id.tv_invite);
        mPurchaseCalc = (TextView) view.findViewById(R.id.tv_purchase_calc);
        mFeedBack = (TextView) view.findViewById(R.id.tv_user_feedback);
        mSetting = (TextView) view.findViewById(R.id.tv_setting);
        tv_house_loan_calculator = (TextView) view.findViewById(R.id.tv_house_loan_calculator);
        // The header widgets belong to this second inflated layout, so they are looked up on
        // accountBaseInfo rather than on the page root.
        View accountBaseInfo = UIUtils.inflateView(R.layout.account_base_info);
        mBaseInfo.addView(accountBaseInfo);
        mHomeIcom = (ImageView) accountBaseInfo.findViewById(R.id.my_home_icon);
        mLoginBefore = (LinearLayout) accountBaseInfo.findViewById(R.id.ll_login_before);
        mLoginAfter = (RelativeLayout) accountBaseInfo.findViewById(R.id.ll_login_after);
        mTvMoble = (TextView) accountBaseInfo.findViewById(R.id.tv_mobile);

        tvFollowCount = (TextView) view.findViewById(R.id.tv_house_follow_count);
        tvSeeCount = (TextView) view.findViewById(R.id.tv_house_see_count);
        tvFollowCommunityNum = (TextView) view.findViewById(R.id.tv_community_follow_count);
        tvFollowRentNum = (TextView) view.findViewById(R.id.tv_rent_count);
        // These two rows get the listener here because initListener does not register them.
        view.findViewById(R.id.tv_my_seen).setOnClickListener(this);
        view.findViewById(R.id.tv_my_follow_rent).setOnClickListener(this);

        // Uses the same id as mFollowCommunity, so both fields point at one view; initListener
        // registers it through this field.
        tvFollowCommunity = (TextView) view.findViewById(R.id.tv_my_follow_community);
        tvOwner = (TextView) view.findViewById(R.id.tv_owner_center);

        phone = (TextView) view.findViewById(R.id.phone);
        // Built on the application context and synced once each time the view is created.
        agent = new MyFeedbackAgent(UIUtils.getContext());
        agent.sync();
        return view;
    }

    @Override
    public void initListener() {
        // Ten views are registered here; together with the two in init they are the ids that
        // onClick's switch handles.
        mLoginAfter.setOnClickListener(this);
        mLoginBefore.setOnClickListener(this);
        mFollowHouse.setOnClickListener(this);
        mSetting.setOnClickListener(this);
        tv_house_loan_calculator.setOnClickListener(this);
        mFeedBack.setOnClickListener(this);
        tvFollowCommunity.setOnClickListener(this);
        tvDealHistroy.setOnClickListener(this);
        tvOwner.setOnClickListener(this);
        phone.setOnClickListener(this);

    }

    @Override
    public void initValue() {
        // Only the logged-in case is applied; with no login info nothing changes, so returning to
        // the logged-out header is left to clearData.
        if (Utils.getLoginResultInfo() != null) {
            mUser = BaseApplication.User;
            mLoginBefore.setVisibility(View.GONE);
            mLoginAfter.setVisibility(View.VISIBLE);
            mTvMoble.setText(mUser.nick_name);
        }
    }

    public SelfFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering lets onEventMainThread receive RefreshEvent posts on the main thread; the
        // matching unregister in onDestroy stops the bus from keeping a reference to the fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Compares the event string: "REFRESH_LOGIN" reapplies the logged-in header through initValue,
     * "REFRESH_CLEAR" shows the logged-out one, and any other string is ignored.
     */
    public void onEventMainThread(RefreshEvent refreshEvent){
        if("REFRESH_LOGIN".equals(refreshEvent.getEvent())){
            initValue();
        }else if("REFRESH_CLEAR".equals(refreshEvent.getEvent())){
            clearData();
        }
    }


    /**
     * Left empty; the counts are fetched by updateUserInfo from onResume and onHiddenChanged
     * instead.
     */
    @Override
    public void load() {

    }


    @Override
    public void refreshUI() {

    }

    /**
     * Returns true when less than 800 ms have passed since the previous call; for example, calls
     * at 1000 ms and 1500 ms give a gap of 500 and return true. lastTime is updated on every call,
     * including rejected ones, so a run of rapid taps stays rejected until a gap of at least 800
     * ms occurs.
     */
    public boolean isFastClick() {
        boolean flag = true;
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastTime) < 800) {
            LogUtils.e("时间间隔" + (currentTime - lastTime));
            flag = true;
        } else {
            flag = false;
        }
        lastTime = currentTime;
        return flag;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The analytics hook runs for every tap before the throttle check, so rejected repeats are
        // still reported to it.
        VdsAgent.onClick(this, v);
        // Only taps that pass the throttle reach the switch; ids not listed in it do nothing.
        if (!isFastClick()) {
            switch (v.getId()) {
                // 登录后用户信息
                case R.id.ll_login_after:
                    startActivity(new Intent(getActivity(), AccountActivity.class));
                    break;
                case R.id.ll_login_before://登录前
                    // Request code 22 with "flag" 3 is the pattern most login redirects here use;
                    // onActivityResult acts on the result code and does not check the request
                    // code.
                    Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                    intent.putExtra("flag", 3);
                    startActivityForResult(intent, 22);
                    break;

                case R.id.tv_deal_history:
                    // 成交记录
                    if (BaseApplication.User == null) {
                        Intent intent2 = new Intent(getActivity(), UserLoginActivity.class);
                        intent2.putExtra("flag", 3);
                        startActivityForResult(intent2, 22);
                    } else {
                        // For a logged-in user the mobile number from the login info is passed
                        // under the "token" extra, together with urlFlag 1.
                        Intent intent2 = new Intent(getActivity(), WebViewActivity.class);
                        intent2.putExtra("token", Utils.getLoginResultInfo().mobile);
                        intent2.putExtra("urlFlag", 1);
                        startActivity(intent2);
                    }
                    break;

                case R.id.tv_my_follow_community:
                    // 我的小区

                    if (BaseApplication.User == null) {
                        Intent intent1 = new Intent(getActivity(), UserLoginActivity.class);
                        intent1.putExtra("flag", 3);
                        startActivityForResult(intent1, 22);
                    } else {
                        startActivity(new Intent(UIUtils.getContext(), MyFollowCommunityActivity.class));
                    }
                    break;

                case R.id.tv_my_follow_house:
                    if (BaseApplication.User == null) {
                        // The analytics event is recorded only on the logged-out path.
                        AnalysisTool.getInstance().addEvent(getActivity(), "self_01");
                        Intent intent1 = new Intent(getActivity(), UserLoginActivity.class);
                        intent1.putExtra("flag", 3);
                        startActivityForResult(intent1, 22);
                    } else {
                        startActivity(new Intent(UIUtils.getContext(), MyFollowActivity.class));
                    }
                    break;
                case R.id.tv_my_seen:
                    if (BaseApplication.User == null) {
                        AnalysisTool.getInstance().addEvent(getActivity(), "self_02");
                        Intent intent1 = new Intent(getActivity(), UserLoginActivity.class);
                        // This redirect passes flag -1 instead of the 3 used by the other
                        // redirects.
                        intent1.putExtra("flag", -1);
                        startActivityForResult(intent1, 22);
                    } else {
                        startActivity(new Intent(getActivity(), MySeeRecordListActivity.class));
                    }
                    break;

                case R.id.tv_setting:

                    // Settings opens without a login check, as does the loan calculator below.
                    startActivity(new Intent(getActivity(), SettingActivity.class));
                    break;
                case R.id.tv_user_feedback:
                    if (BaseApplication.User == null) {
                        // Unlike the other redirects, this one uses startActivity with flag 12, so
                        // nothing comes back to onActivityResult.
                        Intent i = new Intent(UIUtils.getContext(), UserLoginActivity.class);
                        i.putExtra("flag", 12);
                        startActivity(i);
                    } else {
                        // Synced again right before startDefaultThreadActivity opens the feedback
                        // thread.
                        agent.sync();
                        agent.startDefaultThreadActivity();
                    }
                    break;

                case R.id.tv_my_follow_rent:
                    if (BaseApplication.User == null) {
                        Intent intent1 = new Intent(getActivity(), UserLoginActivity.class);
                        intent1.putExtra("flag", 3);
                        startActivityForResult(intent1, 22);
                    } else {
                        startActivity(new Intent(UIUtils.getContext(), MyFollowTenementActivity.class));
                    }
                    break;
                case R.id.tv_owner_center:
                    if (BaseApplication.User == null) {
                        Intent intent1 = new Intent(getActivity(), UserLoginActivity.class);
                        intent1.putExtra("flag", 3);
                        startActivityForResult(intent1, 22);
                    } else {
                        startActivity(new Intent(getActivity(), OwnerHouseListActivityV2.class));
                    }
                    break;

                case R.id.tv_house_loan_calculator:
                    startActivity(new Intent(getActivity(), HouseLoanCalculatorActivity.class));
                    break;
                case R.id.phone:
                    // The dialog's call button sends an ACTION_CALL intent, which on Android needs
                    // the CALL_PHONE permission; the cancel button only dismisses the dialog.
                    final AlertDialog alertDialog = new AlertDialog.Builder(this.getActivity()).create();
                    alertDialog.setTitle("提示");
                    alertDialog.setMessage("是否拨打电话：4000-000-000");
                    alertDialog.setButton(AlertDialog.BUTTON1, "致电", new DialogInterface.OnClickListener() {

                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialog, int which) {
                            VdsAgent.onClick(this, dialog, which);
                            Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + "4000000000"));
                            startActivity(intent);
                            dialog.dismiss();

                        }
                    });
                    alertDialog.setButton(AlertDialog.BUTTON2, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialog, int which) {
                            VdsAgent.onClick(this, dialog, which);
                            dialog.dismiss();
                        }
                    });
                    VdsAgent.showDialog(alertDialog);
                    break;
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both 52 and 53 take the logged-in branch, and any other result code leaves the header as
        // it is; because requestCode is not checked, a result from any activity started for result
        // is treated the same way.
        switch (resultCode) {
            case 52:
            case 53:
                // This reads Utils.getLoginResultInfo() right after login returns. nick_name is shown in the
                // same place initValue uses.
                mUser = Utils.getLoginResultInfo();
                mLoginBefore.setVisibility(View.GONE);
                mLoginAfter.setVisibility(View.VISIBLE);
                mTvMoble.setText(mUser.nick_name);
                break;

        }
    }

    @Override
    public void onResume() {
        // Each resume reapplies the logged-in header, syncs a fresh feedback agent, reloads the
        // counts and sets the trade-record row for the city.
        super.onResume();
        initValue();
        new MyFeedbackAgent(this.getActivity().getApplicationContext()).sync();
        try {
            // Exceptions thrown while building or starting the request are caught and only
            // printed, so they cannot abort onResume.
            updateUserInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only "sh" and "su" are handled; for any other city code the row keeps its current
        // visibility.
        if (CitySwitchTool.getCityCode().equals("sh")) {
            rl_trade_record.setVisibility(View.VISIBLE);
        } else if (CitySwitchTool.getCityCode().equals("su")) {
            rl_trade_record.setVisibility(View.GONE);
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs on both hide and show, so the counts are requested again each time the visibility
        // changes.
        super.onHiddenChanged(hidden);
        try {
            updateUserInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When login info exists, sends a GET RecordCountProtocol request with
     * BaseApplication.User.access_token under "sh_access_token"; otherwise it calls clearData at
     * once. The callback is attached before loadFromNetGet so that it is in place when the
     * response arrives.
     */
    private void updateUserInfo() throws Exception {
        if (Utils.getLoginResultInfo() != null) {
            RecordCountProtocol protocol = new RecordCountProtocol();
            protocol.getGetmap().put("sh_access_token", BaseApplication.User.access_token);
            protocol.setonCallBackListener(new LoadCallBackListener<MyRecordCountBean>() {
                @Override
                public void onSuccess(MyRecordCountBean result) {
                    // Only an "ok" status fills the badges; for example, favorCount 3 shows "3" in
                    // tvFollowCount. Each count is joined to "" to make a string, because setText
                    // with a plain int would be read as a resource id.
                    if (result != null && result.status.equals("ok")) {
                        SelfFragment.this.result = result;
                        tvFollowCount.setText("" + SelfFragment.this.result.favorCount);
                        tvSeeCount.setText("" + SelfFragment.this.result.lookedCount);
                        tvSeeCount.setVisibility(View.VISIBLE);
                        tvFollowCount.setVisibility(View.VISIBLE);
                        tvFollowCommunityNum.setVisibility(View.VISIBLE);
                        tvFollowCommunityNum.setText("" + SelfFragment.this.result.favorPropertyCount);
                        tvFollowRentNum.setText("" + SelfFragment.this.result.favorRentCount);
                        tvFollowRentNum.setVisibility(View.VISIBLE);
                    } else {
                        // Any null or non-ok response blanks the follow count, but only errno -102
                        // also hides the badges and logs the user out.
                        tvFollowCount.setText("");
                        // -102: the login token is no longer valid
                        if (result != null && result.errno == -102) {
                            tvSeeCount.setVisibility(View.GONE);
                            tvFollowCount.setVisibility(View.GONE);
                            tvFollowCommunityNum.setVisibility(View.GONE);
                            // The user and the saved "UserAccount" entry are dropped here, and
                            // clearData switches the header to the logged-out layout.
                            BaseApplication.User = null;
                            SharedPreferenceUtils.removeString_his("UserAccount");
                            clearData();
                        }
                    }
                }

                @Override
                public void onFalure() {
                    // A failed request shows the logged-out header without clearing
                    // BaseApplication.User or the saved account entry.
                    clearData();
                }
            });
            protocol.loadFromNetGet();
        } else {
            clearData();
        }
    }

    /**
     * The check on mLoginBefore skips all work until init has built the views, such as when a
     * RefreshEvent or a callback arrives earlier; the other views used here are found in the same
     * init call.
     */
    final void clearData(){
        if (mLoginBefore != null) {
            mLoginBefore.setVisibility(View.VISIBLE);
            mLoginAfter.setVisibility(View.GONE);
            tvSeeCount.setVisibility(View.GONE);
            tvFollowCount.setVisibility(View.GONE);
            tvFollowCommunityNum.setVisibility(View.GONE);
            tvFollowRentNum.setVisibility(View.GONE);
        }
    }
}
