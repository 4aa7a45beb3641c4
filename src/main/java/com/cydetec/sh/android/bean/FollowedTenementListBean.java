/*
 * Concrete subclass that fixes FollowListResponse's item type to FollowTenementListBean; it
 * declares no fields or methods.
 */
package com.cydetec.sh.android.bean;

import com.framework.component.module.followed.bean.FollowListResponse;
import com.framework.component.module.followed.bean.FollowTenementListBean;

public class FollowedTenementListBean extends FollowListResponse<FollowTenementListBean> {
}
