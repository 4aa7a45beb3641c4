/*
 * Response wrapper holding a CommunityDetailData payload, which callers read through getData.
 */
package com.cydetec.sh.android.bean;

import com.framework.component.module.community.bean.CommunityDetailData;
import com.framework.net.bean.MyBaseResponseBean;

public class CommunityDetailBean extends MyBaseResponseBean {

    /**
     * Package-private with no setter, so code outside this package can only read it through
     * getData.
     */
    CommunityDetailData data;


    public CommunityDetailData getData() {
        return data;
    }
}
