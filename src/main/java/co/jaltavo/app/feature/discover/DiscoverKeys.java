/*
 * Empty class; the private constructor stops any outside code constructing it.
 */
package co.jaltavo.app.feature.discover;

public final class DiscoverKeys {
    private DiscoverKeys() {
    }
}
