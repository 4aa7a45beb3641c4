/*
 * Shows a fixed-height panel with one button. After a confirm dialog, the button sends a stop-rent
 * request for one house. setData must run first: it stores the house id sent with the request and
 * the fragment used for the loading state and refresh. The flow runs click, dialog, request, then
 * either a success screen or a failure toast, and both outcomes ask the fragment to refresh.
 */
package com.module.proprietor.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bean.proprietor.OwnerHouseInfoData;
import com.dev.framework.componet.ActivityManager;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.component.module.house.sell.ModifySuccessActivity;
import com.framework.component.module.house.sell.bean.OffRentHouseRequestBean;
import com.framework.net.bean.MyBaseResponseBean;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.map.common.APICallback;
import com.cydetec.sh.android.map.common.NetWorkManager;
import com.cydetec.sh.android.utils.ToastUtils;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.view.UnderHouseDialog;
import com.module.proprietor.interfaces.IProprietorFragment;

public class ProprietorRentStateView extends RelativeLayout {
    TextView tvHouseOff;

    /**
     * Null until setData runs; stopRent sends whatever value is held at the moment the user
     * confirms.
     */
    private String houseId;

    /**
     * May be null: each use below is guarded, so the request still goes out, only without a
     * loading state or a refresh.
     */
    IProprietorFragment proprietorFragment;
    public ProprietorRentStateView(Context context) {
        super(context);
        initView();
    }

    public ProprietorRentStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_proprietor_rent_state, this);
        tvHouseOff = (TextView) findViewById(R.id.tv_house_off);
        setBackgroundColor(getContext().getResources().getColor(R.color.gray_F4));
        // 275dp is turned into pixels for the fixed height; the AbsListView params are the kind a
        // ListView expects from its rows and headers.
        int height = UIUtils.dp2px(275);
        setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        initListeners();
    }

    private void initListeners() {
        tvHouseOff.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                stopRent();
            }
        });
    }

    public void stopRent() {
        // The dialog and the later success screen both use the activity that ActivityManager
        // reports as current, not this view's context.
        final Activity activity = ActivityManager.getCurrentActivity();
        final UnderHouseDialog dialog = new UnderHouseDialog(activity, R.style.AlertDialogStyle, "暂停出租", "您确认要暂停出租吗?", "取消", "确定");
        dialog.setListener(new UnderHouseDialog.OnUnderHouseDialogClickListener() {
            @Override
            public void onConfirm() {
                // The dialog is closed before the request starts, so it does not stay up while the
                // request runs.
                dialog.dismiss();
                if (proprietorFragment != null) {
                    // Loading is switched on here and not switched off in this method; both
                    // callbacks call refreshData instead.
                    proprietorFragment.setLoading(true);
                }

                OffRentHouseRequestBean requestBean = new OffRentHouseRequestBean();
                requestBean.setHouseId(houseId);
                NetWorkManager.get("api/v4/online/vip/houseEdit/stopHouseRent", requestBean, MyBaseResponseBean.class, new APICallback() {
                    @Override
                    public void onSuccess(Object o) {
                        if (proprietorFragment != null) {
                            proprietorFragment.refreshData();
                        }

                        // The extras fill the success screen's texts, JUMP_CLASS_NAME passes the
                        // owner house list activity as a class-name string, and REORDER_TO_FRONT
                        // brings an existing instance of the success screen forward instead of
                        // stacking a new one.
                        Intent intent = new Intent(activity, ModifySuccessActivity.class);
                        intent.putExtra("TAG_MSG_BOTTOM_TIP", "房源已进入下架审核流程\n我们将在2个工作日内为您处理");
                        intent.putExtra("TAG_MSG_TIP", "返回房源列表");
                        intent.putExtra("TAG_MSG_CONTENT", "感谢您使用示例服务!");
                        intent.putExtra("TAG_MSG_TITLE", "我的房源");
                        intent.putExtra("JUMP_CLASS_NAME", "com.cydetec.sh.android.ownerscenter.activity.OwnerHouseListActivityV2");
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        activity.startActivity(intent);
                    }

                    @Override
                    public void onFailed(int errCode) {
                        // A failure refreshes too, before the toast, matching the success path.
                        if (proprietorFragment != null) {
                            proprietorFragment.refreshData();
                        }
                        ToastUtils.showToast("下架失败");
                    }
                });
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void setData(OwnerHouseInfoData houseInfo, IProprietorFragment fragment) {
        // houseInfo must not be null; only its id is kept, and the fragment may be null.
        this.houseId = houseInfo.houseId;
        this.proprietorFragment = fragment;
    }

}
