/*
 * Part of the API stand-in (stubs/server): the owner's asset endpoints of
 * com.torneza.android.asset.net.NetApiService (yezhu/asset/*), computed from asset_events.json;
 * a user's homes (users.json "homes", then those the user adds with yezhu/asset/add, hdicadd or otheradd, kept for the
 * run) are listed with a price of the community's average unit price times the area, and shown one
 * by one (yezhu/asset/detail).
 */
package com.cydetec.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static com.cydetec.stub.server.ApiServer.fail;

import static com.cydetec.stub.server.ApiServer.ok;
import static com.cydetec.stub.server.ApiServer.page;
import static com.cydetec.stub.server.DataSet.num;
import static com.cydetec.stub.server.DataSet.str;

public class AssetApiHandler {
    private final ApiServer server;
    private final DataSet data;
    /** user -> the user's homes, oldest first. */
    private final Map<String, List<JsonObject>> assets = new ConcurrentHashMap<>();
    private int nextId = 1;

    public AssetApiHandler(ApiServer server, DataSet data) {
        this.server = server;
        this.data = data;
    }

    public void register() {
        // without an asset_id, the events of all the signed-in user's homes
        server.route("yezhu/asset/eventlist", r -> {
            if (r.get("asset_id") != null) {
                return ok(page(events(r.get("asset_id")), r, 20));
            }
            List<JsonObject> events = new ArrayList<>();
            for (JsonObject a : homes(data.userKey(r))) {
                events.addAll(events(str(a, "asset_id")));
            }
            events.sort((a, b) -> str(b, "time").compareTo(str(a, "time")));
            return ok(page(events, r, 20));
        });
        server.route("yezhu/asset/getcommunityinfo", r -> {
            JsonObject c = data.find(data.communities(), "community_id", r.get("community_id"));
            if (c == null) {
                return fail(1, "no such community");
            }
            JsonObject d = new JsonObject();
            d.addProperty("building_finish_year", String.valueOf((int) num(c, "building_year")));
            return ok(d);
        });
        server.route("yezhu/asset/add", r -> add(r, r.get("community_id"), r.value("build_size", "0"),
                r.value("frame_bedroom_num", "0") + "室" + r.value("frame_hall_num", "0") + "厅 "));
        // a door of the house dictionary; what the dictionary lacks of it comes with the request
        server.route("yezhu/asset/hdicadd", r -> {
            JsonObject h = data.dictHouse(r.get("hdic_house_id"));
            if (h == null) {
                return fail(1, "no such house");
            }
            return add(r, str(h, "community_id"), h.has("area") ? str(h, "area") : r.value("area", "0"),
                    (h.has("room_count") ? str(h, "room_count") : r.value("room_count", "0")) + "室 ");
        });
        // a sold house (house_code), offered by its detail; again it answers 20104, which the card reads as subscribed
        server.route("yezhu/asset/otheradd", r -> {
            JsonObject h = data.find(data.sold(), "house_code", r.get("house_code"));
            if (h == null) {
                return fail(1, "no such house");
            }
            String layout = layout(h);
            for (JsonObject a : homes(data.userKey(r))) {
                if (str(a, "community_id").equals(str(h, "community_id")) && str(a, "house_desc").equals(houseDesc(layout, num(h, "area")))) {
                    return fail(20104, "already subscribed");
                }
            }
            return add(r, str(h, "community_id"), str(h, "area"), layout);
        });
        // one of the user's homes: its community and layout, and its events' titles as the latest news
        server.route("yezhu/asset/detail", r -> {
            String id = r.value("asset_id", "");
            for (JsonObject a : homes(data.userKey(r))) {
                if (id.equals(str(a, "asset_id"))) {
                    JsonObject basic = new JsonObject();
                    basic.addProperty("assetId", id);
                    basic.addProperty("communityId", str(a, "community_id"));
                    basic.addProperty("communityName", str(a, "community_name"));
                    basic.addProperty("assetDesc", str(a, "house_desc") + " " + str(a, "price_desc"));
                    JsonArray news = new JsonArray();
                    for (JsonObject e : events(id)) {
                        news.add(str(e, "title"));
                    }
                    JsonObject d = new JsonObject();
                    d.add("basicInfo", basic);
                    d.add("latestNews", news);
                    d.add("relateHouse", relateHouse(data.find(data.communities(), "community_id", str(a, "community_id"))));
                    JsonObject migrate = CommunityApiServiceHandler.migrate(data, data.find(data.communities(), "community_id", str(a, "community_id")));
                    if (migrate != null) {
                        d.add("migrate", migrate);
                    }
                    return ok(d);
                }
            }
            return fail(1, "no such asset");
        });
        server.route("yezhu/asset/list", r -> {
            if (data.user(r) == null) {
                return fail(20004, "login required");
            }
            List<JsonObject> mine = new ArrayList<>(homes(data.userKey(r)));
            java.util.Collections.reverse(mine);
            return ok(page(mine, r, 20));
        });
    }

    /** A home of the signed-in user's: community, area and layout (its words before the area). */
    private synchronized JsonElement add(ApiServer.Request r, String communityId, String size, String layout) {
        JsonObject c = data.find(data.communities(), "community_id", communityId);
        double area;
        try {
            area = Double.parseDouble(size);
        } catch (NumberFormatException e) {
            area = 0;
        }
        if (data.user(r) == null) {
            return fail(20004, "login required");
        }
        if (c == null || area <= 0) {
            return fail(1, c == null ? "no such community" : "build_size missing");
        }
        JsonObject a = home("AS-" + data.userKey(r) + "-" + nextId++, c, layout, area);
        homes(data.userKey(r)).add(a);
        JsonObject d = new JsonObject();
        d.addProperty("asset_id", str(a, "asset_id"));
        return ok(d);
    }

    /** The user's homes, oldest first: the data set's (users.json "homes") before those added in the run. */
    private synchronized List<JsonObject> homes(String user) {
        return assets.computeIfAbsent(user, k -> {
            List<JsonObject> homes = new ArrayList<>();
            JsonObject u = data.user(k);
            for (JsonElement e : u != null && u.has("homes") ? u.getAsJsonArray("homes") : new JsonArray()) {
                JsonObject h = e.getAsJsonObject();
                homes.add(home(str(h, "asset_id"), data.find(data.communities(), "community_id", str(h, "community_id")),
                        str(h, "layout"), num(h, "area")));
            }
            return homes;
        });
    }

    private static JsonObject home(String assetId, JsonObject c, String layout, double area) {
        JsonObject a = new JsonObject();
        a.addProperty("asset_id", assetId);
        a.addProperty("community_id", str(c, "community_id"));
        a.addProperty("community_name", str(c, "community_name"));
        a.addProperty("house_desc", houseDesc(layout, area));
        a.addProperty("price_desc", Math.round(num(c, "avg_price") * area / 10000) + "万");
        return a;
    }

    /** A home's layout and area as its list row shows them (house_desc). */
    static String houseDesc(String layout, double area) {
        return layout + (area == Math.rint(area) ? String.valueOf((long) area) : String.valueOf(area)) + "㎡";
    }

    /** A sold house's layout as the add request words it (bedrooms and halls). */
    static String layout(JsonObject sold) {
        return (int) num(sold, "room") + "室" + (int) num(sold, "hall") + "厅 ";
    }

    /** The houses of the home's community sold, for sale and for rent: the first three of each list, and whether it has more. */
    private JsonObject relateHouse(JsonObject c) {
        String[][] lists = {{"sold", "house/chengjiao/search", "isSoldMore"}, {"sell", "house/ershoufang/search", "isSellMore"},
                {"rent", "house/zufang/search", "isRentMore"}};
        JsonObject o = new JsonObject();
        for (String[] list : lists) {
            ApiServer.Request q = new ApiServer.Request("GET", list[1]);
            q.params.put("city_id", str(c, "city_id"));
            q.params.put("community_id", str(c, "community_id"));
            q.params.put("limit_count", "3");
            JsonObject page = server.dispatch(q).getAsJsonObject().getAsJsonObject("data");
            o.add(list[0], page.get("list"));
            o.add(list[2], page.get("has_more_data"));
        }
        return o;
    }

    /** The asset's events, newest first, each with its agent (agent_info) where it names one. */
    private List<JsonObject> events(String assetId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : data.rows("asset_events")) {
            JsonObject agent = data.find(data.agents(), "agent_id", str(e, "agent_id"));
            if (assetId.equals(str(e, "asset_id"))) {
                JsonObject o = DataSet.copy(e);
                if (agent != null) {
                    o.add("agent_info", NetApiServiceHandler.agentInfo(agent));
                }
                out.add(o);
            }
        }
        out.sort((a, b) -> str(b, "time").compareTo(str(a, "time")));
        return out;
    }
}
