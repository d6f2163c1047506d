// Stand-in for the Kevel/Adzerk decision SDK, which no registry here serves: one placement of a
// decision request: its div name, the site and the ad types it takes.
package com.adzerk.android.sdk.rest

class Placement(val divName: String, val siteId: Long, val adTypes: IntArray)
