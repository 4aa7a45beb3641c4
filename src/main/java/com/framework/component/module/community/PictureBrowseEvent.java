package com.framework.component.module.community;

/**
 * The picture browser moved to another picture.
 */
public class PictureBrowseEvent {

    private int position;
    private int type;
    private  raw;
    private  raw;
    private  raw;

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

    public  getRaw() {
        return raw;
    }

    public void setRaw( raw) {
        this.raw = raw;
    }

    public  getRaw() {
        return raw;
    }

    public void setRaw( raw) {
        this.raw = raw;
    }

    public  getRaw() {
        return raw;
    }

    public void setRaw( raw) {
        this.raw = raw;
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
