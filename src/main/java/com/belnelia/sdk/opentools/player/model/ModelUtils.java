/*
 * Static helper that builds a VideoData from a JSON object by delegating to VideoData.a.
 */
package com.belnelia.sdk.opentools.player.model;

import org.json.JSONObject;

public class ModelUtils {

	public static VideoData a(JSONObject obj) {
		return VideoData.a(obj);
	}

}
