/*
 * Shows a house introduction, or an empty hint when there is none, with a button that opens the
 * introduction tab screen. setData copies the introduction out of the house info, folding older
 * plain content into the buying experience. updateView then shows the first filled section. While
 * the view is attached, a ProprietorRefreshIntroductionEvent replaces only the introduction and
 * redraws. The button reads houseInfo, so setData must have run before it is tapped.
 */
package com.module.proprietor.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bean.proprietor.OwnerHouseInfoData;
import com.dev.framework.componet.ActivityManager;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.component.module.house.ownercenter.OwnerHouseIntroductionTabActivity;
import com.framework.component.module.house.ownercenter.bean.HouseIntroduction;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.application.AppApplication;
import com.cydetec.sh.android.utils.StringUtils;
import com.module.event.EventManager;
import com.module.event.ProprietorRefreshIntroductionEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProprietorSellIntroductionView extends LinearLayout {
    /**
     * emptyText and contentText are shown one at a time by updateView.
     */
    TextView emptyText, contentText;
    TextView editText;

    /**
     * Set only by setData; openIntroductionTab dereferences it.
     */
    private OwnerHouseInfoData houseInfo;
    /**
     * Null when the house info has no introduction; updateView treats that like an empty one.
     */
    private HouseIntroduction introduction;

    public ProprietorSellIntroductionView(Context context) {
        super(context);
        initView();
    }

    public ProprietorSellIntroductionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered only while attached, so refresh events arrive only while the view is in a
        // window.
        EventManager.getInstance().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventManager.getInstance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProprietorRefreshIntroductionEvent event) {
        // The event replaces only the introduction. houseInfo stays from the last setData.
        introduction = event.getIntroduction();
        updateView();
    }

    private void initView() {
        LayoutInflater.from(AppApplication.getContext()).inflate(R.layout.layout_proprietor_introduction, this);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.WHITE);

        emptyText = (TextView) findViewById(R.id.tv_owner_house_common_none);
        contentText = (TextView) findViewById(R.id.tv_owner_house_common);
        editText = (TextView) findViewById(R.id.tv_owner_common_edit);
        initListeners();
    }

    private void initListeners() {
        editText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                openIntroductionTab();
            }
        });
    }

    private void openIntroductionTab() {
        Activity activity = ActivityManager.getCurrentActivity();
        Intent intent = new Intent(activity, OwnerHouseIntroductionTabActivity.class);
        intent.putExtra("houseSellId", houseInfo.houseId);
        activity.startActivity(intent);
    }

    public void setData(OwnerHouseInfoData houseInfo) {
        this.houseInfo = houseInfo;
        this.introduction = buildIntroduction(houseInfo);
        // Redraws after replacing the introduction, so a null from buildIntroduction hides earlier
        // content.
        updateView();
    }

    private void updateView() {
        // introduction is checked for null first, so it is never dereferenced when there is none.
        // A refresh event replaces it, so the view follows the latest introduction.
        if (introduction == null || introduction.isEmpty()) {
            contentText.setVisibility(GONE);
            emptyText.setVisibility(VISIBLE);
            // With nothing to show, the button reads 编辑 (edit).
            editText.setText("编辑");
        } else {
            // Sections are tried in order: buying experience, layout decoration, then property
            // benefit; if none passes this check, contentText keeps whatever text it had.
            if (!StringUtils.isAllEmpty(introduction.getBuyingExperience())) {
                contentText.setText(introduction.getBuyingExperience());
            } else if (!StringUtils.isAllEmpty(introduction.getLayoutDecoration())) {
                contentText.setText(introduction.getLayoutDecoration());
            } else if (!StringUtils.isAllEmpty(introduction.getPropertyBenefit())) {
                contentText.setText(introduction.getPropertyBenefit());
            }
            contentText.setVisibility(VISIBLE);
            emptyText.setVisibility(GONE);
            // With content shown, the button reads 详情 (details).
            editText.setText("详情");
        }
    }

    private HouseIntroduction buildIntroduction(OwnerHouseInfoData houseInfo) {
        HouseIntroduction introduction = null;
        // A missing house info or introduction returns null rather than an empty object.
        if (houseInfo == null || houseInfo.houseIntroduction == null) {
            return introduction;
        }
        // A new object holds the copied values, so the setters below do not change the
        // introduction inside houseInfo.
        introduction = new HouseIntroduction();
        introduction.setBuyingExperience(houseInfo.houseIntroduction.getBuyingExperience());
        introduction.setLayoutDecoration(houseInfo.houseIntroduction.getLayoutDecoration());
        introduction.setPropertyBenefit(houseInfo.houseIntroduction.getPropertyBenefit());
        // Legacy plain content is shown as buying experience when no section is filled in
        if (!StringUtils.isAllEmpty(houseInfo.houseIntroduction.getContent()) && introduction.isEmpty()) {
            introduction.setBuyingExperience(houseInfo.houseIntroduction.getContent());
        }
        return introduction;
    }

}
