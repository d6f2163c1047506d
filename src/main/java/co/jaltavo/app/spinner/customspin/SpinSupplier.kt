/*
 * One () -> Any? supplier that switches on kind and casts target to match. Kind 1 reads a Boolean
 * state for collectOnBottomReached. Kinds 2 to 5 build objects from target, kind 6 builds a badge
 * bitmap, kinds 7 and 8 return iterators, and any other kind returns target unchanged.
 */
package co.jaltavo.app.spinner.customspin

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import androidx.navigation.x_2
import avatar.draw.AvatarRingDrawer
import co.jaltavo.app.core.ui.view.avatar.UserImageView
import co.jaltavo.app.swipewithfriends.game.GameSession
import co.jaltavo.app.swipewithfriends.soloswipe.SoloSwipeFragment
import co.jaltavo.app.swipewithfriends.soloswipequeue.SoloSwipeQueueViewModel
import ui.fragment.ActivityChromeObserver
import ui.fragment.ReactionActions

@Suppress("UNCHECKED_CAST")
class SpinSupplier(private val target: Any?, private val kind: Int): () -> Any? {
  override fun invoke(): Any? {
    val target = this.target
    return when (kind) {
      // Kind 0 calls s() on target and returns Unit rather than a value.
      0 -> {
        (target as x_2).s()
        Unit
      }
      1 -> {
        val value: Boolean = (target as State<Boolean>).value
        value
      }
      2 -> GameSession((target as MutableState<*>).value as Function1<*, *>)
      3 -> ActivityChromeObserver(target as SoloSwipeFragment)
      4 -> {
        val viewModel = target as SoloSwipeQueueViewModel
        ReactionActions(viewModel.host, viewModel.owner)
      }
      5 -> {
        val view = target as UserImageView
        AvatarRingDrawer(view, view.avatarStyle)
      }
      6 -> {
        // Badge bitmap sized to 18% of the view width
        val view = (target as AvatarRingDrawer).view
        // The conversion to Int truncates: a width of 200 gives 36 and a width of 99 gives 17
        // (from 17.82).
        val size = (view.width * 0.18f).toInt()
        // The !! assertion throws if the drawable cannot be loaded.
        val drawable = ContextCompat.getDrawable(view.context, 2131231320)!!
        androidx.core.graphics.drawable.b_2.a(drawable, size, size)
      }
      7 -> (target as Array<*>).iterator()
      8 -> (target as Iterable<*>).iterator()
      else -> target
    }
  }
}
