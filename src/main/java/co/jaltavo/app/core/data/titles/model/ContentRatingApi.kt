/*
 * Content ratings as the API sends them; kotlinx serialization reads and writes each constant by
 * its name.
 */
package co.jaltavo.app.core.data.titles.model

import kotlinx.serialization.Serializable

@Serializable
enum class ContentRatingApi {
    PG,
    PG_13,
    NC_17,
    TV_Y,
    TV_Y7,
    TV_G,
    TV_PG,
    TV_14,
    TV_MA,
    NO_RATING,
    UNKNOWN,
    G,
    R,
}
