/*
 * Applies four constraints to the scope, three tied to the parent reference c and the last tying i
 * to anchor.d.
 */
package co.jaltavo.app.swipewithfriends.game

import androidx.constraintlayout.compose.d_2
import androidx.constraintlayout.compose.e_2
import androidx.constraintlayout.compose.t_2
import androidx.constraintlayout.compose.y_2

private class TrailingConstraints(private val anchor: e_2) : (d_2) -> Unit {
  override fun invoke(scope: d_2) {
    scope.apply {
      t_2.a(f, c.d)
      y_2.a(d, c.c, 0f, 6)
      y_2.a(g, c.e, 0f, 6)
      t_2.a(i, anchor.d)
    }
  }
}
