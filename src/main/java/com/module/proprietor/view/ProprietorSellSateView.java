/*
 * Shows the extra panel that appears behind "more" for a house on sale, whose cancel button asks
 * for confirmation before leaving to the status-update screen. setHouseInfo must have stored a
 * house before the dialog is confirmed, because the confirm handler reads the house id from it.
 * Confirming starts the update activity with that id and finishes the activity that was current
 * when the dialog opened.
 */
package com.module.proprietor.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bean.proprietor.OwnerHouseInfoData;
import com.dev.framework.componet.ActivityManager;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.application.AppApplication;
import com.cydetec.sh.android.ownerscenter.activity.UpdateHouseStatusActivity;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.view.UnderHouseDialog;

/**
 * @Description : 点更多时呈现的布局
 */

public class ProprietorSellSateView extends LinearLayout {

    /**
     * Must be set through setHouseInfo before the cancel dialog is confirmed, because onConfirm
     * reads houseId from it.
     */
    OwnerHouseInfoData houseInfo;

    TextView cancelText;

    public ProprietorSellSateView(Context context) {
        super(context);
        initView();
    }

    public ProprietorSellSateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(AppApplication.getInstance()).inflate(R.layout.layout_proprietor_sell_more, this);

        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(getContext().getResources().getColor(R.color.gray_F4));

        // AbsListView layout params size the panel for a list parent, at full width and a fixed
        // 238dp height.
        int bottomHeight = UIUtils.dp2px(238);
        AbsListView.LayoutParams LpNew = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, bottomHeight);
        this.setLayoutParams(LpNew);

        cancelText = (TextView) findViewById(R.id.house_cancel);

        bindCancelClick();
    }

    /**
     * 绑定取消卖房按钮
     */
    private void bindCancelClick() {
        cancelText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showUnderHouseDialog();
            }
        });
    }

    /** 提示框 */
    private void showUnderHouseDialog() {
        // activity is captured as final so that the confirm handler starts the next screen from,
        // and finishes, the same activity that was current when the dialog opened.
        final Activity activity = ActivityManager.getCurrentActivity();
        final UnderHouseDialog dialog = new UnderHouseDialog(activity, R.style.underHouseDialog);
        // Touching outside does not close the dialog, so it ends only through the confirm or
        // cancel buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setListener(new UnderHouseDialog.OnUnderHouseDialogClickListener() {
            @Override
            public void onConfirm() {
                // The house id goes to UpdateHouseStatusActivity under the "houseSellId" extra.
                Intent intent = new Intent(activity, UpdateHouseStatusActivity.class);
                intent.putExtra("houseSellId", houseInfo.houseId);
                activity.startActivity(intent);
                // The current activity is finished right after the new one is started, so the user
                // does not come back to this screen with Back.
                activity.finish();

                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void setHouseInfo(OwnerHouseInfoData houseInfo) {
        this.houseInfo = houseInfo;
    }
}
