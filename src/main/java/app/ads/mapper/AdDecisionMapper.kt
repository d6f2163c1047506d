/*
 * Turns an ad-server Decision into an AdState. It yields a KevelAd when the decision's custom data
 * names a known placement, carries an asset or video URL, and the decision has both tracking URLs;
 * in every other case it yields ShowFallbackAd. transform simply delegates to mapDecision.
 */
package app.ads.mapper

import app.ads.AdState
import co.jaltavo.app.core.model.kevelad.Placement
import com.adzerk.android.sdk.rest.Content
import com.adzerk.android.sdk.rest.Decision
import com.google.gson.internal.LinkedTreeMap
import java.util.Locale
import app.util2.Transformer

object AdDecisionMapper : Transformer<Decision?, AdState> {

  @JvmStatic
  fun mapDecision(decision: Decision?): AdState {
    if (decision == null) return AdState.ShowFallbackAd

    // Assumes at least one content entry whose creativeData holds a customData map; an empty list
    // or other shape throws instead of falling back.
    val content = decision.contents[0] as Content
    val customData = content.creativeData["customData"] as LinkedTreeMap<*, *>

    val assetUrl = customData["assetUrl"]?.toString()
    val videoUrl = customData["videoUrl"]?.toString()
    val videoCta = customData["videoCta"]?.toString()
    val deepLink = customData["deepLink"]?.toString()
    val placementName = customData["placement"]?.toString()
    // A name that uppercases to no Placement constant makes valueOf throw; only a missing name
    // yields UNKNOWN.
    val placement = placementName
      ?.uppercase(Locale.ROOT)
      ?.let { Placement.valueOf(it) }
      ?: Placement.UNKNOWN

    val impressionUrl = decision.impressionUrl
    val clickUrl = decision.clickUrl

    if (assetUrl.isNullOrEmpty() && videoUrl.isNullOrEmpty()) return AdState.ShowFallbackAd
    if (placement == Placement.UNKNOWN) return AdState.ShowFallbackAd

    if (impressionUrl.isNullOrEmpty() || clickUrl.isNullOrEmpty()) return AdState.ShowFallbackAd

    val timestamp = System.currentTimeMillis()

    return AdState.KevelAd(
      timestamp,
      videoUrl,
      assetUrl,
      deepLink ?: "",
      placement,
      impressionUrl,
      videoCta,
      clickUrl,
    )
  }

  override fun transform(decision: Decision?): AdState {
    return mapDecision(decision)
  }
}
