package com.torneza.dialogs.fragment;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import com.torneza.dialogs.core.BasePromptDialogFragment;

public class SimpleDialogFragment extends BasePromptDialogFragment {

    public static Object createBuilder(Context p0, FragmentManager p1, Context p2) {
        return null;
    }
}
