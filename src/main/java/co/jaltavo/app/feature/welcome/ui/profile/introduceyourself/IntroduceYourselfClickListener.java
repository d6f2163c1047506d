/*
 * Click handler whose action depends on kind. Kind 0 pops the navigation back stack from the
 * fragment. Any other value tells the fragment's view model that Done was clicked.
 */
package co.jaltavo.app.feature.welcome.ui.profile.introduceyourself;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

public final class IntroduceYourselfClickListener implements View.OnClickListener {

    public final int kind;
    public final IntroduceYourselfFragment fragment;

    public IntroduceYourselfClickListener(IntroduceYourselfFragment introduceYourselfFragment, int i) {
        this.kind = i;
        this.fragment = introduceYourselfFragment;
    }

    @Override
    public final void onClick(View view) {
        IntroduceYourselfFragment introduceYourselfFragment = this.fragment;
        switch (this.kind) {
            case 0:
                // findNavController looks up the NavController hosting this fragment, and
                // popBackStack returns to the previous destination.
                NavHostFragment.findNavController(introduceYourselfFragment).popBackStack();
                break;
            default:
                introduceYourselfFragment.getViewModel().onDoneClicked();
                break;
        }
    }
}
