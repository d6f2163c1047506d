package display

import android.content.res.Resources
import android.util.DisplayMetrics

/** The screen's display metrics, read once (the poster wheel turns pixels into dp with them). */
object DisplayMetricsProvider {
    val displayMetrics: Lazy<DisplayMetrics> = lazy { Resources.getSystem().displayMetrics }
}
