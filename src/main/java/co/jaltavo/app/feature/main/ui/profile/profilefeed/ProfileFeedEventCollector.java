/*
 * Collector for comment-edit updates. It uses each CommentEditRequest's id to find the matching
 * feed item, then applies a ProfileActions handler of kind 3.
 */
package co.jaltavo.app.feature.main.ui.profile.profilefeed;

import co.jaltavo.app.core.ui.content.ContentLiveDataKt;

import co.jaltavo.app.feature.main.ui.profile.ProfileActions;
import commentmodel.CommentEditRequest;
import actions.ActionUpdate;

import functions.ActionHandler;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

final class ProfileFeedEventCollector<T> implements FlowCollector {
    public final ProfileFeedListModel model;

    public ProfileFeedEventCollector(ProfileFeedListModel profileFeedListModel) {
        this.model = profileFeedListModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        CommentEditRequest it = (CommentEditRequest) ((ActionUpdate) obj).getContent();
        // The handler receives the whole ActionUpdate, not only its content, so it keeps any data
        // the update carries beyond the request.
        ContentLiveDataKt.observeItem(this.model.getFeed(), it.getId(), (ActionHandler) new ProfileActions(obj, 3));
        return Unit.INSTANCE;
    }
}
