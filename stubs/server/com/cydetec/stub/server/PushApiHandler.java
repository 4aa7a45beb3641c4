/*
 * Part of the API stand-in (stubs/server): the push server's binding of a user's devices to their
 * offline push channel (com.cydetec.sdk.push.net.api.PushApi). Bindings (ucid, device uuid,
 * channel registration) are kept for the run; an unbind with uuid "*" clears every device of
 * the user. Each bind and unbind is also kept as a "push_bind" / "push_unbind" submission.
 */
package com.cydetec.stub.server;

import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import static com.cydetec.stub.server.ApiServer.fail;
import static com.cydetec.stub.server.ApiServer.ok;

public class PushApiHandler {

    private final ApiServer server;
    private final DataSet data;
    /** ucid + " " + uuid -> the bound registration (param). */
    private final Map<String, String> bindings = new LinkedHashMap<>();

    public PushApiHandler(ApiServer server, DataSet data) {
        this.server = server;
        this.data = data;
    }

    public void register() {
        server.route("api/public/set_offline_push_param", this::bind);
        server.route("api/public/unset_offline_push_param", this::unbind);
    }

    JsonObject bind(ApiServer.Request r) {
        String ucid = r.get("ucid");
        String uuid = r.get("uuid");
        String param = r.get("param");
        if (ucid == null || uuid == null || param == null) {
            return fail(400, "ucid, uuid and param are required");
        }
        synchronized (bindings) {
            bindings.put(ucid + " " + uuid, param);
        }
        data.submit("push_bind", r.params);
        return answer(ucid);
    }

    JsonObject unbind(ApiServer.Request r) {
        String ucid = r.get("ucid");
        String uuid = r.get("uuid");
        if (ucid == null || uuid == null) {
            return fail(400, "ucid and uuid are required");
        }
        synchronized (bindings) {
            for (Iterator<String> it = bindings.keySet().iterator(); it.hasNext(); ) {
                String key = it.next();
                if (key.equals(ucid + " " + uuid) || ("*".equals(uuid) && key.startsWith(ucid + " "))) {
                    it.remove();
                }
            }
        }
        data.submit("push_unbind", r.params);
        return answer(ucid);
    }

    /** Success, with the number of devices the user has bound now. */
    private JsonObject answer(String ucid) {
        int count = 0;
        synchronized (bindings) {
            for (String key : bindings.keySet()) {
                if (key.startsWith(ucid + " ")) {
                    count++;
                }
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("bound_devices", count);
        return ok(d);
    }
}
