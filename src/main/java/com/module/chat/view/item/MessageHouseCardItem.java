/*
 * Chat bubble for a house card message: bind reads the ImScanHouseCard from the message and fills
 * the title, room summary, photo and price into views inflated once in the constructor. Each bind
 * sets the image either to a default or to a URL load with that default as placeholder, so a
 * recycled item never keeps the previous photo.
 */
package com.module.chat.view.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bean.chat.message.LJIMHouseCardMessage;
import com.norlaria.mj.llimageview.view.LLImageView;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.ImScanHouseCard;

public class MessageHouseCardItem extends LinearLayout {

    LLImageView houseImage;
    TextView titleView;
    TextView infoView;
    TextView priceView;

    public MessageHouseCardItem(Context context) {
        this(context, null);
    }

    public MessageHouseCardItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initLayout();
    }

    private void initView(Context context) {
        inflate(context, R.layout.item_chat_house_card, this);
        houseImage = (LLImageView) findViewById(R.id.image_house);
        titleView = (TextView) findViewById(R.id.text_house_title);
        infoView = (TextView) findViewById(R.id.text_house_info);
        priceView = (TextView) findViewById(R.id.text_house_price);
    }

    private void initLayout() {
        setOrientation(HORIZONTAL);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setBackgroundResource(R.drawable.bg_chat_house_right_selector);
    }

    public void bind(LJIMHouseCardMessage message) {
        ImScanHouseCard card = message.getCard();
        titleView.setText(card.title);
        infoView.setText(buildHouseInfo(card));

        if (TextUtils.isEmpty(card.mainPhotoUrl)) {
            houseImage.setImageRes(R.drawable.img_default);
        } else {
            houseImage.loadUrlWithPlaceHolder(card.mainPhotoUrl, R.drawable.img_default);
        }

        // Rent listings append 元/月 to rentPrice and the others append 万 to showPrice; for example,
        // a rent of 4500 shows "4500元/月".
        priceView.setText(card.isRentType() ? card.rentPrice + "元/月" : card.showPrice + "万");
    }

    /**
     * Spaces the parts out more than the dialog's summary does. Room 2, hall 1, acreage 75.5 and
     * face 南 give "2室1厅   75㎡    南". The cast drops the fraction, and an empty face adds nothing
     * after "㎡ ".
     */
    private String buildHouseInfo(ImScanHouseCard card) {
        return String.valueOf(card.room) +
                "室" +
                String.valueOf(card.hall) +
                "厅" +
                "   " +
                String.valueOf((int)card.acreage) +
                "㎡ " +
                (TextUtils.isEmpty(card.face) ? "" : "   " + card.face);
    }
}
