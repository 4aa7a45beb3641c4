/*
 * Shows a house's sale details as labelled text fields and lets the owner open the basic-info
 * editor or slide part of the layout. setData formats each field, writing "--" where a value is
 * missing or zero. While the view is attached, a ProprietorRefreshSellInfoEvent from the event bus
 * calls setData with fresh data. The edit button reads houseInfo, so setData or setHouseInfo must
 * run before it is tapped. Clicking the view itself moves the ll_gap block's top margin by 101dp,
 * alternating direction each time.
 */
package com.module.proprietor.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bean.proprietor.OwnerHouseInfoData;
import com.dev.framework.componet.ActivityManager;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.activity.EditHouseBasicInfoActivity;
import com.cydetec.sh.android.application.AppApplication;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;
import com.module.event.EventManager;
import com.module.event.ProprietorRefreshSellInfoEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProprietorSellHouseDetailView extends LinearLayout {
    @Bind(R.id.tv_owner_house_layout)
    TextView tvOwnerHouseLayout;
    @Bind(R.id.tv_owner_house_area)
    TextView tvOwnerHouseArea;
    @Bind(R.id.tv_owner_house_type)
    TextView tvOwnerHouseType;
    @Bind(R.id.tv_owner_house_year)
    TextView tvOwnerHouseYear;
    @Bind(R.id.tv_owner_house_floor)
    TextView tvOwnerHouseFloor;
    @Bind(R.id.tv_owner_Y_N)
    TextView tvOwnerYN;
    @Bind(R.id.tv_owner_house_face)
    TextView tvOwnerHouseFace;
    @Bind(R.id.tv_owner_house_decoration)
    TextView tvOwnerHouseDecoration;
    @Bind(R.id.tv_buy)
    TextView tvBuy;
    @Bind(R.id.tv_lease)
    TextView tvLease;
    @Bind(R.id.tv_loan)
    TextView tvLoan;
    @Bind(R.id.tv_year)
    TextView tvYear;
    @Bind(R.id.tv_car_p)
    TextView tvCarP;
    @Bind(R.id.tv_location)
    TextView tvLocation;

    /**
     * Bound to ll_gap; its top margin is what toggleTableInfos animates.
     */
    @Bind(R.id.ll_gap)
    View layout_table_infos;
    @Bind(R.id.tv_edit_basic)
    View tv_edit_basic;

    /**
     * Null until setData, setHouseInfo or a refresh event runs; openEditBasicInfo dereferences it.
     */
    OwnerHouseInfoData houseInfo;

    public ProprietorSellHouseDetailView(Context context) {
        super(context);
        initView();
    }

    public ProprietorSellHouseDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Subscribes only while attached, so events reach the view only while it is in a window.
        EventManager.getInstance().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the register call in onAttachedToWindow, so a view attached again gets events
        // again.
        EventManager.getInstance().unregister(this);
    }

    /**
     * Delivered on the main thread, which setData needs because it writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProprietorRefreshSellInfoEvent event) {
        OwnerHouseInfoData sellInfo = event.getSellInfo();
        setData(sellInfo);
    }

    private void initView() {
        LayoutInflater.from(AppApplication.getContext()).inflate(R.layout.layout_proprietor_sell_house_detail, this);
        // Binding must follow the inflate, since it looks up ids inside the inflated children.
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.WHITE);

        initListeners();
    }

    private void initListeners() {
        tv_edit_basic.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                openEditBasicInfo();
            }
        });

        // The whole view is the toggle target; the edit button keeps its own listener.
        setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                toggleTableInfos();
            }
        });
    }

    private void openEditBasicInfo() {
        Activity activity = ActivityManager.getCurrentActivity();
        Intent intent = new Intent(activity, EditHouseBasicInfoActivity.class);
        intent.putExtra("houseSellId", houseInfo.houseId);
        intent.putExtra("PROPRIETOR_DATA", houseInfo);
        activity.startActivity(intent);
    }

    /**
     * Starts true, so the first click sets it false and animates from 0 to +dens, pushing the
     * margin down; the next click animates from 0 to -dens. With a starting top margin of 0 and
     * dens of D px, the margin goes 0, then D, then 0.
     */
    private boolean expanded = true;
    private void toggleTableInfos() {
        expanded = !expanded;
        final int dens = UIUtils.dp2px(101);
        ValueAnimator anim = ValueAnimator.ofFloat(0, expanded ? -dens : dens);
        anim.setDuration(400);
        // Read once per toggle before the animation starts, so each run adds to the margin left by
        // the previous one.
        final int initialTopMargin = ((LinearLayout.LayoutParams) layout_table_infos.getLayoutParams()).topMargin;
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout_table_infos.getLayoutParams();
                float value = (float) animator.getAnimatedValue();
                // The fractional offset is truncated to int after being added to the starting
                // margin.
                params.setMargins(params.leftMargin, (int) (value + initialTopMargin), params.rightMargin, params.bottomMargin);
                layout_table_infos.setLayoutParams(params);
            }
        });
        anim.start();
    }

    public void setData(OwnerHouseInfoData houseInfo) {
        this.houseInfo = houseInfo;

        // The room, hall and guard counts are joined, e.g. 3, 2 and 1 give "3室2厅1卫".
        tvOwnerHouseLayout.setText(houseInfo.room + "室" + houseInfo.hall + "厅" + houseInfo.guard + "卫");

        // A null or zero area shows "--"; 89.0 shows "89" plus the unit, and 89.5 shows "89.5"
        // plus the unit.
        if (isEmptyNumber(houseInfo.acreage)) {
            tvOwnerHouseArea.setText("--");
        } else {
            if (isIntegerValue(houseInfo.acreage)) {
                tvOwnerHouseArea.setText(houseInfo.acreage.intValue() + UIUtils.getString6(R.string.unit_area3));
            } else {
                tvOwnerHouseArea.setText(houseInfo.acreage + UIUtils.getString6(R.string.unit_area3));
            }
        }

        tvOwnerHouseType.setText(houseInfo.propertyUsage);

        if (houseInfo.fiveYears == null) {
            tvOwnerHouseYear.setText("--");
        } else {
            // Values other than 0, 1 and 2 match no case and leave the previous text in place.
            switch (houseInfo.fiveYears) {
                case 0:
                    tvOwnerHouseYear.setText("未满二");
                    break;
                case 1:
                    tvOwnerHouseYear.setText("满二未满五");
                    break;
                case 2:
                    tvOwnerHouseYear.setText("满五");
                    break;
            }
        }

        String textFloor = "--";
        // A null usage is switched as "", since a switch on a null String throws
        // NullPointerException.
        switch (houseInfo.propertyUsage == null ? "" : houseInfo.propertyUsage) {
            case "别墅":
                // Villa rows show only the total floor count; other usages need both a non-empty
                // floor and a non-zero total, e.g. "5" and 18 give "5层/18层".
                if (houseInfo.totalFloor != null && houseInfo.totalFloor != 0) {
                    textFloor = "地上" + houseInfo.totalFloor + "层";
                }
                break;
            default:
                if (houseInfo.totalFloor != null && houseInfo.totalFloor != 0 && !TextUtils.isEmpty(houseInfo.floor)) {
                    textFloor = houseInfo.floor + "层/" + houseInfo.totalFloor + "层";
                }
        }
        tvOwnerHouseFloor.setText(textFloor);

        String textSole = "--";
        if (houseInfo.sole != null) {
            // 1 shows yes; any other non-null value shows no.
            textSole = houseInfo.sole == 1 ? "是" : "否";
        }
        tvOwnerYN.setText(textSole);

        Utils.bindText(tvOwnerHouseFace, houseInfo.face);
        Utils.bindText(tvOwnerHouseDecoration, houseInfo.decoration);

        // Same null, zero and whole-number rules as the area, with 万 as the unit.
        if (isEmptyNumber(houseInfo.buyPrice)) {
            tvBuy.setText("--");
        } else {
            if (isIntegerValue(houseInfo.buyPrice)) {
                tvBuy.setText(houseInfo.buyPrice.intValue() + "万");
            } else {
                tvBuy.setText((houseInfo.buyPrice + "万"));
            }
        }

        Utils.bindText(tvLease, houseInfo.leaseStatus);

        if (isEmptyNumber(houseInfo.loanTotalPrice)) {
            tvLoan.setText(("--"));
        } else {
            if (isIntegerValue(houseInfo.loanTotalPrice)) {
                tvLoan.setText(houseInfo.loanTotalPrice.intValue() + "万");
            } else {
                tvLoan.setText((houseInfo.loanTotalPrice + "万"));
            }
        }

        Utils.bindText(tvYear, houseInfo.constructionYearStr);
        if (houseInfo.parking != null) {
            // 1 shows yes; any other non-null value shows no.
            if (houseInfo.parking == 1) {
                tvCarP.setText("有");
            } else {
                tvCarP.setText("无");
            }
        } else {
            tvCarP.setText("--");
        }

        Utils.bindText(tvLocation, houseInfo.propertyAddress);
    }


    /**
     * The value is parsed from its string form, so 0 and 0.0 both count as empty; unlike in
     * isIntegerValue, a parse failure here is not caught.
     */
    private boolean isEmptyNumber(Object number) {
        return number == null || Double.parseDouble(String.valueOf(number)) == 0;
    }

    private boolean isIntegerValue(Object number) {
        boolean result = false;
        try {
            double value = Double.parseDouble(number.toString());
            // A whole number loses nothing in the int cast, so 120.0 gives true and 120.5 gives
            // false; a parse failure returns false, and the value then prints as it is.
            result = value - (int) value == 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Stores the data without touching any text, which is enough for the edit button to work.
     */
    public void setHouseInfo(OwnerHouseInfoData houseInfo) {
        this.houseInfo = houseInfo;
    }
}
