// Stand-in for the Baidu map SDK's BitmapDescriptorFactory: turns a view, resource or bitmap into an icon.
package com.baidu.mapapi.map;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;


public final class BitmapDescriptorFactory {

    static Resources resources;

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }

    /** Lays the view out at its wanted size and draws it into a bitmap. */
    public static BitmapDescriptor fromView(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return new BitmapDescriptor(bitmap);
    }

    public static BitmapDescriptor fromResource(int resId) {
        Resources res = resources != null ? resources : Resources.getSystem();
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeResource(res, resId);
        } catch (Resources.NotFoundException e) {
            // an app resource asked before any map view was made: no icon
        }
        return new BitmapDescriptor(bitmap);
    }
}
