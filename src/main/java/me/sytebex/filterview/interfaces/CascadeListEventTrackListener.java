/*
 * Callbacks for when an item in a two-level cascading list is selected or cleared, given the root
 * item view and both list views.
 */
package me.sytebex.filterview.interfaces;

import android.view.View;

public interface CascadeListEventTrackListener {

    void onItemSelected(View rootItem, View leftListView, View rightSecondListView);

    void onItemCleared(View rootItem, View leftListView, View rightSecondListView);
}
