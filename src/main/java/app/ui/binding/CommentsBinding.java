/*
 * Binds an already inflated comments view instead of inflating one: bind takes its root, which
 * must be a ConstraintLayout, and looks up five children in order, namely the comment input, the
 * epoxy list, the nested scroll view, the nested list and the toolbar. The first absent child
 * stops the chain and raises a NullPointerException with its resource name. The constructor
 * receives all five but keeps only the input view and the two EpoxyRecyclerView lists, exposed as
 * commentList and secondList, alongside the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import co.jaltavo.app.R;
import co.jaltavo.app.core.ui.commentinput.CommentInputView;
import co.jaltavo.app.core.ui.view.QueueToolbarView;

import com.airbnb.epoxy.EpoxyRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommentsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CommentInputView commentInput;

    /**
     * Holds the view found under epoxy_list.
     */
    @NonNull
    public final EpoxyRecyclerView commentList;

    /**
     * Holds the view found under nested_list; bind also requires nested_scroll, but that view is
     * not kept.
     */
    @NonNull
    public final EpoxyRecyclerView secondList;

    private CommentsBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final CommentInputView commentInputView,
        @NonNull final EpoxyRecyclerView epoxyRecyclerView,
        @NonNull final NestedScrollView scrollView,
        @NonNull final EpoxyRecyclerView nestedRecyclerView,
        @NonNull final QueueToolbarView toolbarView
    ) {
        this.root = rootView;
        this.commentInput = commentInputView;
        this.commentList = epoxyRecyclerView;
        this.secondList = nestedRecyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static CommentsBinding bind(@NonNull final View rootView) {
        // No inflation happens here, so rootView must already contain these children; each id
        // assignment comes before its lookup, so the message below names whichever child was
        // missing first, for example toolbar when the other four exist.
        int id = R.id.comment_input;
        final CommentInputView commentInputView;
        commentInputView = ViewBindings.findChildViewById(rootView, id);
        if (commentInputView != null) {
            id = R.id.epoxy_list;
            final EpoxyRecyclerView epoxyRecyclerView;
            epoxyRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (epoxyRecyclerView != null) {
                id = R.id.nested_scroll;
                final NestedScrollView scrollView;
                scrollView = ViewBindings.findChildViewById(rootView, id);
                if (scrollView != null) {
                    id = R.id.nested_list;
                    final EpoxyRecyclerView epoxyRecyclerView2;
                    epoxyRecyclerView2 = ViewBindings.findChildViewById(rootView, id);
                    if (epoxyRecyclerView2 != null) {
                        id = R.id.toolbar;
                        final QueueToolbarView toolbarView;
                        toolbarView = ViewBindings.findChildViewById(rootView, id);
                        if (toolbarView != null) {
                            // Casting rootView to ConstraintLayout happens only after all five
                            // lookups pass, so a wrong root type fails with ClassCastException
                            // rather than with the missing-view message.
                            return new CommentsBinding(
                                (ConstraintLayout) rootView,
                                commentInputView,
                                epoxyRecyclerView,
                                scrollView,
                                epoxyRecyclerView2,
                                toolbarView
                            );
                        }
                    }
                }
            }
        }
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(
            "Missing required view with ID: "
                .concat(resourceName)
        );
    }
}
