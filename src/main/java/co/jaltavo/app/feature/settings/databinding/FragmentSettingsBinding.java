/*
 * Binds the settings layout: bind finds the header toolbar, the list, the logout button and the
 * title below a LinearLayout root, in that order. It builds an immutable holder only when all four
 * exist, and getRoot returns the root. A missing view ends the search and raises a
 * NullPointerException naming it.
 */
package co.jaltavo.app.feature.settings.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.R;
import co.jaltavo.app.core.ui.view.QueueToolbarView;

public final class FragmentSettingsBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final QueueToolbarView header;

    public final RecyclerView list;

    public final Button logoutButton;

    public final TextView title;

    private FragmentSettingsBinding(LinearLayout rootView, QueueToolbarView header, RecyclerView list,
            Button logoutButton, TextView title) {
        this.rootView = rootView;
        this.header = header;
        this.list = list;
        this.logoutButton = logoutButton;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * id is reassigned before each lookup, so after a break it names the first missing view. With
     * header present but list absent, the message names list, and logout_button and title are
     * never searched.
     */
    public static FragmentSettingsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.header;
            QueueToolbarView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }
            id = R.id.logout_button;
            Button logoutButton = ViewBindings.findChildViewById(rootView, id);
            if (logoutButton == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The cast needs the root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new FragmentSettingsBinding((LinearLayout) rootView, header, list, logoutButton, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
