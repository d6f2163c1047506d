package co.jaltavo.app.core.ui.view

import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.ui.view.ReactionsPickerView.ReactionButton

class ReactionButtonsProvider(private val view: ReactionsPickerView) :
    () -> Collection<ReactionButton> {

    override fun invoke(): Collection<ReactionButton> {
        // Builds a new list on every call, pairing each Reaction with its button in the order
        // dislike, meh, like, love.
        return listOf(
            ReactionButton(Reaction.DISLIKE, view.binding.buttonDislike),
            ReactionButton(Reaction.MEH, view.binding.buttonMeh),
            ReactionButton(Reaction.LIKE, view.binding.buttonLike),
            ReactionButton(Reaction.LOVE, view.binding.buttonLove),
        )
    }
}
