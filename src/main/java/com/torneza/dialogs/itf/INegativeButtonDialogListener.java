package com.torneza.dialogs.itf;

public interface INegativeButtonDialogListener {
}
