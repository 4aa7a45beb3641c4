/*
 * Clears private view references held by InputMethodManager when they belong to the given context,
 * so a finished activity is not kept reachable through them. The context passed should be the
 * activity being torn down.
 */
package com.dev.framework.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * Lets the input method manager forget views of a finished activity.
 */
public class InputUtils {

    public static void fixInputMethodLeak(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        for (String name : new String[]{"mCurRootView", "mServedView", "mNextServedView"}) {
            try {
                Field field = imm.getClass().getDeclaredField(name);
                field.setAccessible(true);
                Object view = field.get(imm);
                // Only views whose context is exactly this one are cleared; a view of another live
                // window keeps its reference.
                if (view instanceof View && ((View) view).getContext() == context) {
                    field.set(imm, null);
                }
            } catch (Throwable ignored) {
                // Not on this Android version.
            }
        }
    }
}
