/*
 * Part of the API stand-in (stubs/server): the host's map search (com.torneza.android.map.net.MapApiService):
 * the city's houses for sale or rent in the map's visible area, grouped by district, bizcircle or community;
 * the houses near a subway line's stations; the houses within a commute time of a point; the map filter's options
 * and sign; the places a typed text names.
 */
package com.cydetec.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.cydetec.stub.server.ApiServer.ok;
import static com.cydetec.stub.server.DataSet.num;
import static com.cydetec.stub.server.DataSet.str;

public class MapApiServiceHandler {
    /** A house counts as near a station within this distance. */
    static final double STATION_KM = 1.5;
    /** Commute speeds by commute_way: 1 walking, 2 driving. */
    static final double WALK_KMH = 5;
    static final double DRIVE_KMH = 30;

    private final ApiServer server;
    private final DataSet data;

    public MapApiServiceHandler(ApiServer server, DataSet data) {
        this.server = server;
        this.data = data;
    }

    public void register() {
        for (final String channel : new String[]{"ershoufang", "zufang"}) {
            server.route("map/" + channel + "/search", r -> ok(result(inBounds(houses(channel, r), r), r, channel, null)));
            server.route("map/" + channel + "/subwaySearch", r -> ok(subway(channel, r)));
            server.route("map/" + channel + "/commuteSearch", r -> ok(commute(channel, r)));
            server.route("map/" + channel + "/filters", r -> ok(filter(channel, r)));
        }
        server.route("map/suggestion/index", r -> ok(suggest(r)));
    }

    private List<JsonObject> houses(String channel, ApiServer.Request r) {
        return "zufang".equals(channel) ? data.select(data.rent(), r, "rent_price") : data.select(data.sale(), r, "price");
    }

    static List<JsonObject> inBounds(List<JsonObject> rows, ApiServer.Request r) {
        if (r.get("min_latitude") == null) {
            return rows;
        }
        double minLat = Double.parseDouble(r.get("min_latitude"));
        double maxLat = Double.parseDouble(r.value("max_latitude", "90"));
        double minLng = Double.parseDouble(r.value("min_longitude", "-180"));
        double maxLng = Double.parseDouble(r.value("max_longitude", "180"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : rows) {
            double lat = num(h, "latitude");
            double lng = num(h, "longitude");
            if (lat >= minLat && lat <= maxLat && lng >= minLng && lng <= maxLng) {
                out.add(h);
            }
        }
        return out;
    }

    /** The houses grouped as group_type asks (district, bizcircle, else community), with the count and mean price of each group. */
    private JsonObject result(List<JsonObject> rows, ApiServer.Request r, String channel, Map<String, Double> minutes) {
        String type = r.value("group_type", "district");
        String key = "district".equals(type) || "bizcircle".equals(type) ? type : "community";
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject h : rows) {
            String id = str(h, key + "_id");
            if (!groups.containsKey(id)) {
                groups.put(id, new ArrayList<JsonObject>());
            }
            groups.get(id).add(h);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> g : groups.entrySet()) {
            list.add(poi(g.getKey(), str(g.getValue().get(0), key + "_name"), g.getValue(), channel,
                    minutes == null ? null : minutes.get(g.getKey())));
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("hint", "共" + rows.size() + "套房源");
        if (r.get("condition") != null) {
            o.addProperty("conditionDesc", describe(channel, r));
        }
        return o;
    }

    /**
     * The request's condition in words, from the names of the city's filter dictionary (NetApiServiceHandler.filters) of
     * the channel: "bp200ep600l2" reads "200-600万/2室"; a price range no option names is written out in the channel's unit.
     */
    private String describe(String channel, ApiServer.Request r) {
        JsonObject checks = new NetApiServiceHandler(server, data).filters(r).getAsJsonObject("check_filters");
        boolean rent = "zufang".equals(channel);
        Map<String, String> names = new LinkedHashMap<>();
        for (String group : rent ? new String[]{"region", "rent_price", "rent_room", "rent_more"} : new String[]{"region", "price", "room", "more"}) {
            collectNames(checks.get(group), names);
        }
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[a-z]+\\d+/?").matcher(r.value("condition", ""));
        String min = "";
        String max = "";
        List<String> words = new ArrayList<>();
        while (m.find()) {
            String key = m.group();
            if (key.startsWith("bp")) {
                min = key;
            } else if (key.startsWith("ep")) {
                max = key;
            } else if (names.containsKey(key)) {
                words.add(names.get(key));
            }
        }
        if (!min.isEmpty() || !max.isEmpty()) {
            String unit = rent ? "元" : "万";
            String price = names.get(min + max);
            if (price == null) {
                price = max.isEmpty() ? min.substring(2) + unit + "以上"
                        : min.isEmpty() ? max.substring(2) + unit + "以下" : min.substring(2) + "-" + max.substring(2) + unit;
            }
            words.add(0, price);
        }
        return String.join("/", words);
    }

    /** The name of each option under a filter group (options nest: region, district, bizcircle). */
    private static void collectNames(JsonElement group, Map<String, String> names) {
        if (group == null || !group.isJsonObject() || !group.getAsJsonObject().has("options")) {
            return;
        }
        for (JsonElement e : group.getAsJsonObject().getAsJsonArray("options")) {
            JsonObject option = e.getAsJsonObject();
            if (option.has("key") && !str(option, "key").isEmpty() && !names.containsKey(str(option, "key"))) {
                names.put(str(option, "key"), str(option, "name"));
            }
            collectNames(option, names);
        }
    }

    private static JsonObject poi(String id, String name, List<JsonObject> houses, String channel, Double minutes) {
        double lat = 0;
        double lng = 0;
        double price = 0;
        for (JsonObject h : houses) {
            lat += num(h, "latitude");
            lng += num(h, "longitude");
            price += "zufang".equals(channel) ? num(h, "rent_price") : num(h, "price");
        }
        int n = houses.size();
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("name", name);
        p.addProperty("count", n);
        p.addProperty("latitude", lat / n);
        p.addProperty("longitude", lng / n);
        p.addProperty("desc", Math.round(price / n) + ("zufang".equals(channel) ? "元/月" : "万"));
        if (minutes != null) {
            p.addProperty("timeCost", Math.round(minutes) + "分钟");
        }
        return p;
    }

    /** Along subway_line_id: at station level each station with the houses near it, else the houses near any station grouped as asked. */
    private JsonObject subway(String channel, ApiServer.Request r) {
        List<JsonObject> stations = new ArrayList<>();
        for (JsonElement le : data.city(r).getAsJsonArray("subway_lines")) {
            if (str(le.getAsJsonObject(), "subway_line_id").equals(r.value("subway_line_id", ""))) {
                for (JsonElement se : le.getAsJsonObject().getAsJsonArray("stations")) {
                    stations.add(se.getAsJsonObject());
                }
            }
        }
        List<JsonObject> houses = houses(channel, r);
        if ("community".equals(r.get("group_type"))) {
            List<JsonObject> near = new ArrayList<>();
            for (JsonObject h : inBounds(houses, r)) {
                for (JsonObject s : stations) {
                    if (km(s, num(h, "latitude"), num(h, "longitude")) <= STATION_KM) {
                        near.add(h);
                        break;
                    }
                }
            }
            return result(near, r, channel, null);
        }
        JsonArray list = new JsonArray();
        int total = 0;
        for (JsonObject s : stations) {
            List<JsonObject> near = new ArrayList<>();
            for (JsonObject h : houses) {
                if (km(s, num(h, "latitude"), num(h, "longitude")) <= STATION_KM) {
                    near.add(h);
                }
            }
            total += near.size();
            JsonObject p = near.isEmpty() ? new JsonObject() : poi(str(s, "station_id"), str(s, "station_name"), near, channel, null);
            p.addProperty("id", str(s, "station_id"));
            p.addProperty("name", str(s, "station_name"));
            p.addProperty("count", near.size());
            p.addProperty("latitude", num(s, "latitude"));
            p.addProperty("longitude", num(s, "longitude"));
            list.add(p);
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("hint", "共" + total + "套房源");
        return o;
    }

    /** The houses reached from (commute_latitude, commute_longitude) within commute_time minutes by commute_way. */
    private JsonObject commute(String channel, ApiServer.Request r) {
        double lat = Double.parseDouble(r.value("commute_latitude", "0"));
        double lng = Double.parseDouble(r.value("commute_longitude", "0"));
        double speed = "2".equals(r.get("commute_way")) ? DRIVE_KMH : WALK_KMH;
        double limit = Double.parseDouble(r.value("commute_time", "0"));
        List<JsonObject> reached = new ArrayList<>();
        Map<String, Double> minutes = new LinkedHashMap<>();
        String type = r.value("group_type", "community");
        String key = "district".equals(type) || "bizcircle".equals(type) ? type : "community";
        for (JsonObject h : inBounds(houses(channel, r), r)) {
            JsonObject at = new JsonObject();
            at.addProperty("latitude", lat);
            at.addProperty("longitude", lng);
            double m = km(at, num(h, "latitude"), num(h, "longitude")) / speed * 60;
            if (m <= limit) {
                reached.add(h);
                String id = str(h, key + "_id");
                minutes.put(id, Math.max(m, minutes.containsKey(id) ? minutes.get(id) : 0));
            }
        }
        return result(reached, r, channel, minutes);
    }

    /**
     * MapSearchSugResult: the districts, bizcircles and communities (at their communities' centre) and the subway
     * stations whose names hold the query, each with its houses of channel_id and its level: the zoom of the tier above
     * it (a district's 12 opens its bizcircles, the 15 of the others their communities, MapZoomUtil.getZoomOffset).
     */
    private JsonObject suggest(ApiServer.Request r) {
        String channel = "zufang".equals(r.get("channel_id")) ? "zufang" : "ershoufang";
        // the city's houses of the channel (the query names places, not houses)
        ApiServer.Request city = new ApiServer.Request("GET", r.path);
        city.params.put("city_id", str(data.city(r), "city_id"));
        List<JsonObject> houses = houses(channel, city);
        JsonArray list = new JsonArray();
        for (JsonObject s : data.suggest(data.city(r), r.get("query"))) {
            double lat = 0;
            double lng = 0;
            int n = 0;
            for (JsonObject c : data.communities()) {
                if (str(s, "id").equals(str(c, str(s, "field")))) {
                    lat += num(c, "latitude");
                    lng += num(c, "longitude");
                    n++;
                }
            }
            int count = 0;
            for (JsonObject h : houses) {
                count += str(s, "id").equals(str(h, str(s, "field"))) ? 1 : 0;
            }
            String level = str(s, "level");
            JsonObject o = place(str(s, "name"), str(s, "parent"), lat / Math.max(n, 1), lng / Math.max(n, 1),
                    "district".equals(level) ? 12 : 15, count);
            if ("community".equals(level)) {
                o.addProperty("community_id", str(s, "id"));
            }
            list.add(o);
        }
        String q = r.value("query", "").trim().toLowerCase(java.util.Locale.ROOT);
        for (JsonElement le : data.city(r).getAsJsonArray("subway_lines")) {
            for (JsonElement se : le.getAsJsonObject().getAsJsonArray("stations")) {
                JsonObject st = se.getAsJsonObject();
                if (q.isEmpty() || !str(st, "station_name").toLowerCase(java.util.Locale.ROOT).contains(q)) {
                    continue;
                }
                int count = 0;
                for (JsonObject h : houses) {
                    count += km(st, num(h, "latitude"), num(h, "longitude")) <= STATION_KM ? 1 : 0;
                }
                JsonObject o = place(str(st, "station_name"), str(le.getAsJsonObject(), "subway_line_name"),
                        num(st, "latitude"), num(st, "longitude"), 15, count);
                o.addProperty("subway_line_id", str(le.getAsJsonObject(), "subway_line_id"));
                o.addProperty("subway_station_id", str(st, "station_id"));
                list.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    private static JsonObject place(String text, String alias, double lat, double lng, int level, int count) {
        JsonObject o = new JsonObject();
        o.addProperty("text", text);
        o.addProperty("alias", alias);
        o.addProperty("latitude", lat);
        o.addProperty("longitude", lng);
        o.addProperty("level", level);
        o.addProperty("count", count + "套");
        return o;
    }

    /**
     * The map filter (FilterBean): the groups of the city's filter dictionary (NetApiServiceHandler.filters) of the channel,
     * price, rooms and the "more" groups, each with its options (name, key) and type (0 one pick, 1 several), and a
     * sign that changes when they do.
     */
    private JsonObject filter(String channel, ApiServer.Request r) {
        JsonObject checks = new NetApiServiceHandler(server, data).filters(r).getAsJsonObject("check_filters");
        boolean rent = "zufang".equals(channel);
        JsonArray groups = new JsonArray();
        groups.add(filterGroup(checks.getAsJsonObject(rent ? "rent_price" : "price"), 0));
        List<JsonElement> rest = new ArrayList<>();
        if (rent) {
            checks.getAsJsonObject("rent_room").getAsJsonArray("options").forEach(rest::add);
        } else {
            rest.add(checks.get("room"));
        }
        checks.getAsJsonObject(rent ? "rent_more" : "more").getAsJsonArray("options").forEach(rest::add);
        for (JsonElement g : rest) {
            groups.add(filterGroup(g.getAsJsonObject(), (int) num(g.getAsJsonObject(), "type")));
        }
        JsonObject o = new JsonObject();
        o.addProperty("sign", channel + "-" + str(data.city(r), "city_id") + "-" + Integer.toHexString(groups.toString().hashCode()));
        o.add("check_filters", groups);
        return o;
    }

    private static JsonObject filterGroup(JsonObject group, int type) {
        JsonArray options = new JsonArray();
        for (JsonElement e : group.getAsJsonArray("options")) {
            if (!str(e.getAsJsonObject(), "key").isEmpty()) {
                options.add(e);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("name", str(group, "name"));
        o.addProperty("type", type);
        o.add("options", options);
        return o;
    }

    /** Distance in km from a record's latitude/longitude to a point (plane approximation, fine within a city). */
    static double km(JsonObject from, double lat, double lng) {
        double dLat = (lat - num(from, "latitude")) * 111.32;
        double dLng = (lng - num(from, "longitude")) * 111.32 * Math.cos(Math.toRadians(lat));
        return Math.sqrt(dLat * dLat + dLng * dLng);
    }
}
