/*
 * Part of the API stand-in (stubs/server): the IM lookups of the app's API
 * (com.torneza.middlewarelibrary.newim.net.ImApiService): the card of a house by its code (houses
 * for sale, for rent and sold, from the data set) and agents by their IM ids (agents.json, whose
 * agent_id is the agent's IM id).
 */
package com.cydetec.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static com.cydetec.stub.server.ApiServer.fail;
import static com.cydetec.stub.server.ApiServer.ok;
import static com.cydetec.stub.server.DataSet.num;
import static com.cydetec.stub.server.DataSet.str;

public class ImApiServiceHandler {

    private final ApiServer server;
    private final DataSet data;

    public ImApiServiceHandler(ApiServer server, DataSet data) {
        this.server = server;
        this.data = data;
    }

    public void register() {
        server.route("house/house/getHouseCard", r -> {
            String code = r.get("house_code");
            JsonObject h = data.find(data.sale(), "house_code", code);
            String type = "ershoufang";
            if (h == null && (h = data.find(data.rent(), "house_code", code)) != null) {
                type = "zufang";
            }
            String kind = "";
            if (h == null && (h = data.find(data.sold(), "house_code", code)) != null) {
                kind = "sold";
            }
            if (h == null) {
                return fail(404, "no such house");
            }
            JsonObject card = new JsonObject();
            card.addProperty("house_code", code);
            card.addProperty("house_type", type);
            card.addProperty("kv_house_type", kind);
            card.addProperty("title", str(h, "title"));
            card.addProperty("cover_pic", "");
            card.addProperty("blueprint_hall_num", (int) num(h, "hall"));
            card.addProperty("blueprint_bedroom_num", (int) num(h, "room"));
            card.addProperty("area", num(h, "area"));
            card.addProperty("price", (int) num(h, "zufang".equals(type) ? "rent_price" : "price"));
            card.addProperty("orientation", str(h, "orientation"));
            card.addProperty("m_url", "");
            return ok(card);
        });
        server.route("im/user/getuserInfo", r -> {
            JsonArray list = new JsonArray();
            for (String id : r.value("uc_ids", "").split(",")) {
                JsonObject a = data.find(data.agents(), "agent_id", id);
                if (a != null) {
                    JsonObject w = new JsonObject();
                    w.addProperty("uc_id", id);
                    w.addProperty("name", str(a, "name"));
                    w.addProperty("avatar", str(a, "photo"));
                    w.addProperty("mobile", str(a, "phone"));
                    w.addProperty("org_name", str(a, "store"));
                    list.add(w);
                }
            }
            JsonObject d = new JsonObject();
            d.add("list", list);
            return ok(d);
        });
    }
}
