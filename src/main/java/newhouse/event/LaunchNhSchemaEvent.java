/*
 * Carries a URL and a name together; both are set once in the constructor and only read
 * afterwards.
 */
package newhouse.event;

/**
 * Event of the new-house screens.
 */
public class LaunchNhSchemaEvent {

    private String url;
    private String name;

    public LaunchNhSchemaEvent(String url, String name) {
        this.url = url;
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }
}
