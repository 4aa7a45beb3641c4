/*
 * Minimal holder on top of PullBaseViewHolder whose view setup and data binding both do nothing.
 */
package com.framework.component.ui.pullrefresh;

import android.view.View;

public class WrapViewHolder extends PullBaseViewHolder {
    public WrapViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initViews(View rootView) {

    }

    @Override
    public void bindData(Object bean) {

    }
}
