/*
 * One-shot pre-draw hook that triggers the ExpandableTextView's own click handling before the
 * frame is drawn.
 */
package co.jaltavo.app.feature.main.ui.titlepreview.view;

import android.view.ViewTreeObserver;

import co.jaltavo.app.core.ui.expandabletextview.ExpandableTextView;

/** Clicks the text view once, right before it is first drawn. */
public final class PromoteTextPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandableTextView view;

    public PromoteTextPreDrawListener(ExpandableTextView expandableTextView) {
        this.view = expandableTextView;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        // Removed before clicking, so a redraw caused by the click cannot run this again.
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        this.view.performClick();
        // Returning true lets the pending draw go ahead.
        return true;
    }
}
