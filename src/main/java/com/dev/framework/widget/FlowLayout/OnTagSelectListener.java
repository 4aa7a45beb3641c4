package com.dev.framework.widget.FlowLayout;

/**
 * Selection changes of FlowLayout.
 */
public interface OnTagSelectListener {
}
