/*
 * Navigation action to the game detail screen, carrying an optional detail type string under the
 * key "detailType", which may be null.
 */
package co.jaltavo.app.feature.friends

import android.os.Bundle
import androidx.navigation.NavDirections

class GameDetailDirections private constructor() {
  data class OpenGameDetail(val detailType: String? = null) : NavDirections {
    override val actionId: Int = R.id.openGameDetail

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("detailType", detailType)
        return result
    }
}

  companion object
}
