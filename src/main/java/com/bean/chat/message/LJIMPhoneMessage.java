/*
 * Text chat message for exchanging phone numbers. Alongside the inherited text it keeps a
 * comma-separated phone string and a request status string.
 */
package com.bean.chat.message;

import android.text.TextUtils;

import com.module.chat.type.MessageType;

public class LJIMPhoneMessage extends LJIMTextMessage {

    private String phones;

    private String requestPhoneStatus;

    public LJIMPhoneMessage() {
        this.setType(MessageType.PHONE_TEXT);
    }

    public String getPhones() {
        return phones;
    }

    public void setPhones(String phones) {
        this.phones = phones;
    }

    public String getRequestPhoneStatus() {
        return requestPhoneStatus;
    }

    public void setRequestPhoneStatus(String requestPhoneStatus) {
        this.requestPhoneStatus = requestPhoneStatus;
    }

    @Override
    public String getLastMessage() {
        String text;
        switch (getType()) {
            case PHONE_REQUEST_PHONE:
            case PHONE_REFUSED:
            case PHONE_ENCRYPT:
                text = getType().attribute();
                break;
            default:
                text = super.getLastMessage();
        }

        return text;
    }

    /**
     * Splits on commas without trimming, so "a, b" gives "a" and " b". Null or empty gives an
     * empty array rather than one blank entry.
     */
    public String[] toPhonesArray() {
        return TextUtils.isEmpty(phones) ? new String[0] : phones.split(",");
    }

    @Override
    public LJIMPhoneMessage clone() throws CloneNotSupportedException {
        LJIMPhoneMessage message = (LJIMPhoneMessage) super
                .clone();
        message.setPhones(phones);
        message.setRequestPhoneStatus(requestPhoneStatus);
        return message;
    }
}
