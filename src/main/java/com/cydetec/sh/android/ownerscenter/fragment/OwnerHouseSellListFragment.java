package com.cydetec.sh.android.ownerscenter.fragment;

public class OwnerHouseSellListFragment extends BaseOwnerHouseListFragment {
}
