/*
 * Part of the API stand-in (stubs/server): the log file upload of the log SDK
 * (com.cydetec.common.log.service.UploadAPI.InternalAPI, multipart part "file" posted to
 * config/log/upload/filelog/<udid>). Each file is kept for the run as a "log_upload" submission:
 * device, file name, size and, for a zip, the names and text of its entries.
 */
package com.cydetec.stub.server;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import static com.cydetec.stub.server.ApiServer.fail;
import static com.cydetec.stub.server.ApiServer.ok;

public class UploadApiHandler {

    private final ApiServer server;
    private final DataSet data;

    public UploadApiHandler(ApiServer server, DataSet data) {
        this.server = server;
        this.data = data;
    }

    public void register() {
        server.route("config/log/upload/filelog/", this::upload);
    }

    com.google.gson.JsonObject upload(ApiServer.Request r) {
        Map<String, String> names = new LinkedHashMap<>();
        Map<String, byte[]> parts = multipart(r, names);
        if (parts == null) {
            return fail(400, "multipart body expected");
        }
        byte[] content = parts.get("file");
        if (content == null) {
            return fail(400, "no file part");
        }
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("udid", r.lastSegment());
        fields.put("name", names.get("file"));
        fields.put("size", String.valueOf(content.length));
        unzip(content, fields);
        data.submit("log_upload", fields);
        return ok();
    }

    /**
     * The parts of a multipart body by their names (file names into fileNames), or null when the
     * request is no multipart one.
     */
    static Map<String, byte[]> multipart(ApiServer.Request r, Map<String, String> fileNames) {
        String type = r.header("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) {
            return null;
        }
        byte[] boundary = ("--" + type.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = r.body;
        Map<String, byte[]> parts = new LinkedHashMap<>();
        int at = indexOf(body, boundary, 0);
        while (at >= 0) {
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), at);
            int next = indexOf(body, boundary, at + boundary.length);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(body, at, headEnd - at, StandardCharsets.UTF_8);
            int n = head.indexOf("name=\"");
            if (n >= 0) {
                String name = head.substring(n + 6, head.indexOf('"', n + 6));
                int f = head.indexOf("filename=\"");
                if (f >= 0) {
                    fileNames.put(name, head.substring(f + 10, head.indexOf('"', f + 10)));
                }
                parts.put(name, Arrays.copyOfRange(body, headEnd + 4, next - 2));
            }
            at = next;
        }
        return parts;
    }

    /** Adds "entries" (names, comma-separated) and "text" (their contents) when the file is a zip. */
    private static void unzip(byte[] content, Map<String, String> into) {
        StringBuilder names = new StringBuilder();
        StringBuilder text = new StringBuilder();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(content))) {
            for (ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry()) {
                names.append(names.length() == 0 ? "" : ",").append(e.getName());
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = zip.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                text.append(new String(out.toByteArray(), StandardCharsets.UTF_8));
            }
        } catch (IOException ignored) {
            // not a zip: only name and size are kept
        }
        into.put("entries", names.toString());
        into.put("text", text.toString());
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
