package co.jaltavo.app.swipewithfriends.soloswipequeue;

import co.jaltavo.app.core.model.titles.Title;

import k6.a_2;
import k6.l_2;

import kotlin.z_2;

/**
 * Binds one title, so every run calls onTitleClick with that same title.
 */
final class TitleClickAction implements a_2<z_2> {
    public final l_2 onTitleClick;
    public final Title title;

    public TitleClickAction(l_2<? super Title, z_2> onTitleClick, Title title) {
        this.onTitleClick = onTitleClick;
        this.title = title;
    }

    @Override // k6.a_2
    public final Object c() {
        this.onTitleClick.e(this.title);
        return z_2.a;
    }
}
