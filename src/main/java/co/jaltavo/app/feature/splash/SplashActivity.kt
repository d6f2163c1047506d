/*
 * Hosts the splash navigation graph and routes flow actions from its fragments to a
 * DirectionNavigator bound to that graph's controller, while Direction events are ignored.
 */
package co.jaltavo.app.feature.splash

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavHost
import co.jaltavo.app.feature.splash.databinding.ActivitySplashBinding
import com.google.firebase.messaging.FirebaseMessaging
import app.navigation.Direction
import app.navigation.DirectionNavigator
import app.navigation.EventSink
import app.navigation.FlowAction

class SplashActivity :
    AppCompatActivity(),
    EventSink {
    val events = DirectionNavigator()

    override fun send(direction: Direction) {
    }

    override fun send(action: FlowAction) {
        events.navigate(action)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivitySplashBinding.inflate(layoutInflater).root)

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostSplashFragment) as NavHost
        // Binds the navigator to the splash graph, because send(FlowAction) reaches it through
        // events.navigate.
        events.navController = navHostFragment.navController

        // When Firebase Messaging auto-init is disabled, the existing registration token is
        // removed on each launch.
        if (!FirebaseMessaging.getInstance().isAutoInitEnabled) {
            FirebaseMessaging.getInstance().deleteToken()
        }
    }
}
