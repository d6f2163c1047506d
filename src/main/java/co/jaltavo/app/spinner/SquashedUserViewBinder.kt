/*
 * Serves as the update callback for the users AndroidView, resetting the view's users from
 * title.usersFollowingAndWatched each time Compose runs the update.
 */
package co.jaltavo.app.spinner

import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.user.SquashedUserView

internal class SquashedUserViewBinder(
    private val title: Title
) : (SquashedUserView) -> Unit {
    override fun invoke(view: SquashedUserView) {
        view.setUsers(title.usersFollowingAndWatched)
    }
}
