/*
 * Builds one of the list fragment's dependencies on demand, selected by index: 0 reads params from
 * the navigation args, 1 wraps the fragment's params as Koin parameters and 2 creates an
 * ActivityChromeObserver.
 */
package co.jaltavo.app.feature.badge.ui

import androidx.navigation.fragment.navArgs
import org.koin.core.parameter.parametersOf
import ui.fragment.ActivityChromeObserver
import co.jaltavo.app.feature.badge.ui.adapter.BadgeAdapter

class BadgeListArgsProvider(
    private val fragment: BadgeListFragment,
    private val index: Int,
) : () -> Any {

    override fun invoke(): Any {
        if (index == 0) {
            return fragment.navArgs<BadgeListFragmentArgs>().value.params
        }

        if (index == 1) {
            return parametersOf(fragment.params.value)
        }

        if (index == 2) {
            return ActivityChromeObserver(fragment)
        }

        // Any other index yields a BadgeAdapter whose callback is a BadgeDialogLauncher, so a
        // badge handed to it opens the badge dialog.
        return BadgeAdapter(BadgeDialogLauncher(fragment, 1))
    }
}
