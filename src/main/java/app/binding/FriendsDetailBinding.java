/*
 * Binds an already inflated detail view instead of inflating one. It looks up nine required
 * descendants of the given root in a fixed order and stops at the first missing one with a
 * NullPointerException naming it. On success it passes the found views and the root, cast to
 * ConstraintLayout, to the private constructor, which fills the public final fields. Callers get
 * the same root back through getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.feature.friends.ui.GameInfoView;
import co.jaltavo.app.feature.friends.ui.LabsMessageView;

import eightbitlab.com.blurview.BlurView;

public final class FriendsDetailBinding implements ViewBinding {
    /**
     * Each field points into the caller's existing hierarchy; bind creates no views of its own.
     */
    public final ImageButton closeButton;
    public final BlurView blurView;
    public final View dividerView;
    public final GameInfoView gameInfoView;
    public final ConstraintLayout rootView;
    public final ImageView avatarImage;
    public final TextView titleText;
    public final LabsMessageView labsMessageView;
    public final RecyclerView itemsList;

    private FriendsDetailBinding(ConstraintLayout constraintLayout, ImageButton imageButton, BlurView blurView, View view, GameInfoView gameInfoView, ImageView imageView, TextView textView, LabsMessageView labsMessageView, TextView textView2, RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.closeButton = imageButton;
        this.blurView = blurView;
        this.dividerView = view;
        this.gameInfoView = gameInfoView;
        this.avatarImage = imageView;
        this.titleText = textView;
        this.labsMessageView = labsMessageView;
        this.itemsList = recyclerView;
    }

    public static FriendsDetailBinding bind(View view) {
        // Declared up front because it is assigned inside the compound condition below rather than
        // in its own statement.
        View dividerView;
        int i = 2131361921;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, 2131361921);
        if (imageButton != null) {
            i = 2131361950;
            BlurView blurView = (BlurView) ViewBindings.findChildViewById(view, 2131361950);
            // Evaluation short-circuits: if blurView is null, the divider lookup never runs and i
            // stays 2131361950, so the message names the blur view. Only when the blur view exists
            // does i become 2131362378 before the divider search.
            if (blurView != null && (dividerView = ViewBindings.findChildViewById(view, (i = 2131362378))) != null) {
                i = 2131362380;
                GameInfoView gameInfoView = (GameInfoView) ViewBindings.findChildViewById(view, 2131362380);
                if (gameInfoView != null) {
                    i = 2131362411;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362411);
                    if (imageView != null) {
                        i = 2131362412;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362412);
                        if (textView != null) {
                            i = 2131362422;
                            LabsMessageView labsMessageView = (LabsMessageView) ViewBindings.findChildViewById(view, 2131362422);
                            if (labsMessageView != null) {
                                i = 2131362423;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362423);
                                if (textView2 != null) {
                                    i = 2131362846;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362846);
                                    if (recyclerView != null) {
                                        // The root is cast to ConstraintLayout only after every
                                        // lookup succeeds; a root of another type fails with
                                        // ClassCastException instead of the missing-view error.
                                        return new FriendsDetailBinding((ConstraintLayout) view, imageButton, blurView, dividerView, gameInfoView, imageView, textView, labsMessageView, textView2, recyclerView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns i into the resource's package:type/entry name, which is appended
        // to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
