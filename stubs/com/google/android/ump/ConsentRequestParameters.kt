// Stand-in for com.google.android.ump.ConsentRequestParameters of the Google UMP consent SDK
// (com.google.android.ump:user-messaging-platform): no registry here serves it.
package com.google.android.ump

class ConsentRequestParameters private constructor() {

    class Builder {
        fun build(): ConsentRequestParameters = ConsentRequestParameters()
    }
}
