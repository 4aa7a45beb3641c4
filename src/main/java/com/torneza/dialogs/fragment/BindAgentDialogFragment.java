package com.torneza.dialogs.fragment;

public class BindAgentDialogFragment {
}
