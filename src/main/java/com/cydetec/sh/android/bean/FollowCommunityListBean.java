/*
 * Concrete subclass that fixes FollowListResponse's item type to FollowCommunityItem; it adds no
 * members.
 */
package com.cydetec.sh.android.bean;

import com.framework.component.module.followed.bean.FollowCommunityItem;
import com.framework.component.module.followed.bean.FollowListResponse;

public class FollowCommunityListBean extends FollowListResponse<FollowCommunityItem> {
}
