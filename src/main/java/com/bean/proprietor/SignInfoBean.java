package com.bean.proprietor;

import java.io.Serializable;

/**
 * The contract (sign) information of an owner's house.
 */
public class SignInfoBean implements Serializable {

    private int signStatus;
    private String signUrl;

    public int getSignStatus() {
        return signStatus;
    }

    public String getSignUrl() {
        return signUrl;
    }
}
