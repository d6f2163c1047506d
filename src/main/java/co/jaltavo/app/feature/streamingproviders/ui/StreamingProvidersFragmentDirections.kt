/*
 * Exposes the screen's solo swipe action by delegating to StreamingProvidersDirections; the
 * private constructor leaves only the companion function usable.
 */
package co.jaltavo.app.feature.streamingproviders.ui

import androidx.navigation.NavDirections
import co.jaltavo.app.feature.streamingproviders.StreamingProvidersDirections

public class StreamingProvidersFragmentDirections private constructor() {
  public companion object {
    public fun actionOpenSoloSwipe(): NavDirections =
        StreamingProvidersDirections.actionOpenSoloSwipe()
  }
}
