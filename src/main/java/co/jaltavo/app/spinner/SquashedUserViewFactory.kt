/*
 * Creates the squashed users view with its users already set, so it has content before
 * SquashedUserViewBinder first runs.
 */
package co.jaltavo.app.spinner

import android.content.Context
import android.view.ViewGroup
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.user.SquashedUserView
import kotlin.math.roundToInt

internal class SquashedUserViewFactory(
    private val title: Title
) : (Context) -> SquashedUserView {
    override fun invoke(context: Context): SquashedUserView {
        return SquashedUserView(context).apply {
            // With clipping off, child views drawn past this view's bounds stay visible.
            clipChildren = false
            // The height is a fixed 24dp converted to pixels, so at density 2.0 it is 48px and at
            // 2.625 it is 63px.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                // 24dp converted to pixels
                (24f * context.resources.displayMetrics.density).roundToInt(),
            )
            setUsers(title.usersFollowingAndWatched)
        }
    }
}
