/*
 * Posts the event through the repository's API service as a UserEventDto built from its type and
 * its optional share event.
 */
package co.jaltavo.app.core.data.userinfo

import co.jaltavo.app.core.data.userprofile.model.ShareEventDto
import co.jaltavo.app.core.data.userprofile.model.UserEventDto
import app.mapping.UserEventMapper
import app.share.UserEvent

internal class SendUserEventAction(
    private val repository: UserEventRepositoryImpl,
    private val input: UserEvent,
) {
    suspend operator fun invoke() =
        with(repository) {
            // The event is mapped to its DTO right here
            UserEventMapper()
            // Read once into a local so the null check below lets target and content be used
            // directly; a null share event sends a null share field.
            val share = input.shareEvent
            apiService.postUserEvent(
                UserEventDto(
                    input.type,
                    if (share != null) ShareEventDto(share.target, share.content) else null,
                ),
            )
        }
}
