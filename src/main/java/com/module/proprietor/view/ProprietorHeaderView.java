/*
 * Shows the owner's listing summary on a dark header: address, sale or rent state, room layout,
 * area, weekly viewing and page-view counts with a smaller unit suffix, and a guide line. setData
 * must be called first, because it stores the deal type and house data that the guide's click
 * handler reads later. Tapping the guide either opens the listing's detail screen for the deal
 * type or shows a notice dialog, which may also offer a customer-service route. Which of these
 * happens depends on the house data's popupOrJump and callService flags.
 */
package com.module.proprietor.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bean.proprietor.OwnerHouseInfoData;
import com.dev.framework.componet.ActivityManager;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.component.module.secondhand.detail.HouseDetailActivity;
import com.framework.component.ui.dialog.CommonDialog;
import com.framework.component.util.DialogUtils;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.SchemeUtils;
import com.cydetec.sh.android.utils.UIUtils;
import com.module.house.rent.detail.RentDetailActivity;
import com.module.proprietor.interfaces.IProprietorFragment;
import com.module.proprietor.util.ProprietorUtil;

public class ProprietorHeaderView extends RelativeLayout {
    OwnerHouseInfoData houseInfo;

    IProprietorFragment fragment;
    private TextView addressTextView;
    private TextView stateTextView;
    private TextView descriptTextView;
    private TextView areaTextView;
    private TextView showCountTextView;
    private TextView viewCountTextView;
    private TextView showGuideTextView;
    /**
     * The guide text as inflated from the layout, kept so setData can restore it when the house
     * data does not supply its own status text.
     */
    private CharSequence defaultGuideText;
    /**
     * 1 means a sale listing and 2 a rental, as set in setData; any other value leaves the state
     * label unchanged and makes the jump branch of onGuideClick do nothing.
     */
    private int dealType;

    public ProprietorHeaderView(Context context) {
        super(context);
        initView();
    }

    public ProprietorHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_proprietor_header, this);
        setBackgroundColor(getResources().getColor(R.color.black_394043));
        addressTextView = (TextView) findViewById(R.id.tv_address);
        stateTextView = (TextView) findViewById(R.id.tv_state);
        descriptTextView = (TextView) findViewById(R.id.tv_descript);
        areaTextView = (TextView) findViewById(R.id.tv_area);
        showCountTextView = (TextView) findViewById(R.id.tv_show_count);
        viewCountTextView = (TextView) findViewById(R.id.tv_view_count);
        showGuideTextView = (TextView) findViewById(R.id.tv_show_guide);
        defaultGuideText = showGuideTextView.getText();
        bindListeners();
    }

    /**
     * 显示引导内容的部分可点击
     */
    private void bindListeners() {
        showGuideTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onGuideClick();
            }
        });
    }

    private void onGuideClick() {
        // Screens are started and dialogs hosted on the top activity from the app's activity
        // manager rather than on this view's context.
        final Activity activity = ActivityManager.getTopActivity();
        // popupOrJump 2 jumps to a detail screen and 1 shows a dialog; any other value, or no data
        // yet, makes the tap do nothing.
        if (houseInfo != null && houseInfo.popupOrJump == 2) {
            if (dealType == 1) {
                Intent intent = new Intent(activity, HouseDetailActivity.class);
                intent.putExtra("houseSellId", houseInfo.houseSellId);
                activity.startActivity(intent);
            } else if (dealType == 2) {
                Intent intent = new Intent(activity, RentDetailActivity.class);
                // The rental screen receives the rent id under the same extra key that the sale
                // screen uses for the sell id.
                intent.putExtra("houseSellId", houseInfo.getHouseRentId());
                activity.startActivity(intent);
            }
        } else if (houseInfo != null && houseInfo.popupOrJump == 1) {
            // callService -1 gives a dialog whose second button only closes it. With 1, the second
            // button's handler closes the dialog and routes to the customer-service page with the
            // house data's phone number. Any other value shows nothing.
            if (houseInfo.callService == -1) {
                DialogUtils.showCommonDialog(activity, "提示", houseInfo.msgLine1, true, null, "确定", new CommonDialog.OnCommonDialogClickListener() {
                    @Override
                    public void onClick2(View v, CommonDialog dialog) {
                        dialog.dismiss();
                    }
                });
            } else if (houseInfo.callService == 1) {
                DialogUtils.showCommonDialog(activity, "提示", houseInfo.msgLine1, true, "确定", "联系客服", new CommonDialog.OnCommonDialogClickListener() {
                    @Override
                    public void onClick2(View v, CommonDialog dialog) {
                        dialog.dismiss();
                        SchemeUtils.route(activity, Uri.parse("shhouseapp://sh.houseapp.example/customerService?phone=" + houseInfo.phone));
                    }
                });
            }
        }
    }

    /**
     * Must run before the guide is tapped, because onGuideClick reads dealType and houseInfo.
     * houseInfo1 and its room number must be non-null or this throws.
     */
    public void setData(int dealType, IProprietorFragment fragment1, OwnerHouseInfoData houseInfo1) {
        this.dealType = dealType;
        this.fragment = fragment1;
        this.houseInfo = houseInfo1;
        if (dealType == 1) {
            stateTextView.setText("出售中");
        } else if (dealType == 2) {
            stateTextView.setText("出租中");
        }
        // The room suffix is appended only when it is missing, so a number with or without it ends
        // up the same.
        String roomNo = houseInfo1.getRoomNo();
        if (!roomNo.endsWith("室")) {
            roomNo = roomNo + "室";
        }
        String buildingName = houseInfo1.getBuildingName();
        // A non-empty building name is followed by a dash and an empty or null one drops out, so
        // the address reads property, building-dash, room, e.g. "A" + "3-" + "1203室".
        if (TextUtils.isEmpty(buildingName)) {
            buildingName = "";
        } else {
            buildingName = buildingName + "-";
        }
        addressTextView.setText(ProprietorUtil.valueOrDash(houseInfo1.getPropertyName()
                + buildingName + roomNo));
        String houseinfoStr = ProprietorUtil.valueOrDash(houseInfo1.getRoom() + "室" +
                houseInfo1.getHall() + "厅" + houseInfo1.getGuard() + "卫");
        descriptTextView.setText(houseinfoStr);

        // Whole areas drop the fraction: 89.0 shows "89平". Any other value uses the value's own
        // string form, e.g. 89.5 shows "89.5平". A missing area shows "--平".
        if (houseInfo1.getAcreage() == null) {
            areaTextView.setText(ProprietorUtil.valueOrDash(null) + "平");
        } else if (houseInfo1.getAcreage().doubleValue() % 1.0 == 0) {
            areaTextView.setText(houseInfo1.getAcreage().intValue() + "平");
        } else {
            areaTextView.setText(houseInfo1.getAcreage() + "平");
        }

        // The count and its one-character unit share one SpannableString, so only the unit (from
        // count.length() to count.length()+1) is drawn at 11sp and the number keeps the view's
        // size; for "7次" only index 1 shrinks.
        String count = ProprietorUtil.valueOrDash(String.valueOf(houseInfo1.getSellLooksOneWeek()));
        SpannableString ss = new SpannableString(count + "次");
        ss.setSpan(new AbsoluteSizeSpan(UIUtils.sp2px(11f)), count.length(), count.length() + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        showCountTextView.setText(ss);

        // Same sizing for the weekly page-view count.
        String viewC = ProprietorUtil.valueOrDash(String.valueOf(String.valueOf(houseInfo1.getPageViewCountOneWeek())));
        SpannableString ss1 = new SpannableString(viewC + "次");
        ss1.setSpan(new AbsoluteSizeSpan(UIUtils.sp2px(11f)), viewC.length(), viewC.length() + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewCountTextView.setText(ss1);
        // The server's status text is shown only when the data asks for the detail button.
        // Otherwise the layout's original text is restored, which matters when the view is bound
        // again with different data.
        if (houseInfo.shouldShowCheckDetailButton()) {
            showGuideTextView.setText(houseInfo.getMsgStatus());
        } else {
            showGuideTextView.setText(defaultGuideText);
        }
        // Visibility depends only on whether a status text exists, even when the default text is
        // shown; INVISIBLE keeps the row's space so the header layout does not shift.
        if (TextUtils.isEmpty(houseInfo.getMsgStatus())) {
            showGuideTextView.setVisibility(INVISIBLE);
        } else {
            showGuideTextView.setVisibility(VISIBLE);
        }
    }

}
