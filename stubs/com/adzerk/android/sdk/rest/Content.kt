// Stand-in for the Kevel/Adzerk decision SDK, which no registry here serves: the creative of a
// decision, as the map of its creative data.
package com.adzerk.android.sdk.rest

class Content(val creativeData: Map<String, Any?>)
