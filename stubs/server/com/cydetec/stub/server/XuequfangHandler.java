/*
 * Part of the API stand-in (stubs/server): the host's school-district endpoints
 * (NetApiService$Xuequfang), computed from schools.json, communities.json and cities.json.
 */
package com.cydetec.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.cydetec.stub.server.ApiServer.ok;
import static com.cydetec.stub.server.ApiServer.page;
import static com.cydetec.stub.server.DataSet.num;
import static com.cydetec.stub.server.DataSet.str;

/** Schools of a level ("小学" primary, "初中" middle) in the asked city; query matches a school's name or one of its communities' names. */
public class XuequfangHandler {
    private final ApiServer server;
    private final DataSet data;

    public XuequfangHandler(ApiServer server, DataSet data) {
        this.server = server;
        this.data = data;
    }

    public void register() {
        server.route("xuequfang/search/xiaoxue", r -> ok(page(schools(r, "小学", 0), r, 20)));
        server.route("xuequfang/search/zhongxue", r -> ok(page(schools(r, "初中", 1), r, 20)));
        server.route("xuequfang/xuequ/index", this::districts);
        server.route("xuequfang/home/index", this::index);
        server.route("xuequfang/xiaoxue/detail", r -> detail(r, "小学"));
        server.route("xuequfang/zhongxue/detail", r -> detail(r, "初中"));
        server.route("xuequfang/qiugou/submit", this::qiugou);
        server.route("xuequfang/search/schoolSug", this::schoolSug);
        server.route("xuequfang/zhongxue/zhaoshengxiaoxue", this::recruitedPrimarySchools);
        server.route("xuequfang/xuequ/detail", this::areaDetail);
        server.route("xuequfang/xuequ/ditu", this::areaMap);
        server.route("xuequfang/xuequ/schools", this::areaSchools);
        // the guides' pages (school_notes.json gonglue): one a guide, and the city's list of them
        for (JsonObject n : data.rows("school_notes")) {
            if ("gonglue".equals(str(n, "kind"))) {
                server.webPage(str(n, "url"), r -> "<html><head><title>" + str(n, "title") + "</title></head><body><h1>" + str(n, "title") + "</h1><p>" + str(n, "content") + "</p></body></html>");
            }
        }
        server.webPage("xuequfang/gonglue", r -> {
            StringBuilder html = new StringBuilder("<html><head><title>学区攻略</title></head><body><h1>学区攻略</h1><ul>");
            for (JsonObject n : data.rows("school_notes")) {
                if ("gonglue".equals(str(n, "kind")) && str(n, "city_id").equals(r.get("city_id"))) {
                    html.append("<li><a href=\"/").append(str(n, "url")).append("\">").append(str(n, "title")).append("</a></li>");
                }
            }
            return html.append("</ul></body></html>").toString();
        });
    }

    /** A district's school areas (its schools), each with the counts of the district's primary and middle schools. */
    private JsonElement areaMap(ApiServer.Request r) {
        JsonObject district = null;
        for (JsonElement d : data.city(r).getAsJsonArray("districts")) {
            if (str(d.getAsJsonObject(), "district_id").equals(r.get("district_id"))) {
                district = d.getAsJsonObject();
            }
        }
        if (district == null) {
            return ApiServer.fail(404, "no such district");
        }
        List<JsonObject> schools = new ArrayList<>();
        int primary = 0;
        for (JsonObject s : data.schools()) {
            if (str(s, "district_id").equals(str(district, "district_id"))) {
                schools.add(s);
                primary += "小学".equals(str(s, "level")) ? 1 : 0;
            }
        }
        JsonArray areas = new JsonArray();
        for (JsonObject s : schools) {
            JsonObject a = new JsonObject();
            a.addProperty("area_id", str(s, "school_id"));
            a.addProperty("area_name", str(s, "name"));
            a.addProperty("primary_school_count", primary);
            a.addProperty("middle_school_count", schools.size() - primary);
            areas.add(a);
        }
        JsonObject out = new JsonObject();
        out.addProperty("district_name", str(district, "district_name"));
        out.addProperty("map_img_url", "");
        out.add("area_list", areas);
        return ok(out);
    }

    /** A school area's primary and middle schools (those of its district), numbered in order. */
    private JsonElement areaSchools(ApiServer.Request r) {
        JsonObject area = data.find(data.schools(), "school_id", r.get("area_id"));
        if (area == null) {
            return ApiServer.fail(404, "no such area");
        }
        JsonArray primary = new JsonArray();
        JsonArray middle = new JsonArray();
        for (JsonObject s : data.schools()) {
            if (str(s, "district_id").equals(str(area, "district_id"))) {
                JsonArray list = "小学".equals(str(s, "level")) ? primary : middle;
                JsonObject o = new JsonObject();
                o.addProperty("order", String.valueOf(list.size() + 1));
                o.addProperty("school_name", str(s, "name"));
                o.addProperty("school_id", str(s, "school_id"));
                list.add(o);
            }
        }
        JsonObject out = new JsonObject();
        out.add("primary_school", primary);
        out.add("middle_school", middle);
        return ok(out);
    }

    /**
     * A school area (an area is a school, as xuequ/index lists them): its primary and middle schools of the
     * district, its place among the city's areas by average unit price, and its houses for sale.
     */
    private JsonElement areaDetail(ApiServer.Request r) {
        JsonObject s = data.find(data.schools(), "school_id", r.get("area_id"));
        if (s == null) {
            return ApiServer.fail(404, "no such area");
        }
        List<String> primary = new ArrayList<>();
        List<String> middle = new ArrayList<>();
        for (JsonObject o : data.schools()) {
            if (str(o, "district_id").equals(str(s, "district_id"))) {
                ("小学".equals(str(o, "level")) ? primary : middle).add(str(o, "name"));
            }
        }
        List<JsonObject> sale = inCommunities(data.sale(), s);
        long avg = Math.round(sale.stream().mapToDouble(h -> num(h, "unit_price")).average().orElse(0));
        int rank = 1;
        for (JsonObject o : data.schools()) {
            List<JsonObject> other = inCommunities(data.sale(), o);
            if (str(o, "city_id").equals(str(s, "city_id"))
                    && Math.round(other.stream().mapToDouble(h -> num(h, "unit_price")).average().orElse(0)) > avg) {
                rank++;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("area_name", str(s, "name"));
        out.addProperty("img_url", "");
        out.addProperty("m_url", "");
        out.addProperty("primary_school", String.join("、", primary));
        out.addProperty("middle_school", String.join("、", middle));
        out.addProperty("ranking", "第" + rank + "名");
        out.add("agents", new JsonArray());
        JsonObject stats = new JsonObject();
        stats.addProperty("primary_community_count", sale.size());
        stats.addProperty("primary_total_min", String.valueOf(avg));
        out.add("stats", stats);
        return ok(out);
    }

    /** The primary schools of a middle school's district, whose pupils it recruits. */
    private JsonElement recruitedPrimarySchools(ApiServer.Request r) {
        JsonObject s = data.find(data.schools(), "school_id", r.get("school_id"));
        if (s == null || !"初中".equals(str(s, "level"))) {
            return ApiServer.fail(404, "no such middle school");
        }
        JsonArray list = new JsonArray();
        for (JsonObject p : data.schools()) {
            if ("小学".equals(str(p, "level")) && str(p, "district_id").equals(str(s, "district_id"))) {
                JsonObject o = new JsonObject();
                o.addProperty("school_id", str(p, "school_id"));
                o.addProperty("school_name", str(p, "name"));
                o.addProperty("type", "0");
                list.add(o);
            }
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return ok(out);
    }

    /** Schools of the city whose name, or one of whose communities' names, holds the query; with the houses for sale in their communities. */
    private JsonElement schoolSug(ApiServer.Request r) {
        String city = r.get("city_id");
        String query = r.value("query", "").trim();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : data.schools()) {
            if (query.isEmpty() || (city != null && !city.equals(str(s, "city_id")))
                    || (!str(s, "name").contains(query) && !servesCommunityNamed(s, query))) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("school_id", str(s, "school_id"));
            o.addProperty("school_name", str(s, "name"));
            o.addProperty("type", "小学".equals(str(s, "level")) ? "0" : "1");
            o.addProperty("house_count", inCommunities(data.sale(), s).size());
            out.add(o);
        }
        return ok(page(out, r, 10));
    }

    /** A wanted school house: the district wanted is needed; kept with the asker, city and description. */
    private JsonElement qiugou(ApiServer.Request r) {
        String region = r.value("target_region", "").trim();
        if (region.isEmpty()) {
            return ApiServer.fail(1, "target_region missing");
        }
        java.util.Map<String, String> fields = new java.util.LinkedHashMap<>();
        fields.put("user", data.userKey(r));
        fields.put("city_id", r.value("city_id", ""));
        fields.put("target_region", region);
        fields.put("description", r.value("description", ""));
        data.submit("qiugou", fields);
        return ok();
    }

    /**
     * The school home: the city's functions and guides (school_notes.json), its school with the most houses for sale
     * as the featured one, and its schools ranked by average unit price, deals and views of their communities' houses.
     */
    private JsonElement index(ApiServer.Request r) {
        String city = str(data.city(r), "city_id");
        JsonArray channel = new JsonArray();
        JsonArray gonglue = new JsonArray();
        for (JsonObject n : data.rows("school_notes")) {
            if (city.equals(str(n, "city_id")) && "channel".equals(str(n, "kind"))) {
                JsonObject o = new JsonObject();
                o.addProperty("name", str(n, "name"));
                o.addProperty("action_url", str(n, "action_url"));
                channel.add(o);
            } else if (city.equals(str(n, "city_id")) && "gonglue".equals(str(n, "kind"))) {
                JsonObject o = new JsonObject();
                o.addProperty("title", str(n, "title"));
                o.addProperty("action_url", server.baseUrl() + str(n, "url"));
                gonglue.add(o);
            }
        }
        JsonObject selective = null;
        int most = -1;
        List<JsonObject> avg = new ArrayList<>();
        List<JsonObject> deal = new ArrayList<>();
        List<JsonObject> view = new ArrayList<>();
        for (JsonObject s : data.schools()) {
            if (!city.equals(str(s, "city_id"))) {
                continue;
            }
            List<JsonObject> sale = inCommunities(data.sale(), s);
            if (sale.size() > most) {
                most = sale.size();
                selective = new JsonObject();
                selective.addProperty("title", str(s, "name"));
                selective.addProperty("desc", str(s, "district_name") + " 在售学区房" + sale.size() + "套");
                selective.addProperty("action_url", ("小学".equals(str(s, "level")) ? "cydetec://primaryschool/detail?schoolid="
                        : "cydetec://middleschool/detail?schoolid=") + str(s, "school_id"));
            }
            double price = 0;
            int looks = 0;
            for (JsonObject h : sale) {
                price += num(h, "unit_price");
                looks += (int) num(h, "look_count");
            }
            avg.add(rank(s, "average_price", sale.isEmpty() ? 0 : Math.round(price / sale.size())));
            deal.add(rank(s, "deal_count", inCommunities(data.sold(), s).size()));
            view.add(rank(s, "view_count", looks));
        }
        JsonObject ranking = new JsonObject();
        ranking.add("avg", sorted(avg, "average_price"));
        ranking.add("deal", sorted(deal, "deal_count"));
        ranking.add("view", sorted(view, "view_count"));
        JsonObject out = new JsonObject();
        out.add("channel", channel);
        out.add("selective", selective);
        out.add("ranking", ranking);
        out.add("gonglue", gonglue);
        out.addProperty("gonglue_url", gonglue.size() > 0 ? server.baseUrl() + "xuequfang/gonglue?city_id=" + city : null);
        return ok(out);
    }

    private static JsonObject rank(JsonObject school, String field, Number value) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(school, "school_id"));
        o.addProperty("name", str(school, "name"));
        o.addProperty("district_name", str(school, "district_name"));
        o.addProperty("type", "小学".equals(str(school, "level")) ? "0" : "1");
        o.addProperty(field, value);
        return o;
    }

    private static JsonArray sorted(List<JsonObject> rows, String field) {
        rows.sort((a, b) -> Double.compare(num(b, field), num(a, field)));
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }

    private List<JsonObject> inCommunities(List<JsonObject> houses, JsonObject school) {
        List<String> ids = new ArrayList<>();
        school.getAsJsonArray("community_ids").forEach(e -> ids.add(e.getAsString()));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : houses) {
            if (ids.contains(str(h, "community_id"))) {
                out.add(h);
            }
        }
        return out;
    }

    /** A school's detail: its cards, its catchment communities, and (middle school) the district's primary schools. */
    private JsonElement detail(ApiServer.Request r, String level) {
        JsonObject s = data.find(data.schools(), "school_id", r.get("school_id"));
        if (s == null || !level.equals(str(s, "level"))) {
            return ApiServer.fail(404, "no such school");
        }
        JsonObject o = new JsonObject();
        o.addProperty("school_id", str(s, "school_id"));
        o.addProperty("school_name", str(s, "name"));
        o.addProperty("m_url", "http://m.example.invalid/school/" + str(s, "school_id") + ".html");
        JsonObject top = new JsonObject();
        top.addProperty("school_name", str(s, "name"));
        top.addProperty("district_name", str(s, "district_name"));
        o.add("topCardBean", top);
        JsonObject card = new JsonObject();
        card.addProperty("address", str(s, "address"));
        card.addProperty("entrance", str(s, "entrance"));
        o.add("detailCardBean", card);
        JsonArray communities = new JsonArray();
        for (JsonElement id : s.getAsJsonArray("community_ids")) {
            JsonObject c = data.find(data.communities(), "community_id", id.getAsString());
            if (c != null) {
                communities.add(str(c, "community_name"));
            }
        }
        o.add("hua_pian_xiao_qu", communities);
        // the school's experts: its agents, or else its adviser
        JsonArray agents = new JsonArray();
        if (s.has("agent_ids")) {
            for (JsonElement id : s.getAsJsonArray("agent_ids")) {
                JsonObject a = data.find(data.agents(), "agent_id", id.getAsString());
                JsonObject b = new JsonObject();
                b.addProperty("agent_ucid", str(a, "agent_id"));
                b.addProperty("name", str(a, "name"));
                b.addProperty("phone", str(a, "phone"));
                b.addProperty("mobile_phone", str(a, "phone"));
                agents.add(b);
            }
        }
        o.add("agents", agents);
        if (s.has("bod")) {
            o.add("bod", s.get("bod"));
        }
        List<JsonObject> sale = inCommunities(data.sale(), s);
        JsonObject xuequfang = new JsonObject();
        xuequfang.addProperty("house_count", sale.size());
        xuequfang.addProperty("min_total_price", sale.stream().mapToDouble(h -> num(h, "price")).min().orElse(0));
        o.add("xuequfang", xuequfang);
        for (String part : new String[]{"environment", "school_style", "extra_class_edu"}) {
            if (s.has(part)) {
                o.addProperty(part, str(s, part));
            }
        }
        if ("小学".equals(level)) {
            // where its pupils go on to: the middle schools of its district
            List<String> middle = new ArrayList<>();
            for (JsonObject m : data.schools()) {
                if ("初中".equals(str(m, "level")) && str(m, "district_id").equals(str(s, "district_id"))) {
                    middle.add(str(m, "name"));
                }
            }
            o.addProperty("promotion", "对口初中：" + String.join("、", middle));
        }
        if ("初中".equals(level)) {
            JsonArray primary = new JsonArray();
            for (JsonObject p : data.schools()) {
                if ("小学".equals(str(p, "level")) && str(p, "district_id").equals(str(s, "district_id"))) {
                    primary.add(str(p, "name"));
                }
            }
            o.add("primary_schools", primary);
        }
        return ok(o);
    }

    private List<JsonObject> schools(ApiServer.Request r, String level, int type) {
        String city = r.get("city_id");
        String query = r.value("query", "").trim();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : data.schools()) {
            if (!level.equals(str(s, "level")) || (city != null && !city.equals(str(s, "city_id")))) {
                continue;
            }
            if (!query.isEmpty() && !str(s, "name").contains(query) && !servesCommunityNamed(s, query)) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("school_id", str(s, "school_id"));
            o.addProperty("school_name", str(s, "name"));
            o.addProperty("type", type);
            out.add(o);
        }
        return out;
    }

    private boolean servesCommunityNamed(JsonObject school, String name) {
        for (JsonElement id : school.getAsJsonArray("community_ids")) {
            JsonObject c = data.find(data.communities(), "community_id", id.getAsString());
            if (c != null && str(c, "community_name").contains(name)) {
                return true;
            }
        }
        return false;
    }

    /** The city's districts that have schools, each with its schools as areas. */
    private JsonElement districts(ApiServer.Request r) {
        JsonObject city = data.city(r);
        JsonArray list = new JsonArray();
        for (JsonElement de : city.getAsJsonArray("districts")) {
            JsonObject d = de.getAsJsonObject();
            JsonArray areas = new JsonArray();
            for (JsonObject s : data.schools()) {
                if (str(d, "district_id").equals(str(s, "district_id"))) {
                    JsonObject a = new JsonObject();
                    a.addProperty("area_id", str(s, "school_id"));
                    a.addProperty("area_name", str(s, "name"));
                    areas.add(a);
                }
            }
            if (areas.size() > 0) {
                JsonObject o = new JsonObject();
                o.addProperty("district_id", str(d, "district_id"));
                o.addProperty("district_name", str(d, "district_name"));
                o.addProperty("map_img_url", "");
                o.add("areas", areas);
                list.add(o);
            }
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return ok(out);
    }
}
