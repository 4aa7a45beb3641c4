/*
 * Builds a short readable name for a view, used as one segment of a view path.
 */
package com.cydetec.sdk.analytics.internal.util;

import android.content.res.Resources;
import android.support.annotation.AnyRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class ViewUtils {

    /**
     * Chooses, in order: the content description; for a TextView with text, "ClassName[text]", so
     * a Button showing OK gives "Button[OK]"; the resource entry name when the id has a package
     * part; otherwise the class's simple name. A failed resource lookup leaves the class name.
     */
    public static String getSimpleViewId(@Nullable View view) {
        String viewId = null;
        if (view == null) {
            return null;
        }

        CharSequence contentDescription = view.getContentDescription();
        if (!TextUtils.isEmpty(contentDescription)) {
            viewId = contentDescription.toString();
        } else {
            viewId = view.getClass().getSimpleName();
            if (view instanceof TextView) {
                CharSequence text = ((TextView) view).getText();
                if (!TextUtils.isEmpty(text)) {
                    return viewId + "[" + text + "]";
                }
            }

            Resources resources = view.getResources();
            int id = view.getId();
            if (id != View.NO_ID && resourceHasPackage(id)) {
                if (resources != null) {
                    try {
                        viewId = resources.getResourceEntryName(id);
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return viewId;
    }

    // whether the id has a package part, like Resources#resourceHasPackage(int)
    private static boolean resourceHasPackage(@AnyRes int resource) {
        // The top 8 bits of a resource id hold its package; when they are zero, the entry-name
        // lookup is skipped.
        return (resource >>> 24) != 0;
    }


    /**
     * Throws so that even a reflective call cannot create an instance.
     */
    private ViewUtils() {
        throw new AssertionError("No instance");
    }
}
