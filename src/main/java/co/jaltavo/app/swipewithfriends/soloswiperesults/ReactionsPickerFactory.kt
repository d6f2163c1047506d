/*
 * Builds a ReactionsPickerView for one Title. It preselects the title's stored reaction and
 * attaches a ReactionPickerListener that gets the view, title, reaction names and shared open
 * state.
 */
package co.jaltavo.app.swipewithfriends.soloswiperesults

import android.content.Context
import androidx.compose.runtime.MutableState
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.view.ReactionsPickerView

internal class ReactionsPickerFactory(private val title: Title, private val reactionNames: List<String>, private val isOpenState: MutableState<Boolean>) : Function1<Context, ReactionsPickerView> {
    override fun invoke(it: Context): ReactionsPickerView {
        val field = ReactionsPickerView(it)
        val title = title
        // The reaction can be null here; the view model treats a missing reaction as LIKE.
        field.selected = title.reaction

        field.onChangeListener = ReactionPickerListener(field, title, reactionNames, isOpenState)
        return field
    }

}
