/*
 * Inflates layout 2131558739 into a TitleResultView and binds its seven children: a
 * QueueMediaButton, two MaterialButtons, a ShapeableImageView, a ReactionsPickerView and two
 * TextViews. The inflated view is added to the parent first, and then each child is looked up in
 * order. The first missing one ends the method with a NullPointerException naming its resource.
 * When all are present, every child and the root are stored in the returned binding.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.jaltavo.app.core.ui.buttons.QueueMediaButton;
import co.jaltavo.app.core.ui.view.ReactionsPickerView;
import co.jaltavo.app.feature.copypaste.ui.results.TitleResultView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReactionItemBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final QueueMediaButton mediaButton;

    public final MaterialButton likeButton;

    public final MaterialButton shareButton;

    public final ShapeableImageView avatarView;

    public final ReactionsPickerView reactionsPicker;

    public final TextView nameView;

    public final TextView timeView;

    private ReactionItemBinding(ConstraintLayout root, QueueMediaButton mediaButton, MaterialButton likeButton, MaterialButton shareButton, ShapeableImageView avatarView, ReactionsPickerView reactionsPicker, TextView nameView, TextView timeView) {
        this.root = root;
        this.mediaButton = mediaButton;
        this.likeButton = likeButton;
        this.shareButton = shareButton;
        this.avatarView = avatarView;
        this.reactionsPicker = reactionsPicker;
        this.nameView = nameView;
        this.timeView = timeView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * parent must be non-null, because it is passed to the inflater and then has the new view
     * added to it.
     */
    public static ReactionItemBinding inflate(LayoutInflater inflater, TitleResultView parent) {
        int id;
        // With attachToRoot false, the inflater uses parent only for layout params and does not
        // add the view, so the next line adds it once.
        View inflated = inflater.inflate(2131558739, parent, false);
        // Because the view is added before any lookup, parent already holds it if a missing child
        // makes this method throw.
        parent.addView(inflated);
        QueueMediaButton mediaButton = (QueueMediaButton) ViewBindings.findChildViewById(inflated, 2131361976);
        if (mediaButton != null) {
            MaterialButton likeButton = (MaterialButton) ViewBindings.findChildViewById(inflated, 2131362019);
            if (likeButton != null) {
                MaterialButton shareButton = (MaterialButton) ViewBindings.findChildViewById(inflated, 2131362020);
                if (shareButton != null) {
                    // SwapItemBinding uses this same id for its imagePoster, inside a different
                    // layout resource.
                    ShapeableImageView avatarView = (ShapeableImageView) ViewBindings.findChildViewById(inflated, 2131362442);
                    if (avatarView != null) {
                        ReactionsPickerView reactionsPicker = (ReactionsPickerView) ViewBindings.findChildViewById(inflated, 2131362840);
                        if (reactionsPicker != null) {
                            TextView nameView = (TextView) ViewBindings.findChildViewById(inflated, 2131363288);
                            if (nameView != null) {
                                TextView timeView = (TextView) ViewBindings.findChildViewById(inflated, 2131363302);
                                if (timeView != null) {
                                    // The inflated top view becomes the root, so the layout's top
                                    // element must be a ConstraintLayout.
                                    return new ReactionItemBinding((ConstraintLayout) inflated, mediaButton, likeButton, shareButton, avatarView, reactionsPicker, nameView, timeView);
                                }
                                id = 2131363302;
                            } else {
                                id = 2131363288;
                            }
                        } else {
                            id = 2131362840;
                        }
                    } else {
                        id = 2131362442;
                    }
                } else {
                    id = 2131362020;
                }
            } else {
                id = 2131362019;
            }
        } else {
            id = 2131361976;
        }
        // The resources come from the inflated view, not the parent. For example, a missing time
        // view leaves id at 2131363302 and the message names that resource.
        String resourceName = inflated.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
