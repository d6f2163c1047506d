package co.jaltavo.app.core.model.signon

enum class Issuer {
    GOOGLE,
    APPLE,
    SNAPCHAT
}
