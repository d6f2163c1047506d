/*
 * Gives typed access to the title result views: the poster, the title and subtitle, the reactions
 * picker and three buttons. Because the layout merges into the parent, the binding keeps that
 * parent as its root, and getRoot returns it rather than a view the layout created. bind checks
 * seven children in field order inside a labelled block; the first null lookup breaks out with id
 * still set to that view's id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.R;
import co.jaltavo.app.core.ui.buttons.QueueMediaButton;
import co.jaltavo.app.core.ui.view.ReactionsPickerView;

import com.google.android.material.button.MaterialButton;

/**
 * The layout's root is a merge: inflate adds its views to the parent, which is the root here.
 */
public final class ViewTitleResultBinding implements ViewBinding {
    /**
     * The parent that the layout merged into, not a view the layout created.
     */
    private final ViewGroup rootView;

    public final QueueMediaButton buttonQueue;

    public final MaterialButton buttonReplaceTitle;

    public final MaterialButton buttonReview;

    public final ImageView imagePoster;

    public final ReactionsPickerView reactionsPicker;

    public final TextView textSubtitle;

    public final TextView textTitle;

    private ViewTitleResultBinding(ViewGroup rootView, QueueMediaButton buttonQueue,
            MaterialButton buttonReplaceTitle, MaterialButton buttonReview, ImageView imagePoster,
            ReactionsPickerView reactionsPicker, TextView textSubtitle, TextView textTitle) {
        this.rootView = rootView;
        this.buttonQueue = buttonQueue;
        this.buttonReplaceTitle = buttonReplaceTitle;
        this.buttonReview = buttonReview;
        this.imagePoster = imagePoster;
        this.reactionsPicker = reactionsPicker;
        this.textSubtitle = textSubtitle;
        this.textTitle = textTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ViewTitleResultBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The two-argument inflate attaches to parent, which a merge layout requires; a null
        // parent makes inflation fail.
        inflater.inflate(R.layout.view_title_result, parent);
        // Binding the parent finds the merged views because they now sit under it.
        return bind(parent);
    }

    public static ViewTitleResultBinding bind(View rootView) {
        int id;
        // A break from this block skips the return and goes straight to the throw below, with id
        // naming the lookup that failed.
        missingId: {
            id = R.id.button_queue;
            QueueMediaButton buttonQueue = ViewBindings.findChildViewById(rootView, id);
            if (buttonQueue == null) {
                break missingId;
            }
            id = R.id.button_replace_title;
            MaterialButton buttonReplaceTitle = ViewBindings.findChildViewById(rootView, id);
            if (buttonReplaceTitle == null) {
                break missingId;
            }
            id = R.id.button_review;
            MaterialButton buttonReview = ViewBindings.findChildViewById(rootView, id);
            if (buttonReview == null) {
                break missingId;
            }
            id = R.id.image_poster;
            ImageView imagePoster = ViewBindings.findChildViewById(rootView, id);
            if (imagePoster == null) {
                break missingId;
            }
            id = R.id.reactions_picker;
            ReactionsPickerView reactionsPicker = ViewBindings.findChildViewById(rootView, id);
            if (reactionsPicker == null) {
                break missingId;
            }
            id = R.id.text_subtitle;
            TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (textSubtitle == null) {
                break missingId;
            }
            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }
            // rootView must be a ViewGroup. Through inflate it always is, since it is the parent.
            return new ViewTitleResultBinding((ViewGroup) rootView, buttonQueue, buttonReplaceTitle,
                    buttonReview, imagePoster, reactionsPicker, textSubtitle, textTitle);
        }
        // For example, if button_review is absent, id is R.id.button_review and the message ends
        // with its full resource name. The views after it are not looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
