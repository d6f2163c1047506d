/*
 * Inflates the feed_stats layout into a FeedStatsView parent and binds the QueueFilterGroup and
 * two text views placed under it, with the parent itself as root. inflate looks up filter_group,
 * first_text and second_text in that order and throws a NullPointerException naming the first
 * missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import co.jaltavo.app.R;
import co.jaltavo.app.core.ui.chip.QueueFilterGroup;
import co.jaltavo.app.feature.main.ui.titlepreview.view.FeedStatsView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilterGroupBinding implements ViewBinding {
    /**
     * Same object as the FeedStatsView passed to inflate.
     */
    @NonNull
    public final View root;

    @NonNull
    public final QueueFilterGroup filterGroup;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    private FilterGroupBinding(
        @NonNull final View rootView,
        @NonNull final QueueFilterGroup storiesFilter,
        @NonNull final TextView firstTextView,
        @NonNull final TextView secondTextView
    ) {
        this.root = rootView;
        this.filterGroup = storiesFilter;
        this.firstText = firstTextView;
        this.secondText = secondTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FilterGroupBinding inflate(
        @NonNull final LayoutInflater inflater,
        @NonNull final FeedStatsView parent
    ) {
        // Inflating with a parent and the default attach behaviour adds the views to parent
        // directly, so the lookups below run on parent and no root cast is needed.
        inflater.inflate(R.layout.feed_stats, parent);
        int id;
        final QueueFilterGroup filterGroup;
        id = R.id.filter_group;
        filterGroup = ViewBindings.findChildViewById(parent, id);
        if (filterGroup != null) {
            final TextView firstTextView;
            id = R.id.first_text;
            firstTextView = ViewBindings.findChildViewById(parent, id);
            if (firstTextView != null) {
                final TextView secondTextView;
                id = R.id.second_text;
                // Reached only when filter_group and first_text exist; if second_text alone is
                // missing, id still holds it when the message is built.
                secondTextView = ViewBindings.findChildViewById(parent, id);
                if (secondTextView != null) {
                    return new FilterGroupBinding(parent, filterGroup, firstTextView, secondTextView);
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
