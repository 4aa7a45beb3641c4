package com.module.house.housestyle;

/**
 * Touch handling handed on by the floor-plan views.
 */
public interface IMotionEvent {
}
