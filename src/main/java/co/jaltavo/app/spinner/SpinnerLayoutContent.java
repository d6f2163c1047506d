/*
 * Rerunnable content that replays one PosterWheel call. The constructor captures every PosterWheel
 * argument, and each call to n passes them back unchanged with the composer supplied to n. The
 * flags come from y0_2.a applied to a fixed constant, not from the changed value passed to the
 * constructor or to n, so every replay sends PosterWheel the same flags.
 */
package co.jaltavo.app.spinner;

import androidx.compose.runtime.y0_2;

import java.util.List;

public final class SpinnerLayoutContent implements k6.p_2 {
    public final androidx.compose.ui.g_2 $this_PosterWheel;
    public final List $titles;
    public final int $selectedItem;
    public final float $selectedItemOffset;
    public final float $selectedItemSize;
    public final int $itemCount;
    public final float $overItemTreatment;
    public final k6.l_2 $onItemSelect;
    public final k6.l_2 $onItemDismiss;
    public final androidx.compose.foundation.interaction.k_2 $itemInteractionSource;
    public final k6.p_2 $content;
    public final k6.a_2 $onReset;

    /**
     * Arguments must stay in PosterWheel's parameter order, since n forwards the fields by
     * position. The three floats share a type, so swapping selectedItemOffset, selectedItemSize or
     * overItemTreatment would still compile but feed PosterWheel the wrong values.
     */
    public SpinnerLayoutContent(androidx.compose.ui.g_2 modifier, List titles, int selectedItem, float selectedItemOffset, float selectedItemSize, int itemCount, float overItemTreatment, k6.l_2 onItemSelect, k6.l_2 onItemDismiss, androidx.compose.foundation.interaction.k_2 itemInteractionSource, k6.p_2 content, k6.a_2 onReset, int changed) {
        this.$this_PosterWheel = modifier;
        this.$titles = titles;
        this.$selectedItem = selectedItem;
        this.$selectedItemOffset = selectedItemOffset;
        this.$selectedItemSize = selectedItemSize;
        this.$itemCount = itemCount;
        this.$overItemTreatment = overItemTreatment;
        this.$onItemSelect = onItemSelect;
        this.$onItemDismiss = onItemDismiss;
        this.$itemInteractionSource = itemInteractionSource;
        this.$content = content;
        this.$onReset = onReset;
    }

    @Override
    public final Object n(Object composerArg, Object changedArg) {
        // A composer of another type throws ClassCastException here, and a null changedArg throws
        // NullPointerException on the next line.
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerArg;
        ((Integer) changedArg).getClass();
        int updatedChanged = y0_2.a(805306369);
        // The composer is the one supplied to this call, not one captured at construction.
        PosterWheelKt.PosterWheel(this.$this_PosterWheel, this.$titles, this.$selectedItem, this.$selectedItemOffset, this.$selectedItemSize, this.$itemCount, this.$overItemTreatment, this.$onItemSelect, this.$onItemDismiss, this.$itemInteractionSource, this.$content, this.$onReset, composer, updatedChanged);
        return kotlin.z_2.a;
    }
}
