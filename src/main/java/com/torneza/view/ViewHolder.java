package com.torneza.view;

import android.view.View;
import android.widget.TextView;
import com.torneza.dialogs.core.ContactAgentDialogFragment;

public class ViewHolder {

    public static TextView get(View p0, int p1) {
        return null;
    }
}
