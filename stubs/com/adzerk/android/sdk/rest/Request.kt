// Stand-in for the Kevel/Adzerk decision SDK, which no registry here serves: a decision
// request naming the placements to fill.
package com.adzerk.android.sdk.rest

class Request private constructor(val placements: List<Placement>) {

    class Builder {
        private val placements = mutableListOf<Placement>()

        fun addPlacement(placement: Placement): Builder = apply { placements.add(placement) }

        fun build(): Request = Request(placements.toList())
    }
}
