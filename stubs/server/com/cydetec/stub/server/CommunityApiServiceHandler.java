/*
 * Part of the API stand-in (stubs/server): the paths of the host's Retrofit interface
 * com.torneza.android.community.net.NetApiService (community detail, community comments).
 * Comments, likes and deletions of a run are kept in memory (DataSet).
 */
package com.cydetec.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.cydetec.stub.server.ApiServer.fail;
import static com.cydetec.stub.server.ApiServer.ok;
import static com.cydetec.stub.server.ApiServer.page;
import static com.cydetec.stub.server.DataSet.num;
import static com.cydetec.stub.server.DataSet.str;

public class CommunityApiServiceHandler {

    private static final String LIKE = "comment_like";

    private final ApiServer server;
    private final DataSet data;
    private final NetApiServiceHandler.Cards cards;

    public CommunityApiServiceHandler(ApiServer server, DataSet data) {
        this.server = server;
        this.data = data;
        this.cards = new NetApiServiceHandler(server, data).cards;
    }

    public void register() {
        server.route("house/community/detailv2part1", this::detailPart1);
        server.route("house/community/detailpart1", this::detailPart1);
        server.route("house/community/detailv2part2", this::detailPart2);
        server.route("house/community/detailpart2", this::detailPart2);
        server.route("content/CommunityComment/list", this::commentList);
        server.route("content/CommunityArticle/list", r -> ok(page(articlesOf(r.get("community_id")), r, 10)));
        server.route("user/community/commentList", this::myComments);
        server.route("content/communityComment/initdata", r -> {
            JsonArray tags = new JsonArray();
            for (JsonElement t : data.object("comments").getAsJsonArray("tags")) {
                JsonObject o = new JsonObject();
                o.addProperty("name", t.getAsString());
                o.addProperty("key", t.getAsString());
                tags.add(o);
            }
            JsonObject d = new JsonObject();
            d.add("tags", tags);
            return ok(d);
        });
        server.route("content/communityComment/submit", this::submit);
        // the quality card's page (its footer and each entry open it)
        server.webPage("community/quality", r -> {
            JsonObject c = data.find(data.communities(), "community_id", r.get("community_id"));
            return "<html><body><h1>" + (c == null ? "No such community" : str(c, "community_name") + " 小区品质</h1><p>"
                    + (int) num(c, "building_year") + "年建成 · " + (int) num(c, "building_count") + "栋 · " + (int) num(c, "total_rooms")
                    + "户 · 绿化率" + (int) num(c, "green_rate") + "% · 物业费" + num(c, "property_fee") + "元/㎡/月</p>") + "</body></html>";
        });
        server.route("content/CommunityComment/like", r -> like(r, true));
        server.route("content/CommunityComment/unlike", r -> like(r, false));
        server.route("content/CommunityComment/delete", this::delete);
    }

    /** A community's card: name, place, prices, live listing counts and the user's follow state. */
    JsonObject communityInfo(JsonObject c, ApiServer.Request r) {
        String id = str(c, "community_id");
        int sale = 0, rent = 0;
        for (JsonObject h : data.sale()) {
            sale += id.equals(str(h, "community_id")) ? 1 : 0;
        }
        for (JsonObject h : data.rent()) {
            rent += id.equals(str(h, "community_id")) ? 1 : 0;
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("community_id", id);
        o.addProperty("name", str(c, "community_name"));
        o.addProperty("community_name", str(c, "community_name"));
        o.addProperty("district_name", str(c, "district_name"));
        o.addProperty("bizcircle_name", str(c, "bizcircle_name"));
        o.addProperty("building_finish_year", (int) num(c, "building_year"));
        o.addProperty("building_count", (int) num(c, "building_count"));
        o.addProperty("house_count", (int) num(c, "total_rooms"));
        o.addProperty("address", str(c, "address"));
        o.addProperty("unit_price", (int) num(c, "avg_price"));
        o.addProperty("property_fee", num(c, "property_fee"));
        o.addProperty("green_rate", (int) num(c, "green_rate"));
        o.addProperty("ershoufang_source_count", sale);
        o.addProperty("zufang_source_count", rent);
        o.addProperty("desc", str(c, "district_name") + " " + str(c, "bizcircle_name"));
        o.addProperty("cover_pic", "");
        o.addProperty("head_pic", "");
        o.addProperty("m_url", "");
        o.addProperty("schema", "cydetec://community/detailv3?communityid=" + id);
        o.addProperty("baidu_la", num(c, "latitude"));
        o.addProperty("baidu_lo", num(c, "longitude"));
        o.addProperty("is_followed", data.isFollowed(data.userKey(r), "community", id) ? 1 : 0);
        return o;
    }

    private static JsonObject keyValue(String title, String desc, String actionUrl) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("desc", desc);
        o.addProperty("actionUrl", actionUrl);
        return o;
    }

    private JsonElement detailPart1(ApiServer.Request r) {
        JsonObject c = data.find(data.communities(), "community_id", r.get("community_id"));
        if (c == null) {
            return fail(1, "no such community");
        }
        JsonObject d = new JsonObject();
        JsonObject info = communityInfo(c, r);
        // the host's basic info card: location, followers, map point and its sale / sold / rent rows
        String id = str(c, "community_id");
        int sold = 0;
        for (JsonObject h : data.sold()) {
            sold += id.equals(str(h, "community_id")) ? 1 : 0;
        }
        info.addProperty("location", str(c, "district_name") + " " + str(c, "bizcircle_name") + " " + str(c, "address"));
        info.addProperty("favorite_count", data.followers("community", id));
        info.addProperty("point_lat", num(c, "latitude"));
        info.addProperty("point_lng", num(c, "longitude"));
        info.add("sale", keyValue("在售", info.get("ershoufang_source_count").getAsInt() + "套", "cydetec://ershou/community_list?community_id=" + id));
        info.add("sold", keyValue("成交", sold + "套", "cydetec://tradedsearch/same_community?community_id=" + id));
        info.add("rent", keyValue("在租", info.get("zufang_source_count").getAsInt() + "套", "cydetec://rentalhouse/community?community_id=" + id));
        d.add("basic_info", info);
        // the agent of the community's first house for sale
        for (JsonObject h : data.sale()) {
            JsonObject a = data.find(data.agents(), "agent_id", str(h, "agent_id"));
            if (id.equals(str(h, "community_id")) && a != null && !d.has("agent")) {
                d.add("agent", NetApiServiceHandler.agentInfo(a));
            }
        }
        JsonObject rel = new JsonObject();
        rel.addProperty("is_followed", info.get("is_followed").getAsInt());
        d.add("user_related", rel);
        d.add("picture_list", NetApiServiceHandler.pictureGroups(server, data, "community", true));
        d.add("quality", quality(c));
        d.add("picture", d.get("picture_list"));
        return ok(d);
    }

    /** The community's listings, deals and comment summary (NewCommunityDetailSecondPartBean). */
    private JsonElement detailPart2(ApiServer.Request r) {
        String id = r.get("community_id");
        JsonObject c = data.find(data.communities(), "community_id", id);
        if (c == null) {
            return fail(1, "no such community");
        }
        List<JsonObject> comments = commentsOf(id, null, r);
        JsonObject d = new JsonObject();
        d.add("communityHouses", cards.sameCommunityHouses(c, null));
        d.add("soldHouses", cards.deals(c, null));
        JsonObject com = publishing(r, id);
        com.addProperty("name", "小区点评");
        com.addProperty("total_count", comments.size());
        com.addProperty("has_more_data", comments.size() > 2 ? 1 : 0);
        JsonArray top = new JsonArray();
        for (int i = 0; i < comments.size() && i < 2; i++) {
            top.add(comments.get(i));
        }
        com.add("list", top);
        d.add("comments", com);
        JsonObject migrate = migrate(data, c);
        if (migrate != null) {
            d.add("migrate", migrate);
        }
        return ok(d);
    }

    /** The quality card (QualityBean): the community's buildings and its upkeep, each opening its quality page. */
    private JsonObject quality(JsonObject c) {
        String url = server.baseUrl() + "community/quality?community_id=" + str(c, "community_id");
        JsonArray rows = new JsonArray();
        rows.add(keyValue("建成年代", (int) num(c, "building_year") + "年", null));
        rows.add(keyValue("楼栋总数", (int) num(c, "building_count") + "栋", null));
        rows.add(keyValue("房屋总数", (int) num(c, "total_rooms") + "户", null));
        rows.add(keyValue("绿化率", (int) num(c, "green_rate") + "%", null));
        JsonObject building = new JsonObject();
        building.addProperty("title", "建筑");
        building.add("list", rows);
        building.addProperty("mUrl", url);
        JsonObject upkeep = new JsonObject();
        upkeep.addProperty("title", "物业");
        upkeep.addProperty("desc", "物业费 " + num(c, "property_fee") + "元/㎡/月");
        upkeep.addProperty("mUrl", url);
        JsonArray list = new JsonArray();
        list.add(building);
        list.add(upkeep);
        JsonObject o = new JsonObject();
        o.addProperty("title", "小区品质");
        o.add("list", list);
        o.addProperty("mUrl", url);
        return o;
    }

    /**
     * The move-on card (CommunityMigrateCardBean): up to three communities of the same district
     * priced above this one, cheapest first, opening the first; null where none is.
     */
    static JsonObject migrate(DataSet data, JsonObject c) {
        List<JsonObject> up = new ArrayList<>();
        for (JsonObject o : data.communities()) {
            if (str(o, "district_name").equals(str(c, "district_name")) && num(o, "avg_price") > num(c, "avg_price")) {
                up.add(o);
            }
        }
        if (up.isEmpty()) {
            return null;
        }
        up.sort((a, b) -> Double.compare(num(a, "avg_price"), num(b, "avg_price")));
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < up.size() && i < 3; i++) {
            names.append(i == 0 ? "" : " · ").append(str(up.get(i), "community_name")).append(' ').append((int) num(up.get(i), "avg_price")).append("元/㎡");
        }
        JsonObject o = new JsonObject();
        o.addProperty("title", "换房参考");
        o.addProperty("main_title", str(c, "district_name") + "的改善之选");
        o.addProperty("sub_title", names.toString());
        o.addProperty("detail_url", "cydetec://community/detailv3?communityid=" + str(up.get(0), "community_id"));
        return o;
    }

    /**
     * Whether the reader may write a review of the community: signed-in users may (allow_publish),
     * one a day per community (can_publish).
     */
    private JsonObject publishing(ApiServer.Request r, String communityId) {
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        boolean wroteToday = false;
        for (JsonObject c : data.comments()) {
            wroteToday |= data.userKey(r).equals(str(c, "user_id")) && communityId.equals(str(c, "community_id"))
                    && today.equals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date((long) num(c, "time") * 1000)));
        }
        JsonObject o = new JsonObject();
        o.addProperty("allow_publish", data.user(r) != null ? 1 : 0);
        o.addProperty("can_publish", wroteToday ? 0 : 1);
        return o;
    }

    /** Comments of a community (optionally with a tag), recommended first then newest. */
    private List<JsonObject> commentsOf(String communityId, String tag, ApiServer.Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : data.comments()) {
            if ((communityId == null || communityId.equals(str(c, "community_id")))
                    && (tag == null || c.get("tags").toString().contains("\"" + tag + "\""))) {
                out.add(c);
            }
        }
        out.sort((a, b) -> num(a, "is_recommend") != num(b, "is_recommend")
                ? Double.compare(num(b, "is_recommend"), num(a, "is_recommend"))
                : Double.compare(num(b, "time"), num(a, "time")));
        out.replaceAll(c -> commentView(c, r));
        return out;
    }

    /** A comment as the reader sees it: likes counted with this run's, own-comment and liked flags. */
    private JsonObject commentView(JsonObject c, ApiServer.Request r) {
        String id = str(c, "comment_id");
        String user = data.userKey(r);
        JsonObject o = DataSet.copy(c);
        o.addProperty("fav_count", (int) num(c, "fav_count") + data.followers(LIKE, id));
        o.addProperty("is_user_fav", data.isFollowed(user, LIKE, id) ? 1 : 0);
        o.addProperty("is_current_user", user.equals(str(c, "user_id")) ? 1 : 0);
        o.addProperty("comment_tag", String.join(",", LJApiHandler.strings(c.getAsJsonArray("tags"))));
        o.addProperty("user_pic", "");
        o.addProperty("status", 1);
        // the day it was written (the cities' time), as the review lists show it
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd");
        day.setTimeZone(java.util.TimeZone.getTimeZone("GMT+8"));
        o.addProperty("time", day.format(new java.util.Date((long) num(c, "time") * 1000)));
        JsonObject comm = data.find(data.communities(), "community_id", str(c, "community_id"));
        if (comm != null) {
            o.add("community_info", communityInfo(comm, r));
        }
        return o;
    }

    /** The articles of a community (community_articles.json), newest first. */
    private List<JsonObject> articlesOf(String communityId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : data.rows("community_articles")) {
            if (str(a, "community_id").equals(communityId)) {
                out.add(a);
            }
        }
        out.sort((a, b) -> str(b, "time").compareTo(str(a, "time")));
        return out;
    }

    /** A page of the community's comments (of a tag), with whether the reader may write one. */
    private JsonElement commentList(ApiServer.Request r) {
        JsonObject d = page(commentsOf(r.get("community_id"), r.get("tag"), r), r, 10);
        for (java.util.Map.Entry<String, JsonElement> e : publishing(r, r.value("community_id", "")).entrySet()) {
            d.add(e.getKey(), e.getValue());
        }
        return ok(d);
    }

    private JsonElement myComments(ApiServer.Request r) {
        if (data.user(r) == null) {
            return fail(20004, "login required");
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject c : commentsOf(null, null, r)) {
            if (c.get("is_current_user").getAsInt() == 1) {
                mine.add(c);
            }
        }
        return ok(page(mine, r, 10));
    }

    private JsonElement submit(ApiServer.Request r) {
        JsonObject user = data.user(r);
        if (user == null) {
            return fail(20004, "login required");
        }
        String communityId = r.get("community_id");
        String content = r.value("content", "").trim();
        if (data.find(data.communities(), "community_id", communityId) == null) {
            return fail(1, "no such community");
        }
        if (content.isEmpty()) {
            return fail(2, "content is empty");
        }
        JsonObject c = new JsonObject();
        c.addProperty("community_id", communityId);
        c.addProperty("user_id", str(user, "user_id"));
        c.addProperty("user_name", str(user, "name"));
        c.addProperty("content", content);
        JsonArray tags = new JsonArray();
        for (String t : r.value("tags", "").split(",")) {
            if (!t.trim().isEmpty()) {
                tags.add(t.trim());
            }
        }
        c.add("tags", tags);
        c.addProperty("time", System.currentTimeMillis() / 1000);
        c.addProperty("is_recommend", 0);
        c.addProperty("fav_count", 0);
        data.addComment(c);
        return ok();
    }

    private JsonElement like(ApiServer.Request r, boolean on) {
        String id = r.get("comment_id");
        if (data.user(r) == null) {
            return fail(20004, "login required");
        }
        if (data.find(data.comments(), "comment_id", id) == null) {
            return fail(1, "no such comment");
        }
        data.setFollow(data.userKey(r), LIKE, id, on);
        return ok();
    }

    private JsonElement delete(ApiServer.Request r) {
        JsonObject c = data.find(data.comments(), "comment_id", r.get("comment_id"));
        if (c == null) {
            return fail(1, "no such comment");
        }
        if (!data.userKey(r).equals(str(c, "user_id"))) {
            return fail(3, "not your comment");
        }
        data.deleteComment(str(c, "comment_id"));
        return ok();
    }
}
