package com.torneza.android.community.old.fragment;

/**
 * The filter bar of the community list: the community list filter, driven by the search box.
 */
public class CommunityFilterFragment extends CommunityListFilterFragment {
}
