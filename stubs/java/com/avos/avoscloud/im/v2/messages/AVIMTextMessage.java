// Stand-in for the AVOS IM SDK's text message.
package com.avos.avoscloud.im.v2.messages;

import com.avos.avoscloud.im.v2.AVIMTypedMessage;

public class AVIMTextMessage extends AVIMTypedMessage {

    public static final int TEXT_MESSAGE_TYPE = -1;

    public AVIMTextMessage() {
        super(TEXT_MESSAGE_TYPE);
    }
}
