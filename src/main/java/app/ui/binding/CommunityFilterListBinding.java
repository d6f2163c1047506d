/*
 * Binds an existing view whose root is a ConstraintLayout holding an EpoxyRecyclerView list, a
 * TitlePreviewCommunityFilter and a NestedScrollView. bind checks epoxy_list, community_tabs and
 * nested_scroll in that order. The constructor keeps the list and the filter view; the scroll view
 * only has to exist.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import co.jaltavo.app.R;
import co.jaltavo.app.feature.main.ui.titlepreview.view.TitlePreviewCommunityFilter;

import com.airbnb.epoxy.EpoxyRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommunityFilterListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final EpoxyRecyclerView list;

    /**
     * Found under community_tabs; CommunityFilterBinding.inflate takes a view of this type as its
     * parent.
     */
    @NonNull
    public final TitlePreviewCommunityFilter filter;

    private CommunityFilterListBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final EpoxyRecyclerView epoxyRecyclerView,
        @NonNull final TitlePreviewCommunityFilter communityFilter,
        @NonNull final NestedScrollView scrollView
    ) {
        this.root = rootView;
        this.list = epoxyRecyclerView;
        this.filter = communityFilter;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static CommunityFilterListBinding bind(@NonNull final View rootView) {
        // No inflation: rootView is used as given. id always names the lookup in progress, so if
        // epoxy_list and community_tabs exist but nested_scroll does not, the error names
        // nested_scroll.
        int id = R.id.epoxy_list;
        final EpoxyRecyclerView epoxyRecyclerView;
        epoxyRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (epoxyRecyclerView != null) {
            id = R.id.community_tabs;
            final TitlePreviewCommunityFilter communityFilter;
            communityFilter = ViewBindings.findChildViewById(rootView, id);
            if (communityFilter != null) {
                id = R.id.nested_scroll;
                final NestedScrollView scrollView;
                scrollView = ViewBindings.findChildViewById(rootView, id);
                if (scrollView != null) {
                    // rootView is cast only here, after every required child was found.
                    return new CommunityFilterListBinding(
                        (ConstraintLayout) rootView,
                        epoxyRecyclerView,
                        communityFilter,
                        scrollView
                    );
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
