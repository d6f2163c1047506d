/*
 * Registers storage, feed, friends, session and start-screen definitions with Koin, each built by
 * di.KoinDefinitions from its case number and cast to the type it is bound under. Singles keep one
 * instance per Koin application, factories build a new one on every get, and viewModel entries
 * hand one instance to each ViewModelStoreOwner. Nothing here depends on the order of the lines,
 * since Koin resolves each definition only when it is first asked for.
 */
package storage

import app.friends.FriendsRepositoryHolder
import app.friends.FriendsRepositoryWrapper
import app.media.metadata.PushRegistrar
import app.onboarding.country.CountrySelectionViewModel
import app.prefs.store.PreferencesHolder
import app.repository.RepositoryHolder
import co.jaltavo.app.core.analytics.events.ContentUpdater
import co.jaltavo.app.core.common.deeplink.DeeplinkResolver
import co.jaltavo.app.core.common.deeplink.DeeplinkTokenExtractor
import co.jaltavo.app.core.data.common.CountryStorage
import co.jaltavo.app.core.domain.feed.CommunityFeedPager
import co.jaltavo.app.core.domain.feed.FeedItemsUseCase
import co.jaltavo.app.core.domain.feed.FollowingFeedPager
import co.jaltavo.app.core.domain.welcome.SessionRepositoryGateway
import co.jaltavo.app.core.domain.welcome.SessionRepositoryHolder
import co.jaltavo.app.core.domain.welcome.SessionRepositoryWrapper
import co.jaltavo.app.feature.splash.SplashViewModel
import co.jaltavo.app.feature.streamingproviders.ui.StreamingProvidersViewModel
import di.KoinDefinitions
import repository.FriendsRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import repository.CommonRepository
import settings.VideoAutoplayProvider
import usecase.HotComingSoonLoader
import usecase.HotNewReleasesLoader
import usecase.InTheatersLoader
import app.feed2.FeedApi as FeedRepository

/**
 * The definitions di.KoinDefinitions builds: cases 0 to 3 (the country updater, the common
 * repository and its storages), and the cases no module hint names (9 to 28 and its last case:
 * the feed repository and pagers, the home loaders, friends, preferences, the splash, country and
 * streaming-providers view models, deep links, session holders and push registration). Title
 * (4, 5) and share (6 to 8) definitions are in title.TitleModule and share.ShareModule.
 */
object StorageModule {
    /**
     * Each lambda passes Koin's Scope (this) and the call's parameters (it) to the case; the `as`
     * cast throws ClassCastException at resolution time if a case number builds some other type,
     * so a case number and its cast must change together.
     */
    val module: Module = module {
        // Qualified by name, so a plain get of ContentUpdater does not find it; callers must pass
        // named("countryUpdater").
        single(named("countryUpdater")) { KoinDefinitions(0)(this, it) as ContentUpdater<*> }
        single { KoinDefinitions(1)(this, it) as CommonRepository }
        single { KoinDefinitions(2)(this, it) as CountryStorage }
        single { KoinDefinitions(3)(this, it) as VideoAutoplayProvider }
        // Bound under app.feed2.FeedApi, imported here as FeedRepository, so consumers must
        // request FeedApi.
        single { KoinDefinitions(9)(this, it) as FeedRepository }
        // From here to case 15 each get builds a fresh object, so none of them keeps state between
        // callers.
        factory { KoinDefinitions(10)(this, it) as FeedItemsUseCase }
        factory { KoinDefinitions(11)(this, it) as CommunityFeedPager }
        factory { KoinDefinitions(12)(this, it) as FollowingFeedPager }
        factory { KoinDefinitions(13)(this, it) as HotNewReleasesLoader }
        factory { KoinDefinitions(14)(this, it) as HotComingSoonLoader }
        factory { KoinDefinitions(15)(this, it) as InTheatersLoader }
        // Single, unlike the friends holder and wrapper factories that follow: one
        // FriendsRepository lives for the whole Koin application.
        single { KoinDefinitions(16)(this, it) as FriendsRepository }
        factory { KoinDefinitions(17)(this, it) as FriendsRepositoryHolder }
        factory { KoinDefinitions(18)(this, it) as FriendsRepositoryWrapper }
        factory { KoinDefinitions(19)(this, it) as PreferencesHolder }
        // viewModel definitions survive configuration changes for as long as their owner's
        // ViewModelStore lives.
        viewModel { KoinDefinitions(20)(this, it) as SplashViewModel }
        viewModel { KoinDefinitions(21)(this, it) as CountrySelectionViewModel }
        factory { KoinDefinitions(22)(this, it) as DeeplinkResolver }
        factory { KoinDefinitions(23)(this, it) as DeeplinkTokenExtractor }
        factory { KoinDefinitions(24)(this, it) as SessionRepositoryHolder }
        factory { KoinDefinitions(25)(this, it) as SessionRepositoryGateway }
        factory { KoinDefinitions(26)(this, it) as SessionRepositoryWrapper }
        factory { KoinDefinitions(27)(this, it) as RepositoryHolder }
        factory { KoinDefinitions(28)(this, it) as PushRegistrar }
        // The only viewModel after the factory run; it is case 29, and SignInModule also calls
        // UpdatesUiLambdaDispatcher with 29.
        viewModel { KoinDefinitions(29)(this, it) as StreamingProvidersViewModel }
    }
}
