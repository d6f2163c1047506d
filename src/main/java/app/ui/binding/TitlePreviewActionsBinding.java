/*
 * Inflates the title_preview_actions layout into a TitlePreviewPromotionBannerView parent and
 * binds the views it adds, with the parent as root. inflate looks up five views in order, action,
 * text_center, image, title and subtitle, and throws a NullPointerException naming the first
 * absent one. The constructor maps them onto fields: the icon becomes image, the value text
 * becomes title and the detail text becomes subtitle, while the Guideline is required but not
 * stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;

import co.jaltavo.app.R;
import co.jaltavo.app.feature.main.ui.titlepreview.view.TitlePreviewPromotionBannerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitlePreviewActionsBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final ImageView image;

    @NonNull
    public final Button actionButton;

    /**
     * Parameter order differs from field order: the button comes second and the three promotion
     * views last, so a caller must follow this parameter list rather than the field declarations.
     */
    private TitlePreviewActionsBinding(
        @NonNull final View rootView,
        @NonNull final Button action,
        @NonNull final Guideline textCenter,
        @NonNull final ImageView promotionIcon,
        @NonNull final TextView promotionValue,
        @NonNull final TextView promotionDetail
    ) {
        this.root = rootView;
        this.actionButton = action;
        this.image = promotionIcon;
        this.title = promotionValue;
        this.subtitle = promotionDetail;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static TitlePreviewActionsBinding inflate(
        @NonNull final LayoutInflater inflater,
        @NonNull final TitlePreviewPromotionBannerView parent
    ) {
        // The views attach to parent, so every lookup below searches parent and the binding needs
        // no cast of a returned root.
        inflater.inflate(R.layout.title_preview_actions, parent);
        int id;
        final Button action;
        id = R.id.action;
        action = ViewBindings.findChildViewById(parent, id);
        if (action != null) {
            final Guideline textCenter;
            // The Guideline has to exist even though no field keeps it; if it is missing after
            // action was found, the error names text_center.
            id = R.id.text_center;
            textCenter = ViewBindings.findChildViewById(parent, id);
            if (textCenter != null) {
                final ImageView promotionIcon;
                id = R.id.image;
                promotionIcon = ViewBindings.findChildViewById(parent, id);
                if (promotionIcon != null) {
                    final TextView promotionValue;
                    id = R.id.title;
                    promotionValue = ViewBindings.findChildViewById(parent, id);
                    if (promotionValue != null) {
                        final TextView promotionDetail;
                        id = R.id.subtitle;
                        promotionDetail = ViewBindings.findChildViewById(parent, id);
                        if (promotionDetail != null) {
                            return new TitlePreviewActionsBinding(
                                parent,
                                action,
                                textCenter,
                                promotionIcon,
                                promotionValue,
                                promotionDetail
                            );
                        }
                    }
                }
            }
        }
        final String resourceName = parent.getResources().getResourceName(id);
        throw new NullPointerException(
            "Missing required view with ID: "
                .concat(resourceName)
        );
    }
}
