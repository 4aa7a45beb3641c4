/*
 * Part of the API stand-in (stubs/server): the plug-in's endpoints, i.e. the paths that
 * com.framework.net.api.LJApi and com.cydetec.sh.android.map.common.APICommon name
 * ("api/v4/online/...", "appAds/getAds"). Answers follow the plug-in's beans (MyBaseResponseBean /
 * BaseResultInfo envelopes: errno, status, error, data; some beans carry their fields beside errno).
 */
package com.cydetec.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.cydetec.stub.server.ApiServer.fail;
import static com.cydetec.stub.server.ApiServer.ok;
import static com.cydetec.stub.server.ApiServer.okFlat;
import static com.cydetec.stub.server.ApiServer.page;
import static com.cydetec.stub.server.DataSet.num;
import static com.cydetec.stub.server.DataSet.str;

public class LJApiHandler {

    static final String P = "api/v4/online/";
    /** Scheme prefix of the plug-in's in-app links (SchemeUtils). */
    static final String SCHEME = "houseapp://app.example/";

    private final ApiServer server;
    private final DataSet data;

    public LJApiHandler(ApiServer server, DataSet data) {
        this.server = server;
        this.data = data;
    }

    public void register() {
        // start and the three home tabs
        server.route(P + "dict/city/info", this::cityInfo);
        server.route(P + "dict/solrCode/info", this::solrCode);
        server.route(P + "dict/cityData", this::cityInfo);
        server.route(P + "xuequ/solrCode/info", r -> {
            r.params.put("range", "xuequ");
            return solrCode(r);
        });
        server.route(P + "getHomeDataV2", this::homeData);
        server.route(P + "homepage/market", r -> {
            JsonObject m = market(data.city(r));
            JsonObject o = okFlat(m);
            o.add("data", m);
            return o;
        });
        server.route(P + "favor/getRecordCount", this::recordCount);
        server.route(P + "house/ershoufang/recomHouse", this::recommendHouses);
        server.route(P + "notification/home", this::transactions);
        server.route(P + "getFunctionsByPageType", this::functions);
        server.route(P + "app/checkAppVersion", this::checkVersion);
        server.route("appAds/getAds", this::ads);
        server.route(P + "webchat/api/webchatV2/getConvInfoList", this::conversations);
        server.route(P + "webchat/api/webchatV2/getDynamicInfoList", this::dynamics);
        server.route(P + "webchat/api/webchatV2/getChatDetails", this::conversationDetail);
        server.route(P + "webchat/api/webchatV2/recordClickTime", this::recordClick);
        server.route(P + "xuequ/getDisclaimer", r -> {
            JsonObject d = new JsonObject();
            d.addProperty("disclaimer", str(data.home(), "disclaimer"));
            return ok(d);
        });
        server.route(P + "webchat/getSysConversation", this::systemMessages);
        server.route(P + "webchat/getConvList", this::conversationList);
        server.route(P + "support/reportFromApp", this::report);
        server.route(P + "house/ershoufang/seeRecord", r -> seeRecord(data.find(data.sale(), "house_code", r.get("houseSellId"))));
        server.route(P + "rent/zufang/seeRecord", r -> seeRecord(data.find(data.rent(), "house_code", r.get("houseRentId"))));
        server.route(P + "app/callback/login", r -> ok());
        server.route(P + "app/callback/logout", r -> ok());
        // the push device (NetLoadMethod): recorded for the user named (action 1), unbound by action 0 or deleted
        server.route(P + "user/account/recordDeviceInfo", r -> pushDevice(r, "1".equals(r.get("action")) ? r.get("userId") : null));
        server.route(P + "user/account/deleteDeviceInfo", r -> pushDevice(r, null));
        // lists and details
        server.route(P + "house/ershoufang/search", this::saleSearch);
        server.route(P + "rent/zufang/search", this::rentSearch);
        // the older rental list (TenementListProtocol) asks under the API root, with a 1-based limit_offset (its first row is 1)
        server.route("rent/zufang/search", r -> {
            r.params.put("limit_offset", String.valueOf(r.getInt(1, "limit_offset") - 1));
            return rentSearch(r);
        });
        server.route(P + "house/chengjiao/search", this::soldSearch);
        server.route(P + "house/ershoufang/detail", this::saleDetail);
        server.route(P + "house/chengjiao/detail", this::soldDetail);
        server.route(P + "house/chengjiao/sameProperty", r -> sameSold(r, "community_id"));
        server.route(P + "house/chengjiao/samePlate", r -> sameSold(r, "bizcircle_id"));
        server.route(P + "house/suggestion/index", this::suggest);
        server.route(P + "xuequ/search", this::schoolSearch);
        server.route(P + "xuequ/detail", this::schoolDetail);
        server.route(P + "house/xiaoqu/search", this::communitySearch);
        server.route(P + "house/xiaoqu/detail", this::communityDetail);
        server.route(P + "buildingMap/entrance", this::buildingMap);
        server.route(P + "rent/zufang/detail", this::rentDetail);
        // map search: houses grouped by the level asked for, inside the map's extent
        server.route(P + "house/ershoufang/listMapResult", r -> mapMarkers(r, data.sale(), "unit_price"));
        server.route(P + "house/rent/listMapResult", r -> mapMarkers(r, data.rent(), "rent_price"));
        // hot-fix patches (framework HotFixManager / DownLoadPatcherService)
        server.route(P + "support/checkPatch", this::checkPatch);
        server.route(P + "support/patch/", r -> {
            for (JsonElement e : data.home().getAsJsonArray("patches")) {
                if (str(e.getAsJsonObject(), "patch_version").equals(r.lastSegment())) {
                    return e;
                }
            }
            return null;
        });
        // follows
        server.route(P + "favor/addFavorHouseV2", r -> follow(r, "house", r.get("houseSellId"), true));
        server.route(P + "favor/delFavorHouseV2", r -> follow(r, "house", r.get("houseSellId"), false));
        server.route(P + "favor/addFavorPropertyV2", r -> follow(r, "community", r.get("propertyNo"), true));
        server.route(P + "favor/delFavorPropertyV2", r -> follow(r, "community", r.get("propertyNo"), false));
        server.route(P + "favor/addFavorProperty", r -> follow(r, "community", r.get("propertyNo", "communityId"), true));
        server.route(P + "favor/delFavorProperty", r -> follow(r, "community", r.get("propertyNo", "communityId"), false));
        server.route(P + "favor/addFavorRentV2", r -> follow(r, "rent", r.get("houseRentId"), true));
        server.route(P + "favor/delFavorRentV2", r -> follow(r, "rent", r.get("houseRentId"), false));
        server.route(P + "baike/qa/property/question/choiceness", this::communityStrategy);
        // MapIsMyFavorPropertyResult: data 1 when the user follows the community, else 0
        server.route(P + "favor/isMyFavorProperty", r -> ok(new com.google.gson.JsonPrimitive(
                data.isFollowed(data.userKey(r), "community", r.get("propertyNo")) ? 1 : 0)));
        server.route(P + "favor/getMyFavorHouseListForAppV2", r -> followList(r, "house"));
        server.route(P + "favor/getMyFavorPropertyListV2", r -> followList(r, "community"));
        server.route(P + "favor/getMyFavorRentListV2", r -> followList(r, "rent"));
        // the older plug-in list (FollowTenementListProtocol) asks under the API root
        server.route("favor/getMyFavorRentList", r -> followList(r, "rent"));
        // owner's listings: publish forms kept in memory
        server.route(P + "vip/v2/house/add", r -> publish(r, "sell"));
        server.route(P + "vip/rent/house/add", r -> publish(r, "rent"));
        server.route(P + "vip/v2/house/list", this::ownerHouses);
        server.route(P + "vip/v2/house/info/", this::ownerHouse);
        server.route(P + "vip/v2/house/deleteHouseApplyRecord/", this::deleteOwnerHouse);
        server.route(P + "vip/v2/house/nologin/getAvgHandPrice", this::averagePrice);
        server.route(P + "loupan/resblock/search", this::publishCommunities);
        server.route(P + "loupan/units", this::publishBuildings);
        server.route(P + "vip/houseEdit/adjustRentPrice", this::adjustRent);
        server.route(P + "vip/houseIntro/getHouseDesc", this::houseDescription);
        server.route(P + "vip/houseEdit/editRentHouseInfo", this::editOwnerHouse);
        server.route(P + "vip/houseEdit/updateHouseStatus", this::takeDown);
        // saved searches
        server.route(P + "search/saveUserSearchV2", this::saveSearch);
        server.route(P + "search/getLastUserSearch", this::lastSearch);
        server.route(P + "search/updateSubscribeStatus", this::updateSubscribe);
        server.route(P + "house/ershoufang/calculatePushRate", this::pushRate);
        server.route(P + "agent/checkIfEnter", r -> {
            JsonObject o = new JsonObject();
            boolean agents = false;
            for (JsonObject a : data.agents()) {
                agents |= str(a, "city_id").equals(str(data.city(r), "city_id"));
            }
            o.addProperty("show", agents);
            return okFlat(o);
        });
        // the demand-house wizard (DemandHouseActivity): its forms, then the agents a demand is sent to
        server.route(P + "agent/tagAndRoomList", this::demandForms);
        server.route(P + "agent/recommendAgentsV2", this::demandAgents);
        registerModules();
        server.route(P + "deleteUserSearch", r -> data.deleteSearch(data.userKey(r), r.get("id", "searchId"))
                ? ok() : fail(1, "no such search"));
    }

    // ---- demand house ----

    /** The homes for sale in the city the request names. */
    private List<JsonObject> cityHomes(ApiServer.Request r) {
        String city = str(data.city(r), "city_id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : data.sale()) {
            if (city.equals(str(h, "city_id"))) {
                out.add(h);
            }
        }
        return out;
    }

    /**
     * GetDemandhouseResponseBean: the wizard's six forms (home.json demand_forms titles) for the
     * city's homes for sale: a purpose for each room count they offer, the budget over their prices
     * (whole millions, the average first), and the tags they carry.
     */
    private JsonObject demandForms(ApiServer.Request r) {
        JsonObject config = data.home().getAsJsonObject("demand_forms");
        List<JsonObject> homes = cityHomes(r);
        JsonArray forms = new JsonArray();
        for (JsonElement title : config.getAsJsonArray("titles")) {
            JsonObject form = new JsonObject();
            form.add("title", title);
            forms.add(form);
        }
        JsonArray purposes = new JsonArray();
        for (JsonElement e : config.getAsJsonArray("purposes")) {
            int rooms = (int) num(e.getAsJsonObject(), "rooms");
            long offered = homes.stream().filter(h -> num(h, "room") == rooms).count();
            if (offered > 0) {
                JsonObject p = new JsonObject();
                p.addProperty("explain", str(e.getAsJsonObject(), "explain"));
                p.addProperty("subinfo", "（" + rooms + "室，" + offered + "套在售）");
                p.addProperty("rooms", rooms + "室");
                p.addProperty("targets", String.valueOf(rooms));
                purposes.add(p);
            }
        }
        forms.get(1).getAsJsonObject().add("purposeForRoom", purposes);
        int low = (int) Math.floor(homes.stream().mapToDouble(h -> num(h, "price")).min().orElse(0) / 100) * 100;
        JsonObject price = new JsonObject();
        price.addProperty("min", low);
        price.addProperty("max", Math.max(low + 100, (int) Math.ceil(homes.stream().mapToDouble(h -> num(h, "price")).max().orElse(0) / 100) * 100));
        price.addProperty("havingKnow", (int) Math.round(homes.stream().mapToDouble(h -> num(h, "price")).average().orElse(low) / 100) * 100);
        forms.get(2).getAsJsonObject().add("price", price);
        JsonArray tags = new JsonArray();
        for (Map.Entry<String, JsonElement> e : data.home().getAsJsonObject("tag_names").entrySet()) {
            if (homes.stream().anyMatch(h -> strings(h.getAsJsonArray("tags")).contains(e.getKey()))) {
                JsonObject t = new JsonObject();
                t.addProperty("contents", e.getValue().getAsJsonArray().get(0).getAsString());
                t.addProperty("keys", "tags");
                t.addProperty("value", e.getKey());
                tags.add(t);
            }
        }
        forms.get(5).getAsJsonObject().add("tagList", tags);
        JsonObject d = new JsonObject();
        d.add("forms", forms);
        return ok(d);
    }

    /**
     * GetSubmitDemandhouseResponseBean: a signed-in user's demand (rooms, showPrice in 10k, labels
     * "tags:code", regions "districtSpelling:id" / "plateSpelling:id") goes to the city's agents who
     * list homes for sale that fit it, those with the most such homes first, three at most.
     */
    private JsonObject demandAgents(ApiServer.Request r) {
        if (data.user(r) == null) {
            return fail(20004, "login required");
        }
        List<String> rooms = new ArrayList<>(), tags = new ArrayList<>();
        for (String room : r.value("rooms", "").split(",")) {
            if (!room.isEmpty()) {
                rooms.add(room);
            }
        }
        for (String label : r.value("labels", "").split(",")) {
            if (label.contains(":")) {
                tags.add(label.substring(label.indexOf(':') + 1));
            }
        }
        List<String> areas = new ArrayList<>();
        for (String region : r.value("regions", "").split(",")) {
            if (region.startsWith("districtSpelling:") || region.startsWith("plateSpelling:")) {
                areas.add(region);
            }
        }
        int budget = r.getInt(0, "showPrice");
        Map<String, Integer> fitting = new HashMap<>();
        for (JsonObject h : cityHomes(r)) {
            if ((rooms.isEmpty() || rooms.contains(str(h, "room"))) && (budget <= 0 || num(h, "price") <= budget)
                    && strings(h.getAsJsonArray("tags")).containsAll(tags) && (areas.isEmpty()
                    || areas.contains("districtSpelling:" + str(h, "district_id")) || areas.contains("plateSpelling:" + str(h, "bizcircle_id")))) {
                fitting.merge(str(h, "agent_id"), 1, Integer::sum);
            }
        }
        List<String> order = new ArrayList<>(fitting.keySet());
        order.sort((a, b) -> fitting.get(b) - fitting.get(a) != 0 ? fitting.get(b) - fitting.get(a) : a.compareTo(b));
        JsonArray agents = new JsonArray();
        for (String id : order.subList(0, Math.min(3, order.size()))) {
            JsonObject a = data.find(data.agents(), "agent_id", id);
            JsonObject o = new JsonObject();
            o.addProperty("agentCode", id);
            o.addProperty("agentName", str(a, "name"));
            o.addProperty("portraitUrl", str(a, "photo"));
            o.addProperty("recommends", fitting.get(id) + "套房源符合需求");
            agents.add(o);
        }
        JsonObject d = new JsonObject();
        d.addProperty("notes", fitting.values().stream().mapToInt(Integer::intValue).sum() + "套在售房源符合需求");
        d.add("agents", agents);
        return ok(d);
    }

    // ---- community strategy ----

    /** CommunityStrategyResponseBean: data = the questions (qa.json community_questions) of the community asked for, with their tag's name. */
    private JsonObject communityStrategy(ApiServer.Request r) {
        JsonObject community = data.community(r.get("communityId", "propertyNo"));
        if (community == null) {
            return fail(1, "no such community");
        }
        String id = str(community, "community_id");
        JsonArray list = new JsonArray();
        for (JsonElement e : data.object("qa").getAsJsonArray("community_questions")) {
            JsonObject q = e.getAsJsonObject();
            if (!id.equals(str(q, "community_id"))) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", (int) num(q, "id"));
            o.addProperty("question", str(q, "question"));
            o.addProperty("answer", str(q, "answer"));
            o.addProperty("catalogCode", str(q, "tag_id"));
            for (JsonElement t : data.object("qa").getAsJsonArray("tags")) {
                if (str(t.getAsJsonObject(), "id").equals(str(q, "tag_id"))) {
                    o.addProperty("catalogName", str(t.getAsJsonObject(), "content"));
                }
            }
            o.addProperty("propertyNo", Long.parseLong(id));
            list.add(o);
        }
        return ok(list);
    }

    // ---- hot fix ----

    /**
     * HotFixResponse: the newest patch (home.json patches) for an app no newer than its
     * max_app_version_code and above the patch version the app has; its fixPath is the download
     * URL on this server. errno 1 when the app is up to date.
     */
    private JsonObject checkPatch(ApiServer.Request r) {
        int app = r.getInt(0, "appVersion");
        int have = r.getInt(0, "patchVersion");
        JsonObject best = null;
        for (JsonElement e : data.home().getAsJsonArray("patches")) {
            JsonObject p = e.getAsJsonObject();
            if (app <= num(p, "max_app_version_code") && num(p, "patch_version") > have
                    && (best == null || num(p, "patch_version") > num(best, "patch_version"))) {
                best = p;
            }
        }
        if (best == null) {
            return fail(1, "no newer patch");
        }
        JsonObject fix = new JsonObject();
        fix.addProperty("fixPath", server.baseUrl() + P + "support/patch/" + (int) num(best, "patch_version"));
        fix.addProperty("appVersion", app);
        fix.addProperty("client", r.value("client", "android"));
        fix.addProperty("patchVersion", (int) num(best, "patch_version"));
        JsonObject o = new JsonObject();
        o.add("hotfix", fix);
        return okFlat(o);
    }

    // ---- map ----

    /**
     * MapSecondHandResult / MapRentResult: dataList of markers for type district, plate or village
     * (districtSpelling / plateSpelling narrow a drill-down), each at its houses' mean position,
     * with the count and average price of the houses the filters leave inside the extent.
     */
    private JsonObject mapMarkers(ApiServer.Request r, List<JsonObject> rows, String priceField) {
        String type = r.value("type", "district");
        String district = r.value("districtSpelling", "");
        String plate = r.value("plateSpelling", "");
        String idField = "district".equals(type) ? "district_id" : "plate".equals(type) ? "bizcircle_id" : "community_id";
        String nameField = idField.replace("_id", "_name");
        Map<String, List<JsonObject>> groups = new java.util.LinkedHashMap<>();
        // data.select keeps the houses inside the extent (DataSet.bounds)
        for (JsonObject h : data.select(rows, r, priceField)) {
            if ((!district.isEmpty() && !district.equals(str(h, "district_id")))
                    || (!plate.isEmpty() && !plate.equals(str(h, "bizcircle_id")))) {
                continue;
            }
            groups.computeIfAbsent(str(h, idField), k -> new ArrayList<>()).add(h);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> g : groups.entrySet()) {
            double lat = 0, lng = 0, price = 0;
            for (JsonObject h : g.getValue()) {
                lat += num(h, "latitude");
                lng += num(h, "longitude");
                price += num(h, priceField);
            }
            int n = g.getValue().size();
            JsonObject m = new JsonObject();
            m.addProperty("dataId", g.getKey());
            m.addProperty("showName", str(g.getValue().get(0), nameField));
            m.addProperty("type", type);
            m.addProperty("currentType", type);
            m.addProperty("latitude", lat / n);
            m.addProperty("longitude", lng / n);
            m.addProperty("saleTotal", n);
            m.addProperty("saleAvgPrice", Math.round(price / n));
            list.add(m);
        }
        JsonObject o = new JsonObject();
        o.add("dataList", list);
        return okFlat(o);
    }

    // ---- config ----

    /** CityDataResult: data.info, the requested city (FilterConfig reads the first entry). */
    private JsonObject cityInfo(ApiServer.Request r) {
        JsonArray info = new JsonArray();
        for (JsonObject c : Collections.singletonList(data.city(r))) {
            JsonObject o = new JsonObject();
            o.addProperty("city_name", str(c, "city_name"));
            o.addProperty("cityCode", str(c, "city_code"));
            o.addProperty("city_id", str(c, "city_id"));
            JsonArray districts = new JsonArray();
            for (JsonElement de : c.getAsJsonArray("districts")) {
                JsonObject d = de.getAsJsonObject();
                JsonObject od = new JsonObject();
                od.addProperty("district_id", str(d, "district_id"));
                od.addProperty("district_name", str(d, "district_name"));
                od.addProperty("district_quanpin", str(d, "quanpin"));
                od.addProperty("latitude", num(d, "latitude"));
                od.addProperty("longitude", num(d, "longitude"));
                JsonArray biz = new JsonArray();
                for (JsonElement be : d.getAsJsonArray("bizcircles")) {
                    JsonObject b = be.getAsJsonObject();
                    JsonObject ob = new JsonObject();
                    ob.addProperty("bizcircle_id", str(b, "bizcircle_id"));
                    ob.addProperty("bizcircle_name", str(b, "bizcircle_name"));
                    ob.addProperty("bizcircle_quanpin", str(b, "bizcircle_name").toLowerCase().replace(" ", ""));
                    ob.addProperty("latitude", num(d, "latitude"));
                    ob.addProperty("longitude", num(d, "longitude"));
                    biz.add(ob);
                }
                od.add("bizcircle", biz);
                districts.add(od);
            }
            o.add("district", districts);
            JsonArray lines = new JsonArray();
            for (JsonElement le : c.getAsJsonArray("subway_lines")) {
                JsonObject l = le.getAsJsonObject();
                JsonObject ol = new JsonObject();
                ol.addProperty("lineId", str(l, "subway_line_id"));
                ol.addProperty("lineCode", str(l, "subway_line_id"));
                ol.addProperty("lineName", str(l, "subway_line_name"));
                JsonArray stops = new JsonArray();
                for (JsonElement se : l.getAsJsonArray("stations")) {
                    JsonObject s = se.getAsJsonObject();
                    JsonObject os = new JsonObject();
                    os.addProperty("stopId", str(s, "station_id"));
                    os.addProperty("stopCode", str(s, "station_id"));
                    os.addProperty("stopName", str(s, "station_name"));
                    os.addProperty("lineId", str(l, "subway_line_id"));
                    stops.add(os);
                }
                ol.add("stopList", stops);
                lines.add(ol);
            }
            o.add("subwayList", lines);
            info.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("info", info);
        return ok(d);
    }

    /** The filter dictionaries of a city, by range (none = second-hand, zufang, xuequ, xiaoqu). */
    private JsonObject solrCode(ApiServer.Request r) {
        JsonObject city = data.city(r);
        String range = r.value("range", "");
        JsonObject info = new JsonObject();
        info.addProperty("city_id", str(city, "city_id"));
        info.addProperty("cityCode", str(city, "city_code"));
        info.addProperty("city_name", str(city, "city_name"));
        // the keys and codes of the first commit's solr-code types (SorlCodeType): rooms l, price bands p, area bands a
        info.add("roomCount", codes("l", "l1", "1室", "l2", "2室", "l3", "3室", "l4", "4室", "l5", "5室+"));
        boolean rent = "zufang".equals(range);
        info.add("prices", rent
                ? codes("z", "0-2000", "2000元以下", "2000-4000", "2000-4000元", "4000-8000", "4000-8000元", "8000-0", "8000元以上")
                : codes("p", "p0to200", "200万以下", "p200to400", "200-400万", "p400to800", "400-800万", "p800to0", "800万以上"));
        info.add("acreages", codes("a", "a0to50", "50平以下", "a50to90", "50-90平", "a90to140", "90-140平", "a140to0", "140平以上"));
        info.add("sort", codes("sort", "", "默认排序", "price_asc", "总价从低到高", "price_desc", "总价从高到低",
                "unit_price_asc", "单价从低到高", "area_desc", "面积从大到小"));
        // and of the 更多 sections: orientation f, tags t, floor c, house age y, each value's place among all ("f1" 东)
        info.add("orientation", coded(distinct(rent ? data.rent() : data.sale(), "orientation", "face"), "f", java.util.Arrays.asList(DataSet.FACES)));
        info.add("decoration", distinct(rent ? data.rent() : data.sale(), "decoration", "decoration"));
        JsonArray tags = distinct(rent ? data.rent() : data.sale(), "tags", "tag");
        for (JsonElement t : tags) {
            JsonObject code = t.getAsJsonObject();
            code.addProperty("text", data.tagName(str(code, "value")));
        }
        info.add("tags", coded(tags, "t", data.tagCodes()));
        info.add("floor_level", codes("c", "c1", "低楼层", "c2", "中楼层", "c3", "高楼层"));
        info.add("house_year", codes("y", "y1", "5年以内", "y2", "5-10年", "y3", "10年以上"));
        info.add("rentType", codes("rentType", "1", "整租", "2", "合租"));
        if ("xuequ".equals(range)) {
            info.add("schoolLevel", distinct(data.schools(), "level", "schoolLevel"));
        } else if ("xiaoqu".equals(range)) {
            info.add("sale_avg_price", codes("sale_avg_price", "0-30000", "3万以下", "30000-60000", "3-6万", "60000-0", "6万以上"));
            info.add("sort", codes("sort", "", "默认排序", "price_asc", "均价从低到高", "price_desc", "均价从高到低"));
        }
        JsonObject result = new JsonObject();
        result.addProperty("errno", 0);
        result.addProperty("status", "ok");
        result.add("info", info);
        return ok(result);
    }

    private static JsonArray codes(String key, String... valueText) {
        JsonArray a = new JsonArray();
        for (int i = 0; i + 1 < valueText.length; i += 2) {
            JsonObject o = new JsonObject();
            o.addProperty("key", key);
            o.addProperty("value", valueText[i]);
            o.addProperty("text", valueText[i + 1]);
            o.addProperty("urldata", valueText[i]);
            o.addProperty("tag_index", i / 2);
            a.add(o);
        }
        return a;
    }

    /** Filter codes under a solr-code letter: each value's code is the letter and its 1-based place among all values. */
    private static JsonArray coded(JsonArray codes, String letter, List<String> all) {
        for (JsonElement e : codes) {
            JsonObject code = e.getAsJsonObject();
            code.addProperty("key", letter);
            code.addProperty("value", letter + (all.indexOf(str(code, "value")) + 1));
            code.addProperty("urldata", letter + (all.indexOf(str(code, "urldata")) + 1));
        }
        return codes;
    }

    /** The distinct values of a field (or of an array field) in the rows, as filter codes. */
    private static JsonArray distinct(List<JsonObject> rows, String field, String key) {
        List<String> seen = new ArrayList<>();
        for (JsonObject row : rows) {
            JsonElement e = row.get(field);
            if (e == null) {
                continue;
            }
            if (e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) {
                    if (!seen.contains(x.getAsString())) {
                        seen.add(x.getAsString());
                    }
                }
            } else if (!seen.contains(e.getAsString())) {
                seen.add(e.getAsString());
            }
        }
        Collections.sort(seen);
        String[] vt = new String[seen.size() * 2];
        for (int i = 0; i < seen.size(); i++) {
            vt[2 * i] = seen.get(i);
            vt[2 * i + 1] = seen.get(i);
        }
        return codes(key, vt);
    }

    // ---- channel home ----

    /** HomePageResponseBean: its fields sit beside errno. */
    private JsonObject homeData(ApiServer.Request r) {
        JsonObject city = data.city(r);
        JsonObject home = data.home();
        JsonObject o = new JsonObject();
        o.addProperty("androidHomePageTopPhotoUrl", "");
        o.addProperty("yezhuPhotoUrl", "");
        o.addProperty("channels", String.join(",", strings(city.getAsJsonObject("config").getAsJsonArray("guideTabs"))));
        o.addProperty("headlineUrl", "");
        // the headlines open this server's guide pages (home.json names their paths) for the city
        JsonArray headlines = new JsonArray();
        for (JsonElement e : home.getAsJsonArray("headlines")) {
            JsonObject h = DataSet.copy(e.getAsJsonObject());
            h.addProperty("wapUrl", server.baseUrl() + str(h, "wapUrl") + "?city=" + str(city, "city_code"));
            headlines.add(h);
        }
        o.add("headlines", headlines);
        JsonArray pics = new JsonArray();
        for (JsonObject ad : runningAds(city, "banner")) {
            pics.add(homePageInfo(ad));
        }
        o.add("homePagePics", pics);
        List<JsonObject> splash = runningAds(city, "splash");
        if (!splash.isEmpty()) {
            o.add("homePageAd", homePageInfo(splash.get(0)));
        }
        JsonArray citys = new JsonArray();
        for (JsonObject c : data.cities()) {
            JsonObject cb = new JsonObject();
            cb.addProperty("city", str(c, "city_name"));
            cb.addProperty("cityId", (int) num(c, "city_id"));
            cb.addProperty("target", str(c, "city_code"));
            cb.addProperty("isTop", str(c, "city_id").equals(str(city, "city_id")));
            cb.addProperty("cityName", str(c, "city_name"));
            cb.addProperty("cityCode", str(c, "city_code"));
            citys.add(cb);
        }
        o.add("citys", citys);
        o.add("hangqing", market(city));
        JsonArray rec = new JsonArray();
        for (JsonObject h : newest(data.sale(), city, 4)) {
            rec.add(saleListBean(h));
        }
        o.add("recommendHouse", rec);
        o.add("xinfangRecom", new JsonArray());
        o.add("tools", home.get("tools"));
        o.add("hotSearch", hotSearch(city));
        o.add("functions", functionTabs(home));
        o.addProperty("interceptPhoneSwitch", "0");
        o.addProperty("pushSwitch", "1");
        return okFlat(o);
    }

    /** Market figures of a city: the latest month with deals against the month before, and listing prices. */
    JsonObject market(JsonObject city) {
        String cityId = str(city, "city_id");
        String latest = "";
        for (JsonObject s : data.sold()) {
            if (cityId.equals(str(s, "city_id")) && str(s, "deal_date").compareTo(latest) > 0) {
                latest = str(s, "deal_date");
            }
        }
        JsonObject m = new JsonObject();
        if (latest.isEmpty()) {
            return m;
        }
        int year = Integer.parseInt(latest.substring(0, 4));
        int month = Integer.parseInt(latest.substring(5, 7));
        String cur = latest.substring(0, 7);
        String prev = month == 1 ? (year - 1) + "-12" : String.format("%d-%02d", year, month - 1);
        int count = 0, lastCount = 0;
        double sum = 0;
        for (JsonObject s : data.sold()) {
            if (!cityId.equals(str(s, "city_id"))) {
                continue;
            }
            if (str(s, "deal_date").startsWith(cur)) {
                count++;
                sum += num(s, "unit_price");
            } else if (str(s, "deal_date").startsWith(prev)) {
                lastCount++;
            }
        }
        double saleSum = 0;
        int saleCount = 0;
        for (JsonObject h : data.sale()) {
            if (cityId.equals(str(h, "city_id"))) {
                saleSum += num(h, "unit_price");
                saleCount++;
            }
        }
        int saleAvg = saleCount == 0 ? 0 : (int) (saleSum / saleCount);
        m.addProperty("year", year);
        m.addProperty("month", month);
        m.addProperty("dealCount", count);
        m.addProperty("lastDealCount", lastCount);
        m.addProperty("dealAvgPrice", count == 0 ? 0 : Math.round(sum / count));
        m.addProperty("saleAvgPrice", saleAvg);
        m.addProperty("lastSaleAvgPrice", saleAvg);
        m.addProperty("referAvgPrice", saleAvg);
        return m;
    }

    /**
     * MyRecordCountBean of the signed-in user (counts of follows and the viewing cart), beside
     * errno for the plug-in's protocol and as data for the host's call.
     */
    JsonObject recordCount(ApiServer.Request r) {
        String user = data.userKey(r);
        JsonObject c = new JsonObject();
        int houses = data.followed(user, "house").size();
        c.addProperty("favorCount", houses);
        c.addProperty("house_follow_count", houses);
        c.addProperty("favorPropertyCount", data.followed(user, "community").size());
        c.addProperty("community_follow_count", data.followed(user, "community").size());
        c.addProperty("favorRentCount", data.followed(user, "rent").size());
        c.addProperty("house_see_count", data.followed(user, "cart").size());
        c.addProperty("house_see_count_v2", data.followed(user, "cart").size());
        c.addProperty("lookedCount", 0);
        c.addProperty("new_house_follow_count", 0);
        c.addProperty("ticket_count", 0);
        c.addProperty("owner_delegation_count", data.submissions("owner_sell").size());
        c.addProperty("credit_balance", 0);
        JsonObject o = okFlat(c);
        o.add("data", c);
        return o;
    }

    /** Communities of the city with the most listings, as hot searches. */
    private JsonArray hotSearch(JsonObject city) {
        List<JsonObject> comms = new ArrayList<>();
        for (JsonObject c : data.communities()) {
            if (str(c, "city_id").equals(str(city, "city_id"))) {
                comms.add(c);
            }
        }
        Map<String, Integer> counts = new HashMap<>();
        for (JsonObject h : data.sale()) {
            counts.merge(str(h, "community_id"), 1, Integer::sum);
        }
        comms.sort(Comparator.comparingInt((JsonObject c) -> counts.getOrDefault(str(c, "community_id"), 0)).reversed());
        JsonArray a = new JsonArray();
        for (int i = 0; i < comms.size() && i < 4; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("title", str(comms.get(i), "community_name"));
            o.addProperty("imgUrl", "");
            o.addProperty("link", SCHEME + "xiaoqu/detail/" + str(comms.get(i), "community_id"));
            a.add(o);
        }
        return a;
    }

    /** The home's function tabs: each tab's codes resolved against the function list. */
    private JsonArray functionTabs(JsonObject home) {
        JsonArray tabs = new JsonArray();
        for (JsonElement te : home.getAsJsonArray("tabs")) {
            JsonObject t = te.getAsJsonObject();
            JsonArray list = new JsonArray();
            for (String code : strings(t.getAsJsonArray("functions"))) {
                for (JsonElement fe : home.getAsJsonArray("functions")) {
                    if (code.equals(str(fe.getAsJsonObject(), "functionCode"))) {
                        list.add(fe);
                    }
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("subtypeName", str(t, "subtypeName"));
            o.addProperty("subtypeCode", str(t, "subtypeCode"));
            o.add("functionList", list);
            tabs.add(o);
        }
        return tabs;
    }

    /** RecommendedHouseResponseBean: data.list of newest listings of the city, paged. */
    private JsonObject recommendHouses(ApiServer.Request r) {
        JsonObject city = data.city(r);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject h : newest(data.sale(), city, Integer.MAX_VALUE)) {
            rows.add(saleListBean(h));
        }
        return ok(page(rows, r, 10));
    }

    /**
     * The signed-in user's deals in progress. LJApi reads this answer as a bare
     * List<TransactionsStatusBean>, so the body is the array itself.
     */
    private JsonElement transactions(ApiServer.Request r) {
        JsonObject u = data.user(r);
        return u != null && u.has("transactions") ? u.getAsJsonArray("transactions") : new JsonArray();
    }

    // ---- user centre ----

    /** FunctionsResponseBean (functions beside errno) for pageType "tool", "homePage" or any other (all). */
    private JsonObject functions(ApiServer.Request r) {
        String type = r.value("pageType", "");
        JsonObject home = data.home();
        JsonObject o = new JsonObject();
        o.add("functions", "tool".equals(type) ? home.get("tools")
                : "homePage".equals(type) ? home.get("functions") : concat(home.getAsJsonArray("functions"), home.getAsJsonArray("tools")));
        o.addProperty("pageType", type);
        return okFlat(o);
    }

    /** VersionBean: latestInfo and isLatestVersion against the version code sent, and the data set's campaign notice if any. */
    private JsonObject checkVersion(ApiServer.Request r) {
        JsonObject v = data.home().getAsJsonObject("app_version");
        int sent = r.getInt(0, "version", "versionCode");
        JsonObject o = new JsonObject();
        JsonObject latest = new JsonObject();
        latest.addProperty("version", str(v, "version"));
        latest.addProperty("remark", str(v, "remark"));
        // where the record names no download, the package is offered from this server
        latest.addProperty("url", str(v, "url").isEmpty() ? server.baseUrl() + "app/download/" + str(v, "version") + ".apk" : str(v, "url"));
        o.add("latestInfo", latest);
        o.addProperty("isLatestVersion", sent >= num(v, "version_code") ? 1 : 0);
        o.addProperty("support", 1);
        // the data set's campaign notice, to requests of its city: its picture and page served here
        JsonObject bj = data.home().getAsJsonObject("changeToBeijing");
        if (bj != null && str(bj, "city_id").equals(str(data.city(r), "city_id"))) {
            JsonObject notice = new JsonObject();
            notice.addProperty("bjClose", str(bj, "bjClose"));
            notice.addProperty("bjPhotoUrl", server.baseUrl() + str(bj, "bjPhotoUrl"));
            notice.addProperty("bjRedirectUrl", server.baseUrl() + str(bj, "bjRedirectUrl"));
            o.add("changeToBeijing", notice);
        }
        return okFlat(o);
    }

    /** GetAdvResponseBean: data.list of the ads for the city that run now, optionally by position. */
    private JsonObject ads(ApiServer.Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject ad : runningAds(data.city(r), r.get("position"))) {
            list.add(ad);
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        return ok(d);
    }

    /** Ads of the city (or for all cities) whose run covers now, at a position (null = any). */
    private List<JsonObject> runningAds(JsonObject city, String position) {
        String cityId = str(city, "city_id");
        long now = System.currentTimeMillis() / 1000;
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.home().getAsJsonArray("ads")) {
            JsonObject ad = e.getAsJsonObject();
            if ((str(ad, "city_id").equals(cityId) || "1".equals(str(ad, "all_city")))
                    && num(ad, "start_time") <= now && now <= num(ad, "end_time")
                    && (position == null || position.equals(str(ad, "position")))) {
                out.add(DataSet.copy(ad));
            }
        }
        return out;
    }

    /** An ad as the plug-in's HomePageInfo. */
    private static JsonObject homePageInfo(JsonObject ad) {
        JsonObject o = new JsonObject();
        o.addProperty("title", str(ad, "title"));
        o.addProperty("url", str(ad, "url"));
        o.addProperty("advPicUrl", str(ad, "img_url"));
        o.addProperty("picUrl2", str(ad, "img_url"));
        o.addProperty("countDown", (int) num(ad, "count_down"));
        return o;
    }

    // ---- conversations ----

    private List<JsonObject> conversationRows(String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.messages().getAsJsonArray("conversations")) {
            JsonObject c = e.getAsJsonObject();
            if (userId != null && userId.equals(str(c, "user_id"))) {
                out.add(c);
            }
        }
        return out;
    }

    /** ConversationInfo of a stored conversation. */
    private JsonObject conversationInfo(JsonObject c) {
        JsonArray msgs = c.getAsJsonArray("messages");
        JsonObject last = msgs.size() == 0 ? new JsonObject() : msgs.get(msgs.size() - 1).getAsJsonObject();
        JsonObject agent = data.find(data.agents(), "agent_id", str(c, "agent_id"));
        JsonObject user = data.user(str(c, "user_id"));
        JsonObject o = new JsonObject();
        o.addProperty("conversationId", str(c, "conversationId"));
        o.addProperty("conversationType", str(c, "conversationType"));
        o.addProperty("conversationAvatar", agent == null ? "" : str(agent, "photo"));
        o.addProperty("conversationTitle", str(c, "title"));
        // 1: the agent can be talked to (0 would be an agent who has left)
        o.addProperty("conversationState", agent == null ? 0 : 1);
        JsonArray members = new JsonArray();
        if (user != null) {
            members.add(member(str(user, "user_id"), str(user, "name"), str(user, "avatar"), str(user, "phone"), 1));
        }
        if (agent != null) {
            members.add(member(str(agent, "agent_id"), str(agent, "name"), str(agent, "photo"), str(agent, "phone"), 2));
        }
        o.add("members", members);
        o.addProperty("transferPhone", agent == null ? "" : str(agent, "phone"));
        o.addProperty("lastMessage", str(last, "text"));
        o.addProperty("lastMessageTime", (long) num(last, "time"));
        o.addProperty("cityCode", agent == null ? 0 : (int) num(agent, "city_id"));
        o.addProperty("unReadCount", data.isRead(str(c, "conversationId")) ? 0 : (int) num(c, "unread"));
        o.addProperty("isDelete", 0);
        o.addProperty("specialState", 0);
        return o;
    }

    /** A MemberInfo; type 1 = the user, 2 = an agent. */
    private static JsonObject member(String id, String name, String avatar, String phone, int type) {
        JsonObject m = new JsonObject();
        m.addProperty("memberId", id);
        m.addProperty("memberName", name);
        m.addProperty("memberAvatar", avatar);
        m.addProperty("memberPhone", phone);
        m.addProperty("memberType", type);
        m.addProperty("chatStatus", 1);
        return m;
    }

    /** GetConversationListResponse: data = the sponsor's conversations, newest first. */
    private JsonObject conversations(ApiServer.Request r) {
        JsonObject u = data.user(r);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : conversationRows(u == null ? null : str(u, "user_id"))) {
            list.add(conversationInfo(c));
        }
        list.sort(Comparator.comparingDouble((JsonObject o) -> num(o, "lastMessageTime")).reversed());
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return ok(a);
    }

    /**
     * ImChatListResult: data = the conversations of chat client clientId (a user's id), newest
     * first, each as the other side (the agent), the last message and its time.
     */
    private JsonObject conversationList(ApiServer.Request r) {
        List<JsonObject> rows = conversationRows(r.value("clientId", null));
        rows.sort(Comparator.comparingDouble((JsonObject c) -> lastTime(c)).reversed());
        java.text.SimpleDateFormat iso = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        JsonArray a = new JsonArray();
        for (JsonObject c : rows) {
            JsonArray msgs = c.getAsJsonArray("messages");
            JsonObject agent = data.find(data.agents(), "agent_id", str(c, "agent_id"));
            JsonObject user = new JsonObject();
            user.addProperty("clientId", str(c, "agent_id"));
            user.addProperty("displayName", agent == null ? str(c, "title") : str(agent, "name"));
            user.addProperty("ucAvatar", agent == null ? "" : str(agent, "photo"));
            user.addProperty("extNumber", agent == null ? "" : str(agent, "phone"));
            user.addProperty("status", 1);
            user.addProperty("display", 1);
            JsonObject attr = new JsonObject();
            attr.addProperty("lastMessage", msgs.size() == 0 ? "" : str(msgs.get(msgs.size() - 1).getAsJsonObject(), "text"));
            JsonObject o = new JsonObject();
            o.addProperty("objectId", str(c, "conversationId"));
            o.addProperty("updatedAt", iso.format(new java.util.Date((long) lastTime(c))));
            o.add("user", user);
            o.add("attr", attr);
            a.add(o);
        }
        return ok(a);
    }

    /** BaseResultInfo: a listing reported by a user with at least one reason (reason* = 1), kept for the run. */
    private JsonObject report(ApiServer.Request r) {
        if (data.find(data.sale(), "house_code", r.get("houseSellId")) == null) {
            return fail(404, "no such house");
        }
        boolean reason = false;
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            reason |= e.getKey().contains("reason") && "1".equals(e.getValue());
        }
        if (!reason || data.user(r.get("userId")) == null) {
            JsonObject o = fail(400, "missing reason or user");
            o.addProperty("status", "fail");
            o.addProperty("message", reason ? "请先登录" : "请选择一个举报原因");
            return o;
        }
        data.submit("report", r.params);
        return ok();
    }

    /**
     * HouseGuideSeenResult: a listing's viewing counts (its look_count, the last 7 days capped at
     * 7, as the detail shows them) and its agent's viewing record; empty for an unknown listing.
     */
    private JsonObject seeRecord(JsonObject h) {
        JsonObject d = new JsonObject();
        int looks = h == null ? 0 : (int) num(h, "look_count");
        d.addProperty("lookCount7", Math.min(7, looks));
        d.addProperty("lookCount30", Math.min(30, looks));
        d.addProperty("lookCount90", looks);
        d.addProperty("total_see_count", looks);
        d.addProperty("last_month_see_count", Math.min(30, looks));
        JsonArray list = new JsonArray();
        JsonObject agent = h == null ? null : data.find(data.agents(), "agent_id", str(h, "agent_id"));
        if (agent != null && looks > 0) {
            JsonObject o = new JsonObject();
            o.addProperty("userName", str(agent, "name"));
            o.addProperty("phone", str(agent, "phone"));
            o.addProperty("avatar", str(agent, "photo"));
            o.addProperty("userCode", str(agent, "agent_id"));
            o.addProperty("lookCount", String.valueOf(looks));
            o.addProperty("status", 1);
            o.addProperty("positionId", 1);
            o.addProperty("display", 1);
            list.add(o);
        }
        d.add("see_record_list", list);
        return ok(d);
    }

    private static double lastTime(JsonObject c) {
        JsonArray msgs = c.getAsJsonArray("messages");
        return msgs.size() == 0 ? 0 : num(msgs.get(msgs.size() - 1).getAsJsonObject(), "time");
    }

    /**
     * GetDynamicInfoListResponse: data = the push threads (followed homes, followed communities, saved searches)
     * that hold entries for the signed-in user, as getSysConversation lists them (types 1, 2, 6), at their newest entry.
     */
    private JsonObject dynamics(ApiServer.Request r) {
        JsonArray a = new JsonArray();
        for (JsonElement e : data.messages().getAsJsonArray("dynamics")) {
            JsonObject d = e.getAsJsonObject();
            List<JsonObject> logs = systemLogs(pushType(d), data.userKey(r), r);
            if (logs.isEmpty()) {
                continue;
            }
            long time = 0;
            // the entries newer than the thread's last click (recordClickTime) are unread
            long clicked = data.clickedAt(data.userKey(r) + ":" + str(d, "conversationId"));
            int unread = 0;
            for (JsonObject log : logs) {
                time = Math.max(time, Long.parseLong(str(log, "updateTime")));
                unread += Long.parseLong(str(log, "updateTime")) > clicked ? 1 : 0;
            }
            JsonObject o = new JsonObject();
            o.addProperty("conversationId", str(d, "conversationId"));
            o.addProperty("conversationType", str(d, "type"));
            o.addProperty("conversationAvatar", "");
            o.addProperty("conversationTitle", str(d, "title"));
            o.addProperty("conversationState", 0);
            o.add("members", new JsonArray());
            o.addProperty("lastMessage", str(d, "text"));
            o.addProperty("lastMessageTime", time);
            o.addProperty("unReadCount", unread);
            o.addProperty("isDelete", 0);
            o.addProperty("specialState", 0);
            a.add(o);
        }
        return ok(a);
    }

    /** The push type (systemMessages' type) of a thread of messages.json dynamics. */
    private static String pushType(JsonObject thread) {
        String type = str(thread, "type");
        return "push_star_house".equals(type) ? "1" : "push_star_community".equals(type) ? "2" : "6";
    }

    /**
     * PushSystemMessageResponse: data.msglog for a push type: 1 followed homes, 2 homes in
     * followed communities, 5 newest homes of the city, 6 one entry per saved search with the
     * homes that match it now. Paged by limit_offset/limit_count over the entries.
     */
    private JsonObject systemMessages(ApiServer.Request r) {
        String type = r.value("type", "1");
        List<JsonObject> logs = systemLogs(type, data.userKey(r), r);
        JsonObject page = page(logs, r, 10);
        JsonObject d = new JsonObject();
        d.add("msglog", page.get("list"));
        d.addProperty("returnCount", page.get("return_count").getAsInt());
        d.addProperty("has_more_data", page.get("has_more_data").getAsInt());
        d.addProperty("totalCount", logs.size());
        d.addProperty("_type", type);
        return ok(d);
    }

    /** The entries of a push type's thread for the user (see systemMessages). */
    private List<JsonObject> systemLogs(String type, String user, ApiServer.Request r) {
        List<JsonObject> logs = new ArrayList<>();
        if ("6".equals(type)) {
            for (JsonObject search : data.savedSearches(user)) {
                ApiServer.Request q = searchRequest(search);
                JsonObject log = msgLog(data.select(data.sale(), q, "price"), type);
                // named as the saved-search list shows it (SaveSearchFilterBean.getShowTitle): its distance filter's
                // text, then what its path names (or a host-saved search's keyword), or 全部房源 when it has neither
                JsonArray codes = search.has("custom") && search.get("custom").isJsonArray() ? search.getAsJsonArray("custom") : new JsonArray();
                String code = codes.size() > 0 ? str(codes.get(0).getAsJsonObject(), "text") : null;
                String keyword = q.get("filter", "keyword");
                log.addProperty("searchName", code == null ? (keyword == null ? "全部房源" : keyword) : keyword == null ? code : code + "," + keyword);
                log.addProperty("searchUrl", SCHEME + "app/ershoufang/list");
                // an entry counts from when it reached the user: the search's save
                log.addProperty("updateTime", String.valueOf(data.reachedAt(user, "search", str(search, "id"))));
                logs.add(log);
            }
        } else {
            List<JsonObject> houses = new ArrayList<>();
            // a followed house's (or community's) entry counts from its follow
            long reached = 0;
            if ("1".equals(type)) {
                for (String id : data.followed(user, "house")) {
                    houses.add(data.find(data.sale(), "house_code", id));
                    reached = Math.max(reached, data.reachedAt(user, "house", id));
                }
            } else if ("2".equals(type)) {
                List<String> comms = data.followed(user, "community");
                for (JsonObject h : data.sale()) {
                    if (comms.contains(str(h, "community_id"))) {
                        houses.add(h);
                        reached = Math.max(reached, data.reachedAt(user, "community", str(h, "community_id")));
                    }
                }
            } else {
                houses.addAll(newest(data.sale(), data.city(r), 5));
            }
            if (!houses.isEmpty()) {
                logs.add(msgLog(houses, type));
                if (reached > 0) {
                    logs.get(0).addProperty("updateTime", String.valueOf(reached));
                }
            }
        }
        return logs;
    }

    /** An entry of a push type's thread; each house's id is the push type times 10000 plus its place (recordClick reads it). */
    private JsonObject msgLog(List<JsonObject> houses, String type) {
        JsonArray list = new JsonArray();
        long latest = 0;
        for (JsonObject h : houses) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Integer.parseInt(type) * 10000 + list.size() + 1);
            o.addProperty("houseSellId", str(h, "house_code"));
            o.addProperty("title", str(h, "title"));
            o.addProperty("propertyName", str(h, "community_name"));
            o.addProperty("showPrice", (int) num(h, "price"));
            o.addProperty("acreage", num(h, "area"));
            o.addProperty("room", (int) num(h, "room"));
            o.addProperty("hall", (int) num(h, "hall"));
            o.addProperty("putAway", 1);
            o.addProperty("display", 1);
            o.addProperty("mainPhotoUrl", "");
            o.addProperty("content", str(h, "title"));
            o.addProperty("createTime", String.valueOf((long) num(h, "online_time") * 1000));
            list.add(o);
            latest = Math.max(latest, (long) num(h, "online_time"));
        }
        JsonObject log = new JsonObject();
        log.add("houseList", list);
        log.addProperty("updateTime", String.valueOf(latest * 1000));
        log.addProperty("hasMoreData", false);
        return log;
    }

    private JsonObject conversationDetail(ApiServer.Request r) {
        String id = r.get("convId", "conversationId");
        for (JsonElement e : data.messages().getAsJsonArray("conversations")) {
            if (str(e.getAsJsonObject(), "conversationId").equals(id)) {
                data.markRead(id);
                return ok(conversationInfo(e.getAsJsonObject()));
            }
        }
        return fail(1, "no such conversation");
    }

    /** recordClickTime: the thread of the tapped entry (its push type, from its id: see msgLog) is clicked now. */
    private JsonObject recordClick(ApiServer.Request r) {
        String type = String.valueOf(r.getInt(0, "dynamicId", "id") / 10000);
        for (JsonElement e : data.messages().getAsJsonArray("dynamics")) {
            JsonObject d = e.getAsJsonObject();
            if (pushType(d).equals(type)) {
                data.click(data.userKey(r) + ":" + str(d, "conversationId"));
                return ok();
            }
        }
        return fail(1, "no such item");
    }

    // ---- lists and details ----

    /** Each user's last 附近 box that a list sent (FilterUtils.applyDistanceBounds): a 附近 search saved next keeps it. */
    private final Map<String, ApiServer.Request> nearby = new java.util.concurrent.ConcurrentHashMap<>();

    /** SecondHandListBean: data = page of ListBean, plus the community card and nearby communities. */
    private JsonObject saleSearch(ApiServer.Request r) {
        if (r.get("km") != null && DataSet.bounds(r) != null) {
            nearby.put(data.userKey(r), r);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject h : data.select(data.sale(), r, "price")) {
            rows.add(saleListBean(h));
        }
        JsonObject d = page(rows, r, 20);
        JsonObject c = data.find(data.communities(), "community_id", r.get("community_id", "propertyNo"));
        if (c != null) {
            d.add("property", communityListInfo(c));
        }
        d.add("nearPropertyList", rows.isEmpty() ? nearCommunities(r) : new JsonArray());
        d.add("recommendHouseList", new JsonArray());
        return ok(d);
    }

    /** TenementListBean: data = page of rentals as ListBean. */
    private JsonObject rentSearch(ApiServer.Request r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject h : data.select(data.rent(), r, "rent_price")) {
            rows.add(rentListBean(h));
        }
        JsonObject d = page(rows, r, 20);
        d.add("recommendRentList", new JsonArray());
        d.add("nearPropertyList", rows.isEmpty() ? nearCommunities(r) : new JsonArray());
        return ok(d);
    }

    /** Communities of the requested city (and district, when given), when a search found nothing. */
    private JsonArray nearCommunities(ApiServer.Request r) {
        JsonArray a = new JsonArray();
        String city = str(data.city(r), "city_id");
        String district = r.get("district_id");
        for (JsonObject c : data.communities()) {
            if (city.equals(str(c, "city_id")) && (district == null || district.equals(str(c, "district_id"))) && a.size() < 3) {
                a.add(communityListInfo(c));
            }
        }
        return a;
    }

    /** HouseTradeListBean: data = page of sold homes (TradedHouseDataInfo), latest deals first. */
    private JsonObject soldSearch(ApiServer.Request r) {
        List<JsonObject> sold = data.select(data.sold(), r, "price");
        sold.sort((a, b) -> str(b, "deal_date").compareTo(str(a, "deal_date")));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject h : sold) {
            JsonObject o = new JsonObject();
            o.addProperty("houseSellId", str(h, "house_code"));
            o.addProperty("houseId", str(h, "house_code"));
            o.addProperty("title", str(h, "title"));
            o.addProperty("propertyName", str(h, "community_name"));
            o.addProperty("propertyNo", str(h, "community_id"));
            o.addProperty("districtName", str(h, "district_name"));
            o.addProperty("cityCode", str(h, "city_id"));
            o.addProperty("room", (int) num(h, "room"));
            o.addProperty("hall", (int) num(h, "hall"));
            o.addProperty("acreage", num(h, "area"));
            o.addProperty("face", str(h, "orientation"));
            o.addProperty("floorTypeName", floorName(h));
            o.addProperty("totalFloor", (int) num(h, "total_floor"));
            o.addProperty("soldPrice", (int) num(h, "price"));
            o.addProperty("showPrice", (int) num(h, "price"));
            o.addProperty("soldUnitPrice", (int) num(h, "unit_price"));
            o.addProperty("soldDateString", str(h, "deal_date"));
            o.addProperty("soldDate", dateMillis(str(h, "deal_date")));
            o.addProperty("mainPhotoUrl", "");
            rows.add(o);
        }
        return ok(page(rows, r, 20));
    }

    /** A sold home as the plug-in's Sold / PageList. */
    private JsonObject soldBean(JsonObject h) {
        JsonObject c = data.find(data.communities(), "community_id", str(h, "community_id"));
        JsonObject o = new JsonObject();
        o.addProperty("houseSellId", str(h, "house_code"));
        o.addProperty("houseId", str(h, "house_code"));
        o.addProperty("title", str(h, "title"));
        o.addProperty("propertyName", str(h, "community_name"));
        o.addProperty("propertyNo", str(h, "community_id"));
        o.addProperty("districtName", str(h, "district_name"));
        o.addProperty("plateName", c == null ? "" : str(c, "bizcircle_name"));
        o.addProperty("plateSpelling", c == null ? "" : str(c, "bizcircle_name").toLowerCase().replace(" ", ""));
        o.addProperty("cityCode", str(h, "city_id"));
        o.addProperty("room", (int) num(h, "room"));
        o.addProperty("hall", (int) num(h, "hall"));
        o.addProperty("acreage", num(h, "area"));
        o.addProperty("face", str(h, "orientation"));
        o.addProperty("floorTypeName", floorName(h));
        o.addProperty("totalFloor", (int) num(h, "total_floor"));
        o.addProperty("soldPrice", (int) num(h, "price"));
        o.addProperty("showPrice", (int) num(h, "price"));
        o.addProperty("soldUnitPrice", (int) num(h, "unit_price"));
        o.addProperty("saleAvgPrice", c == null ? 0 : (int) num(c, "avg_price"));
        o.addProperty("saleUnitPrice", (int) num(h, "unit_price"));
        o.addProperty("soldDate", dateMillis(str(h, "deal_date")));
        o.addProperty("soldDateString", str(h, "deal_date"));
        o.addProperty("buildingYear", c == null ? "" : str(c, "building_year"));
        o.addProperty("mainPhotoUrl", "");
        return o;
    }

    /** The sold home a request names (houseSellId), or an empty object when there is none. */
    private JsonObject soldRow(ApiServer.Request r) {
        JsonObject h = data.find(data.sold(), "house_code", r.get("houseSellId", "house_code"));
        return h != null ? h : new JsonObject();
    }

    /** PropertySold: one page (pageNo/pageSize) of other deals sharing a field with the home, latest first. */
    private JsonObject propertySold(String field, String value, String exceptCode, ApiServer.Request r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject h : data.sold()) {
            if (value.equals(str(h, field)) && !str(h, "house_code").equals(exceptCode)) {
                rows.add(h);
            }
        }
        rows.sort((a, b) -> str(b, "deal_date").compareTo(str(a, "deal_date")));
        List<JsonObject> beans = new ArrayList<>();
        for (JsonObject h : rows) {
            beans.add(soldBean(h));
        }
        JsonObject page = page(beans, r, 10);
        int size = page.get("pageSize").getAsInt(), no = page.get("pageNo").getAsInt();
        int pages = (rows.size() + size - 1) / size;
        JsonObject o = new JsonObject();
        o.add("pageList", page.get("list"));
        o.add("list", page.get("list"));
        o.addProperty("totalCount", rows.size());
        o.addProperty("total_count", rows.size());
        o.addProperty("pageNo", no);
        o.addProperty("pageSize", size);
        o.addProperty("totalPage", pages);
        o.addProperty("firstPage", no <= 1);
        o.addProperty("lastPage", no >= pages);
        o.addProperty("has_more_data", no < pages ? 1 : 0);
        return o;
    }

    /** A detail's pictures (pictures.json, this kind), one entry each: its URL and its group under the bean's names. */
    private JsonArray picList(String kind, String url, String group) {
        JsonArray list = new JsonArray();
        for (JsonElement g : NetApiServiceHandler.pictureGroups(server, data, kind, false)) {
            for (JsonElement u : g.getAsJsonObject().getAsJsonArray("img_url_list")) {
                JsonObject p = new JsonObject();
                p.add(url, u);
                p.add(group, g.getAsJsonObject().get("group_name"));
                list.add(p);
            }
        }
        return list;
    }

    /** TradedHouseDetailResult: sold, deals in the same community and bizcircle, the agent. */
    private JsonObject soldDetail(ApiServer.Request r) {
        JsonObject h = soldRow(r);
        if (!h.has("house_code")) {
            return fail(1, "no such deal");
        }
        JsonObject o = new JsonObject();
        o.add("sold", soldBean(h));
        o.add("propertySold", propertySold("community_id", str(h, "community_id"), str(h, "house_code"), r));
        o.add("plateSold", propertySold("bizcircle_id", str(h, "bizcircle_id"), str(h, "house_code"), r));
        o.add("picList", picList("house", "fullPhotoUrl", "parentCategories"));
        for (JsonObject a : data.agents()) {
            if (str(a, "city_id").equals(str(h, "city_id"))) {
                o.add("agent", agentInfo(a));
                break;
            }
        }
        return okFlat(o);
    }

    /** Deals sharing the community or bizcircle (field) of the home a request names. */
    private JsonObject sameSold(ApiServer.Request r, String field) {
        JsonObject h = soldRow(r);
        if (!h.has("house_code")) {
            return fail(1, "no such deal");
        }
        JsonObject d = propertySold(field, str(h, field), str(h, "house_code"), r);
        JsonObject o = okFlat(d);
        o.add("data", d);
        return o;
    }

    static long dateMillis(String yyyyMmDd) {
        try {
            java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd");
            return f.parse(yyyyMmDd).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    /** HouseDetail2: houseSell, property, agents, viewings, nearby listings beside errno. */
    private JsonObject saleDetail(ApiServer.Request r) {
        JsonObject h = data.find(data.sale(), "house_code", r.get("houseSellId", "house_code"));
        if (h == null) {
            return fail(1, "no such house");
        }
        JsonObject b = saleListBean(h);
        JsonObject sell = new JsonObject();
        sell.addProperty("id", str(h, "house_code"));
        sell.addProperty("houseId", str(h, "house_code"));
        sell.addProperty("title", str(h, "title"));
        sell.addProperty("cityCode", str(h, "city_id"));
        sell.addProperty("propertyId", str(h, "community_id"));
        sell.addProperty("tags", b.get("tagString").getAsString());
        sell.addProperty("room", (int) num(h, "room"));
        sell.addProperty("hall", (int) num(h, "hall"));
        sell.addProperty("acreage", num(h, "area"));
        sell.addProperty("showPrice", num(h, "price"));
        sell.addProperty("unitPrice", String.valueOf((int) num(h, "unit_price")));
        sell.addProperty("face", str(h, "orientation"));
        sell.addProperty("floor", (int) num(h, "floor"));
        sell.addProperty("totalFloor", (int) num(h, "total_floor"));
        sell.addProperty("floorTypeName", floorName(h));
        sell.addProperty("decoration", str(h, "decoration"));
        sell.addProperty("buildingYear", str(h, "building_year"));
        sell.addProperty("onlineTime", str(b, "onlineTime"));
        sell.addProperty("lookCount7", Math.min(7, (int) num(h, "look_count")));
        sell.addProperty("lookCount90", (int) num(h, "look_count"));
        sell.addProperty("putAway", 1);
        sell.addProperty("display", 1);
        sell.addProperty("isFollow", data.isFollowed(data.userKey(r), "house", str(h, "house_code")));
        // down payment (万) and monthly payment (元) as the plug-in's loan calculator works them out by default: the
        // city's down-payment ratio (su 0.2, else 0.3), the loan rounded to whole 万, a fund loan at 3.25% over
        // 20 years in equal instalments
        JsonObject city = data.find(data.cities(), "city_id", str(h, "city_id"));
        java.math.BigDecimal price = new java.math.BigDecimal(str(h, "price"));
        java.math.BigDecimal loan = price.multiply(new java.math.BigDecimal(city != null && "su".equals(str(city, "city_code")) ? "0.8" : "0.7"))
                .setScale(0, java.math.BigDecimal.ROUND_HALF_UP);
        sell.addProperty("firstPay", price.subtract(loan).stripTrailingZeros().toPlainString());
        double rate = 0.0325 / 12, grow = Math.pow(1 + rate, 240);
        sell.addProperty("monthPay", Math.round(loan.doubleValue() * 10000 * rate * grow / (grow - 1)));
        JsonObject o = new JsonObject();
        o.add("houseSell", sell);
        JsonObject c = communityListInfo(data.find(data.communities(), "community_id", str(h, "community_id")));
        c.addProperty("saleAvgPrice", c.get("saleAvgPrice").getAsString());
        o.add("property", c);
        JsonArray agents = new JsonArray();
        JsonObject a = data.find(data.agents(), "agent_id", str(h, "agent_id"));
        if (a != null) {
            agents.add(agentInfo(a));
            // the house's agent showed it as often as seeRecord counts
            agents.get(0).getAsJsonObject().addProperty("lookCount", (int) num(h, "look_count"));
        }
        o.add("agents", agents);
        o.add("lookList", new JsonArray());
        o.add("picList", picList("house", "fullPhotoUrl", "parentCategories"));
        o.add("englishTags", h.get("tags"));
        JsonArray near = new JsonArray();
        for (JsonObject x : data.sale()) {
            if (x != h && str(x, "bizcircle_id").equals(str(h, "bizcircle_id")) && near.size() < 4) {
                near.add(saleListBean(x));
            }
        }
        o.add("nearRecommendHouseList", near);
        if (h.has("video_id")) {
            // a house with a video: its id and cover (the video itself plays in the video plug-in)
            JsonObject video = new JsonObject();
            video.addProperty("youkuVideoId", str(h, "video_id"));
            video.addProperty("videoMainPhotoURL", server.baseUrl() + "image/video/" + str(h, "video_id") + ".jpg");
            o.add("videoInfo", video);
        }
        o.addProperty("wechatDegrade", false);
        // the older detail's deal history: the community's latest deal and their count
        ApiServer.Request latest = new ApiServer.Request(r.method, r.path);
        latest.params.put("pageSize", "1");
        o.add("propertySold", propertySold("community_id", str(h, "community_id"), "", latest));
        return okFlat(o);
    }

    /** A school with its listings: the homes for sale in the communities assigned to it. */
    private List<JsonObject> schoolListings(JsonObject school) {
        List<String> comms = strings(school.getAsJsonArray("community_ids"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : data.sale()) {
            if (comms.contains(str(h, "community_id"))) {
                out.add(h);
            }
        }
        return out;
    }

    private JsonObject schoolBean(JsonObject s) {
        List<JsonObject> houses = schoolListings(s);
        double lowest = 0;
        for (JsonObject h : houses) {
            lowest = lowest == 0 ? num(h, "price") : Math.min(lowest, num(h, "price"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", (long) num(s, "school_id"));
        o.addProperty("name", str(s, "name"));
        o.addProperty("displayName", str(s, "name"));
        o.addProperty("cityCode", str(s, "city_id"));
        o.addProperty("saleHouseNum", houses.size());
        o.addProperty("lowestSalePrice", (int) lowest);
        o.addProperty("levelTag", str(s, "level"));
        o.addProperty("entranceTag", str(s, "entrance"));
        o.addProperty("mainPic", "");
        return o;
    }

    /** SchoolDistrictListResult: data = page of SchoolBean (city, district, schoolLevel, query). */
    private JsonObject schoolSearch(ApiServer.Request r) {
        String city = str(data.city(r), "city_id");
        String district = r.get("district_id");
        String level = r.get("schoolLevel", "level");
        String q = r.get("query", "keyword");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : data.schools()) {
            if (city.equals(str(s, "city_id")) && (district == null || district.equals(str(s, "district_id")))
                    && (level == null || level.equals(str(s, "level")))
                    && (q == null || str(s, "name").toLowerCase().contains(q.toLowerCase()))) {
                rows.add(schoolBean(s));
            }
        }
        return ok(page(rows, r, 20));
    }

    /** SchoolDetailResult: school, its communities (propertyList) beside errno. */
    private JsonObject schoolDetail(ApiServer.Request r) {
        JsonObject s = data.find(data.schools(), "school_id", r.get("id", "school_id"));
        if (s == null) {
            return fail(1, "no such school");
        }
        JsonObject school = schoolBean(s);
        school.addProperty("id", str(s, "school_id"));
        school.addProperty("level", str(s, "level"));
        school.addProperty("districtId", str(s, "district_id"));
        school.addProperty("districtName", str(s, "district_name"));
        school.addProperty("address", str(s, "address"));
        school.addProperty("latitude", num(s, "latitude"));
        school.addProperty("longitude", num(s, "longitude"));
        JsonArray props = new JsonArray();
        for (String id : strings(s.getAsJsonArray("community_ids"))) {
            JsonObject c = data.find(data.communities(), "community_id", id);
            JsonObject p = new JsonObject();
            int n = 0;
            for (JsonObject h : schoolListings(s)) {
                n += id.equals(str(h, "community_id")) ? 1 : 0;
            }
            p.addProperty("propertyNo", id);
            p.addProperty("propertyName", str(c, "community_name"));
            p.addProperty("address", str(c, "address"));
            p.addProperty("completeYear", (long) num(c, "building_year"));
            p.addProperty("buildingNum", (int) num(c, "building_count"));
            p.addProperty("totalNum", (int) num(c, "total_rooms"));
            p.addProperty("latitude", num(c, "latitude"));
            p.addProperty("longitude", num(c, "longitude"));
            p.addProperty("houseNum", n);
            props.add(p);
        }
        school.addProperty("propertyNum", props.size());
        JsonObject o = new JsonObject();
        o.add("school", school);
        o.add("propertyList", props);
        o.add("picList", picList("school", "photoUrl", "photoType"));
        o.add("schoolDocList", new JsonArray());
        o.add("goalSchoolList", new JsonArray());
        return okFlat(o);
    }

    /** SearchCommunitySuggestData: one group of items (propertyId, showName, type, sellCount, url). */
    private JsonObject suggest(ApiServer.Request r) {
        JsonArray items = new JsonArray();
        for (JsonObject s : data.suggest(data.city(r), r.get("query", "keyword"))) {
            JsonObject o = new JsonObject();
            o.addProperty("propertyId", str(s, "id"));
            o.addProperty("showName", str(s, "name"));
            o.addProperty("remark", str(s, "parent"));
            o.addProperty("type", str(s, "level"));
            o.addProperty("typeName", str(s, "level"));
            o.addProperty("sellCount", (int) num(s, "sale"));
            o.addProperty("url", "community".equals(str(s, "level")) ? SCHEME + "xiaoqu/detail/" + str(s, "id") : "");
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

    private JsonObject communitySearch(ApiServer.Request r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : data.select(data.communities(), r, "avg_price")) {
            rows.add(communityListInfo(c));
        }
        return ok(page(rows, r, 20));
    }

    private JsonObject communityDetail(ApiServer.Request r) {
        JsonObject c = data.community(r.get("propertyNo", "community_id"));
        if (c == null) {
            return fail(1, "no such community");
        }
        JsonObject d = new JsonObject();
        d.add("property", communityListInfo(c));
        d.add("picList", picList("community", "fullPhotoUrl", "parentCategories"));
        JsonArray agents = new JsonArray();
        for (JsonObject a : data.agents()) {
            if (str(a, "city_id").equals(str(c, "city_id")) && agents.size() < 3) {
                agents.add(agentInfo(a));
            }
        }
        d.add("empList", agents);
        JsonArray sale = new JsonArray();
        JsonArray rent = new JsonArray();
        JsonArray sold = new JsonArray();
        String id = str(c, "community_id");
        for (JsonObject h : data.sale()) {
            if (id.equals(str(h, "community_id"))) {
                sale.add(saleListBean(h));
            }
        }
        for (JsonObject h : data.rent()) {
            if (id.equals(str(h, "community_id"))) {
                rent.add(rentListBean(h));
            }
        }
        for (JsonObject h : data.sold()) {
            if (id.equals(str(h, "community_id"))) {
                JsonObject s = DataSet.copy(h);
                sold.add(s);
            }
        }
        d.add("recommendHouses", sale);
        d.add("recommendRentHouses", rent);
        d.add("soldList", sold);
        d.addProperty("isFollow", data.isFollowed(data.userKey(r), "community", id));
        d.add("soldPriceData", soldPriceData(c));
        return ok(d);
    }

    /**
     * SoldPriceData: the community's and its bizcircle's average deal price per m² by month over
     * the six months up to the latest deal; propertyAvg is the community's latest month with deals.
     */
    private JsonObject soldPriceData(JsonObject c) {
        JsonObject trend = new NetApiServiceHandler(server, data).trend(data.sold(), "community_id", str(c, "community_id"),
                "bizcircle_id", str(c, "bizcircle_id"), str(c, "bizcircle_name"), false);
        JsonArray months = trend.getAsJsonObject("currentLevel").getAsJsonArray("month");
        JsonArray own = trend.getAsJsonObject("currentLevel").getAsJsonObject("dealPrice").getAsJsonArray("total");
        JsonObject o = new JsonObject();
        o.add("monthList", months);
        o.add("propertyAvgList", own);
        o.add("plateAvgList", trend.getAsJsonObject("upLevel").getAsJsonObject("dealPrice").getAsJsonArray("total"));
        for (JsonElement price : own) {
            o.addProperty("propertyAvg", price.getAsInt() > 0 ? price.getAsInt() : num(o, "propertyAvg"));
        }
        o.addProperty("updateMonth", months.size() == 0 ? "" : months.get(months.size() - 1).getAsString());
        return o;
    }

    /** TenementDetailBean: property, houseRent, agents, similarList beside errno. */
    private JsonObject rentDetail(ApiServer.Request r) {
        JsonObject h = data.find(data.rent(), "house_code", r.get("houseRentId", "house_code"));
        if (h == null) {
            return fail(1, "no such house");
        }
        JsonObject c = data.find(data.communities(), "community_id", str(h, "community_id"));
        JsonObject o = new JsonObject();
        o.add("property", communityListInfo(c));
        JsonObject hr = rentListBean(h);
        hr.addProperty("isFollow", data.isFollowed(data.userKey(r), "rent", str(h, "house_code")));
        // the features block: the introduction's paragraphs under the titles the block shows them by
        String[][] features = {{"trafficResolve", "交通出行"}, {"surroundMating", "周边配套"}, {"furniture", "装修描述"}};
        for (JsonElement e : h.has("intro") ? h.getAsJsonArray("intro") : new JsonArray()) {
            for (String[] f : features) {
                if (f[1].equals(str(e.getAsJsonObject(), "title"))) {
                    hr.addProperty(f[0], str(e.getAsJsonObject(), "desc"));
                }
            }
        }
        o.add("houseRent", hr);
        o.add("picList", picList("house", "fullPhotoUrl", "parentCategories"));
        JsonArray agents = new JsonArray();
        JsonObject a = data.find(data.agents(), "agent_id", str(h, "agent_id"));
        if (a != null) {
            agents.add(agentInfo(a));
        }
        o.add("agents", agents);
        JsonArray pay = new JsonArray();
        JsonObject p = new JsonObject();
        p.addProperty("rentPrice", (int) num(h, "rent_price"));
        p.addProperty("payType", "monthly");
        p.addProperty("guarantee", (int) num(h, "rent_price"));
        p.addProperty("serviceFee", 0);
        pay.add(p);
        o.add("paymentList", pay);
        o.addProperty("wechatDegrade", false);
        JsonArray similar = new JsonArray();
        for (JsonObject x : data.rent()) {
            if (x != h && str(x, "bizcircle_id").equals(str(h, "bizcircle_id")) && similar.size() < 4) {
                similar.add(rentListBean(x));
            }
        }
        o.add("similarList", similar);
        return okFlat(o);
    }

    // ---- follows and saved searches ----

    private JsonObject follow(ApiServer.Request r, String kind, String id, boolean on) {
        if (id == null) {
            return fail(1, "missing id");
        }
        if (id.contains(",")) {
            // several ids at once (the older lists' delete)
            for (String one : id.split(",")) {
                JsonObject answer = follow(r, kind, one, on);
                if (answer.get("errno").getAsInt() != 0) {
                    return answer;
                }
            }
            return ok();
        }
        List<JsonObject> table = "house".equals(kind) ? data.sale() : "rent".equals(kind) ? data.rent() : data.communities();
        if (data.find(table, "house".equals(kind) || "rent".equals(kind) ? "house_code" : "community_id", id) == null) {
            return fail(1, "no such " + kind);
        }
        data.setFollow(data.userKey(r), kind, id, on);
        return ok();
    }

    /** FollowListResponse: data = the followed rows, recordCount, pageNo. */
    private JsonObject followList(ApiServer.Request r, String kind) {
        String user = data.userKey(r);
        List<JsonObject> rows = new ArrayList<>();
        for (String id : data.followed(user, kind)) {
            if ("house".equals(kind)) {
                JsonObject b = saleListBean(data.find(data.sale(), "house_code", id));
                b.addProperty("favorPId", id);
                rows.add(b);
            } else if ("rent".equals(kind)) {
                rows.add(rentListBean(data.find(data.rent(), "house_code", id)));
            } else {
                JsonObject b = communityListInfo(data.find(data.communities(), "community_id", id));
                b.addProperty("favorPId", rows.size() + 1);
                rows.add(b);
            }
        }
        JsonObject page = page(rows, r, 20);
        JsonObject o = new JsonObject();
        o.add("data", page.get("list"));
        o.addProperty("recordCount", rows.size());
        o.addProperty("pageNo", page.get("pageNo").getAsString());
        return okFlat(o);
    }

    /**
     * Keeps a sale or rent publish form (the JSON body's fields) for the signed-in user, in state
     * "auditing" (or "rejected" when its resblockId names no community); answers PublishResultInfo (status, applyId, message beside errno).
     */
    private JsonObject publish(ApiServer.Request r, String kind) {
        JsonObject user = data.user(r);
        if (user == null) {
            return fail(20004, "login required");
        }
        if (r.json == null || r.json.entrySet().isEmpty()) {
            return fail(2, "empty form");
        }
        java.util.Map<String, String> fields = new java.util.LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : r.json.entrySet()) {
            fields.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        }
        fields.put("user_id", str(user, "user_id"));
        // the audit checks the community the form names: one not on record is rejected at once
        fields.put("state", data.community(fields.get("resblockId")) != null ? "auditing" : "rejected");
        JsonObject saved = data.submit("owner_" + kind, fields);
        JsonObject o = new JsonObject();
        o.addProperty("applyId", saved.get("id").getAsInt());
        o.addProperty("message", "submitted");
        return okFlat(o);
    }

    private List<JsonObject> ownerRows(ApiServer.Request r) {
        String user = data.userKey(r);
        List<JsonObject> out = new ArrayList<>();
        for (String kind : new String[]{"owner_sell", "owner_rent"}) {
            for (JsonObject o : data.submissions(kind)) {
                if (user.equals(str(o, "user_id")) && !"deleted".equals(str(o, "state"))) {
                    JsonObject v = DataSet.copy(o);
                    v.addProperty("applyId", o.get("id").getAsInt());
                    v.addProperty("type", "owner_sell".equals(kind) ? 1 : 2);
                    // the state as the owners' list names it
                    v.addProperty("status", "auditing".equals(str(o, "state")) ? "待审核"
                            : "rejected".equals(str(o, "state")) ? "已失效" : str(o, "state"));
                    // the publish form (PublishInfo) names the community resblockName
                    if (!v.has("propertyName") && v.has("resblockName")) {
                        v.addProperty("propertyName", str(v, "resblockName"));
                    }
                    out.add(v);
                }
            }
        }
        // the user's listings on the market (proprietor_houses.json): on sale or let, by house_code
        for (JsonObject own : data.rows("proprietor_houses")) {
            boolean rent = "2".equals(str(own, "type"));
            JsonObject h = data.find(rent ? data.rent() : data.sale(), "house_code", str(own, "house_code"));
            if (h != null && user.equals(str(own, "user_id"))) {
                JsonObject v = ownerListing(h, rent);
                v.addProperty("buildingName", str(own, "building_name"));
                v.addProperty("roomNo", str(own, "room_no"));
                v.addProperty("guard", (int) num(own, "bathroom_count"));
                v.addProperty("parking", (int) num(own, "parking"));
                for (Map.Entry<String, JsonElement> e : ownerRecord(str(own, "house_code"), rent ? "owner_rent" : "owner_sell").entrySet()) {
                    v.add(e.getKey(), e.getValue());
                }
                out.add(v);
            }
        }
        return out;
    }

    /** The edits kept for the run on the listings owners have on the market (proprietor_houses.json, with their intro), by house_code. */
    private final Map<String, JsonObject> ownedEdits = new HashMap<>();

    /**
     * Where the edits of an owner's listing (houseId) of these kinds are kept: the application of the
     * run, or the edits of a listing on the market; null for none.
     */
    private JsonObject ownerRecord(String houseId, String... kinds) {
        for (String kind : kinds) {
            for (JsonObject o : data.submissions(kind)) {
                if (str(o, "id").equals(houseId) && !"deleted".equals(str(o, "state"))) {
                    return o;
                }
            }
            for (JsonObject own : data.rows("proprietor_houses")) {
                if (str(own, "house_code").equals(houseId) && kind.equals("2".equals(str(own, "type")) ? "owner_rent" : "owner_sell")) {
                    synchronized (ownedEdits) {
                        // from the owner's introduction on record, if any
                        return ownedEdits.computeIfAbsent(houseId, k -> own.has("intro") ? DataSet.copy(own.getAsJsonObject("intro")) : new JsonObject());
                    }
                }
            }
        }
        return null;
    }

    /** OwnerHouseInfoData of a listing in the data set, as its owner sees it. */
    private JsonObject ownerListing(JsonObject h, boolean rent) {
        JsonObject v = new JsonObject();
        v.addProperty("type", rent ? 2 : 1);
        v.addProperty("houseId", str(h, "house_code"));
        v.addProperty(rent ? "houseRentId" : "houseSellId", str(h, "house_code"));
        v.addProperty("status", rent ? "出租中" : "出售中");
        v.addProperty("currentStatus", rent ? "出租中" : "出售中");
        v.addProperty("isShowOnline", 1);
        v.addProperty("propertyName", str(h, "community_name"));
        v.addProperty("propertyAddress", str(h, "district_name") + " " + str(h, "bizcircle_name"));
        v.addProperty("room", str(h, "room"));
        v.addProperty("hall", (int) num(h, "hall"));
        v.addProperty("acreage", num(h, "area"));
        v.addProperty("floor", str(h, "floor"));
        v.addProperty("totalFloor", (int) num(h, "total_floor"));
        v.addProperty("face", str(h, "orientation"));
        v.addProperty("decoration", str(h, "decoration"));
        // the data set's homes are all flats
        v.addProperty("propertyUsage", "普通住宅");
        v.addProperty("cityCode", str(h, "city_id"));
        if (rent) {
            v.addProperty("rentPrice", str(h, "rent_price"));
            // let from its listing day (the city's time); its community's average rent
            java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd");
            day.setTimeZone(java.util.TimeZone.getTimeZone("GMT+8"));
            v.addProperty("rentAvailableDateStr", day.format(new java.util.Date((long) num(h, "online_time") * 1000)));
            double sum = 0;
            int n = 0;
            for (JsonObject o : data.rent()) {
                if (str(o, "community_id").equals(str(h, "community_id"))) {
                    sum += num(o, "rent_price");
                    n++;
                }
            }
            v.addProperty("avgRentPrice", String.valueOf(sum / n));
        } else {
            v.addProperty("handPrice", num(h, "price"));
            v.addProperty("constructionYear", (long) num(h, "building_year"));
        }
        v.addProperty("sellLooksOneWeek", (int) num(h, "look_count"));
        return v;
    }

    private JsonObject ownerHouses(ApiServer.Request r) {
        if (data.user(r) == null) {
            return fail(20004, "login required");
        }
        JsonObject o = ok(page(ownerRows(r), r, 20));
        // the plug-in's older owners' list reads the same rows as result, beside page
        o.add("result", o.getAsJsonObject("data").get("list"));
        o.add("page", o.getAsJsonObject("data").get("pageNo"));
        return o;
    }

    /** OwnerHouseInfoData of an application (its fields beside errno): where its audit stands. */
    private JsonObject ownerHouse(ApiServer.Request r) {
        for (JsonObject o : ownerRows(r)) {
            if (str(o, "applyId").equals(r.lastSegment())) {
                boolean rent = "2".equals(str(o, "type"));
                boolean rejected = "已失效".equals(str(o, "status"));
                o.addProperty("statusCode", rejected ? 3 : 1);
                o.addProperty("msgStatus", str(o, "status"));
                o.addProperty("msgLine1", rejected ? "The community is not on record" : "Submitted, under review");
                if (rejected) {
                    o.addProperty("allReasonsTitle", "审核未通过原因");
                    o.addProperty("allReasons", "The community is not on record\nChoose the community from the search list");
                }
                o.addProperty("buildingName", str(o, "buildingNo"));
                o.addProperty("priceText", str(o, rent ? "rentPrice" : "handPrice"));
                o.addProperty("unitText", rent ? "元/月" : "万");
                return okFlat(o);
            }
        }
        return fail(1, "no such application");
    }

    /** AdjustRentPriceResponseBean: the owner's rent listing (houseId; the screen sends no token) takes the new rent and its fee flags. */
    private JsonObject adjustRent(ApiServer.Request r) {
        String rent = r.value("rentPrice", "");
        if (!rent.matches("\\d+(\\.\\d+)?") || Double.parseDouble(rent) <= 0) {
            return fail(2, "rent must be above 0");
        }
        JsonObject o = ownerRecord(r.value("houseId", ""), "owner_rent");
        if (o == null) {
            return fail(1, "no such rent listing");
        }
        o.addProperty("rentPrice", rent);
        for (String flag : new String[]{"isRentPriceIncludeInvoice", "isRentPriceIncludeMgtPrice"}) {
            // empty is the owner's "暂不填写": no flag
            o.remove(flag);
            if (r.get(flag) != null) {
                o.addProperty(flag, r.get(flag));
            }
        }
        return ok();
    }

    /**
     * UpdateHouseStatusInfo: the signed-in owner asks to take a listing of theirs (houseId) off the market; the
     * request is kept for the run, and the listing stays as it is until an agent confirms.
     */
    private JsonObject takeDown(ApiServer.Request r) {
        if (data.user(r) == null) {
            return fail(20004, "login required");
        }
        for (JsonObject o : ownerRows(r)) {
            if (o.has("houseId") && str(o, "houseId").equals(r.value("houseId", ""))) {
                Map<String, String> request = new java.util.LinkedHashMap<>();
                request.put("user_id", data.userKey(r));
                request.put("house_code", str(o, "houseId"));
                JsonObject kept = data.submit("owner_take_down", request);
                JsonObject a = new JsonObject();
                a.addProperty("message", str(o, "propertyName") + " " + str(o, "buildingName") + "-" + str(o, "roomNo")
                        + ": take-down request " + str(kept, "id") + " received");
                a.addProperty("message2", "The listing stays " + str(o, "status") + " until an agent confirms");
                return okFlat(a);
            }
        }
        return fail(1, "no such listing");
    }

    /** MyBaseResponseBean: the owner listing (houseId) takes the basic fields sent (area at least 1 m²). */
    private JsonObject editOwnerHouse(ApiServer.Request r) {
        String area = r.value("acreage", "");
        if (!area.matches("\\d+(\\.\\d+)?") || Double.parseDouble(area) < 1) {
            return fail(2, "area must be at least 1");
        }
        JsonObject o = ownerRecord(r.value("houseId", ""), "owner_sell", "owner_rent");
        if (o == null) {
            return fail(1, "no such listing");
        }
        for (Map.Entry<String, JsonElement> e : r.json.entrySet()) {
            if (!e.getKey().equals("id") && !e.getKey().equals("user_id") && e.getValue().isJsonPrimitive()) {
                o.add(e.getKey(), e.getValue());
            }
        }
        return ok();
    }

    /** HouseIntroductionResponseBean: the owner listing's (houseId) three descriptions and their review states. */
    private JsonObject houseDescription(ApiServer.Request r) {
        JsonObject o = ownerRecord(r.value("houseId", ""), "owner_sell", "owner_rent");
        if (o == null) {
            return fail(1, "no such listing");
        }
        JsonObject d = new JsonObject();
        for (String field : new String[]{"buyingExperience", "layoutDecoration", "propertyBenefit"}) {
            if (o.has(field)) {
                d.addProperty(field, str(o, field));
                d.addProperty(field + "Status", (int) num(o, field + "Status"));
            }
        }
        return ok(d);
    }

    private JsonObject deleteOwnerHouse(ApiServer.Request r) {
        String user = data.userKey(r);
        for (String kind : new String[]{"owner_sell", "owner_rent"}) {
            for (JsonObject o : data.submissions(kind)) {
                if (str(o, "id").equals(r.lastSegment()) && user.equals(str(o, "user_id"))) {
                    o.addProperty("state", "deleted");
                    return ok();
                }
            }
        }
        return fail(1, "no such application");
    }

    /** SearchResultInfo (fields beside errno): the city's communities whose name holds the keyword, a page of them. */
    private JsonObject publishCommunities(ApiServer.Request r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : data.select(data.communities(), r, "avg_price")) {
            JsonObject o = new JsonObject();
            o.addProperty("id", str(c, "community_id"));
            o.addProperty("name", str(c, "community_name"));
            o.addProperty("propAddr", str(c, "address"));
            o.addProperty("districtName", str(c, "district_name"));
            o.addProperty("bizcircleName", str(c, "bizcircle_name"));
            o.addProperty("saleAvgPrice", (int) num(c, "avg_price"));
            rows.add(o);
        }
        JsonObject page = page(rows, r, 20);
        page.add("pageList", page.remove("list"));
        return okFlat(page);
    }

    /** List of BuildingInfo (the bare list): the community's (resblockId) buildings, building_count of them. */
    private JsonElement publishBuildings(ApiServer.Request r) {
        JsonObject c = data.community(r.get("resblockId"));
        if (c == null) {
            return fail(1, "no such community");
        }
        JsonArray a = new JsonArray();
        for (int b = 1; b <= (int) num(c, "building_count"); b++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", str(c, "community_id") + "-" + b);
            o.addProperty("name", b + "号楼");
            o.addProperty("resblockId", Long.parseLong(str(c, "community_id")));
            o.addProperty("propAddr", str(c, "address"));
            o.addProperty("buildYear", (long) num(c, "building_year"));
            a.add(o);
        }
        return a;
    }

    /** The community's average asking price per m² (listings now) and its data-set reference price. */
    private JsonObject averagePrice(ApiServer.Request r) {
        String id = r.get("propertyId", "propertyNo", "community_id");
        JsonObject c = data.find(data.communities(), "community_id", id);
        if (c == null) {
            return fail(1, "no such community");
        }
        double sum = 0;
        int n = 0;
        for (JsonObject h : data.sale()) {
            if (id.equals(str(h, "community_id"))) {
                sum += num(h, "unit_price");
                n++;
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("propertyId", id);
        d.addProperty("propertyName", str(c, "community_name"));
        d.addProperty("avgPrice", n == 0 ? (int) num(c, "avg_price") : (int) (sum / n));
        d.addProperty("referAvgPrice", (int) num(c, "avg_price"));
        d.addProperty("saleTotal", n);
        return okFlat(d);
    }

    /**
     * Keeps a saved search: channel, cityCode, url (the list's path, SorlCodeUtils.buildFilterPath), subscribeStatus and
     * custom (the distance filter alone, SorlCodeUtils.buildDistanceFilterJson, as a JSON array of {key, urldata, text});
     * with a distance, the box the user's list last sent with one, which its count keeps to.
     */
    private JsonObject saveSearch(ApiServer.Request r) {
        JsonObject s = new JsonObject();
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            String k = e.getKey().toLowerCase();
            if (!k.equals("request_ts") && !k.equals("sign") && !k.contains("token")) {
                s.addProperty(e.getKey(), e.getValue());
            }
        }
        String custom = r.get("custom");
        s.add("custom", custom != null && custom.trim().startsWith("[") ? new com.google.gson.JsonParser().parse(custom).getAsJsonArray() : new JsonArray());
        ApiServer.Request box = s.getAsJsonArray("custom").size() > 0 ? nearby.get(data.userKey(r)) : null;
        for (String edge : box != null ? new String[]{"minLatitude", "maxLatitude", "minLongitude", "maxLongitude"} : new String[0]) {
            s.addProperty(edge, box.get(edge));
        }
        return ok(data.saveSearch(data.userKey(r), s));
    }

    private static String enc(String text) {
        try {
            return java.net.URLEncoder.encode(text, "UTF-8").replace("+", "%20");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The dictionary's names of a path code's parts ("l2l3": 2室/3室); a part it does not name stays as it is. */
    private static String codeText(JsonObject info, String code) {
        List<String> texts = new ArrayList<>();
        java.util.regex.Matcher part = java.util.regex.Pattern.compile("[a-z]+\\d+(?:to\\d+)?").matcher(code);
        while (part.find()) {
            // a typed range is named as SorlCodeUtils.parseRangeFilter names it: "b430to500" 430-500万
            java.util.regex.Matcher range = java.util.regex.Pattern.compile("([a-z]+)(\\d+)to(\\d+)").matcher(part.group());
            String text = range.matches() ? range.group(2) + "-" + range.group(3) + ("b".equals(range.group(1)) ? "万" : "m".equals(range.group(1)) ? "平" : "k".equals(range.group(1)) ? "元" : "") : part.group();
            for (Map.Entry<String, JsonElement> section : info.entrySet()) {
                for (JsonElement e : section.getValue().isJsonArray() ? section.getValue().getAsJsonArray() : new JsonArray()) {
                    text = part.group().equals(str(e.getAsJsonObject(), "urldata")) ? str(e.getAsJsonObject(), "text") : text;
                }
            }
            texts.add(text);
        }
        return String.join("/", texts);
    }

    /**
     * The request a saved search stands for: its fields and what its path (SorlCodeUtils.buildFilterPath:
     * "ershoufang/qinghe/l2,p400to800,qTerrace", "ershoufang/l2,rs5011000000008") names: a district's or plate's
     * spelling, each solr code under its letters, then the keyword (q) or the community (rs). Its "filter" names
     * them all, in the path's order, and its "schema" reopens the list with them (SchemeUtils.buildSecondHandListIntent).
     */
    ApiServer.Request searchRequest(JsonObject saved) {
        ApiServer.Request q = new ApiServer.Request("GET", "");
        for (Map.Entry<String, JsonElement> e : saved.entrySet()) {
            if (e.getValue().isJsonPrimitive()) {
                q.params.put(e.getKey(), e.getValue().getAsString());
            }
        }
        JsonObject params = new JsonObject();
        List<String> names = new ArrayList<>();
        String extra = "";
        String[] segments = str(saved, "url").split("/");
        JsonObject dictionary = solrCode(q).getAsJsonObject("data").getAsJsonObject("info");
        for (int i = 1; i < segments.length; i++) {
            String[] parts = segments[i].split(",", -1);
            for (int j = 0; j < parts.length; j++) {
                String part = parts[j];
                boolean last = i == segments.length - 1 && j == parts.length - 1;
                JsonObject place = null;
                for (JsonElement d : parts.length == 1 ? data.city(q).getAsJsonArray("districts") : new JsonArray()) {
                    for (JsonElement b : d.getAsJsonObject().getAsJsonArray("bizcircles")) {
                        if (part.equals(str(b.getAsJsonObject(), "bizcircle_name").toLowerCase().replace(" ", ""))) {
                            place = b.getAsJsonObject();
                            params.addProperty("districtSpelling", str(d.getAsJsonObject(), "quanpin"));
                            params.addProperty("plateSpelling", part);
                            q.params.put("bizcircle_id", str(place, "bizcircle_id"));
                            names.add(str(place, "bizcircle_name"));
                        }
                    }
                    if (place == null && part.equals(str(d.getAsJsonObject(), "quanpin"))) {
                        place = d.getAsJsonObject();
                        params.addProperty("districtSpelling", part);
                        q.params.put("district_id", str(place, "district_id"));
                        names.add(str(place, "district_name"));
                    }
                }
                if (j < parts.length - 1) {
                    params.addProperty(part.replaceAll("\\d.*", ""), part);
                    q.params.put(part.replaceAll("\\d.*", ""), part);
                    names.add(codeText(dictionary, part));
                } else if (place == null && last && part.startsWith("rs") && data.community(part.substring(2)) != null) {
                    q.params.put("community_id", part.substring(2));
                    names.add(str(data.community(part.substring(2)), "community_name"));
                    extra = "&communityId=" + part.substring(2) + "&communityName=" + enc(names.get(names.size() - 1));
                } else if (place == null && last && part.length() > 1 && part.startsWith("q")) {
                    q.params.put("query", part.substring(1));
                    names.add(part.substring(1));
                    extra = "&keyword=" + enc(part.substring(1));
                }
            }
        }
        q.params.put("filter", String.join(",", names));
        q.params.put("schema", SCHEME + "app/ershoufang/list?params=" + enc(params.toString()) + extra);
        return q;
    }

    /** LastUserSearchResponse: the user's saved searches (channel, city), newest first, with this week's new matches. */
    private JsonObject lastSearch(ApiServer.Request r) {
        List<JsonObject> all = data.savedSearches(data.userKey(r));
        String channel = r.get("channel");
        String city = str(data.city(r), "city_id");
        int count = r.getInt(Integer.MAX_VALUE, "dataCount");
        JsonArray a = new JsonArray();
        for (int i = all.size() - 1; i >= 0 && a.size() < count; i--) {
            JsonObject saved = all.get(i);
            ApiServer.Request q = searchRequest(saved);
            if ((channel != null && !channel.equals(q.get("channel")))
                    || !city.equals(str(data.city(q), "city_id"))) {
                continue;
            }
            JsonObject o = DataSet.copy(saved);
            boolean coded = saved.has("custom") && saved.get("custom").isJsonArray() && saved.getAsJsonArray("custom").size() > 0;
            // SaveSearchFilterBean shows its distance filter's name (custom), then filter: what the path names
            o.addProperty("filter", q.value("filter", coded ? "" : "全部房源"));
            o.addProperty("weekXinshangCount", recent(data.select(data.sale(), q, "price"), 7));
            o.addProperty("isValid", true);
            o.addProperty("subscribeStatus", q.getInt(0, "subscribeStatus"));
            o.addProperty("schema", q.get("schema"));
            if (!o.has("custom") || !o.get("custom").isJsonArray()) {
                o.add("custom", new JsonArray());
            }
            a.add(o);
        }
        return ok(a);
    }

    /** How many of the rows went online in the last days, counted back from the newest listing. */
    private int recent(List<JsonObject> rows, int days) {
        double newest = 0;
        for (JsonObject h : data.sale()) {
            newest = Math.max(newest, num(h, "online_time"));
        }
        int n = 0;
        for (JsonObject h : rows) {
            n += num(h, "online_time") > newest - days * 86400L ? 1 : 0;
        }
        return n;
    }

    /** CalculatePushRateResponse: the expected new listings a day for the filters, from the last 30 days. */
    private JsonObject pushRate(ApiServer.Request r) {
        int n = recent(data.select(data.sale(), r, "price"), 30);
        JsonObject o = new JsonObject();
        o.addProperty("result", String.format("预计平均每天新上房源%.1f套", n / 30.0));
        return okFlat(o);
    }

    private JsonObject updateSubscribe(ApiServer.Request r) {
        for (JsonObject saved : data.savedSearches(data.userKey(r))) {
            if (str(saved, "id").equals(r.get("searchId", "id"))) {
                saved.addProperty("subscribeStatus", r.getInt(0, "subscribeStatus"));
                return ok();
            }
        }
        return fail(1, "no such search");
    }

    // ---- row shapes ----

    private List<JsonObject> newest(List<JsonObject> rows, JsonObject city, int max) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : rows) {
            if (str(h, "city_id").equals(str(city, "city_id"))) {
                out.add(h);
            }
        }
        out.sort(Comparator.comparingDouble((JsonObject o) -> num(o, "online_time")).reversed());
        return out.size() > max ? out.subList(0, max) : out;
    }

    /** A second-hand listing as the plug-in's ListBean. */
    JsonObject saleListBean(JsonObject h) {
        JsonObject o = new JsonObject();
        o.addProperty("houseSellId", str(h, "house_code"));
        o.addProperty("title", str(h, "title"));
        o.addProperty("propertyName", str(h, "community_name"));
        o.addProperty("propertyNo", str(h, "community_id"));
        o.addProperty("districtName", str(h, "district_name"));
        o.addProperty("plateName", str(h, "bizcircle_name"));
        o.addProperty("cityCode", str(h, "city_id"));
        o.addProperty("room", (int) num(h, "room"));
        o.addProperty("hall", (int) num(h, "hall"));
        o.addProperty("acreage", num(h, "area"));
        o.addProperty("showPrice", num(h, "price"));
        o.addProperty("unitPrice", num(h, "unit_price"));
        o.addProperty("face", str(h, "orientation"));
        o.addProperty("floorTypeName", floorName(h));
        o.addProperty("totalFloor", (int) num(h, "total_floor"));
        o.addProperty("buildingYear", (int) num(h, "building_year"));
        o.addProperty("decoration", str(h, "decoration"));
        o.add("tags", data.tagNames(h.getAsJsonArray("tags")));
        o.addProperty("tagString", String.join(",", strings(data.tagNames(h.getAsJsonArray("tags")))));
        o.addProperty("mainPhotoUrl", "");
        o.addProperty("latitude", num(h, "latitude"));
        o.addProperty("longitude", num(h, "longitude"));
        o.addProperty("onlineTime", (long) num(h, "online_time") * 1000);
        o.addProperty("lookCount", (int) num(h, "look_count"));
        o.addProperty("isNew", strings(h.getAsJsonArray("tags")).contains("new_listing"));
        o.addProperty("isKeyHouse", strings(h.getAsJsonArray("tags")).contains("key_at_office"));
        o.addProperty("houseSaleType", "ershoufang");
        o.addProperty("putAway", 1);
        return o;
    }

    /** A rental as the plug-in's ListBean / TenementHouseRentInfo. */
    JsonObject rentListBean(JsonObject h) {
        JsonObject o = new JsonObject();
        o.addProperty("houseRentId", str(h, "house_code"));
        o.addProperty("title", str(h, "title"));
        o.addProperty("propertyName", str(h, "community_name"));
        o.addProperty("propertyNo", str(h, "community_id"));
        o.addProperty("districtName", str(h, "district_name"));
        o.addProperty("plateName", str(h, "bizcircle_name"));
        o.addProperty("cityCode", str(h, "city_id"));
        o.addProperty("room", (int) num(h, "room"));
        o.addProperty("hall", (int) num(h, "hall"));
        o.addProperty("acreage", num(h, "area"));
        o.addProperty("rentPrice", (int) num(h, "rent_price"));
        o.addProperty("rentType", (int) num(h, "rent_type"));
        o.addProperty("face", str(h, "orientation"));
        o.addProperty("floorTypeName", floorName(h));
        o.addProperty("totalFloor", (int) num(h, "total_floor"));
        o.addProperty("decoration", str(h, "decoration"));
        o.add("tags", data.tagNames(h.getAsJsonArray("tags")));
        o.addProperty("mainPhotoUrl", "");
        o.addProperty("latitude", num(h, "latitude"));
        o.addProperty("longitude", num(h, "longitude"));
        o.addProperty("onlineTime", (long) num(h, "online_time") * 1000);
        o.addProperty("putAway", 1);
        o.addProperty("display", 1);
        return o;
    }

    /** A community as the plug-in's CommunityListInfo, with its live listing counts. */
    JsonObject communityListInfo(JsonObject c) {
        String id = str(c, "community_id");
        int sale = 0, rent = 0, sold = 0;
        for (JsonObject h : data.sale()) {
            sale += id.equals(str(h, "community_id")) ? 1 : 0;
        }
        for (JsonObject h : data.rent()) {
            rent += id.equals(str(h, "community_id")) ? 1 : 0;
        }
        double soldSum = 0;
        for (JsonObject h : data.sold()) {
            if (id.equals(str(h, "community_id"))) {
                sold++;
                soldSum += num(h, "unit_price");
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("propertyNo", id);
        o.addProperty("propertyName", str(c, "community_name"));
        o.addProperty("cityCode", str(c, "city_id"));
        o.addProperty("districtName", str(c, "district_name"));
        o.addProperty("plateId", str(c, "bizcircle_id"));
        o.addProperty("plateName", str(c, "bizcircle_name"));
        o.addProperty("propertyAddress", str(c, "address"));
        o.addProperty("completeYear", (int) num(c, "building_year"));
        o.addProperty("propertyAge", Calendar.getInstance().get(Calendar.YEAR) - (int) num(c, "building_year"));
        o.addProperty("buildingCount", (int) num(c, "building_count"));
        o.addProperty("totalRooms", (int) num(c, "total_rooms"));
        o.addProperty("greenRate", (int) num(c, "green_rate"));
        o.addProperty("mgtFee", (int) Math.round(num(c, "property_fee")));
        o.addProperty("saleAvgPrice", (int) num(c, "avg_price"));
        o.addProperty("referAvgPrice", (int) num(c, "avg_price"));
        o.addProperty("dealAvgPrice", sold == 0 ? 0 : (int) (soldSum / sold));
        o.addProperty("saleTotal", sale);
        o.addProperty("rentTotal", rent);
        o.addProperty("soldCount", sold);
        o.addProperty("latitude", num(c, "latitude"));
        o.addProperty("longitude", num(c, "longitude"));
        o.addProperty("hotImage", "");
        o.addProperty("putAway", 1);
        return o;
    }

    private JsonElement pushDevice(ApiServer.Request r, String userId) {
        String deviceId = r.value("deviceId", "");
        if (deviceId.isEmpty() || userId != null && data.user(userId) == null) {
            return fail(1, "no such device or user");
        }
        data.recordPushDevice(deviceId, userId);
        return ok();
    }

    /** An agent as the plug-in's HouseAgentInfo. */
    static JsonObject agentInfo(JsonObject a) {
        JsonObject o = new JsonObject();
        o.addProperty("userCode", str(a, "agent_id"));
        o.addProperty("userName", str(a, "name"));
        o.addProperty("phone", str(a, "phone"));
        o.addProperty("avatar", str(a, "photo"));
        o.addProperty("score", (int) Math.round(num(a, "score") * 20));
        o.addProperty("commentCount", (int) num(a, "deal_count"));
        o.addProperty("userTitle", str(a, "store"));
        o.addProperty("status", 1);
        o.addProperty("positionId", 1);
        o.addProperty("display", 1);
        return o;
    }

    static String floorName(JsonObject h) {
        String level = DataSet.floorLevel(h);
        return "low".equals(level) ? "低楼层" : "middle".equals(level) ? "中楼层" : "高楼层";
    }

    static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        if (a != null) {
            for (JsonElement e : a) {
                out.add(e.getAsString());
            }
        }
        return out;
    }

    static JsonArray concat(JsonArray a, JsonArray b) {
        JsonArray out = new JsonArray();
        out.addAll(a);
        out.addAll(b);
        return out;
    }

    // ---- the plug-in's modules (chat with an agent, house cards) ----

    void registerModules() {
        server.route(P + "webchat/getClientUserInfo", this::clientUserInfo);
        server.route(P + "webchat/api/webchatV2/generateSingleChat", r -> createChat(r, r.get("receiver"), "singleChat"));
        server.route(P + "webchat/api/webchatV2/generateQiangdaChat", r -> {
            // a quick-answer chat goes to the agent of the house it asks about
            JsonObject h = data.find(data.sale(), "house_code", r.get("houseSellId"));
            return h == null ? fail(1, "no such house") : createChat(r, str(h, "agent_id"), "qiangdaChat");
        });
        server.route(P + "webchat/getHouseMsg", r -> houseCard(data.find(data.sale(), "house_code", r.get("key")), false));
        server.route(P + "webchat/getRentMsg", r -> houseCard(data.find(data.rent(), "house_code", r.get("houseRentId")), true));
        // a listing's state (ImHouseStateResult): putAway 1 for a house on sale, 2 for a sold one, 0 for neither
        server.route(P + "webchat/isPutAway", r -> {
            JsonObject d = new JsonObject();
            d.addProperty("putAway", data.find(data.sale(), "house_code", r.get("houseId")) != null ? 1
                    : data.find(data.sold(), "house_code", r.get("houseId")) != null ? 2 : 0);
            return ok(d);
        });
        // watched-house records: the houses of the user's showings (see_records.json), with labels and notes
        server.route(P + "favor/getAllLookRecord", this::lookRecords);
        server.route(P + "favor/disableLookRecord", r -> {
            JsonObject rec = lookRecord(r, r.get("lookRecordId"));
            if (rec == null) {
                return fail(1, "no such record");
            }
            rec.addProperty("disabled", true);
            return ok();
        });
        server.route(P + "favor/getAvailableTagList", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement t : data.object("look_labels").getAsJsonArray("tags")) {
                JsonObject l = new JsonObject();
                l.addProperty("name", t.getAsString());
                list.add(l);
            }
            JsonObject d = new JsonObject();
            d.add("list", list);
            d.addProperty("total_count", list.size());
            return ok(d);
        });
        server.route(P + "favor/saveUpdateRemark", r -> {
            JsonObject rec = lookRecord(r, r.get("houseId"));
            if (rec == null) {
                return fail(1, "no such record");
            }
            JsonArray tags = new JsonArray();
            for (JsonElement l : new com.google.gson.JsonParser().parse(r.value("tagList", "[]")).getAsJsonArray()) {
                if (l.getAsJsonObject().has("name")) {
                    tags.add(l.getAsJsonObject().get("name").getAsString());
                }
            }
            rec.add("tags", tags);
            rec.addProperty("remark", r.value("remark", ""));
            return ok();
        });
        server.route(P + "favor/deleteRemark", r -> {
            JsonObject rec = lookRecord(r, r.get("houseId"));
            if (rec == null) {
                return fail(1, "no such record");
            }
            rec.add("tags", new JsonArray());
            rec.addProperty("remark", "");
            return ok();
        });
        // the plug-in's search page: one group of suggestions, communities typed "property"
        server.route(P + "search/suggest", r -> {
            JsonObject group = suggest(r).getAsJsonObject("data").getAsJsonArray("groups").get(0).getAsJsonObject();
            for (JsonElement e : group.getAsJsonArray("items")) {
                if ("community".equals(str(e.getAsJsonObject(), "type"))) {
                    e.getAsJsonObject().addProperty("type", "property");
                }
            }
            return ok(group);
        });
        // the state of a listing the owner has on the market (proprietor_houses.json)
        server.route(P + "vip/house/info", this::ownerHouseInfo);
    }

    /** Labels, notes and removals of look records, by record id, kept for the run. */
    private final Map<String, JsonObject> lookNotes = new HashMap<>();

    /**
     * The user's look records: one per house of each of the user's showings (see_records.json),
     * id = the showing's number * 100 + the house's place in it, with the labels and notes kept
     * for it.
     */
    private List<JsonObject> lookRecordRows(ApiServer.Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject showing : data.rows("see_records")) {
            if (!str(showing, "user_id").equals(data.userKey(r))) {
                continue;
            }
            JsonArray houses = showing.getAsJsonArray("houses");
            for (int i = 0; i < houses.size(); i++) {
                JsonObject rec = new JsonObject();
                String id = String.valueOf(Long.parseLong(str(showing, "showing_record_id").replaceAll("\\D", "")) * 100 + i + 1);
                rec.addProperty("id", Long.parseLong(id));
                rec.addProperty("agent_id", str(showing, "agent_id"));
                rec.addProperty("house_code", houses.get(i).getAsString());
                rec.addProperty("look_date", new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT)
                        .format(new java.util.Date((long) num(showing, "see_time") * 1000)));
                synchronized (lookNotes) {
                    JsonObject notes = lookNotes.computeIfAbsent(id, k -> {
                        JsonObject n = new JsonObject();
                        n.add("tags", new JsonArray());
                        n.addProperty("remark", "");
                        return n;
                    });
                    rec.add("notes", notes);
                }
                out.add(rec);
            }
        }
        return out;
    }

    /** The signed-in user's record of this id, or null; its "notes" are the kept labels and note. */
    private JsonObject lookRecord(ApiServer.Request r, String id) {
        for (JsonObject rec : lookRecordRows(r)) {
            if (str(rec, "id").equals(id)) {
                return rec.getAsJsonObject("notes");
            }
        }
        return null;
    }

    /** WatchedHousesResponseBean: the user's look records, newest day first, one block per agent and day; paged by blocks. */
    private JsonObject lookRecords(ApiServer.Request r) {
        if (data.user(r) == null) {
            return fail(20004, "login required");
        }
        Map<String, JsonObject> blocks = new java.util.TreeMap<>(Collections.reverseOrder());
        for (JsonObject rec : lookRecordRows(r)) {
            JsonObject notes = rec.getAsJsonObject("notes");
            if (notes.has("disabled")) {
                continue;
            }
            String key = str(rec, "look_date") + "/" + str(rec, "agent_id");
            JsonObject block = blocks.get(key);
            if (block == null) {
                JsonObject a = data.find(data.agents(), "agent_id", str(rec, "agent_id"));
                block = new JsonObject();
                block.addProperty("status", 1);
                block.addProperty("lookUserCode", Integer.parseInt(str(rec, "agent_id").replaceAll("\\D", "")));
                block.addProperty("lookUserName", a == null ? "" : str(a, "name"));
                block.addProperty("lookUserAvatar", a == null ? "" : str(a, "photo"));
                block.addProperty("lookDate", str(rec, "look_date"));
                block.add("lookRecordList", new JsonArray());
                blocks.put(key, block);
            }
            boolean rent = data.find(data.sale(), "house_code", str(rec, "house_code")) == null;
            JsonObject h = data.find(rent ? data.rent() : data.sale(), "house_code", str(rec, "house_code"));
            JsonObject item = new JsonObject();
            item.addProperty("lookRecordId", rec.get("id").getAsLong());
            item.addProperty("houseId", str(rec, "id"));
            item.addProperty("houseSellOrRentId", str(rec, "house_code"));
            item.addProperty("recordType", rent ? 2 : 1);
            item.addProperty("putAway", 1);
            item.addProperty("title", str(h, "title"));
            item.addProperty("propertyName", str(h, "community_name"));
            item.addProperty("districtName", str(h, "district_name"));
            item.addProperty("showPrice", num(h, rent ? "rent_price" : "price"));
            item.addProperty("priceUnit", rent ? "元/月" : "万");
            item.addProperty("acreage", num(h, "area"));
            item.addProperty("room", str(h, "room"));
            item.addProperty("hall", str(h, "hall"));
            item.addProperty("face", str(h, "orientation"));
            item.addProperty("mainPhotoUrl", "");
            JsonObject remark = new JsonObject();
            remark.addProperty("id", rec.get("id").getAsLong());
            remark.addProperty("remark", str(notes, "remark"));
            JsonArray tags = new JsonArray();
            for (JsonElement t : notes.getAsJsonArray("tags")) {
                JsonObject l = new JsonObject();
                l.addProperty("name", t.getAsString());
                l.addProperty("checked", true);
                tags.add(l);
            }
            remark.add("tagList", tags);
            remark.addProperty("mtimeStr", str(rec, "look_date"));
            item.add("remark", remark);
            block.getAsJsonArray("lookRecordList").add(item);
        }
        JsonObject page = page(new ArrayList<>(blocks.values()), r, 20);
        return ok(page.get("list"));
    }

    /** OwnerHouseInfoData (fields beside errno): the state of one of the owner's applications. */
    /**
     * BuildingDistributionData of a community (resblockId, numeric): its map, with the first and the
     * last of its buildings flagged.
     */
    private JsonObject buildingMap(ApiServer.Request r) {
        String id = r.get("resblockId");
        JsonObject c = data.community(id);
        if (c == null || !id.matches("\\d+")) {
            return fail(1, "no such community");
        }
        JsonObject d = new JsonObject();
        d.addProperty("resblockId", Long.parseLong(id));
        d.addProperty("name", str(c, "community_name"));
        d.addProperty("imageUrl", "");
        d.addProperty("width", 1600);
        d.addProperty("height", 900);
        d.addProperty("detailUrl", server.baseUrl() + "buildingMap/detail/" + id);
        int buildings = (int) num(c, "building_count");
        for (int b : new int[]{1, buildings}) {
            JsonObject flag = new JsonObject();
            flag.addProperty("resblockId", Long.parseLong(id));
            flag.addProperty("buildingId", Long.parseLong(id) * 100 + b);
            flag.addProperty("showName", b + "号楼");
            flag.addProperty("pointX", (float) b / (buildings + 1));
            flag.addProperty("pointY", 0.5f);
            d.add(b == 1 ? "mainFlag" : "assisFlag", flag);
        }
        return ok(d);
    }

    /** OwnerHouseInfoData of the user's listing (houseId, type 1 sale / 2 rent), its fields beside errno. */
    private JsonObject ownerHouseInfo(ApiServer.Request r) {
        if (data.user(r) == null) {
            return fail(20004, "login required");
        }
        for (JsonObject o : ownerRows(r)) {
            if (str(o, "houseId").equals(r.get("houseId")) && str(o, "type").equals(r.get("type"))) {
                return okFlat(o);
            }
        }
        return fail(1, "no such house");
    }

    /** ChatResponseBean: the user field is the agent (or user) the client id names. */
    private JsonObject clientUserInfo(ApiServer.Request r) {
        String id = r.get("clientId");
        JsonObject a = data.find(data.agents(), "agent_id", id);
        JsonObject u = new JsonObject();
        if (a != null) {
            u.addProperty("agent", true);
            u.addProperty("clientId", str(a, "agent_id"));
            u.addProperty("displayName", str(a, "name"));
            u.addProperty("mobile", str(a, "phone"));
            u.addProperty("ucAvatar", str(a, "photo"));
            u.addProperty("cityCode", str(a, "city_id"));
        } else if (data.user(id) != null) {
            JsonObject user = data.user(id);
            u.addProperty("agent", false);
            u.addProperty("clientId", str(user, "user_id"));
            u.addProperty("displayName", str(user, "name"));
            u.addProperty("ucAvatar", str(user, "avatar"));
        } else {
            return fail(1, "no such client");
        }
        u.addProperty("display", 1);
        u.addProperty("status", 1);
        JsonObject o = new JsonObject();
        o.add("user", u);
        return okFlat(o);
    }

    /** CreateConversationResponse: the sponsor's conversation with the agent, opened now when there is none. */
    private JsonObject createChat(ApiServer.Request r, String agentId, String type) {
        JsonObject user = data.user(r);
        JsonObject agent = data.find(data.agents(), "agent_id", agentId);
        if (user == null) {
            return fail(20004, "not signed in");
        }
        if (agent == null) {
            return fail(1, "no such agent");
        }
        synchronized (data) {
            for (JsonObject c : conversationRows(str(user, "user_id"))) {
                if (agentId.equals(str(c, "agent_id")) && type.equals(str(c, "conversationType"))) {
                    return ok(conversationInfo(c));
                }
            }
            JsonArray all = data.messages().getAsJsonArray("conversations");
            JsonObject c = new JsonObject();
            c.addProperty("conversationId", "CV" + (1000 + all.size() + 1));
            c.addProperty("conversationType", type);
            c.addProperty("user_id", str(user, "user_id"));
            c.addProperty("agent_id", agentId);
            c.addProperty("title", str(agent, "name"));
            c.add("messages", new JsonArray());
            c.addProperty("unread", 0);
            all.add(c);
            return ok(conversationInfo(c));
        }
    }

    /** ImScanHouseCardResult: the card of a house for sale or rent. */
    private JsonObject houseCard(JsonObject h, boolean rent) {
        if (h == null) {
            return fail(1, "no such house");
        }
        JsonObject d = new JsonObject();
        d.addProperty("id", str(h, "house_code"));
        d.addProperty("houseId", str(h, "house_code"));
        d.addProperty(rent ? "houseRentId" : "houseSellId", str(h, "house_code"));
        d.addProperty("cityCode", str(h, "city_id"));
        d.addProperty("title", str(h, "title"));
        d.addProperty("face", str(h, "orientation"));
        d.addProperty("room", (int) num(h, "room"));
        d.addProperty("hall", (int) num(h, "hall"));
        d.addProperty("acreage", num(h, "area"));
        d.addProperty("propertyName", str(h, "community_name"));
        d.addProperty(rent ? "rentPrice" : "showPrice", (int) num(h, rent ? "rent_price" : "price"));
        d.addProperty("decoration", str(h, "decoration"));
        d.addProperty("putAway", 1);
        d.addProperty("mainPhotoUrl", "");
        d.addProperty("dataType", rent ? "rent" : "sellGarden");
        d.addProperty("houseurl", SCHEME + (rent ? "zufang" : "ershoufang") + "/detail/" + str(h, "house_code"));
        return ok(d);
    }
}
