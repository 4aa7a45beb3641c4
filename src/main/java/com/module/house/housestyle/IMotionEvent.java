package com.module.house.housestyle;

/**
 * Receives touch events handed on by a parent, in the receiver's own coordinates.
 */
public interface IMotionEvent {

    void onMotion(int event, int x, int y);
}
