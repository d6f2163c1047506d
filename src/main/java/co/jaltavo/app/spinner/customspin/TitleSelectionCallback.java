/*
 * Binds a title and a selection flag to a two-argument callback so that it can be invoked later
 * with no arguments.
 */
package co.jaltavo.app.spinner.customspin;

import co.jaltavo.app.core.model.titles.Title;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitleSelectionCallback implements Function0<Unit> {

    public final Function2<Title, Boolean, Unit> onSelect;

    public final Title title;

    public final boolean selected;

    public TitleSelectionCallback(final Function2<Title, Boolean, Unit> onSelect, final Title title, final boolean selected) {
        this.onSelect = onSelect;
        this.title = title;
        this.selected = selected;
    }

    @Override
    public final Unit invoke() {
        final Function2<Title, Boolean, Unit> callback = this.onSelect;
        // A null callback makes invoke do nothing. The flag is boxed because the callback takes a
        // Boolean object. Unit is returned in both cases.
        if (callback != null) callback.invoke(this.title, Boolean.valueOf(this.selected));
        return Unit.INSTANCE;
    }
}
