package co.jaltavo.app.feature.main.ui.titlepreview;

import android.content.Context;

/**
 * Differs from its superclass only in getVerticalSnapPreference() returning -1 (SNAP_TO_START).
 */
public final class TitlePreviewLayoutManager extends androidx.recyclerview.widget.LinearSmoothScroller {
    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public final int getVerticalSnapPreference() {
        return -1;
    }

    public TitlePreviewLayoutManager(Context context) {
        super(context);
    }
}
