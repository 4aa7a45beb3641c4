package com.torneza.middlewarelibrary.view.blurdialogfragment;

import android.app.DialogFragment;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog fragment that keeps the screen behind it subdued while it shows: the window behind is
 * dimmed, so the dialog's content stands out.
 */
public class BlurDialogFragment extends DialogFragment {
    private static final float DIM_AMOUNT = 0.6f;

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setDimAmount(DIM_AMOUNT);
            }
        }
    }
}
