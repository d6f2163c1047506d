/*
 * Removes feed entries for deleted comments. The id of each delete request is wrapped in an
 * ItemIdMatcher in variant 2, and the feed items drop whatever that matcher selects.
 */
package co.jaltavo.app.feature.main.ui.feed;

import co.jaltavo.app.core.ui.content.ItemIdMatcher;
import commentmodel.CommentDeleteRequest;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import actions.ActionUpdate;

final class PostCountCollector<T> implements FlowCollector {

    public final FeedListViewModel viewModel;

    public PostCountCollector(FeedListViewModel feedListViewModel) {
        this.viewModel = feedListViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        ActionUpdate countriesUiState = (ActionUpdate) obj;
        // This throws ClassCastException if the update carries anything other than a
        // CommentDeleteRequest, and then nothing is removed.
        long j = ((CommentDeleteRequest) countriesUiState.getContent()).getId();
        this.viewModel.getFeedItems().removeItem(new ItemIdMatcher(j, 2));
        return Unit.INSTANCE;
    }
}
