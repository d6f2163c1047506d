/*
 * Decoded JSON target naming a tab, subtab and category, each of which may be null.
 */
package co.jaltavo.app.core.data.titles.model

import kotlinx.serialization.Serializable

@Serializable
data class NavigateToDto(
    val tab: String? = null,
    val subtab: String? = null,
    val category: String? = null
) {
    /**
     * Gives the same text as the generated data-class format.
     */
    override fun toString(): String {
        return "NavigateToDto(tab=$tab, subtab=$subtab, category=$category)"
    }
}
