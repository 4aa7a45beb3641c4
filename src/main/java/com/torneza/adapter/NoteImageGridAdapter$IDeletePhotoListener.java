/*
 * Callback that receives the photo item chosen for deletion.
 */
package com.torneza.adapter;

import com.torneza.bean.ImageItem;

public interface NoteImageGridAdapter$IDeletePhotoListener {
    void onPhotoDelete(ImageItem imageItem);
}
