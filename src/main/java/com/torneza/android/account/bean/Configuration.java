package com.torneza.android.account.bean;

public class Configuration implements java.io.Serializable {
    public Configuration() {
    }
    public Configuration(com.torneza.android.account.AboutUsActivity p0) {
    }
    public void configure() {
    }
}
