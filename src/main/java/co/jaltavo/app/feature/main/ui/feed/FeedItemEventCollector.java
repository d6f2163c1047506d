package co.jaltavo.app.feature.main.ui.feed;

import co.jaltavo.app.core.ui.content.ContentLiveDataKt;
import comments.CommentEditRequest;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import state.CountriesUiState;

final class FeedItemEventCollector<T> implements FlowCollector {

    public final FeedListViewModel viewModel;

    public FeedItemEventCollector(FeedListViewModel feedListViewModel) {
        this.viewModel = feedListViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        CountriesUiState countriesUiState = (CountriesUiState) obj;
        // Locates the feed entry by the edited comment's id and applies FeedListFunction variant
        // 2, built from the same request.
        ContentLiveDataKt.observeItem(this.viewModel.feedItems, ((CommentEditRequest) countriesUiState.data).id, new FeedListFunction((CommentEditRequest) countriesUiState.data, 2));
        return Unit.INSTANCE;
    }
}
