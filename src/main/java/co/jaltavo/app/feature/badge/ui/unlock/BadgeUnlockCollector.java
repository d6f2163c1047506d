package co.jaltavo.app.feature.badge.ui.unlock;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Hands each emitted string to BadgeUnlockedViewModel so it can load that badge.
 */
final class BadgeUnlockCollector<T> implements FlowCollector {
    public final BadgeUnlockedViewModel viewModel;

    public BadgeUnlockCollector(BadgeUnlockedViewModel badgeUnlockedViewModel) {
        this.viewModel = badgeUnlockedViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // A value that is not a String fails here with ClassCastException.
        String str = (String) obj;
        // Only load the badge when none has been loaded yet.
        if (this.viewModel.badgeLiveData.f() == null) {
            kotlinx.coroutines.g_2.c(androidx.lifecycle.d0_2.a(this.viewModel), null, null, new BadgeUnlockedViewModel$loadBadge$1(this.viewModel, str, null), 3);
        }
        return Unit.INSTANCE;
    }
}
