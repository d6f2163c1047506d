/*
 * Immutable carrier of a user's feature list and email-verified value.
 */
package app.auth.model

data class UserInfo(
    val features: List<String> = emptyList(),
    val emailVerified: String?
)
