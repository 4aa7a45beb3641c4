/*
 * Renders the property section of a rental detail screen. setData stores the TenementHouseRentInfo
 * and writes every row, showing "--" where a field is empty or zero, and it hides the layout and
 * area groups according to rentType. The community row's click listener also reads the stored
 * info. It opens CommunityDetailActivity only after setData has supplied both a property number
 * and a name. setData never calls hideLoopElevator, so callers invoke it themselves.
 */
package com.module.house.rent.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dev.framework.util.StringUtil;
import com.framework.component.ui.DetailPropertyItemLinearLayout;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.constant.TabContant;
import com.cydetec.sh.android.tenement.bean.TenementHouseRentInfo;
import com.cydetec.sh.android.utils.UIUtils;
import com.module.house.community.CommunityDetailActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RentPropertyView extends LinearLayout {
    /**
     * Shown in any row whose source value is null, empty or zero.
     */
    public static final String PLACEHOLDER = "--";

    private TextView titleText;
    private TextView rentText;
    private TextView houseLayoutText;
    private TextView areaText;
    private TextView communityText;
    private DetailPropertyItemLinearLayout addedTimeItem;
    private DetailPropertyItemLinearLayout orientationItem;
    private DetailPropertyItemLinearLayout numberItem;
    private DetailPropertyItemLinearLayout floorItem;
    /**
     * Parent of the loop and elevator rows; hideLoopElevator hides both at once.
     */
    private View loopElevatorGroup;
    private DetailPropertyItemLinearLayout loopItem;
    private DetailPropertyItemLinearLayout elevatorItem;
    private DetailPropertyItemLinearLayout subwayItem;
    private LinearLayout tagsLayout;
    /**
     * Set by setData and read by the community click listener. It is null until the first setData
     * call, so taps before then do nothing.
     */
    private TenementHouseRentInfo rentInfo;
    private DetailPropertyItemLinearLayout houseLayoutItem;
    private DetailPropertyItemLinearLayout areaItem;
    private DetailPropertyItemLinearLayout decorationItem;
    private DetailPropertyItemLinearLayout typeItem;
    private DetailPropertyItemLinearLayout buildYearItem;
    private View houseAreaGroup;
    private View houseLayoutGroup;
    private TextView areaTitleText;
    private TextView rentTitleText;
    private View communityArrow;

    public RentPropertyView(Context context) {
        super(context);
        initView(context);
    }

    public RentPropertyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RentPropertyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.layout_rent_property_view, this);
        // The layout preview uses fixed pixels equal to the dp values at three times density: 16,
        // 11, 16 and 24 dp become 48, 33, 48 and 72.
        if (isInEditMode()) {
            setPadding(48, 33, 48, 72);
        } else {
            setPadding(UIUtils.dp2px(16), UIUtils.dp2px(11), UIUtils.dp2px(16), UIUtils.dp2px(24));
        }
        setOrientation(VERTICAL);
        setBackgroundResource(R.color.white);
        bindViews();
    }

    private void bindViews() {
        titleText = findViewById(R.id.text_rent_property_title);
        rentText = findViewById(R.id.text_rent_property_rent);
        houseLayoutText = findViewById(R.id.text_rent_property_huxing);
        areaText = findViewById(R.id.text_rent_property_area);
        communityText = findViewById(R.id.text_rent_property_community);
        addedTimeItem = findViewById(R.id.view_rent_property_added_time);
        orientationItem = findViewById(R.id.view_rent_property_orientation);
        numberItem = findViewById(R.id.view_rent_property_no);
        floorItem = findViewById(R.id.view_rent_property_floor);
        loopElevatorGroup = findViewById(R.id.group_loop_elevator);
        loopItem = findViewById(R.id.view_rent_property_loop);
        elevatorItem = findViewById(R.id.view_rent_property_elevator);
        subwayItem = findViewById(R.id.view_rent_property_subway);
        tagsLayout = findViewById(R.id.group_rent_property_tags);
        houseLayoutItem = findViewById(R.id.view_rent_property_huxing);
        areaItem = findViewById(R.id.view_rent_property_area);
        decorationItem = findViewById(R.id.view_rent_property_decoration);
        typeItem = findViewById(R.id.view_rent_property_type);
        buildYearItem = findViewById(R.id.view_rent_property_build_year);
        houseAreaGroup = findViewById(R.id.group_huxing_area);
        houseLayoutGroup = findViewById(R.id.group_hu_xing);
        areaTitleText = findViewById(R.id.text_rent_property_area_title);
        rentTitleText = findViewById(R.id.text_rent_property_rent_title);
        communityArrow = findViewById(R.id.image_community_arrow);

        findViewById(R.id.group_rent_property_community).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Requires both the number and the name; the name check matches the one that
                // decides whether setData shows the arrow.
                if (rentInfo != null && !TextUtils.isEmpty(rentInfo.getPropertyNo()) && !TextUtils.isEmpty(rentInfo.getPropertyName())) {
                    Intent intent = new Intent(getContext(), CommunityDetailActivity.class);//跳转到小区
                    intent.putExtra("propertyNo", rentInfo.getPropertyNo());
                    intent.putExtra("propertyName", rentInfo.getPropertyName());
                    getContext().startActivity(intent);
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    public void setData(TenementHouseRentInfo rentInfo) {
        this.rentInfo = rentInfo;
        // These groups only ever go to GONE, and setData never makes them visible again, so a view
        // bound once with rentType 1 keeps the group hidden on later binds. rentType 2 and any
        // other value both take the room-area branch.
        if (this.rentInfo.rentType == 1) {//整租隐藏户型面积
            hideHouseArea();
        } else {//显示房间面积
            showRoomArea();
        }

        if ("ziru".equals(this.rentInfo.brand)) {//自如
            rentTitleText.setText("租金(季付)");
            // The listing number is a prefix plus the house rent id; for example, id 123 gives
            // "shzr123" for this brand and "shz123" otherwise. The rent title changes only for
            // this brand and is not reset for others.
            numberItem.setDetail("shzr" + rentInfo.getHouseRentId());
        } else {
            numberItem.setDetail("shz" + rentInfo.getHouseRentId());
        }

        titleText.setText(rentInfo.getTitle());
        // For example, a rent price of 3500 shows "3500元/月".
        rentText.setText(rentInfo.getRentPrice() + "元/月");
        houseLayoutText.setText(rentInfo.getRoom() + "室" + rentInfo.getHall() + "厅");
        areaText.setText(StringUtil.formatDecimal(rentInfo.rentAcreage, 2) + "m²");
        // 创建时间控件 没有时显示 --
        if (rentInfo.getOnlineTime() == 0) {
            addedTimeItem.setDetail(PLACEHOLDER);
        } else {
            // An online time of 0 counts as missing. Any other value is read as epoch milliseconds
            // and formatted as yyyy-MM-dd in the device's default time zone.
            Date time1 = new Date(rentInfo.getOnlineTime());
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            addedTimeItem.setDetail(format.format(time1));
        }

        // 方位
        if (TextUtils.isEmpty(rentInfo.getFace())) {
            // TextUtils.isEmpty treats null and "" alike, so either shows the placeholder. The
            // same rule covers the floor, loop, elevator, decoration and type rows below.
            orientationItem.setDetail(PLACEHOLDER);
        } else {
            orientationItem.setDetail(rentInfo.getFace());
        }
        //楼层状态
        if (TextUtils.isEmpty(rentInfo.floorState)) {
            floorItem.setDetail(PLACEHOLDER);
        } else {
            floorItem.setDetail(rentInfo.floorState);
        }

        //环线
        if (TextUtils.isEmpty(rentInfo.cycleLine)) {
            loopItem.setDetail(PLACEHOLDER);
        } else {
            loopItem.setDetail(rentInfo.cycleLine);
        }

        //电梯梯户比
        if (TextUtils.isEmpty(rentInfo.liftScale)) {
            elevatorItem.setDetail(PLACEHOLDER);
        } else {
            elevatorItem.setDetail(rentInfo.liftScale);
        }

        if (TextUtils.isEmpty(rentInfo.getPropertyName())) {
            communityText.setText(PLACEHOLDER);
            // The arrow is hidden when there is no name, which matches the click listener: it does
            // nothing without a name.
            communityArrow.setVisibility(GONE);
        } else {
            communityText.setText(rentInfo.getPropertyName());
            communityArrow.setVisibility(VISIBLE);
        }
        //附近地铁
        if (TextUtils.isEmpty(rentInfo.getMetroRemark())) {
            subwayItem.setDetail(PLACEHOLDER);
            // Unlike the other rows, an empty metro remark hides the whole subway row instead of
            // only showing "--".
            subwayItem.setVisibility(GONE);
        } else {
            subwayItem.setVisibility(VISIBLE);
            subwayItem.setDetail(rentInfo.getMetroRemark());
        }
        // Only type 2 (shared) rentals get a room area here; for any other type, areaItem keeps
        // whatever text it had before.
        if (rentInfo.rentType == 2) {
            //合租，显示房间面积
            areaItem.setDetail(StringUtil.formatDecimal(rentInfo.getAcreage(), 2) + "m²");
        }
        //户型
        houseLayoutItem.setDetail(rentInfo.getRoom() + "室" + rentInfo.getHall() + "厅");

        // 装修情况
        if (!TextUtils.isEmpty(rentInfo.getDecoration())) {
            decorationItem.setDetail(rentInfo.getDecoration());
        } else {
            decorationItem.setDetail(PLACEHOLDER);
        }
        //房屋类型
        if (!TextUtils.isEmpty(rentInfo.houseType)) {
            typeItem.setDetail(rentInfo.houseType);
        } else {
            typeItem.setDetail(PLACEHOLDER);
        }
        //建筑年代
        if (rentInfo.getBuildingYear() != 0) {
            // Building year 0 counts as missing; for example, 2005 shows "2005年".
            buildYearItem.setDetail(rentInfo.getBuildingYear() + "年");
        } else {
            buildYearItem.setDetail(PLACEHOLDER);
        }

        // 设置标签
        TabContant.setTagViews(tagsLayout, rentInfo.getTagString());
    }

    public void hideHouseArea() {
        // Hides the whole layout-and-area group, which setData does for rentType 1.
        houseAreaGroup.setVisibility(GONE);
    }

    public void showRoomArea() {
        // Hides only the layout row and renames the area title, leaving the area row to show the
        // room's own size.
        houseLayoutGroup.setVisibility(GONE);
        areaTitleText.setText("房间面积");
    }

    public void hideLoopElevator() {
        loopElevatorGroup.setVisibility(GONE);
    }
}
