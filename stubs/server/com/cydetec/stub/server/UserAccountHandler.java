/*
 * Part of the API stand-in (stubs/server): the plug-in's account requests by SMS code
 * (SendVerifyCodeProtocol, RegisterProtocol, LoginProtocol's code login, NetLoadMethod's password
 * changes), on the paths "user/account/...". A plain stand-in for the sign-in service: codes are
 * made up per phone and kept in an outbox in place of a text message; users live in users.json
 * and in memory for the run. The plug-in's error numbers: 20010 wrong password, 20011 unknown
 * phone, 20012 wrong code, 20013 phone already registered, 20014 password too short, 20019 the
 * new password is the old one, 20021 a picture code is needed, 20022 wrong picture code.
 * The picture code ("user/VerifyCode/GeneratePicture?device_id="): four digits drawn as blocks on a
 * PNG, kept per device and good for one check; after three wrong passwords in a row a phone's
 * password sign-in, and an SMS code for it to sign in or reset the password, need it, until the
 * right password is given.
 */
package com.cydetec.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import javax.imageio.ImageIO;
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
    /** The code on the last picture drawn for each device. */
    private static final Map<String, String> PICTURES = new ConcurrentHashMap<>();
    /** Wrong passwords in a row, per phone. */
    private static final Map<String, Integer> WRONG_PASSWORDS = new ConcurrentHashMap<>();
    /** Digits 0-9 on a 3x5 grid, one bit a cell, top row first. */
    private static final int[] DIGITS = {31599, 11415, 29671, 29647, 23497, 31183, 31215, 29330, 31727, 31695};
    private static volatile String lastDevice = "";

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

    /** The code on the last picture drawn, as the person in front of it reads it. */
    public static String lastPicture() {
        return PICTURES.get(lastDevice);
    }

    /**
     * Null when the request may go on; else the answer: 20021 when the phone needs a picture code
     * and none came, 20022 when it is not the one last drawn for the device (each picture is good
     * for one check).
     */
    static JsonElement pictureCheck(ApiServer.Request r, String phone) {
        if (phone == null || WRONG_PASSWORDS.getOrDefault(phone, 0) < 3) {
            return null;
        }
        String given = r.get("pic_verify_code");
        if (given == null) {
            return fail(20021, "picture code required");
        }
        String drawn = PICTURES.remove(device(r, lastDevice));
        return given.equals(drawn) ? null : fail(20022, "wrong picture code");
    }

    /** Forgets the codes sent and drawn and the wrong passwords counted (with the writes: ApiServer.reset). */
    static void forget() {
        OUTBOX.clear();
        PICTURES.clear();
        WRONG_PASSWORDS.clear();
    }

    /** Counts a password sign-in of a phone: wrong ones in a row, cleared by a right one. */
    static void passwordChecked(String phone, boolean right) {
        if (phone != null) {
            WRONG_PASSWORDS.put(phone, right ? 0 : WRONG_PASSWORDS.getOrDefault(phone, 0) + 1);
        }
    }

    private static String device(ApiServer.Request r, String none) {
        String d = r.get("device_id");
        d = d != null ? d : r.header("device_id") != null ? r.header("device_id") : r.header("Cydetec-Device-Id");
        return d == null || d.isEmpty() ? none : d;
    }

    /** A new code for the device, drawn in dark blocks on a light ground. */
    private static byte[] drawPicture(ApiServer.Request r) {
        String device = device(r, "");
        String code = String.format("%04d", RANDOM.nextInt(10000));
        PICTURES.put(device, code);
        lastDevice = device;
        int cell = 6;
        BufferedImage image = new BufferedImage((code.length() * 4 + 1) * cell, 7 * cell, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xFFF4D6));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(new Color(0x1A3A8A));
        for (int i = 0; i < code.length(); i++) {
            int bits = DIGITS[code.charAt(i) - '0'];
            for (int cellIndex = 0; cellIndex < 15; cellIndex++) {
                if ((bits >> (14 - cellIndex) & 1) == 1) {
                    g.fillRect((1 + i * 4 + cellIndex % 3) * cell, (1 + cellIndex / 3) * cell, cell, cell);
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    public void register() {
        server.picture("user/VerifyCode/GeneratePicture", UserAccountHandler::drawPicture);
        server.route(A + "sendVerifyCodeForRegisterV2", r -> userOf(r) != null ? fail(20013, "registered") : send(r));
        // a phone whose password was guessed wrong three times gets a code only past the picture check
        server.route(A + "sendVerifyCodeForFastLoginV2", r -> userOf(r) == null ? fail(20011, "no such user") : sendChecked(r));
        server.route(A + "sendVerifyCodeForChangePasswordV2", r -> userOf(r) == null ? fail(20011, "no such user") : sendChecked(r));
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

    private JsonElement sendChecked(ApiServer.Request r) {
        JsonElement picture = pictureCheck(r, r.get("mobile_phone_no", "mobile"));
        return picture != null ? picture : send(r);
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
