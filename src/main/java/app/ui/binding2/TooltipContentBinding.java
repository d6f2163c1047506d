/*
 * Binds an already inflated tooltip content view, whose root must be a FrameLayout, by finding its
 * tooltip_label text and icon image beneath it; it inflates nothing and adds nothing to any
 * parent.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.core.ui.R;

public final class TooltipContentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    private TooltipContentBinding(@NonNull FrameLayout rootView, @NonNull TextView titleText,
            @NonNull ImageView iconImage) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconImage = iconImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Called from PromotionTooltipBinding.inflate with the included view, and the lookup searches
     * rootView's children; a missing tooltip_label or icon_image throws here and so aborts that
     * outer inflate.
     */
    @NonNull
    public static TooltipContentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tooltip_label;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = R.id.icon_image;
                ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                if (iconImage != null) {
                    // The FrameLayout cast comes only after both lookups succeed, so a wrong root
                    // type surfaces as ClassCastException only for an otherwise complete view.
                    return new TooltipContentBinding((FrameLayout) rootView, titleText, iconImage);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
