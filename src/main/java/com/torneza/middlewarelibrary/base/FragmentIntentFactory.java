package com.torneza.middlewarelibrary.base;

import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * {@link IntentFactory} of a fragment: results come back to the fragment, and child fragments go
 * into it.
 */
public class FragmentIntentFactory extends IntentFactory {
    private final Fragment mFragment;

    public FragmentIntentFactory(Fragment fragment) {
        super(fragment.getActivity());
        mFragment = fragment;
    }

    @Override
    protected void start(Intent intent, int requestCode) {
        if (requestCode >= 0 && mFragment.isAdded()) {
            mFragment.startActivityForResult(intent, requestCode);
        } else {
            super.start(intent, requestCode);
        }
    }

    @Override
    public void replaceChildFragment(int containerId, Fragment fragment, boolean isBack) {
        replace(mFragment.getChildFragmentManager(), containerId, fragment, isBack, false);
    }
}
