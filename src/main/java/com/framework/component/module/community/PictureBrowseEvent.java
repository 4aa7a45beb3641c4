/*
 * Event holding a picture position and an int type, both fixed at construction; getIndex and
 * getCurrentIndex return the same value as getPosition, and getFromType and getSource return the
 * same value as getType.
 */
package com.framework.component.module.community;

/**
 * The picture browser moved to another picture.
 */
public class PictureBrowseEvent {

    private int position;
    private int type;

    public PictureBrowseEvent(int position, int type) {
        this.position = position;
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }

    public int getIndex() {
        return position;
    }

    public int getCurrentIndex() {
        return position;
    }

    public int getFromType() {
        return type;
    }

    public int getSource() {
        return type;
    }
}
