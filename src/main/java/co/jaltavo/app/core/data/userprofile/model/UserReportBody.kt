/*
 * Serializable report body that sends a UserReportReason as one string field.
 */
package co.jaltavo.app.core.data.userprofile.model

import co.jaltavo.app.core.model.userprofile.UserReportReason
import kotlinx.serialization.Serializable

@Serializable
class UserReportBody private constructor(
    private val inappropriateInfo: String
) {
    /**
     * Stores the enum constant's name, so renaming a constant changes the serialized value.
     */
    constructor(reason: UserReportReason) : this(reason.name)
}
