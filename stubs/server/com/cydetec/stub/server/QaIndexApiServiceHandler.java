/*
 * Part of the API stand-in (stubs/server): the Q&A channel (com.torneza.net.Service.QaIndexApiService):
 * the question tags of data/qa.json, and questions asked, kept for the run.
 */
package com.cydetec.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import static com.cydetec.stub.server.ApiServer.fail;
import static com.cydetec.stub.server.ApiServer.ok;
import static com.cydetec.stub.server.DataSet.str;

public class QaIndexApiServiceHandler {
    private final ApiServer server;
    private final DataSet data;

    public QaIndexApiServiceHandler(ApiServer server, DataSet data) {
        this.server = server;
        this.data = data;
    }

    public void register() {
        server.route("channel/wenda/tags", r -> {
            JsonObject d = new JsonObject();
            d.add("tags", tags());
            return ok(d);
        });
        server.route("channel/wenda/ask", this::ask);
    }

    private JsonArray tags() {
        JsonArray tags = data.object("qa").getAsJsonArray("tags");
        return tags == null ? new JsonArray() : tags;
    }

    /** A question needs its title and one of the tags; it is kept with the asker and the expert asked. */
    private JsonElement ask(ApiServer.Request r) {
        String title = r.get("title");
        String tagId = r.get("tag_id");
        boolean known = false;
        for (JsonElement t : tags()) {
            known |= str(t.getAsJsonObject(), "id").equals(tagId);
        }
        if (title == null || !known) {
            return fail(1, title == null ? "title missing" : "unknown tag");
        }
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("user", data.userKey(r));
        fields.put("city_id", r.value("city_id", ""));
        fields.put("title", title);
        fields.put("detail", r.value("detail", ""));
        fields.put("tag_id", tagId);
        fields.put("expert_ucid", r.value("expert_ucid", ""));
        data.submit("wenda_ask", fields);
        return ok();
    }
}
