package com.cydetec.sh.android.view;

public class AlertDialog {
}
