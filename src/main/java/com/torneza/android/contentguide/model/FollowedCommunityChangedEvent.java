package com.torneza.android.contentguide.model;

/**
 * 当被关注楼盘列表变化时发出该事件
 */
public class FollowedCommunityChangedEvent {

}
