package com.cydetec.sh.android.ownerscenter.fragment;

public class OwnerHouseAllListFragment extends BaseOwnerHouseListFragment {
}
