package com.cydetec.sh.android.ownerscenter.fragment;

/**
 * The owners' centre tab of all the owner's houses (list type 0); the list type is set by OwnerHouseListFragmentFactory.
 */
public class OwnerHouseAllListFragment extends BaseOwnerHouseListFragment {
}
