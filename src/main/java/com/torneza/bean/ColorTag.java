/*
 * Serializable pair of a colour string and the text shown with it.
 */
package com.torneza.bean;

import java.io.Serializable;

public class ColorTag implements Serializable{
    private static final long serialVersionUID = 8415706975169999471L;

    public String color; // 16进制颜色
    public String desc; // 文字内容
}
