/*
 * Serves as two SearchFragment callbacks in one class, chosen by which. Case 0 takes the current
 * filter list, shows its size on the search toolbar and passes a non-null list on to
 * SearchViewModel. Any other which takes a boolean and may pop the fragment's back stack when the
 * toolbar text and filter count allow it. Both read the fragment's binding, so they must only run
 * while that binding exists.
 */
package co.jaltavo.app.feature.search.ui;

import android.text.Editable;

import androidx.appcompat.widget.m_2;
import androidx.lifecycle.d0_2;

import java.util.List;

import functions.ActionHandler;

import kotlin.text.n_2;
import kotlin.z_2;

import reflection.CountriesSheetState;

public final class SearchFilterCallback implements ActionHandler {
    public final int which;
    public final SearchFragment fragment;

    public SearchFilterCallback(SearchFragment searchFragment, int which) {
        this.which = which;
        this.fragment = searchFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        SearchFragment fragment = this.fragment;
        switch (this.which) {
            case 0:
                {
                    List list = (List) obj;
                    CountriesSheetState[] properties = SearchFragment.DELEGATED_PROPERTIES;
                    // A null list shows 0 filters; a list of three entries shows 3.
                    fragment.getBinding().searchToolbar.setNumberOfFilters(list != null ? list.size() : 0);
                    // Only a non-null list reaches the view model, so a null value updates the
                    // badge without sending anything.
                    if (list != null) {
                        // Builds a SearchViewModel$sendFilters$1 block around the list and passes
                        // it with the view model to kotlinx.coroutines.g_2.c.
                        SearchViewModel viewModel = (SearchViewModel) ((kotlin.k_2) fragment.viewModelDelegate).getValue();
                        kotlinx.coroutines.g_2.c(d0_2.a(viewModel), null, null,
                                new SearchViewModel$sendFilters$1(list, null), 3);
                    }
                    return z_2.a;
                }
            default:
                {
                    boolean booleanValue = (Boolean) obj;
                    CountriesSheetState[] properties = SearchFragment.DELEGATED_PROPERTIES;
                    // Goes back once the search text is blank and no filters are set.
                    if (!booleanValue && fragment.isVisible()) {
                        m_2 editText = fragment.getBinding().searchToolbar.getEditText();
                        if (editText != null) {
                            Editable text = editText.getText();
                            // The toolbar filter count is checked here too, so text alone cannot
                            // close the screen while filters remain, for example a count of 2.
                            if (text != null && n_2.s(text) && fragment.getBinding().searchToolbar.getNumberOfFilters() == 0) {
                                androidx.navigation.fragment.c_2.a(fragment).s();
                            }
                        }
                    }
                    return z_2.a;
                }
        }
    }
}
