/*
 * Caches the photo, delete button, status text and progress bar of one photo-grid tile. The grid
 * adapter creates a fresh holder for every tile it renders.
 */
package com.torneza.adapter;

import com.torneza.android.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class NoteImageGridAdapter$ItemHolder {
    public ImageView photoView;
    public TextView statusText;
    public ProgressBar progressBar;
    public ImageView deleteButton;

    public NoteImageGridAdapter$ItemHolder(View itemView1) {
        this.photoView = itemView1.findViewById(R.id.photo_view);
        this.deleteButton = itemView1.findViewById(R.id.photo_delete);
        this.statusText = itemView1.findViewById(R.id.tip_text);
        this.progressBar = itemView1.findViewById(R.id.progress);
    }
}
