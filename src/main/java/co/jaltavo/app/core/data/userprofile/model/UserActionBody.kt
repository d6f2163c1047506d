/*
 * Serializable body carrying one action string, built from a UserAction outside this class.
 */
package co.jaltavo.app.core.data.userprofile.model

import kotlinx.serialization.Serializable

@Serializable
class UserActionBody private constructor(val action: String) {
    constructor(userAction: UserAction): this(userAction.action)
}
