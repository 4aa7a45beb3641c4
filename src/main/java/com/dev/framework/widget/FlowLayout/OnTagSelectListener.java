package com.dev.framework.widget.FlowLayout;

import java.util.List;

/**
 * The selected tags of a FlowLayout changed; the list holds every selected position.
 */
public interface OnTagSelectListener {

    void onTagSelected(FlowLayout parent, List<Integer> selectPosSet);
}
