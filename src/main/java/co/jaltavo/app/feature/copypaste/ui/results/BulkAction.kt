/*
 * One bulk reaction choice, with its label and selected flag.
 */
package co.jaltavo.app.feature.copypaste.ui.results

import co.jaltavo.app.core.model.titles.Reaction

data class BulkAction(
    val label: String,
    val reaction: Reaction,
    val isSelected: Boolean = false,
)
