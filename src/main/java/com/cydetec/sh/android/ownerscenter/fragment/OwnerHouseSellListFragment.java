package com.cydetec.sh.android.ownerscenter.fragment;

/**
 * The owners' centre tab of the houses for sale (list type 1); the list type is set by OwnerHouseListFragmentFactory.
 */
public class OwnerHouseSellListFragment extends BaseOwnerHouseListFragment {
}
