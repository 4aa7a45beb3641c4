/*
 * A named list of CommunityListBean items, kept in public fields that callers set and read
 * directly.
 */
package com.torneza.android.common.detail.model;

import com.torneza.bean.CommunityListBean;
import java.io.Serializable;
import java.util.List;

public class RecommendCommunityBean implements Serializable {
    public String name;
    public List<CommunityListBean> list;

}
