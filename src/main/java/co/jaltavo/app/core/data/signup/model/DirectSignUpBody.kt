/*
 * Serializable request body that carries the email and password for a direct sign-up.
 */
package co.jaltavo.app.core.data.signup.model

import kotlinx.serialization.Serializable

@Serializable
internal class DirectSignUpBody(
    val email: String,
    val password: String
)
