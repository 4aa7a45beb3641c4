package com.torneza.dialogs.fragment;

public class IdentifyCodeDialogFragment {

    public interface IIdentifyCodeListener {
    }
}
