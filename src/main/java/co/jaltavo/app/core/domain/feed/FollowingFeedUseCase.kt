/*
 * Holds a feed repository and exposes it as a public property.
 */
package co.jaltavo.app.core.domain.feed

import app.feed2.FeedApi as FeedRepository

class FollowingFeedUseCase(val repository: FeedRepository)
