/*
 * Pushes each collected number, as an int, into the view model's secondary LiveData.
 */
package co.jaltavo.app.feature.main.ui.main;

final class MainCountCollector<T> implements kotlinx.coroutines.flow.FlowCollector {

    public final MainViewModel viewModel;

    public MainCountCollector(MainViewModel model) {
        viewModel = model;
    }

    @Override
    public final Object emit(Object item, kotlin.coroutines.Continuation continuation) {
        // Any Number is accepted; a Long or Double is truncated by intValue, for example 7.9
        // becomes 7.
        int intValue = ((Number) item).intValue();
        viewModel.getSecondaryLiveData().setValue(intValue);
        return kotlin.Unit.INSTANCE;
    }
}
