/*
 * Ignores the emitted value and sets the view model's done event to Unit each time the upstream
 * emits.
 */
package co.jaltavo.app.feature.contact.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

final class ContactListStateCollector<T> implements FlowCollector {
    public final ContactListViewModel viewModel;

    public ContactListStateCollector(ContactListViewModel contactListViewModel) {
        this.viewModel = contactListViewModel;
    }

    /**
     * Every emission, whatever its value, produces one done signal.
     */
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        this.viewModel.getDoneEvent().setValue(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
