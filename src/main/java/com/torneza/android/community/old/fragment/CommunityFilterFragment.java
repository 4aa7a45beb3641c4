package com.torneza.android.community.old.fragment;

public class CommunityFilterFragment extends com.torneza.middlewarelibrary.base.BaseFragment {
}
