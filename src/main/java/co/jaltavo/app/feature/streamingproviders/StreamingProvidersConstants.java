/*
 * Contains no members, and outside code cannot instantiate it.
 */
package co.jaltavo.app.feature.streamingproviders;

public final class StreamingProvidersConstants {
    private StreamingProvidersConstants() {
    }
}
