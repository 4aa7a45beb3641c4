package com.torneza.android.schoolhouse.fragment;

public class PrimaryRecruitListFragment extends com.torneza.middlewarelibrary.base.BaseFragment {

    public static class PrimaryRecruitListResult implements java.io.Serializable {
    }
}
