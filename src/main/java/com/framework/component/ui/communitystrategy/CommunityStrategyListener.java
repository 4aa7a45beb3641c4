package com.framework.component.ui.communitystrategy;

/**
 * onItemClick positions are 0-based indexes into the list given to setStrategies.
 */
public interface CommunityStrategyListener {
    /**
     * 攻略的点击
     */
    void onHeaderClick();

    /**
     * 攻略列表中item的点击
     * note:
     * 点击位置
     *
     * @param position
     */
    void onItemClick(int position);

    /**
     * 更多攻略的点击
     */
    void onSeeMoreClick();
}
