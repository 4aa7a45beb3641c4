/*
 * Keeps one process-wide instance that lazily creates and caches the three home-screen fragments
 * by tab position. It hands back the same Fragment object on every later call until clear() drops
 * the cache. getInstance() builds the singleton with double-checked locking, while getFragment()
 * itself takes no lock.
 */
package com.framework.component;

import android.app.Fragment;

import com.framework.component.module.usercenter.fragment.UserCenterFragment;
import com.cydetec.sh.android.fragment.ChannelFragment;
import com.module.chat.fragment.ConversationListFragment;

public class HomeFragmentFactory {
    /**
     * volatile makes a fully constructed instance visible to threads that skip the synchronized
     * block in getInstance().
     */
    private static volatile HomeFragmentFactory instance = null;

    // 微聊的聊天记录
    private Fragment conversationFragment;
    // 频道列表
    private Fragment channelFragment;
    // 我的
    private Fragment userCenterFragment;
    private HomeFragmentFactory() {
    }

    public static HomeFragmentFactory getInstance() {
        if (instance == null) {
            synchronized (HomeFragmentFactory.class) {
                if (instance == null) {
                    instance = new HomeFragmentFactory();
                }
            }
        }
        return instance;
    }

    // 清空所有fragment
    public void clear(){
    	// After clearing, the next getFragment() call for each position creates a new fragment.
    	userCenterFragment = null;
    	conversationFragment = null;
    	channelFragment = null;
    }

    /**
     * 获取特定位置的fragment
     */
    public Fragment getFragment(int position) {
        Fragment fragment = null;
        switch (position) {
            // Position 0 gives the channel list, 1 the conversation list and 2 the user center;
            // any other value matches no case and returns null.
            case 0:
                if (channelFragment == null) {
                    channelFragment = new ChannelFragment();
                }
                fragment = channelFragment;
                break;
            case 1:
                if (conversationFragment == null) {
                    conversationFragment = new ConversationListFragment();
                }
                fragment = conversationFragment;
                break;
            case 2: 
                if (userCenterFragment == null) {
                	userCenterFragment = new UserCenterFragment();
                }
                fragment = userCenterFragment;
                break;
        }
        return fragment;
    }

}
