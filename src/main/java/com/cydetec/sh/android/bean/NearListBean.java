/*
 * Builds the fixed list of four distance options, each with a zero bounding box. clearStatus
 * unsets every isCheck flag.
 */
package com.cydetec.sh.android.bean;

import java.util.ArrayList;
import java.util.List;

public class NearListBean {

    public List<NearBean> list = new ArrayList<>();
    public NearListBean(){
        // All four beans use the bounding-box constructor, so each has km 0.0 and the same
        // identify value. Only their labels tell them apart.
        NearBean bean1 = new NearBean("不限 ", 0.0,0.0,0.0,0.0);
        NearBean bean2 = new NearBean("1km", 0.0,0.0,0.0,0.0);
        NearBean bean3 = new NearBean("1.5km",  0.0,0.0,0.0,0.0);
        NearBean bean4 = new NearBean("2.0km", 0.0,0.0,0.0,0.0);
        list.add(bean1);
        list.add(bean2);
        list.add(bean3);
        list.add(bean4);
    }

    public void clearStatus() {
        for (int i= 0; i< list.size(); i++) {
            list.get(i).isCheck = false;
        }
    }
}
