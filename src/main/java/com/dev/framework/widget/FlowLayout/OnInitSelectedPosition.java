package com.dev.framework.widget.FlowLayout;

/**
 * Implemented by a FlowLayout adapter whose tags can start selected.
 */
public interface OnInitSelectedPosition {

    boolean isPositionSelected(int position);
}
