package co.jaltavo.app.core.model.titles.toptitle

/** Named by the API (read with valueOf); the app itself names no constant. */
enum class TitleAwardType
