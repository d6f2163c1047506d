package co.jaltavo.app.feature.main.ui.profile;

import co.jaltavo.app.core.ui.content.ContentLiveDataKt;
import comments.CommentEditRequest;
import kotlin.coroutines.c_2;
import kotlin.z_2;
import kotlinx.coroutines.flow.h_2;
import ui.CountriesUiState;

final class ProfileFeedActionCollector<T> implements h_2 {
    public final ProfileFeedMapUseCase.ProfileFeedListUseCase $feedUseCase;

    public ProfileFeedActionCollector(ProfileFeedMapUseCase.ProfileFeedListUseCase feedUseCase) {
        this.$feedUseCase = feedUseCase;
    }

    @Override
    public final Object b(Object value, c_2 continuation) {
        CountriesUiState event = (CountriesUiState) value;
        // The value must be a CountriesUiState holding a CommentEditRequest. The whole event, not
        // just its commentId, goes to ProfileActions.
        ContentLiveDataKt.observeItem(this.$feedUseCase.feedLiveData, ((CommentEditRequest) event.value).commentId, new ProfileActions(event, 3));
        return z_2.a;
    }
}
