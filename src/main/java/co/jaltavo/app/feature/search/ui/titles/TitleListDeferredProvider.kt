package co.jaltavo.app.feature.search.ui.titles

import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.ui.addView.AdPlayerView
import functions.ComposeLambda0
import searchevents.SearchScreenEvent

/**
 * Lazily supplies the search analytics arguments (kind 0) or an ad player (any other kind).
 */
class TitleListDeferredProvider(
    val fragment: TitleListFragment,
    val kind: Int,
) : ComposeLambda0<Any> {
    /**
     * Kind 0 reads fragment.tab when invoked, so the event carries the tab current at that moment
     * rather than at construction.
     */
    override fun invoke(): Any =
        when (kind) {
            0 -> SearchScreenEvent(AnalyticsNamespace.SEARCH, fragment.tab)
            else -> AdPlayerView.createPlayer(fragment.requireContext())
        }
}
