/*
 * Removes a deleted comment from both feed lists of the owning UpdatesViewModel each time a delete
 * result is emitted on a flow. The emitted value must be a CountriesUiState whose data is a
 * CommentDeleteRequest, or the casts throw ClassCastException.
 */
package co.jaltavo.app.feature.updates.ui;

import co.jaltavo.app.core.ui.content.ItemIdMatcher;
import comments.CommentDeleteRequest;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import uistate.CountriesUiState;

final class IdCollector<T> implements FlowCollector {
   public final UpdatesViewModel this$0;

   public IdCollector(UpdatesViewModel viewModel) {
      this.this$0 = viewModel;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      long commentId = ((CommentDeleteRequest) ((CountriesUiState) value).data).id;
      ItemIdMatcher followingMatcher = new ItemIdMatcher(commentId, 3);
      // The following list is pruned before the community list. Both matchers use the same comment
      // id but a different second argument, 3 here and 4 below.
      this.this$0.followingItems.removeItem(followingMatcher);
      ItemIdMatcher communityMatcher = new ItemIdMatcher(commentId, 4);
      this.this$0.communityItems.removeItem(communityMatcher);
      return Unit.INSTANCE;
   }
}
