/*
 * Part of the API stand-in (stubs/server): the host home page's price card (HomePageApiService),
 * computed from houses_sold.json, houses_sale.json and cities.json; the user's balance and the
 * rating of a viewing (see_records.json).
 */
package com.cydetec.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.TreeMap;

import static com.cydetec.stub.server.ApiServer.fail;
import static com.cydetec.stub.server.ApiServer.ok;
import static com.cydetec.stub.server.DataSet.num;
import static com.cydetec.stub.server.DataSet.str;

/** The city's second-hand prices: average unit price of its deals per month, of its listings, and last month's deals. */
public class HomePageApiServiceHandler {
    private final ApiServer server;
    private final DataSet data;

    public HomePageApiServiceHandler(ApiServer server, DataSet data) {
        this.server = server;
        this.data = data;
    }

    public void register() {
        server.route("house/fangjia/getcityhomepagedata", this::cityPrice);
        // the signed-in user's balance (users.json "balance")
        server.route("marketing/market/myBalance", r -> {
            JsonObject u = data.user(r);
            if (u == null) {
                return fail(20004, "login required");
            }
            JsonObject d = new JsonObject();
            d.addProperty("balance", (int) num(u, "balance"));
            return ok(d);
        });
        server.route("user/house/SeeRecordCommentV2", this::rate);
        server.route("config/config/GetCityHomePageConfigMoreV2", this::moreFunctions);
    }

    /**
     * A rating of one of the user's viewings: score 1 to 5, content (the words) and event (the
     * tags and rewards ticked, a comma list of their keys); a viewing is rated once.
     */
    private JsonElement rate(ApiServer.Request r) {
        if (data.user(r) == null) {
            return fail(20004, "login required");
        }
        String id = r.value("show_record_id", "");
        JsonObject rec = data.find(data.rows("see_records"), "showing_record_id", id);
        int score = r.getInt(0, "score");
        if (rec == null || !data.userKey(r).equals(str(rec, "user_id"))) {
            return fail(1, "no such viewing");
        }
        if (score < 1 || score > 5) {
            return fail(20044, "score 1 to 5");
        }
        for (JsonObject g : data.submissions("see_comment")) {
            if (id.equals(str(g, "show_record_id"))) {
                return fail(1, "already rated");
            }
        }
        java.util.Map<String, String> rating = new java.util.LinkedHashMap<>(r.params);
        rating.put("show_record_id", id);
        JsonObject kept = data.submit("see_comment", rating);
        JsonObject d = new JsonObject();
        d.addProperty("show_record_id", id);
        d.addProperty("score", score);
        d.addProperty("comment_id", str(kept, "id"));
        return ok(d);
    }

    private JsonElement cityPrice(ApiServer.Request r) {
        JsonObject city = data.city(r);
        String cityId = str(city, "city_id");
        TreeMap<String, double[]> months = new TreeMap<>();
        for (JsonObject d : data.sold()) {
            if (cityId.equals(str(d, "city_id"))) {
                double[] sum = months.computeIfAbsent(str(d, "deal_date").substring(0, 7), k -> new double[2]);
                sum[0] += num(d, "unit_price");
                sum[1]++;
            }
        }
        int listingAvg = average(data.sale(), cityId);
        JsonArray month = new JsonArray();
        JsonArray trading = new JsonArray();
        JsonArray listing = new JsonArray();
        for (String m : months.keySet()) {
            double[] sum = months.get(m);
            month.add(m);
            trading.add(String.valueOf(Math.round(sum[0] / sum[1])));
            listing.add(String.valueOf(listingAvg));
        }
        JsonArray modules = new JsonArray();
        double[] last = months.isEmpty() ? new double[2] : months.lastEntry().getValue();
        modules.add(module("上月成交均价", last[1] == 0 ? -1 : Math.round(last[0] / last[1]), "元/平"));
        modules.add(module("上月成交量", (long) last[1], "套"));
        JsonObject second = new JsonObject();
        second.addProperty("cityName", str(city, "city_name"));
        second.add("month", month);
        second.add("tradingAvg", trading);
        second.add("listingAvg", listing);
        second.add("moduleList", modules);
        JsonObject out = new JsonObject();
        out.add("secondHouseData", second);
        out.addProperty("isPriceTrendShow", months.size() > 1 ? 1 : 0);
        return ok(out);
    }

    private static int average(List<JsonObject> rows, String cityId) {
        double sum = 0;
        int n = 0;
        for (JsonObject h : rows) {
            if (cityId.equals(str(h, "city_id")) && h.has("unit_price")) {
                sum += num(h, "unit_price");
                n++;
            }
        }
        return n == 0 ? 0 : (int) Math.round(sum / n);
    }

    private static JsonObject module(String title, long count, String unit) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("count", count);
        o.addProperty("unit", unit);
        return o;
    }

    /** The more-functions groups (more_functions.json) with the tools offered in the asked city; groups left empty are dropped. */
    private JsonElement moreFunctions(ApiServer.Request r) {
        String cityId = str(data.city(r), "city_id");
        JsonArray groups = new JsonArray();
        for (JsonObject g : data.rows("more_functions")) {
            JsonArray tools = new JsonArray();
            for (JsonElement t : g.getAsJsonArray("tools")) {
                JsonArray cities = t.getAsJsonObject().getAsJsonArray("cities");
                if (cities == null || cities.toString().matches(".*\\b" + cityId + "\\b.*")) {
                    tools.add(t);
                }
            }
            if (tools.size() > 0) {
                JsonObject group = new JsonObject();
                group.addProperty("title", str(g, "title"));
                group.add("tools", tools);
                groups.add(group);
            }
        }
        JsonObject d = new JsonObject();
        d.add("list", groups);
        return ok(d);
    }
}
