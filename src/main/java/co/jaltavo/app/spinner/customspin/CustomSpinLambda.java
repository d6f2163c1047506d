/*
 * One callback class serves four different composable calls, and the constructor used decides
 * which one. Each constructor fixes switchId and puts its arguments into the shared subject,
 * argument and number fields. n then casts those fields back to the types that constructor took
 * and forwards them along with the Composer it receives. The casts therefore depend on switchId
 * matching the constructor that stored the fields.
 */
package co.jaltavo.app.spinner.customspin;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.y0_2;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.LifecycleOwner;

import co.jaltavo.app.core.model.titles.Title;
import co.jaltavo.app.swipewithfriends.LifecycleEventEffectKt;
import co.jaltavo.app.swipewithfriends.game.GameViewKt;

import java.util.List;

import kotlin.Unit;

public final class CustomSpinLambda implements k6.p_2 {

    /**
     * Set to 0, 1, 2 or 3 by the four constructors in order, and used to pick the branch in n.
     */
    public final int switchId;

    public final Object subject;
    public final Object argument;
    /**
     * Holds the flags for the first three constructors and the player count for the fourth.
     */
    public final int number;

    public CustomSpinLambda(LazyGridState state, int flags, k6.a_2 onBottomReached, int mask) {
        this.switchId = 0;
        this.subject = state;
        this.number = flags;
        this.argument = onBottomReached;
    }

    public CustomSpinLambda(LifecycleOwner owner, k6.p_2 onEvent, int flags) {
        this.switchId = 1;
        this.subject = owner;
        this.argument = onEvent;
        this.number = flags;
    }

    public CustomSpinLambda(Modifier modifier, Title title, int sel, int flags) {
        this.switchId = 2;
        this.subject = modifier;
        this.argument = title;
        this.number = flags;
    }

    public CustomSpinLambda(Modifier modifier, List players, int count, int mask) {
        this.switchId = 3;
        this.subject = modifier;
        this.argument = players;
        this.number = count;
    }

    @Override
    public final Object n(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        switch (this.switchId) {
            case 0: {
                // This branch passes a fixed 3073 through y0_2.a instead of a value built from
                // number; number goes to observeBottomReached as its own argument.
                final int changed = y0_2.a(3073);
                GridBottomReachedKt.observeBottomReached((LazyGridState) this.subject, this.number, (k6.a_2) this.argument, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                // This is the only branch whose y0_2.a input comes from number, OR'd with 1.
                final int changed = y0_2.a(this.number | 1);
                LifecycleEventEffectKt.LifecycleEventEffect((LifecycleOwner) this.subject, (k6.p_2) this.argument, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                final int changed = y0_2.a(1);
                GameViewKt.titleChip((Modifier) this.subject, (Title) this.argument, composer, changed, this.number);
                return Unit.INSTANCE;
            }
            // Only switchId 3 reaches this branch, so subject must be a Modifier and argument a
            // List.
            default: {
                final int changed = y0_2.a(1);
                GameViewKt.avatarStack((Modifier) this.subject, (List) this.argument, this.number, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
