package newhouse.utils;

import android.view.View;

/**
 * Small rules of the new-house cards.
 */
public class NewHouseTools {

    public static int getVisibility(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }

    /**
     * A house with a virtual (panorama) view shows the panorama entry.
     */
    public static boolean isVirtualViewEnabled(boolean hasVirtualView) {
        return hasVirtualView;
    }

    public static boolean isPanoramaVisible(boolean hasVirtualView) {
        return hasVirtualView;
    }
}
