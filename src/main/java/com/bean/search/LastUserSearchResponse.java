/*
 * Response carrying the user's saved search filters as a list, null when absent.
 */
package com.bean.search;

import com.framework.net.bean.MyBaseResponseBean;
import java.util.List;

/**
 * The saved searches of the user.
 */
public class LastUserSearchResponse extends MyBaseResponseBean {

    private List<SaveSearchFilterBean> data;

    public List<SaveSearchFilterBean> getData() {
        return data;
    }
}
