/*
 * Serves two separate callbacks in one class, and the constructor used fixes which one runs. Both
 * constructors store their arguments in the same five untyped fields, and invoke casts those
 * fields back according to kind, so a field's meaning depends on which constructor built the
 * instance. Kind 0 expects a Lifecycle.Event as its second argument and logs the results screen
 * and the end-game event. Kind 1 expects an i_2 as its first argument and passes the stored values
 * to TitlePreviewVideo.
 */
package co.jaltavo.app.swipewithfriends.results

import Q6.a_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.y0_2
import androidx.compose.ui.g_2
import androidx.lifecycle.I_2
import androidx.lifecycle.Lifecycle
import androidx.media3.exoplayer.ExoPlayer
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsScreenName
import co.jaltavo.app.core.analytics.DelegatingTracker
import co.jaltavo.app.core.analytics.EventResult
import co.jaltavo.app.core.analytics.create
import co.jaltavo.app.core.model.swipewithfriends.Game
import co.jaltavo.app.core.ui.video.TitlePreviewVideoView
import profile.titlepreview.TitlePreviewVideo

/**
 * Shared two-argument callback: kind 0 reports the end of the game once the lifecycle is created,
 * kind 1 recomposes the title preview video.
 */
class GameEndLifecycleObserver : (Any?, Any?) -> Unit {
    /**
     * 0 comes from the lifecycle constructor and 1 from the video constructor; any value other
     * than 0 takes the video branch of invoke.
     */
    val kind: Int
    /**
     * For kind 1, firstState holds the player, secondState the VideoData, titleList the
     * SoundState, titles the onEvent callback and game the modifier.
     */
    val firstState: Any?
    val secondState: Any?
    val titleList: Any?
    val game: Any?
    val titles: Any?

    constructor(
        firstState: I_2<*>,
        secondState: I_2<*>,
        titleList: List<*>,
        game: Game,
        titles: List<*>,
    ) {
        // In kind 0, titles' size becomes matchesCount and titleList's size becomes
        // titleDeckCount.
        kind = 0
        this.firstState = firstState
        this.secondState = secondState
        this.titleList = titleList
        this.game = game
        this.titles = titles
    }

    constructor(
        player: ExoPlayer,
        listener: TitlePreviewVideoView.VideoData,
        soundState: TitlePreviewVideoView.SoundState,
        onEvent: Function1<*, Unit>,
        modifier: g_2,
        changed: Int,
    ) {
        kind = 1
        firstState = player
        secondState = listener
        titleList = soundState
        titles = onEvent
        game = modifier
    }

    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                // If the second argument is not a Lifecycle.Event, this cast throws
                // ClassCastException before the event check runs.
                val event = second as Lifecycle.Event
                // Only ON_CREATE reports; every other event returns without doing anything, so
                // each ON_CREATE delivered logs the event once.
                if (event == Lifecycle.Event.ON_CREATE) {
                    val firstState = this.firstState as I_2<*>
                    a_2.a.a("yesCount: " + firstState.f())
                    val secondState = this.secondState as I_2<*>
                    a_2.a.a("noCount: " + secondState.f())
                    val titleList = this.titleList as List<*>
                    a_2.a.a("titleListCount: " + titleList.size)
                    // The screen view is logged before the end-game event, with null as its second
                    // argument.
                    DelegatingTracker.logScreenView(AnalyticsScreenName.SWF_RESULTS, null)
                    val game = this.game as Game
                    // The values reach the builder as gameId = game.gameId, yesCount =
                    // firstState.f(), noCount = secondState.f(), matchesCount = titles size,
                    // titleDeckCount = titleList size and owner = gameOwner.id. A null f() becomes
                    // 0, and a non-Int result throws. Example: f() values 7 and 3, with 5 titles
                    // and 20 entries in titleList, give yesCount 7, noCount 3, matchesCount 5 and
                    // titleDeckCount 20.
                    DelegatingTracker.logEvent(
                        create(
                            AnalyticsNamespace.SWF,
                            AnalyticsEvent.SWF_END_GAME,
                            EndGameEventInit(
                                result = EventResult.SUCCESS,
                                yesCount = game.gameId,
                                noCount = secondState.f() as Int? ?: 0,
                                titleCount = firstState.f() as Int? ?: 0,
                                matchCount = (titles as List<*>).size,
                                totalCount = titleList.size,
                                userId = game.gameOwner.id,
                            )
                        )
                    )
                }
            }
            else -> {
                // Here first must be an i_2 and second is ignored; each field is cast back to the
                // type the kind 1 constructor received.
                val composer = first as i_2
                val changedFlags = y0_2.a(1)
                val onEvent = titles as (Any?) -> Unit
                val modifier = game as g_2
                TitlePreviewVideo(
                    firstState as ExoPlayer,
                    secondState as TitlePreviewVideoView.VideoData,
                    titleList as TitlePreviewVideoView.SoundState,
                    onEvent,
                    modifier,
                    composer,
                    changedFlags
                )
            }
        }
    }
}
