package co.jaltavo.app.swipewithfriends.soloswipe

import android.os.Bundle
import android.view.View
import androidx.navigation.navArgs
import co.jaltavo.app.core.ui.BaseFragment
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.feature.swipewithfriends.R
import co.jaltavo.app.feature.swipewithfriends.databinding.FragmentSoloSwipeBinding
import ui.fragment.ActivityChromeObserver

/**
 * Uses the shared toolbar animation layout, bound as FragmentSoloSwipeBinding. It has no view
 * model of its own.
 */
class SoloSwipeFragment : BaseFragment(R.layout.fragment_toolbar_animation) {

  private var binding by viewBinding(FragmentSoloSwipeBinding::bind)
  private val lifecycleObserver: ActivityChromeObserver by lazy { ActivityChromeObserver(this) }
  val args: SoloSwipeFragmentArgs by navArgs()

  override fun viewModel(): BaseViewModel? {
    return null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The lazy observer is a single instance, so a repeated onViewCreated adds the same observer
    // again.
    lifecycle.addObserver(lifecycleObserver)
    binding.animation.setAnimation(R.raw.anim_play)
    binding.actionButton.setOnClickListener {
      // navigate throws IllegalArgumentException if the action isn't found from the current
      // destination, for example on a second quick tap. The failure is discarded here.
      kotlin.runCatching {
        getNavController()?.navigate(
            SoloSwipeFragmentDirections.actionCreateSoloGame(),
            getNavOptions()
        )
      }
    }
  }
}
