/*
 * A fragment with no behaviour of its own beyond what BaseFragment gives.
 */
package com.torneza.android.schoolhouse.fragment;

import com.torneza.middlewarelibrary.base.BaseFragment;

public class SchoolAgentsFragment extends BaseFragment {
}
