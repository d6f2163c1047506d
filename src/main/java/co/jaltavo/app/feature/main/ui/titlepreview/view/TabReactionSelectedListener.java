/*
 * Passes tab selection on to a callback. The selected tab's tag is read as a CommunityReaction,
 * and its getReaction() group goes to onReactionSelected.
 */
package co.jaltavo.app.feature.main.ui.titlepreview.view;

import co.jaltavo.app.core.model.titles.CommunityReaction;
import co.jaltavo.app.core.model.titles.CommunityReactionGroup;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class TabReactionSelectedListener implements TabLayout.OnTabSelectedListener {

    public final Function1 onReactionSelected;

    public TabReactionSelectedListener(Function1<? super CommunityReactionGroup, Unit> function) {
        this.onReactionSelected = function;
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabSelected(TabLayout.Tab tab) {
        CommunityReaction communityReaction;
        // A tag must be a CommunityReaction or null; any other type makes the cast throw
        // ClassCastException. A null tag means no callback.
        Object tag = tab.getTag();
        Function1 callback = this.onReactionSelected;
        if (tag != null) {
            communityReaction = (CommunityReaction) tag;
        } else {
            communityReaction = null;
        }
        if (communityReaction != null) {
            callback.invoke(communityReaction.getReaction());
        }
    }

    /**
     * Unselecting a tab needs no action.
     */
    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Reselecting the current tab does not invoke the callback again.
     */
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
