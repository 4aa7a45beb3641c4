package com.belnelia.sdk.opentools.player.model;

import org.json.JSONObject;

/**
 * A video of a house, as the player's JSON describes it.
 */
public class VideoData {

    private final JSONObject data;

    private VideoData(JSONObject data) {
        this.data = data;
    }

    /**
     * Reads a video from its JSON; null JSON gives null.
     */
    public static VideoData a(JSONObject obj) {
        return obj == null ? null : new VideoData(obj);
    }
}
