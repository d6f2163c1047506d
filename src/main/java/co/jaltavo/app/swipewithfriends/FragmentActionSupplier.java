/*
 * A no-argument callback whose behaviour depends on the id given with the fragment. Id 0 builds
 * Koin parameters from the fragment's navigation arguments, id 1 creates an ActivityChromeObserver
 * for the fragment, and any other id pops the fragment's navigation back stack.
 */
package co.jaltavo.app.swipewithfriends;

import co.jaltavo.app.core.model.swipewithfriends.Game;

import kotlin.Unit;

public final class FragmentActionSupplier implements kotlin.jvm.functions.Function0<Object> {

    public final int id;

    public final SwipeWithFriendsFragment fragment;

    public FragmentActionSupplier(final SwipeWithFriendsFragment fragment, final int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                SwipeWithFriendsFragment.Companion.getClass();
                Game game = this.fragment.getNavArgs().getGame();
                // A missing game is sent as -1 instead of null. The parameters therefore always
                // hold an int game id followed by the game type.
                int gameId = game != null ? game.getGameId() : -1;
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(gameId, this.fragment.getNavArgs().getGameType());
            }
            case 1: {
                SwipeWithFriendsFragment.Companion.getClass();
                return new ui.fragment.ActivityChromeObserver(this.fragment, true);
            }
            default: {
                androidx.navigation.fragment.FragmentKt.findNavController(this.fragment).popBackStack();
                return Unit.INSTANCE;
            }
        }
    }
}
