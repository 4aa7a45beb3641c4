/*
 * Serves a PNG from the app's resources over a local HTTP server and loads it into an LLImageView
 * attached to a home screen's window. It then checks that the view got a drawable and that the
 * listener reported one size equal to that drawable's intrinsic size. Failures go into the same
 * list as sizes, so a failed load shows up as a "failed ..." entry in the final comparison.
 */
package com.norlaria.mj.llimageview;

import android.view.ViewGroup;

import com.cydetec.sh.android.activity.HomeActivity;
import com.torneza.android.start.PluginScreens;
import com.norlaria.mj.llimageview.base.ImageLoadListener;
import com.norlaria.mj.llimageview.view.LLImageView;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** LLImageView loads a picture through its loader and tells its listener. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class ImageViewJobsTest {

    @Test
    public void imageViewShowsTheLoadedPictureAndReportsItsSize() throws Exception {
        // the picture is fetched over HTTP, as the program's photo URLs are
        final byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/agent_default_photo.png"));
        // Port 0 lets the system pick a free port; the port actually bound is read back when the
        // URL is built.
        HttpServer photos = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        photos.createContext("/photo.png", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            // The exact byte count is sent as the response length before the body is written; the
            // exchange is closed after the write.
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        photos.start();
        HomeActivity home = PluginScreens.home(false);
        LLImageView view = new LLImageView(home);
        ((ViewGroup) home.getWindow().getDecorView()).addView(view, new ViewGroup.LayoutParams(120, 90));
        final List<String> sizes = new ArrayList<>();
        view.loadUrl("http://127.0.0.1:" + photos.getAddress().getPort() + "/photo.png", new ImageLoadListener() {
            @Override
            public void onImageSizeReady(String url, int width, int height) {
                // Each size callback adds one entry, so a second callback makes the list longer
                // and fails the final equality.
                sizes.add(width + "x" + height);
            }

            @Override
            public void onLoadFailed(String url, Throwable throwable) {
                sizes.add("failed " + throwable);
            }
        });
        // Waits up to 20 seconds for both a drawable and a listener entry, since neither is
        // guaranteed to arrive first.
        StartDriver.until(20000, () -> view.getDrawable() != null && !sizes.isEmpty());
        // The server is stopped with no delay once the wait ends, before the assertions run.
        photos.stop(0);
        // the view shows the picture at the size the listener was told
        assertNotNull(view.getDrawable());
        // The expected text is rendered as a one-element list, e.g. a 100x80 drawable gives
        // "[100x80]", which must match the list's toString exactly.
        assertEquals("[" + view.getDrawable().getIntrinsicWidth() + "x" + view.getDrawable().getIntrinsicHeight() + "]",
                sizes.toString());
    }
}
