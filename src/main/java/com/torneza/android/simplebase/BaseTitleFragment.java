/*
 * Inflates the layout whose id getLayoutId returns, binds ButterKnife fields to the new root view,
 * hands that root to initViews, and then returns it as the fragment's view; onDestroyView unbinds
 * those fields again.
 */
package com.torneza.android.simplebase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.torneza.middlewarelibrary.base.BaseFragment;

public abstract class BaseTitleFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A zero id is rejected before anything is inflated.
        if (getLayoutId() == 0) {
            throw new IllegalArgumentException("the return of onBindLayoutId() can not be 0 ");
        }
        // Inflated with no parent, so the root's own layout_ attributes are not applied here.
        View inflate = inflater.inflate(getLayoutId(), null);
        ButterKnife.bind(this, inflate);
        // bind view as usual
        initViews(inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Init view here.
     *
     * @param v main view inflated.
     */
    protected abstract void initViews(View v);

    protected abstract int getLayoutId();
}
