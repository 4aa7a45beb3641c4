/*
 * Non-cancelable confirmation dialog that previews a house card before sending. bindCard fills the
 * title, photo, room summary and price from an ImScanHouseCard. The cancel and confirm buttons
 * dismiss the dialog and then report the choice to the listener. Views are looked up once in the
 * constructor and kept in fields, so bindCard can be called again to show another card on the same
 * dialog.
 */
package com.module.chat.view;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.norlaria.mj.llimageview.view.LLImageView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.ImScanHouseCard;

public class SendHouseCardDialog extends AlertDialog implements View.OnClickListener {

    private TextView contentView;
    private LLImageView houseImage;
    private TextView houseInfoView;
    private TextView housePriceView;
    private TextView priceUnitView;
    private TextView cancelButton;
    private TextView confirmButton;

    private OnSendHouseCardDialogClick listener;

    public SendHouseCardDialog(Context context) {
        this(context, R.style.Theme_Transparent);
    }

    public SendHouseCardDialog(Context context, int theme) {
        super(context, theme);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_send_house_card, null);
        contentView = (TextView) view.findViewById(R.id.text_content);
        houseImage = (LLImageView) view.findViewById(R.id.image_house);
        houseInfoView = (TextView) view.findViewById(R.id.text_house_info);
        housePriceView = (TextView) view.findViewById(R.id.text_house_price);
        priceUnitView = (TextView) view.findViewById(R.id.text_house_price_unit);
        cancelButton = (TextView) view.findViewById(R.id.text_cancel);
        confirmButton = (TextView) view.findViewById(R.id.text_confirm);

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // Zero spacing keeps AlertDialog from adding padding around the custom layout.
        setView(view, 0, 0, 0, 0);
        setCancelable(false);
    }

    public void bindCard(ImScanHouseCard card) {
        contentView.setText(card.title);

        // With no photo URL the image view is not touched and keeps whatever it showed before.
        if (!TextUtils.isEmpty(card.mainPhotoUrl)) {
            houseImage.setImageUrl(card.mainPhotoUrl);
        }

        houseInfoView.setText(buildHouseInfo(card));
        // Rent listings show rentPrice with 元/月; every other type shows showPrice with 万.
        if (card.isRentType()) {
            housePriceView.setText(String.valueOf(card.rentPrice));
            priceUnitView.setText("元/月");
        } else {
            housePriceView.setText(String.valueOf(card.showPrice));
            priceUnitView.setText("万");
        }
    }

    /**
     * Builds a summary such as room 3, hall 2, acreage 89.6 and face 南, which gives "3室2厅89㎡ 南".
     * The int cast drops the fraction of the acreage, and an empty face leaves the trailing space
     * after ㎡.
     */
    private String buildHouseInfo(ImScanHouseCard card) {
        return String.valueOf(card.room) +
                "室" +
                String.valueOf(card.hall) +
                "厅" +
                String.valueOf((int)card.acreage) +
                "㎡ " +
                (TextUtils.isEmpty(card.face) ? "" : card.face);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.text_confirm:
                //确定发送
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
            case R.id.text_cancel:
                //取消
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            default:
                break;
        }
    }

    /**
     * A null listener is allowed; the buttons then only close the dialog.
     */
    public void setListener(OnSendHouseCardDialogClick listener) {
        this.listener = listener;
    }

    public interface OnSendHouseCardDialogClick {
        void onConfirm();

        void onCancel();
    }
}
