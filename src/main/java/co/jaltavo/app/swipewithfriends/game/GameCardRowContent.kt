package co.jaltavo.app.swipewithfriends.game

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.Q_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.foundation.layout.o_2
import androidx.compose.material3.TextKt
import androidx.compose.runtime.i1_2
import androidx.compose.runtime.i_2
import androidx.compose.ui.a_2
import androidx.compose.ui.e_2
import androidx.compose.ui.g_2
import androidx.compose.ui.layout.f_2
import androidx.compose.ui.node.ComposeUiNode
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.swipewithfriends.components.PosterImage
import app.ui.style.AppColors
import app.ui.style.AppTypography
import app.util3.GeneralUtils

private class GameCardRowContent(
  private val modifier: g_2,
  private val titles: List<Title>,
  private val imageIndex: Int
) : Function3<o_2, i_2, Int, Unit> {
  override fun invoke(columnScope: o_2, composer: i_2, int: Int) {
    if (int and 0x11 != 16 || !composer.s()) {
      val fill: FillElement = Q_2.c
      val columnModifier = modifier.d(fill)
      val horizontalAlignment = a_2.a_3.o
      val measurePolicy = m_2.a(c_2.f, horizontalAlignment, composer, 54)
      val compoundKeyHash = composer.E()
      val localMap = composer.z()
      val materialized = e_2.c(composer, columnModifier)
      val factory = ComposeUiNode.Companion.b
      // A null u() ends in a thrown NullPointerException, so the node below is never emitted
      // without it.
      if (composer.u() == null) {
        androidx.compose.runtime.g_2.b()
        throw NullPointerException()
      }
      // Emit the column layout node and apply its properties
      composer.r()
      if (composer.m()) {
        composer.v(factory)
      } else {
        composer.A()
      }
      i1_2.b(composer, measurePolicy, ComposeUiNode.Companion.f)
      i1_2.b(composer, localMap, ComposeUiNode.Companion.e)
      val setCompositeKeyHash = ComposeUiNode.Companion.i
      // The composite key hash is reapplied only when the node is new or the stored hash differs,
      // which avoids redundant writes on recomposition.
      if (composer.m() || composer.g() != compoundKeyHash) {
        GeneralUtils.applyCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
      }
      i1_2.b(composer, materialized, ComposeUiNode.Companion.c)
      // With 3 titles and imageIndex 2, the poster of titles[2] is drawn; with imageIndex 6, the
      // text "3" is drawn instead.
      if (titles.isNotEmpty() && imageIndex <= 5) {
        if (titles.size > imageIndex) {
          composer.K(485402598)
          val posterModifier = Q_2.b(g_2.a, 1f).d(Q_2.a)
          PosterImage(
            titles[imageIndex].posterImage?.imageUrl,
            posterModifier,
            f_2.a_2.b,
            composer,
            432
          )
          composer.C()
        } else {
          // Reached, for example, with 3 titles and imageIndex 4, leaving the cell without
          // content.
          composer.K(485703391)
          composer.C()
        }
      } else {
        // An empty list also lands here, so the text reads "0".
        composer.K(485144771)
        TextKt.a(
          titles.size.toString(), null, AppColors.colorScheme.textColor, 0L, null, null, null, 0L, null, null,
          0L, 0, false, 0, 0, null, AppTypography.typography.textStyle, composer, 0, 0, 65530
        )
        composer.C()
      }
      composer.I()
    } else {
      composer.w()
    }
  }
}
