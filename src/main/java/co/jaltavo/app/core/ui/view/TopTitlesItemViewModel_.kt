package co.jaltavo.app.core.ui.view

/**
 * Epoxy's generated name for the model of a [TopTitlesItemView] row.
 */
typealias TopTitlesItemViewModel_ = TopTitlesItemViewModel
