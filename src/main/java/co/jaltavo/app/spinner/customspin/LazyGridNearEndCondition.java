package co.jaltavo.app.spinner.customspin;

import androidx.compose.foundation.lazy.grid.LazyGridItemInfo;
import androidx.compose.foundation.lazy.grid.LazyGridState;

import kotlin.collections.v_2;

public final class LazyGridNearEndCondition implements k6.a_2 {

    public final LazyGridState listState;

    public final int totalItems;

    public LazyGridNearEndCondition(final LazyGridState listState, final int totalItems) {
        this.listState = listState;
        this.totalItems = totalItems;
    }

    @Override
    public final Object c() {
        // True once the last visible item is within 8 items of the end
        LazyGridItemInfo lastVisibleItem = (LazyGridItemInfo) v_2.D(this.listState.g().l());
        // With totalItems 100 this is true from index 93 on; below 8 items the bound is negative,
        // so any visible item counts.
        return lastVisibleItem != null && lastVisibleItem.getIndex() > (this.totalItems - 8);
    }
}
