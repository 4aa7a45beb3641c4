package com.torneza.android.houseevaluation.bean;

public class EvalHouseResultBean$AssetBean implements java.io.Serializable {
    private int status;
    private java.lang.String title;
    private java.lang.String prompt;
    private java.lang.String btnText;
    private int subscribeStatus;

    public int getStatus() {
        return status;
    }
    public java.lang.String getTitle() {
        return title;
    }
    public java.lang.String getPrompt() {
        return prompt;
    }
    public java.lang.String getBtnText() {
        return btnText;
    }
    public int getSubscribeStatus() {
        return subscribeStatus;
    }
    public void setSubscribeStatus(int p0) {
        this.subscribeStatus = p0;
    }
}
