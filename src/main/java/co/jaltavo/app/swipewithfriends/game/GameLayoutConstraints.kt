/*
 * Applies a fixed constraint set to the scope: the same three calls ChainedConstraints makes for
 * index 0, with no dependence on other references.
 */
package co.jaltavo.app.swipewithfriends.game

import androidx.constraintlayout.compose.d_2
import androidx.constraintlayout.compose.t_2
import androidx.constraintlayout.compose.y_2

private object GameLayoutConstraints : (d_2) -> Unit {
  override fun invoke(scope: d_2) {
    scope.apply {
      t_2.a(f, c.d)
      t_2.a(i, c.f)
      y_2.a(g, c.e, 0f, 6)
    }
  }
}
