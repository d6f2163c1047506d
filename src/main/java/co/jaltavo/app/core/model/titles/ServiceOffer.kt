package co.jaltavo.app.core.model.titles

enum class ServiceOffer {
    PAYABLE
}
