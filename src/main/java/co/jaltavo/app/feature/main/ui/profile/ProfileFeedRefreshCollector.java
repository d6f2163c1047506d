/*
 * Ignores the emitted value and refreshes the feed use case's live data.
 */
package co.jaltavo.app.feature.main.ui.profile;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

final class ProfileFeedRefreshCollector<T> implements FlowCollector<T> {
    public final ProfileFeedMapUseCase.ProfileFeedListUseCase $feedUseCase;

    public ProfileFeedRefreshCollector(ProfileFeedMapUseCase.ProfileFeedListUseCase feedUseCase) {
        this.$feedUseCase = feedUseCase;
    }

    @Override
    public final Object emit(T value, Continuation<? super Unit> continuation) {
        // One refresh per emission, so five emissions in a row refresh five times.
        this.$feedUseCase.feedLiveData.refresh();
        return Unit.INSTANCE;
    }
}
