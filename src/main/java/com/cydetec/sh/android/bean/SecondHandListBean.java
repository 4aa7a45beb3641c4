/*
 * Response bean carrying a SecondHandListResultBean in data, exposed through a getter only.
 */
package com.cydetec.sh.android.bean;

import com.framework.component.ui.pullrefresh.bean.SecondHandListResultBean;
import com.framework.net.bean.MyBaseResponseBean;

public class SecondHandListBean extends MyBaseResponseBean {
    SecondHandListResultBean data;

    public SecondHandListResultBean getData() {
        return data;
    }
}
