/*
 * Part of the API stand-in (stubs/server): the map search service that the Baidu map SDK's stand-in searches ask
 * (com.baidu.mapapi.search.core.PlaceService, at "cydetec.map.base_url"). Its places are the data set's named places
 * that hold a point: the cities' districts and subway stations, the communities, the schools and the places of
 * places.json (hospitals, shops, parks ..., each with the words of its kind). It suggests the places
 * of a city whose name or district holds the typed text, finds places by a name or a kind of place ("Transit",
 * "Schools", ...) in a city or within a radius of a point, nearest first, a page at a time, and gives a subway line's
 * stations in order.
 */
package com.cydetec.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static com.cydetec.stub.server.ApiServer.ok;
import static com.cydetec.stub.server.DataSet.num;
import static com.cydetec.stub.server.DataSet.str;

public class MapSdkSearchHandler {
    /** The words of each kind of place that a search by kind may use. */
    static final List<String> STATION_WORDS = Arrays.asList("transit", "subway", "地铁", "公交");
    static final List<String> SCHOOL_WORDS = Arrays.asList("schools", "学校");
    static final List<String> COMMUNITY_WORDS = Arrays.asList("residential", "小区");
    static final int SUGGESTIONS = 10;

    private final ApiServer server;
    private final DataSet data;

    public MapSdkSearchHandler(ApiServer server, DataSet data) {
        this.server = server;
        this.data = data;
    }

    public void register() {
        server.route("lbs/suggestion", r -> ok(places(found(r), 0, SUGGESTIONS)));
        server.route("lbs/place", this::search);
        server.route("lbs/busline", this::busLine);
    }

    /** The cities that "region" names (by name, id or code); every city when it names none. */
    private List<JsonObject> cities(ApiServer.Request r) {
        String region = r.get("region");
        if (region == null) {
            return data.cities();
        }
        JsonObject named = data.city(region);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : data.cities()) {
            if (region.startsWith(str(c, "city_name")) || named != null && str(named, "city_id").equals(str(c, "city_id"))) {
                out.add(c);
            }
        }
        return out;
    }

    /** Every place of the asked cities with its point: {name, uid, city, district, address, latitude, longitude, kind}. */
    private List<JsonObject> all(ApiServer.Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : cities(r)) {
            String city = str(c, "city_name");
            for (JsonElement d : c.getAsJsonArray("districts")) {
                JsonObject o = d.getAsJsonObject();
                out.add(place(o, "district_id", "district_name", city, str(o, "district_name"), city, null));
            }
            for (JsonElement le : c.getAsJsonArray("subway_lines")) {
                for (JsonElement se : le.getAsJsonObject().getAsJsonArray("stations")) {
                    out.add(place(se.getAsJsonObject(), "station_id", "station_name", city, "",
                            str(le.getAsJsonObject(), "subway_line_name"), STATION_WORDS));
                }
            }
            for (JsonObject o : data.communities()) {
                if (str(o, "city_id").equals(str(c, "city_id"))) {
                    out.add(place(o, "community_id", "community_name", city, str(o, "district_name"), str(o, "address"), COMMUNITY_WORDS));
                }
            }
            for (JsonObject o : data.schools()) {
                if (str(o, "city_id").equals(str(c, "city_id"))) {
                    out.add(place(o, "school_id", "name", city, str(o, "district_name"), str(o, "address"), SCHOOL_WORDS));
                }
            }
            for (JsonObject o : data.rows("places")) {
                if (str(o, "city_id").equals(str(c, "city_id"))) {
                    JsonObject p = place(o, "place_id", "name", city, str(o, "district_name"), str(o, "address"), null);
                    p.add("kind", o.getAsJsonArray("kind"));
                    out.add(p);
                }
            }
        }
        out.removeIf(p -> !p.has("latitude"));
        return out;
    }

    private static JsonObject place(JsonObject o, String id, String name, String city, String district, String address, List<String> kind) {
        JsonObject p = new JsonObject();
        p.addProperty("uid", str(o, id));
        p.addProperty("name", str(o, name));
        p.addProperty("city", city);
        p.addProperty("district", district);
        p.addProperty("address", address);
        if (o.has("latitude") && o.has("longitude")) {
            p.addProperty("latitude", num(o, "latitude"));
            p.addProperty("longitude", num(o, "longitude"));
        }
        p.add("kind", kind == null ? new JsonArray() : DataSet.array(kind));
        return p;
    }

    /** The places for "query": those whose name holds it first, then those of its kind or in a district it names. */
    private List<JsonObject> found(ApiServer.Request r) {
        String q = r.value("query", "").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> named = new ArrayList<>();
        List<JsonObject> other = new ArrayList<>();
        if (q.isEmpty()) {
            return named;
        }
        for (JsonObject p : all(r)) {
            if (str(p, "name").toLowerCase(Locale.ROOT).contains(q)) {
                named.add(p);
            } else if (p.getAsJsonArray("kind").contains(new JsonPrimitive(q))
                    || str(p, "district").toLowerCase(Locale.ROOT).contains(q)) {
                other.add(p);
            }
        }
        named.addAll(other);
        return named;
    }

    /** In the city, or within "radius" metres of "location" (lat,lng) nearest first; page "page_num" of "page_size". */
    private JsonObject search(ApiServer.Request r) {
        List<JsonObject> places = found(r);
        String at = r.get("location");
        if (at != null) {
            String[] ll = at.split(",");
            double lat = Double.parseDouble(ll[0]);
            double lng = Double.parseDouble(ll[1]);
            double km = r.getInt(1000, "radius") / 1000.0;
            places.removeIf(p -> MapApiServiceHandler.km(p, lat, lng) > km);
            places.sort(Comparator.comparingDouble(p -> MapApiServiceHandler.km(p, lat, lng)));
        }
        int size = r.getInt(10, "page_size");
        return ok(places(places, r.getInt(0, "page_num") * size, size));
    }

    /** data = {places: [...], total}: the given page of the places. */
    private static JsonObject places(List<JsonObject> places, int from, int size) {
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, from); i < places.size() && page.size() < size; i++) {
            JsonObject p = DataSet.copy(places.get(i));
            p.remove("kind");
            page.add(p);
        }
        JsonObject o = new JsonObject();
        o.add("places", page);
        o.addProperty("total", places.size());
        return o;
    }

    /** data = {name, stations: [{name, uid, latitude, longitude}]}: the line whose id is "uid", its stations in order. */
    private JsonObject busLine(ApiServer.Request r) {
        JsonObject o = new JsonObject();
        JsonArray stations = new JsonArray();
        for (JsonObject c : cities(r)) {
            for (JsonElement le : c.getAsJsonArray("subway_lines")) {
                JsonObject line = le.getAsJsonObject();
                if (str(line, "subway_line_id").equals(r.value("uid", ""))) {
                    o.addProperty("name", str(line, "subway_line_name"));
                    for (JsonElement se : line.getAsJsonArray("stations")) {
                        JsonObject s = place(se.getAsJsonObject(), "station_id", "station_name", str(c, "city_name"), "", "", null);
                        if (s.has("latitude")) {
                            s.remove("kind");
                            stations.add(s);
                        }
                    }
                }
            }
        }
        o.add("stations", stations);
        return ok(o);
    }
}
