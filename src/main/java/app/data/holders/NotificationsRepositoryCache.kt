/*
 * Stores the FeedRepository it is given in a public, read-only property.
 */
package app.data.holders

import app.feed3.FeedRepository

public class NotificationsRepositoryCache(
     notificationsRepository: FeedRepository,
) {
     public val repository: FeedRepository = notificationsRepository
}
