package com.torneza.android.schoolhouse.fragment;

import com.torneza.middlewarelibrary.base.BaseFragment;
import java.io.Serializable;

public class PrimaryRecruitListFragment extends BaseFragment {

    public static class PrimaryRecruitListResult implements Serializable {
    }
}
