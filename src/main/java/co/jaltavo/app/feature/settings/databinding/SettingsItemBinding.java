/*
 * Binds one settings row: a FrameLayout root holding a single required SettingsButton, built
 * either from an existing view or by inflating settings_item.
 */
package co.jaltavo.app.feature.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.R;
import co.jaltavo.app.feature.settings.ui.SettingsButton;

public final class SettingsItemBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final SettingsButton button;

    private SettingsItemBinding(FrameLayout rootView, SettingsButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToParent false, so parent only supplies layout params and the returned
     * root is not yet in any parent; the caller must add it.
     */
    public static SettingsItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.settings_item, parent, false));
    }

    public static SettingsItemBinding bind(View rootView) {
        // With a single required view there is no labeled block: a null lookup throws at once with
        // the resource name of button.
        int id = R.id.button;
        SettingsButton button = ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new SettingsItemBinding((FrameLayout) rootView, button);
    }
}
