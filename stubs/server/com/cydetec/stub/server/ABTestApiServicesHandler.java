/*
 * Part of the API stand-in (stubs/server): the A/B test service the app's A/B SDK asks
 * (com.cydetec.common.abtest.internal.ABTestApi.ABTestApiServices). Each experiment of
 * data/abtest.json gives its test value to the cities it runs in (the city_id of the request's
 * "extend" JSON) and its default value elsewhere.
 */
package com.cydetec.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import static com.cydetec.stub.server.DataSet.str;

public class ABTestApiServicesHandler {

    private final ApiServer server;
    private final DataSet data;

    public ABTestApiServicesHandler(ApiServer server, DataSet data) {
        this.server = server;
        this.data = data;
    }

    public void register() {
        server.route("sample/client/flags", this::flags);
    }

    /** The flags answer the SDK reads: code (0 = success), message, expire (seconds) and flags. */
    JsonObject flags(ApiServer.Request r) {
        String cityId = "";
        String extend = r.get("extend");
        if (extend != null) {
            try {
                JsonObject e = new JsonParser().parse(extend).getAsJsonObject();
                cityId = str(e, "city_id");
            } catch (RuntimeException ignored) {
                // an extend that is no JSON object names no city
            }
        }
        JsonObject config = data.object("abtest");
        JsonObject flags = new JsonObject();
        for (JsonElement x : config.getAsJsonArray("experiments")) {
            JsonObject experiment = x.getAsJsonObject();
            boolean on = false;
            for (JsonElement c : experiment.getAsJsonArray("cities")) {
                on |= c.getAsString().equals(cityId);
            }
            flags.addProperty(str(experiment, "key"), str(experiment, on ? "value" : "default"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("message", "");
        o.addProperty("expire", config.get("expire").getAsLong());
        o.add("flags", flags);
        return o;
    }
}
