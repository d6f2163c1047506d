/*
 * Builds one dependency per Koin definition. Each KoinDefinitions instance carries an integer id,
 * and invoke switches on that id to construct the matching object. Most constructor arguments come
 * from the resolving scope through scope.get(), so every type they need must already be registered
 * there, or resolution fails at runtime. A few cases read caller-supplied parameters by position,
 * and a few use the Android application or context instead of the graph.
 */
package di

import co.jaltavo.app.core.analytics.events.ContentUpdater
import co.jaltavo.app.core.common.deeplink.DeeplinkResolver
import co.jaltavo.app.core.common.deeplink.DeeplinkTokenExtractor
import co.jaltavo.app.core.data.common.CommonRepositoryImpl
import co.jaltavo.app.core.data.common.CountryStorage
import co.jaltavo.app.core.data.common.VideoAutoplayStorage
import co.jaltavo.app.core.data.friends.AssetGameRepository
import co.jaltavo.app.core.domain.feed.CommunityFeedPager
import co.jaltavo.app.core.domain.feed.FollowingFeedPager
import co.jaltavo.app.core.domain.feed.FeedItemsUseCase
import co.jaltavo.app.core.domain.welcome.SessionRepositoryGateway
import co.jaltavo.app.core.domain.welcome.SessionRepositoryHolder
import co.jaltavo.app.core.domain.welcome.SessionRepositoryWrapper
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.share.ShareParams
import co.jaltavo.app.feature.share.ui.ShareViewModel
import co.jaltavo.app.feature.share.ui.directrecommendation.DirectRecommendationViewModel
import co.jaltavo.app.feature.splash.SplashViewModel
import co.jaltavo.app.feature.streamingproviders.ui.StreamingProvidersViewModel
import com.google.firebase.messaging.FirebaseMessaging
import app.onboarding.country.CountrySelectionViewModel
import app.friends.FriendsRepositoryHolder
import app.friends.FriendsRepositoryWrapper
import functions.ComposeLambda2
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import kotlinx.coroutines.GlobalScope
import usecase.HotComingSoonLoader
import usecase.HotNewReleasesLoader
import usecase.InTheatersLoader
import co.jaltavo.app.core.domain.profile.UpdateProfileUseCase as TitleDetailsLoader
import usecases.GetVideoAutoplayUseCase as TitleLoader
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.prefs.store.PreferencesHolder
import app.media.metadata.PushRegistrar
import app.repository.RepositoryHolder
import app.share.social.ShareHelper

/**
 * Koin definition factories; [definitionId] selects which dependency is built.
 */
class KoinDefinitions(val definitionId: Int) : ComposeLambda2<Scope, InjectionParameters, Any?> {

    /**
     * Returns Any? so that one class can serve every definition. Each scope.get() call infers its
     * type from the constructor parameter it fills.
     */
    override fun invoke(
        scope: Scope,
        parameters: InjectionParameters
    ): Any? {
        // Ids 0 through 28 have their own branches. Any other value, negatives included, falls to
        // the else branch and yields StreamingProvidersViewModel rather than an error.
        return when (definitionId) {
            0 -> {
                // GlobalScope is passed in directly rather than resolved from the scope, so this
                // updater's coroutines are not tied to any Koin scope's lifetime.
                ContentUpdater<Any>(GlobalScope)
            }
            1 -> {
                // The fourth argument resolves only under the qualifier countryUpdater, so a
                // definition with that exact name must exist. The other three resolve by type
                // alone.
                CommonRepositoryImpl(scope.get(), scope.get(), scope.get(), scope.get(named("countryUpdater")))
            }
            2 -> {
                CountryStorage(scope.get())
            }
            3 -> {
                VideoAutoplayStorage(scope.get())
            }
            4 -> {
                TitleLoader(scope.get())
            }
            5 -> {
                TitleDetailsLoader(scope.get())
            }
            6 -> {
                // The caller must pass ShareParams as the first parameter. The cast fails with
                // ClassCastException if another type sits at index 0.
                val params = parameters.elementAt<Any>(0, ShareParams::class) as ShareParams
                ShareViewModel(params, scope.get(), scope.get(), scope.get(), scope.get())
            }
            7 -> {
                // Needs the Koin application to have been started with an Android context, since
                // androidApplication reads it from there.
                ShareHelper(scope.androidApplication())
            }
            8 -> {
                // Follows the same positional rule as the share case: a Title must come first, and
                // the other six arguments come from the graph.
                val title = parameters.elementAt<Any>(0, Title::class) as Title
                DirectRecommendationViewModel(title, scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
            }
            9 -> {
                co.jaltavo.app.core.data.feed.FeedRepositoryImpl(scope.get(), scope.get(), scope.get())
            }
            10 -> {
                FeedItemsUseCase(scope.get())
            }
            11 -> {
                CommunityFeedPager(scope.get())
            }
            12 -> {
                FollowingFeedPager(scope.get())
            }
            13 -> {
                HotNewReleasesLoader(scope.get())
            }
            14 -> {
                HotComingSoonLoader(scope.get())
            }
            15 -> {
                InTheatersLoader(scope.get())
            }
            16 -> {
                // Receives the context's AssetManager, so the repository reads bundled asset files
                // rather than depending on another graph definition.
                AssetGameRepository((scope.androidContext().assets))
            }
            17 -> {
                FriendsRepositoryHolder(scope.get())
            }
            18 -> {
                FriendsRepositoryWrapper(scope.get())
            }
            19 -> {
                PreferencesHolder(scope.get())
            }
            20 -> {
                // All twelve arguments resolve by type, so a single missing registration stops the
                // splash view model from being built.
                SplashViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
            }
            21 -> {
                CountrySelectionViewModel(scope.get())
            }
            22 -> {
                DeeplinkResolver(scope.get(), scope.get())
            }
            23 -> {
                DeeplinkTokenExtractor(scope.get())
            }
            24 -> {
                SessionRepositoryHolder(scope.get())
            }
            25 -> {
                SessionRepositoryGateway(scope.get())
            }
            26 -> {
                SessionRepositoryWrapper(scope.get())
            }
            27 -> {
                RepositoryHolder(scope.get())
            }
            28 -> {
                // Calls FirebaseMessaging.getInstance() on each construction, which requires
                // Firebase to be initialised before this definition resolves.
                PushRegistrar(scope.get(), FirebaseMessaging.getInstance())
            }
            else -> {
                StreamingProvidersViewModel(scope.get(), scope.get(), scope.get())
            }
        }
    }

}
