/*
 * Callback for a subscribe action; its single method does nothing unless overridden.
 */
package com.torneza.android.asset.card;

public interface SubscribeEntryCard$SubcribeClickListener {
    default void onSubscribed() {
    }
}
