package co.jaltavo.app.core.ui.view

/**
 * Epoxy's generated name for the model of the ad row between top-titles rows.
 */
typealias TopTitlesAdItemViewModel_ = TopTitlesAdItemViewModel
