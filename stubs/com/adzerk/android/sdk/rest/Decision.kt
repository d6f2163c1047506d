// Stand-in for the Kevel/Adzerk decision SDK, which no registry here serves: one ad chosen for a
// placement, with its contents and tracking URLs.
package com.adzerk.android.sdk.rest

class Decision(
    val contents: List<Content>,
    val impressionUrl: String?,
    val clickUrl: String?,
)
