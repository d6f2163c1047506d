/*
 * For each emitted ActionUpdate carrying a CommentDeleteRequest, finds the item with that
 * request's id in the feed use case's live data and applies a FeedItemSelector built with 16.
 */
package co.jaltavo.app.feature.main.ui.profile;

import actions.ActionUpdate;
import co.jaltavo.app.core.data.comments.FeedItemSelector;
import co.jaltavo.app.core.ui.content.ContentLiveDataKt;
import commentmodel.CommentDeleteRequest;
import functions.ActionHandler;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

final class ProfileFeedItemCollector<T> implements FlowCollector<T> {
    public final ProfileFeedMapUseCase.ProfileFeedListUseCase $feedUseCase;

    public ProfileFeedItemCollector(ProfileFeedMapUseCase.ProfileFeedListUseCase feedUseCase) {
        this.$feedUseCase = feedUseCase;
    }

    @Override
    public final Object emit(T value, Continuation<? super Unit> continuation) {
        // Both casts throw ClassCastException for the wrong types. Otherwise Unit.INSTANCE is
        // returned, with no continuation passed on.
        ContentLiveDataKt.observeItem(this.$feedUseCase.feedLiveData, ((CommentDeleteRequest) ((ActionUpdate) value).getContent()).getId(), (ActionHandler) new FeedItemSelector(16));
        return Unit.INSTANCE;
    }
}
