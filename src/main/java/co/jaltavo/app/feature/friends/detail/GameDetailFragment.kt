/*
 * Shows one game, looked up by the name in the navigation args. It registers three lifecycle
 * observers, fills the header, info card, blur and step list, and leaves the screen if no game is
 * found. The args feed both the repository lookup and the analytics observers, which read them
 * through a lazy property or a lambda rather than at construction. The info card button and the
 * close button both log a click event before they act.
 */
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
import co.jaltavo.app.core.analytics.AnalyticsScreenName
import co.jaltavo.app.core.ui.extensions.loadResourceImage
import co.jaltavo.app.core.ui.extensions.openUrl
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.feature.friends.R
import app.binding.FriendsDetailBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import observers.FeedLifecycleObserver
import analytics.ScreenViewObserver
import tracking.TrackDetailsScreenEvent

/**
 * Shows game detail.
 */
class GameDetailFragment : BaseFragment2(R.layout.fragment_game_detail) {

  override val viewModel: GameDetailViewModel by viewModel()

  private val binding: FriendsDetailBinding by viewBinding(FriendsDetailBinding::bind)

  internal val args: GameDetailFragmentArgs by navArgs()

  private val lifecycleObserver: ScreenViewObserver by lazy {
    ScreenViewObserver(AnalyticsScreenName.FRIENDS_TAB_GAME, args.detailType)
  }

  private val analyticsObserver = TrackDetailsScreenEvent(
    screenName = AnalyticsNamespace.GAME,
    objectIdProvider = { args.detailType },
  )

  private val commentsObserver = FeedLifecycleObserver { requireContext() }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    lifecycle.addObserver(lifecycleObserver)
    lifecycle.addObserver(analyticsObserver)
    lifecycle.addObserver(commentsObserver)

    with(binding) {
      labsMessageView.message = getString(R.string.upcoming_releases)

      val gameId = args.detailType

      // A null name skips the lookup. Both a null name and a null lookup result lead to navigateUp
      // below.
      val game = gameId?.let {
        viewModel.gameDetailUseCase.friendsRepository.findGameByName(it)
      }
      if (game != null) {
        avatarImage.loadResourceImage(game.imageRes)
        titleText.text = game.title
        gameInfoView.setGame(game)
        gameInfoView.buttonText = game.detailsButtonTitle
        // Blur is set up against the root of the layout
        blurView.setupWith(binding.rootView)
          .setBlurEnabled(true)

        gameInfoView.setCtaClickListener {
          logClickEvent(type = ClickEvent.Type.DISCOVER_GAME)
          // Without a sign-up link the tap is still logged but opens nothing.
          game.signUpLink?.let { requireContext().openUrl(it) }
        }

        // When steps are null, itemsList is left untouched. setHasFixedSize fits here because this
        // adapter's list never changes after it is set.
        game.steps
          ?.let {
            itemsList.isVisible = true
            itemsList.setHasFixedSize(true)
            itemsList.adapter = GameDetailAdapter(it)
          }
      } else {
        findNavController().navigateUp()
      }

      // This is wired after the branch, so it is set up whether or not a game was found.
      closeButton.setOnClickListener {
        logClickEvent(type = ClickEvent.Type.GAME_CLOSE_DETAIL)
        findNavController().navigateUp()
      }
    }
  }

}
