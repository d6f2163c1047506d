/*
 * Builds the navigation directions for opening the swap screen from the results screen, with the
 * item id, title id and search query as arguments.
 */
package co.jaltavo.app.feature.copypaste.ui.results

import android.os.Bundle
import androidx.navigation.NavDirections
import co.jaltavo.app.feature.copypaste.R

public class ResultsDirections private constructor() {
  public data class OpenSwap(
    public val itemId: Long,
    public val titleId: String,
    public val query: String,
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.open_swap

    /**
     * A new Bundle is built on each read. Its keys must match the destination's argument names, or
     * the values are not found.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("itemId", this.itemId)
        result.putString("titleId", this.titleId)
        result.putString("query", this.query)
        return result
      }
  }

  public companion object {
    public fun openSwap(
      itemId: Long,
      titleId: String,
      query: String,
    ): NavDirections = OpenSwap(itemId, titleId, query)
  }
}
