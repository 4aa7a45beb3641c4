// Stand-in for a Picasso request handler for "data:" URIs (the image bytes are inside the URI, base64 or
// percent-encoded), which Picasso 2.5.2 does not have.
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class DataRequestHandler extends RequestHandler {

    private static final String SCHEME_DATA = "data";

    @Override
    public boolean canHandleRequest(Request data) {
        return data.uri != null && SCHEME_DATA.equals(data.uri.getScheme());
    }

    @Override
    public Result load(Request request, int networkPolicy) throws IOException {
        String text = request.uri.toString();
        int comma = text.indexOf(',');
        if (comma < 0) {
            throw new IOException("Malformed data URI");
        }
        String meta = text.substring(SCHEME_DATA.length() + 1, comma);
        String payload = text.substring(comma + 1);
        byte[] bytes;
        try {
            bytes = meta.endsWith(";base64") ? Base64.decode(payload, Base64.DEFAULT)
                    : Uri.decode(payload).getBytes(StandardCharsets.ISO_8859_1);
        } catch (IllegalArgumentException e) {
            throw new IOException("Malformed data URI", e);
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            throw new IOException("Undecodable image in data URI");
        }
        return new Result(bitmap, Picasso.LoadedFrom.MEMORY);
    }
}
