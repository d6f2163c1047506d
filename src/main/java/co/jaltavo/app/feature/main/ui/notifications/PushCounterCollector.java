/*
 * Counts collected ContentState items by incrementing the view model's push counter under the
 * push_counter key once per item.
 */
package co.jaltavo.app.feature.main.ui.notifications;

import co.jaltavo.app.core.analytics.events.ContentState;

final class PushCounterCollector<T> implements kotlinx.coroutines.flow.FlowCollector {

    public final NotificationsViewModel viewModel;

    public PushCounterCollector(NotificationsViewModel model) {
        viewModel = model;
    }

    @Override
    public final Object emit(Object item, kotlin.coroutines.Continuation continuation) {
        ContentState contentState = (ContentState) item;
        // The item's content is not read: every ContentState adds exactly one, whatever it holds.
        viewModel.pushCounter.counter.increment("push_counter");
        return kotlin.Unit.INSTANCE;
    }
}
