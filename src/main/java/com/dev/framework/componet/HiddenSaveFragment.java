package com.dev.framework.componet;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;

/**
 * Fragment that keeps its hidden state across a restore: the system re-adds restored fragments
 * visible, this one hides itself again if it was hidden when saved.
 */
public class HiddenSaveFragment extends Fragment {

    private static final String STATE_HIDDEN = "STATE_SAVE_IS_HIDDEN";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && getFragmentManager() != null) {
            boolean hidden = savedInstanceState.getBoolean(STATE_HIDDEN);
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            if (hidden) {
                transaction.hide(this);
            } else {
                transaction.show(this);
            }
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_HIDDEN, isHidden());
    }
}
