/*
 * Holds one title/description row for the sticky-header list, plus a last flag set only through
 * the constructor.
 */
package com.torneza.android.secondhouse.bean.newbean;

import com.torneza.android.common.view.stickyHeaderView.adapter.DataBean;
import java.io.Serializable;

public class HouseIntroDescBean extends DataBean implements Serializable {
    private String title;
    private String desc;
    private boolean last;

    public HouseIntroDescBean() {
    }
    /**
     * The no-argument constructor leaves both strings null and last false. This constructor sets
     * all three fields, and nothing can change them afterwards.
     */
    public HouseIntroDescBean(String value, String value2, boolean flag) {
        this.title = value;
        this.desc = value2;
        this.last = flag;
    }
    public String getTitle() {
        return title;
    }
    public String getDesc() {
        return desc;
    }
    public boolean isLast() {
        return last;
    }
}
