/*
 * Holds a GoogleSignInClient for the sign-in flow: signInIntent is read once at construction, and
 * signOut suspends until the client's sign-out task finishes.
 */
package co.jaltavo.app.core.data.token

import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import kotlinx.coroutines.tasks.await

class GoogleSignInHandler(
    private val signInClient: GoogleSignInClient,
    var listener: Listener
) {

    val signInIntent: Intent = signInClient.signInIntent

    suspend fun signOut(): Void = signInClient.signOut().await()

    interface Listener {
        fun onSignedIn(authorizationCode: String?, displayName: String?, email: String?)
        fun onSignedOut()
    }
}
