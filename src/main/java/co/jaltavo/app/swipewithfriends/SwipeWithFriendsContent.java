/*
 * Composable content for the swipe-with-friends screen once a game has been set up. It reads the
 * InitiateGame state, the fragment's navigation arguments and its view model, builds the callbacks
 * the screen needs, and hands everything to swipeNavHost together with a NavHostController. The
 * callbacks send user actions back to the fragment through an integer id given to
 * SwipeWithFriendsActionHandler, FragmentActionSupplier or SwipeWithFriendsResultCallback, or
 * through PreferencesAction.
 */
package co.jaltavo.app.swipewithfriends;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.m0_2;
import androidx.lifecycle.I_2;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;

import co.jaltavo.app.core.common.local.PreferencesAction;
import co.jaltavo.app.core.model.swipewithfriends.Game;
import co.jaltavo.app.core.model.swipewithfriends.GameType;
import co.jaltavo.app.core.ui.SingleLiveEvent;
import co.jaltavo.app.swipewithfriends.navigation.SwipeNavigationKt;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.collections.v_2;

final class SwipeWithFriendsContent implements k6.p_2<Composer, Integer, Unit> {

    public final SwipeWithFriendsState state;
    public final SwipeWithFriendsFragment fragment;

    public SwipeWithFriendsContent(SwipeWithFriendsState state, SwipeWithFriendsFragment fragment) {
        this.state = state;
        this.fragment = fragment;
    }

    @Override
    public final Object n(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // When the low two bits of the second argument equal 2 and composer.s() is true, only
        // composer.w() runs and nothing below is built.
        if (!((((Number) p2).intValue() & 3) == 2 && composer.s())) {
            m0_2 runtimeLocal = androidx.compose.runtime.l_2.a;
            SwipeWithFriendsState state = this.state;
            // The cast expects an InitiateGame state. Any other SwipeWithFriendsState subtype
            // throws ClassCastException here.
            SwipeWithFriendsState.InitiateGame initiateGame = (SwipeWithFriendsState.InitiateGame) state;
            NavHostController navController = androidx.navigation.compose.k_2.b(new Navigator[0], composer);
            // The titles collection goes through v_2.e0, and the resulting ArrayList is the game
            // list given to swipeNavHost.
            ArrayList games = v_2.e0((Collection) initiateGame.titles);
            SwipeWithFriendsFragment.Companion.getClass();
            SwipeWithFriendsFragment fragment = this.fragment;
            // May be null, as FragmentActionSupplier's null check shows. It is forwarded here as
            // is.
            Game game = fragment.getNavArgs().game;
            GameType gameType = fragment.getNavArgs().gameType;
            // Every callback below follows the same pattern, each with its own constant key. A
            // block is opened with composer.K and closed with composer.C. Inside it, a new handler
            // is created and stored with composer.D when composer.l(fragment) is true or
            // composer.g() returns Composer.Companion.b. Otherwise the value from composer.g() is
            // reused.
            composer.K(76141564);
            boolean actionInvalid = composer.l(fragment);
            Object actionValue = composer.g();
            if (actionInvalid || actionValue == Composer.Companion.b) {
                // Handler id 0 becomes onAction. Ids 1, 7, 2 and 8 below become onBack, onSelect,
                // onDismiss and onRetry.
                actionValue = new SwipeWithFriendsActionHandler(fragment, 0);
                composer.D(actionValue);
            }
            k6.l_2 onAction = (k6.l_2) actionValue;
            composer.C();
            composer.K(76146016);
            boolean backInvalid = composer.l(fragment);
            Object backValue = composer.g();
            if (backInvalid || backValue == Composer.Companion.b) {
                backValue = new SwipeWithFriendsActionHandler(fragment, 1);
                composer.D(backValue);
            }
            k6.l_2 onBack = (k6.l_2) backValue;
            composer.C();
            I_2 selectedTitles = fragment.getViewModel().selectedTitles;
            ArrayList swipedTitles = fragment.getViewModel().swipedTitles;
            composer.K(76159253);
            boolean selectInvalid = composer.l(fragment);
            Object selectValue = composer.g();
            if (selectInvalid || selectValue == Composer.Companion.b) {
                selectValue = new SwipeWithFriendsActionHandler(fragment, 7);
                composer.D(selectValue);
            }
            k6.l_2 onSelect = (k6.l_2) selectValue;
            composer.C();
            composer.K(76161596);
            boolean dismissInvalid = composer.l(fragment);
            Object dismissValue = composer.g();
            if (dismissInvalid || dismissValue == Composer.Companion.b) {
                dismissValue = new SwipeWithFriendsActionHandler(fragment, 2);
                composer.D(dismissValue);
            }
            k6.l_2 onDismiss = (k6.l_2) dismissValue;
            composer.C();
            composer.K(76166585);
            boolean retryInvalid = composer.l(fragment);
            Object retryValue = composer.g();
            if (retryInvalid || retryValue == Composer.Companion.b) {
                retryValue = new SwipeWithFriendsActionHandler(fragment, 8);
                composer.D(retryValue);
            }
            k6.l_2 onRetry = (k6.l_2) retryValue;
            composer.C();
            composer.K(76187766);
            boolean navigateUpInvalid = composer.l(fragment);
            Object navigateUpValue = composer.g();
            if (navigateUpInvalid || navigateUpValue == Composer.Companion.b) {
                // Id 2 takes FragmentActionSupplier's default branch, which pops the fragment's
                // back stack.
                navigateUpValue = new FragmentActionSupplier(fragment, 2);
                composer.D(navigateUpValue);
            }
            k6.a_2 getActionSupplier = (k6.a_2) navigateUpValue;
            composer.C();
            composer.K(76192688);
            // This is the only block that also tests the state, through composer.J, because
            // PreferencesAction captures the state as well as the fragment.
            boolean preferencesInvalid = composer.l(fragment) | composer.J(state);
            Object preferencesValue = composer.g();
            if (preferencesInvalid || preferencesValue == Composer.Companion.b) {
                preferencesValue = new PreferencesAction(6, fragment, state);
                composer.D(preferencesValue);
            }
            k6.a_2 getPreferencesAction = (k6.a_2) preferencesValue;
            composer.C();
            composer.K(76218899);
            boolean resultInvalid = composer.l(fragment);
            Object resultValue = composer.g();
            if (resultInvalid || resultValue == Composer.Companion.b) {
                // Id 1 of SwipeWithFriendsResultCallback becomes the two-argument result callback.
                resultValue = new SwipeWithFriendsResultCallback(fragment, 1);
                composer.D(resultValue);
            }
            k6.p_2 getResultCallback = (k6.p_2) resultValue;
            composer.C();
            I_2 titleMatchLiveData = fragment.getViewModel().titleMatchLiveData;
            I_2 skipCountLiveData = fragment.getViewModel().skipCount;
            SingleLiveEvent gameFinishedEvent = fragment.getViewModel().gameFinishedEvent;
            // The InitiateGame state's titleMatchLiveData and finishGameEvent are passed alongside
            // the view model's titleMatchLiveData, skipCount and gameFinishedEvent, so
            // swipeNavHost receives both sets. The view model's selectedTitles and swipedTitles
            // are read fresh on each pass through this branch.
            SwipeNavigationKt.swipeNavHost(navController, games, game, gameType, onAction, onBack, selectedTitles, swipedTitles, initiateGame.titleMatchLiveData, initiateGame.finishGameEvent, onSelect, onDismiss, onRetry, getActionSupplier, getPreferencesAction, getResultCallback, titleMatchLiveData, skipCountLiveData, gameFinishedEvent, composer, 0);
        } else {
            composer.w();
        }
        return Unit.INSTANCE;
    }
}
