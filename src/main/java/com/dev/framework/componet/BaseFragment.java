package com.dev.framework.componet;

import android.app.Fragment;

/**
 * Fragment base of the plug-in framework.
 */
public abstract class BaseFragment extends Fragment {
}
