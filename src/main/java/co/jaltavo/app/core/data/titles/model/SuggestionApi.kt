/*
 * Serializable wrapper that carries a single required, non-null suggestion string.
 */
package co.jaltavo.app.core.data.titles.model

import kotlinx.serialization.Serializable

@Serializable
public data class SuggestionApi(
    public val suggestion: String,
)
