/*
 * Wraps an existing view tree rooted at a LinearLayout and exposes eight of its children as typed
 * final fields: a cancel TextView, a confirm Button, a poster ImageView, a QueueMediaButton, a
 * ReactionsPickerView, an EditText, a CheckBox and a title TextView. bind is the single way to
 * build it. It looks the children up in that order and either returns a binding with all eight or
 * throws, naming the first one absent.
 */
package co.jaltavo.app.feature.review.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.R;
import co.jaltavo.app.core.ui.buttons.QueueMediaButton;
import co.jaltavo.app.core.ui.view.ReactionsPickerView;

public final class BottomSheetReviewTitleBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView cancel;

    public final Button confirm;

    public final ImageView imagePoster;

    public final QueueMediaButton queueButton;

    public final ReactionsPickerView reactionsPicker;

    public final EditText reviewInput;

    public final CheckBox spoilers;

    public final TextView title;

    private BottomSheetReviewTitleBinding(LinearLayout rootView, TextView cancel, Button confirm,
            ImageView imagePoster, QueueMediaButton queueButton, ReactionsPickerView reactionsPicker,
            EditText reviewInput, CheckBox spoilers, TextView title) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.confirm = confirm;
        this.imagePoster = imagePoster;
        this.queueButton = queueButton;
        this.reactionsPicker = reactionsPicker;
        this.reviewInput = reviewInput;
        this.spoilers = spoilers;
        this.title = title;
    }

    /**
     * Returns the LinearLayout type rather than View, so callers need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BottomSheetReviewTitleBinding bind(View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block past the return and lands at the throw.
        // Because id is assigned just before each lookup, it then holds the id that came back
        // null. The label and the String below share the name missingId without conflict, since
        // Java keeps labels and variables apart.
        missingId: {
            // cancel is a TextView while confirm is a Button; a view with either id of another
            // class would throw ClassCastException on assignment.
            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }
            id = R.id.confirm;
            Button confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }
            id = R.id.image_poster;
            ImageView imagePoster = ViewBindings.findChildViewById(rootView, id);
            if (imagePoster == null) {
                break missingId;
            }
            id = R.id.queue_button;
            QueueMediaButton queueButton = ViewBindings.findChildViewById(rootView, id);
            if (queueButton == null) {
                break missingId;
            }
            id = R.id.reactions_picker;
            ReactionsPickerView reactionsPicker = ViewBindings.findChildViewById(rootView, id);
            if (reactionsPicker == null) {
                break missingId;
            }
            id = R.id.review_input;
            EditText reviewInput = ViewBindings.findChildViewById(rootView, id);
            if (reviewInput == null) {
                break missingId;
            }
            id = R.id.spoilers;
            CheckBox spoilers = ViewBindings.findChildViewById(rootView, id);
            if (spoilers == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or the cast throws.
            return new BottomSheetReviewTitleBinding((LinearLayout) rootView, cancel, confirm, imagePoster,
                    queueButton, reactionsPicker, reviewInput, spoilers, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
