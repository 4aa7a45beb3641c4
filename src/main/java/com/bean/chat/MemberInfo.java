/*
 * Plain holder of one conversation member: id, display name, avatar, phone, and three int codes
 * for member type, chat status and city. Each field has a getter and a setter and no logic, so
 * every value is stored and returned exactly as a caller gives it, with 0 or null until set.
 */
package com.bean.chat;

/**
 * A member of a conversation.
 */
public class MemberInfo {

    private String memberId;
    private String memberName;
    private String memberAvatar;
    private String memberPhone;
    /**
     * No range is checked on these int codes; any value, including negative ones, is kept as
     * given.
     */
    private int memberType;
    private int chatStatus;
    private int cityCode;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberAvatar() {
        return memberAvatar;
    }

    public void setMemberAvatar(String memberAvatar) {
        this.memberAvatar = memberAvatar;
    }

    public String getMemberPhone() {
        return memberPhone;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }

    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public int getChatStatus() {
        return chatStatus;
    }

    public void setChatStatus(int chatStatus) {
        this.chatStatus = chatStatus;
    }

    public int getCityCode() {
        return cityCode;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }
}
