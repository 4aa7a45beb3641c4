/*
 * Part of the API stand-in (stubs/server): the IM image upload (com.cydetec.sdk.im.net.api.ImageApi,
 * multipart parts "conv_id" and "image"). Each image is kept for the run as an "im_image"
 * submission; the answer names it under this server by its new id (original and thumbnail).
 */
package com.cydetec.stub.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import static com.cydetec.stub.server.ApiServer.fail;
import static com.cydetec.stub.server.ApiServer.ok;

public class ImageApiHandler {

    private final ApiServer server;
    private final DataSet data;

    public ImageApiHandler(ApiServer server, DataSet data) {
        this.server = server;
        this.data = data;
    }

    public void register() {
        server.route("image/upload", this::upload);
    }

    JsonObject upload(ApiServer.Request r) {
        Map<String, String> names = new LinkedHashMap<>();
        Map<String, byte[]> parts = UploadApiHandler.multipart(r, names);
        if (parts == null || parts.get("image") == null || parts.get("image").length == 0) {
            return fail(400, "no image");
        }
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("conv_id", parts.containsKey("conv_id") ? new String(parts.get("conv_id"), StandardCharsets.UTF_8) : "");
        fields.put("name", names.get("image"));
        fields.put("size", String.valueOf(parts.get("image").length));
        JsonObject kept = data.submit("im_image", fields);
        String id = kept.get("id").getAsString();
        String url = server.baseUrl() + "im/image/" + id + "/" + names.get("image");
        JsonObject d = new JsonObject();
        d.addProperty("original", url);
        d.addProperty("thumbnail", url + "?size=thumb");
        d.addProperty("bizId", id);
        return ok(d);
    }
}
