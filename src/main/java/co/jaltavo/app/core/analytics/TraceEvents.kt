package co.jaltavo.app.core.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

/**
 * Starts the Firebase Performance trace named "<namespace>_<trace>", with each extra as an
 * attribute.
 */
fun Context.dispatchStartTraceEvent(
    namespace: AnalyticsNamespace,
    trace: AnalyticsTrace,
    extras: Bundle = Bundle(),
): Trace {
    val started = FirebasePerformance.getInstance().newTrace("${namespace.eventNamespace}_${trace.name.lowercase()}")
    for (key in extras.keySet()) {
        extras.getString(key)?.let { started.putAttribute(key, it) }
    }
    started.start()
    return started
}
