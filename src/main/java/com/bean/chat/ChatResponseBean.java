/*
 * Response bean for the logged-in user that carries one UserBean and can turn a UserBean into a
 * ChatPersonBean. The nested UserBean keeps the user fields behind getters and setters.
 * toChatPersonBean reads those private fields directly, which Java permits because UserBean is
 * nested in this class.
 */
package com.bean.chat;

import com.framework.net.bean.MyBaseResponseBean;
import com.cydetec.sh.android.bean.ChatPersonBean;

/**
 * 功能
 * 获取登录用户 用户信息
 */
public class ChatResponseBean extends MyBaseResponseBean {

    /**
     * Null until setUser runs; toChatPersonBean does not read this field, so callers must pass the
     * user to it themselves.
     */
    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Builds a new ChatPersonBean from the given UserBean rather than from this response's user
     * field; a null argument throws NullPointerException. Some names change on the way: clientId
     * becomes ucid, displayName becomes name, mobile becomes phone, ucAvatar becomes avastarPath
     * and extNumber becomes comp_phone. agent, boothStatus and userCode are not copied.
     */
    public ChatPersonBean toChatPersonBean(ChatResponseBean.UserBean userBean) {
        ChatPersonBean chatPersonBean = new ChatPersonBean();
        chatPersonBean.ucid = userBean.clientId;
        chatPersonBean.cityCode = userBean.cityCode;
        chatPersonBean.display = userBean.display;
        chatPersonBean.name = userBean.displayName;
        chatPersonBean.phone = userBean.mobile;
        chatPersonBean.positionId = userBean.positionId;
        chatPersonBean.status = userBean.status;
        chatPersonBean.avastarPath = userBean.ucAvatar;
        chatPersonBean.comp_phone = userBean.extNumber;
        return chatPersonBean;
    }

    /**
     * Static, so it can be created without a ChatResponseBean; its int and boolean fields stay 0
     * and false when not set.
     */
    public static class UserBean {

        private boolean agent;
        private int boothStatus;
        private String cityCode;
        private String clientId;
        private int display;
        private String displayName;
        private String extNumber;
        private String mobile;
        private int positionId;
        private int status;
        private String ucAvatar;
        private String userCode;

        public boolean isAgent() {
            return agent;
        }

        public void setAgent(boolean agent) {
            this.agent = agent;
        }

        public int getBoothStatus() {
            return boothStatus;
        }

        public void setBoothStatus(int boothStatus) {
            this.boothStatus = boothStatus;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getClientId() {
            return clientId;
        }

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }

        public int getDisplay() {
            return display;
        }

        public void setDisplay(int display) {
            this.display = display;
        }

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public String getExtNumber() {
            return extNumber;
        }

        public void setExtNumber(String extNumber) {
            this.extNumber = extNumber;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getPositionId() {
            return positionId;
        }

        public void setPositionId(int positionId) {
            this.positionId = positionId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getUcAvatar() {
            return ucAvatar;
        }

        public void setUcAvatar(String ucAvatar) {
            this.ucAvatar = ucAvatar;
        }

        public String getUserCode() {
            return userCode;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }
    }

}
