package com.cydetec.sh.android.ownerscenter.fragment;

/**
 * The owners' centre tab of the houses for rent (list type 2); the list type is set by OwnerHouseListFragmentFactory.
 */
public class OwnerHouseRentListFragment extends BaseOwnerHouseListFragment {
}
