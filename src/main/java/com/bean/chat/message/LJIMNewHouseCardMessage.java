/*
 * Chat message that carries a new-house card bean and sets its type to NEW_HOUSE_CARD when
 * constructed.
 */
package com.bean.chat.message;

import com.bean.chat.MessageNewHouseCardBean;
import com.module.chat.type.MessageType;

public class LJIMNewHouseCardMessage extends LJIMTextMessage {

    private MessageNewHouseCardBean card;

    public LJIMNewHouseCardMessage() {
        this.setType(MessageType.NEW_HOUSE_CARD);
    }

    @Override
    public String getLastMessage() {
        return getType().attribute();
    }

    public MessageNewHouseCardBean getCard() {
        return card;
    }

    public void setCard(MessageNewHouseCardBean card) {
        this.card = card;
    }
}
