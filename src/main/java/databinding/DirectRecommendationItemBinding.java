/*
 * View binding for direct_recommendation_item: a FrameLayout root that holds one UserItemView.
 * inflate passes the parent only to get layout parameters and does not attach the view. bind then
 * looks up user_view; if that child is missing it throws NullPointerException, and a root that is
 * not a FrameLayout fails the cast.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.R;
import co.jaltavo.app.core.ui.user.UserItemView;

public final class DirectRecommendationItemBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final UserItemView userView;

    private DirectRecommendationItemBinding(FrameLayout rootView, UserItemView userView) {
        this.rootView = rootView;
        this.userView = userView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static DirectRecommendationItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.direct_recommendation_item, parent, false));
    }

    public static DirectRecommendationItemBinding bind(View rootView) {
        int id = R.id.user_view;
        UserItemView userView = ViewBindings.findChildViewById(rootView, id);
        if (userView == null) {
            // getResourceName turns the numeric id into its full resource name for the error
            // message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new DirectRecommendationItemBinding((FrameLayout) rootView, userView);
    }
}
