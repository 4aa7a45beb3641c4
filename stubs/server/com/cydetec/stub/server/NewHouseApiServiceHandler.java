/*
 * Part of the API stand-in (stubs/server): the new-house API (newhouse.net.service.NewHouseApiService: the map
 * centre of a district or a project) and the new-house channel's map of the host's NetApiService
 * (newhouse/mapsearch), both over the city's new-house projects of data/newhouses.json.
 */
package com.cydetec.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.cydetec.stub.server.ApiServer.fail;
import static com.cydetec.stub.server.ApiServer.ok;
import static com.cydetec.stub.server.DataSet.num;
import static com.cydetec.stub.server.DataSet.str;

public class NewHouseApiServiceHandler {

    private final ApiServer server;
    private final DataSet data;

    public NewHouseApiServiceHandler(ApiServer server, DataSet data) {
        this.server = server;
        this.data = data;
    }

    public void register() {
        server.route("newhouse/mapsearch", r -> ok(map(r)));
        server.route("newhouse/mapsearch/center", this::center);
    }

    /** The city's projects in the asked area (and district_id, when given). */
    private List<JsonObject> projects(ApiServer.Request r) {
        String city = str(data.city(r), "city_id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : MapApiServiceHandler.inBounds(data.rows("newhouses"), r)) {
            if (str(p, "city_id").equals(city) && r.value("district_id", str(p, "district_id")).equals(str(p, "district_id"))
                    && r.value("pid", str(p, "project_id")).equals(str(p, "project_id"))) {
                out.add(p);
            }
        }
        return out;
    }

    /** MapOverlayList: district_list (the districts with their projects' count) or, at "build", project_list. */
    private JsonObject map(ApiServer.Request r) {
        List<JsonObject> projects = projects(r);
        boolean build = "build".equals(r.get("group_type"));
        Map<String, JsonObject> districts = new LinkedHashMap<>();
        JsonArray list = new JsonArray();
        for (JsonObject p : projects) {
            JsonObject o = districts.get(str(p, "district_id"));
            if (build || o == null) {
                o = new JsonObject();
                o.addProperty("id", str(p, build ? "project_id" : "district_id"));
                o.addProperty("name", str(p, build ? "name" : "district_name"));
                o.addProperty("latitude", num(p, "latitude"));
                o.addProperty("longitude", num(p, "longitude"));
                o.addProperty("house_count", build ? (int) num(p, "house_count") : 0);
                districts.put(str(p, "district_id"), o);
                list.add(o);
            }
            if (build) {
                o.addProperty("show_price", String.valueOf((long) num(p, "avg_price")));
                o.addProperty("show_price_unit", "元/平");
                o.addProperty("show_price_desc", "均价");
            } else {
                o.addProperty("house_count", o.get("house_count").getAsInt() + 1);
            }
        }
        JsonObject o = new JsonObject();
        o.add(build ? "project_list" : "district_list", list);
        o.addProperty("hint", "共" + projects.size() + "个楼盘");
        return o;
    }

    /** MapCenterRequestResult: the middle of the projects of the district or the project asked for. */
    private JsonObject center(ApiServer.Request r) {
        List<JsonObject> projects = r.get("district_id", "pid") == null ? new ArrayList<JsonObject>() : projects(r);
        if (projects.isEmpty()) {
            return fail(1, "no such district or project");
        }
        double lat = 0;
        double lng = 0;
        for (JsonObject p : projects) {
            lat += num(p, "latitude") / projects.size();
            lng += num(p, "longitude") / projects.size();
        }
        JsonObject o = new JsonObject();
        o.addProperty("latitude", String.valueOf(lat));
        o.addProperty("longitude", String.valueOf(lng));
        return ok(o);
    }
}
