package com.torneza.android.secondhouse.bean.newbean;

public class InfoListBean implements java.io.Serializable {
}
