/*
 * Stores one FeedActions instance as a public read-only property and nothing else.
 */
package app.comments.data

import app.feed.FeedActions

class CommentsRepositoryHolder(val repository: FeedActions)
