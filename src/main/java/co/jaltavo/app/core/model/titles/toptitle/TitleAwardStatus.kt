package co.jaltavo.app.core.model.titles.toptitle

/** A top title's award status as the API names it; NONE when the API sends none. */
enum class TitleAwardStatus(val value: String) {
    NONE("NONE"),
}
