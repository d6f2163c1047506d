package co.jaltavo.app.swipewithfriends;

import co.jaltavo.app.core.model.swipewithfriends.Game;

import kotlin.Unit;

public final class FragmentActionSupplier implements k6.a_2 {

    public final int id;

    public final SwipeWithFriendsFragment fragment;

    public FragmentActionSupplier(final SwipeWithFriendsFragment fragment, final int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object c() {
        // id picks the action. 0 builds from nav args, 1 builds i3.c_2, and any other value falls
        // to default.
        switch (this.id) {
            case 0: {
                SwipeWithFriendsFragment.Companion.getClass();
                Game game = this.fragment.getNavArgs().game;
                // A null game gives gameId -1, still paired with the nav arg gameType.
                int gameId = game != null ? game.gameId : -1;
                return K6.b_2.a(gameId, this.fragment.getNavArgs().gameType);
            }
            case 1: {
                SwipeWithFriendsFragment.Companion.getClass();
                return new i3.c_2(this.fragment, true);
            }
            default: {
                androidx.navigation.fragment.c_2.a(this.fragment).s();
                return Unit.INSTANCE;
            }
        }
    }
}
