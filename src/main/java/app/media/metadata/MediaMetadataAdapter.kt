package app.media.metadata

import android.os.Bundle
import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.Format
import androidx.media3.common.Label
import androidx.media3.common.MediaItem
import androidx.media3.common.util.ListenerSet
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheKeyFactory
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory

import com.google.android.gms.tasks.OnFailureListener
import com.google.common.base.Function

import androidx.media3.extractor.ts.TsExtractor

import logging.AppLogger

/**
 * Shared callback whose behaviour is selected by [kind].
 */
class MediaMetadataAdapter(val kind: Int) :
    OnFailureListener,
    OnApplyWindowInsetsListener,
    ExtractorsFactory,
    Function<Any, Any>,
    CacheKeyFactory,
    ListenerSet.Event<AnalyticsListener> {

    /**
     * Each event constructor discards its arguments and only fixes kind, so no event value is kept
     * for invoke.
     */
    constructor(eventTime: AnalyticsListener.EventTime, value: Float) : this(24)

    constructor(eventTime: AnalyticsListener.EventTime, value: Int) : this(22)

    /**
     * The marker byte only keeps this signature apart from the two-argument Int overload.
     */
    constructor(eventTime: AnalyticsListener.EventTime, kind: Int, marker: Byte) : this(kind)

    constructor(eventTime: AnalyticsListener.EventTime, value: Long) : this(28)

    constructor(eventTime: AnalyticsListener.EventTime, value: MediaItem, reason: Int) : this(23)

    constructor(
        eventTime: AnalyticsListener.EventTime,
        loadInfo: LoadEventInfo,
        loadData: MediaLoadData,
        value: Int,
    ) : this(10)

    constructor(eventTime: AnalyticsListener.EventTime, value: Any?, kind: Int) : this(kind)

    constructor(eventTime: AnalyticsListener.EventTime, value: Boolean, reason: Int) : this(26)

    constructor(eventTime: AnalyticsListener.EventTime, value: Boolean, kind: Int, marker: Byte) : this(kind)

    override fun apply(input: Any): Any {
        // Only kind 7 expects a Label; every other kind casts the input to Bundle, and a mismatched
        // input throws ClassCastException.
        return when (kind) {
            7 -> {
                val label = input as Label
                label.language + ": " + label.value
            }
            else -> Format.fromBundle(input as Bundle)
        }
    }

    /**
     * The key is the spec's key when set, otherwise the string form of its uri. Specs that differ only in other
     * fields therefore share a key.
     */
    override fun buildCacheKey(dataSpec: DataSpec): String {
        val key = dataSpec.key
        if (key != null) {
            return key
        }
        return dataSpec.uri.toString()
    }

    override fun createExtractors(): Array<Extractor> {
        // A new TsExtractor is made on each call and is the only extractor offered.
        return arrayOf(TsExtractor())
    }

    override fun invoke(listener: AnalyticsListener) {
        // No callback is forwarded to the listener for any kind.
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // 135: system bars and display cutout.
        val systemInsets = insets.getInsets(135)
        // This replaces the view's own padding. The insets are returned unconsumed, so child views
        // still receive them.
        v.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom)
        return insets
    }

    fun invoke(x: Double): Double {
        return when (kind) {
            // Kinds 4 and 5 are exact inverses, even at the break point: here 0.0031308 maps to
            // 0.04045, and kind 5 maps it back.
            4 -> {
                val abs = if (x < 0.0) -x else x
                // copySign mirrors the curve for negative input, so -1.0 gives -1.0.
                Math.copySign(
                    if (abs >= 0.0031308049535603718) {
                        (Math.pow(abs, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                    } else {
                        abs / 0.07739938080495357
                    },
                    x,
                )
            }
            5 -> {
                val abs = if (x < 0.0) -x else x
                Math.copySign(
                    if (abs >= 0.04045) {
                        // Example: 1.0 gives (0.9479 + 0.0521)^2.4 = 1.0.
                        Math.pow(0.9478672985781991 * abs + 0.05213270142180095, 2.4)
                    } else {
                        0.07739938080495357 * abs
                    },
                    x,
                )
            }
            else -> x
        }
    }

    /**
     * Logged the same way for every kind, and the exception is not rethrown.
     */
    override fun onFailure(exception: Exception) {
        AppLogger.error(exception, "Firebase failed to delete token.")
    }
}
