package com.torneza.view.refresh.base;

import android.view.View;

/**
 * Implemented by a refreshable list whose setEmptyView goes to its pull-to-refresh parent;
 * setEmptyViewDirect reaches the list's own handling.
 */
public interface EmptyViewMethodAccessor {

    void setEmptyView(View emptyView);

    void setEmptyViewDirect(View emptyView);
}
