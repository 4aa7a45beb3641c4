/*
 * One selectable filter chip: a shown name, a query value, a category id and a group title, with
 * an isChecked flag that starts false.
 */
package com.cydetec.sh.android.bean;

public class StickBean {
    public String name;//名称   价格：280-250万
    public String value;//值   2500000-2800000
    public String id;//类别
    public String title;//标题  价格
    public boolean isChecked=false;

    public StickBean(String name, String value, String title, String id) {
        this.id = id;
        this.title = title;
        this.name = name;
        this.value = value;
    }
}
