/*
 * A paged query for coin records where Integer limits left null count as unset; clone makes a
 * shallow copy of the fields.
 */
package com.torneza.bean;

import java.io.Serializable;

public class MyFoundationListRequestInfo implements Serializable, Cloneable {

    private static final long serialVersionUID = 1953950149678234963L;

    public Integer limit_offset = null;// 偏移量，选填，默认0（可以不填）

    public Integer limit_count = null;// 记录条数，选填，默认全部剩余记录数（可以不填）
    
    public int type;// 类型

    /**
     * The catch cannot run because the class implements Cloneable, so the result is never null.
     */
    @Override
    public Object clone() {
        MyFoundationListRequestInfo o = null;
        try {
            o = (MyFoundationListRequestInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }

}
