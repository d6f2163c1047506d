package co.jaltavo.app.swipewithfriends;

import android.view.View;

import androidx.lifecycle.d0_2;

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
        // Cases 1 and default act the same.
        switch (this.id) {
            case 0: {
                SwipeWithFriendsFragment.Companion.getClass();
                SwipeWithFriendsViewModel viewModel = this.fragment.getViewModel();
                viewModel.getClass();
                kotlinx.coroutines.g_2.c(d0_2.a(viewModel), null, null, new SwipeWithFriendsViewModel$onGameFinish$1(viewModel, null), 3);
                // Posted right after the launch call returns, without waiting on any result from
                // onGameFinish.
                this.fragment.getViewModel().finishGameEvent.l(Unit.INSTANCE);
                break;
            }
            case 1: {
                SwipeWithFriendsFragment.Companion.getClass();
                androidx.navigation.fragment.c_2.a(this.fragment).s();
                break;
            }
            default: {
                SwipeWithFriendsFragment.Companion.getClass();
                androidx.navigation.fragment.c_2.a(this.fragment).s();
                break;
            }
        }
    }
}
