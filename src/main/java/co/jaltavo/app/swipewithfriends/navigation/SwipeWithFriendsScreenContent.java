/*
 * Captures every argument needed by SwipeNavigationKt.swipeNavHost at construction and replays
 * them when its n method is invoked. n adds only its first argument, cast to i_2, and a value
 * computed by y0_2.a(1). All fields are final and set once, so each call to n passes the same
 * references. The constructor's parameter order is the order n forwards them in, so adding or
 * reordering a parameter means changing both places.
 */
package co.jaltavo.app.swipewithfriends.navigation;

import androidx.compose.runtime.i_2;
import androidx.compose.runtime.y0_2;
import androidx.lifecycle.I_2;
import androidx.navigation.x_2;

import co.jaltavo.app.core.model.swipewithfriends.Game;
import co.jaltavo.app.core.model.swipewithfriends.GameType;
import co.jaltavo.app.core.ui.SingleLiveEvent;

import java.util.ArrayList;
import java.util.List;

import k6.a_2;
import k6.l_2;
import k6.p_2;

import kotlin.z_2;

public final class SwipeWithFriendsScreenContent implements p_2 {
    public final I_2 lifecycleOwner;
    public final SingleLiveEvent theme;
    public final x_2 navController;
    public final ArrayList titles;
    public final Game game;
    public final I_2 savedStateOwner;
    public final I_2 registryOwner;
    public final SingleLiveEvent appTheme;
    public final l_2 onTitleSwipe;
    public final l_2 onFinish;
    public final GameType gameType;
    /**
     * Declared as Object, but the constructor only assigns it from a List parameter, so the cast
     * back to List in n cannot fail; a null passes through the cast.
     */
    public final Object friendList;
    public final I_2 viewModel;
    public final l_2 onSwipeLeft;
    public final l_2 onSwipeRight;
    public final l_2 onRetry;
    public final a_2 onDismiss;
    public final a_2 onConfirm;
    public final p_2 content;

    public SwipeWithFriendsScreenContent(x_2 navController, ArrayList titles, Game game, GameType gameType, l_2 onTitleSwipe, l_2 onFinish, I_2 viewModel, List friendList, I_2 savedStateOwner, SingleLiveEvent theme, l_2 onSwipeLeft, l_2 onSwipeRight, l_2 onRetry, a_2 onDismiss, a_2 onConfirm, p_2 content, I_2 lifecycleOwner, I_2 registryOwner, SingleLiveEvent appTheme, int i) {
        this.navController = navController;
        this.titles = titles;
        this.game = game;
        this.gameType = gameType;
        this.onTitleSwipe = onTitleSwipe;
        this.onFinish = onFinish;
        this.viewModel = viewModel;
        this.friendList = friendList;
        this.savedStateOwner = savedStateOwner;
        this.theme = theme;
        this.onSwipeLeft = onSwipeLeft;
        this.onSwipeRight = onSwipeRight;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.content = content;
        this.lifecycleOwner = lifecycleOwner;
        this.registryOwner = registryOwner;
        this.appTheme = appTheme;
    }

    @Override // k6.p_2
    public final Object n(Object composerArg, Object changedArg) {
        i_2 composer = (i_2) composerArg;
        ((Integer) changedArg).getClass();
        // The second argument of n was cast to Integer just above, so a non-Integer fails with
        // ClassCastException before this point. Its value is otherwise ignored, and y0_2.a always
        // receives the constant 1.
        int i = y0_2.a(1);
        ArrayList arrayList = this.titles;
        I_2 viewModel = this.viewModel;
        Object friendList = this.friendList;
        I_2 lifecycleOwner = this.lifecycleOwner;
        I_2 registryOwner = this.registryOwner;
        SingleLiveEvent singleLiveEvent = this.appTheme;
        SwipeNavigationKt.swipeNavHost(this.navController, arrayList, this.game, this.gameType, this.onTitleSwipe, this.onFinish, viewModel, (List) friendList, this.savedStateOwner, this.theme, this.onSwipeLeft, this.onSwipeRight, this.onRetry, this.onDismiss, this.onConfirm, this.content, lifecycleOwner, registryOwner, singleLiveEvent, composer, i);
        // Returns z_2.a whatever swipeNavHost did; any exception it throws propagates to the
        // caller of n.
        return z_2.a;
    }
}
