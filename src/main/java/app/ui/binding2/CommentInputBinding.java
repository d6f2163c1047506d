/*
 * Inflates the comment-input layout directly into the given CommentInputView and binds its
 * mention-capable text field and its QueueTextInputLayout. The parent itself serves as the
 * binding's root. Each lookup runs on parent, because the inflated views become parent's children.
 */
package app.ui.binding2;

import co.jaltavo.app.R;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import co.jaltavo.app.core.ui.commentinput.CommentInputView;
import co.jaltavo.app.core.ui.textinput.QueueTextInputLayout;

import com.linkedin.android.spyglass.ui.MentionsEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * @noinspection unused
 */
public final class CommentInputBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final MentionsEditText text;

    @NonNull
    public final QueueTextInputLayout layout;

    private CommentInputBinding(
        @NonNull View rootView,
        @NonNull MentionsEditText text,
        @NonNull QueueTextInputLayout layout
    ) {
        this.rootView = rootView;
        this.text = text;
        this.layout = layout;
    }

    @NonNull
    public static CommentInputBinding inflate(
        @NonNull final LayoutInflater inflater,
        @NonNull final CommentInputView parent
    ) {
        // The two-argument inflate attaches the inflated views to parent, so the lookups below
        // search parent rather than a returned view.
        inflater.inflate(R.layout.cview_comment_input, parent);

        final int vId_text = R.id.text;
        final MentionsEditText text = ViewBindings.findChildViewById(parent, vId_text);
        // A required view missing from the layout throws a NullPointerException carrying the id's
        // resource name, before any binding exists; views already inflated stay attached to
        // parent.
        if (text == null) {
            String resourceName = parent.getResources().getResourceName(vId_text);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The layout lookup runs only after the text field was found, so a layout missing both
        // reports text first.
        final int vId_layout = R.id.layout;
        final QueueTextInputLayout layout = ViewBindings.findChildViewById(parent, vId_layout);
        if (layout == null) {
            String resourceName = parent.getResources().getResourceName(vId_layout);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // parent is stored as rootView, so getRoot returns the CommentInputView itself.
        return new CommentInputBinding(parent, text, layout);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
