/*
 * Keeps a result row's queue button, its review button and the view's override in step with
 * selection changes in the reactions picker. The queue button first shows watched or unwatched
 * from the new state. The override is then rewritten by copy, and any reaction-change listener on
 * the view is told: first for the unwatched case, then for a selected reaction.
 */
package co.jaltavo.app.feature.copypaste.ui.results;

import databinding.ViewTitleResultBinding;

import co.jaltavo.app.core.model.titles.Reaction;
import co.jaltavo.app.core.model.titles.bulktitles.BulkActionOverride;
import co.jaltavo.app.core.ui.buttons.QueueMediaButton;
import co.jaltavo.app.core.ui.view.ReactionsPickerView;

public final class ReactionPickerListener implements ReactionsPickerView.OnChangeListener {
    public final ViewTitleResultBinding binding;
    public final TitleResultView resultView;

    public ReactionPickerListener(ViewTitleResultBinding reactionItemBinding, TitleResultView titleResultView) {
        this.binding = reactionItemBinding;
        this.resultView = titleResultView;
    }

    @Override
    public final void onSelectionChanged(boolean z) {
        int i = TitleResultView.$stable;
        ViewTitleResultBinding reactionItemBinding = this.binding;
        QueueMediaButton queueMediaButton = reactionItemBinding.buttonQueue;
        queueMediaButton.setQueueState(z ? QueueMediaButton.QueueState.WATCHED : QueueMediaButton.QueueState.UNWATCHED);
        TitleResultView titleResultView = this.resultView;
        // Leaving the watched state marks the title for the queue.
        if (!z) {
            // This copy clears the reaction and sets the boolean slot to true, keeping the item
            // id, title id, review, swap and spoiler.
            titleResultView.setOverride(titleResultView.getOverride().copy(titleResultView.getOverride().getItemId(), titleResultView.getOverride().getTitleId(), null, titleResultView.getOverride().getReview(), Boolean.TRUE, titleResultView.getOverride().getSwap(), titleResultView.getOverride().getSpoiler()));
            kotlin.jvm.functions.Function2 handler = titleResultView.getOnReactionChangeListener();
            if (handler != null) {
                handler.invoke(null, Boolean.TRUE);
            }
        }
        // Review is usable only while selected and the queue button only while not, so the two are
        // never enabled together.
        reactionItemBinding.buttonReview.setEnabled(z);
        queueMediaButton.setEnabled(!z);
        // This check runs for both values of z. When z is false and the picker still reports a
        // reaction, the listener is called twice: first with (null, TRUE), then with (selected,
        // FALSE).
        Reaction selected = reactionItemBinding.reactionsPicker.getSelected();
        if (selected != null) {
            // This copy sets the reaction and overwrites the flag with null, so when both branches
            // run, the true flag set above does not survive.
            titleResultView.setOverride(titleResultView.getOverride().copy(titleResultView.getOverride().getItemId(), titleResultView.getOverride().getTitleId(), selected, titleResultView.getOverride().getReview(), null, titleResultView.getOverride().getSwap(), titleResultView.getOverride().getSpoiler()));
            kotlin.jvm.functions.Function2 handler2 = titleResultView.getOnReactionChangeListener();
            if (handler2 != null) {
                handler2.invoke(selected, Boolean.FALSE);
            }
        }
    }
}
