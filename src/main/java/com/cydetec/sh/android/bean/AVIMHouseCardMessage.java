package com.cydetec.sh.android.bean;

import com.avos.avoscloud.im.v2.AVIMTypedMessage;

/**
 * The chat message type of a house card, registered so that received cards are built as this
 * type.
 */
public class AVIMHouseCardMessage extends AVIMTypedMessage {
}
