package com.torneza.android.secondhouse.bean.newbean;

import com.torneza.android.common.detail.model.MoreInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 * A house's extra information in titled groups (base information, then trade information).
 */
public class MoreHouseInfoBean implements Serializable {
    private List<InfoGroup> list;

    public List<InfoGroup> getList() {
        return list;
    }

    /** One titled group of name/value rows. */
    public static class InfoGroup implements Serializable {
        private String name;
        private List<MoreInfoBean> list;

        public String getName() {
            return name;
        }

        public List<MoreInfoBean> getList() {
            return list;
        }
    }
}
