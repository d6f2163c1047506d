/*
 * Wraps an existing view tree rooted at a ConstraintLayout and exposes four children as final
 * fields: two ImageButtons, an EpoxyRecyclerView and a FrameLayout. bind looks them up in the
 * order back, list, share, blur target, and returns a binding only when all four exist.
 */
package co.jaltavo.app.feature.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.feature.main.R;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class FragmentTitlePreviewBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageButton backButton;

    public final EpoxyRecyclerView recyclerView;

    public final ImageButton shareButton;

    public final FrameLayout blurTarget;

    private FragmentTitlePreviewBinding(ConstraintLayout rootView, ImageButton backButton,
            EpoxyRecyclerView recyclerView, ImageButton shareButton, FrameLayout blurTarget) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.shareButton = shareButton;
        this.blurTarget = blurTarget;
    }

    /**
     * Declared with the ConstraintLayout return type rather than View, so callers get the root's
     * own type without casting; this still satisfies ViewBinding.getRoot.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * id is set before each lookup and left unchanged once one fails, so the exception names the
     * first absent view in that order. Example: with no share button, backButton and recyclerView
     * are found, id stays R.id.share_button, and blur_target is never searched.
     */
    public static FragmentTitlePreviewBinding bind(View rootView) {
        int id = R.id.back_button;
        ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = R.id.recycler_view;
            EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.share_button;
                ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
                if (shareButton != null) {
                    id = R.id.blur_target;
                    FrameLayout blurTarget = ViewBindings.findChildViewById(rootView, id);
                    if (blurTarget != null) {
                        return new FragmentTitlePreviewBinding((ConstraintLayout) rootView, backButton, recyclerView, shareButton, blurTarget);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
