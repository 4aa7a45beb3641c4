package com.torneza.android.schoolhouse.fragment;

public class SchoolAgentsFragment extends com.torneza.middlewarelibrary.base.BaseFragment {
}
