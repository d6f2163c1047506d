package co.jaltavo.app.feature.main.ui.titlepreview;

import android.content.Context;

/**
 * Differs from its superclass only in l() returning -1.
 */
public final class TitlePreviewLayoutManager extends androidx.recyclerview.widget.r_2 {
    @Override // androidx.recyclerview.widget.r_2
    public final int l() {
        return -1;
    }

    public TitlePreviewLayoutManager(Context context) {
        super(context);
    }
}
