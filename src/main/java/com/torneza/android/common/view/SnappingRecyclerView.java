/*
 * A RecyclerView that only adds the code and XML constructors and overrides nothing, so it behaves
 * as its parent does.
 */
package com.torneza.android.common.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class SnappingRecyclerView extends RecyclerView {
    public SnappingRecyclerView(Context context) {
        super(context);
    }
    public SnappingRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
