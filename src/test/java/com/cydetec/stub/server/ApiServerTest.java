package com.cydetec.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Scanner;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The stand-in's routing, filters, paging and in-memory writes, over HTTP. */
public class ApiServerTest {

    private static ApiServer server;

    @BeforeClass
    public static void start() {
        server = new ApiServer();
        server.start();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    private static JsonObject get(String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + pathAndQuery).openConnection();
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        try (Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new JsonParser().parse(s.next()).getAsJsonObject();
        }
    }

    @Test
    public void saleListFiltersSortsAndPages() throws Exception {
        String q = "house/ershoufang/searchv2?city_id=310000&condition=l2&sort=price_asc&limit_count=2&limit_offset=";
        JsonObject first = get(q + "0").getAsJsonObject("data");
        int total = first.get("total_count").getAsInt();
        assertTrue(total > 2);
        Set<String> seen = new HashSet<>();
        double last = -1;
        for (int offset = 0; offset < total; offset += 2) {
            JsonObject page = get(q + offset).getAsJsonObject("data");
            assertEquals(total, page.get("total_count").getAsInt());
            assertEquals(offset + 2 < total ? 1 : 0, page.get("has_more_data").getAsInt());
            for (JsonElement e : page.getAsJsonArray("list")) {
                JsonObject h = e.getAsJsonObject();
                assertEquals(2, h.get("blueprint_bedroom_num").getAsInt());
                assertEquals("310000", h.get("city_id").getAsString());
                assertTrue(h.get("price").getAsDouble() >= last);
                last = h.get("price").getAsDouble();
                assertTrue(seen.add(h.get("house_code").getAsString()));
            }
        }
        assertEquals(total, seen.size());
    }

    @Test
    public void followIsKeptPerUserAndUnknownIdsFail() throws Exception {
        String t = "&access_token=tok-demo-1002";
        assertEquals(0, get("api/v4/online/favor/addFavorPropertyV2?propertyNo=C0003" + t).get("errno").getAsInt());
        JsonArray mine = get("api/v4/online/favor/getMyFavorPropertyListV2?x=1" + t).getAsJsonArray("data");
        assertEquals("C0003", mine.get(0).getAsJsonObject().get("propertyNo").getAsString());
        assertEquals(0, get("api/v4/online/favor/getMyFavorPropertyListV2?x=1").getAsJsonArray("data").size());
        get("api/v4/online/favor/delFavorPropertyV2?propertyNo=C0003" + t);
        assertEquals(0, get("api/v4/online/favor/getMyFavorPropertyListV2?x=1" + t).getAsJsonArray("data").size());
        assertFalse(get("api/v4/online/favor/addFavorPropertyV2?propertyNo=NOPE" + t).get("errno").getAsInt() == 0);
        assertEquals(404, get("no/such/path").get("errno").getAsInt());
    }
}
