package com.belrorix.loginkit

/** The kit's user data callback under the R8 name the photo callbacks implement. */
typealias h_2 = UserDataResultCallback
