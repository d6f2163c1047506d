/*
 * Inflates the add-friends title layout straight into a given parent, or binds an existing one.
 * The binding's root is the parent itself, and addFriendsTitle is found among its children by id.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.R;

/**
 * Binding for add_friends_item, the title row above the contacts on the add-friends screen: a merge
 * layout inflated into its AddFriendsView.
 */
public final class AddFriendsItemBinding implements ViewBinding {
    /**
     * After inflate this is the parent ViewGroup, because the layout is merged into it and adds no
     * root of its own.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView addFriendsTitle;

    private AddFriendsItemBinding(@NonNull View rootView, @NonNull TextView addFriendsTitle) {
        this.rootView = rootView;
        this.addFriendsTitle = addFriendsTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AddFriendsItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The two-argument inflate with a non-null parent attaches the views to that parent, so
        // parent is what bind must search.
        inflater.inflate(R.layout.add_friends_item, parent);
        return bind(parent);
    }

    @NonNull
    public static AddFriendsItemBinding bind(@NonNull View rootView) {
        // A missing title makes bind throw a NullPointerException naming add_friends_title.
        int id = R.id.add_friends_title;
        TextView addFriendsTitle = ViewBindings.findChildViewById(rootView, id);
        if (addFriendsTitle != null) {
            return new AddFriendsItemBinding(rootView, addFriendsTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
