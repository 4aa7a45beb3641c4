package com.torneza.view.flowlayout;

import android.view.View;

/** A tap on tag position; return true when the tap was handled. */
public interface TagFlowLayout$OnTagClickListener {
    boolean onTagClick(View view, int position, FlowLayout parent);
}
