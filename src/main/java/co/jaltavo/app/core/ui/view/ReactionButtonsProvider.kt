/*
 * Supplies the four reaction buttons of a ReactionsPickerView as a function object, so each invoke
 * builds a fresh list from the view's current binding.
 */
package co.jaltavo.app.core.ui.view

import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.ui.view.ReactionsPickerView.ReactionButton

class ReactionButtonsProvider(private val view: ReactionsPickerView) :
    () -> Collection<ReactionButton> {

    override fun invoke(): Collection<ReactionButton> {
        // Option views map in order to DISLIKE, MEH, LIKE and LOVE. Reordering these entries
        // changes which view reports which reaction.
        return listOf(
            ReactionButton(Reaction.DISLIKE, view.binding.firstOption),
            ReactionButton(Reaction.MEH, view.binding.secondOption),
            ReactionButton(Reaction.LIKE, view.binding.thirdOption),
            ReactionButton(Reaction.LOVE, view.binding.fourthOption),
        )
    }
}
