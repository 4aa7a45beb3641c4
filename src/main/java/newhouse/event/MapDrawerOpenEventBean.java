package newhouse.event;

/**
 * Event of the new-house screens.
 */
public class MapDrawerOpenEventBean {

    private boolean open;

    public MapDrawerOpenEventBean(boolean open) {
        this.open = open;
    }

    public boolean isOpen() {
        return open;
    }
}
