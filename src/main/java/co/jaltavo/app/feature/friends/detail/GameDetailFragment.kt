package co.jaltavo.app.feature.friends.detail

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.ClickEvent
import co.jaltavo.app.core.ui.BaseFragment2
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.extensions.ImageUtils
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.feature.friends.R
import co.jaltavo.app.feature.friends.databinding.FragmentGameDetailBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import tracking.FeedLifecycleObserver
import tracking.ScreenViewObserver
import tracking.TrackDetailsScreenEvent

/**
 * Shows game detail.
 */
class GameDetailFragment : BaseFragment2(R.layout.fragment_game_detail) {

  private val viewModel: GameDetailViewModel by viewModel()
  override val viewModel2: BaseViewModel
    get() = viewModel

  private val binding: FragmentGameDetailBinding by viewBinding(FragmentGameDetailBinding::bind)

  internal val args: GameDetailFragmentArgs by navArgs()

  private val lifecycleObserver: ScreenViewObserver by lazy {
    ScreenViewObserver(this)
  }

  /**
   * Reading the id is left to the provider, since the fragment's arguments are not yet set while
   * properties initialise.
   */
  private val analyticsObserver = TrackDetailsScreenEvent(
    screenName = AnalyticsNamespace.GAME,
    objectIdProvider = { args.detailType },
  )

  /**
   * The context is wrapped in a lambda so requireContext() runs only when the observer calls it,
   * not during construction, before the fragment is attached.
   */
  private val commentsObserver = FeedLifecycleObserver { requireContext() }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // These run on every view creation; adding an observer instance that is already registered has
    // no effect.
    lifecycle.addObserver(lifecycleObserver)
    lifecycle.addObserver(analyticsObserver)
    lifecycle.addObserver(commentsObserver)

    with(binding) {
      labsMessageView.setMessage(getString(R.string.upcoming_releases))

      val gameId = args.detailType

      // A null id, or an id with no matching game, leaves game null and the screen navigates up.
      val game = gameId?.let {
        viewModel.gameDetailUseCase.gamesRepository.getGame(it)
      }
      if (game != null) {
        ImageUtils.loadResourceImage(headerImage, game.icon)
        titleText.text = game.title
        gameInfoView.game = game
        gameInfoView.buttonText = game.extra
        // Blur is set up against the root of the layout
        blurView.setupWith(binding.root)
          .enable()

        gameInfoView.setCtaClickListener {
          logClickEvent(type = ClickEvent.Type.DISCOVER_GAME)
          openAnyUrl(game.url)
        }

        game.details
          ?.let {
            // The list is shown only when the game has details; otherwise its visibility stays as
            // laid out.
            recyclerView.isVisible = true
            recyclerView.setHasFixedSize(true)
            recyclerView.adapter = GameDetailAdapter(it)
          }
      } else {
        findNavController().navigateUp()
      }

      closeButton.setOnClickListener {
        logClickEvent(type = ClickEvent.Type.GAME_CLOSE_DETAIL)
        findNavController().navigateUp()
      }
    }
  }

}
