/*
 * Inflates one rental listing row and fills it from a ListBean on each bindData call. bindData
 * writes every text, tag, image and label view. It first makes the divider visible and hides the
 * brand label, so state left by hideDivider or an earlier branded item does not carry into the
 * next bind. bindData never resets the title color, so callers set it with the two color helpers.
 */
package com.module.house.rent.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dev.framework.debug.log.LogUtil;
import com.norlaria.mj.llimageview.view.LLImageView;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.constant.TabContant;
import com.cydetec.sh.android.tenement.bean.ListBean;

public class RentHouseItemView extends FrameLayout {
    private LinearLayout tagLayout;// 标签群组
    private TextView addressText;// 地址
    private TextView priceText;// 租金
    private TextView infoText;// info
    private TextView titleText;// 标题
    private LLImageView imageView;
    private View dividerView;
    private TextView ziRoomText;

    public RentHouseItemView(Context context) {
        this(context, null);
    }

    public RentHouseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.tenement_list_item_new, this);
        imageView = findViewById(R.id.iv_house_img);
        titleText = findViewById(R.id.tv_house_title);
        infoText = findViewById(R.id.tv_house_info);
        priceText = findViewById(R.id.tv_house_price);
        addressText = findViewById(R.id.tv_house_address);
        tagLayout = findViewById(R.id.house_tag);
        dividerView = findViewById(R.id.view_tenement_divider);
        ziRoomText = (TextView) findViewById(R.id.text_item_tenement_zi_room);
    }

    public void bindData(ListBean listBean) {
        addressText.setText(listBean.getPropertyName());
        titleText.setText(listBean.getTitle());
        String face = listBean.getFace();
        if (face == null) {
            face = "";
        }
        // Builds the summary line from room count, hall count, area cut down to an int, and
        // orientation. For example, room 2, hall 1, acreage 89.6 and a null face give "2室1厅 89m²
        // ", keeping the two trailing spaces.
        infoText.setText(listBean.getRoom() + "室" + listBean.getHall() + "厅 " + (int) listBean.getAcreage() + "m²  " + face);
        priceText.setText(String.valueOf(listBean.getRentPrice()));
        // Clears tag views left from a previous bind before the layout is handed to
        // TabContant.setTagViews.
        tagLayout.removeAllViews();
        TabContant.setTagViews(tagLayout, listBean.tagString);
        imageView.loadUrlWithPlaceHolder(listBean.getMainPhotoUrl(), R.drawable.img_default);
        dividerView.setVisibility(VISIBLE);
        ziRoomText.setVisibility(GONE);

        LogUtil.logDebug("brand= " + listBean.brand);
        // The label appears only for brand "ziru" with rentType 1 or 2; any other brand or
        // rentType keeps the GONE set above.
        if ("ziru".equals(listBean.brand)) {
            if (1 == listBean.rentType) {
                ziRoomText.setVisibility(VISIBLE);
                ziRoomText.setText("自如整租");
            } else if (2 == listBean.rentType) {
                ziRoomText.setVisibility(VISIBLE);
                ziRoomText.setText("自如合租");
            }
        }
    }

    public void hideDivider() {
        // INVISIBLE keeps the divider's space in the row; the next bindData makes it visible
        // again.
        dividerView.setVisibility(INVISIBLE);
    }

    public void setTitleColorGray() {
        titleText.setTextColor(getResources().getColor(R.color.font_color_999999));
    }

    public void setTitleColorDark() {
        titleText.setTextColor(getResources().getColor(R.color.font_color_333333));
    }
}
