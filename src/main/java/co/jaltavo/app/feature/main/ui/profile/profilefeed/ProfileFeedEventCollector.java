package co.jaltavo.app.feature.main.ui.profile.profilefeed;

import co.jaltavo.app.core.ui.content.ContentUpdater;

import app.postitem.ActionCallback;
import comments.CommentEditRequest;
import events.CountriesUiState;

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
        CommentEditRequest it = (CommentEditRequest) ((CountriesUiState) obj).payload;
        ContentUpdater.update(this.model.feed, it.id, new ActionCallback(it, 17));
        return Unit.INSTANCE;
    }
}
