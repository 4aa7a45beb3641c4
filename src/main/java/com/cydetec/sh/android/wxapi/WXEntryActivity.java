package com.cydetec.sh.android.wxapi;

/**
 * 微信
 */
public class WXEntryActivity {
}
