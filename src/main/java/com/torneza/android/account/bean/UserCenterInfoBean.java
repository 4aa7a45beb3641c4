package com.torneza.android.account.bean;

public class UserCenterInfoBean implements java.io.Serializable {
}
