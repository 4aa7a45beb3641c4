/*
 * Response bean that holds a single PushOwnerMessage in the field named list, with a getter and a
 * setter.
 */
package com.framework.component.module.house.dynamics;

import com.framework.net.bean.MyBaseResponseBean;

public class PushOwnerMessageResponse extends MyBaseResponseBean {

    private PushOwnerMessage list;

    public PushOwnerMessage getList() {
        return list;
    }

    public void setList(PushOwnerMessage list) {
        this.list = list;
    }

}
