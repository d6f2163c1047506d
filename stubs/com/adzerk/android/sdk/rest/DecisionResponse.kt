// Stand-in for the Kevel/Adzerk decision SDK, which no registry here serves: the decisions of a
// request, keyed by placement div name.
package com.adzerk.android.sdk.rest

class DecisionResponse(val decisions: Map<String, List<Decision>>)
