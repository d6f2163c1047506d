/*
 * Holds the country row's LinearLayout root with its checkmark, name and flag views. inflate uses
 * the parent only for layout parameters and leaves attaching to the caller. bind then looks up
 * checkmark, country_name and flag_icon, in that order.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.R;

/**
 * Binding for viewholder_country: one row of the country list (flag, name, selection mark).
 * inflate does not attach the row to the parent; the RecyclerView adds it.
 */
public final class ViewholderCountryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView checkmark;

    @NonNull
    public final TextView countryName;

    @NonNull
    public final ImageView flagIcon;

    private ViewholderCountryBinding(
        @NonNull final LinearLayout root,
        @NonNull final ImageView checkmark,
        @NonNull final TextView countryName,
        @NonNull final ImageView flagIcon
    ) {
        this.root = root;
        this.checkmark = checkmark;
        this.countryName = countryName;
        this.flagIcon = flagIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ViewholderCountryBinding inflate(@NonNull final LayoutInflater inflater, final ViewGroup parent) {
        return bind(inflater.inflate(R.layout.viewholder_country, parent, false));
    }

    @NonNull
    public static ViewholderCountryBinding bind(@NonNull final View rootView) {
        // id is reassigned before each lookup, so after a failure it names the missing view. Only
        // the first absent view is reported, even if several are absent.
        int id = R.id.checkmark;
        final ImageView checkmark = ViewBindings.findChildViewById(rootView, id);
        if (checkmark != null) {
            id = R.id.country_name;
            final TextView countryName = ViewBindings.findChildViewById(rootView, id);
            if (countryName != null) {
                id = R.id.flag_icon;
                final ImageView flagIcon = ViewBindings.findChildViewById(rootView, id);
                if (flagIcon != null) {
                    // The root must be a LinearLayout; the cast runs only after all three children
                    // were found.
                    return new ViewholderCountryBinding((LinearLayout) rootView, checkmark, countryName, flagIcon);
                }
            }
        }
        // For example, if checkmark is found and country_name is missing, id is R.id.country_name
        // and flag_icon is never looked up.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
