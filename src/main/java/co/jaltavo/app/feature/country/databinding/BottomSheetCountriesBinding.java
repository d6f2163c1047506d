/*
 * Binds the countries sheet. bind looks up the bottom container, the cancel button, the done
 * button and the list in that order through nested checks, and returns the holder only from the
 * innermost check. Any failed lookup falls out to the throw with id set to that view.
 */
package co.jaltavo.app.feature.country.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.feature.country.R;

/**
 * Binding for bottom_sheet_countries: the country list with its done and cancel buttons in the
 * bottom container.
 */
public final class BottomSheetCountriesBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout bottomContainer;

    @NonNull
    public final Button countriesButtonCancel;

    @NonNull
    public final Button countriesButtonDone;

    @NonNull
    public final RecyclerView countriesList;

    private BottomSheetCountriesBinding(
        @NonNull final LinearLayout rootView,
        @NonNull final LinearLayout bottomContainer,
        @NonNull final Button countriesButtonCancel,
        @NonNull final Button countriesButtonDone,
        @NonNull final RecyclerView countriesList
    ) {
        this.root = rootView;
        this.bottomContainer = bottomContainer;
        this.countriesButtonCancel = countriesButtonCancel;
        this.countriesButtonDone = countriesButtonDone;
        this.countriesList = countriesList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static BottomSheetCountriesBinding bind(@NonNull final View rootView) {
        // id is updated before each lookup, so after falling out it names the first view that was
        // not found.
        int id = R.id.bottom_container;
        final LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
        if (bottomContainer != null) {
            id = R.id.countries_button_cancel;
            final Button countriesButtonCancel = ViewBindings.findChildViewById(rootView, id);
            // If the container exists but the cancel button does not, id is
            // countries_button_cancel, and the done button and list are not searched.
            if (countriesButtonCancel != null) {
                id = R.id.countries_button_done;
                final Button countriesButtonDone = ViewBindings.findChildViewById(rootView, id);
                if (countriesButtonDone != null) {
                    id = R.id.countries_list;
                    final RecyclerView countriesList = ViewBindings.findChildViewById(rootView, id);
                    if (countriesList != null) {
                        // The root is cast to LinearLayout; a root of another class throws
                        // ClassCastException.
                        return new BottomSheetCountriesBinding((LinearLayout) rootView, bottomContainer,
                            countriesButtonCancel, countriesButtonDone, countriesList);
                    }
                }
            }
        }
        // Reached from any failed check; getResourceName turns the int id into its name for the
        // message.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
