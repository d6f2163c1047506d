package app.activity

// Returns a copy carrying the given feed stub; activity types without one are returned unchanged.
fun Activity2.FeedActivity.withFeedStub(feedStub: FeedStub?): Activity2.FeedActivity {
  // Other activity types come back as the same instance, not a copy.
  return when (this) {
    is Activity2.FeedActivity.TitleLikedActivity -> {
      // A null feedStub clears any stub the original carried.
      Activity2.FeedActivity.TitleLikedActivity(
        this.id,
        this.timestamp,
        this.user,
        this.titleStub,
        feedStub
      )
    }

    is Activity2.FeedActivity.NewCommentActivity -> {
      Activity2.FeedActivity.NewCommentActivity(
        this.id,
        this.timestamp,
        this.user,
        this.titleStub,
        feedStub
      )
    }

    else -> this
  }
}
