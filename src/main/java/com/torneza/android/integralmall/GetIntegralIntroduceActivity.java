/*
 * Explains how to earn points: it shows the reward for each action and links to the
 * invite-friends, viewing-record and host-mode screens. Reward texts are filled only from a
 * GetIntegralRulesInfo restored under the "data" key of the saved state. The host-mode row appears
 * only when the current city is marked as selling.
 */
package com.torneza.android.integralmall;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.android.host.activity.NewHostModeMainActivity;
import com.torneza.bean.GetIntegralRulesInfo;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;

import newhouse.android.MySeeRecordAllActivity;

/**
 * 如何获取积分页面
 */
public class GetIntegralIntroduceActivity extends BaseActivity {

    private RelativeLayout hostModeLayout;
    private TextView inviterView;
    private TextView seeRecordView;
    private TextView delegationView;

    private GetIntegralRulesInfo rulesInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.get_integral_introduce_layout);
        // The activity itself is the click listener, and onClick routes each click by view id.
        findViewById(R.id.btn_back).setOnClickListener(this);

        findViewById(R.id.rl_invite_friend).setOnClickListener(this);
        findViewById(R.id.rl_see_record).setOnClickListener(this);

        hostModeLayout = (RelativeLayout) findViewByIdExt(R.id.rl_host_mode);
        hostModeLayout.setOnClickListener(this);
        inviterView = (TextView) findViewByIdExt(R.id.tv_inviter);
        seeRecordView = (TextView) findViewByIdExt(R.id.tv_see_record);
        delegationView = (TextView) findViewByIdExt(R.id.tv_delegation);

        // rulesInfo is set only by initIntentData from saved state; while it is null, the three
        // reward views keep the text from the layout.
        if (rulesInfo != null) {
            bindRulesInfo(rulesInfo);
        }

        if (CityConfigCacheHelper.getInstance().isCurrentCitySelling()) {
            hostModeLayout.setVisibility(View.VISIBLE);
        } else {
            hostModeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initIntentData(Bundle savedInstanceState) {
        super.initIntentData(savedInstanceState);
        if (savedInstanceState != null) {
            // The raw value is cast, so a value of another type stored under "data" throws
            // ClassCastException.
            rulesInfo = (GetIntegralRulesInfo) savedInstanceState.get("data");
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Ids outside the four cases are handled only by the base class.
        switch (v.getId()) {

            case R.id.btn_back:
                finish();
                break;

            case R.id.rl_invite_friend:
                goToOthers(InviteFriendActivity.class);
                break;

            case R.id.rl_see_record:
                goToOthers(MySeeRecordAllActivity.class);
                break;

            case R.id.rl_host_mode:
                goToOthers(NewHostModeMainActivity.class);
                break;
        }
    }

    private void bindRulesInfo(GetIntegralRulesInfo info) {

        inviterView.setText(formatReward(info.inviter));
        seeRecordView.setText(formatReward(info.seerecord));
        delegationView.setText(formatReward(info.delegation));
    }

    private CharSequence formatReward(int reward) {
        CharSequence result = "";
        // A reward of zero gives empty text. A reward of 5 becomes "+5", with only the plus sign
        // (range 0 to 1) coloured green.
        if (reward != 0) {
            Spannable spannableString = new SpannableString("+" + reward);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.green_system_color));
            spannableString.setSpan(colorSpan, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            result = spannableString;
        }
        return result;
    }
}
