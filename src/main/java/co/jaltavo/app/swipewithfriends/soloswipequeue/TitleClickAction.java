/*
 * Fixes one Title to a click handler so it can be run with no arguments; each invoke passes the
 * same Title to onTitleClick and returns Unit.INSTANCE.
 */
package co.jaltavo.app.swipewithfriends.soloswipequeue;

import co.jaltavo.app.core.model.titles.Title;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

final class TitleClickAction implements Function0<Unit> {
    public final Function1 onTitleClick;
    public final Title title;

    public TitleClickAction(Function1<? super Title, Unit> onTitleClick, Title title) {
        this.onTitleClick = onTitleClick;
        this.title = title;
    }

    @Override
    public final Unit invoke() {
        this.onTitleClick.invoke(this.title);
        return Unit.INSTANCE;
    }
}
