/*
 * Holds one FeedActions instance, exposed read-only as repository.
 */
package app.viewmodel2

import app.feed.FeedActions

class RepositoryHolder(
    val repository: FeedActions,
)
