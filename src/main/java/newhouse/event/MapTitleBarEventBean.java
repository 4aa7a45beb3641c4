/*
 * Carries one visibility flag for the map's title bar, fixed at construction.
 */
package newhouse.event;

/**
 * Event of the new-house screens.
 */
public class MapTitleBarEventBean {

    private boolean visible;

    public MapTitleBarEventBean(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
