/*
 * Part of the API stand-in (stubs/server): the event collector the dig upload posts to
 * (com.cydetec.common.dig.DigUpload.DigApiServices, "t.gif"). Each batch (form field d, the
 * gzipped JSON of DigPostData) is unpacked and every event of its list kept for the run as a
 * "dig" submission; the answer is the number of events taken, as the string the client reads.
 */
package com.cydetec.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.LinkedHashMap;
import java.util.Map;

import static com.cydetec.stub.server.DataSet.str;

public class DigApiServicesHandler {

    private final ApiServer server;
    private final DataSet data;

    public DigApiServicesHandler(ApiServer server, DataSet data) {
        this.server = server;
        this.data = data;
    }

    public void register() {
        server.route("t.gif", this::upload);
    }

    JsonElement upload(ApiServer.Request r) {
        String d = r.get("d");
        if (d == null) {
            return ApiServer.fail(400, "no events");
        }
        JsonObject batch = new JsonParser().parse(d).getAsJsonObject();
        int taken = 0;
        for (JsonElement e : batch.getAsJsonArray("list")) {
            Map<String, String> fields = new LinkedHashMap<>();
            fields.put("udid", str(batch, "udid"));
            fields.put("pkg_name", str(batch, "pkg_name"));
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                fields.put(f.getKey(), str(e.getAsJsonObject(), f.getKey()));
            }
            data.submit("dig", fields);
            taken++;
        }
        return new JsonPrimitive(String.valueOf(taken));
    }
}
