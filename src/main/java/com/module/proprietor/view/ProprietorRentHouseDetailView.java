/*
 * Presents a rental listing's base facts as label rows; tapping the panel collapses or expands it,
 * and its edit button opens the edit screen. bindData stores the house data and formats each
 * field, falling back through ProprietorUtil.valueOrDash. openEditActivity passes on the stored
 * data, so bindData or setHouseInfo must run before the edit button is tapped. Expansion is
 * animated by shifting the top margin of a gap view, not by changing the panel's own height.
 */
package com.module.proprietor.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bean.proprietor.OwnerHouseInfoData;
import com.dev.framework.componet.ActivityManager;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.component.module.house.sell.HouseDetailEditActivity;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.UIUtils;
import com.module.proprietor.util.ProprietorUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ProprietorRentHouseDetailView extends RelativeLayout {
    TextView styleTextView;
    TextView squareTextView;
    TextView typeTextView;
    TextView viewTimeTextView;
    TextView leaseTextView;
    TextView startRentTimeTextView;
    TextView renovationTextView;
    TextView directionTextView;
    TextView floorTextView;
    TextView parkingTextView;
    TextView yearTextView;
    TextView addressInfoTextView;
    TextView editButton;
    OwnerHouseInfoData houseInfo;
    View gapView;
    /**
     * Starts true. The first tap sets it false and moves the gap down by 101 dp; the next tap sets
     * it true and moves the gap back up.
     */
    private boolean expanded = true;

    public ProprietorRentHouseDetailView(Context context) {
        super(context);
        initView();
    }

    public ProprietorRentHouseDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void setListeners() {
        setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                toggleExpand();
            }
        });

        editButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                openEditActivity();
            }
        });
    }

    private void openEditActivity() {
        Activity act = ActivityManager.getTopActivity();
        Intent intent = new Intent(act, HouseDetailEditActivity.class);
        // REORDER_TO_FRONT brings an existing edit activity forward instead of stacking a second
        // copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // The house data travels as an intent extra, so OwnerHouseInfoData must be Parcelable or
        // Serializable for putExtra to accept it.
        intent.putExtra("TAG_HOUSE_DETAIL", houseInfo);
        act.startActivity(intent);
    }

    private void toggleExpand() {
        expanded = !expanded;
        int dp101 = UIUtils.dp2px(101);
        // Animates an offset from 0 to plus or minus 101 dp relative to the margin at tap time.
        // For example, at 3x density 101 dp is 303 px, so a margin of m ends at m + 303 or m -
        // 303.
        ValueAnimator animator = ValueAnimator.ofFloat(0, expanded ? -dp101 : dp101);
        animator.setDuration(400);
        LayoutParams lpStub = (LayoutParams) gapView.getLayoutParams();
        // Captured once, so each frame sets the margin to start plus the current offset instead of
        // adding to a value that has already moved. A tap during a running animation starts from
        // wherever the margin is at that moment.
        final int startMargin = lpStub.topMargin;
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                LayoutParams lp = (LayoutParams) gapView.getLayoutParams();
                float t = (Float) animation.getAnimatedValue();
                lp.setMargins(lp.leftMargin, (int) (t + startMargin), lp.rightMargin, lp.bottomMargin);
                gapView.setLayoutParams(lp);
            }
        });
        animator.start();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_proprietor_rent_detail, this);
        styleTextView = (TextView) findViewById(R.id.tv_house_style);
        squareTextView = (TextView) findViewById(R.id.tv_house_square);
        typeTextView = (TextView) findViewById(R.id.tv_house_type);
        viewTimeTextView = (TextView) findViewById(R.id.tv_house_view_time);
        startRentTimeTextView = (TextView) findViewById(R.id.tv_house_start_rent_time);
        renovationTextView = (TextView) findViewById(R.id.tv_house_renovation);
        directionTextView = (TextView) findViewById(R.id.tv_house_direct);
        floorTextView = (TextView) findViewById(R.id.tv_house_floor);
        parkingTextView = (TextView) findViewById(R.id.tv_house_parking);
        yearTextView = (TextView) findViewById(R.id.tv_house_year);
        addressInfoTextView = (TextView) findViewById(R.id.tv_house_address_info);
        leaseTextView = (TextView) findViewById(R.id.tv_house_lease);
        editButton = (TextView) findViewById(R.id.tv_edit_baseinfo);
        gapView = findViewById(R.id.ll_gap);
        setListeners();
    }

    /**
     * Only stores the data for the edit screen; no text is refreshed.
     */
    public void setHouseInfo(OwnerHouseInfoData houseInfo) {
        this.houseInfo = houseInfo;
    }

    public void bindData(OwnerHouseInfoData houseInfo) {
        this.houseInfo = houseInfo;
        //房屋结构
        String houseStyle = ProprietorUtil.valueOrDash(houseInfo.getRoom() + "室" + houseInfo.getHall() + "厅" + houseInfo.getGuard() + "卫");
        styleTextView.setText(houseStyle);

        //建面
        String houseSquare = ProprietorUtil.valueOrDash(houseInfo.getAcreage() == null ? null : houseInfo.getAcreage().toString()) + "平米";
        squareTextView.setText(houseSquare);

        //房屋用途
        String houseType = ProprietorUtil.valueOrDash(houseInfo.getPropertyUsage());
        typeTextView.setText(houseType);

        //看房
        String viewTime = houseInfo.getWatchHouseDateType();
        // Maps the viewing-time codes 1, 2 and 3 to display text; any other value, including null,
        // passes to valueOrDash unchanged.
        if ("1".equals(viewTime))
            viewTime = "随时可看";
        else if ("2".equals(viewTime))
            viewTime = "与我协商";
        else if ("3".equals(viewTime))
            viewTime = "暂时无法看房";
        viewTime = ProprietorUtil.valueOrDash(viewTime);
        viewTimeTextView.setText(viewTime);

        //租约类型
        leaseTextView.setText(ProprietorUtil.valueOrDash(houseInfo.getLeaseStatus()));
        //可起租时间
        String startRentTime = houseInfo.getRentAvailableDateStr();
        // Expects "yyyy-MM-dd" and shows it as "yyyy年MM月dd日". On a null or unparsable value the
        // exception is caught and the field shows a dash.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月dd日");
            Date date = sdf.parse(startRentTime);
            startRentTime = sdf1.format(date);
            startRentTimeTextView.setText(ProprietorUtil.valueOrDash(startRentTime));
        } catch (Exception e) {
            e.printStackTrace();
            startRentTimeTextView.setText(ProprietorUtil.valueOrDash(""));
        }
        //装修
        String renovation = houseInfo.getDecoration();
        renovationTextView.setText(ProprietorUtil.valueOrDash(renovation));
        //朝向
        directionTextView.setText(ProprietorUtil.valueOrDash(houseInfo.getFace()));
        //楼层
        if ("别墅".equals(ProprietorUtil.valueOrDash(houseInfo.getPropertyUsage())))
            floorTextView.setText("地上" + houseInfo.getTotalFloor() + "层");
        else
            floorTextView.setText(floorOrDash(houseInfo.getFloor()) + "层/" + houseInfo.getTotalFloor() + "层");
        //车位
        String stop = "";
        // Parking 0 shows the "none" text and 1 the "has" text; null or any other number leaves an
        // empty string for valueOrDash.
        if (houseInfo.getParking() != null) {
            int isHave = houseInfo.getParking();
            if (isHave == 0) {
                stop = "无";
            } else if (1 == isHave) {
                stop = "有";
            }
        }
        stop = ProprietorUtil.valueOrDash(stop);
        parkingTextView.setText(stop);
        //建造年份
        yearTextView.setText(ProprietorUtil.valueOrDash(houseInfo.getConstructionYearStr()));
        //房屋地址
        addressInfoTextView.setText(ProprietorUtil.valueOrDash(houseInfo.getPropertyAddress()));
    }

    /**
     * Parsing normalises the floor, so "05" gives "5". A null, blank or non-numeric value such as
     * "B1" throws NumberFormatException and yields valueOrDash's result for an empty string.
     */
    private static String floorOrDash(String floor) {
        try {
            return String.valueOf(Integer.parseInt(floor));
        } catch (NumberFormatException e) {
            return ProprietorUtil.valueOrDash("");
        }
    }
}
