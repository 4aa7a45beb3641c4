/*
 * Chat bubble for a new-home card message that reuses the house card layout and background. bind
 * copies the name, area text, image and price from the MessageNewHouseCardBean into the views.
 * Each bind sets the image and price afresh, so nothing carries over when the view is reused.
 */
package com.module.chat.view.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bean.chat.MessageNewHouseCardBean;
import com.bean.chat.message.LJIMNewHouseCardMessage;
import com.norlaria.mj.llimageview.view.LLImageView;
import com.cydetec.sh.android.R;

public class MessageNewHouseCardItem extends LinearLayout {

    LLImageView houseImage;
    TextView titleView;
    TextView infoView;
    TextView priceView;

    public MessageNewHouseCardItem(Context context) {
        this(context, null);
    }

    public MessageNewHouseCardItem(Context context, AttributeSet attrs) {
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

    public void bind(LJIMNewHouseCardMessage message) {
        MessageNewHouseCardBean card = message.getCard();
        titleView.setText(card.getNameShow());
        infoView.setText(card.getAreaShow());

        // An empty URL shows the default image; otherwise that image is the placeholder until the
        // load finishes.
        if (TextUtils.isEmpty(card.getImageUrl())) {
            houseImage.setImageRes(R.drawable.img_default);
        } else {
            houseImage.loadUrlWithPlaceHolder(card.getImageUrl(), R.drawable.img_default);
        }

        // An empty price shows "--" and skips the unit. Otherwise the price and unit are joined
        // with no space, so "350" and "万" give "350万".
        if (TextUtils.isEmpty(card.getPriceShow())) {
            priceView.setText("--");
        } else {
            priceView.setText(card.getPriceShow() + card.getPriceUnit());
        }
    }
}
