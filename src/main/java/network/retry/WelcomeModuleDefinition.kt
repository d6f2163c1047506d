/*
 * Builds one dependency per call for the welcome, sign-in and notifications features. invoke takes
 * a Koin Scope and a ParametersHolder as two untyped arguments and, according to index, constructs
 * an HTTP client, a Retrofit API, repository holders, use cases, view models or a Google sign-in
 * handler. Most branches fill constructors through scope.get(), which resolves by the expected
 * parameter type and uses a string qualifier where several bindings share a type. Only the
 * branches for 15, 26 and the fallback read the injection parameters, so their callers must supply
 * values in the order destructured.
 */
package network.retry

import android.app.Activity
import android.content.res.Resources
import app.data.holders.ActivityRepositoryHolder
import app.data.holders.FeedRepositoryHolder
import app.data.holders.NotificationsRepositoryCache
import app.data.holders.NotificationsRepositoryHolder
import app.data.holders.UserRepositoryHolder
import welcome.deeplink.DeeplinkUrlBuilder
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import functions.ComposeLambda2
import org.koin.core.qualifier.StringQualifier as NamedQualifier
import app.session.holder.SessionHolder
import signup.SignUpWithPhoneUseCase as PhoneSessionHolder
import co.jaltavo.app.R
import co.jaltavo.app.core.analytics.events.ContentUpdater
import co.jaltavo.app.core.data.notifications.NotificationsApi
import co.jaltavo.app.core.data.notifications.NotificationsRepositoryImpl
import co.jaltavo.app.core.data.token.GoogleSignInHandler
import co.jaltavo.app.core.domain.profile.GetNotificationsUseCase
import co.jaltavo.app.core.domain.signin.SessionUseCase
import co.jaltavo.app.core.domain.welcome.SessionControllerHolder
import co.jaltavo.app.feature.welcome.ui.linksent.LinkSentViewModel
import co.jaltavo.app.feature.welcome.ui.phoneverification.PhoneVerificationViewModel
import co.jaltavo.app.feature.welcome.ui.profile.addfriends.AddFriendsViewModel
import co.jaltavo.app.feature.welcome.ui.profile.nicetomeetyou.NiceToMeetYouViewModel
import co.jaltavo.app.feature.welcome.ui.profile.toptitles.TopTitlesViewModel
import co.jaltavo.app.feature.welcome.ui.resetpassword.ResetPasswordDoneViewModel
import co.jaltavo.app.feature.welcome.ui.resetpassword.ResetPasswordViewModel
import co.jaltavo.app.feature.welcome.ui.resetpassword.SetNewPasswordViewModel
import co.jaltavo.app.feature.welcome.ui.signin.PhoneLoginViewModel
import co.jaltavo.app.feature.welcome.ui.signin.SignInAppleViewModel
import co.jaltavo.app.feature.welcome.ui.signin.SignInEmailViewModel
import co.jaltavo.app.feature.welcome.ui.signon.WelcomeViewModel
import co.jaltavo.app.feature.welcome.ui.signup.SignUpEmailViewModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import kotlinx.coroutines.GlobalScope
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Dependency definitions, selected by [index].
 */
class WelcomeModuleDefinition(
    private val index: Int,
) : ComposeLambda2<Any?, Any?, Any?> {
    /**
     * Both arguments are cast with as, so anything other than a Scope and a ParametersHolder
     * throws ClassCastException before any object is built. The index is fixed at construction, so
     * one instance always produces the same kind of dependency.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        return when (index) {
            // Timeouts and the optional logging interceptor are set first, then the auth
            // interceptor, then RetryGetInterceptor. OkHttp runs application interceptors in the
            // order they were added. When logging is on, it is outermost, so it sees each request
            // before the auth interceptor changes it. The retry interceptor sits innermost,
            // closest to the network call.
            0 -> {
                val scope = p1 as Scope
                val parameters = p2 as InjectionParameters
                (
                    OkHttpClient.Builder().apply {
                        NetworkModule.configureOkHttp(
                            builder = this,
                            loggingEnabled = scope.get(qualifier = NamedQualifier("isDebugBuild")),
                            interceptor = scope.get()
                        )
                        addInterceptor(scope.get<Interceptor>(qualifier = NamedQualifier("authOkHttpInterceptor")))
                        addInterceptor(scope.get<RetryGetInterceptor>())
                        // OkHttp calls this authenticator when the server answers 401. It either
                        // returns a new request to retry or returns null to give up, which passes
                        // the response on to the caller.
                        authenticator(scope.get<Authenticator>(qualifier = NamedQualifier("okHttpAuthenticator")))
                    }
                ).build()
            }
            1 -> {
                val scope = p1 as Scope
                val parameters = p2 as InjectionParameters
                // Retrofit generates a NotificationsApi implementation from the interface's
                // annotations. Base URL, converters and client all come from the instance bound
                // under apiRetrofit.
                scope.get<Retrofit>(qualifier = NamedQualifier("apiRetrofit")).create(NotificationsApi::class.java)
            }
            2 -> {
                val scope = p1 as Scope
                val parameters = p2 as InjectionParameters
                // The first two arguments resolve by type. The third must come from the
                // notificationsCommentUpdater binding, because its type alone may match more than
                // one definition.
                NotificationsRepositoryImpl(scope.get(), scope.get(), scope.get(NamedQualifier("notificationsCommentUpdater")))
            }
            3 -> {
                val scope = p1 as Scope
                val parameters = p2 as InjectionParameters
                // Built on GlobalScope, so any coroutine it starts there is not cancelled with a
                // screen or with the Koin scope that created it.
                ContentUpdater<Any>(GlobalScope)
            }
            4 -> {
                val scope = p1 as Scope
                val parameters = p2 as InjectionParameters
                // Each of the holder branches passes one dependency resolved purely by the
                // holder's constructor parameter type. The holder's signature alone decides which
                // repository it receives.
                FeedRepositoryHolder(scope.get())
            }
            5 -> {
                val scope = p1 as Scope
                val parameters = p2 as InjectionParameters
                ActivityRepositoryHolder(scope.get())
            }
            6 -> {
                val scope = p1 as Scope
                val parameters = p2 as InjectionParameters
                NotificationsRepositoryCache(scope.get())
            }
            7 -> {
                val scope = p1 as Scope
                val parameters = p2 as InjectionParameters
                UserRepositoryHolder(scope.get())
            }
            8 -> {
                val scope = p1 as Scope
                val parameters = p2 as InjectionParameters
                NotificationsRepositoryHolder(scope.get())
            }
            9 -> {
                val scope = p1 as Scope
                val parameters = p2 as InjectionParameters
                // All five arguments resolve by type, so every parameter type needs an unqualified
                // binding reachable from this scope. If one is missing, resolution fails when the
                // view model is requested.
                NiceToMeetYouViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
            }
            10 -> {
                val scope = p1 as Scope
                val parameters = p2 as InjectionParameters
                AddFriendsViewModel(scope.get(), scope.get(), scope.get())
            }
            11 -> {
                val scope = p1 as Scope
                val parameters = p2 as InjectionParameters
                GetNotificationsUseCase(scope.get())
            }
            12 -> {
                val scope = p1 as Scope
                val parameters = p2 as InjectionParameters
                LinkSentViewModel()
            }
            13 -> {
                val scope = p1 as Scope
                val parameters = p2 as InjectionParameters
                // EmailValidator is looked up by name, and the same named binding is shared by the
                // reset, sign-in and sign-up branches. Changing it affects all three screens.
                ResetPasswordViewModel(scope.get(), scope.get(NamedQualifier("EmailValidator")), scope.get())
            }
            14 -> {
                val scope = p1 as Scope
                val parameters = p2 as InjectionParameters
                ResetPasswordDoneViewModel()
            }
            15 -> {
                val scope = p1 as Scope
                val parameters = p2 as InjectionParameters
                // Destructuring reads the reset token by position, so the caller must pass it as
                // the first injection parameter.
                val (token: String) = parameters
                SetNewPasswordViewModel(
                    scope.get(),
                    scope.get(NamedQualifier("MinLengthValidator")),
                    scope.get(),
                    token,
                )
            }
            16 -> {
                val scope = p1 as Scope
                val parameters = p2 as InjectionParameters
                // The first argument resolves by type. Only the string resource differs between
                // this branch and the sign-up deep link branch, so both URLs come from the same
                // builder.
                DeeplinkUrlBuilder.buildUrl(scope.get(), R.string.deep_link_reset_password)
            }
            17 -> {
                val scope = p1 as Scope
                val parameters = p2 as InjectionParameters
                // The two validators are told apart only by qualifier. If both bindings share a
                // type, swapping their positions still compiles but checks the wrong field.
                SignInEmailViewModel(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(NamedQualifier("EmailValidator")),
                    scope.get(NamedQualifier("MinLengthValidator")),
                )
            }
            18 -> {
                val scope = p1 as Scope
                val parameters = p2 as InjectionParameters
                PhoneLoginViewModel(scope.get())
            }
            19 -> {
                val scope = p1 as Scope
                val parameters = p2 as InjectionParameters
                PhoneVerificationViewModel(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                )
            }
            20 -> {
                val scope = p1 as Scope
                val parameters = p2 as InjectionParameters
                // The session branches each take a single dependency resolved by constructor type,
                // with no qualifier or parameters.
                SessionControllerHolder(scope.get())
            }
            21 -> {
                val scope = p1 as Scope
                val parameters = p2 as InjectionParameters
                SessionUseCase(scope.get())
            }
            22 -> {
                val scope = p1 as Scope
                val parameters = p2 as InjectionParameters
                SessionHolder(scope.get())
            }
            23 -> {
                val scope = p1 as Scope
                val parameters = p2 as InjectionParameters
                PhoneSessionHolder(scope.get())
            }
            24 -> {
                val scope = p1 as Scope
                val parameters = p2 as InjectionParameters
                // Argument order mirrors the sign-in branch: two type-resolved dependencies, then
                // the email validator, then the minimum-length validator.
                SignUpEmailViewModel(scope.get(), scope.get(), scope.get(NamedQualifier("EmailValidator")), scope.get(NamedQualifier("MinLengthValidator")))
            }
            25 -> {
                val scope = p1 as Scope
                val parameters = p2 as InjectionParameters
                DeeplinkUrlBuilder.buildUrl(scope.get(), R.string.deep_link_sign_up)
            }
            26 -> {
                val scope = p1 as Scope
                val parameters = p2 as InjectionParameters
                val (userId: String) = parameters
                TopTitlesViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
            }
            27 -> {
                val scope = p1 as Scope
                val parameters = p2 as InjectionParameters
                WelcomeViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
            }
            28 -> {
                val scope = p1 as Scope
                val parameters = p2 as InjectionParameters
                SignInAppleViewModel(scope.get(), scope.get(), scope.get())
            }
            else -> {
                val scope = p1 as Scope
                val parameters = p2 as InjectionParameters
                // Expects exactly this order in the injection parameters: the Activity first, the
                // sign-in listener second.
                val (activity: Activity, callback: GoogleSignInHandler.Listener) = parameters
                // DEFAULT_SIGN_IN requests the basic profile. requestServerAuthCode adds a
                // one-time code that a backend can exchange for tokens, tied to the web client ID
                // read from resources. requestEmail adds the account's email address.
                val googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestServerAuthCode(scope.get<Resources>().getString(R.string.google_service_web_client))
                    .requestEmail()
                    .build()
                // GoogleSignIn.getClient binds the client to the given activity, so each activity
                // that signs in needs its own handler built with its own parameters.
                GoogleSignInHandler(
                    GoogleSignIn.getClient(activity, googleSignInOptions),
                    callback
                )
            }
        }
    }
}
