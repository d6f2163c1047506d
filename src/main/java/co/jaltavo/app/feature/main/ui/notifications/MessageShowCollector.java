/*
 * Applies each collected UpdateReactionResult to the notifications view model by passing its title
 * id and reaction to the static updateReaction helper.
 */
package co.jaltavo.app.feature.main.ui.notifications;

import app.result2.UpdateReactionResult;

final class MessageShowCollector<T> implements kotlinx.coroutines.flow.FlowCollector {

    public final NotificationsViewModel viewModel;

    public MessageShowCollector(NotificationsViewModel model) {
        viewModel = model;
    }

    @Override
    public final Object emit(Object item, kotlin.coroutines.Continuation continuation) {
        UpdateReactionResult updateResult = (UpdateReactionResult) item;
        String titleId = updateResult.titleId;
        // The view model goes in as an explicit argument because updateReaction is called
        // statically.
        NotificationsViewModel.updateReaction(viewModel, titleId, updateResult.reaction);
        return kotlin.Unit.INSTANCE;
    }
}
