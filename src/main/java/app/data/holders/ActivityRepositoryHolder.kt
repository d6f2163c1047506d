/*
 * Wraps one FeedRepository in a public, read-only property.
 */
package app.data.holders

import app.feed3.FeedRepository

public class ActivityRepositoryHolder(
    public val repository: FeedRepository,
)
