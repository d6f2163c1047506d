/*
 * For each emitted ActionUpdate whose content is a CommentEditRequest, looks up the item with that
 * request's id in the feed use case's live data. It then applies a ProfileActions handler built
 * from the event with code 3.
 */
package co.jaltavo.app.feature.main.ui.profile;

import actions.ActionUpdate;
import co.jaltavo.app.core.ui.content.ContentLiveDataKt;
import commentmodel.CommentEditRequest;
import functions.ActionHandler;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

final class ProfileFeedActionCollector<T> implements FlowCollector<T> {
    public final ProfileFeedMapUseCase.ProfileFeedListUseCase $feedUseCase;

    public ProfileFeedActionCollector(ProfileFeedMapUseCase.ProfileFeedListUseCase feedUseCase) {
        this.$feedUseCase = feedUseCase;
    }

    @Override
    public final Object emit(T value, Continuation<? super Unit> continuation) {
        // A value that is not an ActionUpdate, or content that is not a CommentEditRequest, fails
        // with ClassCastException.
        ActionUpdate event = (ActionUpdate) value;
        ContentLiveDataKt.observeItem(this.$feedUseCase.feedLiveData, ((CommentEditRequest) event.getContent()).getId(), (ActionHandler) new ProfileActions(event, 3));
        return Unit.INSTANCE;
    }
}
