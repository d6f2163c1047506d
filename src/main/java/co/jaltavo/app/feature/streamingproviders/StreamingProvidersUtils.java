/*
 * Empty class whose private constructor rules out every instance.
 */
package co.jaltavo.app.feature.streamingproviders;

public final class StreamingProvidersUtils {
    private StreamingProvidersUtils() {
    }
}
