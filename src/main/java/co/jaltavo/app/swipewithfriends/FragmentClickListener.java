/*
 * Click handler for the swipe-with-friends fragment, with behaviour picked by id. Id 0 finishes
 * the game through the view model, and every other id pops the navigation back stack.
 */
package co.jaltavo.app.swipewithfriends;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import kotlin.Unit;

public final class FragmentClickListener implements View.OnClickListener {

    public final int id;

    public final SwipeWithFriendsFragment fragment;

    public FragmentClickListener(final SwipeWithFriendsFragment fragment, final int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        switch (this.id) {
            case 0: {
                SwipeWithFriendsFragment.Companion.getClass();
                SwipeWithFriendsViewModel viewModel = this.fragment.getViewModel();
                viewModel.getClass();
                // The view model is told first, and then finishGameEvent is set to Unit so its
                // observers react. Both steps run on every click with id 0.
                viewModel.onGameFinish();
                this.fragment.getViewModel().getFinishGameEvent().setValue(Unit.INSTANCE);
                break;
            }
            case 1: {
                SwipeWithFriendsFragment.Companion.getClass();
                FragmentKt.findNavController(this.fragment).popBackStack();
                break;
            }
            // This branch does the same as case 1, so any id other than 0 navigates back.
            default: {
                SwipeWithFriendsFragment.Companion.getClass();
                FragmentKt.findNavController(this.fragment).popBackStack();
                break;
            }
        }
    }
}
