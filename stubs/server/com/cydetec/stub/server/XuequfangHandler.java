/*
 * Part of the API stand-in (stubs/server): the host's school-district endpoints
 * (NetApiService$Xuequfang), computed from schools.json, communities.json and cities.json.
 */
package com.cydetec.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.cydetec.stub.server.ApiServer.ok;
import static com.cydetec.stub.server.ApiServer.page;
import static com.cydetec.stub.server.DataSet.str;

/** Schools of a level ("小学" primary, "初中" middle) in the asked city; query matches a school's name or one of its communities' names. */
public class XuequfangHandler {
    private final ApiServer server;
    private final DataSet data;

    public XuequfangHandler(ApiServer server, DataSet data) {
        this.server = server;
        this.data = data;
    }

    public void register() {
        server.route("xuequfang/search/xiaoxue", r -> ok(page(schools(r, "小学", 0), r, 20)));
        server.route("xuequfang/search/zhongxue", r -> ok(page(schools(r, "初中", 1), r, 20)));
        server.route("xuequfang/xuequ/index", this::districts);
    }

    private List<JsonObject> schools(ApiServer.Request r, String level, int type) {
        String city = r.get("city_id");
        String query = r.value("query", "").trim();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : data.schools()) {
            if (!level.equals(str(s, "level")) || (city != null && !city.equals(str(s, "city_id")))) {
                continue;
            }
            if (!query.isEmpty() && !str(s, "name").contains(query) && !servesCommunityNamed(s, query)) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("school_id", str(s, "school_id"));
            o.addProperty("school_name", str(s, "name"));
            o.addProperty("type", type);
            out.add(o);
        }
        return out;
    }

    private boolean servesCommunityNamed(JsonObject school, String name) {
        for (JsonElement id : school.getAsJsonArray("community_ids")) {
            JsonObject c = data.find(data.communities(), "community_id", id.getAsString());
            if (c != null && str(c, "community_name").contains(name)) {
                return true;
            }
        }
        return false;
    }

    /** The city's districts that have schools, each with its schools as areas. */
    private JsonElement districts(ApiServer.Request r) {
        JsonObject city = data.city(r);
        JsonArray list = new JsonArray();
        for (JsonElement de : city.getAsJsonArray("districts")) {
            JsonObject d = de.getAsJsonObject();
            JsonArray areas = new JsonArray();
            for (JsonObject s : data.schools()) {
                if (str(d, "district_id").equals(str(s, "district_id"))) {
                    JsonObject a = new JsonObject();
                    a.addProperty("area_id", str(s, "school_id"));
                    a.addProperty("area_name", str(s, "name"));
                    areas.add(a);
                }
            }
            if (areas.size() > 0) {
                JsonObject o = new JsonObject();
                o.addProperty("district_id", str(d, "district_id"));
                o.addProperty("district_name", str(d, "district_name"));
                o.addProperty("map_img_url", "");
                o.add("areas", areas);
                list.add(o);
            }
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return ok(out);
    }
}
