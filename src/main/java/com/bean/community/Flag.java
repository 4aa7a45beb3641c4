/*
 * Labelled marker placed on an image at pointX, pointY and tied to resblockId and buildingId.
 */
package com.bean.community;

public class Flag {

    public long resblockId;
    public long buildingId;
    public String showName;
    public float pointX;
    public float pointY;

}
