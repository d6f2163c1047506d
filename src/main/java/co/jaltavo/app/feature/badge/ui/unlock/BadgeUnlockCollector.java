/*
 * Receives string values from a flow and hands each one to the view model's badge loader, but only
 * while the badge live data still holds no value.
 */
package co.jaltavo.app.feature.badge.ui.unlock;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

final class BadgeUnlockCollector<T> implements FlowCollector {
    public final BadgeUnlockedViewModel viewModel;

    public BadgeUnlockCollector(BadgeUnlockedViewModel badgeUnlockedViewModel) {
        this.viewModel = badgeUnlockedViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The cast assumes the upstream emits strings; any other type throws ClassCastException
        // here.
        String str = (String) obj;
        // Only load the badge when none has been loaded yet.
        if (this.viewModel.get_badgeLiveData().getValue() == null) {
            this.viewModel.loadBadge(str);
        }
        return Unit.INSTANCE;
    }
}
