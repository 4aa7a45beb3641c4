package com.dev.framework.widget.FlowLayout;

/**
 * Tells FlowLayout which tags start selected.
 */
public interface OnInitSelectedPosition {
}
