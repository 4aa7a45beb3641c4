/*
 * Part of the API stand-in (stubs/server): the owner's asset endpoints of
 * com.torneza.android.asset.net.NetApiService (yezhu/asset/*), computed from asset_events.json.
 */
package com.cydetec.stub.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.cydetec.stub.server.ApiServer.ok;
import static com.cydetec.stub.server.ApiServer.page;
import static com.cydetec.stub.server.DataSet.str;

public class AssetApiHandler {
    private final ApiServer server;
    private final DataSet data;

    public AssetApiHandler(ApiServer server, DataSet data) {
        this.server = server;
        this.data = data;
    }

    public void register() {
        server.route("yezhu/asset/eventlist", r -> ok(page(events(r.value("asset_id", "")), r, 20)));
    }

    /** The asset's events, newest first. */
    private List<JsonObject> events(String assetId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : data.rows("asset_events")) {
            if (assetId.equals(str(e, "asset_id"))) {
                out.add(e);
            }
        }
        out.sort((a, b) -> str(b, "time").compareTo(str(a, "time")));
        return out;
    }
}
