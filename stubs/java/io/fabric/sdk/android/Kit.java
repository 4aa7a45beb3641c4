// Stand-in for the Fabric SDK's Kit: a component that Fabric starts.
package io.fabric.sdk.android;

public abstract class Kit {
}
