/*
 * Part of the API stand-in (stubs/server): the host's user messages
 * (com.torneza.net.Service.NetApiService$UserMsg): the team's notices of the asked city
 * (team_notices.json), newest first, limit_count of them older than max_ts (seconds; none or 0
 * from the newest); a notice marked read is kept for the run.
 */
package com.cydetec.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.cydetec.stub.server.ApiServer.ok;
import static com.cydetec.stub.server.DataSet.num;
import static com.cydetec.stub.server.DataSet.str;

public class UserMsgHandler {

    private final ApiServer server;
    private final DataSet data;

    public UserMsgHandler(ApiServer server, DataSet data) {
        this.server = server;
        this.data = data;
    }

    public void register() {
        server.route("user/message/lianjiatuandui", r -> {
            String cityId = str(data.city(r), "city_id");
            String maxTs = r.value("max_ts", "");
            long before = maxTs.isEmpty() || "0".equals(maxTs) ? Long.MAX_VALUE : Long.parseLong(maxTs);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject n : data.rows("team_notices")) {
                if (str(n, "city_id").equals(cityId) && num(n, "time") < before) {
                    rows.add(n);
                }
            }
            rows.sort((a, b) -> Double.compare(num(b, "time"), num(a, "time")));
            int count = r.getInt(20, "limit_count");
            JsonArray list = new JsonArray();
            for (int i = 0; i < rows.size() && i < count; i++) {
                JsonObject card = DataSet.copy(rows.get(i));
                card.addProperty("is_valid", data.isRead("notice:" + str(card, "id")) ? 0 : 1);
                list.add(card);
            }
            JsonObject d = new JsonObject();
            d.add("list", list);
            d.addProperty("total_count", rows.size());
            d.addProperty("has_more_data", rows.size() > count ? 1 : 0);
            return ok(d);
        });
        server.route("user/message/markRead", r -> {
            data.markRead("notice:" + r.value("msg_id", ""));
            JsonObject d = new JsonObject();
            d.addProperty("result", 1);
            return ok(d);
        });
    }
}
