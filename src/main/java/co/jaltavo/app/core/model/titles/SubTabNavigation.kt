package co.jaltavo.app.core.model.titles

enum class SubTabNavigation {
    TOP10
}
