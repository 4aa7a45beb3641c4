package com.cydetec.sh.android.ownerscenter.fragment;

public class OwnerHouseRentListFragment extends BaseOwnerHouseListFragment {
}
