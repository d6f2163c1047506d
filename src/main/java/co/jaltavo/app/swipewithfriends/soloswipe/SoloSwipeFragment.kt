/*
 * Shows an animated screen with one action button that opens the solo swipe game. The game type
 * and the sign-up flag passed on both come from this fragment's navigation arguments.
 */
package co.jaltavo.app.swipewithfriends.soloswipe

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import co.jaltavo.app.core.model.swipewithfriends.GameType
import co.jaltavo.app.core.ui.BaseFragment
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.feature.swipewithfriends.R
import co.jaltavo.app.feature.swipewithfriends.SwipeWithFriendsNavDirections
import app.binding2.ToolbarAnimationBinding as FragmentSoloSwipeBinding
import ui.fragment.ActivityChromeObserver

class SoloSwipeFragment : BaseFragment(R.layout.toolbar_animation) {

  private val binding by viewBinding(FragmentSoloSwipeBinding::bind)
  private val lifecycleObserver: ActivityChromeObserver by lazy { ActivityChromeObserver(this) }
  /**
   * navArgs reads the arguments bundle lazily, on first access.
   */
  val args: SoloSwipeFragmentArgs by navArgs()

  /**
   * The screen has no view model of its own.
   */
  override val viewModel: BaseViewModel? = null

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The observer is added on each onViewCreated, tied to the fragment's lifecycle, not the
    // view's.
    lifecycle.addObserver(lifecycleObserver)
    binding.animation.setAnimation(R.raw.anim_play)
    binding.actionButton.setOnClickListener {
      // Any exception thrown while navigating is caught and dropped, so a failed tap neither
      // crashes nor shows feedback.
      kotlin.runCatching {
        // A sign-up flow opens a TimedSolo game, and any other flow opens DefaultSolo.
        findNavController().navigate(
            SwipeWithFriendsNavDirections.openSwipeWithFriends(
                if (args.isSignUpFlow) GameType.Solo.TimedSolo() else GameType.Solo.DefaultSolo,
                args.isSignUpFlow
            ),
            null
        )
      }
    }
  }
}
