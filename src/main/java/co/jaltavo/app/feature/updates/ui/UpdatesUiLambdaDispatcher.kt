/*
 * A single ActionHandler implementation runs one of about thirty unrelated small actions, chosen
 * by the caseIndex given at construction, and invoke casts its argument to the type that branch
 * expects. The actions fall into these groups: feed-item and error predicates; pausing and
 * resuming Media3 players on title and post view holders; float scaling; navigation back-stack
 * options; analytics builder and kotlinx JSON settings; and Koin module bodies. The module bodies
 * register ads, networking, notifications and welcome-screen definitions whose instances are built
 * by DefinitionDispatcher or NetworkDefinitionDispatcher objects keyed by index. The suppression
 * silences visibility errors so members normally hidden from this package can be referenced.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package co.jaltavo.app.feature.updates.ui

import functions.ActionHandler
import usecase.LogClickUseCase as AdClickUseCase
import app.ads.placement.AdEligibilityUseCase
import usecase.ImpressionUseCase as AdImpressionUseCase
import ads.SplashAdPresentedUseCase as AdLoadUseCase
import app.ads.placement.PlacementAdRepository
import androidx.compose.ui.graphics.GraphicsLayerScope
import co.jaltavo.app.core.analytics.EventResult
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.analytics.events.ContentUpdater
import co.jaltavo.app.core.common.error.ErrorType
import co.jaltavo.app.core.data.kevelad.KevelAdsCache
import co.jaltavo.app.core.data.notifications.NotificationsApi
import co.jaltavo.app.core.domain.profile.GetNotificationsUseCase
import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.model.comments.FeedItemType
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.feature.updates.ui.adapter.PostViewHolder
import co.jaltavo.app.feature.updates.ui.adapter.TitleViewHolder
import co.jaltavo.app.feature.welcome.ui.profile.addfriends.AddFriendsViewModel
import co.jaltavo.app.feature.welcome.ui.profile.nicetomeetyou.NiceToMeetYouViewModel
import co.jaltavo.app.feature.welcome.ui.resetpassword.ResetPasswordDoneViewModel
import co.jaltavo.app.feature.welcome.ui.resetpassword.ResetPasswordViewModel
import co.jaltavo.app.feature.welcome.ui.resetpassword.SetNewPasswordViewModel
import co.jaltavo.app.swipewithfriends.navigation.SwipeRoute
import co.jaltavo.feature.country.countries.SelectableCountry
import app.defaults.KoinDefinitionDispatcher as DefinitionDispatcher
import org.koin.core.module.Module as BeanRegistry
import network.retry.RetryGetInterceptor as NetworkComponent
import network.retry.WelcomeModuleDefinition as NetworkDefinitionDispatcher
import app.feed3.FeedRepository as NotificationsRepository
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.qualifier.StringQualifier
import app.util3.GeneralUtils
import retrofit2.Retrofit
import app.koin.registry2.ScopeRegistry
import app.data.holders.UserRepositoryHolder as DeleteNotificationUseCase
import app.data.holders.ActivityRepositoryHolder as LoadNotificationsUseCase
import app.data.holders.NotificationsRepositoryCache as MarkNotificationsReadUseCase
import app.data.holders.FeedRepositoryHolder as ObserveNotificationsUseCase
import app.data.holders.NotificationsRepositoryHolder as UnreadNotificationsCountUseCase
import kotlin.reflect.KClass

// Shared implementation of several small lambdas; caseIndex selects which one runs.
class UpdatesUiLambdaDispatcher(@JvmField val caseIndex: Int) : ActionHandler<Any?, Any?> {
    /**
     * The caller must pass a value of the type the selected branch casts to; any other value, or
     * null where a non-null cast is used, throws at the cast. Results are Boolean, Float, String,
     * the same builder, or Unit. For example, UpdatesUiLambdaDispatcher(12).invoke(0.5f) returns
     * 0.1f, and UpdatesUiLambdaDispatcher(22).invoke(anyError) returns true.
     */
    override fun invoke(value: Any?): Any {
        return when (caseIndex) {
            // True only for items whose feedType is SUGGESTED_FRIENDS; every other type, including
            // the other enum entries, yields false.
            0 -> (value as co.jaltavo.app.core.model.comments.FeedItem).feedType == co.jaltavo.app.core.model.comments.FeedItemType.SUGGESTED_FRIENDS
            // Pausing touches two players: the holder's own player gets playWhenReady false, and
            // whatever player is attached to binding.videoPreview is paused. Each is null-checked,
            // so a holder with neither player is left unchanged.
            1 -> { val tvh = value as TitleViewHolder; (tvh.player as androidx.media3.common.Player?)?.setPlayWhenReady(false); val u: androidx.media3.common.Player? = tvh.binding.videoPreview.player; if (u != null) u.pause(); Unit }
            // Mirror of case 1 for resuming: playWhenReady true on the holder's player and play()
            // on the preview's player, each skipped when null.
            2 -> { val tvh = value as TitleViewHolder; (tvh.player as androidx.media3.common.Player?)?.setPlayWhenReady(true); val u: androidx.media3.common.Player? = tvh.binding.videoPreview.player; if (u != null) u.play(); Unit }
            // Playback setup is left entirely to the view holder.
            3 -> { (value as TitleViewHolder).startPlayback(); Unit }
            // For PostViewHolder the order is reversed from TitleViewHolder: case 4 resumes and
            // case 5 pauses, so callers must not assume the same index means the same action
            // across the two holder types.
            4 -> { val pvh = value as PostViewHolder; (pvh.player as androidx.media3.common.Player?)?.setPlayWhenReady(true); val u: androidx.media3.common.Player? = pvh.binding.videoPreview.player; if (u != null) u.play(); Unit }
            5 -> { val pvh = value as PostViewHolder; (pvh.player as androidx.media3.common.Player?)?.setPlayWhenReady(false); val u: androidx.media3.common.Player? = pvh.binding.videoPreview.player; if (u != null) u.pause(); Unit }
            // Like case 3, but for post items.
            6 -> { (value as PostViewHolder).startPlayback(); Unit }
            // Only checks that the argument is Unit and does nothing else; any other value throws.
            7 -> { value as Unit; Unit }
            // Predicate that ignores the error's content and answers false for every ErrorType;
            // case 9 and case 21 behave the same.
            8 -> { value as ErrorType; false }
            9 -> { value as ErrorType; false }
            // Turning clip off lets content drawn outside the layer's bounds stay visible instead
            // of being cut to the layer shape.
            10 -> { (value as GraphicsLayerScope).clip = false; Unit }
            11 -> {
                // A null Title or a null id both produce "No key"; otherwise the id is rendered
                // through string interpolation, so an id of 42 becomes "42".
                val title = value as Title?
                "${title?.id ?: "No key"}"
            }
            // Cases 12 to 15 only scale the incoming Float by a fixed factor, for example 2.0f
            // becomes 0.4f here, 0.2f in case 13, 0.8f in case 14 and 0.6f in case 15.
            12 -> (value as Float) * 0.2f
            13 -> (value as Float) * 0.1f
            14 -> (value as Float) * 0.4f
            15 -> (value as Float) * 0.3f
            // Navigates with a nested dispatcher whose case 19 sets inclusive = true on the PopUpToBuilder it
            // receives. Case 17 pairs with case 18, which has the same body.
            16 -> { (value as androidx.navigation.NavOptionsBuilder).popUpTo(SwipeRoute.SwipeScreenRoute.route, UpdatesUiLambdaDispatcher(19) as (androidx.navigation.PopUpToBuilder) -> Unit); Unit }
            // Same popUpTo target as case 16; only the nested dispatcher index differs.
            17 -> { (value as androidx.navigation.NavOptionsBuilder).popUpTo(SwipeRoute.SwipeScreenRoute.route, UpdatesUiLambdaDispatcher(18) as (androidx.navigation.PopUpToBuilder) -> Unit); Unit }
            // inclusive = true makes the popUpTo destination itself leave the back stack along
            // with everything above it.
            18 -> { (value as androidx.navigation.PopUpToBuilder).inclusive = true; Unit }
            19 -> { (value as androidx.navigation.PopUpToBuilder).inclusive = true; Unit }
            20 -> {
                // The builder is mutated in place and returned, so the caller receives the same
                // instance with its result forced to SUCCESS whatever it held before.
                val builder = value as ReportingEventBuilder
                builder.result = EventResult.SUCCESS
                builder
            }
            21 -> { value as ErrorType; false }
            // Unlike cases 8, 9 and 21, this predicate accepts every error.
            22 -> { value as ErrorType; true }
            // Accepts every country; the cast still rejects non-SelectableCountry values.
            23 -> { value as SelectableCountry; true }
            24 -> {
                // Module body for ad definitions in the root scope: two singletons first, then
                // four factories. Each definition pairs a class with the DefinitionDispatcher
                // index that builds it.
                val registry = value as BeanRegistry
                val rootQualifier = ScopeRegistry.rootQualifier
                val kind = Kind.Singleton
                val secondaryTypes = emptyList<KClass<*>>()
                val adRepository: SingleInstanceFactory<*> = GeneralUtils.createAndRegisterSingle(BeanDefinition(rootQualifier, PlacementAdRepository::class, null, DefinitionDispatcher(14), kind, secondaryTypes), registry)
                // Read once and reused for each singleton below. When the module was declared
                // createdAtStart, each singleton factory is added to eagerInstances so Koin builds
                // it at startup rather than on first request.
                val createdAtStart = registry._createdAtStart
                if (createdAtStart) registry.eagerInstances.add(adRepository)
                KoinDefinition(registry, adRepository)
                val kevelAdsCache: SingleInstanceFactory<*> = GeneralUtils.createAndRegisterSingle(BeanDefinition(rootQualifier, KevelAdsCache::class, null, DefinitionDispatcher(15), kind, secondaryTypes), registry)
                if (createdAtStart) registry.eagerInstances.add(kevelAdsCache)
                KoinDefinition(registry, kevelAdsCache)
                val factoryKind = Kind.Factory
                // Factory definitions go through createAndRegisterInstance rather than createAndRegisterSingle. The
                // DefinitionDispatcher index passed with each class must stay paired with that
                // class.
                val adEligibility: org.koin.core.instance.FactoryInstanceFactory<*> = GeneralUtils.createAndRegisterInstance(BeanDefinition(rootQualifier, AdEligibilityUseCase::class, null, DefinitionDispatcher(16), factoryKind, secondaryTypes), registry)
                // Factories create a new instance per request, so they are never added to
                // eagerInstances.
                KoinDefinition(registry, adEligibility)
                val adImpression: org.koin.core.instance.FactoryInstanceFactory<*> = GeneralUtils.createAndRegisterInstance(BeanDefinition(rootQualifier, AdImpressionUseCase::class, null, DefinitionDispatcher(17), factoryKind, secondaryTypes), registry)
                KoinDefinition(registry, adImpression)
                val adClick: org.koin.core.instance.FactoryInstanceFactory<*> = GeneralUtils.createAndRegisterInstance(BeanDefinition(rootQualifier, AdClickUseCase::class, null, DefinitionDispatcher(18), factoryKind, secondaryTypes), registry)
                KoinDefinition(registry, adClick)
                // AdLoadUseCase here is the import alias for ads.SplashAdPresentedUseCase, so that
                // class is what gets bound.
                val adLoad: org.koin.core.instance.FactoryInstanceFactory<*> = GeneralUtils.createAndRegisterInstance(BeanDefinition(rootQualifier, AdLoadUseCase::class, null, DefinitionDispatcher(19), factoryKind, secondaryTypes), registry)
                KoinDefinition(registry, adLoad)
                Unit
            }
            25 -> {
                // Settings for a kotlinx Json builder. encodeDefaults false omits properties still
                // equal to their defaults when encoding. ignoreUnknownKeys lets decoding skip
                // fields the model lacks instead of failing. isLenient accepts relaxed input such
                // as unquoted strings.
                val jsonBuilder = value as kotlinx.serialization.json.JsonBuilder
                jsonBuilder.encodeDefaults = false
                jsonBuilder.ignoreUnknownKeys = true
                jsonBuilder.isLenient = true
                Unit
            }
            26 -> {
                // Module body for the networking graph, all singletons. Several types are bound
                // more than once and kept apart only by StringQualifier names, so consumers must
                // request them with the exact same qualifier string.
                val registry = value as BeanRegistry
                val rootQualifier = ScopeRegistry.rootQualifier
                val kind = Kind.Singleton
                val secondaryTypes = emptyList<KClass<*>>()
                val json: SingleInstanceFactory<*> = GeneralUtils.createAndRegisterSingle(BeanDefinition(rootQualifier, kotlinx.serialization.json.Json::class, null, DefinitionDispatcher(23), kind, secondaryTypes), registry)
                val createdAtStart = registry._createdAtStart
                if (createdAtStart) registry.eagerInstances.add(json)
                KoinDefinition(registry, json)
                val converterFactory: SingleInstanceFactory<*> = GeneralUtils.createAndRegisterSingle(BeanDefinition(rootQualifier, retrofit2.Converter.Factory::class, null, DefinitionDispatcher(24), kind, secondaryTypes), registry)
                if (createdAtStart) registry.eagerInstances.add(converterFactory)
                KoinDefinition(registry, converterFactory)
                val loggingInterceptor: SingleInstanceFactory<*> = GeneralUtils.createAndRegisterSingle(BeanDefinition(rootQualifier, HttpLoggingInterceptor::class, null, DefinitionDispatcher(25), kind, secondaryTypes), registry)
                if (createdAtStart) registry.eagerInstances.add(loggingInterceptor)
                KoinDefinition(registry, loggingInterceptor)
                // NetworkComponent is the import alias for network.retry.RetryGetInterceptor; that
                // is the type registered.
                val networkComponent: SingleInstanceFactory<*> = GeneralUtils.createAndRegisterSingle(BeanDefinition(rootQualifier, NetworkComponent::class, null, DefinitionDispatcher(26), kind, secondaryTypes), registry)
                if (createdAtStart) registry.eagerInstances.add(networkComponent)
                KoinDefinition(registry, networkComponent)
                // The qualifier string is the lookup key for this Authenticator; renaming it here
                // without changing the injection sites breaks resolution.
                val authenticatorQualifier = StringQualifier("okHttpAuthenticator")
                val authenticator: SingleInstanceFactory<*> = GeneralUtils.createAndRegisterSingle(BeanDefinition(rootQualifier, Authenticator::class, authenticatorQualifier, DefinitionDispatcher(27), kind, secondaryTypes), registry)
                if (createdAtStart) registry.eagerInstances.add(authenticator)
                KoinDefinition(registry, authenticator)
                val authInterceptorQualifier = StringQualifier("authOkHttpInterceptor")
                val authInterceptor: SingleInstanceFactory<*> = GeneralUtils.createAndRegisterSingle(BeanDefinition(rootQualifier, Interceptor::class, authInterceptorQualifier, DefinitionDispatcher(28), kind, secondaryTypes), registry)
                if (createdAtStart) registry.eagerInstances.add(authInterceptor)
                KoinDefinition(registry, authInterceptor)
                val authOkHttpQualifier = StringQualifier("authOkHttp")
                // authOkHttp and apiOkHttp below are both OkHttpClient bindings, told apart only
                // by their qualifiers. This one is built by DefinitionDispatcher(29), while
                // apiOkHttp comes from NetworkDefinitionDispatcher(0).
                val authOkHttp: SingleInstanceFactory<*> = GeneralUtils.createAndRegisterSingle(BeanDefinition(rootQualifier, OkHttpClient::class, authOkHttpQualifier, DefinitionDispatcher(29), kind, secondaryTypes), registry)
                if (createdAtStart) registry.eagerInstances.add(authOkHttp)
                KoinDefinition(registry, authOkHttp)
                val apiOkHttpQualifier = StringQualifier("apiOkHttp")
                val apiOkHttp: SingleInstanceFactory<*> = GeneralUtils.createAndRegisterSingle(BeanDefinition(rootQualifier, OkHttpClient::class, apiOkHttpQualifier, NetworkDefinitionDispatcher(0), kind, secondaryTypes), registry)
                if (createdAtStart) registry.eagerInstances.add(apiOkHttp)
                KoinDefinition(registry, apiOkHttp)
                val apiRetrofitQualifier = StringQualifier("apiRetrofit")
                // The two Retrofit bindings likewise differ only by qualifier and builder index,
                // 21 for apiRetrofit and 22 for authRetrofit.
                val apiRetrofit: SingleInstanceFactory<*> = GeneralUtils.createAndRegisterSingle(BeanDefinition(rootQualifier, Retrofit::class, apiRetrofitQualifier, DefinitionDispatcher(21), kind, secondaryTypes), registry)
                if (createdAtStart) registry.eagerInstances.add(apiRetrofit)
                KoinDefinition(registry, apiRetrofit)
                val authRetrofitQualifier = StringQualifier("authRetrofit")
                val authRetrofit: SingleInstanceFactory<*> = GeneralUtils.createAndRegisterSingle(BeanDefinition(rootQualifier, Retrofit::class, authRetrofitQualifier, DefinitionDispatcher(22), kind, secondaryTypes), registry)
                if (createdAtStart) registry.eagerInstances.add(authRetrofit)
                KoinDefinition(registry, authRetrofit)
                Unit
            }
            27 -> {
                // Module body for notifications: three singletons, then five factories, all built
                // by NetworkDefinitionDispatcher indices 1 to 8 in order.
                val registry = value as BeanRegistry
                val rootQualifier = ScopeRegistry.rootQualifier
                val kind = Kind.Singleton
                val secondaryTypes = emptyList<KClass<*>>()
                val notificationsApi: SingleInstanceFactory<*> = GeneralUtils.createAndRegisterSingle(BeanDefinition(rootQualifier, NotificationsApi::class, null, NetworkDefinitionDispatcher(1), kind, secondaryTypes), registry)
                val createdAtStart = registry._createdAtStart
                if (createdAtStart) registry.eagerInstances.add(notificationsApi)
                KoinDefinition(registry, notificationsApi)
                // NotificationsRepository is the import alias for app.feed3.FeedRepository, so
                // that class is bound as a singleton here.
                val notificationsRepository: SingleInstanceFactory<*> = GeneralUtils.createAndRegisterSingle(BeanDefinition(rootQualifier, NotificationsRepository::class, null, NetworkDefinitionDispatcher(2), kind, secondaryTypes), registry)
                if (createdAtStart) registry.eagerInstances.add(notificationsRepository)
                KoinDefinition(registry, notificationsRepository)
                val commentUpdaterQualifier = StringQualifier("notificationsCommentUpdater")
                // The ContentUpdater binding carries the notificationsCommentUpdater qualifier and
                // is resolved only under that name.
                val commentUpdater: SingleInstanceFactory<*> = GeneralUtils.createAndRegisterSingle(BeanDefinition(rootQualifier, ContentUpdater::class, commentUpdaterQualifier, NetworkDefinitionDispatcher(3), kind, secondaryTypes), registry)
                if (createdAtStart) registry.eagerInstances.add(commentUpdater)
                KoinDefinition(registry, commentUpdater)
                val factoryKind = Kind.Factory
                // The use-case names here are import aliases for holder classes in
                // app.data.holders, for example ObserveNotificationsUseCase is
                // FeedRepositoryHolder; the aliased class is what Koin binds.
                val observeNotifications: org.koin.core.instance.FactoryInstanceFactory<*> = GeneralUtils.createAndRegisterInstance(BeanDefinition(rootQualifier, ObserveNotificationsUseCase::class, null, NetworkDefinitionDispatcher(4), factoryKind, secondaryTypes), registry)
                KoinDefinition(registry, observeNotifications)
                val loadNotifications: org.koin.core.instance.FactoryInstanceFactory<*> = GeneralUtils.createAndRegisterInstance(BeanDefinition(rootQualifier, LoadNotificationsUseCase::class, null, NetworkDefinitionDispatcher(5), factoryKind, secondaryTypes), registry)
                KoinDefinition(registry, loadNotifications)
                val markNotificationsRead: org.koin.core.instance.FactoryInstanceFactory<*> = GeneralUtils.createAndRegisterInstance(BeanDefinition(rootQualifier, MarkNotificationsReadUseCase::class, null, NetworkDefinitionDispatcher(6), factoryKind, secondaryTypes), registry)
                KoinDefinition(registry, markNotificationsRead)
                val deleteNotification: org.koin.core.instance.FactoryInstanceFactory<*> = GeneralUtils.createAndRegisterInstance(BeanDefinition(rootQualifier, DeleteNotificationUseCase::class, null, NetworkDefinitionDispatcher(7), factoryKind, secondaryTypes), registry)
                KoinDefinition(registry, deleteNotification)
                val unreadCount: org.koin.core.instance.FactoryInstanceFactory<*> = GeneralUtils.createAndRegisterInstance(BeanDefinition(rootQualifier, UnreadNotificationsCountUseCase::class, null, NetworkDefinitionDispatcher(8), factoryKind, secondaryTypes), registry)
                KoinDefinition(registry, unreadCount)
                Unit
            }
            28 -> {
                // Module body where every definition is a factory from the start, so there is no
                // createdAtStart check and nothing is added to eagerInstances.
                val registry = value as BeanRegistry
                val rootQualifier = ScopeRegistry.rootQualifier
                val kind = Kind.Factory
                val secondaryTypes = emptyList<KClass<*>>()
                // Builders come from NetworkDefinitionDispatcher indices 9, 10 and 11 in order.
                val niceToMeetYou: org.koin.core.instance.FactoryInstanceFactory<*> = GeneralUtils.createAndRegisterInstance(BeanDefinition(rootQualifier, NiceToMeetYouViewModel::class, null, NetworkDefinitionDispatcher(9), kind, secondaryTypes), registry)
                KoinDefinition(registry, niceToMeetYou)
                val addFriends: org.koin.core.instance.FactoryInstanceFactory<*> = GeneralUtils.createAndRegisterInstance(BeanDefinition(rootQualifier, AddFriendsViewModel::class, null, NetworkDefinitionDispatcher(10), kind, secondaryTypes), registry)
                KoinDefinition(registry, addFriends)
                val getNotifications: org.koin.core.instance.FactoryInstanceFactory<*> = GeneralUtils.createAndRegisterInstance(BeanDefinition(rootQualifier, GetNotificationsUseCase::class, null, NetworkDefinitionDispatcher(11), kind, secondaryTypes), registry)
                KoinDefinition(registry, getNotifications)
                Unit
            }
            else -> {
                // Reached by every caseIndex outside 0 to 28, including negative values, so any
                // such dispatcher treats its argument as a Koin module.
                val registry = value as BeanRegistry
                val rootQualifier = ScopeRegistry.rootQualifier
                val kind = Kind.Factory
                val secondaryTypes = emptyList<KClass<*>>()
                // The three view models here take NetworkDefinitionDispatcher indices 13, 14 and
                // 15 in order; each class must stay paired with its index.
                val setNewPassword: org.koin.core.instance.FactoryInstanceFactory<*> = GeneralUtils.createAndRegisterInstance(BeanDefinition(rootQualifier, ResetPasswordViewModel::class, null, NetworkDefinitionDispatcher(13), kind, secondaryTypes), registry)
                KoinDefinition(registry, setNewPassword)
                val resetPassword: org.koin.core.instance.FactoryInstanceFactory<*> = GeneralUtils.createAndRegisterInstance(BeanDefinition(rootQualifier, ResetPasswordDoneViewModel::class, null, NetworkDefinitionDispatcher(14), kind, secondaryTypes), registry)
                KoinDefinition(registry, resetPassword)
                val resetPasswordEmail: org.koin.core.instance.FactoryInstanceFactory<*> = GeneralUtils.createAndRegisterInstance(BeanDefinition(rootQualifier, SetNewPasswordViewModel::class, null, NetworkDefinitionDispatcher(15), kind, secondaryTypes), registry)
                KoinDefinition(registry, resetPasswordEmail)
                val targetUriQualifier = StringQualifier("keyResetPasswordTargetUri")
                // A String binding is given the keyResetPasswordTargetUri qualifier so it stays
                // distinct from any other String in the graph. It is a factory, so each lookup
                // runs NetworkDefinitionDispatcher(16) again.
                val targetUri: org.koin.core.instance.FactoryInstanceFactory<*> = GeneralUtils.createAndRegisterInstance(BeanDefinition(rootQualifier, String::class, targetUriQualifier, NetworkDefinitionDispatcher(16), kind, secondaryTypes), registry)
                KoinDefinition(registry, targetUri)
                Unit
            }
        }
    }
}
