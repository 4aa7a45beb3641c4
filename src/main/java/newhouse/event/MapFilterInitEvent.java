package newhouse.event;

/**
 * Asks the map's filter to load its options.
 */
public class MapFilterInitEvent {
}
