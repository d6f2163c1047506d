package co.jaltavo.app.feature.main.ui.titlepreview.view;

import co.jaltavo.app.core.model.titles.CommunityReaction;
import co.jaltavo.app.core.model.titles.CommunityReactionGroup;

import com.google.android.material.tabs.TabLayout;

import functions.SingleArgFunction;
import kotlin.Unit;

public final class TabReactionSelectedListener implements TabLayout.c_2 {

    public final SingleArgFunction onReactionSelected;

    public TabReactionSelectedListener(SingleArgFunction<? super CommunityReactionGroup, Unit> function) {
        this.onReactionSelected = function;
    }

    /**
     * Only tabs tagged with a CommunityReaction notify the callback, passing its reaction group;
     * an untagged tab is ignored and any other tag type throws ClassCastException.
     */
    @Override // com.google.android.material.tabs.TabLayout.c_2
    public final void a(TabLayout.f_2 tab) {
        CommunityReaction communityReaction;
        Object tag = tab.a;
        SingleArgFunction callback = this.onReactionSelected;
        if (tag != null) {
            communityReaction = (CommunityReaction) tag;
        } else {
            communityReaction = null;
        }
        if (communityReaction != null) {
            callback.invoke(communityReaction.reaction);
        }
    }
}
