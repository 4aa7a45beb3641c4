package com.torneza.base;

import com.torneza.middlewarelibrary.base.BaseFragment;

public class BaseListFragment<T, K> extends BaseFragment {
}
