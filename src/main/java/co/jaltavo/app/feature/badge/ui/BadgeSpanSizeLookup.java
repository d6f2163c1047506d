package co.jaltavo.app.feature.badge.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import co.jaltavo.app.feature.badge.ui.adapter.BadgeAdapter;

/**
 * Lays out the badge grid from each item's span count given by BadgeAdapter.
 */
public final class BadgeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final BadgeListFragment fragment;

    public BadgeSpanSizeLookup(BadgeListFragment badgeListFragment) {
        this.fragment = badgeListFragment;
    }

    // Items of type 1 take a single column, everything else spans the whole row.
    @Override
    public final int getSpanSize(int i) {
        BadgeListFragment badgeListFragment = this.fragment;
        // 4 must not exceed the grid's span count, because GridLayoutManager rejects an item that
        // needs more spans than it has.
        return ((BadgeAdapter) badgeListFragment.adapter.getValue()).getSpanCountAt(i) != 1 ? 4 : 1;
    }
}
