/*
 * Watches a feed list's content state and starts a suggested-users request when the list holds a
 * SUGGESTED_FRIENDS item whose suggestedUsers is still null. Null data, empty data or a list
 * without such an item returns at once. The request goes to the view model's launchRequest along
 * with two SuggestedFriendsFunction callbacks, ids 0 and 1, both tied to the ContentLiveData given
 * at construction.
 */
package co.jaltavo.app.feature.updates.ui;

import co.jaltavo.app.core.analytics.events.ContentState;
import co.jaltavo.app.core.model.comments.FeedItem;
import co.jaltavo.app.core.model.comments.FeedItemType;
import co.jaltavo.app.core.ui.content.ContentLiveData;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.z_2;

import kotlinx.coroutines.u0_2;

final class UpdatesSuggestedFriendsCollector<T> implements kotlinx.coroutines.flow.h_2 {
    public final ContentLiveData data;
    public final UpdatesViewModel viewModel;

    public UpdatesSuggestedFriendsCollector(UpdatesViewModel updatesViewModel, ContentLiveData<FeedItem> contentLiveData) {
        this.viewModel = updatesViewModel;
        this.data = contentLiveData;
    }

    @Override // kotlinx.coroutines.flow.h_2
    public final Object b(Object obj, kotlin.coroutines.c_2 continuation) {
        List list = ((ContentState) obj).data;
        if (list == null) {
            return z_2.a;
        }
        Iterable iterable = (Iterable) list;
        // Only a Collection can be checked for emptiness up front; other Iterables go on to the
        // loop, which also returns when it runs out of items.
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            return z_2.a;
        }
        Iterator iterator = iterable.iterator();
        FeedItem feedItem;
        // Only fetch when a suggested-friends item has no users loaded yet
        do {
            if (!iterator.hasNext()) {
                return z_2.a;
            }
            feedItem = (FeedItem) iterator.next();
        } while (feedItem.feedType != FeedItemType.SUGGESTED_FRIENDS || feedItem.suggestedUsers != null);
        UpdatesViewModel updatesViewModel = this.viewModel;
        UpdatesViewModel$fetchSuggestedUsers$1$1$2 fetchRequest = new UpdatesViewModel$fetchSuggestedUsers$1$1$2(updatesViewModel, null);
        ContentLiveData contentLiveData = this.data;
        SuggestedFriendsFunction suggestedFriendsFunction = new SuggestedFriendsFunction(contentLiveData, 0);
        SuggestedFriendsFunction suggestedFriendsFunction2 = new SuggestedFriendsFunction(contentLiveData, 1);
        UpdatesViewModel.Companion companion = UpdatesViewModel.Companion;
        // At most one request starts per collected value, however many items in the list match.
        updatesViewModel.launchRequest(fetchRequest, suggestedFriendsFunction, suggestedFriendsFunction2, false);
        u0_2.a(continuation.getContext());
        return z_2.a;
    }
}
