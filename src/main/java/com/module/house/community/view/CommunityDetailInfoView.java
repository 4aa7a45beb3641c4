/*
 * Shows a community's name, follower count, address, build year, building count and household
 * count in an inflated info card. setData copies fields from a CommunityProperty into the text
 * views and replaces empty or zero values with the no-data text. It also keeps the property, so a
 * tap on the complete-info link can open CommunityDetailInfoActivity with it.
 */
package com.module.house.community.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dev.framework.util.SystemUtil;
import com.dev.framework.util.TextUtil;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.CommunityProperty;
import com.cydetec.sh.android.utils.UIUtils;
import com.module.house.community.CommunityDetailInfoActivity;

public class CommunityDetailInfoView extends RelativeLayout implements View.OnClickListener {

    Context context;
    TextView nameView;
    TextView starNumView;
    TextView addressView;
    TextView buildingYearView;
    TextView buildingNumView;
    TextView roomNumView;
    TextView completeInfoView;
    CommunityProperty property;

    final String noDataText = "暂无数据";

    public CommunityDetailInfoView(Context context) {
        this(context, null);
    }

    public CommunityDetailInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initStyle(context);
        initViews(context);
    }

    private void initStyle(Context context) {
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        setPadding(0, UIUtils.dp2px(20), 0, 0);
    }

    private void initViews(Context context) {
        inflate(context, R.layout.layout_community_detail_info, this);

        nameView = (TextView) findViewById(R.id.text_community_name);
        starNumView = (TextView) findViewById(R.id.text_star_num);
        addressView = (TextView) findViewById(R.id.text_address_info);
        buildingYearView = (TextView) findViewById(R.id.text_building_year);
        buildingNumView = (TextView) findViewById(R.id.text_building_num);
        roomNumView = (TextView) findViewById(R.id.text_room_num);
        completeInfoView = (TextView) findViewById(R.id.text_complete_info);
        completeInfoView.setOnClickListener(this);
        // Caps the name's width at the screen width minus 117dp, so a long name cannot span the
        // full screen width.
        nameView.setMaxWidth(SystemUtil.screenWidth - UIUtils.dp2px(117));
    }

    public void setData(CommunityProperty property) {
        this.property = property;
        nameView.setText(emptyToBlank(property.propertyName));
        // A null follow count hides the count view, but its text is still set, falling back to 0.
        starNumView.setVisibility(property.followCount == null ? View.GONE : View.VISIBLE);
        starNumView.setText(followCountText(property.followCount));
        addressView.setText(addressText(property));
        buildingYearView.setText(orNoData(property.completeYearRangeForApp));
        buildingNumView.setText(buildingCountText(property.buildingCount));
        roomNumView.setText(roomCountText(property.totalRooms));
    }

    private String emptyToBlank(String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }

    private String followCountText(Integer count) {
        return (count == null ? 0 : count) + "关注";
    }

    /**
     * Joins district, plate and address with '-' and skips empty parts; when all three are empty,
     * the no-data text is returned instead.
     */
    private String addressText(CommunityProperty property) {
        StringBuilder stringBuilder = new StringBuilder();
        String districtName = property.districtName;
        String plateName = property.plateName;
        String address = property.propertyAddress;
        String addressText;
        if (TextUtil.isAllEmpty(districtName, plateName, address)) {
            addressText = noDataText;
        } else {
            if (!TextUtils.isEmpty(districtName)) {
                stringBuilder.append(districtName).append("-");
            }
            if (!TextUtils.isEmpty(plateName)) {
                stringBuilder.append(plateName).append("-");
            }
            if (!TextUtils.isEmpty(address)) {
                stringBuilder.append(address);
            } else {
                // With no address, the builder ends in a trailing '-' left by an earlier part,
                // which is removed here; district A and plate B give 'A-B-', trimmed to 'A-B'. The
                // all-empty check above keeps the builder non-empty at this point.
                stringBuilder.setLength(stringBuilder.length() - 1);
            }
            addressText = stringBuilder.toString();
        }
        return addressText;
    }

    private String orNoData(String s) {
        return TextUtils.isEmpty(s) ? noDataText : s;
    }

    /**
     * A zero count is treated as missing: 0 shows the no-data text, while 12 shows 12栋.
     */
    private String buildingCountText(int buildingCount) {
        return buildingCount == 0 ? noDataText : buildingCount + "栋";
    }

    private String roomCountText(int roomCount) {
        return roomCount == 0 ? noDataText : roomCount + "户";
    }

    @Override
    public void onClick(View view) {
        // Sends the property from the last setData call under the key community_property.
        Intent intent = new Intent(context, CommunityDetailInfoActivity.class);
        intent.putExtra("community_property", property);
        this.context.startActivity(intent);
    }
}
