/*
 * Chat message that carries a scanned house card and sets its type to HOUSE_CARD when constructed.
 */
package com.bean.chat.message;

import com.cydetec.sh.android.bean.ImScanHouseCard;
import com.module.chat.type.MessageType;

public class LJIMHouseCardMessage extends LJIMTextMessage {

    private ImScanHouseCard card;

    public LJIMHouseCardMessage() {
        this.setType(MessageType.HOUSE_CARD);
    }

    @Override
    public String getLastMessage() {
        return getType().attribute();
    }

    public ImScanHouseCard getCard() {
        return card;
    }

    public void setCard(ImScanHouseCard card) {
        this.card = card;
    }
}
