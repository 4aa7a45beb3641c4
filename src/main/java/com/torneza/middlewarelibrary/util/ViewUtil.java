package com.torneza.middlewarelibrary.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;

import java.lang.reflect.Constructor;

/**
 * View helpers: dp conversion, colours, and making an object through a constructor.
 */
public class ViewUtil {

    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** A new instance of cls through the constructor of the given parameter types, or null. */
    public static <T> T newInstance(Class<T> cls, Class<?>[] parameterTypes, Object[] args) {
        try {
            Constructor<T> constructor = cls.getConstructor(parameterTypes);
            return constructor.newInstance(args);
        } catch (Exception e) {
            LjLogUtil.error("ViewUtil", "cannot create " + cls + ": " + e);
            return null;
        }
    }
}
