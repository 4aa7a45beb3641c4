// Stand-in for the AVOS IM SDK's AVIMMessage: one message of a conversation, with its sender, id, time and state.
package com.avos.avoscloud.im.v2;

public class AVIMMessage {

    public enum AVIMMessageStatus {
        AVIMMessageStatusNone, AVIMMessageStatusSending, AVIMMessageStatusSent, AVIMMessageStatusReceipt,
        AVIMMessageStatusFailed
    }

    String conversationId;
    String messageId;
    String from;
    long timestamp;
    long receiptTimestamp;
    String content;
    AVIMMessageStatus status = AVIMMessageStatus.AVIMMessageStatusNone;

    public String getConversationId() {
        return conversationId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getContent() {
        return content;
    }

    public String getFrom() {
        return from;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /** When the receiver acknowledged the message; 0 while there is no receipt. */
    public long getReceiptTimestamp() {
        return receiptTimestamp;
    }

    public AVIMMessageStatus getMessageStatus() {
        return status;
    }
}
