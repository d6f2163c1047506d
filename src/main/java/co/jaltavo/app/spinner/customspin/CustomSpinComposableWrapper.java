/*
 * Stores the arguments of one titleItem call so the call can be run again later as a two-argument
 * callback. The constructor keeps all seven values, and n replays them with the Composer it
 * receives.
 */
package co.jaltavo.app.spinner.customspin;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.y0_2;
import androidx.compose.ui.Modifier;

import co.jaltavo.app.core.model.titles.Title;

import kotlin.Unit;

public final class CustomSpinComposableWrapper implements k6.p_2 {

    public final Title title;

    public final Modifier modifier;

    public final boolean enabled;

    public final boolean visible;

    public final k6.p_2 onSelect;

    public final int changed;

    public final int changed1;

    public CustomSpinComposableWrapper(final Title title, final Modifier modifier, final boolean enabled, final boolean visible, final k6.p_2 onSelect, final int changed, final int changed1) {
        this.title = title;
        this.modifier = modifier;
        this.enabled = enabled;
        this.visible = visible;
        this.onSelect = onSelect;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object n(Object p1, Object p2) {
        // The stored changed value is OR'd with 1 before it goes through y0_2.a, while changed1 is
        // passed as is. The Composer comes from the first argument, and the second argument is not
        // read.
        TitleItemKt.titleItem(this.title, this.modifier, this.enabled, this.visible, this.onSelect, (Composer) p1, y0_2.a(this.changed | 1), this.changed1);
        return Unit.INSTANCE;
    }
}
