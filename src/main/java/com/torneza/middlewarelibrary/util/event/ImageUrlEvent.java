package com.torneza.middlewarelibrary.util.event;

/**
 * A picture was picked in the picture list: the gallery jumps to its position.
 */
public class ImageUrlEvent {
    public final int position;

    public ImageUrlEvent(int position) {
        this.position = position;
    }
}
