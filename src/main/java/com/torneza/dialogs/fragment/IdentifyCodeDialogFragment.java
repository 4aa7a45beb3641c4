package com.torneza.dialogs.fragment;

import android.support.v4.app.DialogFragment;

/** The picture-code check before a login; its listener gets the typed code or the dismissal. */
public class IdentifyCodeDialogFragment extends DialogFragment {

    public interface IIdentifyCodeListener {
        void onIdentifyCodeConfirmed(String code);

        void onIdentifyCodeDismissed();
    }
}
