// Stand-in for com.google.android.ump.FormError of the Google UMP consent SDK
// (com.google.android.ump:user-messaging-platform): no registry here serves it.
package com.google.android.ump

class FormError(val errorCode: Int, val message: String) {

    companion object {
        const val INVALID_OPERATION = 3
    }
}
