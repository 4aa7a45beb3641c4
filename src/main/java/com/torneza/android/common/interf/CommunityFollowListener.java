package com.torneza.android.common.interf;

public interface CommunityFollowListener {
    default void onFollowed() {
    }
    default void onUnfollowed() {
    }
    default void bindData(com.torneza.android.community.model.CommunityBasicInfoBean p0) {
    }
    default void onFollow() {
    }
    default void onUnfollow() {
    }
    default void onViewStateChanged(int p0, boolean p1) {
    }
}
