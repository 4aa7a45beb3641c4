/*
 * Concrete subclass that fixes FollowListResponse's item type to FollowHouseItemBean; it declares
 * nothing else.
 */
package com.cydetec.sh.android.bean;

import com.framework.component.module.followed.bean.FollowHouseItemBean;
import com.framework.component.module.followed.bean.FollowListResponse;

public class FollowedSecondHandListBean extends FollowListResponse<FollowHouseItemBean> {
}
