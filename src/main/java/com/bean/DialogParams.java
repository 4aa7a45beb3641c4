package com.bean;

/**
 * Texts and buttons of a dialog.
 */
public class DialogParams {
}
