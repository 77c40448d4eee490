// Stand-in for io.fabric.sdk.android.Kit (Fabric SDK, not available here): the base type of what
// Fabric.with(..) is given. Holds nothing.
package io.fabric.sdk.android;

public abstract class Kit {
}
