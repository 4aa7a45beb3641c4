/*
 * Places a location marker on a Baidu map and centres the view on it at zoom 16. It then asks the
 * map for an asynchronous snapshot. The snapshot callback writes the image to a PNG file and
 * stores it in the bitmap field, which getBitmap returns. Callers must wait until that callback
 * has run.
 */
package com.cydetec.sh.android.view;

import android.graphics.Bitmap;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.cydetec.sh.android.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BaiduMapUtils {

    /**
     * Written only inside the snapshot callback, so it stays null until the first snapshot arrives
     * and afterwards holds the most recent one.
     */
    Bitmap bitmap = null;

    public void mapIamgeDecode(BaiduMap baiduMap, double lat, double lon, int distance) {
        LatLng point = new LatLng(lat, lon);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.icon_location_filter);
        baiduMap.addOverlay(new MarkerOptions().position(point).icon(bitmapDescriptor));
        // The view is moved to the marker before the snapshot is requested, so the request is made
        // against the centred, zoomed map.
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus((new MapStatus.Builder().target(point).zoom(16.0F)).build()));
        baiduMap.snapshot(new BaiduMap.SnapshotReadyCallback() {
            @Override
            public void onSnapshotReady(Bitmap actualBitmap) {
                // save the map snapshot as a PNG, then keep it for getBitmap()
                File file = new File("/sdcard/test.png");
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(file);

                    // PNG is lossless, so the quality argument of 50 is ignored. Flushing and
                    // closing inside this block only happen when compression reports success.
                    if (actualBitmap.compress(Bitmap.CompressFormat.PNG, 50, out)) {

                        out.flush();
                        out.close();

                    }

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The bitmap is kept even when writing the file failed, because the exceptions
                // above are only logged.
                bitmap = actualBitmap;
            }
        });

    }

    public Bitmap getBitmap(){
        return bitmap;
    }
}
