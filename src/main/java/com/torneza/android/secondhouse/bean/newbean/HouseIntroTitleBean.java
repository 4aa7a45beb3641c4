/*
 * Holds a section title row for the sticky-header list, with an agent-comment flag and an int
 * type.
 */
package com.torneza.android.secondhouse.bean.newbean;

import com.torneza.android.R;
import com.torneza.android.common.view.stickyHeaderView.adapter.DataBean;
import com.torneza.android.common.view.stickyHeaderView.adapter.StickyHeaderViewAdapter;
import java.io.Serializable;

public class HouseIntroTitleBean extends DataBean implements Serializable {
    private String title;
    private boolean agentComment;
    private int type;

    public HouseIntroTitleBean() {
    }
    /**
     * Leaves type at 0. The three-argument constructor chains here and then sets type, so both
     * paths set title and agentComment the same way.
     */
    public HouseIntroTitleBean(String value, boolean flag) {
        this.title = value;
        this.agentComment = flag;
    }
    public HouseIntroTitleBean(String value, boolean flag, int type) {
        this(value, flag);
        this.type = type;
    }
    public String getTitle() {
        return title;
    }
    public boolean isAgentComment() {
        return agentComment;
    }
    public int getType() {
        return type;
    }
    
    /** Title rows stay pinned while their section scrolls. */
    @Override
    public boolean shouldSticky() {
        return true;
    }
    
    /**
     * Ignores the adapter argument and returns the same layout for every title row.
     */
    @Override
    public int getItemLayoutId(StickyHeaderViewAdapter adapter) {
        return R.layout.item_house_intro_title;
    }
}
