/*
 * Tracks one picked image: its id, its file path, a selection flag and a progress value that
 * starts at 100.
 */
package com.cydetec.sh.android.bean;

import com.cydetec.sh.android.utils.ImageUtils;

import java.io.Serializable;

public class ImageItem implements Serializable {

    private String imageId;
    private String imagePath;
    private boolean isSelected = false;
    
    public int progress = 100;
    
    public void setImagePath(String imagePath) {
    	this.imagePath = imagePath;
    }

    /**
     * @return the imageId
     */
    public String getImageId() {
        return imageId;
    }

    /**
     * 获取压缩过的图片路径
     */
    public String getScaledImagePath()
    {
    	// Calls ImageUtils.compressToCacheFile with the raw path on every call and returns its
    	// result. imagePath itself is not changed, so getImagePath still gives the original path.
    	return ImageUtils.compressToCacheFile(imagePath); 
    }
    /**
     * 获取原始图片路径
     */
    public String getImagePath()
    {
    	return imagePath; 
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * @param imageId the imageId to set
     */
    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
