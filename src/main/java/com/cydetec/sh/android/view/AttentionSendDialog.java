/*
 * Confirmation dialog that shows a house summary card (photo, title, a room/hall/area/orientation
 * line and a price) with cancel and sure buttons. The dialog sets no click listeners itself, so
 * callers wire those buttons up through the getters. Both data constructors inflate the same
 * layout, look up the same views and then fill them in one of two ways. fillHouseItem uses a
 * followed-house bean. fillScanHouse uses an IM house card, and a price flag there picks between
 * sale price and monthly rent. Each of these constructors stores only one of bean or
 * scanHouseCard, so the other stays null.
 */
package com.cydetec.sh.android.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.TextView;

import com.norlaria.mj.llimageview.view.LLImageView;
import com.framework.component.module.followed.bean.FollowHouseItemBean;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.ImScanHouseCard;
import com.cydetec.sh.android.utils.StringUtils;

public class AttentionSendDialog extends Dialog {
    private ImScanHouseCard scanHouseCard;
    private FollowHouseItemBean bean;
    TextView titleView;
    TextView contentView;
    LLImageView houseImage;
    TextView houseInfoView;
    TextView housePriceView;
    TextView cancelButton;
    TextView sureButton;
    /**
     * Looked up only by the IM card constructor, so it stays null when the dialog is built from a
     * FollowHouseItemBean.
     */
    TextView housePriceTipView;

    public AttentionSendDialog(Context context, FollowHouseItemBean bean) {
        // A theme id of 0 makes Dialog fall back to the context's default dialog theme.
        this(context, 0, bean);
    }

    public AttentionSendDialog(Context context, int themeResId, FollowHouseItemBean bean) {
        super(context, themeResId);
        this.bean = bean;

        // The content view must be set before any findViewById call, because Dialog lookups return
        // null until a layout is attached.
        setContentView(R.layout.dialog_attention_send);

        titleView = (TextView) findViewById(R.id.tv_title);
        contentView = (TextView) findViewById(R.id.tv_content);
        houseImage = (LLImageView) findViewById(R.id.iv_house_img);
        houseInfoView = (TextView) findViewById(R.id.tv_house_info);
        housePriceView = (TextView) findViewById(R.id.tv_house_price);
        cancelButton = (TextView) findViewById(R.id.btn_cancel);
        sureButton = (TextView) findViewById(R.id.btn_sure);

        // Filling runs last because it writes into every view found above.
        fillHouseItem();
    }


    //IM房源卡片
    public AttentionSendDialog(Context context,int themeResId, ImScanHouseCard scanHouseCard,String priceFlag) {
        super(context, themeResId);
        // The price flag is not stored; fillScanHouse uses it only once, right away, to pick the
        // price and unit.
        this.scanHouseCard = scanHouseCard;
        setContentView(R.layout.dialog_attention_send);
        titleView = (TextView) findViewById(R.id.tv_title);
        contentView = (TextView) findViewById(R.id.tv_content);
        houseImage = (LLImageView) findViewById(R.id.iv_house_img);
        houseInfoView = (TextView) findViewById(R.id.tv_house_info);
        housePriceView = (TextView) findViewById(R.id.tv_house_price);
        cancelButton = (TextView) findViewById(R.id.btn_cancel);
        sureButton = (TextView) findViewById(R.id.btn_sure);
        housePriceTipView = (TextView) findViewById(R.id.tv_house_price_tip);
        fillScanHouse(priceFlag);
    }

    /**
     * Fills the card from scanHouseCard with a fixed title. The info line is built as room + "室" +
     * hall + "厅" + area, where the (int) cast truncates: room 3, hall 2, acreage 89.6 gives "3室2厅
     * 89㎡ ". When face is non-empty it is appended after the trailing space.
     */
    private void fillScanHouse(String priceFlag) {
        titleView.setText("提示");
        contentView.setText(scanHouseCard.title);

        // With an empty photo URL no image request is made, and the layout's default image stays.
        if(!TextUtils.isEmpty(scanHouseCard.mainPhotoUrl)) {
            houseImage.setImageUrl(scanHouseCard.mainPhotoUrl);
        }

        if (TextUtils.isEmpty(scanHouseCard.face)) {
            houseInfoView.setText(scanHouseCard.room + "室" + scanHouseCard.hall + "厅" + " " + (int) scanHouseCard.acreage + "㎡ ");
        } else {
            houseInfoView.setText(scanHouseCard.room + "室" + scanHouseCard.hall + "厅" + " " + (int) scanHouseCard.acreage + "㎡ " + scanHouseCard.face);
        }
        // When StringUtils.isAllEmpty(priceFlag) is true, the sale price is shown with the "万"
        // unit. Any other flag shows rentPrice with "元/月". The flag's content is not otherwise
        // inspected.
        if (StringUtils.isAllEmpty(priceFlag)) {
            // Appending "" makes setText take a String. If the price is numeric, this stops it
            // being passed to the setText(int) overload as a resource id.
            housePriceView.setText(scanHouseCard.showPrice + "");
            housePriceTipView.setText("万");
        } else {
            housePriceView.setText(scanHouseCard.rentPrice + "");
            housePriceTipView.setText("元/月");
        }
    }

    /**
     * This constructor inflates no layout and looks up no views, so every view field and every
     * getter result stays null.
     */
    protected AttentionSendDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    
    /**
     * Fills the card from bean in the same way as the IM path. The difference is that the title
     * comes from the district name, and no unit text is written.
     */
    private void fillHouseItem() {
        titleView.setText(bean.districtName);
        contentView.setText(bean.title);

        if(!TextUtils.isEmpty(bean.mainPhotoUrl)) {
            houseImage.setImageUrl(bean.mainPhotoUrl);
        }

        if (TextUtils.isEmpty(bean.face)) {
            houseInfoView.setText(bean.room + "室" + bean.hall + "厅" + " " + (int) bean.acreage + "㎡ ");
        } else {
            houseInfoView.setText(bean.room + "室" + bean.hall + "厅" + " " + (int) bean.acreage + "㎡ " + bean.face);
        }
        // housePriceTipView is never touched here, since it is null on this path. The unit shown
        // is whatever the layout defines.
        housePriceView.setText(bean.showPrice + "");

    }

    @Override
    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        super.setOnCancelListener(listener);
    }

    public TextView getCancelButton() {
        return cancelButton;
    }

    public TextView getSureButton() {
        return sureButton;
    }

    /**
     * Returns the same view as getCancelButton. The two getter names point at one field.
     */
    public TextView getmBtnCancel() {
        return cancelButton;
    }

    public TextView getmBtnSure() {
        return sureButton;
    }
}
