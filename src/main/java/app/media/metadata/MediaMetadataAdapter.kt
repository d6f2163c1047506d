package app.media.metadata

import android.os.Bundle
import android.view.View

import androidx.compose.foundation.text.selection.f_2
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.DrmInitData
import androidx.media3.common.g_2
import androidx.media3.common.m_2
import androidx.media3.common.n_2
import androidx.media3.common.s_2
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.e_2
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheKeyFactory
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.source.p_2
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory

import com.google.android.gms.tasks.OnFailureListener
import com.google.common.base.Function
import com.google.common.collect.ImmutableList

import extractor.StreamExtractor

import java.util.Objects

import logging.Logger

/**
 * Shared callback whose behaviour is selected by [kind].
 */
class MediaMetadataAdapter(val kind: Int) :
    OnFailureListener,
    OnApplyWindowInsetsListener,
    ExtractorsFactory,
    f_2,
    DoubleFunction,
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

    constructor(eventTime: AnalyticsListener.EventTime, value: androidx.media3.common.o_2, reason: Int) : this(23)

    constructor(
        eventTime: AnalyticsListener.EventTime,
        loadInfo: p_2,
        loadData: androidx.media3.exoplayer.source.s_2,
        value: Int,
    ) : this(10)

    constructor(eventTime: AnalyticsListener.EventTime, value: Any?, kind: Int) : this(kind)

    constructor(eventTime: AnalyticsListener.EventTime, value: Boolean, reason: Int) : this(26)

    constructor(eventTime: AnalyticsListener.EventTime, value: Boolean, kind: Int, marker: Byte) : this(kind)

    override fun apply(input: Any): Any {
        // Only kind 7 expects an n_2; every other kind casts the input to Bundle, and a mismatched
        // input throws ClassCastException.
        return when (kind) {
            7 -> {
                val label = input as n_2
                label.a + ": " + label.b
            }
            else -> {
                val bundle = input as Bundle
                // Set before any parcelable read so those values are created with this class
                // loader.
                bundle.classLoader = e_2::class.java.classLoader
                val builder = m_2.b_2()
                val defaults = m_2.O
                // A missing key and a stored null both fall back to the default.
                builder.a = bundle.getString(m_2.P) ?: defaults.a
                builder.b = bundle.getString(m_2.Q) ?: defaults.b
                val labelBundles: List<Bundle>? = bundle.getParcelableArrayList(m_2.u0)
                val labels: ImmutableList<n_2> = if (labelBundles == null) {
                    ImmutableList.of()
                } else {
                    val labelsBuilder = ImmutableList.Builder<n_2>()
                    for (position in labelBundles.indices) {
                        val labelBundle = labelBundles[position]
                        // The first string may be null, but a missing second string throws
                        // NullPointerException and aborts the whole read.
                        labelsBuilder.add(
                            n_2(
                                labelBundle.getString(n_2.c),
                                Objects.requireNonNull(labelBundle.getString(n_2.d)),
                            )
                        )
                    }
                    labelsBuilder.build()
                }
                builder.c = ImmutableList.copyOf(labels)
                builder.d = bundle.getString(m_2.R) ?: defaults.d
                builder.e = bundle.getInt(m_2.S, defaults.e)
                builder.f = bundle.getInt(m_2.T, defaults.f)
                builder.g = bundle.getInt(m_2.v0, defaults.g)
                builder.h = bundle.getInt(m_2.U, defaults.h)
                builder.i = bundle.getInt(m_2.V, defaults.i)
                builder.j = bundle.getString(m_2.W) ?: defaults.k
                builder.l = s_2.o(bundle.getString(m_2.X) ?: defaults.m)
                builder.m = s_2.o(bundle.getString(m_2.Y) ?: defaults.n)
                builder.n = bundle.getInt(m_2.Z, defaults.o)
                // Byte arrays are stored under the key with a base-36 index suffix until one is missing.
                val initializationData = ArrayList<ByteArray>()
                var index = 0
                while (true) {
                    // Index 10 uses suffix _a and index 36 uses _10. The first gap ends the scan,
                    // so any arrays after it are ignored.
                    val data = bundle.getByteArray(m_2.a0 + "_" + index.toString(36)) ?: break
                    initializationData.add(data)
                    index++
                }
                builder.p = initializationData
                builder.q = bundle.getParcelable<DrmInitData>(m_2.b0)
                builder.r = bundle.getLong(m_2.c0, defaults.s)
                builder.t = bundle.getInt(m_2.d0, defaults.u)
                builder.u = bundle.getInt(m_2.e0, defaults.v)
                builder.v = bundle.getFloat(m_2.f0, defaults.w)
                builder.w = bundle.getInt(m_2.g0, defaults.x)
                builder.x = bundle.getFloat(m_2.h0, defaults.y)
                builder.y = bundle.getByteArray(m_2.i0)
                builder.z = bundle.getInt(m_2.j0, defaults.A)
                builder.B = bundle.getInt(m_2.w0, defaults.C)
                val nestedBundle = bundle.getBundle(m_2.k0)
                // Without the nested bundle, A keeps the builder's starting value.
                if (nestedBundle != null) {
                    builder.A = g_2.d(nestedBundle)
                }
                builder.C = bundle.getInt(m_2.l0, defaults.D)
                builder.D = bundle.getInt(m_2.m0, defaults.E)
                builder.E = bundle.getInt(m_2.n0, defaults.F)
                builder.F = bundle.getInt(m_2.o0, defaults.G)
                builder.G = bundle.getInt(m_2.p0, defaults.H)
                builder.H = bundle.getInt(m_2.q0, defaults.I)
                builder.J = bundle.getInt(m_2.s0, defaults.K)
                builder.K = bundle.getInt(m_2.t0, defaults.L)
                builder.L = bundle.getInt(m_2.r0, defaults.M)
                builder.a()
            }
        }
    }

    /**
     * The key is h when set, otherwise the string form of a. Specs that differ only in other
     * fields therefore share a key.
     */
    override fun buildCacheKey(dataSpec: DataSpec): String {
        val key = dataSpec.h
        if (key != null) {
            return key
        }
        return dataSpec.a.toString()
    }

    override fun createExtractors(): Array<Extractor> {
        // A new StreamExtractor is made on each call and is the only extractor offered.
        return arrayOf(StreamExtractor())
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

    override fun invoke(x: Double): Double {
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
        Logger.instance.log(exception, "Firebase failed to delete token.")
    }
}
