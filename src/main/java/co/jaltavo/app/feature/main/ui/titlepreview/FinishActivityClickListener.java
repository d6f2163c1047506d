/*
 * Click handler that closes the poster image activity with its exit transition. The type fixed at
 * construction picks a switch branch, and both case 0 and the default call finishAfterTransition.
 */
package co.jaltavo.app.feature.main.ui.titlepreview;

import android.view.View;

public final class FinishActivityClickListener implements View.OnClickListener {

    /**
     * Any int is accepted, since every value other than 0 falls to the default branch.
     */
    public final int type;

    public final PosterImageActivity activity;

    public FinishActivityClickListener(PosterImageActivity posterImageActivity, int i) {
        this.type = i;
        this.activity = posterImageActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PosterImageActivity.Companion companion = PosterImageActivity.Companion;
                this.activity.finishAfterTransition();
                return;
            default:
                PosterImageActivity.Companion companion2 = PosterImageActivity.Companion;
                this.activity.finishAfterTransition();
                return;
        }
    }
}
