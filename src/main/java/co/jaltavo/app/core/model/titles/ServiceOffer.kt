package co.jaltavo.app.core.model.titles

enum class ServiceOffer {
    NONE,
    PAYABLE;

    val value: String get() = name

    // Name of the matching co.jaltavo.app.core.model.common.Flag constant
    val flagName: String get() = name

    companion object {
        // An absent or unknown offer counts as NONE.
        fun fromValue(value: String?): ServiceOffer = entries.firstOrNull { it.name == value } ?: NONE
    }
}
