package com.framework.component.module.homepage.bean;

import com.cydetec.sh.android.tenement.bean.ListBean;
import java.util.List;

/**
 * The houses recommended on the home page.
 */
public class RecommendedHouseResultDataBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }
}
