package co.jaltavo.app.core.model.titles

enum class TitleType {
    MOVIE,
    SHOW
}
