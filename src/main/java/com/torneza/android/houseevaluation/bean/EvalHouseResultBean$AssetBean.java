/*
 * Holds the asset prompt of an evaluation result: status, title, prompt, button text and subscribe
 * status. Only subscribeStatus has a setter, so it is the one field callers can change after the
 * object is built.
 */
package com.torneza.android.houseevaluation.bean;

import java.io.Serializable;

public class EvalHouseResultBean$AssetBean implements Serializable {
    private int status;
    private String title;
    private String prompt;
    private String btnText;
    private int subscribeStatus;

    public int getStatus() {
        return status;
    }
    public String getTitle() {
        return title;
    }
    public String getPrompt() {
        return prompt;
    }
    public String getBtnText() {
        return btnText;
    }
    public int getSubscribeStatus() {
        return subscribeStatus;
    }
    public void setSubscribeStatus(int subscribeStatus) {
        this.subscribeStatus = subscribeStatus;
    }
}
