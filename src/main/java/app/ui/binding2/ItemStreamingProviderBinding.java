/*
 * Wraps an inflated provider cell. bind finds the logo ImageView and the payable flag by ids from
 * the core UI R class, then builds the binding around the root cast to FrameLayout. Nothing is
 * held beyond the three view references.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.core.ui.R;

/**
 * Binds an already inflated cell of the streaming providers sheet: the provider's logo and the
 * flag shown on paid offers.
 */
public final class ItemStreamingProviderBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView providerLogo;

    /**
     * Typed as a plain View, so the flag can be any view type in the layout.
     */
    @NonNull
    public final View payableFlag;

    private ItemStreamingProviderBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView providerLogo, @NonNull View payableFlag) {
        this.rootView = rootView;
        this.providerLogo = providerLogo;
        this.payableFlag = payableFlag;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStreamingProviderBinding bind(@NonNull View rootView) {
        int id;
        // Each id is assigned before its lookup, so a break leaves id naming the first missing
        // child. A missing provider_logo stops before payable_flag is checked.
        missingId: {
            id = R.id.provider_logo;
            ImageView providerLogo = ViewBindings.findChildViewById(rootView, id);
            if (providerLogo == null) {
                break missingId;
            }
            id = R.id.payable_flag;
            View payableFlag = ViewBindings.findChildViewById(rootView, id);
            if (payableFlag == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a FrameLayout.
            return new ItemStreamingProviderBinding((FrameLayout) rootView, providerLogo, payableFlag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
