/*
 * Handles clicks for SearchFragment with one class, picking the action from the fixed which code:
 * 0 leaves the screen through the fragment's NavController, and any other value moves to another
 * destination.
 */
package co.jaltavo.app.feature.search.ui;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

import androidx.navigation.fragment.FragmentKt;

public final class SearchClickListener implements View.OnClickListener {
    /**
     * Fixed when the listener is built; only 0 has its own branch, so 1, 5 or -1 all take the
     * navigate path.
     */
    public final int which;
    public final SearchFragment fragment;

    public SearchClickListener(SearchFragment searchFragment, int which) {
        this.which = which;
        this.fragment = searchFragment;
    }

    @Override
    public final void onClick(View view) {
        SearchFragment fragment = this.fragment;
        switch (this.which) {
            case 0:
                {
                    // Pops the fragment's own back stack entry, returning to whatever screen
                    // opened search.
                    FragmentKt.findNavController(fragment).popBackStack();
                    return;
                }
            default:
                {
                    NavController controller = FragmentKt.findNavController(fragment);
                    // Navigates with an action that carries no arguments, only the resource id.
                    controller.navigate(new ActionOnlyNavDirections(2131362684));
                    return;
                }
        }
    }
}
