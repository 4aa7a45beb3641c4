package com.torneza.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    private static final long serialVersionUID = 1L;
    public String date;
    public String imageId;
    public String imageName;
    public String imagePath;
    public int progress;
    public boolean selected;
    public String task;
    public String upLoadId;

    public Object getImagePath() {
        return imagePath;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setDate(String p0) {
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
