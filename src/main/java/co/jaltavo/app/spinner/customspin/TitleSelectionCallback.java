package co.jaltavo.app.spinner.customspin;

import co.jaltavo.app.core.model.titles.Title;

import kotlin.Unit;

public final class TitleSelectionCallback implements k6.a_2 {

    public final k6.p_2 onSelect;

    public final Title title;

    public final boolean selected;

    public TitleSelectionCallback(final k6.p_2 onSelect, final Title title, final boolean selected) {
        this.onSelect = onSelect;
        this.title = title;
        this.selected = selected;
    }

    @Override
    public final Object c() {
        final k6.p_2 callback = this.onSelect;
        // A null onSelect makes this a no-op. The selected flag is fixed at construction and
        // passed boxed as the second argument.
        if (callback != null) callback.n(this.title, Boolean.valueOf(this.selected));
        return Unit.INSTANCE;
    }
}
