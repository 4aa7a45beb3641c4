package com.torneza.dialogs.core;

import android.support.v4.app.DialogFragment;
import com.torneza.bean.PromptDialogItemBean;
import java.util.List;

public class BasePromptDialogFragment extends DialogFragment {

    public static BasePromptDialogFragment newInstance(String p0, List<PromptDialogItemBean> p1) {
        return null;
    }
}
