/*
 * Hosts the welcome flow's navigation graph and routes deeplinks and flow events into it. onCreate
 * gives the nav host's controller to the DirectionNavigator, picks the graph's start destination
 * from a deeplink action in the launch arguments, then sets the graph. onNewIntent reads the same
 * kind of action from later intents and navigates, unless the matching destination is already
 * showing. The two send overloads from EventSink turn Direction values into welcome actions or
 * pass a FlowAction on to the navigator. Both overloads depend on the controller assigned in
 * onCreate.
 */
package co.jaltavo.app.feature.welcome.ui

import android.app.ComponentCaller
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavHost
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import co.jaltavo.app.core.common.deeplink.DeeplinkAction
import co.jaltavo.app.feature.welcome.R
import co.jaltavo.app.feature.welcome.WelcomeNavDirections
import co.jaltavo.app.feature.welcome.ui.resetpassword.SetNewPasswordFragmentArgs
import app.ui.binding3.ContainerLayoutBinding
import welcome.deeplink.WelcomeActivityArgs
import app.navigation.Direction
import app.navigation.DirectionNavigator
import app.navigation.EventSink
import app.navigation.FlowAction

class WelcomeActivity : AppCompatActivity(), EventSink {
    companion object

    /**
     * The navArgs delegate parses intent extras lazily on first access, which is why the read in
     * onCreate is wrapped in try/catch.
     */
    private val navArgs: WelcomeActivityArgs by navArgs()
    private lateinit var binding: ContainerLayoutBinding
    /**
     * Its navController is assigned only in onCreate, so send must not run before that.
     */
    private val navigator = DirectionNavigator()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContainerLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must be set here, before either send runs, because both go through this
        // controller.
        navigator.navController =
            (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHost).navController

        // This is the same fragment as above, cast to NavHostFragment here to reach its controller
        // and inflater.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

        val navController = navHostFragment.navController
        val navInflater = navController.navInflater
        // The graph is inflated but not yet set, so its start destination can still be changed
        // before setGraph.
        val welcomeParentGraph = navInflater.inflate(R.navigation.welcome_parent_nav_graph)

        // Reading the args fails when the activity was started without an intent or extras
        val extraDeeplinkAction = try {
            navArgs.extraDeeplinkAction
        } catch (e: Exception) {
            null
        }

        // For example, VerifyEmail starts at welcomeVerifyEmailFragment. A null action, or any
        // other kind, starts at welcomeFragment.
        val startDestId = when (extraDeeplinkAction) {
            is DeeplinkAction.VerifyEmail -> R.id.welcomeVerifyEmailFragment
            is DeeplinkAction.ResetPassword -> R.id.resetPasswordFragment
            else -> R.id.welcomeFragment
        }

        welcomeParentGraph.setStartDestination(startDestId)

        // Only ResetPassword supplies start arguments. Its token goes under "token", the same key
        // OpenSetNewPassword uses, so both routes into the password screen deliver it the same
        // way.
        val startDestinationArgs = if (extraDeeplinkAction is DeeplinkAction.ResetPassword) {
            val resetPasswordArgs = SetNewPasswordFragmentArgs(
                token = extraDeeplinkAction.token
            )
            Bundle().apply {
                putString("token", resetPasswordArgs.token)
            }
        } else {
            null
        }
        // setGraph attaches startDestinationArgs to the start destination, so it has to come after
        // setStartDestination.
        navController.setGraph(welcomeParentGraph, startDestinationArgs)
    }

    override fun onNewIntent(intent: Intent, caller: ComponentCaller) {
        super.onNewIntent(intent, caller)
        val extraDeeplinkAction = "extraDeeplinkAction"
        // On API 33 and above the typed getter is used. Below that, the untyped getter plus a safe
        // cast gives null when the extra is missing or of another type.
        val deeplinkAction = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(extraDeeplinkAction, DeeplinkAction::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(extraDeeplinkAction) as? DeeplinkAction
        }
        // binding.navHostFragment is the container view, and findNavController resolves the
        // controller attached to it.
        val navHostFragment = binding.navHostFragment
        val navHostController = navHostFragment.findNavController()
        val currentNavDestId = navHostController.currentDestination?.id
        val destinationId = when (deeplinkAction) {
            is DeeplinkAction.VerifyEmail -> R.id.welcomeVerifyEmailFragment
            is DeeplinkAction.ResetPassword -> R.id.resetPasswordFragment
            else -> R.id.welcomeFragment
        }

        // For example, a second ResetPassword arriving while resetPasswordFragment is current
        // returns here. That fragment keeps the arguments it was opened with.
        if (currentNavDestId == destinationId) {
            // Deeplink is already being processed by the same destination fragment
            return
        }

        // Only ResetPassword needs an argument (the token), so it uses OpenSetNewPassword. A null
        // or unrecognised action goes through copy_paste_finish, unless welcomeFragment is already
        // current.
        val deeplinkNavDirection = when (deeplinkAction) {
            is DeeplinkAction.ResetPassword -> {
                WelcomeNavDirections.openSetNewPassword(deeplinkAction.token)
            }
            is DeeplinkAction.VerifyEmail -> {
                ActionOnlyNavDirections(R.id.open_verify_email)
            }
            else -> {
                ActionOnlyNavDirections(R.id.copy_paste_finish)
            }
        }

        navHostController.navigate(
            deeplinkNavDirection
        )
    }

    /**
     * Directions not listed here are ignored.
     */
    override fun send(flow: Direction) {
        when (flow) {
            is Direction.SearchDirection -> {
                navigator.navController.navigate(
                    ActionOnlyNavDirections(R.id.open_search)
                )
            }
            is Direction.StreamingProvidersDirection -> {
                // The streamingProviders string becomes the categories argument of OpenTopTitles.
                navigator.navController.navigate(
                    WelcomeNavDirections.openTopTitles(
                        flow.streamingProviders
                    )
                )
            }
            is Direction.OnBoardingDoneDirection,
            Direction.CopyPasteFinishDirection -> {
                navigator.navController.navigate(
                    ActionOnlyNavDirections(R.id.ask_review)
                )
            }
            else -> return
        }
    }

    /**
     * FlowAction handling is delegated entirely to the navigator.
     */
    override fun send(action: FlowAction) = navigator.navigate(action)
}
