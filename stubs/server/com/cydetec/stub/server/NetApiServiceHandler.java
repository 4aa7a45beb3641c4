/*
 * Part of the API stand-in (stubs/server): the host's endpoints, i.e. the paths of the Retrofit
 * interface com.torneza.net.Service.NetApiService (and its nested SecondHouse and UserProfile parts). Answers use
 * the host's envelope (BaseResultInfo / BaseResultDataInfo: errno, error, data).
 */
package com.cydetec.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.LinkedHashSet;
import java.util.LinkedHashMap;
import java.util.Map;

import static com.cydetec.stub.server.ApiServer.fail;
import static com.cydetec.stub.server.ApiServer.ok;
import static com.cydetec.stub.server.ApiServer.page;
import static com.cydetec.stub.server.DataSet.num;
import static com.cydetec.stub.server.DataSet.str;

public class NetApiServiceHandler {

    private final ApiServer server;
    private final DataSet data;

    public NetApiServiceHandler(ApiServer server, DataSet data) {
        this.server = server;
        this.data = data;
    }

    public void register() {
        // start: config and init data
        server.route("config/config/init", this::configInit);
        server.route("config/config/initData", this::initData);
        server.route("config/config/getcurrentcity", this::currentCity);
        server.route("config/config/islinkuser", this::isLinkUser);
        // account (a plain stand-in: password sign-in against users.json)
        server.route("user/account/loginByPasswordV2", this::login);
        server.route("user/account/getClientInfoByAccessToken", r -> {
            JsonObject u = data.user(r);
            return u == null ? fail(20004, "login required") : ok(loginInfo(u));
        });
        server.route("user/account/logout", r -> ok());
        server.route("user/setting/get", r -> {
            JsonObject d = new JsonObject();
            d.add("setting", data.settings(data.userKey(r)));
            return ok(d);
        });
        server.route("user/setting/update", this::updateSettings);
        // second-hand, rentals, sold, communities
        server.route("house/ershoufang/search", r -> ok(page(houseRows(data.select(data.sale(), r, "price"), false), r, 20)));
        server.route("house/ershoufang/searchv2", r -> ok(page(houseRows(data.select(data.sale(), r, "price"), false), r, 20)));
        // NetApiService$SecondHouse: the list screens' search (SecondHouseListBean: the page plus subscribe)
        server.route("house/ershoufang/searchv3", r -> ok(page(houseRows(data.select(data.sale(), r, "price"), false), r, 20)));
        server.route("house/ershoufang/searchv4", r -> ok(page(houseRows(data.select(data.sale(), r, "price"), false), r, 20)));
        server.route("house/zufang/search", r -> ok(page(houseRows(data.select(data.rent(), r, "rent_price"), true), r, 20)));
        server.route("house/zufang/searchV2", r -> ok(page(houseRows(data.select(data.rent(), r, "rent_price"), true), r, 20)));
        server.route("house/chengjiao/search", this::soldSearch);
        server.route("house/community/search", this::communitySearch);
        server.route("house/suggestion/index", this::suggest);
        server.route("house/ershoufang/detailpart1", this::saleDetail);
        server.route("house/ershoufang/detailpart2", this::saleDetailPart2);
        server.route("house/zufang/detailpart1", this::rentDetail);
        server.route("house/zufang/detailpart2", this::rentDetailPart2);
        server.route("house/house/agents", this::houseAgents);
        // viewing cart (NetApiService$HouseShow)
        server.route("houseshowing/cartAdd", this::cartAdd);
        server.route("houseshowing/cartCount", r -> ok(cartCount(r)));
        server.route("house/house/recommendHouses", this::nearbyHouses);
        server.route("house/chengjiao/detailpart1", this::soldDetail);
        server.route("house/house/introduce", this::houseIntroduce);
        server.route("house/ershoufang/storesearch", this::stores);
        // compare list (house codes kept on the device): for sale, or sold once the code is a sold one
        server.route("house/compare/esflist", this::compareList);
        // follows and saved searches
        server.route("user/house/follow", r -> follow(r, r.get("house_code"), true));
        server.route("user/house/unFollow", r -> follow(r, r.get("house_code"), false));
        server.route("user/community/follow", r -> followCommunity(r, true));
        server.route("user/community/unFollow", r -> followCommunity(r, false));
        server.route("user/house/followedListV3", r -> ok(page(houseRows(followedRows(r, "house", data.sale()), false), r, 20)));
        server.route("user/house/followedRentalList", r -> ok(page(houseRows(followedRows(r, "rent", data.rent()), true), r, 20)));
        server.route("user/community/followedList", r -> ok(page(communityRows(followedRows(r, "community", data.communities())), r, 20)));
        server.route("user/searchCondition/subscribe", this::subscribe);
        server.route("user/searchCondition/list", r -> ok(page(data.savedSearches(data.userKey(r)), r, 20)));
        // message center lists: news of followed houses, and of houses in followed communities
        server.route("user/message/list", r -> messages(r, followedRows(r, "house", data.sale())));
        server.route("user/message/rentallist", r -> messages(r, followedRows(r, "rent", data.rent())));
        server.route("user/message/communityList", r -> messages(r, inFollowedCommunities(r, data.sale())));
        server.route("user/message/communityListforrental", r -> messages(r, inFollowedCommunities(r, data.rent())));
        new SeeRecords().register();
        new Evaluations().register();
        // the account's own agent, found by the agent's code (the agent's id)
        server.route("user/setting/getAgentInfo", r -> {
            JsonObject a = data.find(data.agents(), "agent_id", r.value("agent_code", "").trim());
            return a == null ? fail(1, "no such agent") : ok(boundAgent(a));
        });
        server.route("user/setting/bindAgent", r -> {
            JsonObject a = data.find(data.agents(), "agent_id", r.value("agent_code", "").trim());
            if (data.user(r) == null || a == null) {
                return fail(data.user(r) == null ? 20004 : 1, data.user(r) == null ? "login required" : "no such agent");
            }
            boundAgents.put(data.userKey(r), str(a, "agent_id"));
            return ok();
        });
        server.route("user/setting/getBindAgentInfo", r -> {
            if (data.user(r) == null) {
                return fail(20004, "login required");
            }
            JsonObject a = data.find(data.agents(), "agent_id", boundAgents.get(data.userKey(r)));
            return ok(a == null ? new JsonObject() : boundAgent(a));
        });
        // a house's viewings: who showed it and when, latest first
        server.route("house/house/seeRecord", r -> {
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject s : data.rows("see_records")) {
                for (JsonElement h : s.getAsJsonArray("houses")) {
                    if (h.getAsString().equals(r.get("house_code"))) {
                        records.add(s);
                    }
                }
            }
            records.sort((a, b) -> Double.compare(num(b, "see_time"), num(a, "see_time")));
            JsonArray list = new JsonArray();
            for (JsonObject s : records) {
                JsonObject a = data.find(data.agents(), "agent_id", str(s, "agent_id"));
                JsonObject o = new JsonObject();
                o.addProperty("agent_ucid", str(s, "agent_id"));
                o.addProperty("agent_code", str(s, "agent_id"));
                o.addProperty("agent_name", a == null ? "" : str(a, "name"));
                o.addProperty("agent_phone", a == null ? "" : str(a, "phone"));
                o.addProperty("agent_mobile", a == null ? "" : str(a, "phone"));
                o.addProperty("photo_url", a == null ? "" : str(a, "photo"));
                o.addProperty("see_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        .format(new java.util.Date((long) num(s, "see_time") * 1000)));
                list.add(o);
            }
            JsonObject d = new JsonObject();
            d.add("see_record_list", list);
            return ok(d);
        });
        // the agents who showed the user houses, latest viewing first
        server.route("user/agent/list", r -> {
            if (data.user(r) == null) {
                return fail(20004, "login required");
            }
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject s : data.rows("see_records")) {
                if (data.userKey(r).equals(str(s, "user_id"))) {
                    records.add(s);
                }
            }
            records.sort((a, b) -> Double.compare(num(b, "see_time"), num(a, "see_time")));
            Set<String> seen = new LinkedHashSet<>();
            JsonArray list = new JsonArray();
            for (JsonObject s : records) {
                JsonObject a = data.find(data.agents(), "agent_id", str(s, "agent_id"));
                if (a != null && seen.add(str(a, "agent_id"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("name", str(a, "name"));
                    o.addProperty("photo_url", str(a, "photo"));
                    o.addProperty("shop_name", str(a, "store"));
                    o.addProperty("score_desc", num(a, "score") + "分");
                    o.addProperty("user_tags_desc", "成交" + (int) num(a, "deal_count") + "套");
                    o.add("tags_name", new JsonArray());
                    o.addProperty("url", server.baseUrl() + "agent/" + str(a, "agent_id"));
                    list.add(o);
                }
            }
            JsonObject d = new JsonObject();
            d.add("list", list);
            return ok(d);
        });
        // NetApiService$UserProfile: the signed-in user's display name
        server.route("user/profile/NickNameModifyV2", r -> {
            JsonObject u = data.user(r);
            if (u == null) {
                return fail(20004, "login required");
            }
            String name = r.get("display_name");
            if (name == null || name.trim().isEmpty()) {
                return fail(1, "display_name missing");
            }
            u.addProperty("name", name.trim());
            return ok();
        });
        server.route("user/searchCondition/delete", r -> data.deleteSearch(data.userKey(r), r.get("condition_id"))
                ? ok() : fail(1, "no such condition"));
    }

    // ---- start ----

    /** Records the device (uuid, channel, os_type, version); answers a bare BaseResultInfo. */
    private JsonElement configInit(ApiServer.Request r) {
        String uuid = r.get("uuid");
        if (uuid == null) {
            return fail(1, "uuid missing");
        }
        JsonObject d = new JsonObject();
        d.addProperty("channel", r.value("channel", ""));
        d.addProperty("os_type", r.value("os_type", ""));
        d.addProperty("version", r.value("version", ""));
        data.registerDevice(uuid, d);
        return ok();
    }

    /**
     * Init data for the keys asked (keys: comma list or JSON array; city_id): each key answers a
     * JSON object with its "sign" (a digest of its content); keys whose sign equals the one the
     * client sent (signs: JSON object key -> sign, or param "sign_KEY") are left out as unchanged.
     */
    private JsonElement initData(ApiServer.Request r) {
        JsonObject city = data.city(r);
        String raw = r.value("keys", "");
        List<String> keys = new ArrayList<>();
        if (raw.startsWith("[")) {
            for (JsonElement e : new com.google.gson.JsonParser().parse(raw).getAsJsonArray()) {
                keys.add(e.getAsString());
            }
        } else if (!raw.isEmpty()) {
            keys.addAll(Arrays.asList(raw.split(",")));
        }
        JsonObject signs = new JsonObject();
        String signsRaw = r.get("signs");
        if (signsRaw != null && signsRaw.startsWith("{")) {
            signs = new com.google.gson.JsonParser().parse(signsRaw).getAsJsonObject();
        }
        JsonObject out = new JsonObject();
        for (String key : keys) {
            JsonObject value = initValue(key.trim(), city, r);
            if (value == null) {
                continue;
            }
            String sign = digest(value.toString());
            String sent = signs.has(key) ? signs.get(key).getAsString() : r.get("sign_" + key);
            if (sign.equals(sent)) {
                continue;
            }
            value.addProperty("sign", sign);
            out.add(key.trim(), value);
        }
        return ok(out);
    }

    private JsonObject initValue(String key, JsonObject city, ApiServer.Request r) {
        JsonObject v = new JsonObject();
        switch (key) {
            case "version": {
                JsonObject app = data.home().getAsJsonObject("app_version");
                JsonObject android = new JsonObject();
                android.addProperty("new_version", str(app, "version"));
                android.addProperty("min_version", str(app, "version"));
                android.addProperty("download_url", str(app, "url"));
                android.addProperty("description", str(app, "remark"));
                v.add("android", android);
                return v;
            }
            case "city_config_all": {
                // SingleCityConfig / HotCityBean field names
                JsonArray list = new JsonArray();
                JsonArray hot = new JsonArray();
                for (JsonObject c : data.cities()) {
                    JsonObject cfg = new JsonObject();
                    JsonObject flags = c.getAsJsonObject("config");
                    cfg.addProperty("city_id", (int) num(c, "city_id"));
                    cfg.addProperty("city_name", str(c, "city_name"));
                    cfg.addProperty("abbr", str(c, "abbr"));
                    cfg.addProperty("latitude", num(c, "latitude"));
                    cfg.addProperty("longitude", num(c, "longitude"));
                    cfg.addProperty("home_url", str(flags, "homeUrl"));
                    cfg.addProperty("has_visit", (int) num(flags, "hasVisit"));
                    cfg.addProperty("has_selling", (int) num(flags, "hasSelling"));
                    cfg.addProperty("has_secondhand_price", (int) num(flags, "hasSecondhandPrice"));
                    cfg.addProperty("has_focus", (int) num(flags, "hasFocus"));
                    cfg.addProperty("has_community_owner_switch", (int) num(flags, "hasCommunityOwnerSwitch"));
                    cfg.addProperty("has_asset", (int) num(flags, "hasAsset"));
                    cfg.addProperty("asset_is_new", (int) num(flags, "assetIsNew"));
                    JsonArray tabs = new JsonArray();
                    for (String t : LJApiHandler.strings(flags.getAsJsonArray("guideTabs"))) {
                        JsonObject tab = new JsonObject();
                        tab.addProperty("id", tabs.size() + 1);
                        JsonArray named = data.home().getAsJsonObject("guide_tabs").getAsJsonArray(t);
                        tab.addProperty("title", named == null ? t : named.get(0).getAsString());
                        tab.addProperty("url", named == null ? "" : named.get(1).getAsString());
                        tabs.add(tab);
                    }
                    cfg.add("guide_tabs", tabs);
                    list.add(cfg);
                    hot.add(hotCity(c));
                }
                v.add("list", list);
                v.add("hot_list", hot);
                return v;
            }
            case "city_info": {
                JsonArray info = new JsonArray();
                info.add(cityInfo(city));
                v.add("info", info);
                return v;
            }
            case "nh_city_info":
                return cityInfo(city);
            case "search_filter":
            case "xqf_filter":
                v.addProperty("city_id", str(city, "city_id"));
                v.add("filters", new JsonArray());
                return v;
            case "new_access_token": {
                JsonObject u = data.user(r);
                if (u == null) {
                    return null;
                }
                v.addProperty("new_access_token", str(u, "token"));
                return v;
            }
            case "official_accounts":
                v.add("list", new JsonArray());
                return v;
            default:
                return v;
        }
    }

    /** The host's CityAreaInfo: districts with bizcircles, subway lines with stations. */
    private JsonObject cityInfo(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("city_id", str(c, "city_id"));
        o.addProperty("city_name", str(c, "city_name"));
        JsonArray districts = new JsonArray();
        for (JsonElement de : c.getAsJsonArray("districts")) {
            JsonObject d = de.getAsJsonObject();
            JsonObject od = new JsonObject();
            od.addProperty("district_id", str(d, "district_id"));
            od.addProperty("district_name", str(d, "district_name"));
            od.addProperty("quanpin", str(d, "quanpin"));
            od.add("bizcircle", d.get("bizcircles"));
            districts.add(od);
        }
        o.add("district", districts);
        JsonArray lines = new JsonArray();
        for (JsonElement le : c.getAsJsonArray("subway_lines")) {
            JsonObject l = le.getAsJsonObject();
            JsonObject ol = new JsonObject();
            ol.addProperty("subway_line_id", str(l, "subway_line_id"));
            ol.addProperty("subway_line_name", str(l, "subway_line_name"));
            ol.add("station", l.get("stations"));
            lines.add(ol);
        }
        o.add("subway_line", lines);
        return o;
    }

    private static JsonObject hotCity(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("city_id", str(c, "city_id"));
        o.addProperty("city_name", str(c, "city_name"));
        o.addProperty("cityId", (int) num(c, "city_id"));
        o.addProperty("cityName", str(c, "city_name"));
        o.addProperty("abbr", str(c, "abbr"));
        return o;
    }

    /** The city of a province name (the default city when none matches). */
    private JsonElement currentCity(ApiServer.Request r) {
        String province = r.value("province_name", "");
        for (JsonObject c : data.cities()) {
            if (!province.isEmpty() && (province.startsWith(str(c, "province_name")) || str(c, "province_name").startsWith(province))) {
                return ok(hotCity(c));
            }
        }
        return ok(hotCity(data.cities().get(0)));
    }

    /** LoginResultInfo of a user: access_token, client_id, nick_name, photo_url, mobile. */
    static JsonObject loginInfo(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("access_token", str(u, "token"));
        o.addProperty("client_id", str(u, "user_id"));
        o.addProperty("nick_name", str(u, "name"));
        o.addProperty("photo_url", str(u, "avatar"));
        o.addProperty("mobile", str(u, "phone"));
        // the plug-in's LoginResultInfo reads the same fields from a nested data object
        o.add("data", DataSet.copy(o));
        return o;
    }

    private JsonElement login(ApiServer.Request r) {
        JsonObject u = data.find(data.users(), "phone", r.get("mobile_phone_no"));
        if (u == null || !str(u, "password").equals(r.get("password"))) {
            return fail(10001, "wrong phone number or password");
        }
        return ok(loginInfo(u));
    }

    private JsonElement isLinkUser(ApiServer.Request r) {
        JsonObject d = new JsonObject();
        d.addProperty("is_link_user", data.user(r) != null ? 1 : 0);
        return ok(d);
    }

    private JsonElement updateSettings(ApiServer.Request r) {
        JsonObject s = data.settings(data.userKey(r));
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            try {
                s.addProperty(e.getKey(), Integer.parseInt(e.getValue()));
            } catch (NumberFormatException ex) {
                s.addProperty(e.getKey(), e.getValue());
            }
        }
        return ok();
    }

    // ---- lists and details ----

    /** Houses as the host's HouseListBean (sale: price in 10k; rent: monthly rent). */
    List<JsonObject> houseRows(List<JsonObject> rows, boolean rent) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : rows) {
            out.add(houseListBean(h, rent));
        }
        return out;
    }

    private JsonObject houseListBean(JsonObject h, boolean rent) {
        JsonObject o = new JsonObject();
        o.addProperty("house_code", str(h, "house_code"));
        o.addProperty("house_type", rent ? "zufang" : "ershoufang");
        o.addProperty("community_id", str(h, "community_id"));
        o.addProperty("community_name", str(h, "community_name"));
        o.addProperty("city_id", str(h, "city_id"));
        o.addProperty("title", str(h, "title"));
        o.addProperty("desc", (int) num(h, "room") + "室" + (int) num(h, "hall") + "厅/" + num(h, "area") + "㎡/"
                + str(h, "orientation") + "/" + str(h, "community_name"));
        double price = rent ? num(h, "rent_price") : num(h, "price");
        // the host's list beans carry a sale price in yuan (its adapters show it in 万)
        o.addProperty("price", rent ? price : price * 10000);
        o.addProperty("price_str", rent ? String.valueOf((int) price) : String.valueOf((int) price));
        o.addProperty("price_unit", rent ? "元/月" : "万");
        if (!rent) {
            o.addProperty("unit_price", num(h, "unit_price"));
            o.addProperty("unit_price_str", (int) num(h, "unit_price") + "元/平");
        }
        o.addProperty("area", num(h, "area"));
        o.addProperty("blueprint_bedroom_num", (int) num(h, "room"));
        o.addProperty("blueprint_hall_num", (int) num(h, "hall"));
        o.addProperty("orientation", str(h, "orientation"));
        o.addProperty("decoration", str(h, "decoration"));
        o.add("tags", data.tagNames(h.getAsJsonArray("tags")));
        JsonArray colorTags = new JsonArray();
        for (JsonElement t : h.getAsJsonArray("tags")) {
            JsonObject ct = new JsonObject();
            ct.addProperty("desc", data.tagName(t.getAsString()));
            ct.addProperty("color", data.tagColor(t.getAsString()));
            colorTags.add(ct);
        }
        o.add("color_tags", colorTags);
        o.addProperty("cover_pic", "");
        o.addProperty("baidu_la", num(h, "latitude"));
        o.addProperty("baidu_lo", num(h, "longitude"));
        o.addProperty("kv_house_type", rent ? "zufang" : "ershoufang");
        o.addProperty("se_ctime", (long) num(h, "online_time"));
        return o;
    }

    /**
     * The city's stores: the stores its agents work in (query_str on the name), each with the
     * phone of its first agent, paged by limit_offset/limit_count.
     */
    private JsonElement stores(ApiServer.Request r) {
        String cityId = str(data.city(r), "city_id");
        String query = r.value("query_str", "");
        java.util.Map<String, JsonObject> byName = new java.util.LinkedHashMap<>();
        for (JsonObject agent : data.agents()) {
            String name = str(agent, "store");
            if (str(agent, "city_id").equals(cityId) && name.contains(query) && !byName.containsKey(name)) {
                JsonObject store = new JsonObject();
                store.addProperty("name", name);
                store.addProperty("telephone", str(agent, "phone"));
                store.addProperty("addr", str(data.city(r), "city_name"));
                byName.put(name, store);
            }
        }
        return ok(page(new ArrayList<>(byName.values()), r, 20));
    }

    /** A house's introduction: its facts as titled lines; no agent viewing comments in the data set. */
    private JsonElement houseIntroduce(ApiServer.Request r) {
        JsonObject h = data.find(data.sale(), "house_code", r.get("house_code"));
        if (h == null) {
            return fail(1, "no such house");
        }
        JsonArray lines = new JsonArray();
        lines.add(titleDesc("floor", LJApiHandler.floorName(h) + "/" + (int) num(h, "total_floor")));
        lines.add(titleDesc("decoration", str(h, "decoration")));
        lines.add(titleDesc("year", String.valueOf((int) num(h, "building_year"))));
        lines.add(titleDesc("tags", String.join(" ", LJApiHandler.strings(data.tagNames(h.getAsJsonArray("tags"))))));
        JsonObject intro = new JsonObject();
        intro.addProperty("name", str(h, "title"));
        intro.add("list", lines);
        JsonObject daikan = new JsonObject();
        daikan.add("list", new JsonArray());
        daikan.addProperty("hasMoreData", 0);
        JsonObject d = new JsonObject();
        d.add("houseIntr", intro);
        d.add("agentDaikanComment", daikan);
        return ok(d);
    }

    private static JsonObject titleDesc(String title, String desc) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("desc", desc);
        return o;
    }

    /** A sold house: its basic info as a list row, the deal (price, date, days on sale) and the community's place. */
    private JsonElement soldDetail(ApiServer.Request r) {
        JsonObject h = data.find(data.sold(), "house_code", r.get("house_code"));
        if (h == null) {
            return fail(1, "no such house");
        }
        JsonObject row = DataSet.copy(h);
        row.add("tags", new JsonArray());
        JsonObject basic = houseListBean(row, false);
        basic.addProperty("house_status", "sold");
        JsonObject d = new JsonObject();
        d.add("basic_info", basic);
        JsonObject community = data.find(data.communities(), "community_id", str(h, "community_id"));
        if (community != null) {
            JsonObject loc = new JsonObject();
            loc.addProperty("title", str(h, "community_name"));
            loc.addProperty("desc", str(h, "district_name"));
            loc.addProperty("baidu_la", num(community, "latitude"));
            loc.addProperty("baidu_lo", num(community, "longitude"));
            d.add("location", loc);
        }
        JsonArray deal = new JsonArray();
        deal.add(nameValue("price", (int) num(h, "price") + "万"));
        deal.add(nameValue("date", str(h, "deal_date")));
        deal.add(nameValue("cycle", (int) num(h, "deal_cycle_days") + "天"));
        JsonObject review = new JsonObject();
        review.addProperty("name", "deal");
        review.add("list", deal);
        JsonObject dealInfo = new JsonObject();
        dealInfo.addProperty("name", "deal");
        dealInfo.add("review", review);
        d.add("deal_info", dealInfo);
        JsonArray info = new JsonArray();
        info.add(nameValue("orientation", str(h, "orientation")));
        info.add(nameValue("area", num(h, "area") + "㎡"));
        d.add("info_list", info);
        d.add("basic_list", new JsonArray());
        d.add("picture_list", new JsonArray());
        d.add("color_tags", new JsonArray());
        return ok(d);
    }

    /** For sale near house_code: the same district of the city, nearest in price first, at most 10. */
    private JsonElement nearbyHouses(ApiServer.Request r) {
        JsonObject house = data.find(data.sale(), "house_code", r.get("house_code"));
        if (house == null) {
            return fail(1, "no such house");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject h : data.sale()) {
            if (h != house && str(h, "city_id").equals(str(house, "city_id"))
                    && str(h, "district_id").equals(str(house, "district_id"))) {
                rows.add(h);
            }
        }
        rows.sort((a, b) -> Double.compare(Math.abs(num(a, "price") - num(house, "price")),
                Math.abs(num(b, "price") - num(house, "price"))));
        List<JsonObject> out = houseRows(rows.subList(0, Math.min(10, rows.size())), false);
        for (JsonObject o : out) {
            o.addProperty("recommend_reason", str(house, "district_name"));
        }
        JsonObject d = new JsonObject();
        d.add("list", new com.google.gson.Gson().toJsonTree(out));
        return ok(d);
    }

    /** The houses of the comma list house_codes, in its order: for-sale ones "zai_shou", sold ones "yi_shou". */
    private JsonElement compareList(ApiServer.Request r) {
        List<JsonObject> rows = new ArrayList<>();
        for (String code : r.value("house_codes", "").split(",")) {
            JsonObject sale = data.find(data.sale(), "house_code", code.trim());
            JsonObject sold = sale == null ? data.find(data.sold(), "house_code", code.trim()) : null;
            if (sold != null) {
                sold = DataSet.copy(sold);
                sold.add("tags", new JsonArray());
            }
            if (sale != null || sold != null) {
                JsonObject o = houseListBean(sale != null ? sale : sold, false);
                o.addProperty("house_state", sale != null ? "zai_shou" : "yi_shou");
                rows.add(o);
            }
        }
        JsonObject d = new JsonObject();
        d.add("list", new com.google.gson.Gson().toJsonTree(rows));
        d.addProperty("total_count", rows.size());
        return ok(d);
    }

    private JsonElement soldSearch(ApiServer.Request r) {
        List<JsonObject> rows = data.select(data.sold(), r, "price");
        rows.sort((a, b) -> str(b, "deal_date").compareTo(str(a, "deal_date")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : rows) {
            JsonObject o = new JsonObject();
            o.addProperty("house_code", str(h, "house_code"));
            o.addProperty("title", str(h, "title"));
            o.addProperty("community_id", str(h, "community_id"));
            o.addProperty("bizcircle_id", str(h, "bizcircle_id"));
            o.addProperty("sign_date", str(h, "deal_date"));
            o.addProperty("price", num(h, "price") * 10000);
            o.addProperty("unit_price", num(h, "unit_price"));
            o.addProperty("area", num(h, "area"));
            o.addProperty("orientation", str(h, "orientation"));
            o.addProperty("blueprint_bedroom_num", (int) num(h, "room"));
            o.addProperty("blueprint_hall_num", (int) num(h, "hall"));
            o.addProperty("desc", str(h, "community_name") + " " + (int) num(h, "deal_cycle_days") + "天成交");
            o.addProperty("cover_pic", "");
            // The same row under the names of the plug-in's older traded list (TradedHouseDataInfo).
            o.addProperty("houseSellId", str(h, "house_code"));
            o.addProperty("propertyName", str(h, "community_name"));
            o.addProperty("face", str(h, "orientation"));
            o.addProperty("soldPrice", (int) num(h, "price"));
            o.addProperty("showPrice", (int) num(h, "price"));
            o.addProperty("soldUnitPrice", (int) num(h, "unit_price"));
            o.addProperty("soldDateString", str(h, "deal_date"));
            out.add(o);
        }
        return ok(page(out, r, 20));
    }

    /** SearchCommunitySuggestData: one group of items (level, text, value: the filter to apply, count). */
    private JsonElement suggest(ApiServer.Request r) {
        boolean rent = r.value("channel_id", "").contains("zufang");
        JsonArray items = new JsonArray();
        // the community-only channel (the evaluation's community search) names its id communityId
        boolean communityOnly = "xiaoqu_only".equals(r.get("channel_id"));
        for (JsonObject s : data.suggest(data.city(r), r.get("query"))) {
            if (communityOnly && !"community".equals(str(s, "level"))) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("level", str(s, "level"));
            o.addProperty("text", str(s, "name"));
            o.addProperty("parentText", str(s, "parent"));
            JsonObject value = new JsonObject();
            value.addProperty(communityOnly ? "communityId" : str(s, "field"), str(s, "id"));
            o.add("value", value);
            o.addProperty("cityId", str(data.city(r), "city_id"));
            o.addProperty("channel", rent ? "zufang" : "ershoufang");
            o.addProperty("count", (int) num(s, rent ? "rent" : "sale"));
            items.add(o);
        }
        JsonObject group = new JsonObject();
        group.addProperty("name", "suggest");
        group.add("items", items);
        JsonArray groups = new JsonArray();
        groups.add(group);
        JsonObject d = new JsonObject();
        d.addProperty("query", r.value("query", ""));
        d.add("groups", groups);
        return ok(d);
    }

    private JsonElement communitySearch(ApiServer.Request r) {
        return ok(page(communityRows(data.select(data.communities(), r, "avg_price")), r, 20));
    }

    private List<JsonObject> communityRows(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : rows) {
            String id = str(c, "community_id");
            int sale = 0, rent = 0;
            for (JsonObject h : data.sale()) {
                sale += id.equals(str(h, "community_id")) ? 1 : 0;
            }
            for (JsonObject h : data.rent()) {
                rent += id.equals(str(h, "community_id")) ? 1 : 0;
            }
            JsonObject o = new JsonObject();
            o.addProperty("community_id", id);
            o.addProperty("community_name", str(c, "community_name"));
            o.addProperty("name", str(c, "community_name"));
            o.addProperty("district_name", str(c, "district_name"));
            o.addProperty("bizcircle_name", str(c, "bizcircle_name"));
            o.addProperty("building_finish_year", (int) num(c, "building_year"));
            o.addProperty("building_type", "residence");
            o.addProperty("ershoufang_avg_unit_price", (int) num(c, "avg_price"));
            o.addProperty("ershoufang_source_count", sale);
            o.addProperty("zufang_source_count", rent);
            o.addProperty("neo_desc", sale + "套在售 " + rent + "套在租");
            o.addProperty("schema", "cydetec://community/detailv3?communityid=" + id);
            o.addProperty("cover_pic", "");
            out.add(o);
        }
        return out;
    }

    /** SecondHouseDetailFirstPartBean: basic_info, location, user_related, agents, info_list. */
    private JsonElement saleDetail(ApiServer.Request r) {
        JsonObject h = data.find(data.sale(), "house_code", r.get("house_code"));
        if (h == null) {
            return fail(1, "no such house");
        }
        JsonObject basic = houseListBean(h, false);
        basic.addProperty("floor_state", LJApiHandler.floorName(h) + "/" + (int) num(h, "total_floor"));
        basic.addProperty("building_finish_year", (int) num(h, "building_year"));
        basic.addProperty("m_url", "");
        basic.addProperty("picture", "");
        basic.addProperty("house_status", "on_sale");
        basic.addProperty("is_focus", data.isFollowed(data.userKey(r), "house", str(h, "house_code")) ? 1 : 0);
        basic.addProperty("is_ziru", 0);
        JsonObject d = new JsonObject();
        d.add("basic_info", basic);
        JsonObject loc = new JsonObject();
        loc.addProperty("title", str(h, "community_name"));
        loc.addProperty("desc", str(h, "district_name") + " " + str(h, "bizcircle_name"));
        loc.addProperty("baidu_la", num(h, "latitude"));
        loc.addProperty("baidu_lo", num(h, "longitude"));
        d.add("location", loc);
        JsonObject rel = new JsonObject();
        rel.addProperty("is_followed", data.isFollowed(data.userKey(r), "house", str(h, "house_code")) ? 1 : 0);
        rel.addProperty("is_add_cart", 0);
        rel.addProperty("is_reported", 0);
        rel.addProperty("is_owner", 0);
        d.add("user_related", rel);
        JsonArray info = new JsonArray();
        info.add(nameValue("orientation", str(h, "orientation")));
        info.add(nameValue("floor", LJApiHandler.floorName(h) + "/" + (int) num(h, "total_floor")));
        info.add(nameValue("decoration", str(h, "decoration")));
        info.add(nameValue("year", str(h, "building_year")));
        d.add("info_list", info);
        d.add("basic_list", new JsonArray());
        d.add("picture_list", new JsonArray());
        d.add("color_tags", new JsonArray());
        JsonArray agents = new JsonArray();
        JsonObject agent = data.find(data.agents(), "agent_id", str(h, "agent_id"));
        if (agent != null) {
            agents.add(agentInfo(agent));
        }
        d.add("agents", agents);
        return ok(d);
    }

    private static JsonObject nameValue(String name, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("value", value);
        return o;
    }

    /** SecondHouseDetailSecondPartBean: community_card with the community's market and deals. */
    private JsonElement saleDetailPart2(ApiServer.Request r) {
        JsonObject h = data.find(data.sale(), "house_code", r.get("house_code"));
        if (h == null) {
            return fail(1, "no such house");
        }
        JsonObject c = data.find(data.communities(), "community_id", str(h, "community_id"));
        JsonObject card = new JsonObject();
        JsonObject cb = communityRows(java.util.Collections.singletonList(c)).get(0);
        JsonObject unitPrice = new JsonObject();
        unitPrice.addProperty("name", "参考均价");
        unitPrice.addProperty("value", (int) num(c, "avg_price") + "元/平");
        cb.add("unit_price", unitPrice);
        JsonArray facts = new JsonArray();
        facts.add("建成年代 " + (int) num(c, "building_year"));
        facts.add("楼栋总数 " + (int) num(c, "building_count"));
        facts.add("房屋总数 " + (int) num(c, "total_rooms"));
        cb.add("list", facts);
        cb.addProperty("picture", "");
        cb.addProperty("action_url", "cydetec://community/detailv3?communityid=" + str(c, "community_id"));
        card.addProperty("name", str(c, "community_name"));
        card.add("basic_info", cb);
        List<JsonObject> deals = new ArrayList<>();
        List<JsonObject> houses = new ArrayList<>();
        for (JsonObject s : data.sold()) {
            if (str(s, "community_id").equals(str(c, "community_id"))) {
                deals.add(s);
            }
        }
        for (JsonObject s : data.sale()) {
            if (s != h && str(s, "community_id").equals(str(c, "community_id"))) {
                houses.add(houseListBean(s, false));
            }
        }
        deals.sort((a, b) -> str(a, "deal_date").compareTo(str(b, "deal_date")));
        JsonObject market = new JsonObject();
        market.addProperty("name", str(c, "community_name"));
        market.add("price_trend", trend(data.sold(), "community_id", str(c, "community_id"), "bizcircle_id",
                str(c, "bizcircle_id"), str(c, "bizcircle_name"), false));
        card.add("market", market);
        JsonObject sameDeal = new JsonObject();
        sameDeal.addProperty("total_count", deals.size());
        JsonArray dl = new JsonArray();
        deals.forEach(dl::add);
        sameDeal.add("list", dl);
        card.add("same_community_deal", sameDeal);
        JsonObject sameHouse = new JsonObject();
        sameHouse.addProperty("total_count", houses.size());
        JsonArray hl = new JsonArray();
        houses.forEach(hl::add);
        sameHouse.add("list", hl);
        card.add("same_community_house", sameHouse);
        JsonObject d = new JsonObject();
        d.add("community_card", card);
        return ok(d);
    }

    /** RentHouseDetailFirstPartBean: basic_info, location, user_related, agents (as for sale). */
    private JsonElement rentDetail(ApiServer.Request r) {
        JsonObject h = data.find(data.rent(), "house_code", r.get("house_code"));
        if (h == null) {
            return fail(1, "no such house");
        }
        JsonObject basic = houseListBean(h, true);
        basic.addProperty("floor_state", LJApiHandler.floorName(h) + "/" + (int) num(h, "total_floor"));
        basic.addProperty("rent_type", (int) num(h, "rent_type"));
        basic.addProperty("m_url", "");
        JsonObject d = new JsonObject();
        d.add("basic_info", basic);
        JsonObject loc = new JsonObject();
        loc.addProperty("title", str(h, "community_name"));
        loc.addProperty("desc", str(h, "district_name") + " " + str(h, "bizcircle_name"));
        loc.addProperty("baidu_la", num(h, "latitude"));
        loc.addProperty("baidu_lo", num(h, "longitude"));
        d.add("location", loc);
        JsonObject rel = new JsonObject();
        rel.addProperty("is_followed", data.isFollowed(data.userKey(r), "rent", str(h, "house_code")) ? 1 : 0);
        d.add("user_related", rel);
        // RentHouseDetailFirstPartBean spells its parts in camel case
        d.add("basicInfo", basic);
        d.add("userRelated", rel);
        d.add("colorTags", basic.get("color_tags"));
        JsonArray agents = new JsonArray();
        JsonObject agent = data.find(data.agents(), "agent_id", str(h, "agent_id"));
        if (agent != null) {
            agents.add(agentInfo(agent));
        }
        d.add("agents", agents);
        return ok(d);
    }

    /** RentHouseDetailSecondPartBean: the community's other rentals and its rent trend. */
    private JsonElement rentDetailPart2(ApiServer.Request r) {
        JsonObject h = data.find(data.rent(), "house_code", r.get("house_code"));
        if (h == null) {
            return fail(1, "no such house");
        }
        List<JsonObject> same = new ArrayList<>();
        for (JsonObject x : data.rent()) {
            if (x != h && str(x, "community_id").equals(str(h, "community_id"))) {
                same.add(houseListBean(x, true));
            }
        }
        JsonObject market = new JsonObject();
        market.addProperty("name", str(h, "community_name"));
        market.add("price_trend", trend(data.rent(), "community_id", str(h, "community_id"), "bizcircle_id",
                str(h, "bizcircle_id"), str(h, "bizcircle_name"), true));
        JsonObject sameHouse = new JsonObject();
        sameHouse.addProperty("total_count", same.size());
        JsonArray list = new JsonArray();
        same.forEach(list::add);
        sameHouse.add("list", list);
        JsonObject d = new JsonObject();
        d.add("market", market);
        d.add("same_community_house", sameHouse);
        return ok(d);
    }

    /**
     * A market trend (CommunityMarketEntity): for the six months up to the latest in the rows,
     * currentLevel (rows of one community) and upLevel (rows of its bizcircle) with per-month
     * average price per m² (dealPrice) and row counts (quantity), in total and by 1/2/3 bedrooms.
     * Sold rows are dated by deal_date and priced by unit_price; rentals (rent = true) by their
     * listing month and rent per m².
     */
    JsonObject trend(List<JsonObject> rows, String field, String id, String upField, String upId, String upName, boolean rent) {
        String latest = "";
        for (JsonObject row : rows) {
            latest = month(row, rent).compareTo(latest) > 0 ? month(row, rent) : latest;
        }
        List<String> months = new ArrayList<>();
        if (!latest.isEmpty()) {
            int y = Integer.parseInt(latest.substring(0, 4)), m = Integer.parseInt(latest.substring(5, 7));
            for (int i = 5; i >= 0; i--) {
                int mm = m - i, yy = y;
                while (mm <= 0) {
                    mm += 12;
                    yy--;
                }
                months.add(String.format("%d-%02d", yy, mm));
            }
        }
        JsonObject current = level(rows, field, id, months, rent);
        current.add("month", DataSet.array(months));
        JsonObject up = level(rows, upField, upId, months, rent);
        up.remove("quantity");
        up.addProperty("area_name", upName);
        JsonObject o = new JsonObject();
        o.add("currentLevel", current);
        o.add("upLevel", up);
        return o;
    }

    private JsonObject level(List<JsonObject> rows, String field, String id, List<String> months, boolean rent) {
        String[] keys = {"total", "bed_1", "bed_2", "bed_3"};
        JsonObject price = new JsonObject();
        JsonObject quantity = new JsonObject();
        for (int k = 0; k < keys.length; k++) {
            JsonArray p = new JsonArray();
            JsonArray q = new JsonArray();
            for (String month : months) {
                double sum = 0;
                int n = 0;
                for (JsonObject row : rows) {
                    if (id.equals(str(row, field)) && month.equals(month(row, rent)) && (k == 0 || num(row, "room") == k)) {
                        sum += rent ? num(row, "rent_price") / Math.max(1, num(row, "area")) : num(row, "unit_price");
                        n++;
                    }
                }
                p.add(n == 0 ? 0 : Math.round(sum / n));
                q.add(n);
            }
            price.add(keys[k], p);
            quantity.add(keys[k], q);
        }
        JsonObject o = new JsonObject();
        o.add("dealPrice", price);
        o.add("quantity", quantity);
        return o;
    }

    private static String month(JsonObject row, boolean rent) {
        if (!rent) {
            String d = str(row, "deal_date");
            return d.length() >= 7 ? d.substring(0, 7) : "";
        }
        return new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date((long) num(row, "online_time") * 1000));
    }

    /** AgentListResponse: the listing's agent first, then other agents of its city. */
    private JsonElement houseAgents(ApiServer.Request r) {
        String code = r.get("house_code");
        JsonObject h = data.find(data.sale(), "house_code", code);
        if (h == null) {
            h = data.find(data.rent(), "house_code", code);
        }
        if (h == null) {
            return fail(1, "no such house");
        }
        JsonArray list = new JsonArray();
        for (JsonObject a : data.agents()) {
            if (str(a, "agent_id").equals(str(h, "agent_id"))) {
                list.add(agentInfo(a));
            }
        }
        for (JsonObject a : data.agents()) {
            if (!str(a, "agent_id").equals(str(h, "agent_id")) && str(a, "city_id").equals(str(h, "city_id")) && list.size() < 3) {
                list.add(agentInfo(a));
            }
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.addProperty("total_count", list.size());
        return ok(d);
    }

    /** Adds a listing to the signed-in user's viewing cart; answers the new count. */
    private JsonElement cartAdd(ApiServer.Request r) {
        String code = r.get("house_code");
        if (data.user(r) == null) {
            return fail(20004, "login required");
        }
        if (data.find(data.sale(), "house_code", code) == null) {
            return fail(1, "no such house");
        }
        data.setFollow(data.userKey(r), "cart", code, true);
        return ok(cartCount(r));
    }

    private JsonObject cartCount(ApiServer.Request r) {
        JsonObject d = new JsonObject();
        d.addProperty("totalCount", data.followed(data.userKey(r), "cart").size());
        return d;
    }

    /** An agent as the host's HouseAgentInfo. */
    private static JsonObject agentInfo(JsonObject a) {
        JsonObject o = new JsonObject();
        o.addProperty("agent_ucid", str(a, "agent_id"));
        o.addProperty("agent_code", str(a, "agent_id"));
        o.addProperty("name", str(a, "name"));
        o.addProperty("phone", str(a, "phone"));
        o.addProperty("mobile_phone", str(a, "phone"));
        o.addProperty("photo_url", str(a, "photo"));
        o.addProperty("shop_name", str(a, "store"));
        o.addProperty("good_rate", num(a, "score") / 5.0);
        o.addProperty("city_id", str(a, "city_id"));
        o.addProperty("online_status", 1);
        return o;
    }

    // ---- writes ----

    private JsonElement follow(ApiServer.Request r, String code, boolean on) {
        if (code == null) {
            return fail(1, "house_code missing");
        }
        if (data.user(r) == null) {
            return fail(20004, "login required");
        }
        String kind = data.find(data.sale(), "house_code", code) != null ? "house"
                : data.find(data.rent(), "house_code", code) != null ? "rent" : null;
        if (kind == null) {
            return fail(1, "no such house");
        }
        data.setFollow(data.userKey(r), kind, code, on);
        return ok();
    }

    private JsonElement followCommunity(ApiServer.Request r, boolean on) {
        String id = r.get("community_id");
        if (data.user(r) == null) {
            return fail(20004, "login required");
        }
        if (data.find(data.communities(), "community_id", id) == null) {
            return fail(1, "no such community");
        }
        data.setFollow(data.userKey(r), "community", id, on);
        return ok();
    }

    private List<JsonObject> followedRows(ApiServer.Request r, String kind, List<JsonObject> table) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : data.followed(data.userKey(r), kind)) {
            JsonObject row = data.find(table, "community".equals(kind) ? "community_id" : "house_code", id);
            if (row != null) {
                out.add(row);
            }
        }
        return out;
    }

    /** Saves a search condition for the city; the condition's listing count is kept with it. */
    private JsonElement subscribe(ApiServer.Request r) {
        if (data.user(r) == null) {
            return fail(20004, "login required");
        }
        String condition = r.value("condition", "");
        JsonObject s = new JsonObject();
        s.addProperty("city_id", str(data.city(r), "city_id"));
        s.addProperty("condition", condition);
        s.addProperty("house_count", data.select(data.sale(), r, "price").size());
        JsonObject saved = data.saveSearch(data.userKey(r), s);
        saved.addProperty("condition_id", str(saved, "id"));
        return ok();
    }

    static String digest(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return Integer.toHexString(text.hashCode());
        }
    }

    // ---- message center ----

    private List<JsonObject> inFollowedCommunities(ApiServer.Request r, List<JsonObject> table) {
        List<String> communities = data.followed(data.userKey(r), "community");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : table) {
            if (communities.contains(str(h, "community_id"))) {
                out.add(h);
            }
        }
        return out;
    }

    /** One message a house, newest listing first: its title, and its layout, size and price as the text. */
    private JsonElement messages(ApiServer.Request r, List<JsonObject> houses) {
        if (data.user(r) == null) {
            return fail(20004, "login required");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject h : houses) {
            boolean rent = h.has("rent_price");
            JsonObject d = new JsonObject();
            d.addProperty("house_code", str(h, "house_code"));
            d.addProperty("title", str(h, "title"));
            d.addProperty("community_name", str(h, "community_name"));
            d.addProperty("blueprint_bedroom_num", (int) num(h, "room"));
            d.addProperty("blueprint_hall_num", (int) num(h, "hall"));
            d.addProperty("area", num(h, "area"));
            d.addProperty("orientation", str(h, "orientation"));
            d.addProperty("price", str(h, rent ? "rent_price" : "price"));
            d.addProperty("house_state", "zai_shou");
            d.addProperty("desc", (int) num(h, "room") + "室" + (int) num(h, "hall") + "厅/" + num(h, "area") + "㎡/"
                    + str(h, rent ? "rent_price" : "price") + (rent ? "元/月" : "万"));
            long time = (long) num(h, "online_time");
            JsonObject m = new JsonObject();
            m.addProperty("message_type", rent ? "zufang" : "ershoufang");
            m.addProperty("message_time", time);
            m.addProperty("message_date", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(time * 1000)));
            m.add("message_data", d);
            rows.add(m);
        }
        rows.sort((a, b) -> Long.compare(b.get("message_time").getAsLong(), a.get("message_time").getAsLong()));
        return ok(page(rows, r, 20));
    }

    // ---- viewing records ----

    /** Viewing records, paged by cursor: min_id is the last showing_record_id received ("0" for the first page). */
        private class SeeRecords {
        /** user -> hidden house codes. */
        private final Map<String, Set<String>> hidden = new LinkedHashMap<>();
        /** Complaints received: user -> record id -> house codes. */
        public final Map<String, JsonObject> accused = new LinkedHashMap<>();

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

        private JsonObject house(JsonObject h, String recordId) {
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

        private JsonObject agent(JsonObject a) {
            JsonObject o = new JsonObject();
            o.addProperty("agent_ucid", str(a, "agent_id"));
            o.addProperty("name", str(a, "name"));
            o.addProperty("phone", str(a, "phone"));
            o.addProperty("mobile_phone", str(a, "phone"));
            o.addProperty("photo_url", str(a, "photo"));
            return o;
        }
    }

    /** user -> the agent bound as the account's own. */
    private final Map<String, String> boundAgents = new java.util.concurrent.ConcurrentHashMap<>();

    /** GetAgentResultInfo: the agent as the account's agent screens read it. */
    private static JsonObject boundAgent(JsonObject a) {
        JsonObject o = new JsonObject();
        o.addProperty("agent_code", str(a, "agent_id"));
        o.addProperty("agent_ucid", str(a, "agent_id"));
        o.addProperty("name", str(a, "name"));
        o.addProperty("shop_name", str(a, "store"));
        o.addProperty("photo_url", str(a, "photo"));
        o.addProperty("phone", str(a, "phone"));
        o.addProperty("mobile_phone", str(a, "phone"));
        o.addProperty("good_rate", num(a, "score") / 5);
        return o;
    }

    // ---- house price evaluation (owner/gujia/*) ----

    /**
     * Evaluations: the price is the community's average unit price times the area; the trend
     * compares that average with the community's sold houses. Each evaluation is kept (kind
     * "gujia") with its feedback.
     */
    private class Evaluations {
        void register() {
            server.route("owner/gujia/gujiacount", r -> {
                JsonObject d = new JsonObject();
                d.addProperty("gujia_count_desc", "已有" + data.submissions("gujia").size() + "套房屋完成估价");
                return ok(d);
            });
            server.route("owner/gujia/traditionalsubmit", r -> evaluate(r, r.params));
            server.route("owner/gujia/feedback", r -> {
                for (JsonObject g : data.submissions("gujia")) {
                    if (str(g, "id").equals(r.get("gujia_id"))) {
                        g.addProperty("like", r.value("like", "0"));
                        return ok(new JsonObject());
                    }
                }
                return fail(1, "no such evaluation");
            });
        }

        private JsonElement evaluate(ApiServer.Request r, Map<String, String> house) {
            JsonObject c = data.find(data.communities(), "community_id", house.get("community_id"));
            double area;
            try {
                area = Double.parseDouble(house.get("area"));
            } catch (RuntimeException e) {
                area = 0;
            }
            if (c == null || area <= 0) {
                return fail(1, c == null ? "no such community" : "area missing");
            }
            double unit = num(c, "avg_price");
            double soldSum = 0;
            int sold = 0;
            for (JsonObject h : data.sold()) {
                if (str(c, "community_id").equals(str(h, "community_id"))) {
                    soldSum += num(h, "unit_price");
                    sold++;
                }
            }
            long total = Math.round(unit * area / 10000);
            long change = sold == 0 ? 0 : Math.round((unit - soldSum / sold) * area / 10000);
            JsonObject g = data.submit("gujia", house);
            JsonObject d = new JsonObject();
            d.addProperty("city_id", str(c, "city_id"));
            d.addProperty("community_id", str(c, "community_id"));
            d.addProperty("community_name", str(c, "community_name"));
            d.addProperty("gujia_id", str(g, "id"));
            String room = house.get("room_count");
            d.addProperty("house_title", str(c, "community_name") + (room == null ? "" : " " + room + "室")
                    + " " + house.get("area") + "㎡");
            d.addProperty("gujia_total_price", total + "万");
            d.addProperty("changed_price", (change >= 0 ? "+" : "") + change + "万");
            d.addProperty("trend", sold == 0 ? "暂无成交" : change > 0 ? "高于小区成交均价" : change < 0 ? "低于小区成交均价" : "与小区成交均价持平");
            d.addProperty("room_count", room);
            return ok(d);
        }
    }
}
