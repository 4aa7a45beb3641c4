/*
 * Part of the API stand-in (stubs/server): the made-up data set from stubs/server/data/*.json,
 * the common row queries (filter, sort) over it, and the writes of one run kept in memory.
 */
package com.cydetec.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DataSet {

    /** System property that names the data folder; else stubs/server/data is looked up from the working directory up. */
    public static final String DATA_DIR_PROPERTY = "stub.server.data";

    private final Map<String, JsonElement> files = new HashMap<>();
    /** The data folder, for the files that are served as they are (the app's update package). */
    private File dir;

    // ---- in-memory writes of this run, keyed by user (see userKey) ----
    private final Map<String, Map<String, Set<String>>> follows = new HashMap<>();
    private final Map<String, List<JsonObject>> savedSearches = new HashMap<>();
    private final Map<String, JsonObject> settings = new HashMap<>();
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();
    /** The user each push device (installation id) is recorded for. */
    private final Map<String, String> pushDevices = new HashMap<>();
    private final List<JsonObject> submissions = new ArrayList<>();
    private final Set<String> readConversations = new LinkedHashSet<>();
    private final Map<String, Long> clicks = new HashMap<>();
    /** When each follow or saved search reached its user (ms), by user, kind and id. */
    private final Map<String, Long> reached = new HashMap<>();
    private final List<JsonObject> addedComments = new ArrayList<>();
    private final Set<String> deletedComments = new LinkedHashSet<>();
    private int nextId = 1;

    public static DataSet load() {
        String prop = System.getProperty(DATA_DIR_PROPERTY);
        File dir = prop != null ? new File(prop) : null;
        if (dir == null) {
            File cur = new File("").getAbsoluteFile();
            while (cur != null && !new File(cur, "stubs/server/data").isDirectory()) {
                cur = cur.getParentFile();
            }
            if (cur == null) {
                throw new IllegalStateException("stubs/server/data not found; set -D" + DATA_DIR_PROPERTY);
            }
            dir = new File(cur, "stubs/server/data");
        }
        return load(dir);
    }

    public static DataSet load(File dir) {
        DataSet set = new DataSet();
        set.dir = dir;
        File[] list = dir.listFiles((d, name) -> name.endsWith(".json"));
        if (list == null) {
            throw new IllegalStateException("no data folder " + dir);
        }
        for (File f : list) {
            try {
                String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
                set.files.put(f.getName().substring(0, f.getName().length() - 5), new JsonParser().parse(text));
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + f, e);
            }
        }
        return set;
    }

    /** The bytes of a file of the data folder, or null when there is none. */
    public byte[] file(String name) {
        try {
            return Files.readAllBytes(new File(dir, name).toPath());
        } catch (IOException e) {
            return null;
        }
    }

    // ---- raw tables ----

    public List<JsonObject> rows(String file) {
        JsonElement e = files.get(file);
        List<JsonObject> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement r : e.getAsJsonArray()) {
                out.add(r.getAsJsonObject());
            }
        }
        return out;
    }

    public JsonObject object(String file) {
        JsonElement e = files.get(file);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    public List<JsonObject> cities() {
        return rows("cities");
    }

    public List<JsonObject> communities() {
        return rows("communities");
    }

    /** A community by its (numeric) id. */
    public JsonObject community(String id) {
        return find(communities(), "community_id", id);
    }

    /**
     * A door of the house dictionary (house id "community-building-unit-floor0door", as the
     * publish pickers list them): its community and, where house_dict.json knows the community's
     * door, its area and room count; null for no such door.
     */
    public JsonObject dictHouse(String houseId) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d+)-(\\d+)-\\d+-\\d+0(\\d)").matcher(houseId == null ? "" : houseId);
        JsonObject c = m.matches() ? community(m.group(1)) : null;
        if (c == null || Integer.parseInt(m.group(2)) > num(c, "building_count")) {
            return null;
        }
        JsonObject h = new JsonObject();
        h.addProperty("community_id", m.group(1));
        for (JsonObject d : rows("house_dict")) {
            if (m.group(1).equals(str(d, "community_id")) && ("0" + m.group(3)).equals(str(d, "door"))) {
                h.addProperty("area", str(d, "area"));
                h.addProperty("room_count", str(d, "room_count"));
            }
        }
        return h;
    }

    public List<JsonObject> sale() {
        return rows("houses_sale");
    }

    public List<JsonObject> rent() {
        return rows("houses_rent");
    }

    public List<JsonObject> sold() {
        return rows("houses_sold");
    }

    public List<JsonObject> agents() {
        return rows("agents");
    }

    public List<JsonObject> schools() {
        return rows("schools");
    }

    public List<JsonObject> users() {
        return rows("users");
    }

    /** Adds a user who registered during the run. */
    public synchronized void addUser(JsonObject user) {
        files.get("users").getAsJsonArray().add(user);
    }

    public JsonObject messages() {
        return object("messages");
    }

    public JsonObject home() {
        return object("home");
    }

    /** The listing tag codes of home.json tag_names, in its order (the list filters' "tt" codes count from 1 in it). */
    public List<String> tagCodes() {
        List<String> codes = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : home().getAsJsonObject("tag_names").entrySet()) {
            codes.add(e.getKey());
        }
        return codes;
    }

    /** The display name of a listing tag code (home.json tag_names), or the code itself. */
    public String tagName(String code) {
        JsonObject names = home().getAsJsonObject("tag_names");
        return names != null && names.has(code) ? names.getAsJsonArray(code).get(0).getAsString() : code;
    }

    /** The display names of tag codes. */
    public JsonArray tagNames(JsonArray codes) {
        JsonArray out = new JsonArray();
        if (codes != null) {
            for (JsonElement c : codes) {
                out.add(tagName(c.getAsString()));
            }
        }
        return out;
    }

    /** The colour of a listing tag code, grey when it has none. */
    public String tagColor(String code) {
        JsonObject names = home().getAsJsonObject("tag_names");
        return names != null && names.has(code) ? names.getAsJsonArray(code).get(1).getAsString() : "#888888";
    }

    /** The first row of a table whose field equals the value, else null. */
    public JsonObject find(List<JsonObject> rows, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject r : rows) {
            if (r.has(field) && value.equals(r.get(field).getAsString())) {
                return r;
            }
        }
        return null;
    }

    /** A city by its numeric id or its short code ("sh"); null when unknown. */
    public JsonObject city(String idOrCode) {
        if (idOrCode == null) {
            return null;
        }
        JsonObject c = find(cities(), "city_id", idOrCode);
        return c != null ? c : find(cities(), "city_code", idOrCode.toLowerCase(Locale.ROOT));
    }

    /** The city a request names (city_id, cityId, cityCode, city_code ...), or the default city. */
    public JsonObject city(ApiServer.Request r) {
        JsonObject c = city(r.get("city_id", "cityId", "cityCode", "city_code", "citiCode", "citCode"));
        return c != null ? c : cities().get(0);
    }

    public JsonObject user(String userId) {
        return find(users(), "user_id", userId);
    }

    /**
     * The signed-in user: the first access token (params access_token, sh_access_token, token ...,
     * then any header named like a token or Authorization, "Bearer " dropped, then a token cookie)
     * that belongs to a user; else the user a sponsor/user_id param names; else null.
     */
    public JsonObject user(ApiServer.Request r) {
        List<String> tokens = new ArrayList<>();
        for (String name : new String[]{"access_token", "sh_access_token", "accessToken", "AccessToken", "token"}) {
            if (r.get(name) != null) {
                tokens.add(r.get(name));
            }
        }
        for (Map.Entry<String, String> h : r.headers.entrySet()) {
            String k = h.getKey().toLowerCase(Locale.ROOT);
            if (k.contains("token") || k.equals("authorization")) {
                tokens.add(h.getValue().replaceFirst("(?i)^bearer\\s+", ""));
            }
            if (k.equals("cookie")) {
                for (String c : h.getValue().split(";\\s*")) {
                    if (c.contains("token=")) {
                        tokens.add(c.substring(c.indexOf('=') + 1));
                    }
                }
            }
        }
        for (String token : tokens) {
            JsonObject u = find(users(), "token", token);
            if (u != null) {
                return u;
            }
        }
        return user(r.get("sponsor", "user_id", "userId", "ucid"));
    }

    /** Key for per-user writes: the user's id, or "guest". */
    public String userKey(ApiServer.Request r) {
        JsonObject u = user(r);
        return u == null ? "guest" : u.get("user_id").getAsString();
    }

    // ---- queries ----

    /** A community in a list condition: "c" before the community id (the community's own list). */
    private static final Pattern COMMUNITY = Pattern.compile("c(\\d+)");
    private static final Pattern ROOMS = Pattern.compile("l(\\d)");
    private static final Pattern MIN_PRICE = Pattern.compile("bp(\\d+)");
    private static final Pattern MAX_PRICE = Pattern.compile("ep(\\d+)");
    private static final Pattern TYPED_PRICE = Pattern.compile("[kbp](\\d+)to(\\d+)");
    private static final Pattern TYPED_AREA = Pattern.compile("a(\\d+)to(\\d+)");
    /** The list filters' codes (NetApiServiceHandler.filters): "d"/"b" and a district/bizcircle id and "/", "f", "a", "tt", "rt" and a 1-based index. */
    private static final Pattern AREA = Pattern.compile("([db])(\\d+)/");
    private static final Pattern FACE = Pattern.compile("f(\\d)");
    private static final Pattern ACREAGE = Pattern.compile("a(\\d)");
    private static final Pattern TAG = Pattern.compile("tt(\\d)");
    private static final Pattern RENT_TYPE = Pattern.compile("rt(\\d)");
    static final String[] FACES = {"东", "南", "西", "北", "东南", "南北"};
    static final String[] ACREAGES = {"0-50", "50-90", "90-140", "140-0"};
    /** The older lists' 更多 codes (LJApiHandler.solrCode): floor "c1"-"c3" and house age "y1"-"y3" in this order. */
    static final String[] FLOORS = {"low", "middle", "high"};
    static final String[] HOUSE_YEARS = {"0-5", "5-10", "10-0"};

    /**
     * Filters house or community rows by what the request names: city, district, bizcircle (or
     * condition "d31001/", "b3100101/"), community, school ("h"), rooms (room, l "l2l3" or condition "l2l3"),
     * price range (price or z "a-b", sale_avg_price, min_price/max_price, condition "bp200ep400" or a typed k/b/p
     * "k7000to8000", in the row's price unit), area (acreage "a-b", a "a50to90" or condition "a2"), age (house_year "a-b" or y "y1"),
     * face (or "f2", or any of f "f1,f5"), decoration, tags (tag, t "t1,t3" or "tt1tt3": all of them), floor (low/middle/high, or
     * any of c "c1,c3"), rentType (or "rt1"), a
     * keyword (query, query_str, keyword, queryStringText, or the condition's "rs" and text) on titles
     * and community names, and only what is on the market (a house_state, where a row has one, of zai_shou); then sorts
     * (sort/order: price_asc, price_desc, area_asc, area_desc, unit_price_asc/desc; default newest
     * first). The filter dictionaries (LJApiHandler.solrCode) send exactly these names and values.
     */
    public List<JsonObject> select(List<JsonObject> rows, ApiServer.Request r, String priceField) {
        String cityId = city(r).get("city_id").getAsString();
        String district = r.get("district_id", "districtId");
        String biz = r.get("bizcircle_id", "bizcircleId", "plateId");
        String community = r.get("community_id", "communityId", "propertyNo", "resblock_id");
        String keyword = r.get("query", "query_str", "keyword", "q", "queryStringText");
        // a picked suggestion is found by its id; its text is only the name shown
        if ("1".equals(r.get("is_suggestion")) && (district != null || biz != null || community != null)) {
            keyword = null;
        }
        String condition = r.value("condition", "");
        // a searched text comes last: "rs" and the text
        if (condition.contains("rs")) {
            keyword = keyword != null ? keyword : condition.substring(condition.indexOf("rs") + 2);
            condition = condition.substring(0, condition.indexOf("rs"));
        }
        Matcher c = COMMUNITY.matcher(condition);
        if (community == null && c.find()) {
            community = c.group(1);
        }
        Matcher a = AREA.matcher(condition);
        if (district == null && biz == null && a.find()) {
            district = "d".equals(a.group(1)) ? a.group(2) : null;
            biz = "b".equals(a.group(1)) ? a.group(2) : null;
        }
        int room = r.getInt(0, "room", "roomCount", "bedroom_num", "room_count");
        List<Integer> rooms = new ArrayList<>();
        Matcher m = ROOMS.matcher(room > 0 ? "l" + Math.min(5, room) : r.value("l", "") + condition);
        while (m.find()) {
            rooms.add(Integer.parseInt(m.group(1)));
        }
        double min = r.getInt(-1, "min_price", "minPrice", "price_min");
        double max = r.getInt(-1, "max_price", "maxPrice", "price_max");
        Matcher p = MIN_PRICE.matcher(condition);
        min = p.find() ? Double.parseDouble(p.group(1)) : min;
        p = MAX_PRICE.matcher(condition);
        max = p.find() ? Double.parseDouble(p.group(1)) : max;
        double[] priceRange = range(r.get("price", "sale_avg_price", "z"));
        if (priceRange != null) {
            min = priceRange[0];
            max = priceRange[1];
        }
        // the older lists' typed range: "k7000to8000" (rent), "b430to500" (sale), or their sale band "p400to800"
        Matcher typed = TYPED_PRICE.matcher(r.value("k", r.value("b", r.value("p", ""))));
        if (typed.matches()) {
            min = Double.parseDouble(typed.group(1));
            max = Double.parseDouble(typed.group(2));
        }
        Matcher ac = ACREAGE.matcher(condition);
        double[] areaRange = range(ac.find() ? ACREAGES[Integer.parseInt(ac.group(1)) - 1] : r.get("acreage", "area"));
        Matcher typedArea = TYPED_AREA.matcher(r.value("a", ""));
        areaRange = typedArea.matches() ? new double[]{Double.parseDouble(typedArea.group(1)), Double.parseDouble(typedArea.group(2))} : areaRange;
        // the older lists' 更多 picks: "f1,f5", "c3", "y1", "t2,t4" (the newer lists join them: "f1f5")
        List<String> years = picked(r.value("y", ""), "y", Arrays.asList(HOUSE_YEARS));
        double[] yearRange = range(years.isEmpty() ? r.get("house_year") : null);
        List<String> faces = picked(r.value("f", ""), "f", Arrays.asList(FACES));
        List<String> floors = picked(r.value("c", ""), "c", Arrays.asList(FLOORS));
        Matcher f = FACE.matcher(condition);
        String face = f.find() ? FACES[Integer.parseInt(f.group(1)) - 1] : r.get("face", "orientation");
        String decoration = r.get("decoration");
        List<String> tags = new ArrayList<>();
        if (r.get("tag", "tags") != null) {
            tags.add(r.get("tag", "tags"));
        }
        Matcher t = TAG.matcher(condition);
        while (t.find()) {
            tags.add(tagCodes().get(Integer.parseInt(t.group(1)) - 1));
        }
        tags.addAll(picked(r.value("t", ""), "t", tagCodes()));
        String floor = r.get("floor");
        Matcher rt = RENT_TYPE.matcher(condition);
        int rentType = rt.find() ? Integer.parseInt(rt.group(1)) : r.getInt(0, "rentType", "rent_type");
        int thisYear = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
        // a school ("h" = "h" + school id): the communities assigned to it
        String school = r.get("h", "school_id");
        List<String> schoolCommunities = null;
        if (school != null) {
            JsonObject sc = find(schools(), "school_id", school.startsWith("h") ? school.substring(1) : school);
            schoolCommunities = new ArrayList<>();
            if (sc != null) {
                for (JsonElement e : sc.getAsJsonArray("community_ids")) {
                    schoolCommunities.add(e.getAsString());
                }
            }
        }
        // 附近 (FilterUtils.applyDistanceBounds) and the map's extent: the homes inside minLatitude/maxLatitude/minLongitude/maxLongitude, each pair in either order;
        // a row without coordinates (a deal) lies where its community is
        double[] box = bounds(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            JsonObject at = row.has("latitude") ? row : java.util.Optional.ofNullable(community(str(row, "community_id"))).orElse(row);
            if ((box != null && (num(at, "latitude") < box[0] || num(at, "latitude") > box[1] || num(at, "longitude") < box[2] || num(at, "longitude") > box[3]))
                    || (schoolCommunities != null && !schoolCommunities.contains(str(row, "community_id")))
                    || (areaRange != null && !within(num(row, "area"), areaRange))
                    || (yearRange != null && !within(thisYear - num(row, "building_year"), yearRange))
                    || (!years.isEmpty() && years.stream().noneMatch(y -> within(thisYear - num(row, "building_year"), range(y))))
                    || (face != null && !face.equals(str(row, "orientation")))
                    || (!faces.isEmpty() && !faces.contains(str(row, "orientation")))
                    || (!floors.isEmpty() && !floors.contains(floorLevel(row)))
                    || (decoration != null && !decoration.equals(str(row, "decoration")))
                    || !tags.stream().allMatch(tag -> row.has("tags") && row.get("tags").toString().contains("\"" + tag + "\""))
                    || (floor != null && !floor.equals(floorLevel(row)))
                    || (rentType > 0 && row.has("rent_type") && rentType != num(row, "rent_type"))
                    || !onMarket(row)) {
                continue;
            }
            if (!cityId.equals(str(row, "city_id"))
                    || (district != null && !district.equals(str(row, "district_id")))
                    || (biz != null && !biz.equals(str(row, "bizcircle_id")))
                    || (community != null && !community.equals(str(row, "community_id")))
                    || (!rooms.isEmpty() && row.has("room") && !rooms.contains((int) Math.min(5, num(row, "room"))))
                    || (min >= 0 && priceField != null && num(row, priceField) < min)
                    || (max > 0 && priceField != null && num(row, priceField) > max)) {
                continue;
            }
            if (keyword != null) {
                String k = keyword.toLowerCase(Locale.ROOT);
                String hay = (str(row, "title") + " " + str(row, "community_name") + " " + str(row, "district_name")
                        + " " + str(row, "bizcircle_name")).toLowerCase(Locale.ROOT);
                if (!hay.contains(k)) {
                    continue;
                }
            }
            out.add(row);
        }
        sort(out, r.get("sort", "order", "orderBy", "sort_type"), priceField);
        return out;
    }

    /** The request's box {minLat, maxLat, minLng, maxLng} (the map names its edges from screen rows), or null without one. */
    static double[] bounds(ApiServer.Request r) {
        if (r.get("minLatitude") == null || r.get("maxLatitude") == null || r.get("minLongitude") == null || r.get("maxLongitude") == null) {
            return null;
        }
        double lat1 = Double.parseDouble(r.get("minLatitude"));
        double lat2 = Double.parseDouble(r.get("maxLatitude"));
        double lng1 = Double.parseDouble(r.get("minLongitude"));
        double lng2 = Double.parseDouble(r.get("maxLongitude"));
        double[] box = {Math.min(lat1, lat2), Math.max(lat1, lat2), Math.min(lng1, lng2), Math.max(lng1, lng2)};
        return box[1] > box[0] && box[3] > box[2] ? box : null;
    }

    /** The values that a parameter's codes of one letter pick, each code the letter and a value's 1-based place ("f1,f5"). */
    static List<String> picked(String codes, String letter, List<String> values) {
        List<String> out = new ArrayList<>();
        Matcher m = Pattern.compile(letter + "(\\d+)").matcher(codes);
        while (m.find()) {
            int i = Integer.parseInt(m.group(1));
            if (i >= 1 && i <= values.size()) {
                out.add(values.get(i - 1));
            }
        }
        return out;
    }

    /** Whether a house is on the market: off it (stopped, let or sold), it is found by its code but listed no more. */
    static boolean onMarket(JsonObject row) {
        return !row.has("house_state") || "zai_shou".equals(str(row, "house_state"));
    }

    /** "a-b" as {a, b}; 0 on either side means open. Null when absent or malformed. */
    static double[] range(String v) {
        if (v == null || !v.contains("-")) {
            return null;
        }
        String[] p = v.split("-", 2);
        try {
            return new double[]{Double.parseDouble(p[0]), p[1].isEmpty() ? 0 : Double.parseDouble(p[1])};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static boolean within(double value, double[] range) {
        return value >= range[0] && (range[1] <= 0 || value <= range[1]);
    }

    /** "low", "middle" or "high": the third of the building a row's floor lies in. */
    public static String floorLevel(JsonObject row) {
        double f = num(row, "floor"), t = Math.max(1, num(row, "total_floor"));
        return f <= t / 3 ? "low" : f <= 2 * t / 3 ? "middle" : "high";
    }

    /**
     * Search suggestions of a city for a typed text: districts, bizcircles and communities whose
     * names contain it (case-insensitive), each as {level, id, name, parent, sale, rent} with its
     * live listing counts; communities with more listings come first.
     */
    public List<JsonObject> suggest(JsonObject city, String text) {
        String q = text == null ? "" : text.toLowerCase(Locale.ROOT).trim();
        List<JsonObject> out = new ArrayList<>();
        if (q.isEmpty()) {
            return out;
        }
        String cityId = str(city, "city_id");
        for (JsonElement de : city.getAsJsonArray("districts")) {
            JsonObject d = de.getAsJsonObject();
            if (str(d, "district_name").toLowerCase(Locale.ROOT).contains(q)) {
                out.add(suggestion("district", str(d, "district_id"), str(d, "district_name"), str(city, "city_name"), "district_id"));
            }
            for (JsonElement be : d.getAsJsonArray("bizcircles")) {
                JsonObject b = be.getAsJsonObject();
                if (str(b, "bizcircle_name").toLowerCase(Locale.ROOT).contains(q)) {
                    out.add(suggestion("bizcircle", str(b, "bizcircle_id"), str(b, "bizcircle_name"), str(d, "district_name"), "bizcircle_id"));
                }
            }
        }
        List<JsonObject> comms = new ArrayList<>();
        for (JsonObject c : communities()) {
            if (cityId.equals(str(c, "city_id")) && str(c, "community_name").toLowerCase(Locale.ROOT).contains(q)) {
                comms.add(suggestion("community", str(c, "community_id"), str(c, "community_name"), str(c, "district_name"), "community_id"));
            }
        }
        comms.sort(Comparator.comparingDouble((JsonObject o) -> num(o, "sale")).reversed());
        out.addAll(comms);
        return out;
    }

    private JsonObject suggestion(String level, String id, String name, String parent, String field) {
        JsonObject o = new JsonObject();
        o.addProperty("level", level);
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("parent", parent);
        o.addProperty("field", field);
        int sale = 0, rent = 0;
        for (JsonObject h : sale()) {
            sale += id.equals(str(h, field)) ? 1 : 0;
        }
        for (JsonObject h : rent()) {
            rent += id.equals(str(h, field)) ? 1 : 0;
        }
        o.addProperty("sale", sale);
        o.addProperty("rent", rent);
        return o;
    }

    static void sort(List<JsonObject> rows, String sort, String priceField) {
        String s = sort == null ? "" : sort.toLowerCase(Locale.ROOT);
        Comparator<JsonObject> c;
        if (s.contains("unit")) {
            c = Comparator.comparingDouble(o -> num(o, "unit_price"));
        } else if (s.contains("price") && priceField != null) {
            c = Comparator.comparingDouble(o -> num(o, priceField));
        } else if (s.contains("area")) {
            c = Comparator.comparingDouble(o -> num(o, "area"));
        } else if (rows.isEmpty() || !rows.get(0).has("online_time")) {
            return;
        } else {
            c = Comparator.comparingDouble((JsonObject o) -> num(o, "online_time")).reversed();
            Collections.sort(rows, c);
            return;
        }
        if (s.contains("desc")) {
            c = c.reversed();
        }
        Collections.sort(rows, c);
    }

    public static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static double num(JsonObject o, String field) {
        JsonElement e = o.get(field);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    // ---- writes ----

    /** Follows (on=true) or unfollows an id of a kind ("house", "rent", "community") for the user. */
    public synchronized boolean setFollow(String userKey, String kind, String id, boolean on) {
        Set<String> set = follows.computeIfAbsent(userKey, k -> new HashMap<>())
                .computeIfAbsent(kind, k -> new LinkedHashSet<>());
        if (on && set.add(id)) {
            reached.put(userKey + ":" + kind + ":" + id, System.currentTimeMillis());
            return true;
        }
        return !on && set.remove(id);
    }

    /** When a follow (kind "house", "rent", "community") or a saved search (kind "search") reached the user (ms), 0 if never. */
    public synchronized long reachedAt(String userKey, String kind, String id) {
        return reached.getOrDefault(userKey + ":" + kind + ":" + id, 0L);
    }

    public synchronized List<String> followed(String userKey, String kind) {
        Map<String, Set<String>> m = follows.get(userKey);
        return m == null || !m.containsKey(kind) ? new ArrayList<>() : new ArrayList<>(m.get(kind));
    }

    public synchronized boolean isFollowed(String userKey, String kind, String id) {
        return followed(userKey, kind).contains(id);
    }

    /** How many users follow (or like) an id of a kind. */
    public synchronized int followers(String kind, String id) {
        int n = 0;
        for (Map<String, Set<String>> m : follows.values()) {
            n += m.containsKey(kind) && m.get(kind).contains(id) ? 1 : 0;
        }
        return n;
    }

    /** The community comments: the data set's, plus those added this run, less those deleted. */
    public synchronized List<JsonObject> comments() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : object("comments").getAsJsonArray("list")) {
            out.add(e.getAsJsonObject());
        }
        out.addAll(addedComments);
        out.removeIf(c -> deletedComments.contains(str(c, "comment_id")));
        return out;
    }

    public synchronized JsonObject addComment(JsonObject comment) {
        comment.addProperty("comment_id", "CMN" + (nextId++));
        addedComments.add(comment);
        return comment;
    }

    public synchronized void deleteComment(String commentId) {
        deletedComments.add(commentId);
    }

    public synchronized JsonObject saveSearch(String userKey, JsonObject search) {
        search.addProperty("id", nextId++);
        reached.put(userKey + ":search:" + str(search, "id"), System.currentTimeMillis());
        savedSearches.computeIfAbsent(userKey, k -> new ArrayList<>()).add(search);
        return search;
    }

    public synchronized List<JsonObject> savedSearches(String userKey) {
        List<JsonObject> l = savedSearches.get(userKey);
        return l == null ? new ArrayList<>() : new ArrayList<>(l);
    }

    public synchronized boolean deleteSearch(String userKey, String id) {
        List<JsonObject> l = savedSearches.get(userKey);
        return l != null && l.removeIf(o -> str(o, "id").equals(id));
    }

    public synchronized JsonObject settings(String userKey) {
        JsonObject s = settings.get(userKey);
        if (s == null) {
            s = home().has("settings_default") ? copy(home().getAsJsonObject("settings_default")) : new JsonObject();
            settings.put(userKey, s);
        }
        return s;
    }

    public synchronized void registerDevice(String uuid, JsonObject info) {
        devices.put(uuid, info);
    }

    public synchronized Map<String, JsonObject> devices() {
        return new LinkedHashMap<>(devices);
    }

    /** Records the push device for the user, or (userId null) for nobody. */
    public synchronized void recordPushDevice(String deviceId, String userId) {
        if (userId == null) {
            pushDevices.remove(deviceId);
        } else {
            pushDevices.put(deviceId, userId);
        }
    }

    /** The user the push device is recorded for, or null. */
    public synchronized String pushDeviceUser(String deviceId) {
        return pushDevices.get(deviceId);
    }

    /** Keeps a submitted form (kind plus its fields) and returns it with its new id. */
    public synchronized JsonObject submit(String kind, Map<String, String> fields) {
        JsonObject o = new JsonObject();
        o.addProperty("id", nextId++);
        o.addProperty("kind", kind);
        for (Map.Entry<String, String> e : fields.entrySet()) {
            o.addProperty(e.getKey(), e.getValue());
        }
        submissions.add(o);
        return o;
    }

    public synchronized List<JsonObject> submissions(String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : submissions) {
            if (kind.equals(str(o, "kind"))) {
                out.add(o);
            }
        }
        return out;
    }

    public synchronized void markRead(String conversationId) {
        readConversations.add(conversationId);
    }

    public synchronized boolean isRead(String conversationId) {
        return readConversations.contains(conversationId);
    }

    /** A push thread clicked now (recordClickTime), by its key. */
    public synchronized void click(String key) {
        clicks.put(key, System.currentTimeMillis());
    }

    /** When a push thread was last clicked (ms), 0 if never. */
    public synchronized long clickedAt(String key) {
        return clicks.getOrDefault(key, 0L);
    }

    /** A deep copy of a JSON object (callers may change it freely). */
    public static JsonObject copy(JsonObject o) {
        return new JsonParser().parse(o.toString()).getAsJsonObject();
    }

    /** Copies an array of strings into a JSON array. */
    public static JsonArray array(List<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) {
            a.add(v);
        }
        return a;
    }
}
