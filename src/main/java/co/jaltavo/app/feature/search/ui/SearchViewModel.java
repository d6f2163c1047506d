package co.jaltavo.app.feature.search.ui;

import androidx.lifecycle.c0_2;

/**
 * Declares no members; all behavior comes from c0_2.
 */
public final class SearchViewModel extends c0_2 {}
