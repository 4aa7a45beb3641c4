/*
 * Part of the API stand-in (stubs/server): the AVOS cloud IM service that the chat's AVOS SDK stand-in
 * (com.avos.avoscloud.im.v2.AVIMConversation) asks for a conversation's history: the messages of the
 * conversation of data/messages.json whose id is "convid", oldest first; none for another id. A message
 * sent there is kept with that conversation's messages, which the conversation list is computed from.
 */
package com.cydetec.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.cydetec.stub.server.ApiServer.fail;
import static com.cydetec.stub.server.ApiServer.ok;
import static com.cydetec.stub.server.DataSet.num;
import static com.cydetec.stub.server.DataSet.str;

public class AVOSCloudHandler {

    private final ApiServer server;
    private final DataSet data;

    public AVOSCloudHandler(ApiServer server, DataSet data) {
        this.server = server;
        this.data = data;
    }

    public void register() {
        server.route("avos/im/history", this::history);
        server.route("avos/im/send", this::send);
    }

    /** A sent message (convid, from, timestamp, text) added to its conversation's messages. */
    private JsonObject send(ApiServer.Request r) {
        synchronized (data) {
            for (JsonElement e : data.messages().getAsJsonArray("conversations")) {
                JsonObject c = e.getAsJsonObject();
                if (str(c, "conversationId").equals(r.get("convid"))) {
                    JsonObject m = new JsonObject();
                    m.addProperty("sender", r.value("from", ""));
                    m.addProperty("text", r.value("text", ""));
                    m.addProperty("time", Long.parseLong(r.value("timestamp", "0")));
                    c.getAsJsonArray("messages").add(m);
                    return ok();
                }
            }
        }
        return fail(404, "no such conversation");
    }

    /** data = [{msgId, from, timestamp, text}] of the conversation. */
    private JsonObject history(ApiServer.Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.messages().getAsJsonArray("conversations")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "conversationId").equals(r.get("convid"))) {
                for (JsonElement me : c.getAsJsonArray("messages")) {
                    JsonObject m = me.getAsJsonObject();
                    JsonObject o = new JsonObject();
                    o.addProperty("msgId", str(c, "conversationId") + "-" + (list.size() + 1));
                    o.addProperty("from", str(m, "sender"));
                    o.addProperty("timestamp", (long) num(m, "time"));
                    o.addProperty("text", str(m, "text"));
                    list.add(o);
                }
            }
        }
        return ok(list);
    }
}
