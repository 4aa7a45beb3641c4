/*
 * Part of the API stand-in (stubs/server): the host NetApiService's viewing-record endpoints
 * (my viewing records, hidden ones, hide / unhide, complaint), computed from see_records.json,
 * houses_sale.json and agents.json; hidden houses and complaints live in memory for the run.
 */
package com.cydetec.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.cydetec.stub.server.ApiServer.fail;
import static com.cydetec.stub.server.ApiServer.ok;
import static com.cydetec.stub.server.DataSet.num;
import static com.cydetec.stub.server.DataSet.str;

/** Records are paged by cursor: min_id is the last showing_record_id received ("0" for the first page). */
public class SeeRecordHandler {
    private final ApiServer server;
    private final DataSet data;
    /** user -> hidden house codes. */
    private final Map<String, Set<String>> hidden = new LinkedHashMap<>();
    /** Complaints received: user -> record id -> house codes. */
    public final Map<String, JsonObject> accused = new LinkedHashMap<>();

    public SeeRecordHandler(ApiServer server, DataSet data) {
        this.server = server;
        this.data = data;
    }

    public void register() {
        server.route("user/house/seeRecordV3", r -> records(r, false));
        server.route("user/house/HideList", r -> records(r, true));
        server.route("user/house/SeeRecordHide", r -> mark(r, "hide_list", true));
        server.route("user/house/SeeRecordHideCancel", r -> {
            hiddenOf(r).clear();
            return ok();
        });
        server.route("user/house/SeeRecordHideCancelV2", r -> hiddenOf(r).remove(r.value("house_code", "")) ? ok() : fail(1, "not hidden"));
        server.route("user/house/SeeRecordAccuse", r -> mark(r, "accuse_list", false));
    }

    private Set<String> hiddenOf(ApiServer.Request r) {
        return hidden.computeIfAbsent(data.userKey(r), k -> new LinkedHashSet<>());
    }

    private JsonElement records(ApiServer.Request r, boolean hiddenOnes) {
        if (data.user(r) == null) {
            return fail(20004, "login required");
        }
        Set<String> hid = hiddenOf(r);
        String cursor = r.value("min_id", "0");
        int count = r.getInt(10, "limit_count");
        List<JsonObject> rows = new ArrayList<>();
        int hideCount = 0;
        for (JsonObject rec : data.rows("see_records")) {
            if (!str(rec, "user_id").equals(data.userKey(r))) {
                continue;
            }
            JsonArray houses = new JsonArray();
            for (JsonElement code : rec.getAsJsonArray("houses")) {
                boolean isHidden = hid.contains(code.getAsString());
                hideCount += isHidden ? 1 : 0;
                if (isHidden == hiddenOnes) {
                    houses.add(house(data.find(data.sale(), "house_code", code.getAsString()), str(rec, "showing_record_id")));
                }
            }
            boolean after = "0".equals(cursor) || str(rec, "showing_record_id").compareTo(cursor) < 0;
            if (houses.size() > 0 && after) {
                JsonObject o = new JsonObject();
                o.addProperty("showing_record_id", str(rec, "showing_record_id"));
                o.addProperty("see_time", (long) num(rec, "see_time"));
                o.addProperty("house_code", houses.get(0).getAsJsonObject().get("house_code").getAsString());
                o.addProperty("status", 0);
                o.add("agent", agent(data.find(data.agents(), "agent_id", str(rec, "agent_id"))));
                o.add("seeHouseList", houses);
                rows.add(o);
            }
        }
        JsonObject d = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject o : rows.subList(0, Math.min(count, rows.size()))) {
            list.add(o);
        }
        d.add("list", list);
        d.addProperty("hide_count", hideCount);
        d.addProperty("has_more_data", rows.size() > count ? 1 : 0);
        return ok(d);
    }

    /** A JSON object {record id: [house codes]}: hides the houses, or records the complaint. */
    private JsonElement mark(ApiServer.Request r, String field, boolean hide) {
        if (data.user(r) == null) {
            return fail(20004, "login required");
        }
        String raw = r.get(field);
        if (raw == null || !raw.trim().startsWith("{")) {
            return fail(1, field + " missing");
        }
        JsonObject map = new JsonParser().parse(raw).getAsJsonObject();
        if (map.size() == 0) {
            return fail(1, field + " empty");
        }
        for (Map.Entry<String, JsonElement> e : map.entrySet()) {
            for (JsonElement code : e.getValue().getAsJsonArray()) {
                if (hide) {
                    hiddenOf(r).add(code.getAsString());
                }
            }
        }
        if (!hide) {
            accused.put(data.userKey(r), map);
        }
        return ok();
    }

    private static JsonObject house(JsonObject h, String recordId) {
        JsonObject o = new JsonObject();
        o.addProperty("house_code", str(h, "house_code"));
        o.addProperty("showing_record_id", recordId);
        o.addProperty("showing_house_id", recordId + "-" + str(h, "house_code"));
        o.addProperty("community_name", str(h, "community_name"));
        o.addProperty("blueprint_bedroom_num", (int) num(h, "room"));
        o.addProperty("blueprint_hall_num", (int) num(h, "hall"));
        o.addProperty("area", num(h, "area"));
        o.addProperty("price", num(h, "price"));
        o.addProperty("orientation", str(h, "orientation"));
        o.addProperty("house_type", "ershoufang");
        o.add("tags", h.has("tags") ? h.get("tags") : new JsonArray());
        return o;
    }

    private static JsonObject agent(JsonObject a) {
        JsonObject o = new JsonObject();
        o.addProperty("agent_ucid", str(a, "agent_id"));
        o.addProperty("name", str(a, "name"));
        o.addProperty("phone", str(a, "phone"));
        o.addProperty("mobile_phone", str(a, "phone"));
        o.addProperty("photo_url", str(a, "photo"));
        return o;
    }
}
