package co.jaltavo.app.feature.main.ui.feed;

import android.view.View;

import androidx.navigation.E_2;
import androidx.navigation.NavController;

import co.jaltavo.app.core.analytics.AnalyticsEvent;
import co.jaltavo.app.core.analytics.AnalyticsTracker;
import co.jaltavo.app.core.model.titles.Title;
import co.jaltavo.app.core.model.users.User;
import co.jaltavo.app.feature.main.MainNavDirections;

/**
 * One listener class serves two buttons. Type 0 logs and navigates to the comments screen, and any
 * other type opens the card's inline comment view.
 */
public final class CommentButtonClickListener implements View.OnClickListener {

    public final int type;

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
                int i = FeedTitleCardView.DEFAULT_INDEX2;
                AnalyticsTracker.Companion.logEvent(titleCardView.createReportingEvent(AnalyticsEvent.COMMENT).build());
                NavController navController = E_2.a(titleCardView);
                MainNavDirections.NavDirectionsFactory navDirectionsFactory = MainNavDirections.Companion;
                Title title = titleCardView.getTitle();
                long j = titleCardView.getFeedItem().id;
                User user = titleCardView.getFeedItem().user;
                // A feed item without a user passes null as the user id to the comments
                // directions.
                String str = user != null ? user.id : null;
                navDirectionsFactory.getClass();
                navController.q(MainNavDirections.NavDirectionsFactory.createCommentsDirections(title, j, str));
                break;
            default:
                titleCardView.commentView.open();
                break;
        }
    }
}
