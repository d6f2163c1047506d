/*
 * Sets the constraints for the item at index in a chain: index 0 is tied to c.e, and each later
 * item is tied to the previous reference in constraintRefs.
 */
package co.jaltavo.app.swipewithfriends.game

import androidx.constraintlayout.compose.d_2
import androidx.constraintlayout.compose.e_2
import androidx.constraintlayout.compose.t_2
import androidx.constraintlayout.compose.y_2

private class ChainedConstraints(
  private val index: Int,
  private val constraintRefs: List<e_2>
) : (d_2) -> Unit {
  override fun invoke(scope: d_2) {
    scope.apply {
      t_2.a(f, c.d)
      t_2.a(i, c.f)
      // The first item has no predecessor; index 2, for example, reads constraintRefs[1].e with 4f
      // and 4.
      if (index == 0) {
        y_2.a(g, c.e, 0f, 6)
      } else {
        y_2.a(g, constraintRefs[index - 1].e, 4f, 4)
      }
    }
  }
}
