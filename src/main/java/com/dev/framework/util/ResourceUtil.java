/*
 * Resource lookups that take an optional context and fall back to the plug-in context, plus a
 * reader for arrays of resource ids.
 */
package com.dev.framework.util;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import com.dev.framework.componet.FrameworkApplication;

/**
 * Resource lookups; a null context means the plug-in's own context.
 */
public class ResourceUtil {

    private static Resources resources(Context context) {
        // A null context resolves through FrameworkApplication.getContext, so lookups use the
        // plug-in's resources.
        return (context != null ? context : FrameworkApplication.getContext()).getResources();
    }

    public static int getColor2(int resId, Context context) {
        return resources(context).getColor(resId);
    }

    public static Drawable getDrawable2(int resId, Context context) {
        return resources(context).getDrawable(resId);
    }

    public static int getDimenPixelSize(int resId, Context context) {
        return resources(context).getDimensionPixelSize(resId);
    }

    /**
     * The resource ids listed in an array resource.
     */
    public static int[] getResourceIdArray(Resources resources, int arrayId) {
        TypedArray array = resources.obtainTypedArray(arrayId);
        int[] ids = new int[array.length()];
        for (int i = 0; i < ids.length; i++) {
            // An entry that is not a resource reference gives 0.
            ids[i] = array.getResourceId(i, 0);
        }
        // Recycled only after every id is read; the TypedArray must not be used afterwards.
        array.recycle();
        return ids;
    }
}
