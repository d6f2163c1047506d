/*
 * Layout callback that divides both size components of the coordinates by the density and passes
 * them to onSizeChanged as a pair of floats.
 */
package co.jaltavo.app.swipewithfriends.game

import androidx.compose.ui.layout.l_2
import androidx.compose.ui.layout.m_2
import androidx.compose.ui.unit.d_2

private class SizeDpReporter(
  private val density: d_2,
  private val onSizeChanged: (Pair<Float, Float>) -> Unit
) : (l_2) -> Unit {
  override fun invoke(coordinates: l_2) {
    // Each value is divided by density, so 300 at density 2.0 reports 150.
    onSizeChanged(
      Pair(
        q.e_2.e(m_2.d(coordinates)) / density.getDensity(),
        q.e_2.f(m_2.d(coordinates)) / density.getDensity()
      )
    )
  }
}
