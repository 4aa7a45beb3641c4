package com.torneza.android.account.bean;

public class ShareUrl implements java.io.Serializable {
}
