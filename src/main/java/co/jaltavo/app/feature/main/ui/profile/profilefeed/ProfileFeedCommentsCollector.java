package co.jaltavo.app.feature.main.ui.profile.profilefeed;

import co.jaltavo.app.core.data.comments.FeedItemSelector;
import co.jaltavo.app.core.ui.content.ContentUpdater;

import comments.CommentDeleteRequest;
import events.CountriesUiState;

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
        long j = ((CommentDeleteRequest) ((CountriesUiState) obj).payload).id;
        ContentUpdater.update(this.model.feed, j, new FeedItemSelector(20));
        return Unit.INSTANCE;
    }
}
