package co.jaltavo.app.core.model.signon

/**
 * An outside identity provider a user signs on with; value is the name the auth server knows it
 * by (subject_issuer of a token exchange).
 */
enum class Issuer(val value: String) {
    GOOGLE("google"),
    APPLE("apple"),
    SNAPCHAT("snapchat"),
}
