/*
 * Holds ShortUserInfo records; @Keep retains the class through shrinking.
 */
package com.cydetec.sdk.im.bean;

import android.support.annotation.Keep;

import java.util.List;

/**
 * Desc: 用户详情列表
 */
@Keep
public class UserDetailResult {
    public List<ShortUserInfo> list;
}
