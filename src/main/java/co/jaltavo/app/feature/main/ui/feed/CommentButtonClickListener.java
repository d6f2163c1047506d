/*
 * Handles clicks on a feed title card, with the behaviour fixed by an integer at construction.
 * Type 0 logs a comment analytics event built by the card and then opens the comments list for the
 * card's title, feed item id and author id. Every other type opens the thread of the card's
 * comment view.
 */
package co.jaltavo.app.feature.main.ui.feed;

import android.view.View;

import androidx.navigation.Navigation;
import androidx.navigation.NavController;

import co.jaltavo.app.core.analytics.AnalyticsEvent;
import co.jaltavo.app.core.analytics.AnalyticsTracker;
import co.jaltavo.app.core.model.titles.Title;
import co.jaltavo.app.core.model.users.User;
import co.jaltavo.app.feature.main.MainNavDirections;

public final class CommentButtonClickListener implements View.OnClickListener {

    public final int type;

    /**
     * The card that supplies the title, the feed item, the analytics event and the comment view
     * that both branches act on.
     */
    public final FeedTitleCardView cardView;

    public CommentButtonClickListener(FeedTitleCardView feedTitleCardView, int i) {
        this.type = i;
        this.cardView = feedTitleCardView;
    }

    @Override
    public final void onClick(View view) {
        FeedTitleCardView titleCardView = this.cardView;
        switch (this.type) {
            case 0:
                // Log the comment click and open the comments screen for this title.
                AnalyticsTracker.Companion.logEvent(titleCardView.createReportingEvent(AnalyticsEvent.COMMENT).build());
                // findNavController searches upward from the card view and throws
                // IllegalStateException if the card is not inside a navigation host.
                NavController navController = Navigation.findNavController(titleCardView);
                MainNavDirections.Companion navDirectionsFactory = MainNavDirections.Companion;
                Title title = titleCardView.getTitle();
                long j = titleCardView.getFeedItem().getId();
                User user = titleCardView.getFeedItem().getUser();
                // A feed item without a user sends null as the author id instead of failing.
                String str = user != null ? user.getId() : null;
                navDirectionsFactory.getClass();
                // The analytics event is logged before navigation, so the event is already
                // recorded even if navigate throws.
                navController.navigate(navDirectionsFactory.openCommentsList(title, j, str));
                break;
            default:
                titleCardView.getCommentView().openThread();
                break;
        }
    }
}
