package co.jaltavo.app.feature.main.ui.profile;

import co.jaltavo.app.core.data.comments.FeedItemSelector;
import co.jaltavo.app.core.ui.content.ContentLiveDataKt;
import comments.CommentDeleteRequest;
import kotlin.coroutines.c_2;
import kotlin.z_2;
import kotlinx.coroutines.flow.h_2;
import ui.CountriesUiState;

final class ProfileFeedItemCollector<T> implements h_2 {
    public final ProfileFeedMapUseCase.ProfileFeedListUseCase $feedUseCase;

    public ProfileFeedItemCollector(ProfileFeedMapUseCase.ProfileFeedListUseCase feedUseCase) {
        this.$feedUseCase = feedUseCase;
    }

    @Override
    public final Object b(Object value, c_2 continuation) {
        // The value must be a CountriesUiState holding a CommentDeleteRequest, or a cast throws.
        // Only its commentId picks the item to observe.
        ContentLiveDataKt.observeItem(this.$feedUseCase.feedLiveData, ((CommentDeleteRequest) ((CountriesUiState) value).value).commentId, new FeedItemSelector(16));
        return z_2.a;
    }
}
