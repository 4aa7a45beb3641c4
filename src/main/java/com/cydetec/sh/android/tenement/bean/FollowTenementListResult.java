package com.cydetec.sh.android.tenement.bean;

import com.cydetec.sh.android.bean.BaseResultInfo;

import java.util.List;

/** The rentals the user follows. */
public class FollowTenementListResult extends BaseResultInfo {
    public List<FollowTenementListBean> data;
}
