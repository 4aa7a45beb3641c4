package com.torneza.dialogs.fragment;

public class HostContactAgentDialogFragment {
}
