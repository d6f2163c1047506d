/*
 * Collector for comment-delete updates. It takes the CommentDeleteRequest id from each emitted
 * ActionUpdate and applies a FeedItemSelector(16) handler to the feed item with that id in the
 * model's feed.
 */
package co.jaltavo.app.feature.main.ui.profile.profilefeed;

import co.jaltavo.app.core.data.comments.FeedItemSelector;
import co.jaltavo.app.core.ui.content.ContentLiveDataKt;

import commentmodel.CommentDeleteRequest;
import actions.ActionUpdate;

import functions.ActionHandler;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

final class ProfileFeedCommentsCollector<T> implements FlowCollector {
    public final ProfileFeedListModel model;

    public ProfileFeedCommentsCollector(ProfileFeedListModel profileFeedListModel) {
        this.model = profileFeedListModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // This assumes every emission is an ActionUpdate carrying a CommentDeleteRequest. Anything
        // else throws ClassCastException.
        long j = ((CommentDeleteRequest) ((ActionUpdate) obj).getContent()).getId();
        ContentLiveDataKt.observeItem(this.model.getFeed(), j, (ActionHandler) new FeedItemSelector(16));
        return Unit.INSTANCE;
    }
}
