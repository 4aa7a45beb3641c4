package com.torneza.dialogs.core;

import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.FragmentManager;

public class ContactAgentDialogFragment {

    public static Object newInstance(String p0, String p1, String p2) {
        return null;
    }

    public FragmentManager show(FragmentManager p0, String p1) {
        return null;
    }
}
