package newhouse.event;

/**
 * The user leaves the new-house map.
 */
public class LeaveMapEvent {
}
