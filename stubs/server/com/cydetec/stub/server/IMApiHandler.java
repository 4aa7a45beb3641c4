/*
 * Part of the API stand-in (stubs/server): the IM server the app's IM SDK talks to
 * (com.cydetec.sdk.im.net.api.IMApi). The signed-in user (by the access token header) has the
 * conversations of data/messages.json whose user_id is theirs, one single chat with each agent;
 * conversation ids are their 1-based place in that file, message ids their place in the
 * conversation; those marked "disturb" 1 are the user's muted ones. Messages sent during the
 * run are appended in memory (and kept as "im_msg" submissions), with what an agent sends
 * (deliver); the sync sequence is the user's count of messages by send time.
 */
package com.cydetec.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.cydetec.stub.server.ApiServer.fail;
import static com.cydetec.stub.server.ApiServer.ok;
import static com.cydetec.stub.server.DataSet.num;
import static com.cydetec.stub.server.DataSet.str;

public class IMApiHandler {

    private static final int TEXT = -1;

    private final ApiServer server;
    private final DataSet data;
    /** conversation id -> messages sent during the run */
    private final Map<Long, List<JsonObject>> sent = new HashMap<>();

    public IMApiHandler(ApiServer server, DataSet data) {
        this.server = server;
        this.data = data;
    }

    public void register() {
        server.route("conv/list", r -> withUser(r, u -> convList(r, u)));
        server.route("conv/detail", r -> withUser(r, u -> {
            JsonObject c = conv(u, r.getInt(0, "conv_id"));
            return c == null ? fail(404, "no such conversation") : ok(convResult(u, c));
        }));
        server.route("conv/members", r -> withUser(r, u -> {
            JsonObject c = conv(u, r.getInt(0, "conv_id"));
            if (c == null) {
                return fail(404, "no such conversation");
            }
            List<JsonObject> members = new ArrayList<>();
            members.add(shortUser(str(u, "user_id"), str(u, "name")));
            members.add(agent(str(c, "agent_id")));
            return ok(ApiServer.page(members, r, 50));
        }));
        server.route("conv/disturb_list", r -> withUser(r, u -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : convs(u)) {
                if (num(c, "disturb") == 1) {
                    list.add((long) num(c, "conv_id"));
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("total", list.size());
            d.add("list", list);
            return ok(d);
        }));
        server.route("user/detail", r -> {
            JsonArray list = new JsonArray();
            for (String id : r.value("ucids", "").split(",")) {
                JsonObject a = data.find(data.agents(), "agent_id", id);
                JsonObject u = data.user(id);
                if (a != null) {
                    list.add(agent(id));
                } else if (u != null) {
                    list.add(shortUser(id, str(u, "name")));
                }
            }
            JsonObject d = new JsonObject();
            d.add("list", list);
            return ok(d);
        });
        server.route("follow/tags", r -> withUser(r, u -> {
            JsonObject tag = new JsonObject();
            tag.addProperty("tag", "agents");
            tag.addProperty("tag_id", 1);
            tag.addProperty("count", convs(u).size());
            JsonArray list = new JsonArray();
            list.add(tag);
            JsonObject d = new JsonObject();
            d.add("list", list);
            d.addProperty("total", 1);
            return ok(d);
        }));
        server.route("follow/members", r -> withUser(r, u -> {
            List<JsonObject> agents = new ArrayList<>();
            if (r.getInt(0, "tag_id") == 1) {
                for (JsonObject c : convs(u)) {
                    agents.add(agent(str(c, "agent_id")));
                }
            }
            JsonObject page = ApiServer.page(agents, r, 20);
            page.addProperty("total", agents.size());
            return ok(page);
        }));
        server.route("msg/send", r -> withUser(r, u -> send(r, u)));
        server.route("msg/record", r -> withUser(r, u -> record(r, u)));
        server.route("msg/sync", r -> withUser(r, u -> sync(r, u)));
        server.route("msg/mark_read", r -> withUser(r, u -> {
            JsonObject c = conv(u, r.getInt(0, "conv_id"));
            if (c == null) {
                return fail(404, "no such conversation");
            }
            data.markRead(str(c, "conversationId"));
            return ok();
        }));
    }

    interface UserRoute {
        JsonElement handle(JsonObject user);
    }

    private JsonElement withUser(ApiServer.Request r, UserRoute route) {
        JsonObject u = data.user(r);
        return u == null ? fail(20001, "not signed in") : route.handle(u);
    }

    /** The user's conversations, with the 1-based place in the data file as "conv_id". */
    private List<JsonObject> convs(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray all = data.messages().getAsJsonArray("conversations");
        for (int i = 0; i < all.size(); i++) {
            JsonObject c = all.get(i).getAsJsonObject();
            if (str(user, "user_id").equals(str(c, "user_id"))) {
                JsonObject copy = DataSet.copy(c);
                copy.addProperty("conv_id", i + 1);
                out.add(copy);
            }
        }
        return out;
    }

    private JsonObject conv(JsonObject user, long convId) {
        for (JsonObject c : convs(user)) {
            if ((long) num(c, "conv_id") == convId) {
                return c;
            }
        }
        return null;
    }

    /** All messages of a conversation, oldest first: the data file's, then those sent in the run. */
    private synchronized List<JsonObject> messages(JsonObject c) {
        long convId = (long) num(c, "conv_id");
        List<JsonObject> out = new ArrayList<>();
        int id = 1;
        for (JsonElement e : c.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            String sender = str(m, "sender");
            out.add(msg(convId, id++, 0, (long) num(m, "time"), TEXT, sender, str(m, "text"), ""));
        }
        List<JsonObject> mine = sent.get(convId);
        if (mine != null) {
            out.addAll(mine);
        }
        return out;
    }

    private static JsonObject msg(long convId, long msgId, long localId, long time, int type, String from,
                                  String payload, String attr) {
        JsonObject o = new JsonObject();
        o.addProperty("conv_id", convId);
        o.addProperty("msg_id", msgId);
        o.addProperty("msg_local_id", localId);
        o.addProperty("send_time", time);
        o.addProperty("msg_type", type);
        o.addProperty("from_ucid", from);
        o.addProperty("msg_payload", payload);
        o.addProperty("msg_attr", attr);
        return o;
    }

    private JsonObject convResult(JsonObject user, JsonObject c) {
        List<JsonObject> msgs = messages(c);
        JsonObject last = msgs.isEmpty() ? null : msgs.get(msgs.size() - 1);
        JsonObject o = new JsonObject();
        o.addProperty("conv_id", (long) num(c, "conv_id"));
        o.addProperty("conv_type", 1);
        o.addProperty("conv_title", str(c, "title"));
        o.addProperty("conv_avatar", "");
        o.addProperty("latest_msg_id", last == null ? 0 : last.get("msg_id").getAsLong());
        o.addProperty("read_msg_id", data.isRead(str(c, "conversationId")) || num(c, "unread") == 0
                ? (last == null ? 0 : last.get("msg_id").getAsLong()) : 0);
        o.addProperty("ctime", msgs.isEmpty() ? 0 : msgs.get(0).get("send_time").getAsLong());
        o.addProperty("mtime", last == null ? 0 : last.get("send_time").getAsLong());
        o.addProperty("summary", last == null ? "" : last.get("msg_payload").getAsString());
        o.addProperty("members_num", 2);
        o.addProperty("is_in", true);
        o.addProperty("creator", str(user, "user_id"));
        o.addProperty("admin", "");
        o.add("peer", agent(str(c, "agent_id")));
        return o;
    }

    private JsonObject agent(String agentId) {
        JsonObject a = data.find(data.agents(), "agent_id", agentId);
        JsonObject o = shortUser(agentId, a == null ? agentId : str(a, "name"));
        if (a != null) {
            o.addProperty("avatar", str(a, "photo"));
            o.addProperty("mobile", str(a, "phone"));
            o.addProperty("org", str(a, "store"));
        }
        return o;
    }

    private static JsonObject shortUser(String id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("ucid", id);
        o.addProperty("name", name);
        return o;
    }

    private JsonObject convList(ApiServer.Request r, JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : convs(user)) {
            rows.add(convResult(user, c));
        }
        return ok(ApiServer.page(rows, r, 20));
    }

    private JsonObject send(ApiServer.Request r, JsonObject user) {
        JsonObject c = conv(user, r.getInt(0, "conv_id"));
        if (c == null) {
            return fail(404, "no such conversation");
        }
        if (r.get("msg_payload") == null) {
            return fail(400, "empty message");
        }
        long convId = (long) num(c, "conv_id");
        long localId = Long.parseLong(r.value("msg_local_id", "0"));
        JsonObject m;
        synchronized (this) {
            m = msg(convId, messages(c).size() + 1, localId, System.currentTimeMillis(),
                    r.getInt(TEXT, "msg_type"), str(user, "user_id"), r.get("msg_payload"), r.value("msg_attr", ""));
            keep(convId, m);
        }
        Map<String, String> fields = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : m.entrySet()) {
            fields.put(e.getKey(), e.getValue().getAsString());
        }
        data.submit("im_msg", fields);
        JsonObject d = new JsonObject();
        d.add("msg_id", m.get("msg_id"));
        d.add("msg_local_id", m.get("msg_local_id"));
        d.add("conv_id", m.get("conv_id"));
        d.add("send_time", m.get("send_time"));
        return ok(d);
    }

    /**
     * A message from the agent of one of the user's conversations (whose app is not here), sent
     * now; the user's app receives it through the sync.
     */
    public synchronized JsonObject deliver(String userId, long convId, String text) {
        JsonObject c = conv(data.user(userId), convId);
        JsonObject m = msg(convId, messages(c).size() + 1, 0, System.currentTimeMillis(), TEXT,
                str(c, "agent_id"), text, "");
        keep(convId, m);
        return m;
    }

    private void keep(long convId, JsonObject m) {
        List<JsonObject> kept = sent.get(convId);
        if (kept == null) {
            kept = new ArrayList<>();
            sent.put(convId, kept);
        }
        kept.add(m);
    }

    /** direction 1: the newest `limit` messages sent before time; 2: the oldest sent after it. */
    private JsonObject record(ApiServer.Request r, JsonObject user) {
        JsonObject c = conv(user, r.getInt(0, "conv_id"));
        if (c == null) {
            return fail(404, "no such conversation");
        }
        long time = Long.parseLong(r.value("time", "0"));
        boolean before = r.getInt(1, "direction") == 1;
        int limit = r.getInt(20, "limit");
        List<JsonObject> match = new ArrayList<>();
        for (JsonObject m : messages(c)) {
            long t = m.get("send_time").getAsLong();
            if (before ? (time <= 0 || t < time) : t > time) {
                match.add(m);
            }
        }
        List<JsonObject> pageRows = before ? match.subList(Math.max(0, match.size() - limit), match.size())
                : match.subList(0, Math.min(limit, match.size()));
        JsonArray list = new JsonArray();
        for (JsonObject m : pageRows) {
            list.add(m);
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        return ok(d);
    }

    /**
     * The user's messages after sequence number seq: the n-th message of all their conversations
     * by send time, so a message that arrives later has a later number.
     */
    private JsonObject sync(ApiServer.Request r, JsonObject user) {
        int seq = r.getInt(0, "seq");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject c : convs(user)) {
            all.addAll(messages(c));
        }
        all.sort((a, b) -> Long.compare(a.get("send_time").getAsLong(), b.get("send_time").getAsLong()));
        JsonArray list = new JsonArray();
        int n = 0;
        for (JsonObject m : all) {
            n++;
            if (n > seq) {
                JsonObject item = new JsonObject();
                item.addProperty("seq", n);
                item.add("msg", m);
                list.add(item);
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("latest_seq", n);
        d.addProperty("has_more", 0);
        d.add("list", list);
        return ok(d);
    }
}
