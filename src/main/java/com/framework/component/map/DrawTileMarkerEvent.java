package com.framework.component.map;

/**
 * Asks the map to draw the markers of a tile.
 */
public class DrawTileMarkerEvent {
}
