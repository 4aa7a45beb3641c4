/*
 * Tracks one image picked for upload: its id, name, path and date, a selected flag, an int
 * progress, an UploadNoteImageTask reference and upLoadId. Setters cover only the date, id, name
 * and path.
 */
package com.torneza.bean;

import com.torneza.async.UploadNoteImageTask;
import java.io.Serializable;

public class ImageItem implements Serializable {
    private static final long serialVersionUID = 1L;
    public long date;
    public String imageId;
    public String imageName;
    public String imagePath;
    public int progress;
    public boolean selected;
    public UploadNoteImageTask task;
    public String upLoadId;

    public String getImagePath() {
        return imagePath;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Returns a fresh, empty item; none of this item's fields are copied into it.
     */
    public ImageItem newInstance() {
        return new ImageItem();
    }

    public void setDate(long p0) {
        this.date = p0;
    }

    public void setImageId(String p0) {
        this.imageId = p0;
    }

    public void setImageName(String p0) {
        this.imageName = p0;
    }

    public void setImagePath(String p0) {
        this.imagePath = p0;
    }
}
