/*
 * One () -> Unit whose action depends on kind. Its four untyped slots are cast differently for
 * each kind, so wrong slot contents throw ClassCastException when invoked. Kinds 0 and 1 select or
 * unselect every title of the current content and toggle the all-selected flag. Any other kind
 * attaches a player to a view and shows one of two buttons.
 */
package co.jaltavo.app.spinner.customspin

import android.content.Context
import android.view.View
import android.widget.ImageButton
import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import co.jaltavo.app.core.analytics.events.ContentState
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.extensions.vibrate
import co.jaltavo.app.core.ui.video.PlayerHolder

@Suppress("UNCHECKED_CAST")
class SpinActions(
  private val first: Any?,
  private val second: Any?,
  private val third: Any?,
  private val fourth: Any?,
  private val kind: Int
): () -> Unit {
  override fun invoke() {
    when (kind) {
      0 -> {
        // Select every title of the current content
        val allSelected = fourth as MutableState<Boolean>
        // Vibrates only when the flag actually changes from false to true, so repeated taps stay
        // silent.
        if (!allSelected.value) {
          (first as Context).vibrate(25L, 32)
        }
        allSelected.value = true
        val titles = (third as MutableState<ContentState<Title>?>).value?.data ?: emptyList()
        val viewModel = second as CustomSpinViewModel
        val selectedTitles = viewModel.selectedTitles
        val current = selectedTitles.f()
        // Set union keeps duplicates out: with current {A} and content [A, B], the result is {A,
        // B}. A null current set is treated as empty.
        BaseViewModel.update(selectedTitles, (current ?: emptySet()) + titles)
      }
      1 -> {
        // Unselect every title of the current content
        val allSelected = fourth as MutableState<Boolean>
        // Vibrates only when the flag was true before being cleared.
        if (allSelected.value) {
          (first as Context).vibrate(25L, 32)
        }
        allSelected.value = false
        val titles = (third as MutableState<ContentState<Title>?>).value?.data ?: emptyList()
        (second as CustomSpinViewModel).unselectTitles(titles)
      }
      else -> {
        val playerView = first as PlayerView
        val player: Player = second as ExoPlayer
        playerView.player = player
        // A volume of exactly 0f shows the third slot's button, and any other volume shows the
        // fourth. A null button throws from the !! assertion.
        if (player.volume == 0f) {
          (third as ImageButton?)!!.visibility = View.VISIBLE
        } else {
          (fourth as ImageButton?)!!.visibility = View.VISIBLE
        }
        // Runs after the player is attached to playerView, clearing the holder's reference.
        PlayerHolder.getInstance().player = null
      }
    }
  }
}
