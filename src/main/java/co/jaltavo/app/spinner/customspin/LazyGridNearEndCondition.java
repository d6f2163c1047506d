/*
 * Reports whether a lazy grid has scrolled close to its end. It does this by comparing the index
 * of the last entry in the current layout's visible-items list with the stored item total.
 */
package co.jaltavo.app.spinner.customspin;

import androidx.compose.foundation.lazy.grid.LazyGridItemInfo;
import androidx.compose.foundation.lazy.grid.LazyGridState;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class LazyGridNearEndCondition implements Function0<Boolean> {

    public final LazyGridState listState;

    public final int totalItems;

    public LazyGridNearEndCondition(final LazyGridState listState, final int totalItems) {
        this.listState = listState;
        this.totalItems = totalItems;
    }

    @Override
    public final Boolean invoke() {
        // True once the last visible item is within 8 items of the end
        LazyGridItemInfo lastVisibleItem = (LazyGridItemInfo) CollectionsKt.lastOrNull(this.listState.getLayoutInfo().getVisibleItemsInfo());
        // An empty visible list gives false. Example: with totalItems 30 the limit is 22, so index
        // 23 gives true and index 22 still gives false.
        return lastVisibleItem != null && lastVisibleItem.getIndex() > (this.totalItems - 8);
    }
}
