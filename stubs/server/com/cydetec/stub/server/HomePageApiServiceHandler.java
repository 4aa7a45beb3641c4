/*
 * Part of the API stand-in (stubs/server): the host home page's price card (HomePageApiService),
 * computed from houses_sold.json, houses_sale.json and cities.json; the user's balance and the
 * rating of a viewing (see_records.json); the home page's icons, content, recommended houses,
 * columns and strategies from home_page.json, the houses and communities, with the column pages.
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
    /** Writes the houses as the host's list rows (HouseListBean). */
    private final NetApiServiceHandler rows;

    public HomePageApiServiceHandler(ApiServer server, DataSet data) {
        this.server = server;
        this.data = data;
        this.rows = new NetApiServiceHandler(server, data);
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
        server.route("config/config/GetCityHomePageConfigV2", this::uiConfig);
        server.route("config/config/GetCityHomePageContent", this::content);
        // HomePageRecommendHouseListBean: the city's newest houses for sale and its new-house projects
        server.route("config/config/GetCityHomePageHouse", r -> {
            JsonObject d = new JsonObject();
            d.add("houseList", GSON.toJsonTree(rows.houseRows(newest(str(data.city(r), "city_id"), 3), false)));
            d.add("nhActivity", inCity(home().getAsJsonArray("new_houses"), r));
            return ok(d);
        });
        // MoreSecHouseBeans: the city's houses for sale, newest first
        server.route("config/config/GetCityHomePageHouseMore", r -> {
            JsonObject d = new JsonObject();
            d.add("list", GSON.toJsonTree(rows.houseRows(newest(str(data.city(r), "city_id"), 20), false)));
            return ok(d);
        });
        server.route("content/home/feedlist", this::columns);
        server.route("content/home/subscribeLM", this::subscribe);
        server.route("config/config/strategyCard", this::strategies);
        server.webPage("content/columns", this::columnPage);
        server.route("yezhu/house/GetSellHouseAndAssetV2", this::sellHousesAndAssets);
    }

    /**
     * SaleHouseList: the signed-in user's houses for sale ("sell", as the owner's list has them) and
     * the homes the user owns ("asset", with the latest of their news).
     */
    private JsonElement sellHousesAndAssets(ApiServer.Request r) {
        if (data.user(r) == null) {
            return fail(20004, "login required");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : ask(r, "yezhu/house/managelistv2", null).getAsJsonArray("list")) {
            JsonObject h = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("type", "sell");
            o.addProperty("houseCode", str(h, "house_code"));
            o.addProperty("coverPic", str(h, "cover_pic"));
            o.addProperty("statusName", str(h, "status_name"));
            o.addProperty("title", str(h, "title"));
            o.addProperty("subTitle", str(h, "sub_title"));
            o.addProperty("descTime", str(h, "desc_time"));
            list.add(o);
        }
        for (JsonElement e : ask(r, "yezhu/asset/list", null).getAsJsonArray("list")) {
            JsonObject a = ask(r, "yezhu/asset/detail", str(e.getAsJsonObject(), "asset_id"));
            JsonObject basic = a.getAsJsonObject("basicInfo");
            JsonObject o = new JsonObject();
            o.addProperty("type", "asset");
            o.addProperty("assetId", str(basic, "assetId"));
            o.addProperty("title", str(basic, "communityName"));
            o.addProperty("assetDesc", str(basic, "assetDesc"));
            if (a.getAsJsonArray("latestNews").size() > 0) {
                o.add("latestNews", a.getAsJsonArray("latestNews").get(0));
            }
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        return ok(d);
    }

    /** The data of another path's answer to this user (for one asset_id, where given). */
    private JsonObject ask(ApiServer.Request r, String path, String assetId) {
        ApiServer.Request q = new ApiServer.Request("GET", path);
        q.headers.putAll(r.headers);
        q.params.putAll(r.params);
        if (assetId != null) {
            q.params.put("asset_id", assetId);
        }
        return server.dispatch(q).getAsJsonObject().getAsJsonObject("data");
    }

    private static final com.google.gson.Gson GSON = new com.google.gson.Gson();

    private JsonObject home() {
        return data.object("home_page");
    }

    /** The entries offered in the asked city: those without a city list, and those whose list holds it. */
    private JsonArray inCity(JsonArray entries, ApiServer.Request r) {
        String cityId = str(data.city(r), "city_id");
        JsonArray out = new JsonArray();
        for (JsonElement e : entries) {
            JsonObject o = e.getAsJsonObject();
            JsonArray cities = o.getAsJsonArray("cities");
            if (cities == null ? !o.has("city_id") || cityId.equals(str(o, "city_id")) : cities.toString().matches(".*\\b" + cityId + "\\b.*")) {
                out.add(o);
            }
        }
        return out;
    }

    private List<JsonObject> newest(String cityId, int count) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject h : data.sale()) {
            if (cityId.equals(str(h, "city_id"))) {
                out.add(h);
            }
        }
        out.sort((a, b) -> Double.compare(num(b, "online_time"), num(a, "online_time")));
        return out.subList(0, Math.min(count, out.size()));
    }

    /** An entry of home_page.json as the home page's IconBtnBean (a picture under this server, which has none to give). */
    private JsonObject icon(JsonObject e) {
        JsonObject o = new JsonObject();
        o.addProperty("title", str(e, "title"));
        o.addProperty("deeplink", str(e, "deeplink"));
        o.addProperty("actionUrl", str(e, "deeplink"));
        o.addProperty("url", "");
        o.addProperty("needLogin", e.has("needLogin") && e.get("needLogin").getAsBoolean());
        o.addProperty("eventCode", (int) num(e, "eventCode"));
        o.addProperty("digKey", str(e, "digKey"));
        o.addProperty("imageUrl", server.baseUrl() + "image/home/" + str(e, "digKey") + ".png");
        return o;
    }

    /** HomePageUIConfig: the city's icons by the tab or card they belong to, the tools under their title. */
    private JsonElement uiConfig(ApiServer.Request r) {
        JsonObject d = new JsonObject();
        JsonArray tools = new JsonArray();
        for (String tab : new String[]{"buyHouse", "rentHouse", "houseOwner", "hotActivities", "brandPromote"}) {
            d.add(tab, new JsonArray());
        }
        for (JsonElement e : inCity(home().getAsJsonArray("icons"), r)) {
            String tab = str(e.getAsJsonObject(), "tab");
            (tab.equals("houseTools") ? tools : d.getAsJsonArray(tab)).add(icon(e.getAsJsonObject()));
        }
        JsonObject houseTools = new JsonObject();
        houseTools.addProperty("title", str(home(), "tools_title"));
        houseTools.add("tools", tools);
        d.add("houseTools", houseTools);
        return ok(d);
    }

    /**
     * HomePageContent: the three newest news, four guides under the guide buttons, the newest price
     * article, and as worth buying the city's houses for sale of the lowest unit price; articles open
     * this server's guide pages for the city.
     */
    private JsonElement content(ApiServer.Request r) {
        JsonObject city = data.city(r);
        List<JsonObject> articles = new java.util.ArrayList<>();
        for (JsonElement e : home().getAsJsonArray("articles")) {
            articles.add(e.getAsJsonObject());
        }
        articles.sort((a, b) -> Double.compare(num(b, "ctime"), num(a, "ctime")));
        JsonObject d = new JsonObject();
        d.add("topNews", section(articles, "topNews", 3, city));
        d.add("houseWiki", section(articles, "houseWiki", 4, city));
        d.add("priceArticle", section(articles, "priceArticle", 1, city));
        JsonArray buttons = new JsonArray();
        for (JsonElement e : home().getAsJsonArray("wiki_buttons")) {
            buttons.add(icon(e.getAsJsonObject()));
        }
        d.add("wikiButtonList", buttons);
        List<JsonObject> sale = newest(str(city, "city_id"), Integer.MAX_VALUE);
        List<JsonObject> cheapest = new java.util.ArrayList<>(sale);
        cheapest.sort((a, b) -> Double.compare(num(a, "unit_price"), num(b, "unit_price")));
        JsonArray worth = new JsonArray();
        for (JsonObject h : cheapest.subList(0, Math.min(6, cheapest.size()))) {
            JsonObject o = new JsonObject();
            o.addProperty("title", str(h, "title"));
            o.addProperty("desc", (int) num(h, "unit_price") + "元/平");
            o.addProperty("deeplink", "cydetec://ershou/detail?houseCode=" + str(h, "house_code"));
            o.addProperty("imageUrl", server.baseUrl() + "image/house/" + str(h, "house_code") + ".png");
            worth.add(o);
        }
        JsonObject worthBuy = new JsonObject();
        worthBuy.add("list", worth);
        worthBuy.addProperty("deeplink", "cydetec://ershou/list");
        d.add("worthBuy", worthBuy);
        return ok(d);
    }

    private JsonObject section(List<JsonObject> articles, String name, int count, JsonObject city) {
        JsonArray list = new JsonArray();
        for (JsonObject a : articles) {
            if (list.size() < count && name.equals(str(a, "section"))) {
                JsonObject o = DataSet.copy(a);
                o.addProperty("weburl", server.baseUrl() + str(a, "page") + "?city=" + str(city, "city_code"));
                o.addProperty("imageUrl", server.baseUrl() + "image/article/" + str(a, "page").replace('/', '_') + ".png");
                list.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("url", server.baseUrl() + "guide/hot?city=" + str(city, "city_code"));
        return o;
    }

    /** The columns the signed-in user subscribed to (content/home/subscribeLM toggles one). */
    private java.util.Set<String> subscribed(ApiServer.Request r) {
        java.util.Set<String> ids = new java.util.HashSet<>();
        for (JsonObject s : data.submissions("column_subscribe")) {
            if (data.userKey(r).equals(str(s, "user"))) {
                if (!ids.remove(str(s, "lm_id"))) {
                    ids.add(str(s, "lm_id"));
                }
            }
        }
        return ids;
    }

    /**
     * The city's columns, newest article first, each with its newest article (ColumnListBean and
     * the guide's ContentFeedList read the same rows), paged; the user's subscriptions marked.
     */
    private JsonElement columns(ApiServer.Request r) {
        java.util.Set<String> subscribed = subscribed(r);
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : inCity(home().getAsJsonArray("columns"), r)) {
            JsonObject c = e.getAsJsonObject();
            JsonObject latest = c.getAsJsonArray("articles").get(0).getAsJsonObject();
            boolean mine = subscribed.contains(str(c, "lm_id"));
            JsonObject o = new JsonObject();
            o.addProperty("lm_id", (int) num(c, "lm_id"));
            o.addProperty("lm_name", str(c, "lm_name"));
            o.addProperty("title", str(latest, "title"));
            o.addProperty("ctime", (long) num(latest, "ctime"));
            o.addProperty("desc_time", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date((long) num(latest, "ctime") * 1000)));
            o.addProperty("follow_count", String.valueOf((int) num(c, "follow_count") + (mine ? 1 : 0)));
            o.addProperty("is_subscribe", mine ? 1 : 0);
            o.addProperty("style_type", 1);
            o.addProperty("head_pic", server.baseUrl() + "image/column/" + str(c, "lm_id") + ".png");
            o.addProperty("lm_logo", server.baseUrl() + "image/column/" + str(c, "lm_id") + ".png");
            o.addProperty("lm_list", server.baseUrl() + "content/columns?lm_id=" + str(c, "lm_id"));
            o.addProperty("detail_url", server.baseUrl() + "content/columns?lm_id=" + str(c, "lm_id"));
            out.add(o);
        }
        out.sort((a, b) -> Double.compare(num(b, "ctime"), num(a, "ctime")));
        JsonObject d = ApiServer.page(out, r, 20);
        d.addProperty("all_lm_url", server.baseUrl() + "content/columns");
        return ok(d);
    }

    private JsonElement subscribe(ApiServer.Request r) {
        if (data.user(r) == null) {
            return fail(20004, "login required");
        }
        String id = r.value("lm_id", "");
        if (data.find(rowsOf(home().getAsJsonArray("columns")), "lm_id", id) == null) {
            return fail(1, "no such column");
        }
        java.util.Map<String, String> s = new java.util.LinkedHashMap<>();
        s.put("user", data.userKey(r));
        s.put("lm_id", id);
        data.submit("column_subscribe", s);
        JsonObject d = new JsonObject();
        d.addProperty("is_subscribe", subscribed(r).contains(id) ? 1 : 0);
        return ok(d);
    }

    private static List<JsonObject> rowsOf(JsonArray a) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : a) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The page of one column (lm_id: its articles) or of all columns (their names). */
    private String columnPage(ApiServer.Request r) {
        JsonObject column = data.find(rowsOf(home().getAsJsonArray("columns")), "lm_id", r.value("lm_id", ""));
        StringBuilder html = new StringBuilder("<html><body><h1>")
                .append(column == null ? "Columns" : str(column, "lm_name")).append("</h1><ul>");
        for (JsonObject c : column == null ? rowsOf(home().getAsJsonArray("columns")) : rowsOf(column.getAsJsonArray("articles"))) {
            html.append("<li>").append(str(c, column == null ? "lm_name" : "title")).append("</li>");
        }
        return html.append("</ul></body></html>").toString();
    }

    /**
     * BrowseStrategyBean: the strategies (the articles of a community of the city, by the
     * community's number) the user looked at (strategy_ids, in their order, type 0), then the city's
     * others as hot ones (type 1).
     */
    private JsonElement strategies(ApiServer.Request r) {
        String cityId = str(data.city(r), "city_id");
        List<String> seen = java.util.Arrays.asList(r.value("strategy_ids", "").split(","));
        List<JsonObject> looked = new java.util.ArrayList<>();
        List<JsonObject> hot = new java.util.ArrayList<>();
        for (JsonObject c : data.communities()) {
            String id = str(c, "community_id");
            if (!cityId.equals(str(c, "city_id")) || data.find(data.rows("community_articles"), "community_id", id) == null) {
                continue;
            }
            String number = String.valueOf(Integer.parseInt(id.substring(id.length() - 4)));
            JsonObject o = new JsonObject();
            o.addProperty("id", Integer.parseInt(number));
            o.addProperty("communityName", str(c, "community_name"));
            o.addProperty("mUrl", "cydetec://content/community/articles?id=" + id);
            o.addProperty("headPic", server.baseUrl() + "image/community/" + id + ".png");
            o.addProperty("type", seen.contains(number) ? 0 : 1);
            (seen.contains(number) ? looked : hot).add(o);
        }
        looked.sort((a, b) -> seen.indexOf(str(a, "id")) - seen.indexOf(str(b, "id")));
        looked.addAll(hot);
        JsonObject d = new JsonObject();
        d.addProperty("title", str(home(), "strategy_title"));
        d.add("list", GSON.toJsonTree(looked));
        return ok(d);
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
