/*
 * Runs one of many two-argument behaviours, chosen by the integer fixed when an instance is built:
 * Koin definition bodies that build ad, update, lifecycle and network objects, decoration rules
 * keyed by item position and count, a card-stack saver, and lifecycle callbacks that log screen
 * views. Each case casts both arguments to the types it expects. Koin cases resolve dependencies
 * from the given Scope, some by string qualifier, so those definitions must be registered before
 * the built object is first resolved. Network cases build on one another: the Json feeds the
 * converter factory, the logging interceptor feeds the OkHttp client, and the clients feed the
 * Retrofit instances.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.defaults

import android.app.Application
import androidx.compose.runtime.saveable.SaverScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ads.placement.AdEligibilityUseCase
import ads.SplashAdPresentedUseCase as PlacementAdFetcher
import usecase.ImpressionUseCase as PlacementAdLoader
import usecase.LogClickUseCase as PlacementAdProvider
import app.ads.placement.PlacementAdRepository
import app.auth2.SessionRepository
import app.comments.data.CommentRemovalUseCase
import app.comments.data.CommentReplyUseCase
import app.comments.data.CommentsRepositoryBinder
import app.comments.data.CommentsRepositoryHolder
import app.comments.data.CommentsRepositoryProvider
import app.comments.data.CommentsRepositoryWrapper
import app.di4.CoreModule
import app.images.ImagePreloader
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import app.repository.usecase.RepositoryCaller
import app.repository.usecase.SyncState
import app.serialization.retrofit.ContentFormat
import app.serialization.retrofit.SerializationConverterFactory
import app.updates.di.FeatureUpdatesModule
import app.viewmodel2.RepositoryHolder
import ads.AdsModule
import co.jaltavo.app.core.analytics.AnalyticsScreenName
import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.common.local.PreferencesUtil
import co.jaltavo.app.core.data.auth.SessionAuthInterceptor
import co.jaltavo.app.core.data.auth.OkHttpAuthenticator
import co.jaltavo.app.core.data.kevelad.KevelAdRepositoryImpl
import co.jaltavo.app.core.data.kevelad.KevelAdsCache
import co.jaltavo.app.core.data.lifecycle.AppLifecycleObserver
import co.jaltavo.app.core.data.lifecycle.LifecycleModule
import co.jaltavo.app.core.domain.feed.CommunityFeedPager
import co.jaltavo.app.core.domain.feed.FollowingFeedPager
import co.jaltavo.app.core.domain.profile.GetUserProfileUseCase
import co.jaltavo.app.core.domain.profile.SuggestedUsersPager
import co.jaltavo.app.core.domain.userinfo.TrackUserInfoUseCase
import co.jaltavo.app.core.domain.userinfo.UserInfoFetchUseCase
import co.jaltavo.app.core.domain.userinfo.UserInfoSyncUseCase
import co.jaltavo.app.core.ui.decorators.DecorationLocation
import co.jaltavo.app.core.ui.view.SimilarTitlesItemView
import co.jaltavo.app.feature.friends.ui.FriendCardView
import co.jaltavo.app.feature.main.ui.comment.CommentsListFragment
import co.jaltavo.app.feature.main.ui.comment.community.CommunityCommentsReviewFragment
import co.jaltavo.app.feature.main.ui.profile.ProfileCallbacks
import co.jaltavo.app.feature.updates.ui.UpdatesViewModel
import co.jaltavo.app.swipewithfriends.game.CardStackState
import com.adzerk.android.sdk.AdzerkSdk
import functions.ComposeLambda2
import kotlinx.coroutines.GlobalScope
import kotlinx.serialization.json.Json
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import network.retry.NetworkModule
import network.retry.RetryGetInterceptor
import usecase.HotComingSoonLoader
import usecase.HotNewReleasesLoader
import usecase.InTheatersLoader
import usecase.ReactionUpdater
import usecases.UndoReactionUseCase as TitleActionsHolder
import usecase.TitleRepositoryHolder
import usecases.GetVideoAutoplayUseCase as TitlesDataHolder
import usecases.ReactionChangesUseCase as TitlesStateHolder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope
import org.koin.core.qualifier.StringQualifier as NamedQualifier
import streaming.CacheStreamingProvidersUseCase
import streaming.StreamingProviderSettings
import usecase.StreamingProvidersUseCase
import repository.CommonRepository as FlowSource

/**
 * Shared two-argument lambda for Koin definitions, item decoration callbacks, a saver and
 * lifecycle observers; [caseIndex] selects which one this instance runs.
 */
class KoinDefinitionDispatcher(
  val caseIndex: Int
) : ComposeLambda2<Any?, Any?, Any?> {
  /**
   * The casts match the argument types each case expects, so passing a different type for the
   * chosen index throws ClassCastException.
   */
  override fun invoke(p0: Any?, p1: Any?): Any? = when (caseIndex) {
    // The value of each block is its last expression, so the result of run is the constructed
    // object, which Koin then uses as the instance.
    0 -> { val scope = p0 as Scope; val it = p1 as InjectionParameters; CopyPasteModule.copyPasteDefinition.run {
      StreamingProviderSettings(scope.get<FlowSource>())
    } }
    1 -> { val scope = p0 as Scope; val it = p1 as InjectionParameters; CopyPasteModule.copyPasteDefinition.run {
      StreamingProvidersUseCase(scope.get<FlowSource>())
    } }
    2 -> { val scope = p0 as Scope; val it = p1 as InjectionParameters; CopyPasteModule.copyPasteDefinition.run {
      CacheStreamingProvidersUseCase(scope.get<FlowSource>())
    } }
    3 -> { val scope = p0 as Scope; val it = p1 as InjectionParameters; LifecycleModule.run {
      // GlobalScope is passed in directly rather than resolved, so the observer's coroutines are
      // not tied to any Koin scope or lifecycle.
      AppLifecycleObserver(scope.get<RepositoryCaller>(), GlobalScope, scope.get<SyncState>())
    } }
    // Flags only the first item: for 5 items, position 0 returns LEFT and positions 1 to 4 return
    // NONE.
    4 -> { val position = p0 as Int; val itemCount = p1 as Int; SimilarTitlesItemView.DEFAULT_VALUE.run {
      if (position == 0) DecorationLocation.LEFT.value else DecorationLocation.NONE.value
    } }
    // Flags only the last item: for 5 items, position 4 returns RIGHT. With itemCount 0 the target
    // is -1, so every position returns NONE.
    5 -> { val position = p0 as Int; val itemCount = p1 as Int; SimilarTitlesItemView.DEFAULT_VALUE.run {
      if (position == itemCount - 1) DecorationLocation.RIGHT.value else DecorationLocation.NONE.value
    } }
    // The first-item test runs before the last-item test, so a single-item list (position 0,
    // itemCount 1) gets RIGHT only. For 4 items: position 0 gets RIGHT, 3 gets LEFT, and 1 and 2
    // get both flags combined with a bitwise or.
    6 -> { val position = p0 as Int; val itemCount = p1 as Int; SimilarTitlesItemView.DEFAULT_VALUE.run {
      if (position == 0) DecorationLocation.RIGHT.value else if (position ==
          itemCount - 1) DecorationLocation.LEFT.value else DecorationLocation.LEFT.value or
          DecorationLocation.RIGHT.value
    } }
    // All items except the last get LEFT. A single item gets NONE, and for 3 items positions 0 and
    // 1 get LEFT.
    7 -> { val position = p0 as Int; val itemCount = p1 as Int; FriendCardView.defaultIndex.run {
      if (position == itemCount - 1) DecorationLocation.NONE.value else DecorationLocation.LEFT.value
    } }
    // The first comment gets BOTTOM only. Every later one gets ALL.
    8 -> { val position = p0 as Int; val itemCount = p1 as Int; CommentsListFragment::class.run {
      if (position == 0) DecorationLocation.BOTTOM.value else DecorationLocation.ALL.value
    } }
    // The first item gets BOTTOM. Every later item gets BOTTOM and TOP combined as bit flags.
    9 -> { val position = p0 as Int; val itemCount = p1 as Int; CommunityCommentsReviewFragment::class.run {
      if (position == 0) DecorationLocation.BOTTOM.value else DecorationLocation.BOTTOM.value or
          DecorationLocation.TOP.value
    } }
    // The saved value is the index of the top card. The SaverScope is not used.
    10 -> { val it = p0 as SaverScope; val state = p1 as CardStackState; state.indexState.intValue
      }
    // Only ON_CREATE logs the screen view, so it fires once per owner creation. Every other event
    // falls to the else branch and returns Unit.
    11 -> { val source = p0 as LifecycleOwner; val event = p1 as Lifecycle.Event; when (event) { Lifecycle.Event.ON_CREATE -> {
      AnalyticsTracker.logScreenView(AnalyticsScreenName.SOLO_SWIPE_RESULTS_QUEUE, null) } else -> Unit } }
    // Same pattern as the case before, with a different screen name.
    12 -> { val source = p0 as LifecycleOwner; val event = p1 as Lifecycle.Event; when (event) { Lifecycle.Event.ON_CREATE -> {
      AnalyticsTracker.logScreenView(AnalyticsScreenName.SOLO_SWIPE_RESULTS_RATE, null) } else -> Unit } }
    13 -> { val scope = p0 as Scope; val it = p1 as InjectionParameters; CoreModule.coreModuleDefinition.run {
      // androidApplication() supplies the Application registered with Koin at start-up, so this
      // definition fails if Koin was started without one.
      ImagePreloader((scope.androidApplication() as Application))
    } }
    14 -> { val scope = p0 as Scope; val it = p1 as InjectionParameters; AdsModule.adsDefinition.run {
      // Both ids are stored as qualified Strings and parsed with toLong(). A value that is not a
      // plain integer throws NumberFormatException when this definition is resolved.
      val networkIdText = scope.get<String>(NamedQualifier("kevelDefaultNetworkId"))
      val siteIdText = scope.get<String>(NamedQualifier("kevelDefaultSiteId"))
      // The SDK is built here with the parsed network id and is not shared through Koin. The cache
      // is resolved from the scope, so a KevelAdsCache definition must exist.
      KevelAdRepositoryImpl(sdk = AdzerkSdk.Builder().networkId(networkIdText.toLong()).build(), siteId = siteIdText.toLong(), kevelAdsCache = scope.get<KevelAdsCache>())
    } }
    15 -> { val scope = p0 as Scope; val it = p1 as InjectionParameters; AdsModule.adsDefinition.run {
      // The cache is given PreferencesUtil, so it depends on that definition being registered.
      KevelAdsCache(scope.get<PreferencesUtil>())
    } }
    16 -> { val scope = p0 as Scope; val it = p1 as InjectionParameters; AdsModule.adsDefinition.run {
      // Eligibility combines the placement repository with the user-profile use case. Both must
      // resolve from this scope.
      AdEligibilityUseCase(scope.get<PlacementAdRepository>(), scope.get<GetUserProfileUseCase>())
    } }
    17 -> { val scope = p0 as Scope; val it = p1 as InjectionParameters; AdsModule.adsDefinition.run {
      // This case and the next two each wrap the same PlacementAdRepository type and differ only
      // in the class built around it.
      PlacementAdLoader(scope.get<PlacementAdRepository>())
    } }
    18 -> { val scope = p0 as Scope; val it = p1 as InjectionParameters; AdsModule.adsDefinition.run {
      PlacementAdProvider(scope.get<PlacementAdRepository>())
    } }
    19 -> { val scope = p0 as Scope; val it = p1 as InjectionParameters; AdsModule.adsDefinition.run {
      PlacementAdFetcher(scope.get<PlacementAdRepository>())
    } }
    20 -> { val scope = p0 as Scope; val it = p1 as InjectionParameters; FeatureUpdatesModule.featureUpdatesDefinition.run {
      // The 21 dependencies are resolved in constructor order. Any unregistered type makes this
      // definition throw on resolution, and reordering the constructor parameters needs the same
      // change here.
      UpdatesViewModel(scope.get<FollowingFeedPager>(), scope.get<CommunityFeedPager>(), scope.get<HotNewReleasesLoader>(), scope.get<HotComingSoonLoader>(), scope.get<InTheatersLoader>(), scope.get<ReactionUpdater>(), scope.get<TitleActionsHolder>(), scope.get<CommentRemovalUseCase>(), scope.get<CommentReplyUseCase>(), scope.get<UserInfoFetchUseCase>(), scope.get<SuggestedUsersPager>(), scope.get<TrackUserInfoUseCase>(), scope.get<UserInfoSyncUseCase>(), scope.get<TitlesStateHolder>(), scope.get<TitleRepositoryHolder>(), scope.get<RepositoryHolder>(), scope.get<CommentsRepositoryWrapper>(), scope.get<CommentsRepositoryHolder>(), scope.get<CommentsRepositoryProvider>(), scope.get<CommentsRepositoryBinder>(), scope.get<TitlesDataHolder>())
    } }
    21 -> { val scope = p0 as Scope; val it = p1 as InjectionParameters; NetworkModule.module.run {
      // Retrofit tries converter factories in the order they are added. Scalars goes first, so
      // String and primitive bodies are handled as plain text before the general factory is
      // consulted.
      Retrofit.Builder().apply {
      baseUrl(scope.get<String>(NamedQualifier("apiBaseUrl")))
      addConverterFactory(ScalarsConverterFactory.create())
      addConverterFactory(scope.get<Converter.Factory>())
      // The client is chosen by qualifier, so API calls go through the client registered as
      // apiOkHttp.
      callFactory(scope.get<OkHttpClient>(NamedQualifier("apiOkHttp")))
      }.build()
    } }
    // Identical to the API Retrofit except that both the base URL and the client come from the
    // auth qualifiers.
    22 -> { val scope = p0 as Scope; val it = p1 as InjectionParameters; NetworkModule.module.run {
      Retrofit.Builder().apply {
      baseUrl(scope.get<String>(NamedQualifier("authBaseUrl")))
      addConverterFactory(ScalarsConverterFactory.create())
      addConverterFactory(scope.get<Converter.Factory>())
      callFactory(scope.get<OkHttpClient>(NamedQualifier("authOkHttp")))
      }.build()
    } }
    23 -> { val scope = p0 as Scope; val it = p1 as InjectionParameters; NetworkModule.module.run {
      // ignoreUnknownKeys lets responses carry fields the models lack without failing decoding.
      // prettyPrint false keeps encoded request bodies compact.
      Json { ignoreUnknownKeys = true; prettyPrint = false }
    } }
    24 -> { val scope = p0 as Scope; val it = p1 as InjectionParameters; NetworkModule.module.run {
      // Wraps the scope's Json, so the converter decodes with the settings of the Json definition
      // and sends the application/json content type.
      SerializationConverterFactory(contentType = "application/json".toMediaType(), serializer = ContentFormat.JsonContentFormat(scope.get<Json>()))
    } }
    25 -> { val scope = p0 as Scope; val it = p1 as InjectionParameters; NetworkModule.module.run {
      HttpLoggingInterceptor(logger = ProfileCallbacks(23)).apply {
      // BODY logs request and response lines, headers and full bodies.
      level = HttpLoggingInterceptor.Level.BODY
      }
    } }
    26 -> { val scope = p0 as Scope; val it = p1 as InjectionParameters; NetworkModule.module.run {
      // Has no dependencies, so it can be built at any point in the graph.
      RetryGetInterceptor()
    } }
    27 -> { val scope = p0 as Scope; val it = p1 as InjectionParameters; NetworkModule.module.run {
      // Takes the same two inputs as the interceptor in the next case: the session repository and
      // the qualified build version name.
      OkHttpAuthenticator(scope.get<SessionRepository>(), scope.get<String>(NamedQualifier("appBuildVersionName")))
    } }
    28 -> { val scope = p0 as Scope; val it = p1 as InjectionParameters; NetworkModule.module.run {
      // Mirrors the authenticator's dependencies, so both need SessionRepository and
      // appBuildVersionName registered.
      SessionAuthInterceptor(scope.get<SessionRepository>(), scope.get<String>(NamedQualifier("appBuildVersionName")))
    } }
    else -> { val scope = p0 as Scope; val it = p1 as InjectionParameters; NetworkModule.module.run {
      // Every caseIndex not listed above, including negative ones, lands here. The builder is
      // handed to configureOkHttp together with the debug flag and the logging interceptor defined
      // above, and is built only after that call returns.
      OkHttpClient.Builder().apply { NetworkModule.configureOkHttp(this, scope.get<Boolean>(NamedQualifier("isDebugBuild")), scope.get<HttpLoggingInterceptor>()) }.build()
    } }
  }
}
