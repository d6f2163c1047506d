package co.jaltavo.app.feature.copypaste.ui.results;

import ui.binding.ReactionItemBinding;

import co.jaltavo.app.core.model.titles.Reaction;
import co.jaltavo.app.core.model.titles.bulktitles.BulkActionOverride;
import co.jaltavo.app.core.ui.buttons.QueueMediaButton;
import co.jaltavo.app.core.ui.view.ReactionsPickerView;

public final class ReactionPickerListener implements ReactionsPickerView.OnChangeListener {
    public final ReactionItemBinding binding;
    public final TitleResultView resultView;

    public ReactionPickerListener(ReactionItemBinding reactionItemBinding, TitleResultView titleResultView) {
        this.binding = reactionItemBinding;
        this.resultView = titleResultView;
    }

    @Override
    public final void onSelectionChanged(boolean z) {
        int i = TitleResultView.$stable;
        ReactionItemBinding reactionItemBinding = this.binding;
        QueueMediaButton queueMediaButton = reactionItemBinding.mediaButton;
        // The media button mirrors the selection and shows WATCHED when z is true.
        queueMediaButton.setQueueState(z ? QueueMediaButton.QueueState.WATCHED : QueueMediaButton.QueueState.UNWATCHED);
        TitleResultView titleResultView = this.resultView;
        // Leaving the watched state marks the title for the queue.
        if (!z) {
            // The handler receives a null reaction with TRUE, so ReactionOverrideHandler has to
            // accept a null reaction.
            titleResultView.setOverride(BulkActionOverride.copy$default(titleResultView.getOverride(), null, null, Boolean.TRUE, null, null, 107));
            k6.p_2 handler = titleResultView.reactionHandler;
            if (handler != null) {
                handler.n(null, Boolean.TRUE);
            }
        }
        // Share is enabled only when z is true and the media button only when it is false, so
        // exactly one of them is enabled.
        reactionItemBinding.shareButton.setEnabled(z);
        queueMediaButton.setEnabled(!z);
        Reaction selected = reactionItemBinding.reactionsPicker.getSelected();
        // A selected reaction overrides again and calls the handler with FALSE. One change can
        // trigger both handler calls.
        if (selected != null) {
            titleResultView.setOverride(BulkActionOverride.copy$default(titleResultView.getOverride(), selected, null, null, null, null, 107));
            k6.p_2 handler2 = titleResultView.reactionHandler;
            if (handler2 != null) {
                handler2.n(selected, Boolean.FALSE);
            }
        }
    }
}
