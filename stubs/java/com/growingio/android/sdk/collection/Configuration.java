// Stand-in for the GrowingIO SDK's start configuration: holds the options the app sets.
package com.growingio.android.sdk.collection;

public class Configuration {

    boolean useId;
    boolean trackAllFragments;
    boolean disabled;

    public Configuration useID() {
        useId = true;
        return this;
    }

    public Configuration trackAllFragments() {
        trackAllFragments = true;
        return this;
    }

    public Configuration setDisabled(boolean disabled) {
        this.disabled = disabled;
        return this;
    }
}
