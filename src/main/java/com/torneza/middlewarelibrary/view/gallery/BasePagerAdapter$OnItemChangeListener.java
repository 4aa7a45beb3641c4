/*
 * Declares the callback that BasePagerAdapter invokes when the pager's primary page changes.
 */
package com.torneza.middlewarelibrary.view.gallery;

public interface BasePagerAdapter$OnItemChangeListener {
    void onItemChanged(int currentPosition);
}
