/*
 * Declares Koin modules that wire the app's repositories, use cases, config values and view
 * models, plus two fold helpers for coroutine contexts. Definitions resolve one another through
 * get(), so a module that asks for a type or a qualified value relies on another loaded module to
 * provide it, such as the named Retrofit or the JSON serializer. Factory entries build a new
 * object on each lookup, while single entries build one shared instance per Koin container. The
 * two helper lambdas are written for CoroutineContext.fold, and the suppression at the top lets
 * them build CombinedContext, which the standard library keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di5

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import co.jaltavo.app.core.common.local.PreferencesUtil
import co.jaltavo.app.core.data.base.CrashlyticsTree
import co.jaltavo.app.core.data.base.CrashlyticsReporter as ErrorListenerImpl
import co.jaltavo.app.core.data.base.mapper.ErrorMapper
import co.jaltavo.app.core.data.push.FirebaseRepositoryImpl
import co.jaltavo.app.core.data.push.PushPrefs
import co.jaltavo.app.core.data.remoteconfig.RemoteConfigManager
import co.jaltavo.app.core.data.remoteconfig.RemoteConfigPromotionsSource
import co.jaltavo.app.core.data.resetpassword.ResetPasswordApi
import co.jaltavo.app.core.data.resetpassword.ResetPasswordRepositoryImpl
import co.jaltavo.app.core.data.token.SnapLoginHandler
import co.jaltavo.app.core.domain.profile.GetUserProfileUseCase
import co.jaltavo.app.core.model.titles.spinner.SpinnerMode
import co.jaltavo.app.core.model.titles.spinner.SpinnerParams
import co.jaltavo.app.core.model.titles.spinner.SpinnerSettings
import co.jaltavo.app.spinner.SpinnerViewModel
import co.jaltavo.app.spinner.customspin.CustomSpinViewModel
import co.jaltavo.app.swipewithfriends.soloswipequeue.SoloSwipeQueueViewModel
import co.jaltavo.app.swipewithfriends.soloswiperesults.SoloSwipeResultsViewModel
import app.mentions.StringResolver
import app.usecase.GameUseCase as GetGameListUseCase
import app.usecase.UserUseCase as GetUserListUseCase
import usecase.SendResetPasswordEmailUseCase as RepositoryHolder
import usecase.ResetPasswordUseCase as RepositoryWrapper
import usecase.SpinnerTitlesLoader
import usecase.ReactionUpdater
import usecase.TitleRepositoryHolder2 as TitleActionsHandler
import app.api.TitlesRepository
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.EmptyCoroutineContext
import retrofit2.Retrofit

object ModuleDefinitions {

    val coreModule: Module = module {
        // Takes the Activity and the listener as call-time parameters, so callers must pass both
        // through parametersOf in this order. A new handler is made for each request.
        factory { (activity: Activity, listener: SnapLoginHandler.Listener) ->
            SnapLoginHandler(activity, listener)
        }

        single {
            // Kept single so that one repository and one FirebaseMessaging instance are shared by
            // all callers. The apiService comes from another module's definition.
            FirebaseRepositoryImpl(
                apiService = get(),
                firebaseMessaging = FirebaseMessaging.getInstance()
            )
        }

        factory { PushPrefs(get()) }

        // Registered without a constructor call, so every lookup returns the same referenced
        // instance.
        single { RemoteConfigManager }
        single { RemoteConfigPromotionsSource(get()) }

        factory { GetGameListUseCase(get()) }
        factory { GetUserListUseCase(get()) }
    }

    val coreUtilsModule: Module = module {

        factory(named("mixpanelToken")) { "YOUR_PROJECT_ID" }
        factory { ErrorListenerImpl() }
        factory { CrashlyticsTree(get()) }

        // Reads resources from the context held by Koin, so Koin must have been started with an
        // Android context.
        factory<Resources> { androidContext().resources }

        factory(named(IS_DEBUG)) { false }

        factory { ErrorMapper(get()) }

        factory { StringResolver(androidApplication()) }

        single {
            // Preferences are opened before the serializer is resolved
            val sharedPreferences = androidApplication()
                .getSharedPreferences("prefs", Context.MODE_PRIVATE)
            // As a single, the prefs file and the util are created once. The json argument must be
            // defined in some loaded module, or resolution fails the first time this is requested.
            PreferencesUtil(
                json = get(),
                prefs = sharedPreferences
            )
        }
    }

    val networkModule: Module = module {
        // A JVM system property overrides the default base URL. When the property is not set, the
        // literal fallback is returned on each lookup; the auth URL below works the same way.
        factory<String>(qualifier = named(QUEUE_BASE_URL)) { System.getProperty("jaltavo.apiBaseUrl") ?: "https://api.sample.example/" }
        factory<String>(qualifier = named(VERSION_NAME)) { "01.08.02.02" }
        factory<Int>(qualifier = named(VERSION_CODE)) { 1080202 }
        factory<String>(qualifier = named(AUTH_BASE_URL)) { System.getProperty("jaltavo.authBaseUrl") ?: "https://auth.sample.example/auth/realms/sample/" }
        factory<String>(qualifier = named(SNAP_APP_ID)) { "YOUR_APP_ID" }
    }

    val repositoryModule: Module = module {
        factory { RepositoryHolder(get()) }
        factory {
            // The target URI is looked up by the keyResetPasswordTargetUri qualifier, which
            // another module must define.
            ResetPasswordRepositoryImpl(
                targetUri = get(named("keyResetPasswordTargetUri")),
                apiService = get(),
            )
        }

        factory { RepositoryWrapper(get()) }

        single {
            // Builds the Retrofit service proxy from the auth-qualified Retrofit only once, then
            // reuses it.
            get<Retrofit>(named("authRetrofit")).create(ResetPasswordApi::class.java)
        }
    }
}

// Fold step that joins the elements of a combined coroutine context into "a, b, c"
internal val contextToString: (String, CoroutineContext.Element) -> String = { acc, element ->
    if (acc.isEmpty()) element.toString() else "$acc, $element"
}

// Fold step that adds an element to a coroutine context, keeping the interceptor last
internal val contextPlus: (CoroutineContext, CoroutineContext.Element) -> CoroutineContext = { acc, element ->
    val removed = acc.minusKey(element.key)
    if (removed === EmptyCoroutineContext) {
        // Nothing else remains, so the element alone is the result; this also covers replacing the
        // only element that has the same key.
        element
    } else {
        // Example: acc holding a Job and a dispatcher, plus a new name element, gives ((Job,
        // name), dispatcher). The interceptor is taken out and added back so it always ends last.
        val interceptor = removed[ContinuationInterceptor]
        if (interceptor == null) {
            // With no interceptor present, the element is simply appended. An incoming interceptor
            // also lands here, because its own key was removed above, so it still ends last.
            CombinedContext(removed, element)
        } else {
            val left = removed.minusKey(ContinuationInterceptor)
            if (left === EmptyCoroutineContext) {
                // Only the interceptor was left, so the new element goes in front of it.
                CombinedContext(element, interceptor)
            } else {
                CombinedContext(CombinedContext(left, element), interceptor)
            }
        }
    }
}

/**
 * Holds the view model definitions; each entry is built through Koin's view model factory for its
 * owner.
 */
val viewmodel = module {
    // Arguments are resolved by type in constructor order, so each parameter type needs a
    // definition.
    viewModel { SoloSwipeResultsViewModel(get(), get()) }
    viewModel { SoloSwipeQueueViewModel(get(), get(), get()) }
    // Needs SpinnerParams at lookup time. Its titles and settings feed both the view model and the
    // loader built here.
    viewModel { (params: SpinnerParams) ->
        val titles = params.titles
        val titlesRepository: TitlesRepository = get()
        val settings = params.settings
        // The loader is created here rather than resolved from Koin, so it always uses the passed
        // settings.
        val titlesLoader = SpinnerTitlesLoader(settings, titlesRepository)
        val reactionUpdater: ReactionUpdater = get()
        val titleActionsHandler: TitleActionsHandler = get()
        // TitlesRepository is resolved a second time for the view model's own repository argument.
        val repository: TitlesRepository = get()
        val getUserProfile: GetUserProfileUseCase = get()
        SpinnerViewModel(
            titles,
            settings,
            titlesLoader,
            getUserProfile,
            reactionUpdater,
            titleActionsHandler,
            repository
        )
    }
    viewModel {
        // Takes no parameters. The loader is fixed to CUSTOM mode and uses the injected
        // repository.
        CustomSpinViewModel(dataSource = SpinnerTitlesLoader(
            settings = SpinnerSettings(mode = SpinnerMode.CUSTOM),
            repository = get()
        ))
    }
}
