package co.jaltavo.app.spinner

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.SavedStateHandle
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import actions.ActionUpdate
import app.country.SpannableState
import app.navigation.Direction
import app.navigation.EventSink
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.buttons.QueueMediaButton
import co.jaltavo.app.core.ui.video.TitlePreviewVideoView
import co.jaltavo.app.spinner.navigation.NavRoute
import ui.fragment.ReactionActions
import profile.titlepreview.TitlePreviewVideo as PreviewVideo

/** The spinner's names for the project's own types and calls (one thing, two names). */
typealias CountriesUiState<T> = ActionUpdate<T>

/** The result title's streaming-provider reporter: the spinner's [TitleStreamingProvider]. */
internal typealias StreamingProviderEventReporter = TitleStreamingProvider

/** The no-titles dialog's button that leaves the spinner. */
internal typealias BackAction = SpinnerBackListener

/** A reaction update's payload, as the spinner reads it. */
internal val <T> ActionUpdate<T>.data: T get() = content

/** Opens the custom spin screen of the spinner's NavHost. */
internal fun NavController.navigateToCustomSpinner() = navigate(NavRoute.CustomSpinRoute.route)

/** Sends a direction to the host activity. */
internal fun EventSink.eventSink(direction: Direction) = send(direction)

/** [ReactionActions.applyMediaButtonClick] with the names the spinner's queue listener writes. */
internal fun ReactionActions.applyMediaButtonClick(id: String, prevReaction: Reaction?, queueState: QueueMediaButton.QueueState, userName: String) =
    applyMediaButtonClick(id, prevReaction, queueState)

/** The project's two-button dialog in the extension form the spinner calls. */
internal fun Context.queueDialog(configure: SpannableState.() -> SpannableState) = dialog.queueDialog(this) { it.configure() }

/** R8's names of NavController.getCurrentBackStackEntry and SavedStateHandle.get, as the filter result's reader writes them. */
/** The spin queue under the name the filter result's reader gives it. */
internal val SpinnerViewModel.initialTitleQueue get() = titleQueue

internal fun NavController.g(): NavBackStackEntry? = currentBackStackEntry

internal fun <T> SavedStateHandle.c(key: String): T? = get<T>(key)

/** The trailer preview under the parameter names the result title passes. */
@Composable
internal fun TitlePreviewVideo(
    player: ExoPlayer,
    state: TitlePreviewVideoView.VideoData,
    soundState: TitlePreviewVideoView.SoundState,
    soundStateListener: (TitlePreviewVideoView.SoundState) -> Unit,
    modifier: Modifier,
) = PreviewVideo(player, state, soundState, soundStateListener, modifier)

/** The spinner's preview of the title it picked: [ResultTitle], with the default modifier when none is given. */
@Composable
internal fun SpinnerTitlePreview(
    title: Title,
    soundState: TitlePreviewVideoView.SoundState,
    soundStateListener: (TitlePreviewVideoView.SoundState) -> Unit,
    openTitle: (Title) -> Unit,
    queueStateChangeListener: (QueueMediaButton.QueueState) -> Unit,
    reaction: Reaction?,
    player: ExoPlayer,
    modifier: Modifier?,
) = ResultTitle(title, soundState, soundStateListener, openTitle, queueStateChangeListener, reaction, player, modifier ?: Modifier)
