/*
 * Row data for a dialog list: the text shown, its key, and a selected flag that defaults to false.
 */
package com.torneza.bean;

/**
 * 对话框适配器使用的Bean类
 */
public class DialogAdapterBean {
    public String text;
    public String key; // 键值
    public boolean selected;
}
