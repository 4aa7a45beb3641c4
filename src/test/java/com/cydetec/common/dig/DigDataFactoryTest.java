/*
 * Builds 65 events with ids 0 to 64 and a device id, and batches them with
 * DigDataFactory.createData. It parses each returned JSON string to check the batch sizes, the
 * udid in every batch, and that the events keep their order.
 */
package com.cydetec.common.dig;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The dig upload's batching rule: at most 30 events a request, each batch carrying the device. */
public class DigDataFactoryTest {

    @Test
    public void sixtyFiveEventsGoInBatchesOfThirtyThirtyAndFive() {
        List<DigPostItemData> events = new ArrayList<>();
        for (int i = 0; i < 65; i++) {
            DigPostItemData e = new DigPostItemData();
            e.setEventId(String.valueOf(i));
            events.add(e);
        }
        DigParams params = new DigParams();
        params.setUdid("device-1");

        // createData returns one JSON string per request.
        String[] batches = DigDataFactory.createData(events, params);

        assertEquals(3, batches.length);
        // 65 = 30 + 30 + 5, so the third batch holds the remainder.
        int[] sizes = {30, 30, 5};
        for (int i = 0; i < batches.length; i++) {
            JsonObject batch = new JsonParser().parse(batches[i]).getAsJsonObject();
            assertEquals(sizes[i], batch.getAsJsonArray("list").size());
            assertEquals("device-1", batch.get("udid").getAsString());
        }
        JsonObject last = new JsonParser().parse(batches[2]).getAsJsonObject();
        // Index 4 of the last batch is event 64 (60 events in the first two batches, plus 4),
        // which shows the order is kept; the JSON field is event_id.
        assertEquals("64", last.getAsJsonArray("list").get(4).getAsJsonObject().get("event_id").getAsString());
    }
}
