/*
 * Flow collector that ignores each emitted value and answers every emission by refreshing the use
 * case's feed live data, so any upstream signal triggers a reload.
 */
package co.jaltavo.app.feature.main.ui.profile;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

final class ProfileFeedCollector<T> implements kotlinx.coroutines.flow.FlowCollector<T> {
    public final ProfileFeedMapUseCase.ProfileFeedListUseCase useCase;

    ProfileFeedCollector(final ProfileFeedMapUseCase.ProfileFeedListUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public final Object emit(final T p0, final Continuation<? super Unit> p1) {
        this.useCase.feedLiveData.refresh();
        return Unit.INSTANCE;
    }
}
