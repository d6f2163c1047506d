/*
 * Routes a click on any view to one of two handlers on a comment item view, chosen by an action
 * code fixed at construction.
 */
package app.analytics;

import android.view.View;

import co.jaltavo.app.feature.main.ui.comment.old.CommentItemView;

public final class CommentItemClickListener implements View.OnClickListener {
    // Selects which click handler of the item view runs.
    public final int action;
    public final CommentItemView itemView;

    public CommentItemClickListener(CommentItemView itemView, int action) {
        this.action = action;
        this.itemView = itemView;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                itemView.onPrimaryClick();
                break;
            case 1:
                itemView.onSecondaryClick();
                break;
            // Any action other than 0 or 1, negative values included, runs the secondary handler,
            // the same as 1.
            default:
                itemView.onSecondaryClick();
                break;
        }
    }
}
