/*
 * Public-field holder for the user's nickname and phone number.
 */
package com.torneza.android.webview.model;

public class StaticDataBean$UserInfoBean {
    public String nickName;
    public String phoneNumber;
}
