/*
 * Applies a title's changed reaction to both feed lists of the owning UpdatesViewModel each time a
 * TitleState is emitted. The value must be a TitleState.ReactionChanged, or the cast throws
 * ClassCastException.
 */
package co.jaltavo.app.feature.updates.ui;

import co.jaltavo.app.core.model.titles.Reaction;
import co.jaltavo.app.core.ui.content.ContentLiveData;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import app.thanks.TitleState;

final class ReactionCollector<T> implements FlowCollector {
   public final UpdatesViewModel this$0;

   public ReactionCollector(UpdatesViewModel viewModel) {
      this.this$0 = viewModel;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      TitleState state = (TitleState) value;
      ContentLiveData followingItems = this.this$0.followingItems;
      String titleId = state.titleId;
      // The reaction is read once and reused, so both lists receive the same value for the same
      // title id.
      Reaction reaction = ((TitleState.ReactionChanged) state).reaction;

      // The following list is updated before the community list.
      UpdatesViewModel.applyReaction(this.this$0, followingItems, titleId, reaction);
      UpdatesViewModel.applyReaction(this.this$0, this.this$0.communityItems, state.titleId, reaction);
      return Unit.INSTANCE;
   }
}
