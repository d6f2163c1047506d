/*
 * Serializable body holding one action name string.
 */
package co.jaltavo.app.core.data.comments.model

import kotlinx.serialization.Serializable

@Serializable
class FeedActionBody private constructor(
    val action: String,
) {
    /**
     * Callers must pass a FeedAction, since the primary constructor is private.
     */
    constructor(feedAction: FeedAction) : this(feedAction.name)
}
