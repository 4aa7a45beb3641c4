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
    final Cards cards = new Cards();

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
        // the settings' update check: the app's latest version (AppUpdateInfo)
        server.route("config/version/get", r -> {
            JsonObject app = data.home().getAsJsonObject("app_version");
            JsonObject android = new JsonObject();
            android.addProperty("new_version", str(app, "version"));
            android.addProperty("min_version", str(app, "min_version"));
            android.addProperty("download_url", str(app, "url").isEmpty()
                    ? server.baseUrl() + "app/download/" + str(app, "version") + ".apk" : str(app, "url"));
            android.addProperty("update_content", str(app, "remark"));
            JsonObject d = new JsonObject();
            d.add("android", android);
            return ok(d);
        });
        // the latest version's package (data/app_update.apk), where download_url names it
        server.files("app/download", r -> r.lastSegment().equals(str(data.home().getAsJsonObject("app_version"), "version") + ".apk")
                ? data.file("app_update.apk") : null);
        // the guide channel's web pages (hot, Q&A, encyclopedia) that the city config names
        for (JsonElement e : data.home().getAsJsonArray("guide_channel")) {
            JsonObject tab = e.getAsJsonObject();
            server.webPage(str(tab, "url"), r -> guidePage(tab, r));
        }
        // the pages that the init data's constants name (home.json pages), and an agent's page
        for (JsonElement e : data.home().getAsJsonArray("pages")) {
            JsonObject page = e.getAsJsonObject();
            server.webPage(str(page, "path"), r -> "<html><head><title>" + str(page, "title") + "</title></head><body><h1>"
                    + str(page, "title") + "</h1></body></html>");
        }
        server.webPage("agent", r -> {
            JsonObject agent = data.find(data.agents(), "agent_id", r.get("id"));
            return "<html><body><h1>" + (agent == null ? "No such agent" : str(agent, "name") + " · " + str(agent, "store"))
                    + "</h1>" + (agent == null ? "" : "<p>" + str(agent, "phone") + "</p>") + "</body></html>";
        });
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
        server.route("user/profile/GetUserCenterInfo", this::userCenter);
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
        server.route("house/ershoufang/filters", r -> ok(filters(r)));
        server.route("house/zufang/filters", r -> ok(filters(r)));
        server.route("house/ershoufang/detailpart1", this::saleDetail);
        server.route("house/ershoufang/detailpart2", this::saleDetailPart2);
        server.route("house/zufang/detailpart1", this::rentDetail);
        server.route("house/zufang/detailpart2", this::rentDetailPart2);
        server.route("house/house/agents", this::houseAgents);
        // viewing cart (NetApiService$HouseShow)
        server.route("houseshowing/cartAdd", this::cartAdd);
        server.route("houseshowing/cartCount", r -> ok(cartCount(r)));
        server.route("houseshowing/cartDetail", this::cartDetail);
        server.route("houseshowing/cartDelete", this::cartDelete);
        server.route("houseshowing/ScheduleDetail", this::showingHouses);
        server.route("houseshowing/recorddetail", this::recordDetail);
        server.route("houseshowing/RecordCancel", this::recordCancel);
        server.route("house/house/recommendHouses", this::nearbyHouses);
        server.route("house/chengjiao/detailpart1", this::soldDetail);
        server.route("house/house/introduce", r -> houseIntroduce(r, false));
        server.route("house/zufang/introduce", r -> houseIntroduce(r, true));
        server.route("house/ershoufang/storesearch", this::stores);
        // compare list (house codes kept on the device): for sale, or sold once the code is a sold one
        server.route("house/compare/esflist", this::compareList);
        // follows and saved searches
        // a listing's report (ReportInfo): second-hand and rental
        server.route("user/report/submit", r -> report(r, data.sale(), "house_report"));
        server.route("house/zufang/report", r -> report(r, data.rent(), "rent_report"));
        server.route("user/house/follow", r -> follow(r, r.get("house_code"), true));
        server.route("user/house/unFollow", r -> follow(r, r.get("house_code"), false));
        // the followed lists' batch unfollow: delete_follow_list is a JSON array of house codes; the first refusal stops it
        server.route("user/house/DeleteFollow", r -> {
            JsonElement result = ok();
            for (JsonElement code : new JsonParser().parse(r.value("delete_follow_list", "[]")).getAsJsonArray()) {
                result = result.equals(ok()) ? follow(r, code.getAsString(), false) : result;
            }
            return result;
        });
        server.route("user/community/follow", r -> followCommunity(r, true));
        server.route("user/community/unFollow", r -> followCommunity(r, false));
        server.route("user/house/followedListV3", r -> ok(page(cards.followed(r, "house", data.sale(), false), r, 20)));
        server.route("user/house/followedRentalList", r -> ok(page(cards.followed(r, "rent", data.rent(), true), r, 20)));
        server.route("user/community/followedList", r -> ok(page(communityRows(followedRows(r, "community", data.communities())), r, 20)));
        server.route("user/searchCondition/subscribe", this::subscribe);
        // the host's saved searches (a city and condition), not the plug-in's
        server.route("user/searchCondition/list", r -> {
            List<JsonObject> saved = data.savedSearches(data.userKey(r));
            saved.removeIf(s -> !s.has("condition"));
            return ok(page(saved, r, 20));
        });
        // message center lists: news of followed houses, and of houses in followed communities
        server.route("user/message/list", r -> messages(r, followedRows(r, "house", data.sale())));
        server.route("user/message/rentallist", r -> messages(r, followedRows(r, "rent", data.rent())));
        server.route("user/message/communityList", r -> messages(r, inFollowedCommunities(r, data.sale())));
        server.route("user/message/communityListforrental", r -> messages(r, inFollowedCommunities(r, data.rent())));
        server.route("user/message/searchcondition", this::searchConditionMessages);
        // an agent's card (the owner's completion pages), by the agent's ucid (the agent's id)
        server.route("im/agent/getAgentDetail", r -> {
            JsonObject a = data.find(data.agents(), "agent_id", r.get("agent_ucid"));
            return a == null ? fail(1, "no such agent") : ok(agentInfo(a));
        });
        new SeeRecords().register();
        new MarketData().register();
        server.route("user/message/wendaList", this::wendaReplies);
        server.route("marketing/market/myticket", this::tickets);
        server.route("user/invite/friendList", this::invites);
        // a school's admission rules by year (newest first) and its answered questions (school_notes.json)
        server.route("xuequfang/xiaoxue/regulation", this::admissions);
        server.route("house/school/getbrochures", this::admissions);
        // a community's deals, newest first, optionally of one room count (5: five rooms or more)
        server.route("house/community/ershoufangDealRecord", r -> ok(page(deals(r, data.sold(), "deal_date", "price", "万"), r, 20)));
        server.route("house/community/chuzufangDealRecord", r -> ok(page(deals(r, data.rows("rent_deals"), "sign_date", "rent_price", "元/月"), r, 20)));
        server.route("house/school/getfaq", r -> ok(page(schoolNotes(r.get("school_id"), "faq"), r, 10)));
        server.route("house/school/gethuapianxiaoqu", r -> ok(page(catchment(r), r, 20)));
        new Evaluations().register();
        new MemberPages().register();
        cards.register();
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
        // NetApiService$UserProfile: the signed-in user's avatar (multipart part "pic"), kept for the run and served back
        server.route("user/profile/PhotoModify", this::photoModify);
        server.picture("user/profile/photo", r -> avatars.getOrDefault(r.value("id", ""), new byte[0]));
        // the pictures of houses and communities (pictures.json): each a plain picture of its colour
        server.picture("picture", NetApiServiceHandler::solidPicture);
    }

    /** The avatars uploaded in this run, by their upload's id. */
    private final Map<String, byte[]> avatars = new java.util.concurrent.ConcurrentHashMap<>();

    /** AvatarModifyResponse: the signed-in user's new avatar is kept; data.photo_url serves it back. */
    private JsonElement photoModify(ApiServer.Request r) {
        JsonObject u = data.user(r);
        if (u == null) {
            return fail(20004, "login required");
        }
        Map<String, byte[]> parts = UploadApiHandler.multipart(r, new LinkedHashMap<>());
        if (parts == null || parts.get("pic") == null || parts.get("pic").length == 0) {
            return fail(400, "no picture");
        }
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("user_id", str(u, "user_id"));
        fields.put("size", String.valueOf(parts.get("pic").length));
        String id = data.submit("avatar", fields).get("id").getAsString();
        avatars.put(id, parts.get("pic"));
        u.addProperty("avatar", server.baseUrl() + "user/profile/photo?id=" + id);
        JsonObject d = new JsonObject();
        d.addProperty("photo_url", str(u, "avatar"));
        return ok(d);
    }

    /** A 400 by 300 PNG all of the colour asked for (hex RGB). */
    private static byte[] solidPicture(ApiServer.Request r) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(400, 300, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(Integer.parseInt(r.value("color", "CCCCCC"), 16)));
        g.fillRect(0, 0, 400, 300);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /**
     * The picture groups (pictures.json) of a kind of detail: group_name and img_url_list, each
     * picture's URL (or {url} object, as the community beans read them) served by this server.
     */
    static JsonArray pictureGroups(ApiServer server, DataSet data, String kind, boolean asObjects) {
        JsonArray groups = new JsonArray();
        for (JsonElement g : data.object("pictures").getAsJsonArray(kind)) {
            JsonArray urls = new JsonArray();
            for (JsonElement color : g.getAsJsonObject().getAsJsonArray("colors")) {
                String url = server.baseUrl() + "picture?color=" + color.getAsString();
                JsonObject o = new JsonObject();
                o.addProperty("url", url);
                if (asObjects) {
                    urls.add(o);
                } else {
                    urls.add(url);
                }
            }
            JsonObject group = new JsonObject();
            group.addProperty("group_name", str(g.getAsJsonObject(), "group_name"));
            group.add("img_url_list", urls);
            groups.add(group);
        }
        return groups;
    }

    /**
     * The user centre (UserCenterInfoBean): the page's rows (user_center.json) with, for the
     * signed-in user, the counts of their viewings and reviews and their account and level lines.
     */
    private JsonElement userCenter(ApiServer.Request r) {
        JsonObject d = DataSet.copy(data.object("user_center"));
        JsonObject u = data.user(r);
        if (u != null) {
            String id = str(u, "user_id");
            int seen = 0;
            for (JsonObject s : data.rows("see_records")) {
                seen += id.equals(str(s, "user_id")) ? 1 : 0;
            }
            int reviews = 0;
            for (JsonObject c : data.comments()) {
                reviews += id.equals(str(c, "user_id")) ? 1 : 0;
            }
            for (JsonElement e : d.getAsJsonArray("userdataCount")) {
                JsonObject row = e.getAsJsonObject();
                row.addProperty("count", "see_record".equals(str(row, "digKey")) ? seen : reviews);
            }
            d.addProperty("accountInfo", id);
            d.addProperty("levelInfo", str(u, "level"));
            // the user's homes (yezhu/asset/list), each with its newest event as its news and the newest agent of its events
            JsonObject homes = d.getAsJsonObject("assetManagement");
            JsonObject mine = ask(r, "yezhu/asset/list", null);
            JsonArray list = new JsonArray();
            for (JsonElement e : mine.getAsJsonArray("list")) {
                JsonObject a = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("assetId", str(a, "asset_id"));
                o.addProperty("title", str(a, "community_name") + " " + str(a, "house_desc"));
                o.addProperty("price", str(a, "price_desc"));
                for (JsonElement ev : ask(r, "yezhu/asset/eventlist", str(a, "asset_id")).getAsJsonArray("list")) {
                    if (!o.has("latestNews")) {
                        o.addProperty("latestNews", str(ev.getAsJsonObject(), "title"));
                    }
                    if (!o.has("agentInfo") && ev.getAsJsonObject().has("agent_info")) {
                        o.add("agentInfo", ev.getAsJsonObject().get("agent_info"));
                    }
                }
                list.add(o);
            }
            homes.add("list", list);
            homes.add("totalCount", mine.get("total_count"));
        }
        return ok(d);
    }

    /**
     * SubscribeCardModel: a home offered for subscription (its community, layout and area, and
     * estimate), subscribed where the user's homes (yezhu/asset/list) hold it.
     */
    private JsonObject asset(ApiServer.Request r, JsonObject c, String layout, double area) {
        String desc = AssetApiHandler.houseDesc(layout, area);
        int subscribed = 0;
        JsonObject mine = data.user(r) == null ? null : ask(r, "yezhu/asset/list", null);
        for (JsonElement e : mine == null ? new JsonArray() : mine.getAsJsonArray("list")) {
            JsonObject h = e.getAsJsonObject();
            subscribed |= str(h, "community_id").equals(str(c, "community_id")) && str(h, "house_desc").equals(desc) ? 1 : 0;
        }
        JsonObject a = new JsonObject();
        a.addProperty("title", str(c, "community_name") + " " + desc);
        a.addProperty("sub_title", "估价" + Math.round(num(c, "avg_price") * area / 10000) + "万");
        a.addProperty("is_subscribe", subscribed);
        return a;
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

    /** A guide channel's page: its title, the city's name and, for Q&A, the questions asked. */
    private String guidePage(JsonObject tab, ApiServer.Request r) {
        JsonObject city = data.city(r.value("city", ""));
        StringBuilder html = new StringBuilder("<html><head><title>").append(str(tab, "title"))
                .append("</title></head><body><h1>").append(str(tab, "title")).append(" · ")
                .append(city == null ? "" : str(city, "city_name")).append("</h1><ul>");
        if (num(tab, "id") == 1) {
            for (JsonElement a : data.object("qa").getAsJsonArray("answers")) {
                html.append("<li>").append(str(a.getAsJsonObject(), "question_title")).append("</li>");
            }
        }
        return html.append("</ul></body></html>").toString();
    }

    private JsonObject initValue(String key, JsonObject city, ApiServer.Request r) {
        JsonObject v = new JsonObject();
        switch (key) {
            case "version": {
                JsonObject app = data.home().getAsJsonObject("app_version");
                JsonObject android = new JsonObject();
                android.addProperty("new_version", str(app, "version"));
                android.addProperty("min_version", str(app, "min_version"));
                android.addProperty("download_url", str(app, "url").isEmpty()
                        ? server.baseUrl() + "app/download/" + str(app, "version") + ".apk" : str(app, "url"));
                android.addProperty("update_content", str(app, "remark"));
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
                    // the guide, price and comment features: on unless the city's config turns them off
                    String[] features = {"has_qanda", "hasQanda", "has_more_secd_price", "hasMoreSecdPrice", "has_more_new_price",
                            "hasMoreNewPrice", "has_guide_button", "hasGuideButton", "has_evaluate", "hasEvaluate",
                            "has_community_comment", "hasCommunityComment"};
                    for (int i = 0; i < features.length; i += 2) {
                        cfg.addProperty(features[i], flags.has(features[i + 1]) ? (int) num(flags, features[i + 1]) : 1);
                    }
                    cfg.add("bootpage", new JsonArray());
                    // the guide channel's tabs (hot, Q&A, encyclopedia) that the Q&A index shows
                    JsonArray tabs = new JsonArray();
                    for (JsonElement e : data.home().getAsJsonArray("guide_channel")) {
                        JsonObject tab = new JsonObject();
                        tab.add("id", e.getAsJsonObject().get("id"));
                        tab.add("title", e.getAsJsonObject().get("title"));
                        tab.addProperty("url", server.baseUrl() + str(e.getAsJsonObject(), "url") + "?city=" + str(c, "city_code"));
                        tabs.add(tab);
                    }
                    cfg.add("guide_tabs", tabs);
                    // the map modes (subway, commute) of each channel
                    cfg.add("map_config", flags.get("mapConfig"));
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
                return filters(r);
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
            case "feedback_config":
                // the viewing rating's tags and rewards per star (feedback_config.json)
                return DataSet.copy(data.object("feedback_config"));
            case "constv2":
            case "mall_const":
                // the constants that name web pages: paths on this server (home.json)
                for (Map.Entry<String, JsonElement> e : data.home().getAsJsonObject(key).entrySet()) {
                    v.addProperty(e.getKey(), server.baseUrl() + e.getValue().getAsString());
                }
                return v;
            case "official_accounts":
                // the IM's system and subscription accounts (official_accounts.json), as OfficialAccountConfig reads them
                return DataSet.copy(data.object("official_accounts"));
            default:
                return v;
        }
    }

    /**
     * FilterConfigData: the house lists' filters of the city (its districts and bizcircles) and sorts, in the condition
     * codes that DataSet.select reads; prices in 万 for sale, 元/月 for rent.
     */
    JsonObject filters(ApiServer.Request r) {
        JsonArray districts = new JsonArray();
        districts.add(named("不限", null, options("不限", "")));
        for (JsonElement de : data.city(r).getAsJsonArray("districts")) {
            JsonObject d = de.getAsJsonObject();
            // the district's first entry is the whole district
            JsonArray areas = options(str(d, "district_name"), "d" + str(d, "district_id") + "/");
            for (JsonElement b : d.getAsJsonArray("bizcircles")) {
                areas.addAll(options(str(b.getAsJsonObject(), "bizcircle_name"), "b" + str(b.getAsJsonObject(), "bizcircle_id") + "/"));
            }
            districts.add(named(str(d, "district_name"), null, areas));
        }
        JsonArray regions = new JsonArray();
        regions.add(named("区域", null, districts));
        JsonObject range = new JsonObject();
        range.add("min", options("最低", "bp").get(0));
        range.add("max", options("最高", "ep").get(0));
        JsonObject price = named("总价", null, options("不限", "", "200万以下", "ep200", "200-400万", "bp200ep400", "400-800万", "bp400ep800", "800万以上", "bp800"));
        price.add("range", range);
        JsonObject rentPrice = named("租金", null, options("不限", "", "4000元以下", "ep4000", "4000-8000元", "bp4000ep8000", "8000元以上", "bp8000"));
        rentPrice.add("range", range);
        String[] rooms = {"1室", "l1", "2室", "l2", "3室", "l3", "4室", "l4", "5室以上", "l5"};
        JsonObject room = named("房型", null, options("不限", ""));
        room.getAsJsonArray("options").addAll(options(rooms));
        room.addProperty("type", 1);
        String[] faces = new String[DataSet.FACES.length * 2];
        for (int i = 0; i < DataSet.FACES.length; i++) {
            faces[2 * i] = DataSet.FACES[i];
            faces[2 * i + 1] = "f" + (i + 1);
        }
        List<String> tagCodes = data.tagCodes();
        String[] tags = new String[tagCodes.size() * 2];
        for (int i = 0; i < tagCodes.size(); i++) {
            tags[2 * i] = data.tagName(tagCodes.get(i));
            tags[2 * i + 1] = "tt" + (i + 1);
        }
        JsonArray more = new JsonArray();
        more.add(group("朝向", 0, faces));
        more.add(group("标签", 1, tags));
        more.add(group("面积", 0, "50平以下", "a1", "50-90平", "a2", "90-140平", "a3", "140平以上", "a4"));
        JsonArray rentRoom = new JsonArray();
        rentRoom.add(group("方式", 0, "整租", "rt1", "合租", "rt2"));
        rentRoom.add(group("居室", 1, rooms));
        JsonObject checks = new JsonObject();
        checks.add("region", named("区域", null, regions));
        checks.add("price", price);
        checks.add("room", room);
        checks.add("more", named("更多", null, more));
        checks.add("rent_price", rentPrice);
        checks.add("rent_room", named("户型", null, rentRoom));
        checks.add("rent_more", named("更多", null, more));
        JsonObject o = new JsonObject();
        o.add("check_filters", checks);
        o.add("sort_filters", options("默认排序", "", "总价从低到高", "price_asc", "总价从高到低", "price_desc",
                "单价从低到高", "unit_price_asc", "面积从大到小", "area_desc"));
        o.add("rent_sort_filters", options("默认排序", "", "租金从低到高", "price_asc", "租金从高到低", "price_desc", "面积从大到小", "area_desc"));
        return o;
    }

    /** FilterOptionBeans from name, key pairs. */
    private static JsonArray options(String... nameKey) {
        JsonArray a = new JsonArray();
        for (int i = 0; i + 1 < nameKey.length; i += 2) {
            JsonObject o = new JsonObject();
            o.addProperty("name", nameKey[i]);
            o.addProperty("key", nameKey[i + 1]);
            a.add(o);
        }
        return a;
    }

    private static JsonObject named(String name, String value, JsonArray options) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("value", value);
        o.add("options", options);
        return o;
    }

    /** A group of the "more" filters: type 0 lets one of its options be picked, 1 several. */
    private static JsonObject group(String name, int type, String... nameKey) {
        JsonObject o = named(name, null, options(nameKey));
        o.addProperty("type", type);
        return o;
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
            // the map search service (MapSdkSearchHandler) knows the line by the same id
            ol.addProperty("baidu_subway_line_id", str(l, "subway_line_id"));
            JsonArray stations = new JsonArray();
            double lat = 0;
            double lng = 0;
            for (JsonElement se : l.getAsJsonArray("stations")) {
                JsonObject st = new JsonObject();
                for (Map.Entry<String, JsonElement> f : se.getAsJsonObject().entrySet()) {
                    st.add(f.getKey(), f.getValue());
                }
                st.addProperty("subway_station_id", str(st, "station_id"));
                st.addProperty("subway_station_name", str(st, "station_name"));
                lat += num(st, "latitude") / l.getAsJsonArray("stations").size();
                lng += num(st, "longitude") / l.getAsJsonArray("stations").size();
                stations.add(st);
            }
            ol.add("station", stations);
            ol.addProperty("latitude", lat);
            ol.addProperty("longitude", lng);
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
        String phone = r.get("mobile_phone_no");
        JsonElement picture = UserAccountHandler.pictureCheck(r, phone);
        if (picture != null) {
            return picture;
        }
        JsonObject u = data.find(data.users(), "phone", phone);
        boolean right = u != null && str(u, "password").equals(r.get("password"));
        UserAccountHandler.passwordChecked(phone, right);
        if (!right) {
            return u == null ? fail(20011, "no such user") : fail(20010, "wrong password");
        }
        return ok(loginInfo(u));
    }

    /** The home page reads the answer's data as the flag itself (HttpApiTouchResponse<Integer>). */
    private JsonElement isLinkUser(ApiServer.Request r) {
        return ok(new com.google.gson.JsonPrimitive(data.user(r) != null ? 1 : 0));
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

    /**
     * A house's introduction (for sale, or for rent): its own paragraphs where the data set has
     * them, then its facts as titled lines; no agent viewing comments in the data set.
     */
    private JsonElement houseIntroduce(ApiServer.Request r, boolean rent) {
        JsonObject h = data.find(rent ? data.rent() : data.sale(), "house_code", r.get("house_code"));
        if (h == null) {
            return fail(1, "no such house");
        }
        JsonArray lines = new JsonArray();
        if (h.has("intro")) {
            lines.addAll(h.getAsJsonArray("intro"));
        }
        lines.add(titleDesc("floor", LJApiHandler.floorName(h) + "/" + (int) num(h, "total_floor")));
        lines.add(titleDesc("decoration", str(h, "decoration")));
        lines.add(rent ? titleDesc("facilities", String.join(" ", LJApiHandler.strings(h.getAsJsonArray("facilities"))))
                : titleDesc("year", String.valueOf((int) num(h, "building_year"))));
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

    /**
     * HouseIntrBean of the detail's introduction card: the first paragraph of the house's
     * introduction, opening the introduction page; null for a house without one. A rental's card
     * opens the rental introduction whatever the link says.
     */
    private static JsonObject houseIntrCard(JsonObject h) {
        if (!h.has("intro")) {
            return null;
        }
        String url = "cydetec://page/ershou/intro_detail?house_code=" + str(h, "house_code") + "&focus=0";
        JsonObject intr = new JsonObject();
        intr.addProperty("content", str(h.getAsJsonArray("intro").get(0).getAsJsonObject(), "desc"));
        intr.addProperty("action_url", url);
        JsonObject card = new JsonObject();
        card.addProperty("name", "房源介绍");
        card.add("intr", intr);
        card.addProperty("action_url", url);
        return card;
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
        basic.addProperty("floor_state", LJApiHandler.floorName(h) + "/" + (int) num(h, "total_floor") + "层");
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
        dealInfo.add("history", cards.estimate(h));
        d.add("deal_info", dealInfo);
        JsonArray info = new JsonArray();
        info.add(nameValue("orientation", str(h, "orientation")));
        info.add(nameValue("area", num(h, "area") + "㎡"));
        d.add("info_list", info);
        d.add("basic_list", new JsonArray());
        d.add("picture_list", pictureGroups(server, data, "house", false));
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
            // house_code_except: the house whose detail asks for its neighbours' deals
            if (!str(h, "house_code").equals(r.get("house_code_except"))) {
                out.add(soldRow(h));
            }
        }
        return ok(page(out, r, 20));
    }

    /** Same_community_dealBean (TradedHouseCardBean): the community's latest two deals, newest first, as the sold list's rows. */
    JsonObject sameCommunityDeals(JsonObject c, JsonObject except) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : data.sold()) {
            if (s != except && str(s, "community_id").equals(str(c, "community_id"))) {
                rows.add(s);
            }
        }
        rows.sort((a, b) -> str(b, "deal_date").compareTo(str(a, "deal_date")));
        JsonArray list = new JsonArray();
        rows.stream().limit(2).forEach(s -> list.add(soldRow(s)));
        JsonObject o = new JsonObject();
        o.addProperty("name", "小区成交记录");
        o.addProperty("total_count", rows.size());
        o.addProperty("has_more_data", rows.size() > list.size() ? 1 : 0);
        o.add("list", list);
        return o;
    }

    /** A sold house as the sold list reads it (TradedHouseDataInfo). */
    private JsonObject soldRow(JsonObject h) {
        JsonObject o = new JsonObject();
        o.addProperty("house_code", str(h, "house_code"));
        o.addProperty("title", str(h, "title"));
        // the title without the community's name
        o.addProperty("new_title", str(h, "title").replace(str(h, "community_name"), "").trim());
        o.addProperty("community_id", str(h, "community_id"));
        o.addProperty("bizcircle_id", str(h, "bizcircle_id"));
        o.addProperty("sign_date", str(h, "deal_date"));
        o.addProperty("price", num(h, "price") * 10000);
        o.addProperty("unit_price", num(h, "unit_price"));
        o.addProperty("area", num(h, "area"));
        o.addProperty("orientation", str(h, "orientation"));
        o.addProperty("floor_state", LJApiHandler.floorName(h) + "/" + (int) num(h, "total_floor") + "层");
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
        return o;
    }

    /** SearchCommunitySuggestData: one group of items (level, text, value: the filter to apply, count). */
    private JsonElement suggest(ApiServer.Request r) {
        if ("store".equals(r.get("channel_id"))) {
            return storeSuggest(r);
        }
        boolean rent = r.value("channel_id", "").contains("zufang");
        JsonArray items = new JsonArray();
        // the community-only channel (the evaluation's community search) offers communities alone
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
            // the id under the name its readers take it by: districtId, bizcircleId, communityId
            value.addProperty(str(s, "level") + "Id", str(s, "id"));
            o.add("value", value);
            o.addProperty("cityId", str(data.city(r), "city_id"));
            o.addProperty("channel", rent ? "zufang" : "ershoufang");
            o.addProperty("count", (int) num(s, rent ? "rent" : "sale"));
            // the list condition of the pick, in DataSet.select's codes: "d31001/", "b3100101/", "c5011000000001"
            o.addProperty("app_condition", str(s, "level").charAt(0) + str(s, "id") + ("community".equals(str(s, "level")) ? "" : "/"));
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

    /** The store search's suggestions: the city's stores whose name holds the text, each with its number of agents. */
    private JsonElement storeSuggest(ApiServer.Request r) {
        String cityId = str(data.city(r), "city_id");
        String query = r.value("query", "");
        Map<String, Integer> agents = new LinkedHashMap<>();
        for (JsonObject agent : data.agents()) {
            String name = str(agent, "store");
            if (str(agent, "city_id").equals(cityId) && name.contains(query)) {
                agents.merge(name, 1, Integer::sum);
            }
        }
        JsonArray items = new JsonArray();
        for (Map.Entry<String, Integer> store : agents.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("text", store.getKey());
            o.addProperty("count", store.getValue());
            items.add(o);
        }
        JsonObject group = new JsonObject();
        group.add("items", items);
        JsonArray groups = new JsonArray();
        groups.add(group);
        JsonObject d = new JsonObject();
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
        basic.addProperty("m_url", "http://m.example.invalid/ershoufang/" + str(h, "house_code") + ".html");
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
        rel.addProperty("is_reported", reported(r, "house_report", str(h, "house_code")) ? 1 : 0);
        rel.addProperty("is_owner", 0);
        d.add("user_related", rel);
        JsonArray info = new JsonArray();
        info.add(nameValue("orientation", str(h, "orientation")));
        info.add(nameValue("floor", LJApiHandler.floorName(h) + "/" + (int) num(h, "total_floor")));
        info.add(nameValue("decoration", str(h, "decoration")));
        info.add(nameValue("year", str(h, "building_year")));
        d.add("info_list", info);
        d.add("basic_list", new JsonArray());
        d.add("picture_list", pictureGroups(server, data, "house", false));
        d.add("color_tags", new JsonArray());
        JsonArray agents = new JsonArray();
        JsonObject agent = data.find(data.agents(), "agent_id", str(h, "agent_id"));
        if (agent != null) {
            agents.add(agentInfo(agent));
        }
        d.add("agents", agents);
        d.add("frame_cell", cards.frameCell(h));
        d.add("house_news", cards.houseNews(h));
        d.add("house_intr", houseIntrCard(h));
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
        JsonObject d = new JsonObject();
        d.add("community_card", communityCard(h, false));
        return ok(d);
    }

    /** CommunityCardBean of a house for sale or for rent: its community's facts, market (sale or rent), deals and other houses. */
    private JsonObject communityCard(JsonObject h, boolean rent) {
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
        JsonObject market = new JsonObject();
        market.addProperty("name", str(c, "community_name"));
        market.add("price_trend", trend(rent ? data.rent() : data.sold(), "community_id", str(c, "community_id"), "bizcircle_id",
                str(c, "bizcircle_id"), str(c, "bizcircle_name"), rent));
        card.add("market", market);
        card.add("same_community_deal", sameCommunityDeals(c, null));
        card.add("same_community_house", cards.sameCommunityHouses(c, h));
        return card;
    }

    /**
     * BaseResultInfo: a report of a listing (house_code, reason, desc of at most 200 characters),
     * one per user and listing, kept for the run; 20061 an unknown listing, 20060 a longer desc,
     * 20062 reported before.
     */
    private JsonObject report(ApiServer.Request r, List<JsonObject> houses, String kind) {
        String code = r.get("house_code");
        if (data.find(houses, "house_code", code) == null) {
            return fail(20061, "no such house");
        }
        if (r.get("reason") == null || r.get("desc") == null) {
            return fail(400, "reason and desc required");
        }
        if (r.get("desc").length() > 200) {
            return fail(20060, "desc over 200");
        }
        if (reported(r, kind, code)) {
            return fail(20062, "already reported");
        }
        Map<String, String> fields = new LinkedHashMap<>(r.params);
        fields.put("reporter", data.userKey(r));
        data.submit(kind, fields);
        return ok();
    }

    private boolean reported(ApiServer.Request r, String kind, String code) {
        for (JsonObject o : data.submissions(kind)) {
            if (code.equals(str(o, "house_code")) && data.userKey(r).equals(str(o, "reporter"))) {
                return true;
            }
        }
        return false;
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
        // the rental's state as the detail reads it: on the market "rent", let "rented", withdrawn "ting_shou"
        String state = h.has("house_state") ? str(h, "house_state") : "zai_shou";
        basic.addProperty("house_status", "yi_shou".equals(state) ? "rented" : "zai_shou".equals(state) ? "rent" : state);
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
        rel.addProperty("is_reported", reported(r, "rent_report", str(h, "house_code")) ? 1 : 0);
        d.add("user_related", rel);
        // RentHouseDetailFirstPartBean spells its parts in camel case
        d.add("basicInfo", basic);
        d.add("userRelated", rel);
        d.add("colorTags", basic.get("color_tags"));
        d.add("houseSupport", cards.support(h, false));
        d.add("houseIntr", houseIntrCard(h));
        JsonArray agents = new JsonArray();
        JsonObject agent = data.find(data.agents(), "agent_id", str(h, "agent_id"));
        if (agent != null) {
            agents.add(agentInfo(agent));
        }
        d.add("agents", agents);
        return ok(d);
    }

    /** RentHouseDetailSecondPartBean: the rental's community card (its rent trend, deals and other houses). */
    private JsonElement rentDetailPart2(ApiServer.Request r) {
        JsonObject h = data.find(data.rent(), "house_code", r.get("house_code"));
        if (h == null) {
            return fail(1, "no such house");
        }
        JsonObject d = new JsonObject();
        d.add("communityCard", communityCard(h, true));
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

    private JsonElement admissions(ApiServer.Request r) {
        List<JsonObject> rows = schoolNotes(r.get("school_id"), "admissions");
        rows.sort((a, b) -> Double.compare(num(b, "year"), num(a, "year")));
        JsonObject out = new JsonObject();
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        out.add("list", list);
        out.addProperty("total_count", rows.size());
        return ok(out);
    }

    private List<JsonObject> deals(ApiServer.Request r, List<JsonObject> rows, String dateField, String priceField, String unit) {
        String community = r.value("community_id", "");
        int rooms = r.getInt(0, "room_count");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : rows) {
            int room = (int) num(h, "room");
            if (community.equals(str(h, "community_id")) && (rooms <= 0 || room == rooms || (rooms >= 5 && room >= 5))) {
                JsonObject o = new JsonObject();
                o.addProperty("title", str(h, "title"));
                o.addProperty("sign_date", str(h, dateField));
                o.addProperty("price", Math.round(num(h, priceField)) + unit);
                o.addProperty("unit_price", Math.round(num(h, priceField) * ("万".equals(unit) ? 10000 : 1) / num(h, "area")) + "元/平");
                out.add(o);
            }
        }
        out.sort((a, b) -> str(b, "sign_date").compareTo(str(a, "sign_date")));
        return out;
    }

    /** The communities of a school's catchment (schools.json community_ids) in the city asked. */
    private List<JsonObject> catchment(ApiServer.Request r) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject school = data.find(data.schools(), "school_id", r.get("school_id"));
        if (school == null) {
            return out;
        }
        for (JsonElement id : school.getAsJsonArray("community_ids")) {
            JsonObject c = data.find(data.communities(), "community_id", id.getAsString());
            if (c != null && str(c, "city_id").equals(r.value("city_id", str(c, "city_id")))) {
                JsonObject o = new JsonObject();
                o.addProperty("community_id", str(c, "community_id"));
                o.addProperty("community_name", str(c, "community_name"));
                out.add(o);
            }
        }
        return out;
    }

    private List<JsonObject> schoolNotes(String schoolId, String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : data.rows("school_notes")) {
            if (str(n, "school_id").equals(schoolId) && kind.equals(str(n, "kind"))) {
                out.add(n);
            }
        }
        return out;
    }

    /** The signed-in user's cart houses of the city asked, grouped by business circle in the order they were added. */
    private JsonElement cartDetail(ApiServer.Request r) {
        if (data.user(r) == null) {
            return fail(20004, "login required");
        }
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        int count = 0;
        for (String code : data.followed(data.userKey(r), "cart")) {
            JsonObject h = data.find(data.sale(), "house_code", code);
            if (h == null || !str(h, "city_id").equals(r.value("city_id", str(h, "city_id")))) {
                continue;
            }
            JsonObject g = groups.get(str(h, "bizcircle_id"));
            if (g == null) {
                g = new JsonObject();
                g.addProperty("city_id", str(h, "city_id"));
                g.addProperty("city_name", str(data.city(r), "city_name"));
                g.addProperty("bizcircle_id", str(h, "bizcircle_id"));
                g.addProperty("bizcircle_name", str(h, "bizcircle_name"));
                g.add("house_list", new JsonArray());
                g.addProperty("position", 0);
                groups.put(str(h, "bizcircle_id"), g);
            }
            g.getAsJsonArray("house_list").add(houseListBean(h, false));
            count++;
        }
        JsonObject d = new JsonObject();
        JsonArray list = new JsonArray();
        groups.values().forEach(list::add);
        d.add("list", list);
        d.addProperty("total_count", count);
        return ok(d);
    }

    /** The houses of one of the signed-in user's viewings (see_records.json), in the record's order. */
    private JsonElement showingHouses(ApiServer.Request r) {
        if (data.user(r) == null) {
            return fail(20004, "login required");
        }
        JsonObject record = data.find(data.rows("see_records"), "showing_record_id", r.get("record_id"));
        if (record == null || !data.userKey(r).equals(str(record, "user_id"))) {
            return fail(1, "no such viewing");
        }
        JsonArray list = new JsonArray();
        for (JsonElement code : record.getAsJsonArray("houses")) {
            JsonObject h = data.find(data.sale(), "house_code", code.getAsString());
            if (h != null) {
                list.add(houseListBean(h, false));
            }
        }
        JsonObject basic = new JsonObject();
        basic.addProperty("record_id", str(record, "showing_record_id"));
        basic.addProperty("house_count", String.valueOf(list.size()));
        JsonObject d = new JsonObject();
        d.add("basic_info", basic);
        d.add("list", list);
        return ok(d);
    }

    /** The viewings the users cancelled in this run: record id -> time of the cancel (seconds). */
    private final Map<String, Long> cancelledRecords = new LinkedHashMap<>();

    /** One of the signed-in user's viewings, or null when it is not theirs. */
    private JsonObject ownRecord(ApiServer.Request r) {
        JsonObject record = data.find(data.rows("see_records"), "showing_record_id", r.get("record_id"));
        return record == null || data.user(r) == null || !data.userKey(r).equals(str(record, "user_id")) ? null : record;
    }

    /**
     * A viewing order (HouseShowingOrderDetailResult): its slot (the viewing time, half an hour a
     * house), its houses, the client (the user), the note, and its events newest first: booked,
     * the agent's arrangement (agent and meeting place, the first house), and the user's cancel.
     */
    private JsonElement recordDetail(ApiServer.Request r) {
        if (data.user(r) == null) {
            return fail(20004, "login required");
        }
        JsonObject record = ownRecord(r);
        if (record == null) {
            return fail(1, "no such viewing");
        }
        JsonObject user = data.user(r);
        long seeTime = (long) num(record, "see_time");
        int houses = record.getAsJsonArray("houses").size();
        java.util.Calendar day = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("Asia/Shanghai"));
        day.setTimeInMillis(seeTime * 1000);
        int hour = day.get(java.util.Calendar.HOUR_OF_DAY);
        Long cancelled = cancelledRecords.get(str(record, "showing_record_id"));
        JsonObject basic = new JsonObject();
        basic.addProperty("record_id", str(record, "showing_record_id"));
        basic.addProperty("general_date", seeTime);
        basic.addProperty("general_time", hour < 12 ? 1 : hour < 18 ? 2 : 4);
        basic.addProperty("schedule_start_time", seeTime);
        basic.addProperty("schedule_end_time", seeTime + 1800L * houses);
        basic.addProperty("creater_is_agent", 0);
        basic.addProperty("status", cancelled == null ? "2" : "7");
        basic.addProperty("ucid", str(user, "user_id"));
        basic.addProperty("customer_name", str(user, "name"));
        basic.addProperty("customer_mobile", str(user, "phone"));
        basic.addProperty("user_note", str(record, "user_note"));
        basic.addProperty("detail_h5", server.baseUrl() + "houseshowing/h5/recorddetail?record_id=" + str(record, "showing_record_id"));
        basic.addProperty("house_count", String.valueOf(houses));
        JsonArray events = new JsonArray();
        if (cancelled != null) {
            events.add(event("API_USER_CANCEL_RECORD", "用户已取消", cancelled, new JsonObject()));
        }
        JsonObject agent = data.find(data.agents(), "agent_id", str(record, "agent_id"));
        JsonObject house = data.find(data.sale(), "house_code", record.getAsJsonArray("houses").get(0).getAsString());
        if (agent != null) {
            JsonObject ext = new JsonObject();
            ext.add("agent_info", agentInfo(agent));
            ext.addProperty("meet_addr_str", house == null ? "" : str(house, "community_name"));
            ext.addProperty("meet_addr_api_str", house == null ? "" : num(house, "latitude") + "," + num(house, "longitude"));
            ext.addProperty("general_date", seeTime);
            events.add(event("HOME_LINK_BROKER_MODIFY_DK_1ST", "经纪人已安排", seeTime - 43200, ext));
        }
        JsonObject booked = new JsonObject();
        booked.addProperty("customer_name", str(user, "name"));
        booked.addProperty("customer_mobile", str(user, "phone"));
        booked.addProperty("user_note", str(record, "user_note"));
        events.add(event("API_EVENT_SUCCESS", "预约成功", seeTime - 86400, booked));
        JsonObject d = new JsonObject();
        d.add("basic_info", basic);
        d.add("events", events);
        return ok(d);
    }

    private static JsonObject event(String type, String name, long ctime, JsonObject ext) {
        JsonObject e = new JsonObject();
        e.addProperty("event_type", type);
        e.addProperty("event_name", name);
        e.addProperty("ctime", ctime);
        e.add("ext", ext);
        return e;
    }

    /** The user cancels one of their viewings; 20070 when it is cancelled already. */
    private JsonElement recordCancel(ApiServer.Request r) {
        if (data.user(r) == null) {
            return fail(20004, "login required");
        }
        JsonObject record = ownRecord(r);
        if (record == null) {
            return fail(1, "no such viewing");
        }
        synchronized (cancelledRecords) {
            if (cancelledRecords.containsKey(str(record, "showing_record_id"))) {
                return fail(20070, "already cancelled");
            }
            cancelledRecords.put(str(record, "showing_record_id"), System.currentTimeMillis() / 1000);
        }
        return ok();
    }

    /** Takes a house out of the signed-in user's cart. */
    private JsonElement cartDelete(ApiServer.Request r) {
        if (data.user(r) == null) {
            return fail(20004, "login required");
        }
        if (!data.setFollow(data.userKey(r), "cart", r.value("house_code", ""), false)) {
            return fail(1, "not in the cart");
        }
        return ok();
    }

    private JsonObject cartCount(ApiServer.Request r) {
        JsonObject d = new JsonObject();
        d.addProperty("totalCount", data.followed(data.userKey(r), "cart").size());
        return d;
    }

    /** An agent as the host's HouseAgentInfo. */
    static JsonObject agentInfo(JsonObject a) {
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
        o.addProperty("agent_level", num(a, "deal_count") >= 5 ? "高级经纪人" : "经纪人");
        o.addProperty("score_desc", num(a, "score") + "分");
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
        // a searched text ends the condition, after "rs" (as the list builds it)
        if (condition.contains("rs")) {
            s.addProperty("keyword", condition.substring(condition.indexOf("rs") + 2));
        }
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

    /**
     * SearchSubscriptionMessageLists: one message a house for sale that a saved search (its city
     * and condition) matches now, newest listing first, each with the search it answers.
     */
    private JsonElement searchConditionMessages(ApiServer.Request r) {
        if (data.user(r) == null) {
            return fail(20004, "login required");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : data.savedSearches(data.userKey(r))) {
            if (!s.has("condition")) {
                continue; // the plug-in's saved searches, which carry their filters otherwise
            }
            ApiServer.Request q = new ApiServer.Request("GET", "");
            q.params.put("city_id", str(s, "city_id"));
            q.params.put("condition", str(s, "condition"));
            JsonObject search = new JsonObject();
            search.addProperty("text", s.has("keyword") ? str(s, "keyword") : str(s, "condition"));
            search.addProperty("cityId", str(s, "city_id"));
            search.addProperty("condition", str(s, "condition"));
            for (JsonObject h : data.select(data.sale(), q, "price")) {
                JsonObject m = new JsonObject();
                m.addProperty("houseCode", str(h, "house_code"));
                m.addProperty("houseState", "zai_shou");
                m.addProperty("title", str(h, "title"));
                m.addProperty("desc", (int) num(h, "room") + "室" + (int) num(h, "hall") + "厅/" + num(h, "area") + "㎡/" + str(h, "community_name"));
                m.addProperty("price", String.valueOf((int) num(h, "price"))); // the row adds the unit
                m.addProperty("unitPrice", (int) num(h, "unit_price") + "元/平");
                m.addProperty("coverPic", "");
                m.addProperty("focus", data.isFollowed(data.userKey(r), "house", str(h, "house_code")));
                m.addProperty("messageDate", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date((long) num(h, "online_time") * 1000)));
                m.add("colorTags", new JsonArray());
                m.add("searchConditon", search);
                if (s.has("keyword")) {
                    m.addProperty("keyword", str(s, "keyword"));
                }
                rows.add(m);
            }
        }
        rows.sort((a, b) -> str(b, "messageDate").compareTo(str(a, "messageDate")));
        return ok(page(rows, r, 100));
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
            d.addProperty("house_state", h.has("house_state") ? str(h, "house_state") : "zai_shou");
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
            // the rating of a viewing (kept by HomePageApiServiceHandler) with its agent
            server.route("user/house/GetCommentDetail", r -> {
                JsonObject rating = rating(r.value("show_record_id", ""));
                if (rating == null) {
                    return fail(1, "not rated");
                }
                JsonObject rec = data.find(data.rows("see_records"), "showing_record_id", str(rating, "show_record_id"));
                JsonObject a = data.find(data.agents(), "agent_id", str(rec, "agent_id"));
                JsonObject agent = new JsonObject();
                agent.addProperty("photo_url", str(a, "photo"));
                agent.addProperty("shop_name", str(a, "store"));
                agent.addProperty("job_year", str(a, "job_year"));
                agent.addProperty("score_desc", str(a, "score"));
                agent.addProperty("feedback_count", String.valueOf((int) num(a, "deal_count")));
                JsonObject d = new JsonObject();
                d.addProperty("agent_name", str(a, "name"));
                d.add("agent", agent);
                d.addProperty("feedback_total_score", (int) num(rating, "score"));
                d.addProperty("feedback_content", str(rating, "content"));
                // event: the ticked keys, a comma list; the feedback config tells tags from rewards
                JsonObject config = data.object("feedback_config");
                JsonObject event = new JsonObject();
                event.add("tag", new JsonArray());
                event.add("reward", new JsonArray());
                for (String key : str(rating, "event").split(",")) {
                    String kind = config.getAsJsonObject("tag_list").has(key) ? "tag"
                            : config.getAsJsonObject("product_list").has(key) ? "reward" : null;
                    if (kind != null) {
                        event.getAsJsonArray(kind).add(key);
                    }
                }
                d.add("feedback_event", event);
                return ok(d);
            });
        }

        /** The latest rating given to the viewing, or null. */
        private JsonObject rating(String recordId) {
            JsonObject found = null;
            for (JsonObject g : data.submissions("see_comment")) {
                if (recordId.equals(str(g, "show_record_id"))) {
                    found = g;
                }
            }
            return found;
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
                    // 1: to be rated, 2: rated (user/house/SeeRecordCommentV2)
                    o.addProperty("status", rating(str(rec, "showing_record_id")) == null ? 1 : 2);
                    o.add("agent", agent(data.find(data.agents(), "agent_id", str(rec, "agent_id"))));
                    o.add("seeHouseList", houses);
                    o.addProperty("hideState", hiddenOnes);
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
            o.addProperty("house_state", "zai_shou");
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

    // ---- market data channel ----

    /**
     * The data channel's market page (house/fangjia/searchv2): the deals of the area asked
     * (community_id, bizcircle_id or district_id, else the area that query_str names, else the
     * city): the latest month's average deal price against the month before, the sub-areas one
     * level down by average deal price, and the communities whose deal price rose or fell most
     * between their first and last deal. An area that is not found, or has no deals, has no card.
     */
    private class MarketData {
        private final String[][] levels = {{"community", "community_id", "community_name"},
                {"bizcircle", "bizcircle_id", "bizcircle_name"}, {"district", "district_id", "district_name"}};

        void register() {
            server.route("house/fangjia/searchv2", this::search);
        }

        private JsonElement search(ApiServer.Request r) {
            JsonObject city = data.city(r);
            String cityId = str(city, "city_id");
            String[] level = null;
            String id = null;
            String query = r.get("query_str");
            for (String[] l : levels) {
                if (r.get(l[1]) != null) {
                    level = l;
                    id = r.get(l[1]);
                    break;
                }
            }
            JsonObject area = null;
            for (int i = 0; i < levels.length && area == null; i++) {
                for (JsonObject c : data.communities()) {
                    boolean match = level != null ? level == levels[i] && id.equals(str(c, level[1]))
                            : query != null && query.equals(str(c, levels[i][2]));
                    if (cityId.equals(str(c, "city_id")) && match) {
                        level = levels[i];
                        id = str(c, level[1]);
                        area = c;
                        break;
                    }
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("region", level == null ? "city" : level[0]);
            List<JsonObject> deals = new ArrayList<>();
            for (JsonObject h : data.sold()) {
                if (cityId.equals(str(h, "city_id")) && (level == null || id.equals(str(h, level[1])))) {
                    deals.add(h);
                }
            }
            if ((query != null || level != null) && area == null || deals.isEmpty()) {
                return ok(d);
            }
            String month = "";
            for (JsonObject h : deals) {
                month = str(h, "deal_date").substring(0, 7).compareTo(month) > 0 ? str(h, "deal_date").substring(0, 7) : month;
            }
            int y = Integer.parseInt(month.substring(0, 4)), m = Integer.parseInt(month.substring(5));
            String before = m == 1 ? (y - 1) + "-12" : String.format("%d-%02d", y, m - 1);
            List<JsonObject> latest = inMonth(deals, month), prior = inMonth(deals, before);

            JsonObject card = new JsonObject();
            card.addProperty("display_name", area == null ? str(city, "city_name") : str(area, level[2]));
            for (int i = levels.length - 1; area != null && i >= 0; i--) {
                card.addProperty(levels[i][1], str(area, levels[i][1]));
                if (levels[i] == level) {
                    break;
                }
            }
            card.addProperty("month", month);
            JsonObject main = new JsonObject();
            main.addProperty("title", "Average deal price");
            main.addProperty("desc", "The average unit price of the month's deals");
            main.addProperty("num", String.valueOf(Math.round(average(latest, "unit_price"))));
            main.addProperty("unit", "yuan/m2");
            card.add("main_unit", main);
            if (!prior.isEmpty()) {
                double change = (average(latest, "unit_price") / average(prior, "unit_price") - 1) * 100;
                JsonObject ratio = new JsonObject();
                ratio.addProperty("title", String.format("%+.1f%% on %s", change, before));
                ratio.addProperty("tag", (int) Math.signum(Math.round(change * 10)));
                card.add("deal_month_ratio_unit", ratio);
            }
            int listed = 0;
            for (JsonObject h : data.sale()) {
                listed += cityId.equals(str(h, "city_id")) && (level == null || id.equals(str(h, level[1]))) ? 1 : 0;
            }
            JsonArray bottom = new JsonArray();
            bottom.add(unit("Deals", String.valueOf(latest.size())));
            bottom.add(unit("Listed", String.valueOf(listed)));
            bottom.add(unit("Days to sell", String.valueOf(Math.round(average(latest, "deal_cycle_days")))));
            card.add("bottom_unit", bottom);
            d.add("card", card);

            d.add("trade_price_avg", subAreas(deals, level == null ? levels[2] : level == levels[2] ? levels[1] : levels[0]));
            JsonObject top = new JsonObject();
            top.add("trans_price_up", movers(deals, 1));
            top.add("trans_price_down", movers(deals, -1));
            d.add("top_list", top);
            JsonObject on = new JsonObject();
            on.addProperty("top_list", 1);
            on.addProperty("trade_price_avg", 1);
            on.addProperty("price_trend", 1);
            on.addProperty("report_desc", 0);
            d.add("model_switch", on);
            return ok(d);
        }

        private List<JsonObject> inMonth(List<JsonObject> deals, String month) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject h : deals) {
                if (str(h, "deal_date").startsWith(month)) {
                    out.add(h);
                }
            }
            return out;
        }

        private double average(List<JsonObject> rows, String field) {
            double sum = 0;
            for (JsonObject h : rows) {
                sum += num(h, field);
            }
            return rows.isEmpty() ? 0 : sum / rows.size();
        }

        private JsonObject unit(String title, String num) {
            JsonObject o = new JsonObject();
            o.addProperty("title", title);
            o.addProperty("num", num);
            return o;
        }

        /** The areas of this level among the deals, by average deal price, highest first. */
        private JsonArray subAreas(List<JsonObject> deals, String[] level) {
            Map<String, List<JsonObject>> byArea = new LinkedHashMap<>();
            for (JsonObject h : deals) {
                byArea.computeIfAbsent(str(h, level[1]), k -> new ArrayList<>()).add(h);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> e : byArea.entrySet()) {
                JsonObject c = data.find(data.communities(), level[1], e.getKey());
                JsonObject o = new JsonObject();
                o.addProperty("id", e.getKey());
                o.addProperty("name", c == null ? e.getKey() : str(c, level[2]));
                o.addProperty("price", String.valueOf(Math.round(average(e.getValue(), "unit_price"))));
                rows.add(o);
            }
            rows.sort((a, b) -> Long.compare(Long.parseLong(str(b, "price")), Long.parseLong(str(a, "price"))));
            JsonArray out = new JsonArray();
            rows.forEach(out::add);
            return out;
        }

        /** Up to five communities whose last deal price moved in this direction from their first, most first. */
        private JsonObject movers(List<JsonObject> deals, int direction) {
            Map<String, List<JsonObject>> byCommunity = new LinkedHashMap<>();
            for (JsonObject h : deals) {
                byCommunity.computeIfAbsent(str(h, "community_id"), k -> new ArrayList<>()).add(h);
            }
            List<JsonObject> items = new ArrayList<>();
            for (List<JsonObject> own : byCommunity.values()) {
                own.sort((a, b) -> str(a, "deal_date").compareTo(str(b, "deal_date")));
                JsonObject first = own.get(0), last = own.get(own.size() - 1);
                double change = (num(last, "unit_price") / num(first, "unit_price") - 1) * 100;
                if (own.size() > 1 && Math.signum(change) == direction) {
                    JsonObject o = new JsonObject();
                    o.addProperty("item_id", str(last, "community_id"));
                    o.addProperty("name", str(last, "community_name"));
                    o.addProperty("value", String.valueOf((long) num(last, "unit_price")));
                    o.addProperty("Returns", String.format("%+.1f%%", change));
                    o.addProperty("flag", direction);
                    o.addProperty("change", change);
                    items.add(o);
                }
            }
            items.sort((a, b) -> Double.compare(Math.abs(num(b, "change")), Math.abs(num(a, "change"))));
            JsonObject trace = new JsonObject();
            JsonObject byId = new JsonObject();
            JsonArray ids = new JsonArray();
            for (JsonObject o : items.subList(0, Math.min(5, items.size()))) {
                o.remove("change");
                byId.add(str(o, "item_id"), o);
                ids.add(str(o, "item_id"));
            }
            trace.add("data", byId);
            trace.add("list", ids);
            JsonObject describe = new JsonObject();
            describe.addProperty("ascendDescendString", direction > 0 ? "Change from first to last deal, rising" : "Change from first to last deal, falling");
            trace.add("describe", describe);
            return trace;
        }
    }

    /** Answers to the signed-in user's questions (qa.json answers), newest first, paged. */
    private JsonElement wendaReplies(ApiServer.Request r) {
        JsonObject user = data.user(r);
        if (user == null) {
            return fail(20004, "login required");
        }
        List<JsonObject> rows = new ArrayList<>();
        JsonArray answers = data.object("qa").getAsJsonArray("answers");
        for (JsonElement e : answers == null ? new JsonArray() : answers) {
            JsonObject a = e.getAsJsonObject();
            if (str(user, "user_id").equals(str(a, "user_id"))) {
                JsonObject o = DataSet.copy(a);
                o.addProperty("latest_answer_time", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date((long) num(a, "time"))));
                rows.add(o);
            }
        }
        rows.sort((a, b) -> Double.compare(num(b, "time"), num(a, "time")));
        return ok(page(rows, r, 20));
    }

    // ---- points: tickets and invited friends ----

    /** The signed-in user's tickets (tickets.json), all statuses; the screen's tabs filter them. */
    private JsonElement tickets(ApiServer.Request r) {
        JsonObject user = data.user(r);
        if (user == null) {
            return fail(20004, "login required");
        }
        JsonArray list = new JsonArray();
        for (JsonObject t : data.rows("tickets")) {
            if (str(user, "user_id").equals(str(t, "user_id"))) {
                list.add(t);
            }
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        return ok(d);
    }

    /**
     * The friends the signed-in user invited (invites.json), newest first, from limit_offset in
     * pages of 10: name with the phone's last four digits, status 2 (a deal signed, which earns
     * the reward) or 1 (registered), each in its colour.
     */
    private JsonElement invites(ApiServer.Request r) {
        JsonObject user = data.user(r);
        if (user == null) {
            return fail(20004, "login required");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject i : data.rows("invites")) {
            if (str(user, "user_id").equals(str(i, "inviter"))) {
                rows.add(i);
            }
        }
        rows.sort((a, b) -> Double.compare(num(b, "time"), num(a, "time")));
        int offset = Math.max(0, r.getInt(0, "limit_offset"));
        JsonArray list = new JsonArray();
        for (int k = offset; k < rows.size() && k < offset + 10; k++) {
            JsonObject i = rows.get(k);
            boolean signed = num(i, "status") == 2;
            String phone = str(i, "phone");
            JsonObject o = new JsonObject();
            o.addProperty("friendNameText", str(i, "friend") + " (" + phone.substring(Math.max(0, phone.length() - 4)) + ")");
            o.addProperty("statusText", signed ? "Deal signed" : "Registered");
            o.addProperty("statusColor", signed ? 0xFF3B8FD9 : 0xFF888888);
            o.addProperty("foundationText", signed ? "+" + (int) num(i, "reward") : "0");
            o.addProperty("foundationColor", signed ? 0xFFE8833A : 0xFF888888);
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.addProperty("has_more_data", offset + list.size() < rows.size());
        return ok(d);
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
            server.route("owner/gujia/submit", this::evaluateV1);
            // a door of the house dictionary: what the dictionary lacks of it is asked of the user
            server.route("owner/gujia/hdicIsNotMiss", r -> {
                JsonObject h = data.dictHouse(r.get("hdic_house_id"));
                if (h == null) {
                    return fail(1, "no such house");
                }
                JsonArray miss = new JsonArray();
                for (String field : new String[]{"area", "room_count"}) {
                    if (!h.has(field)) {
                        miss.add(field);
                    }
                }
                JsonObject d = new JsonObject();
                d.addProperty("community_id", str(h, "community_id"));
                d.add("miss_params", miss);
                return ok(d);
            });
            server.route("owner/gujia/hdicsubmit", r -> {
                JsonObject h = data.dictHouse(r.get("hdic_house_id"));
                if (h == null) {
                    return fail(1, "no such house");
                }
                Map<String, String> house = new java.util.LinkedHashMap<>(r.params);
                for (String field : new String[]{"community_id", "area", "room_count"}) {
                    if (h.has(field)) {
                        house.put(field, str(h, field));
                    }
                }
                return evaluate(r, house);
            });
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

        /**
         * The evaluation a sold house's estimate opens (EvaluationResultBean): unit and total
         * price, their difference to the community's sold average as a fraction, the community's
         * unit price trend, and three of its houses for sale and of its sold ones.
         */
        private JsonElement evaluateV1(ApiServer.Request r) {
            JsonObject c = data.find(data.communities(), "community_id", r.get("community_id"));
            double area;
            try {
                area = Double.parseDouble(r.value("area", "0"));
            } catch (NumberFormatException e) {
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
            JsonObject trend = trend(data.sold(), "community_id", str(c, "community_id"), "bizcircle_id",
                    str(c, "bizcircle_id"), str(c, "bizcircle_name"), false).getAsJsonObject("currentLevel");
            JsonObject gujiaTrend = new JsonObject();
            gujiaTrend.add("month", trend.get("month"));
            gujiaTrend.add("price_trend", trend.getAsJsonObject("dealPrice").get("total"));
            JsonObject d = new JsonObject();
            d.addProperty("gujia_id", str(data.submit("gujia", r.params), "id"));
            d.addProperty("gujia_price", unit);
            d.addProperty("gujia_total_price", Math.round(unit * area / 10000));
            d.addProperty("mom_price", sold == 0 ? 0 : Math.round((unit - soldSum / sold) * 10000 / (soldSum / sold)) / 10000.0);
            d.addProperty("mom_total_price", d.get("mom_price").getAsDouble());
            d.addProperty("room_count", r.getInt(0, "room_count"));
            d.add("gujia_trend", gujiaTrend);
            d.add("sell_houses", firstOf("house/ershoufang/search", c, 3));
            d.add("sold_houses", firstOf("house/chengjiao/search", c, 3));
            d.add("asset", asset(r, c, r.getInt(0, "room_count") + "室" + r.getInt(0, "hall_count") + "厅 ", area));
            return ok(d);
        }

        /** The first rows of a list endpoint for a community, and whether it has more. */
        private JsonObject firstOf(String path, JsonObject c, int count) {
            ApiServer.Request q = new ApiServer.Request("GET", path);
            q.params.put("city_id", str(c, "city_id"));
            q.params.put("community_id", str(c, "community_id"));
            q.params.put("limit_count", String.valueOf(count));
            JsonObject page = server.dispatch(q).getAsJsonObject().getAsJsonObject("data");
            JsonObject o = new JsonObject();
            o.add("list", page.get("list"));
            o.add("has_more_data", page.get("has_more_data"));
            return o;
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

    /**
     * The signed-in user's own pages: the monthly reports of the followed communities (one a month
     * with deals: deals, their average unit price and its change on the community's previous such
     * month, houses on sale), newest first; the foundation (the rewards of the invited friends who
     * signed a deal) and the invitation (code, text, friends who accepted).
     */
    private class MemberPages {
        void register() {
            server.route("user/community/reportlist", r -> data.user(r) == null ? fail(20004, "login required") : ok(page(reports(r), r, 20)));
            server.route("marketing/market/mycredit", this::credit);
            server.route("user/invite/getStatistic", this::inviteInfo);
        }

        private List<JsonObject> reports(ApiServer.Request r) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : followedRows(r, "community", data.communities())) {
                java.util.TreeMap<String, List<JsonObject>> months = new java.util.TreeMap<>();
                for (JsonObject d : data.sold()) {
                    if (str(d, "community_id").equals(str(c, "community_id"))) {
                        months.computeIfAbsent(str(d, "deal_date").substring(0, 7), k -> new ArrayList<>()).add(d);
                    }
                }
                int onSale = 0;
                for (JsonObject h : data.sale()) {
                    onSale += str(h, "community_id").equals(str(c, "community_id")) ? 1 : 0;
                }
                double previous = 0;
                for (Map.Entry<String, List<JsonObject>> m : months.entrySet()) {
                    double sum = 0;
                    for (JsonObject d : m.getValue()) {
                        sum += num(d, "unit_price");
                    }
                    int avg = (int) Math.round(sum / m.getValue().size());
                    JsonObject o = new JsonObject();
                    o.addProperty("year", m.getKey().substring(0, 4));
                    o.addProperty("month", String.valueOf(Integer.parseInt(m.getKey().substring(5))));
                    o.addProperty("time", m.getKey());
                    o.addProperty("community_name", str(c, "community_name"));
                    o.addProperty("total_trans_price", avg);
                    o.addProperty("mom_total_trans_price", previous == 0 ? 0 : Math.round((avg - previous) * 1000 / previous) / 10f);
                    o.addProperty("total_trans_amount", m.getValue().size());
                    o.addProperty("total_listed_amount", onSale);
                    o.addProperty("detail_url", server.baseUrl() + "report/" + str(c, "community_id") + "/" + m.getKey());
                    out.add(o);
                    previous = avg;
                }
            }
            out.sort((a, b) -> str(b, "time").compareTo(str(a, "time")));
            return out;
        }

        private List<JsonObject> signedInvites(JsonObject user) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject i : data.rows("invites")) {
                if (str(user, "user_id").equals(str(i, "inviter")) && num(i, "status") == 2) {
                    rows.add(i);
                }
            }
            rows.sort((a, b) -> Double.compare(num(b, "time"), num(a, "time")));
            return rows;
        }

        private JsonElement credit(ApiServer.Request r) {
            JsonObject user = data.user(r);
            if (user == null) {
                return fail(20004, "login required");
            }
            List<JsonObject> rows = new ArrayList<>();
            double balance = 0;
            for (JsonObject i : signedInvites(user)) {
                JsonObject o = new JsonObject();
                o.addProperty("amount", num(i, "reward"));
                o.addProperty("comment", "Invited " + str(i, "friend") + ": deal signed");
                o.addProperty("ctime", (long) num(i, "time") / 1000);
                o.addProperty("type", 100);
                o.addProperty("transaction_id", "INV-" + str(i, "phone"));
                rows.add(o);
                balance += num(i, "reward");
            }
            JsonObject d = page(rows, r, 20);
            d.addProperty("balance", String.valueOf((int) balance));
            return ok(d);
        }

        private JsonElement inviteInfo(ApiServer.Request r) {
            JsonObject user = data.user(r);
            if (user == null) {
                return fail(20004, "login required");
            }
            int accepted = 0;
            for (JsonObject i : data.rows("invites")) {
                accepted += str(user, "user_id").equals(str(i, "inviter")) ? 1 : 0;
            }
            String code = "INV" + str(user, "user_id");
            String url = server.baseUrl() + "invite/" + code;
            JsonObject d = new JsonObject();
            d.addProperty("invite_code", code);
            d.addProperty("invite_url", url);
            d.addProperty("invited_count", accepted);
            d.addProperty("invite_content", str(user, "name") + " invites you: sign up with code " + code);
            d.addProperty("sms_content", "Sign up with code " + code + ": " + url);
            d.addProperty("weixin_title", str(user, "name") + " invites you");
            d.addProperty("weixin_desc", "Sign up with code " + code);
            return ok(d);
        }
    }

    /**
     * A house's detail cards and the pages behind them: floor plan, viewings and timeline, more
     * information, a rental's facilities, the second part of a sold house's detail, communities
     * near one, the user's notes on followed houses, the likes of the user's reviews and the
     * choices of the followed-house filters.
     */
    class Cards {
        void register() {
            server.route("house/house/moreinfo", r -> moreInfo(data.find(data.sale(), "house_code", r.get("house_code")), false));
            server.route("house/zufang/moreInfo", r -> moreInfo(data.find(data.rent(), "house_code", r.get("house_code")), true));
            // a page of a house's viewings, latest first, with the counts of the last seven days and of all time
            server.route("house/house/seeRecordV2", r -> {
                List<JsonObject> seen = new ArrayList<>();
                int week = 0;
                for (JsonObject s : data.rows("see_records")) {
                    if (s.getAsJsonArray("houses").toString().contains("\"" + r.get("house_code") + "\"")) {
                        seen.add(s);
                        week += num(s, "see_time") > System.currentTimeMillis() / 1000 - 7 * 86400 ? 1 : 0;
                    }
                }
                seen.sort((a, b) -> Double.compare(num(b, "see_time"), num(a, "see_time")));
                int from = Math.min(r.getInt(0, "limit_offset"), seen.size());
                JsonArray list = new JsonArray();
                for (JsonObject s : seen.subList(from, Math.min(from + r.getInt(20, "limit_count"), seen.size()))) {
                    JsonObject a = data.find(data.agents(), "agent_id", str(s, "agent_id"));
                    JsonObject o = a == null ? new JsonObject() : agentInfo(a);
                    o.addProperty("agent_name", a == null ? "" : str(a, "name"));
                    o.addProperty("agent_mobile", a == null ? "" : str(a, "phone"));
                    o.addProperty("see_timestamp", str(s, "see_time"));
                    list.add(o);
                }
                JsonObject d = new JsonObject();
                d.add("see_record_list", list);
                d.addProperty("total_see_count", seen.size());
                d.addProperty("last_7day_see_count", week);
                return ok(d);
            });
            server.route("house/zufang/support", r -> {
                JsonObject h = data.find(data.rent(), "house_code", r.get("house_code"));
                return h == null ? fail(1, "no such house") : ok(support(h, true));
            });
            server.route("house/chengjiao/detailpart2", r -> {
                JsonObject h = data.find(data.sold(), "house_code", r.get("house_code"));
                if (h == null) {
                    return fail(1, "no such house");
                }
                JsonObject c = data.find(data.communities(), "community_id", str(h, "community_id"));
                JsonObject card = new JsonObject();
                card.addProperty("name", str(c, "community_name"));
                card.addProperty("more_desc", "小区详情");
                card.addProperty("action_url", "cydetec://community/detailv3?communityid=" + str(c, "community_id"));
                card.add("same_community_house", sameCommunityHouses(c, null));
                card.add("same_community_deal", sameCommunityDeals(c, h));
                JsonObject market = new JsonObject();
                market.addProperty("name", str(c, "community_name"));
                market.add("price_trend", trend(data.sold(), "community_id", str(c, "community_id"), "bizcircle_id",
                        str(c, "bizcircle_id"), str(c, "bizcircle_name"), false));
                card.add("market", market);
                JsonObject d = new JsonObject();
                d.add("community_card", card);
                d.add("asset", asset(r, c, AssetApiHandler.layout(h), num(h, "area")));
                return ok(d);
            });
            // the city's other communities, nearest first
            server.route("house/community/nearby", r -> {
                JsonObject c = data.find(data.communities(), "community_id", r.get("community_id"));
                if (c == null) {
                    return fail(1, "no such community");
                }
                List<JsonObject> near = new ArrayList<>();
                for (JsonObject o : data.communities()) {
                    if (o != c && str(o, "city_id").equals(str(c, "city_id"))) {
                        near.add(o);
                    }
                }
                near.sort(java.util.Comparator.comparingDouble(o -> Math.hypot(num(o, "latitude") - num(c, "latitude"),
                        num(o, "longitude") - num(c, "longitude"))));
                return ok(page(communityRows(near), r, 20));
            });
            server.route("user/house/setFollowedNote", r -> {
                String code = r.get("house_code");
                if (data.user(r) == null) {
                    return fail(20004, "login required");
                }
                if (!data.isFollowed(data.userKey(r), "house", code) && !data.isFollowed(data.userKey(r), "rent", code)) {
                    return fail(1, "house not followed");
                }
                Map<String, String> note = new LinkedHashMap<>();
                note.put("user_id", data.userKey(r));
                note.put("house_code", code);
                note.put("note", r.value("note", ""));
                data.submit("follow_note", note);
                return ok();
            });
            // the likes the user's reviews got, newest review first
            server.route("user/message/dianping", r -> {
                if (data.user(r) == null) {
                    return fail(20004, "login required");
                }
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject c : data.comments()) {
                    int likes = (int) num(c, "fav_count") + data.followers("comment_like", str(c, "comment_id"));
                    JsonObject community = data.find(data.communities(), "community_id", str(c, "community_id"));
                    if (data.userKey(r).equals(str(c, "user_id")) && likes > 0 && community != null) {
                        JsonObject m = new JsonObject();
                        m.addProperty("title", "你对" + str(community, "community_name") + "的点评获得" + likes + "个赞");
                        m.addProperty("summary", str(c, "content"));
                        m.addProperty("content_url", "cydetec://content/community/comments?id=" + str(c, "community_id")
                                + "&name=" + str(community, "community_name").replace(" ", "%20"));
                        m.addProperty("msg_type", "like");
                        m.addProperty("time", (long) num(c, "time"));
                        rows.add(m);
                    }
                }
                rows.sort((a, b) -> Double.compare(num(b, "time"), num(a, "time")));
                return ok(page(rows, r, 20));
            });
            // the followed houses' communities, bedroom counts and states the filter offers
            server.route("user/house/followedlistsearchcondition", r -> {
                boolean rent = "zufang".equals(r.get("house_type"));
                Map<String, JsonObject> communities = new LinkedHashMap<>();
                java.util.TreeSet<Integer> rooms = new java.util.TreeSet<>();
                Set<String> states = new LinkedHashSet<>();
                for (JsonObject h : followed(r, rent ? "rent" : "house", rent ? data.rent() : data.sale(), rent)) {
                    JsonObject c = new JsonObject();
                    c.addProperty("community_id", str(h, "community_id"));
                    c.addProperty("community_name", str(h, "community_name"));
                    communities.put(str(h, "community_id"), c);
                    rooms.add((int) num(h, "blueprint_bedroom_num"));
                    states.add(str(h, "house_state"));
                }
                JsonObject d = new JsonObject();
                d.add("community_condition", new com.google.gson.Gson().toJsonTree(communities.values()));
                d.add("bedroom_num_condition", new com.google.gson.Gson().toJsonTree(rooms));
                d.add("status_condition", DataSet.array(new ArrayList<>(states)));
                return ok(d);
            });
        }

        /**
         * The user's followed houses of a kind as list rows with their state and note, narrowed by
         * the list's filter (community_id, "0" for all; frame_bedroom_num; house_state, when it is
         * a state) and sorted by its sort when one is asked.
         */
        List<JsonObject> followed(ApiServer.Request r, String kind, List<JsonObject> table, boolean rent) {
            List<JsonObject> rows = new ArrayList<>();
            String community = r.value("community_id", "0");
            int rooms = r.getInt(0, "frame_bedroom_num");
            for (JsonObject h : followedRows(r, kind, table)) {
                String state = h.has("house_state") ? str(h, "house_state") : "zai_shou";
                if (("0".equals(community) || community.equals(str(h, "community_id")))
                        && (rooms <= 0 || rooms == num(h, "room"))
                        && (!Arrays.asList("zai_shou", "yi_shou", "ting_shou").contains(r.value("house_state", "")) || state.equals(r.get("house_state")))) {
                    rows.add(h);
                }
            }
            if (r.get("sort") != null) {
                DataSet.sort(rows, r.get("sort"), rent ? "rent_price" : "price");
            }
            List<JsonObject> out = houseRows(rows, rent);
            for (JsonObject o : out) {
                JsonObject h = data.find(table, "house_code", str(o, "house_code"));
                o.addProperty("house_state", h.has("house_state") ? str(h, "house_state") : "zai_shou");
                for (JsonObject n : data.submissions("follow_note")) {
                    if (str(n, "user_id").equals(data.userKey(r)) && str(n, "house_code").equals(str(o, "house_code"))) {
                        o.addProperty("note", str(n, "note"));
                    }
                }
            }
            return out;
        }

        /**
         * A sold house's deal history: its estimate today (the community's average unit price
         * times its area), against its deal price, with the form the estimate's evaluation sends.
         */
        JsonObject estimate(JsonObject h) {
            JsonObject c = data.find(data.communities(), "community_id", str(h, "community_id"));
            long price = Math.round(num(c, "avg_price") * num(h, "area") / 10000);
            long change = price - Math.round(num(h, "price"));
            JsonObject params = new JsonObject();
            params.addProperty("community_id", str(h, "community_id"));
            params.addProperty("area", str(h, "area"));
            params.addProperty("room_count", str(h, "room"));
            params.addProperty("hall_count", str(h, "hall"));
            params.addProperty("orientation", str(h, "orientation"));
            params.addProperty("floor", str(h, "floor"));
            params.addProperty("total_floor", num(h, "total_floor"));
            params.addProperty("build_finish_year", (int) num(c, "building_year"));
            JsonObject gujia = new JsonObject();
            gujia.addProperty("name", "当前估价");
            gujia.addProperty("price", price + "万");
            gujia.addProperty("desc", "较成交价" + (change >= 0 ? "+" : "") + change + "万");
            gujia.addProperty("trend", Long.signum(change));
            gujia.add("params", params);
            JsonObject o = new JsonObject();
            o.addProperty("name", "历史成交");
            o.add("gujia", gujia);
            return o;
        }

        /** MoreHouseInfoBean: the house's base information, then its trade information. */
        private JsonElement moreInfo(JsonObject h, boolean rent) {
            if (h == null) {
                return fail(1, "no such house");
            }
            JsonArray base = new JsonArray();
            base.add(nameValue("房屋户型", (int) num(h, "room") + "室" + (int) num(h, "hall") + "厅"));
            base.add(nameValue("建筑面积", num(h, "area") + "㎡"));
            base.add(nameValue("房屋朝向", str(h, "orientation")));
            base.add(nameValue("所在楼层", LJApiHandler.floorName(h) + "/" + (int) num(h, "total_floor") + "层"));
            base.add(nameValue("装修情况", str(h, "decoration")));
            JsonArray trade = new JsonArray();
            trade.add(nameValue(rent ? "上架时间" : "挂牌时间", new java.text.SimpleDateFormat("yyyy-MM-dd")
                    .format(new java.util.Date((long) num(h, "online_time") * 1000))));
            trade.add(rent ? nameValue("租金", (int) num(h, "rent_price") + "元/月")
                    : nameValue("挂牌价格", (int) num(h, "price") + "万"));
            trade.add(rent ? nameValue("出租方式", num(h, "rent_type") == 2 ? "合租" : "整租")
                    : nameValue("单价", (int) num(h, "unit_price") + "元/平"));
            trade.add(nameValue("所在小区", str(h, "community_name")));
            JsonArray groups = new JsonArray();
            groups.add(group("基本信息", base));
            groups.add(group("交易信息", trade));
            JsonObject d = new JsonObject();
            d.add("list", groups);
            return ok(d);
        }

        private JsonObject group(String name, JsonArray list) {
            JsonObject o = new JsonObject();
            o.addProperty("name", name);
            o.add("list", list);
            return o;
        }

        /** FrameCellBean: the floor plan's lines (layout, area, facing, floor); no picture in the data set. */
        JsonObject frameCell(JsonObject h) {
            JsonObject o = new JsonObject();
            o.addProperty("name", "户型分间");
            o.addProperty("picture", "");
            JsonArray info = new JsonArray();
            info.add((int) num(h, "room") + "室" + (int) num(h, "hall") + "厅");
            info.add(num(h, "area") + "㎡");
            info.add("朝" + str(h, "orientation"));
            info.add(LJApiHandler.floorName(h) + "/" + (int) num(h, "total_floor") + "层");
            o.add("cell_info", info);
            return o;
        }

        /**
         * HouseNewsBean: the house's viewings and followers, its viewing records (when it has any)
         * and its timeline (listed, viewings, price changes of its owner), newest first.
         */
        JsonObject houseNews(JsonObject h) {
            String code = str(h, "house_code");
            JsonArray events = new JsonArray();
            List<JsonObject> timeline = new ArrayList<>();
            timeline.add(timelineItem("挂牌上架", (long) num(h, "online_time")));
            int viewings = 0;
            for (JsonObject s : data.rows("see_records")) {
                if (s.getAsJsonArray("houses").toString().contains("\"" + code + "\"")) {
                    JsonObject a = data.find(data.agents(), "agent_id", str(s, "agent_id"));
                    timeline.add(timelineItem((a == null ? "" : str(a, "name")) + " 带看", (long) num(s, "see_time")));
                    viewings++;
                }
            }
            for (JsonObject o : data.rows("owner_houses")) {
                JsonArray prices = code.equals(str(o, "house_code")) ? o.getAsJsonArray("price_history") : new JsonArray();
                for (int i = 1; i < prices.size(); i++) {
                    JsonObject p = prices.get(i).getAsJsonObject();
                    timeline.add(timelineItem("调价 " + (int) num(p, "price") + "万", dateSeconds(str(p, "date"))));
                }
            }
            timeline.sort((a, b) -> Double.compare(num(b, "time"), num(a, "time")));
            timeline.forEach(events::add);
            JsonArray list = new JsonArray();
            list.add(nameValue("带看次数", viewings + "次"));
            list.add(nameValue("关注人数", data.followers("house", code) + "人"));
            JsonObject tl = new JsonObject();
            tl.addProperty("name", "房源时间轴");
            tl.addProperty("desc", str(timeline.get(0), "desc"));
            tl.add("list", events);
            JsonObject o = new JsonObject();
            o.addProperty("name", "房源动态");
            o.add("list", list);
            if (viewings > 0) {
                JsonObject all = new JsonObject();
                all.addProperty("name", "带看记录");
                all.addProperty("desc", "共" + viewings + "次");
                o.add("all_see_record", all);
            }
            o.add("timeline", tl);
            return o;
        }

        private JsonObject timelineItem(String desc, long time) {
            JsonObject o = new JsonObject();
            o.addProperty("desc", desc);
            o.addProperty("time", time);
            return o;
        }

        private long dateSeconds(String date) {
            try {
                return new java.text.SimpleDateFormat("yyyy-MM-dd").parse(date).getTime() / 1000;
            } catch (java.text.ParseException e) {
                return 0;
            }
        }

        /**
         * A rental's facilities: all those of the data set's rentals, in the order first met, each
         * of type 1 when the house has it and 0 when not (all = true), or only those it has, as the
         * detail's card lists them.
         */
        JsonObject support(JsonObject h, boolean all) {
            Set<String> names = new LinkedHashSet<>();
            for (JsonObject x : data.rent()) {
                names.addAll(LJApiHandler.strings(x.getAsJsonArray("facilities")));
            }
            List<String> has = LJApiHandler.strings(h.getAsJsonArray("facilities"));
            JsonArray list = new JsonArray();
            for (String name : names) {
                if (all || has.contains(name)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("type", has.contains(name) ? 1 : 0);
                    o.addProperty("name", name);
                    o.addProperty("icon", "");
                    list.add(o);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("name", "房屋配套");
            o.addProperty("decoration_desc", str(h, "decoration"));
            o.add("list", list);
            return o;
        }

        /** SameCommunityHouseBean: the community's other houses for sale and for rent, with their lists' links. */
        JsonObject sameCommunityHouses(JsonObject c, JsonObject except) {
            String id = str(c, "community_id");
            JsonArray sale = new JsonArray();
            JsonArray rent = new JsonArray();
            for (JsonObject s : data.sale()) {
                if (s != except && id.equals(str(s, "community_id"))) {
                    sale.add(simpleRow(s, "price", "万"));
                }
            }
            for (JsonObject s : data.rent()) {
                if (s != except && id.equals(str(s, "community_id")) && DataSet.onMarket(s)) {
                    rent.add(simpleRow(s, "rent_price", "元/月"));
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("name", "同小区房源");
            o.add("ershoufang", tab(sale, "cydetec://ershou/community_list?community_id=" + id));
            o.add("zufang", tab(rent, "cydetec://rentalhouse/community?community_id=" + id));
            return o;
        }

        /** SameCommunityDealBean: the community's other sold houses, latest deal first, with the link to its deals. */
        JsonObject deals(JsonObject c, JsonObject except) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject s : data.sold()) {
                if (s != except && str(s, "community_id").equals(str(c, "community_id"))) {
                    rows.add(simpleRow(s, "price", "万"));
                }
            }
            rows.sort((a, b) -> str(b, "sign_date").compareTo(str(a, "sign_date")));
            JsonObject o = tab(new com.google.gson.Gson().toJsonTree(rows).getAsJsonArray(),
                    "cydetec://tradedsearch/same_community?community_id=" + str(c, "community_id") + "&city_id=" + str(c, "city_id"));
            o.addProperty("name", "小区成交记录");
            return o;
        }

        private JsonObject tab(JsonArray list, String url) {
            JsonObject o = new JsonObject();
            o.add("list", list);
            o.addProperty("more_desc", "查看全部" + list.size() + "套");
            o.addProperty("action_url", url);
            return o;
        }

        /** SimpleHouseListBean (and a sold house's deal row): code, title, price and unit price as shown. */
        private JsonObject simpleRow(JsonObject h, String priceField, String unit) {
            JsonObject o = new JsonObject();
            o.addProperty("house_code", str(h, "house_code"));
            o.addProperty("title", str(h, "title"));
            o.addProperty("community_id", str(h, "community_id"));
            o.addProperty("community_name", str(h, "community_name"));
            o.addProperty("price", (int) num(h, priceField) + unit);
            o.addProperty("unit_price", h.has("unit_price") ? (int) num(h, "unit_price") + "元/平" : "");
            o.addProperty("sign_date", str(h, "deal_date"));
            o.addProperty("cover_pic", "");
            return o;
        }
    }
}
