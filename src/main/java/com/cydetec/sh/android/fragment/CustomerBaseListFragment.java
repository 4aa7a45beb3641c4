package com.cydetec.sh.android.fragment;

import android.support.v4.app.Fragment;

public class CustomerBaseListFragment extends Fragment {
}
