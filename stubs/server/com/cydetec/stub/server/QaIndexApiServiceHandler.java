/*
 * Part of the API stand-in (stubs/server): the Q&A channel (com.torneza.net.Service.QaIndexApiService):
 * the question tags of data/qa.json, and questions asked, kept for the run.
 */
package com.cydetec.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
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
        server.route("user/wenda/question", this::myQuestions);
    }

    private JsonArray tags() {
        JsonArray tags = data.object("qa").getAsJsonArray("tags");
        return tags == null ? new JsonArray() : tags;
    }

    /**
     * The signed-in user's questions: those asked in this run (no answer yet), then the answered ones of
     * qa.json newest first, paged.
     */
    private JsonElement myQuestions(ApiServer.Request r) {
        String user = data.userKey(r);
        if ("guest".equals(user)) {
            return fail(20004, "login required");
        }
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> asked = data.submissions("wenda_ask");
        for (int i = asked.size() - 1; i >= 0; i--) {
            if (user.equals(str(asked.get(i), "user"))) {
                JsonObject o = new JsonObject();
                o.addProperty("question_title", str(asked.get(i), "title"));
                o.addProperty("article_id", str(asked.get(i), "id"));
                o.addProperty("answer_count", 0);
                rows.add(o);
            }
        }
        List<JsonObject> answered = new ArrayList<>();
        JsonArray answers = data.object("qa").getAsJsonArray("answers");
        for (JsonElement e : answers == null ? new JsonArray() : answers) {
            JsonObject a = e.getAsJsonObject();
            if (user.equals(str(a, "user_id"))) {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"question_title", "answer_abstract", "article_id", "answer_count"}) {
                    o.add(k, a.get(k));
                }
                o.addProperty("latest_answer_time", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(a.get("time").getAsLong())));
                o.addProperty("time", a.get("time").getAsLong());
                answered.add(o);
            }
        }
        answered.sort((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
        rows.addAll(answered);
        return ok(ApiServer.page(rows, r, 20));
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
