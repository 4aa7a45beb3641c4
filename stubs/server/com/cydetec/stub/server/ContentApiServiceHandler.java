/*
 * Part of the API stand-in (stubs/server): ContentApiService (com.torneza.android.common.content.net),
 * a signed-in user's comment that a web page asks for ("content/home/Comment", form fields id,
 * content, city_id, type). Each comment is kept for the run as a "content_comment" submission; the
 * answer names it by its new id (comment_id).
 */
package com.cydetec.stub.server;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import static com.cydetec.stub.server.ApiServer.fail;
import static com.cydetec.stub.server.ApiServer.ok;

public class ContentApiServiceHandler {

    private final ApiServer server;
    private final DataSet data;

    public ContentApiServiceHandler(ApiServer server, DataSet data) {
        this.server = server;
        this.data = data;
    }

    public void register() {
        server.route("content/home/Comment", this::postComment);
    }

    JsonObject postComment(ApiServer.Request r) {
        if (data.user(r) == null) {
            return fail(20004, "login required");
        }
        String content = r.get("content");
        if (content == null || content.trim().isEmpty() || r.get("id") == null || r.get("type") == null) {
            return fail(1, "comment target, type or content missing");
        }
        Map<String, String> fields = new LinkedHashMap<>();
        // the target's id is kept apart from the comment's own (the new id)
        fields.put("target_id", r.get("id"));
        for (String key : new String[]{"content", "city_id", "type"}) {
            fields.put(key, r.get(key));
        }
        fields.put("user_id", data.userKey(r));
        JsonObject kept = data.submit("content_comment", fields);
        JsonObject d = new JsonObject();
        d.addProperty("comment_id", kept.get("id").getAsString());
        return ok(d);
    }
}
