package co.jaltavo.app.feature.main.ui.profile;

import kotlin.coroutines.c_2;
import kotlin.z_2;
import kotlinx.coroutines.flow.h_2;

final class ProfileFeedRefreshCollector<T> implements h_2 {
    public final ProfileFeedMapUseCase.ProfileFeedListUseCase $feedUseCase;

    public ProfileFeedRefreshCollector(ProfileFeedMapUseCase.ProfileFeedListUseCase feedUseCase) {
        this.$feedUseCase = feedUseCase;
    }

    @Override
    public final Object b(Object value, c_2 continuation) {
        // The value is ignored. Every emission refreshes only this use case's feedLiveData.
        this.$feedUseCase.feedLiveData.refresh();
        return z_2.a;
    }
}
