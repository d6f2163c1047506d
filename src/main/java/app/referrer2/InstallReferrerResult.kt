/*
 * Holds an install referrer lookup result; click-through defaults to true.
 */
package app.referrer2

data class InstallReferrerResult(
  val appStore: String?,
  val latestInstallTimestamp: Long,
  val latestRawReferrer: String?,
  val latestClickTimestamp: Long,
  val isClickThrough: Boolean = true
)
