/*
 * Creates and caches one list fragment per tab position in a static SparseArrayCompat, so repeated
 * calls for a position return the same instance.
 */
package com.cydetec.sh.android.ownerscenter.fragment;

import android.support.v4.util.SparseArrayCompat;

/**
 * 业主房源列表容器工厂
 */
public class OwnerHouseListFragmentFactory {

    public static SparseArrayCompat<BaseOwnerHouseListFragment> fragmentCache = new SparseArrayCompat<BaseOwnerHouseListFragment>();

    public static BaseOwnerHouseListFragment getFragment(int position) {
        BaseOwnerHouseListFragment baseFragment = fragmentCache.get(position);
        if (baseFragment == null) {
            // Position 0 yields OwnerHouseAllListFragment with type 0, 1
            // OwnerHouseSellListFragment with type 1, and 2 OwnerHouseRentListFragment with type
            // 2; any other position yields null.
            switch (position) {
                case 0:
                    baseFragment = new OwnerHouseAllListFragment();
                    baseFragment.setListType(0);
                    break;
                case 1:
                    baseFragment = new OwnerHouseSellListFragment();
                    baseFragment.setListType(1);
                    break;
                case 2:
                    baseFragment = new OwnerHouseRentListFragment();
                    ((OwnerHouseRentListFragment)baseFragment).setListType(2);
                    break;
                default:
                    baseFragment = null;
            }
            // A null from the default case is stored too, but get returns null for it, so such
            // positions go through the switch again and still return null.
            fragmentCache.put(position, baseFragment);
        }
        return baseFragment;
    }
}
