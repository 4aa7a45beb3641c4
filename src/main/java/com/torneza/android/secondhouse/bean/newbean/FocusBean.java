/*
 * Holds a titled text block with an optional more section, which has its own title and a list of
 * title/description rows. All fields are read-only, and more may be null when absent, so check it
 * before reading its list.
 */
package com.torneza.android.secondhouse.bean.newbean;

import java.io.Serializable;
import java.util.List;

public class FocusBean implements Serializable {
    private String title;
    private String desc;
    private FocusBean.MoreBean more;

    public String getTitle() {
        return title;
    }
    public String getDesc() {
        return desc;
    }
    public FocusBean.MoreBean getMore() {
        return more;
    }

    public static class MoreBean implements Serializable {
        private String title;
        private List<ListBean> list;

        public String getTitle() {
            return title;
        }
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private String title;
            private String desc;

            public String getTitle() {
                return title;
            }
            public String getDesc() {
                return desc;
            }
        }
    }
}
