/*
 * Maps a page constant to a fragment and caches it in a static map, so repeated calls with the
 * same constant return the same instance.
 */
package com.cydetec.sh.android.fragment;

import android.app.Fragment;

import java.util.HashMap;

public class FragmentFactory {

    public static final int SECOND = 1;
    public static final int DETAIL = 2;
    public static final int TRADE = 3;
    public static final int SEENRECORDE = 4;
    public static final int DEALHIS = 5;

    /**
     * Static holder for the value this call returns, overwritten on every call.
     */
    private static Fragment mFragment;
    //fragment缓存
    private static HashMap<Integer, BaseListFragment> map = new HashMap<>();

    /**
     * Only TRADE, SEENRECORDE and DEALHIS have a case, so SECOND, DETAIL and any other value
     * return null. Only BaseListFragment instances are cached; any other fragment is rebuilt on
     * each call.
     */
    public static Fragment createFragment(int position) {

        mFragment = map.get(position);
        if (mFragment == null) {
            switch (position) {
                case TRADE:
                    mFragment = new HouseTradeFragment2();
                    break;
                case SEENRECORDE:
                    mFragment = new SeenHistoryFragment();
                    break;
                case DEALHIS:
                    mFragment = new CommunityDealHistoryFragment();
                    break;
            }
            if (mFragment instanceof BaseListFragment) {
                map.put(position, (BaseListFragment) mFragment);
            }
        }
        return mFragment;

    }
}
