/*
 * Part of the API stand-in (stubs/server): the paths of the host's Retrofit interface
 * com.torneza.net.Service.NetApiService$HostMode (owner mode and the second-hand channel home),
 * computed from the data set, in the host's envelope (errno, error, data). The owner's houses are
 * owner_houses.json's records of the signed-in user plus the houses published in the run; their
 * price changes, comments and shouts are kept for the run.
 */
package com.cydetec.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.cydetec.stub.server.ApiServer.fail;
import static com.cydetec.stub.server.ApiServer.ok;
import static com.cydetec.stub.server.DataSet.num;
import static com.cydetec.stub.server.DataSet.str;

public class NetApiServiceHostModeHandler {

    private final ApiServer server;
    private final DataSet data;
    private final NetApiServiceHandler rows;

    public NetApiServiceHostModeHandler(ApiServer server, DataSet data, NetApiServiceHandler rows) {
        this.server = server;
        this.data = data;
        this.rows = rows;
    }

    public void register() {
        server.route("house/ershoufang/GetDefaultList", this::secondHandHome);
        server.route("yezhu/sell/index", this::ownerHome);
        server.route("yezhu/publish/getCommunities", this::suggestCommunities);
        server.route("yezhu/house/managelistv2", this::manageList);
        // how many houses the signed-in owner has under management (HostManageListCountResponse)
        server.route("yezhu/house/ManageListCount", r -> {
            if (data.user(r) == null) {
                return fail(20004, "login required");
            }
            JsonObject d = new JsonObject();
            d.addProperty("count", ownerHouses(r).size());
            return ok(d);
        });
        server.route("yezhu/house/managedetailv2", this::manageDetail);
        server.route("yezhu/house/ChangePrice", this::changePrice);
        server.route("yezhu/house/GetPriceHistory", this::priceHistory);
        server.route("yezhu/house/Shout", this::shout);
        server.route("yezhu/house/shoutsList", r -> ok(ApiServer.page(mine(r, "yezhu_shout", r.get("house_code")), r, 20)));
        server.route("yezhu/comment/getLatestComment", this::latestComment);
        server.route("yezhu/comment/post", this::postComment);
        server.route("yezhu/house/HotDetail", this::hotDetail);
        server.route("yezhu/house/HotTopList", this::hotTopList);
        server.route("yezhu/house/Exposure", r -> owned(r) == null ? fail(20031, "not your house") : ok());
        server.route("yezhu/house/SimilarHousePriceList", this::priceCompareList);
        server.route("yezhu/publish/getNearbyCommunities", this::suggestCommunities);
        server.route("yezhu/publish/getBuildings", this::buildings);
        server.route("yezhu/publish/getUnits", this::units);
        server.route("yezhu/publish/getHouses", this::doorplates);
        server.route("yezhu/publishPrice/PriceInfo", this::priceInfo);
        server.route("yezhu/publish/submit", this::publish);
        server.route("yezhu/publish/ZFsubmit", this::publish);
        // the community's houses sold and on sale beside the price a publisher asks
        server.route("yezhu/publishPrice/soldList", r -> alias(r, "house/chengjiao/search"));
        server.route("yezhu/publishPrice/sellList", r -> alias(r, "house/ershoufang/search"));
        server.route("yezhu/house/DeleteDelegateHouse", this::deletePublished);
        server.route("yezhu/house/EventList", r -> owned(r) == null ? fail(20031, "not your house")
                : ok(ApiServer.page(events(owned(r)), r, 20)));
    }

    /** The answer of another path to the same parameters. */
    private JsonElement alias(ApiServer.Request r, String path) {
        ApiServer.Request same = new ApiServer.Request(r.method, path);
        same.params.putAll(r.params);
        same.headers.putAll(r.headers);
        return server.dispatch(same);
    }

    // ---- owner's houses (owner_houses.json, plus those published in the run) ----

    /** The signed-in user's house of house_code (or publish_id), else null. */
    private JsonObject owned(ApiServer.Request r) {
        String code = r.get("house_code", "houseCode");
        for (JsonObject o : ownerHouses(r)) {
            if (code != null ? code.equals(str(o, "house_code")) : str(o, "publish_id").equals(r.get("publish_id"))) {
                return o;
            }
        }
        return null;
    }

    private List<JsonObject> ownerHouses(ApiServer.Request r) {
        String user = data.userKey(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : data.rows("owner_houses")) {
            if (user.equals(str(o, "user_id")) && !o.has("deleted")) {
                out.add(o);
            }
        }
        for (JsonObject o : data.submissions("yezhu_publish")) {
            if (user.equals(str(o, "user_id")) && !o.has("deleted")) {
                out.add(0, o);
            }
        }
        return out;
    }

    /** The listing row of an owner's house: for sale, else sold; null for a house only published. */
    private JsonObject listing(JsonObject owned) {
        JsonObject h = data.find(data.sale(), "house_code", str(owned, "house_code"));
        return h != null ? h : data.find(data.sold(), "house_code", str(owned, "house_code"));
    }

    /** Price changes of a house, oldest first: the data set's, then those made in the run ({price (万), date, agent_id}). */
    private List<JsonObject> priceChanges(JsonObject owned) {
        List<JsonObject> out = new ArrayList<>();
        if (owned.has("price_history")) {
            for (JsonElement e : owned.getAsJsonArray("price_history")) {
                out.add(e.getAsJsonObject());
            }
        }
        for (JsonObject c : data.submissions("yezhu_price")) {
            if (str(owned, "house_code").equals(str(c, "house_code"))) {
                out.add(c);
            }
        }
        return out;
    }

    /** The current price in 万: the last price change, else the listing's. */
    private double price(JsonObject owned) {
        List<JsonObject> changes = priceChanges(owned);
        JsonObject h = listing(owned);
        return !changes.isEmpty() ? num(changes.get(changes.size() - 1), "price") : h == null ? num(owned, "price") : num(h, "price");
    }

    private List<JsonObject> sameCommunity(List<JsonObject> rows, JsonObject h) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) {
            if (str(o, "community_id").equals(str(h, "community_id")) && !str(o, "house_code").equals(str(h, "house_code"))) {
                out.add(o);
            }
        }
        return out;
    }

    private static int avgUnitPrice(List<JsonObject> rows) {
        double sum = 0;
        for (JsonObject o : rows) {
            sum += num(o, "unit_price");
        }
        return rows.isEmpty() ? 0 : (int) (sum / rows.size());
    }

    /** The user's houses as HostManageHouseBean rows, newest publication first. */
    private JsonElement manageList(ApiServer.Request r) {
        if (data.user(r) == null) {
            return fail(20004, "login required");
        }
        JsonArray list = new JsonArray();
        for (JsonObject o : ownerHouses(r)) {
            JsonObject h = listing(o);
            JsonObject b = new JsonObject();
            b.addProperty("publish_id", str(o, "publish_id"));
            b.addProperty("house_code", str(o, "house_code"));
            b.addProperty("status", str(o, "status"));
            b.addProperty("status_name", str(o, "status_name"));
            b.addProperty("community_id", h == null ? str(o, "community_id") : str(h, "community_id"));
            b.addProperty("community_name", h == null ? str(o, "community_name") : str(h, "community_name"));
            b.addProperty("title", h == null ? str(o, "community_name") + " " + str(o, "house_name") : str(h, "title"));
            b.addProperty("sub_title", h == null ? (int) num(o, "price") + "万" : (int) price(o) + "万");
            b.addProperty("desc_time", str(o, "delegate_date"));
            b.addProperty("reason", str(o, "reason"));
            // the asking price in yuan
            b.addProperty("expire_price", (int) ((h == null ? num(o, "price") : price(o)) * 10000));
            b.addProperty("cover_pic", "");
            list.add(b);
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.addProperty("total_count", list.size());
        return ok(d);
    }

    /** The management page of one of the user's houses: facts, events, heat, prices around it, its agent. */
    private JsonElement manageDetail(ApiServer.Request r) {
        JsonObject o = owned(r);
        JsonObject h = o == null ? null : listing(o);
        if (h == null) {
            return fail(20031, "not a listed house of yours");
        }
        JsonObject agent = data.find(data.agents(), "agent_id", str(h, "agent_id"));
        double price = price(o);
        JsonObject info = new JsonObject();
        info.addProperty("city_id", str(h, "city_id"));
        info.addProperty("house_code", str(h, "house_code"));
        info.addProperty("title", str(h, "title"));
        info.addProperty("sub_title", str(h, "community_name") + " " + (int) num(h, "room") + "室" + (int) num(h, "hall") + "厅 " + num(h, "area") + "㎡");
        info.addProperty("status", str(o, "status"));
        info.addProperty("status_name", str(o, "status_name"));
        info.addProperty("desc_time", str(o, "delegate_date"));
        info.addProperty("community_id", str(h, "community_id"));
        info.addProperty("community_name", str(h, "community_name"));
        info.addProperty("orientation", str(h, "orientation"));
        info.addProperty("room_num", (int) num(h, "room"));
        info.addProperty("hall_num", (int) num(h, "hall"));
        info.addProperty("area", num(h, "area"));
        info.addProperty("price", price * 10000);
        info.addProperty("unit_price", (int) (price * 10000 / num(h, "area")));
        info.addProperty("list_date", str(o, "delegate_date"));
        info.addProperty("cover_pic", "");
        if (agent != null) {
            info.add("agent", NetApiServiceHandler.agentInfo(agent));
        }
        JsonObject d = new JsonObject();
        d.add("house_info", info);
        if (data.find(data.sale(), "house_code", str(h, "house_code")) == null) {
            // a house no longer on sale: its facts only
            return ok(d);
        }
        if (agent != null) {
            d.add("agent_info", NetApiServiceHandler.agentInfo(agent));
        }
        List<JsonObject> events = events(o);
        JsonObject eventInfo = new JsonObject();
        eventInfo.addProperty("count", events.size());
        JsonArray top = new JsonArray();
        for (JsonObject e : events.subList(0, Math.min(3, events.size()))) {
            top.add(str(e, "title"));
        }
        eventInfo.add("top_three", top);
        d.add("event_info", eventInfo);
        d.add("hot_info", hotInfo(h));
        List<JsonObject> sells = sameCommunity(data.sale(), h);
        List<JsonObject> solds = sameCommunity(data.sold(), h);
        JsonObject housePrice = new JsonObject();
        int sellAvg = avgUnitPrice(sells);
        housePrice.addProperty("similar_house_sell_price", sellAvg);
        housePrice.addProperty("similar_house_sold_price", avgUnitPrice(solds));
        housePrice.addProperty("price_type", sellAvg > 0 && num(info, "unit_price") > sellAvg ? 1 : 0);
        double hi = 0, lo = 0;
        for (JsonObject s : sells) {
            hi = Math.max(hi, num(s, "price"));
            lo = lo == 0 ? num(s, "price") : Math.min(lo, num(s, "price"));
        }
        housePrice.addProperty("sum_price_high", String.valueOf((int) hi));
        housePrice.addProperty("sum_price_low", String.valueOf((int) lo));
        d.add("house_price", housePrice);
        d.add("banner", new JsonArray());
        return ok(d);
    }

    /** Heat of a house: its views, its followers, the viewings it was in; houses of its community viewed more. */
    private JsonObject hotInfo(JsonObject h) {
        JsonObject hot = new JsonObject();
        hot.addProperty("browse_count", (int) num(h, "look_count"));
        hot.addProperty("follow_count", data.followers("house", str(h, "house_code")));
        hot.addProperty("see_count", viewings(str(h, "house_code")));
        int hotter = 0;
        for (JsonObject s : sameCommunity(data.sale(), h)) {
            hotter += num(s, "look_count") > num(h, "look_count") ? 1 : 0;
        }
        hot.addProperty("more_hot_around", hotter);
        hot.addProperty("is_exposure", 0);
        return hot;
    }

    /** A house's count of one heat kind: browse (views), follow (followers), house_showing (viewings). */
    private int heat(JsonObject h, String type) {
        return "follow".equals(type) ? data.followers("house", str(h, "house_code"))
                : "house_showing".equals(type) ? viewings(str(h, "house_code")) : (int) num(h, "look_count");
    }

    /** The houses on sale in the bizcircle of h, hottest first by that kind (HostHouseHotListBean rows). */
    private List<JsonObject> hotRows(JsonObject h, String type) {
        List<JsonObject> around = new ArrayList<>();
        for (JsonObject s : data.sale()) {
            if (str(s, "bizcircle_id").equals(str(h, "bizcircle_id"))) {
                around.add(s);
            }
        }
        around.sort((a, b) -> heat(b, type) - heat(a, type));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : around) {
            JsonObject o = new JsonObject();
            o.addProperty("house_code", str(s, "house_code"));
            o.addProperty("community_name", str(s, "community_name"));
            o.addProperty("count", String.valueOf(heat(s, type)));
            o.addProperty("area", num(s, "area"));
            o.addProperty("blueprint_bedroom_num", String.valueOf((int) num(s, "room")));
            o.addProperty("blueprint_hall_num", String.valueOf((int) num(s, "hall")));
            o.addProperty("price", (int) (num(s, "price") * 10000));
            o.addProperty("unit_price", (int) num(s, "unit_price"));
            o.addProperty("tag_info", str(s, "house_code").equals(str(h, "house_code")) ? "mine" : "");
            rows.add(o);
        }
        return rows;
    }

    private static int rank(List<JsonObject> rows, JsonObject h) {
        for (int i = 0; i < rows.size(); i++) {
            if (str(rows.get(i), "house_code").equals(str(h, "house_code"))) {
                return i + 1;
            }
        }
        return 0;
    }

    /** One heat kind of the user's house: its count and rank in its bizcircle, and the ten hottest there. */
    private JsonElement hotDetail(ApiServer.Request r) {
        JsonObject o = owned(r);
        JsonObject h = o == null ? null : data.find(data.sale(), "house_code", str(o, "house_code"));
        if (h == null) {
            return fail(20031, "not your house on sale");
        }
        String type = r.value("type", "browse");
        List<JsonObject> rows = hotRows(h, type);
        JsonObject d = new JsonObject();
        d.addProperty("house_read", heat(h, type) + ", " + rank(rows, h) + "/" + rows.size());
        d.add("top_list", new com.google.gson.Gson().toJsonTree(rows.subList(0, Math.min(10, rows.size()))));
        return ok(d);
    }

    private JsonElement hotTopList(ApiServer.Request r) {
        JsonObject o = owned(r);
        JsonObject h = o == null ? null : data.find(data.sale(), "house_code", str(o, "house_code"));
        if (h == null) {
            return fail(20031, "not your house on sale");
        }
        String type = r.value("type", "browse");
        List<JsonObject> rows = hotRows(h, type);
        JsonObject d = ApiServer.page(rows, r, 20);
        d.addProperty("my_count", heat(h, type));
        d.addProperty("rank", rank(rows, h));
        return ok(d);
    }

    /**
     * Houses on sale priced per m² below (price_type low) or above (high) the user's house, in its
     * community (type present) or in the other communities of its bizcircle (around), nearest price first.
     */
    private JsonElement priceCompareList(ApiServer.Request r) {
        JsonObject o = owned(r);
        JsonObject h = o == null ? null : data.find(data.sale(), "house_code", str(o, "house_code"));
        if (h == null) {
            return fail(20031, "not your house on sale");
        }
        boolean around = "around".equals(r.get("type"));
        boolean low = "low".equals(r.get("price_type"));
        double mine = price(o) * 10000 / num(h, "area");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : data.sale()) {
            boolean same = str(s, "community_id").equals(str(h, "community_id"));
            if (!str(s, "house_code").equals(str(h, "house_code")) && str(s, "bizcircle_id").equals(str(h, "bizcircle_id"))
                    && same != around && (low ? num(s, "unit_price") < mine : num(s, "unit_price") > mine)) {
                rows.add(s);
            }
        }
        rows.sort((a, b) -> Double.compare(Math.abs(num(a, "unit_price") - mine), Math.abs(num(b, "unit_price") - mine)));
        return ok(ApiServer.page(rows(rows), r, 20));
    }

    private List<JsonObject> rows(List<JsonObject> sale) {
        return this.rows.houseRows(sale, false);
    }

    private int viewings(String houseCode) {
        int n = 0;
        for (JsonObject s : data.rows("see_records")) {
            n += s.get("houses").toString().contains("\"" + houseCode + "\"") ? 1 : 0;
        }
        return n;
    }

    /**
     * Events on an owner's house, newest first: its price changes, new listings and deals in its
     * community, and the viewings it was shown in ({title, time}).
     */
    private List<JsonObject> events(JsonObject owned) {
        JsonObject h = listing(owned);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : priceChanges(owned)) {
            out.add(event(str(c, "date"), "调价 " + (int) num(c, "price") + "万"));
        }
        if (h != null) {
            for (JsonObject s : sameCommunity(data.sale(), h)) {
                out.add(event(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date((long) num(s, "online_time") * 1000)),
                        "同小区新上 " + str(s, "title") + " " + (int) num(s, "price") + "万"));
            }
            for (JsonObject s : sameCommunity(data.sold(), h)) {
                out.add(event(str(s, "deal_date"), "同小区成交 " + str(s, "title") + " " + (int) num(s, "price") + "万"));
            }
        }
        for (JsonObject s : data.rows("see_records")) {
            if (s.get("houses").toString().contains("\"" + str(owned, "house_code") + "\"")) {
                out.add(event(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date((long) num(s, "see_time") * 1000)), "带看"));
            }
        }
        out.sort((a, b) -> str(b, "time").compareTo(str(a, "time")));
        return out;
    }

    private static JsonObject event(String time, String title) {
        JsonObject e = new JsonObject();
        e.addProperty("time", time);
        e.addProperty("title", title);
        return e;
    }

    /**
     * A new asking price (new_price in 万) for one of the user's houses on sale: 20031 when it is
     * not, 20032 when the price is not a positive number, 20033 / 20034 when it is below half /
     * above one and a half times the current price.
     */
    private JsonElement changePrice(ApiServer.Request r) {
        JsonObject o = owned(r);
        if (o == null || !"house_sell".equals(str(o, "status"))) {
            return fail(20031, "not a house of yours on sale");
        }
        double now = price(o);
        double newPrice;
        try {
            newPrice = Double.parseDouble(r.value("new_price", ""));
        } catch (NumberFormatException e) {
            newPrice = 0;
        }
        if (newPrice <= 0) {
            return fail(20032, "bad price");
        }
        if (newPrice < now / 2) {
            return fail(20033, "price too low");
        }
        if (newPrice > now * 1.5) {
            return fail(20034, "price too high");
        }
        Map<String, String> change = new LinkedHashMap<>();
        change.put("house_code", str(o, "house_code"));
        change.put("price", String.valueOf(newPrice));
        change.put("date", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        change.put("reason", r.value("reason", ""));
        JsonObject h = listing(o);
        change.put("agent_id", h == null ? "" : str(h, "agent_id"));
        data.submit("yezhu_price", change);
        return ok();
    }

    /** Withdraws a house the user published (publish_id) that no agent has listed yet. */
    private JsonElement deletePublished(ApiServer.Request r) {
        JsonObject o = owned(r);
        if (o == null || !str(o, "house_code").isEmpty()) {
            return fail(20031, "no such house of yours to withdraw");
        }
        o.addProperty("deleted", 1);
        return ok();
    }

    /** A house's price changes, newest first, as AdjustRecordListBean rows (prices in 万). */
    private JsonElement priceHistory(ApiServer.Request r) {
        JsonObject o = owned(r);
        if (o == null) {
            return fail(20031, "not your house");
        }
        List<JsonObject> changes = priceChanges(o);
        List<JsonObject> rows = new ArrayList<>();
        for (int i = changes.size() - 1; i >= 0; i--) {
            JsonObject c = changes.get(i);
            JsonObject agent = data.find(data.agents(), "agent_id", str(c, "agent_id"));
            JsonObject row = new JsonObject();
            row.addProperty("new_price", num(c, "price"));
            row.addProperty("old_price", i == 0 ? num(c, "price") : num(changes.get(i - 1), "price"));
            row.addProperty("effect_time", str(c, "date"));
            row.addProperty("agent_code", str(c, "agent_id"));
            row.addProperty("agent_name", agent == null ? "" : str(agent, "name"));
            rows.add(row);
        }
        JsonObject d = ApiServer.page(rows, r, 20);
        d.addProperty("recent_30day_count", rows.size());
        return ok(d);
    }

    /** Writes of the user about one house, newest first. */
    private List<JsonObject> mine(ApiServer.Request r, String kind, String houseCode) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : data.submissions(kind)) {
            if (data.userKey(r).equals(str(o, "user_id")) && str(o, "house_code").equals(houseCode)) {
                out.add(0, o);
            }
        }
        return out;
    }

    /** A shout to the agents who list houses in the house's community; answers how many it reached. */
    private JsonElement shout(ApiServer.Request r) {
        JsonObject o = owned(r);
        JsonObject h = o == null ? null : listing(o);
        if (h == null) {
            return fail(20031, "not your house");
        }
        List<String> agents = new ArrayList<>();
        for (JsonObject s : data.sale()) {
            if (str(s, "community_id").equals(str(h, "community_id")) && !agents.contains(str(s, "agent_id"))) {
                agents.add(str(s, "agent_id"));
            }
        }
        Map<String, String> shout = new LinkedHashMap<>();
        shout.put("user_id", data.userKey(r));
        shout.put("house_code", str(o, "house_code"));
        shout.put("title", r.value("content", ""));
        shout.put("detail", agents.size() + " agents");
        shout.put("send_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        data.submit("yezhu_shout", shout);
        JsonObject d = new JsonObject();
        d.addProperty("success_count", String.valueOf(agents.size()));
        return ok(d);
    }

    /** The user's last comment on the house (HostCommentBean), or no data when there is none. */
    private JsonElement latestComment(ApiServer.Request r) {
        List<JsonObject> comments = mine(r, "yezhu_comment", r.get("houseCode", "house_code"));
        if (comments.isEmpty()) {
            return ok();
        }
        JsonObject c = comments.get(0);
        JsonObject d = new JsonObject();
        d.addProperty("state", "0");
        d.addProperty("content", str(c, "content"));
        d.addProperty("community_content", str(c, "communityContent"));
        d.add("pictures", new JsonArray());
        return ok(d);
    }

    private JsonElement postComment(ApiServer.Request r) {
        String code = r.get("house_code", "houseCode", "showing_house_id");
        if (data.user(r) == null) {
            return fail(20004, "login required");
        }
        if (r.get("content") == null) {
            return fail(1, "content missing");
        }
        Map<String, String> c = new LinkedHashMap<>(r.params);
        c.put("user_id", data.userKey(r));
        c.put("house_code", code);
        data.submit("yezhu_comment", c);
        return ok();
    }

    private List<JsonObject> citySale(String cityId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : data.sale()) {
            if (str(h, "city_id").equals(cityId)) {
                out.add(h);
            }
        }
        return out;
    }

    private static JsonObject titled(String title, String actionUrl) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("action_url", actionUrl);
        o.addProperty("icon", "");
        return o;
    }

    /** The channel home of city_id: one entry per tag, one search per district, the 5 newest listings. */
    private JsonElement secondHandHome(ApiServer.Request r) {
        String cityId = str(data.city(r), "city_id");
        List<JsonObject> sale = citySale(cityId);
        JsonArray findHouse = new JsonArray();
        // each entry lists its tag's houses, each search its district's (the list filters' codes, NetApiServiceHandler.filters)
        for (Map.Entry<String, JsonElement> tag : data.home().getAsJsonObject("tag_names").entrySet()) {
            findHouse.add(titled(tag.getValue().getAsJsonArray().get(0).getAsString(), "cydetec://ershou/list?searchCondition=tt" + (findHouse.size() + 1)));
        }
        Map<String, String> districts = new LinkedHashMap<>();
        for (JsonObject h : sale) {
            districts.put(str(h, "district_id"), str(h, "district_name"));
        }
        JsonArray searches = new JsonArray();
        for (Map.Entry<String, String> district : districts.entrySet()) {
            searches.add(titled(district.getValue(), "cydetec://ershou/list?searchCondition=d" + district.getKey() + "/"));
        }
        sale.sort((a, b) -> Double.compare(num(b, "online_time"), num(a, "online_time")));
        JsonObject d = new JsonObject();
        d.add("find_house", findHouse);
        d.add("search_list", searches);
        d.add("recommond_data", new com.google.gson.Gson().toJsonTree(rows.houseRows(sale.subList(0, Math.min(5, sale.size())), false)));
        // the top banners: the city's running ads placed on this channel (home.json ads)
        JsonArray top = new JsonArray();
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement e : data.home().getAsJsonArray("ads")) {
            JsonObject ad = e.getAsJsonObject();
            if ("ershou_banner".equals(str(ad, "position")) && cityId.equals(str(ad, "city_id"))
                    && num(ad, "start_time") <= now && now <= num(ad, "end_time")) {
                JsonObject b = new JsonObject();
                b.addProperty("id", str(ad, "ad_id"));
                b.addProperty("title", str(ad, "title"));
                b.addProperty("action_url", str(ad, "url"));
                b.addProperty("image_url", str(ad, "img_url"));
                b.addProperty("dig_key", str(ad, "ad_id"));
                top.add(b);
            }
        }
        JsonObject banner = new JsonObject();
        banner.add("top_banners", top);
        d.add("banner", banner);
        return ok(d);
    }

    /**
     * Owner mode home: without community_id the city's communities with the most listings to pick
     * from; with it, its name and the agents who list houses there.
     */
    private JsonElement ownerHome(ApiServer.Request r) {
        String cityId = str(data.city(r), "city_id");
        String communityId = r.get("community_id");
        JsonObject d = new JsonObject();
        d.addProperty("cityId", cityId);
        List<JsonObject> sale = citySale(cityId);
        if (communityId == null || communityId.isEmpty()) {
            Map<String, Integer> counts = new LinkedHashMap<>();
            Map<String, String> names = new LinkedHashMap<>();
            for (JsonObject h : sale) {
                counts.merge(str(h, "community_id"), 1, Integer::sum);
                names.put(str(h, "community_id"), str(h, "community_name"));
            }
            List<String> ids = new ArrayList<>(counts.keySet());
            ids.sort((a, b) -> counts.get(b) - counts.get(a));
            JsonArray want = new JsonArray();
            for (String id : ids.subList(0, Math.min(2, ids.size()))) {
                JsonObject c = new JsonObject();
                c.addProperty("communityId", id);
                c.addProperty("communityName", names.get(id));
                want.add(c);
            }
            d.add("wantCommunity", want);
            return ok(d);
        }
        JsonObject community = data.find(data.communities(), "community_id", communityId);
        d.addProperty("communityName", community == null ? "" : str(community, "community_name"));
        JsonArray agents = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject h : sale) {
            JsonObject agent = data.find(data.agents(), "agent_id", str(h, "agent_id"));
            if (communityId.equals(str(h, "community_id")) && agent != null && !seen.contains(str(agent, "agent_id"))) {
                seen.add(str(agent, "agent_id"));
                JsonObject a = new JsonObject();
                a.addProperty("agentUcid", str(agent, "agent_id"));
                a.addProperty("name", str(agent, "name"));
                a.addProperty("shopName", str(agent, "store"));
                a.addProperty("phone", str(agent, "phone"));
                a.addProperty("mobilePhone", str(agent, "phone"));
                a.addProperty("photoUrl", "");
                a.addProperty("recommendReason", (int) num(agent, "deal_count") + " deals");
                agents.add(a);
            }
        }
        JsonObject recommend = new JsonObject();
        recommend.addProperty("title", "agents");
        recommend.addProperty("subTitle", "");
        recommend.add("agentList", agents);
        d.add("recommendAgent", recommend);
        d.add("sellStrategy", sellStrategy(communityId));
        return ok(d);
    }

    /** SellStrategyBean: the selling guides (home_page.json "sell_strategy") and the articles of the community asked for. */
    private JsonObject sellStrategy(String communityId) {
        JsonObject guide = data.object("home_page").getAsJsonObject("sell_strategy");
        JsonObject o = new JsonObject();
        o.addProperty("title", str(guide, "title"));
        o.addProperty("subTitle", str(guide, "sub_title"));
        JsonArray strategies = new JsonArray();
        for (JsonElement e : guide.getAsJsonArray("strategies")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("title", str(s, "title"));
            item.addProperty("desc", str(s, "desc"));
            item.addProperty("imageUrl", server.baseUrl() + "image/strategy/" + (strategies.size() + 1) + ".png");
            item.addProperty("actionUrl", str(s, "deeplink"));
            strategies.add(item);
        }
        o.add("strategy", strategies);
        String link = "cydetec://content/community/articles?id=" + communityId;
        JsonArray articles = new JsonArray();
        for (JsonObject a : data.rows("community_articles")) {
            if (communityId.equals(str(a, "community_id"))) {
                JsonObject item = new JsonObject();
                item.addProperty("title", str(a, "title"));
                item.addProperty("descTime", str(a, "time"));
                item.addProperty("actionUrl", link);
                articles.add(item);
            }
        }
        o.add("articleList", articles);
        o.addProperty("articleListMore", articles.size() == 0 ? "" : link);
        return o;
    }

    /** The city's communities whose name holds query, with their counts of houses for sale and to rent. */
    private JsonElement suggestCommunities(ApiServer.Request r) {
        String cityId = str(data.city(r), "city_id");
        String query = r.value("query", "");
        JsonArray list = new JsonArray();
        for (JsonObject c : data.communities()) {
            if (str(c, "city_id").equals(cityId) && str(c, "community_name").contains(query)) {
                JsonObject o = new JsonObject();
                o.addProperty("community_id", str(c, "community_id"));
                o.addProperty("community_name", str(c, "community_name"));
                o.addProperty("current_sell_count", count(data.sale(), str(c, "community_id")));
                o.addProperty("current_rent_count", count(data.rent(), str(c, "community_id")));
                list.add(o);
            }
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.addProperty("total_count", list.size());
        return ok(d);
    }

    // ---- publishing a house: a community's buildings (building_count of them), two units each, six floors of two doors ----

    private static final int UNITS = 2;
    private static final int FLOORS = 6;
    private static final int DOORS = 2;

    private static JsonObject named(String idField, String id, String nameField, String name) {
        JsonObject o = new JsonObject();
        o.addProperty(idField, id);
        o.addProperty(nameField, name);
        return o;
    }

    private static JsonObject list(JsonArray rows) {
        JsonObject d = new JsonObject();
        d.add("list", rows);
        d.addProperty("total_count", rows.size());
        return d;
    }

    private JsonElement buildings(ApiServer.Request r) {
        JsonObject c = data.find(data.communities(), "community_id", r.get("community_id"));
        if (c == null) {
            return fail(1, "no such community");
        }
        JsonArray rows = new JsonArray();
        for (int b = 1; b <= (int) num(c, "building_count"); b++) {
            JsonObject o = named("building_id", str(c, "community_id") + "-" + b, "building_name", b + "号楼");
            o.addProperty("build_year", String.valueOf((int) num(c, "building_year")));
            o.addProperty("is_zero_unit", 0);
            rows.add(o);
        }
        return ok(list(rows));
    }

    private JsonElement units(ApiServer.Request r) {
        String building = r.value("building_id", "");
        if (!building.matches("\\d+-\\d+")) {
            return fail(1, "no such building");
        }
        JsonArray rows = new JsonArray();
        for (int u = 1; u <= UNITS; u++) {
            rows.add(named("unit_id", building + "-" + u, "unit_name", u + "单元"));
        }
        return ok(list(rows));
    }

    /** A unit's doors, also grouped by floor. */
    private JsonElement doorplates(ApiServer.Request r) {
        String unit = r.value("unit_id", "");
        if (!unit.matches("\\d+-\\d+-\\d+")) {
            return fail(1, "no such unit");
        }
        JsonArray all = new JsonArray();
        JsonArray groups = new JsonArray();
        for (int f = 1; f <= FLOORS; f++) {
            JsonArray floor = new JsonArray();
            for (int d = 1; d <= DOORS; d++) {
                String name = f + "0" + d;
                JsonObject door = named("house_id", unit + "-" + name, "house_name", name);
                floor.add(door);
                all.add(door);
            }
            JsonObject g = new JsonObject();
            g.addProperty("floor", f + "层");
            g.add("house", floor);
            groups.add(g);
        }
        JsonObject d = new JsonObject();
        d.add("list", all);
        d.add("group_list", groups);
        return ok(d);
    }

    /** A community's average asking price per m² and days to a deal (its houses on sale and sold). */
    private JsonElement priceInfo(ApiServer.Request r) {
        String id = r.get("community_id");
        List<JsonObject> sells = new ArrayList<>();
        for (JsonObject s : data.sale()) {
            if (str(s, "community_id").equals(id)) {
                sells.add(s);
            }
        }
        double days = 0;
        int sold = 0;
        for (JsonObject s : data.sold()) {
            if (str(s, "community_id").equals(id)) {
                days += num(s, "deal_cycle_days");
                sold++;
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("is_similar", sells.isEmpty() ? 0 : 1);
        d.addProperty("avg_price", avgUnitPrice(sells));
        d.addProperty("avg_duration", sold == 0 ? 0 : (int) (days / sold));
        return ok(d);
    }

    /** Keeps a house the user publishes (for sale or to rent), to be verified: community, address, price, owner's name. */
    private JsonElement publish(ApiServer.Request r) {
        if (data.user(r) == null) {
            return fail(20004, "login required");
        }
        if (r.get("community_name") == null || r.get("price") == null) {
            return fail(1, "community and price required");
        }
        Map<String, String> house = new LinkedHashMap<>(r.params);
        house.put("user_id", data.userKey(r));
        house.put("status", "house_reviewing");
        house.put("status_name", "待核实");
        house.put("delegate_date", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        JsonObject kept = data.submit("yezhu_publish", house);
        kept.addProperty("publish_id", "P" + str(kept, "id"));
        JsonObject d = new JsonObject();
        d.addProperty("yezhu_publish_id", str(kept, "publish_id"));
        return ok(d);
    }

    private static int count(List<JsonObject> houses, String communityId) {
        int n = 0;
        for (JsonObject h : houses) {
            if (communityId.equals(str(h, "community_id"))) {
                n++;
            }
        }
        return n;
    }
}
