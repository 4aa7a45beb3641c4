/*
 * Callbacks for follow, unfollow, data binding and view state changes; every method has an empty
 * default body, so an implementer overrides only the ones it needs.
 */
package com.torneza.android.common.interf;

import com.torneza.android.community.model.CommunityBasicInfoBean;

public interface CommunityFollowListener {
    default void onFollowed() {
    }
    default void onUnfollowed() {
    }
    default void bindData(CommunityBasicInfoBean communityBasicInfoBean) {
    }
    default void onViewStateChanged(int value, boolean flag) {
    }
}
