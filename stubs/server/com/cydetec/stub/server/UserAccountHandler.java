/*
 * Part of the API stand-in (stubs/server): the plug-in's account requests by SMS code
 * (SendVerifyCodeProtocol, RegisterProtocol, LoginProtocol's code login, NetLoadMethod's password
 * changes), on the paths "user/account/...". A plain stand-in for the sign-in service: codes are
 * made up per phone and kept in an outbox in place of a text message; users live in users.json
 * and in memory for the run. The plug-in's error numbers: 20010 wrong password, 20011 unknown
 * phone, 20012 wrong code, 20013 phone already registered, 20014 password too short, 20019 the
 * new password is the old one.
 */
package com.cydetec.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static com.cydetec.stub.server.ApiServer.fail;
import static com.cydetec.stub.server.ApiServer.ok;
import static com.cydetec.stub.server.DataSet.str;

public class UserAccountHandler {
    private static final String A = "user/account/";
    /** The last code sent to each phone: the stand-in's text-message outbox. */
    private static final Map<String, String> OUTBOX = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final ApiServer server;
    private final DataSet data;

    public UserAccountHandler(ApiServer server, DataSet data) {
        this.server = server;
        this.data = data;
    }

    /** The code last sent to a phone, as the phone's owner reads it; null when none was sent. */
    public static String sentCode(String phone) {
        return OUTBOX.get(phone);
    }

    public void register() {
        server.route(A + "sendVerifyCodeForRegisterV2", r -> userOf(r) != null ? fail(20013, "registered") : send(r));
        server.route(A + "sendVerifyCodeForFastLoginV2", r -> userOf(r) == null ? fail(20011, "no such user") : send(r));
        server.route(A + "sendVerifyCodeForChangePasswordV2", r -> userOf(r) == null ? fail(20011, "no such user") : send(r));
        server.route(A + "registerV2", this::registerUser);
        server.route(A + "loginByVerifyCodeV2", r -> {
            JsonObject u = userOf(r);
            return u == null ? fail(20011, "no such user") : !codeMatches(r) ? fail(20012, "wrong code") : ok(NetApiServiceHandler.loginInfo(u));
        });
        server.route(A + "changePasswordByVerifyCodeV2", r -> {
            JsonObject u = userOf(r);
            return u == null ? fail(20011, "no such user") : !codeMatches(r) ? fail(20012, "wrong code") : setPassword(u, r.get("new_password", "password"));
        });
        server.route(A + "changePasswordByPassword", r -> {
            JsonObject u = data.user(r);
            if (u == null) {
                return fail(20001, "login required");
            }
            return !str(u, "password").equals(r.get("old_password")) ? fail(20010, "wrong password") : setPassword(u, r.get("new_password"));
        });
    }

    private JsonObject userOf(ApiServer.Request r) {
        return data.find(data.users(), "phone", r.get("mobile_phone_no", "mobile"));
    }

    private JsonElement send(ApiServer.Request r) {
        // four digits: the host's forms take no other length
        OUTBOX.put(r.get("mobile_phone_no", "mobile"), String.format("%04d", RANDOM.nextInt(10000)));
        return ok();
    }

    private static boolean codeMatches(ApiServer.Request r) {
        String sent = OUTBOX.get(r.get("mobile_phone_no", "mobile"));
        return sent != null && sent.equals(r.get("verify_code"));
    }

    private JsonElement registerUser(ApiServer.Request r) {
        String phone = r.get("mobile_phone_no");
        String password = r.get("password");
        if (userOf(r) != null) {
            return fail(20013, "registered");
        }
        if (!codeMatches(r)) {
            return fail(20012, "wrong code");
        }
        if (password == null || password.length() < 6) {
            return fail(20014, "password too short");
        }
        JsonObject u = new JsonObject();
        u.addProperty("user_id", String.valueOf(2000 + data.users().size()));
        u.addProperty("name", phone);
        u.addProperty("phone", phone);
        u.addProperty("password", password);
        u.addProperty("token", "tok-" + Long.toHexString(RANDOM.nextLong()));
        u.addProperty("avatar", "");
        data.addUser(u);
        OUTBOX.remove(phone);
        return ok(NetApiServiceHandler.loginInfo(u));
    }

    private static JsonElement setPassword(JsonObject u, String password) {
        if (password == null || password.length() < 6) {
            return fail(20014, "password too short");
        }
        if (password.equals(str(u, "password"))) {
            return fail(20019, "same password");
        }
        u.addProperty("password", password);
        OUTBOX.remove(str(u, "phone"));
        return ok();
    }
}
