/*
 * Part of the API stand-in (stubs/server): the paths of the host's Retrofit interface
 * com.torneza.net.Service.NetApiService$HostMode (owner mode and the second-hand channel home),
 * computed from the data set, in the host's envelope (errno, error, data).
 */
package com.cydetec.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
        for (Map.Entry<String, JsonElement> tag : data.home().getAsJsonObject("tag_names").entrySet()) {
            findHouse.add(titled(tag.getValue().getAsJsonArray().get(0).getAsString(), "cydetec://ershou/list"));
        }
        Map<String, String> districts = new LinkedHashMap<>();
        for (JsonObject h : sale) {
            districts.put(str(h, "district_id"), str(h, "district_name"));
        }
        JsonArray searches = new JsonArray();
        for (String name : districts.values()) {
            searches.add(titled(name, "cydetec://ershou/list"));
        }
        sale.sort((a, b) -> Double.compare(num(b, "online_time"), num(a, "online_time")));
        JsonObject d = new JsonObject();
        d.add("find_house", findHouse);
        d.add("search_list", searches);
        d.add("recommond_data", new com.google.gson.Gson().toJsonTree(rows.houseRows(sale.subList(0, Math.min(5, sale.size())), false)));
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
        return ok(d);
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
