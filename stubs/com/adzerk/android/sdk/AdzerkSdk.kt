// Stand-in for the Kevel/Adzerk decision SDK, which no registry here serves: the app's calls
// (decision request, pixel firing) with no network traffic. A decision request is answered with no ad.
package com.adzerk.android.sdk

import com.adzerk.android.sdk.rest.DecisionResponse
import com.adzerk.android.sdk.rest.Request

class AdzerkSdk private constructor(val networkId: Long) {

    interface DecisionListener {
        fun success(response: Any?)

        fun error(error: AdzerkError)
    }

    interface FirePixelListener {
        fun success(response: Any?)

        fun error(error: AdzerkError)
    }

    class AdzerkError(val message: String?, val throwable: Throwable?) {
        override fun toString(): String = "AdzerkError(message=$message, throwable=$throwable)"
    }

    class Builder {
        private var networkId: Long = 0

        fun networkId(networkId: Long): Builder = apply { this.networkId = networkId }

        fun build(): AdzerkSdk = AdzerkSdk(networkId)
    }

    /**
     * Answers at once with a response that has no decision for any of the request's placements.
     */
    fun requestPlacement(request: Request, listener: DecisionListener) {
        listener.success(DecisionResponse(request.placements.associate { it.divName to emptyList() }))
    }

    /**
     * Reports the pixel as fired; a null or blank URL is an error, as the real SDK cannot fire it.
     */
    fun firePixel(url: String?, listener: FirePixelListener) {
        if (url.isNullOrBlank()) {
            listener.error(AdzerkError("No pixel URL", null))
        } else {
            listener.success(url)
        }
    }
}
