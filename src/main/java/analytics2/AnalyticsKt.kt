/*
 * Exposes one shared FirebaseAnalytics instance as an extension property on the Firebase root
 * object, created on first read from the default FirebaseApp's context.
 */
package analytics2

import com.google.firebase.Firebase as FirebaseRoot
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

@Volatile
private var instance: FirebaseAnalytics? = null
private val lock = Any()

val FirebaseRoot.analytics: FirebaseAnalytics
    get() {
        // The volatile field and the second null check inside the lock keep concurrent first
        // readers from creating the instance twice.
        if (instance == null) {
            synchronized(lock) {
                if (instance == null) {
                    instance = FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)
                }
            }
        }
        return instance!!
    }
