/*
 * Handles a click on a photo tile's delete button by passing the item at the captured position to
 * the adapter's delete listener.
 */
package com.torneza.adapter;

import android.view.View;

class NoteImageGridAdapter$1 implements View.OnClickListener {
    final NoteImageGridAdapter adapter;
    final int position;

    NoteImageGridAdapter$1(NoteImageGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        this.adapter.deleteListener.onPhotoDelete(this.adapter.getItem(this.position));
    }
}
