package com.torneza.android.community.old.fragment;

import com.torneza.middlewarelibrary.base.BaseFragment;

public class CommunityFilterFragment extends BaseFragment {
}
