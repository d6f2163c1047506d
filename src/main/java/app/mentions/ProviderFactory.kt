/*
 * Builds a value for the numeric kind given at construction each time provide is called, acting as
 * a zero-argument factory. The when maps every kind to one branch. Most branches build a new
 * object, a few return Unit or a shared instance, and any kind without a branch gets a
 * TitleActionDto serializer.
 */
package app.mentions

import android.content.res.Resources
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.Fragment
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.data.comments.model.FeedItemTypeDto
import co.jaltavo.app.core.data.titles.model.TitleActionDto
import co.jaltavo.app.core.model.comments.ForYouPage
import co.jaltavo.app.core.model.titles.TitlesSourceType
import co.jaltavo.app.core.ui.BaseEpoxyController
import co.jaltavo.app.core.ui.content.LoadingStateModel
import co.jaltavo.app.core.ui.emptystateview.EmptyStateViewData
import co.jaltavo.app.core.ui.skintone.SkinToneProvider
import co.jaltavo.app.core.ui.users.UserListFragment
import co.jaltavo.app.core.ui.video.PlayerHolder
import co.jaltavo.app.core.ui.video.TitlePreviewVideoView
import co.jaltavo.app.feature.main.ui.comment.suggestions.CommentsSuggestionsEmptyStateModel
import co.jaltavo.app.feature.search.ui.titles.TitleListFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.emptystate.EmptyStateViewModel
import functions.ComposeLambda0
import parameters.Parameters
import tracking.ScreenTracker

class ProviderFactory(val kind: Int) : ComposeLambda0 {

    constructor(fragment: Fragment, kind: Int) : this(kind)

    @Suppress("Detekt.LongMethod", "Detekt.CyclomaticComplexMethod")
    override fun provide(): Any? {
        // Kinds 2, 3, 4 and 24 yield Unit, and kinds 7 and 18 build identically configured models.
        // Any value outside 0 to 26, such as -1 or 27, reaches else.
        return when (kind) {
            // System resources report the whole device's display metrics, without the app's own
            // configuration.
            0 -> Resources.getSystem().displayMetrics
            1 -> FeedItemTypeDto.createSerializer()
            2 -> Unit
            3 -> Unit
            4 -> Unit
            5 -> AnalyticsTracker()
            6 -> BaseEpoxyController.buildDefault()
            7 -> LoadingStateModel().apply {
                id("LoadingView")
                text(R.string.add_friend_no_contacts_title)
                subtitle(R.string.add_friend_no_contacts_body)
                icon(null)
            }
            8 -> EmptyStateViewModel().apply {
                id("EmptyView")
                emptyStateViewData(
                    EmptyStateViewData.Default(
                        title = R.string.add_friend_no_contacts_nudge_title,
                        subtitle = R.string.add_friend_no_contacts_nudge_body
                    )
                )
            }
            9 -> LoadingStateModel().apply {
                id("LoadingView")
                icon(R.drawable.loading_anim)
                text(R.string.mentions_type_to_search)
                // Returning the total span count makes this item fill a whole row of a grid
                // layout.
                spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
            }
            10 -> CommentsSuggestionsEmptyStateModel().apply {
                id("commentsSuggestionsEmptyStateView")
            }
            11 -> ScreenTracker(AnalyticsNamespace.NOTIFICATIONS)
            12 -> BaseEpoxyController.create()
            // Fragments come back as new, unattached instances; attaching them is up to the
            // caller.
            13 -> TitleListFragment()
            14 -> UserListFragment(isSearch = true)
            15 -> Parameters.of(TitlesSourceType.SEARCH)
            16 -> SkinToneProvider()
            17 -> Parameters.of(ForYouPage.FOLLOWING)
            18 -> LoadingStateModel().apply {
                id("LoadingView")
                text(R.string.add_friend_no_contacts_title)
                subtitle(R.string.add_friend_no_contacts_body)
                icon(null)
            }
            // Each call creates a separate Compose state holder, so a caller must keep the
            // returned object for its value to persist between reads.
            19 -> mutableIntStateOf(0)
            20 -> mutableFloatStateOf(0.0f)
            21 -> mutableStateOf(null)
            22 -> mutableStateOf(TitlePreviewVideoView.SoundState.OFF)
            23 -> mutableFloatStateOf(150.0f)
            24 -> Unit
            25 -> PlayerHolder.getInstance().player
            // Returns the default Firebase app's Remote Config instance, which is shared across
            // calls, unlike the objects built above.
            26 -> FirebaseRemoteConfig.getInstance()
            else -> TitleActionDto.createSerializer()
        }
    }
}
