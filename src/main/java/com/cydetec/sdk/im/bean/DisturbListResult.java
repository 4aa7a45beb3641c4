/*
 * @Keep keeps shrinking tools from removing the class; list holds Long values beside total.
 */
package com.cydetec.sdk.im.bean;

import android.support.annotation.Keep;

import java.util.List;

@Keep
public class DisturbListResult {
    public int total;
    public List<Long> list;
}
