package constants

import android.content.res.Resources

import app.auth2.IssuerAuthService
import app.auth2.SessionRepository
import app.filters.LowercaseFilterValue
import app.images.ImagePreloader
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import app.user.api.UserApi
import app.usecase.GameUseCase

import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.analytics.events.ContentUpdater
import co.jaltavo.app.core.common.local.PreferencesUtil
import co.jaltavo.app.core.data.auth.SessionControllerRepositoryImpl
import co.jaltavo.app.core.data.titles.TitleCatalogApi
import co.jaltavo.app.core.data.titles.TitlesRepositoryImpl
import co.jaltavo.app.core.data.token.SaveSkinToneUseCase
import co.jaltavo.app.core.data.token.TokenApi
import co.jaltavo.app.core.data.token.TokenStorage
import co.jaltavo.app.core.domain.profile.UserEventsUseCase
import co.jaltavo.app.core.domain.welcome.ExchangeAppleTokenUseCase
import co.jaltavo.app.core.domain.welcome.ExchangeSnapchatTokenUseCase
import co.jaltavo.app.core.domain.welcome.GoogleAccessTokenAuthorizationUseCase
import co.jaltavo.app.core.model.titles.TitlesSourceType
import co.jaltavo.app.feature.copypaste.ui.finish.FinishViewModel
import co.jaltavo.app.feature.copypaste.ui.paste.PasteViewModel
import co.jaltavo.app.feature.copypaste.ui.results.ResultsViewModel
import co.jaltavo.app.feature.copypaste.ui.swap.SwapTitleViewModel
import co.jaltavo.app.feature.discover.ui.DiscoverViewModel

import country.CountryChangesUseCase

import functions.ComposeLambda2

import kotlinx.coroutines.j0_2

import org.koin.android.ext.koin.b_2
import org.koin.core.scope.Scope

import repository.TitlesRepository

import retrofit2.Retrofit

import usecase.BaseRepositoryHolder
import usecase.BaseRepositoryHolder2
import usecase.PagedRelatedLoader
import usecase.PagedTitlesLoader
import usecase.PagedTitlesLoader2
import usecase.PagedTitlesLoader3
import usecase.PagedVideoLoader
import usecase.ProfileDialogClickListener
import usecase.ReactionUpdater
import usecase.RepositoryHolder12
import usecase.RepositoryHolder3
import usecase.RepositoryHolder5
import usecase.RepositoryHolder6
import usecase.RepositoryHolder7
import usecase.RepositoryHolder9
import usecase.SearchQueryLoader
import usecase.SearchTitlesLoader
import usecase.TitleRepositoryHolder
import usecase.TitleRepositoryHolder2
import usecase.TitlesRepositoryHolder

/**
 * Koin definition bodies (factory, single and viewModel), selected by [index].
 */
class ModuleFactory(
    val index: Int
) : ComposeLambda2<Scope, InjectionParameters, Any> {
    /**
     * Each call builds a new object from the current scope and params, except index 24, which
     * returns the same AnalyticsTracker companion every time. Whether a result is shared beyond
     * that depends on how the definition was registered.
     */
    override fun invoke(
        scope: Scope,
        params: InjectionParameters
    ): Any {
        // Only 0 through 28 have their own branches. Any other index, negatives included, reaches
        // else and builds RepositoryHolder5 instead of throwing.
        return when (index) {
            0 -> {
                // Every cast below throws ClassCastException if the object obtained is not of the
                // named type.
                val titlesRepository = scope.a(
                    null,
                    null,
                    TitlesRepository::class
                ) as TitlesRepository
                TitlesRepositoryHolder(titlesRepository)
            }

            1 -> {
                val titlesRepository = scope.a(
                    null,
                    null,
                    TitlesRepository::class
                ) as TitlesRepository
                SearchTitlesLoader(titlesRepository)
            }

            2 -> {
                val titlesRepository = scope.a(
                    null,
                    null,
                    TitlesRepository::class
                ) as TitlesRepository
                // ResultsViewModel at index 14 takes BaseRepositoryHolder as its
                // getFunniestUseCase.
                BaseRepositoryHolder(titlesRepository)
            }

            3 -> {
                val userApi = scope.a(
                    null,
                    null,
                    UserApi::class
                ) as UserApi
                ProfileDialogClickListener(userApi)
            }

            4 -> {
                // TitleCatalogApi is created from the Retrofit obtained with "apiRetrofit", and
                // TokenApi at index 20 from "authRetrofit". Swapping the strings would build each
                // API on the other Retrofit.
                val retrofit = scope.a(
                    LowercaseFilterValue("apiRetrofit"),
                    null,
                    Retrofit::class
                ) as Retrofit
                retrofit.create(TitleCatalogApi::class.java)
            }

            5 -> {
                val titlesRepository = scope.a(
                    null,
                    null,
                    TitlesRepository::class
                ) as TitlesRepository
                RepositoryHolder7(titlesRepository)
            }

            6 -> {
                val titlesRepository = scope.a(
                    null,
                    null,
                    TitlesRepository::class
                ) as TitlesRepository
                RepositoryHolder6(titlesRepository)
            }

            7 -> {
                val titlesRepository = scope.a(
                    null,
                    null,
                    TitlesRepository::class
                ) as TitlesRepository
                RepositoryHolder9(titlesRepository)
            }

            8 -> {
                val titlesRepository = scope.a(
                    null,
                    null,
                    TitlesRepository::class
                ) as TitlesRepository
                RepositoryHolder12(titlesRepository)
            }

            9 -> {
                val titleCatalogApi = scope.a(
                    null,
                    null,
                    TitleCatalogApi::class
                ) as TitleCatalogApi
                // The type argument is erased at runtime, so this cast checks only that the object
                // is a ContentUpdater, not that it is ContentUpdater<Any>.
                val contentUpdater = scope.a(
                    LowercaseFilterValue("reactionUpdater"),
                    null,
                    ContentUpdater::class
                ) as ContentUpdater<Any>
                // This is the same j0_2.w value index 10 passes, so the repository and the
                // standalone ContentUpdater receive one value.
                val dispatcher = j0_2.w
                val gameUseCase = scope.a(
                    null,
                    null,
                    GameUseCase::class
                ) as GameUseCase
                val imagePreloader = scope.a(
                    null,
                    null,
                    ImagePreloader::class
                ) as ImagePreloader
                TitlesRepositoryImpl(
                    titleCatalogApi,
                    contentUpdater,
                    dispatcher,
                    gameUseCase,
                    imagePreloader
                )
            }

            10 -> {
                val dispatcher = j0_2.w
                ContentUpdater<Any>(dispatcher)
            }

            11 -> {
                // The first injection parameter must be a TitlesSourceType. Anything else fails
                // the cast before a loader is chosen.
                val titlesSourceType = params.elementAt(
                    0,
                    TitlesSourceType::class
                ) as TitlesSourceType
                // This when is the branch's value, so it must cover every TitlesSourceType, and a
                // new constant will not compile until it gets a loader here. Each case maps to a
                // different class: TRENDING to PagedTitlesLoader3, NEW_RELEASES to
                // PagedVideoLoader, UPCOMING to PagedRelatedLoader, SEARCH to PagedTitlesLoader.
                when (titlesSourceType) {
                    TitlesSourceType.TRENDING -> {
                        val titlesRepository = scope.a(
                            null,
                            null,
                            TitlesRepository::class
                        ) as TitlesRepository
                        PagedTitlesLoader3(titlesRepository)
                    }

                    TitlesSourceType.NEW_RELEASES -> {
                        val titlesRepository = scope.a(
                            null,
                            null,
                            TitlesRepository::class
                        ) as TitlesRepository
                        PagedVideoLoader(titlesRepository)
                    }

                    TitlesSourceType.UPCOMING -> {
                        val titlesRepository = scope.a(
                            null,
                            null,
                            TitlesRepository::class
                        ) as TitlesRepository
                        PagedRelatedLoader(titlesRepository)
                    }

                    TitlesSourceType.SEARCH -> {
                        val titlesRepository = scope.a(
                            null,
                            null,
                            TitlesRepository::class
                        ) as TitlesRepository
                        PagedTitlesLoader(titlesRepository)
                    }
                }
            }

            12 -> {
                val titlesRepository = scope.a(
                    null,
                    null,
                    TitlesRepository::class
                ) as TitlesRepository
                BaseRepositoryHolder2(titlesRepository)
            }

            13 -> {
                // getResultsUseCase is the class index 0 builds, and ResultsViewModel uses it as
                // well. The swap use case here is BaseRepositoryHolder2 from index 12, whereas
                // ResultsViewModel takes RepositoryHolder3; the two are not interchangeable.
                val getResultsUseCase = scope.a(
                    null,
                    null,
                    TitlesRepositoryHolder::class
                ) as TitlesRepositoryHolder
                val swapTitleUseCase = scope.a(
                    null,
                    null,
                    BaseRepositoryHolder2::class
                ) as BaseRepositoryHolder2
                PasteViewModel(getResultsUseCase, swapTitleUseCase)
            }

            14 -> {
                val resources: Resources = b_2.b(scope).resources
                val searchTitlesLoader = scope.a(
                    null,
                    null,
                    SearchTitlesLoader::class
                ) as SearchTitlesLoader
                val getResultsUseCase = scope.a(
                    null,
                    null,
                    TitlesRepositoryHolder::class
                ) as TitlesRepositoryHolder
                val getFunniestUseCase = scope.a(
                    null,
                    null,
                    BaseRepositoryHolder::class
                ) as BaseRepositoryHolder
                val swapTitleUseCase = scope.a(
                    null,
                    null,
                    RepositoryHolder3::class
                ) as RepositoryHolder3
                ResultsViewModel(
                    resources,
                    searchTitlesLoader,
                    getResultsUseCase,
                    getFunniestUseCase,
                    swapTitleUseCase
                )
            }

            15 -> {
                // The first injection parameter must be the search query String. SearchQueryLoader
                // is constructed directly rather than obtained from scope, so each
                // SwapTitleViewModel gets its own loader bound to that query.
                val searchQuery = params.elementAt(
                    0,
                    String::class
                ) as String
                val titlesRepository = scope.a(
                    null,
                    null,
                    TitlesRepository::class
                ) as TitlesRepository
                val loadUseCase = SearchQueryLoader(titlesRepository, searchQuery)
                SwapTitleViewModel(loadUseCase)
            }

            16 -> {
                val userEventsUseCase = scope.a(
                    null,
                    null,
                    UserEventsUseCase::class
                ) as UserEventsUseCase
                FinishViewModel(userEventsUseCase)
            }

            17 -> {
                val issuerAuthService = scope.a(
                    null,
                    null,
                    IssuerAuthService::class
                ) as IssuerAuthService
                // TokenStorage is the class index 19 builds from PreferencesUtil.
                val tokenStorage = scope.a(
                    null,
                    null,
                    TokenStorage::class
                ) as TokenStorage
                SessionControllerRepositoryImpl(issuerAuthService, tokenStorage)
            }

            18 -> {
                val tokenApi = scope.a(
                    null,
                    null,
                    TokenApi::class
                ) as TokenApi
                SaveSkinToneUseCase(tokenApi)
            }

            19 -> {
                val preferencesUtil = scope.a(
                    null,
                    null,
                    PreferencesUtil::class
                ) as PreferencesUtil
                TokenStorage(preferencesUtil)
            }

            20 -> {
                val retrofit = scope.a(
                    LowercaseFilterValue("authRetrofit"),
                    null,
                    Retrofit::class
                ) as Retrofit
                retrofit.create(TokenApi::class.java)
            }

            21 -> {
                val sessionRepository = scope.a(
                    null,
                    null,
                    SessionRepository::class
                ) as SessionRepository
                val issuerAuthService = scope.a(
                    null,
                    null,
                    IssuerAuthService::class
                ) as IssuerAuthService
                GoogleAccessTokenAuthorizationUseCase(sessionRepository, issuerAuthService)
            }

            22 -> {
                val sessionRepository = scope.a(
                    null,
                    null,
                    SessionRepository::class
                ) as SessionRepository
                ExchangeSnapchatTokenUseCase(sessionRepository)
            }

            23 -> {
                val sessionRepository = scope.a(
                    null,
                    null,
                    SessionRepository::class
                ) as SessionRepository
                ExchangeAppleTokenUseCase(sessionRepository)
            }

            24 -> {
                // The companion object itself is returned, so every call yields the same instance.
                AnalyticsTracker.Companion
            }

            25 -> {
                // Four of these come from branches in this class: PagedTitlesLoader2 (28),
                // ReactionUpdater (26), TitleRepositoryHolder2 (27) and RepositoryHolder5 (else).
                val loadTitlesUseCase = scope.a(
                    null,
                    null,
                    PagedTitlesLoader2::class
                ) as PagedTitlesLoader2
                val titleReactionUseCase = scope.a(
                    null,
                    null,
                    ReactionUpdater::class
                ) as ReactionUpdater
                val openedTitleUseCase = scope.a(
                    null,
                    null,
                    TitleRepositoryHolder2::class
                ) as TitleRepositoryHolder2
                val cachePageUseCase = scope.a(
                    null,
                    null,
                    RepositoryHolder5::class
                ) as RepositoryHolder5
                // TitleRepositoryHolder is a different class from TitlesRepositoryHolder, which
                // index 0 builds for the paste and results view models.
                val getCurrentPageUseCase = scope.a(
                    null,
                    null,
                    TitleRepositoryHolder::class
                ) as TitleRepositoryHolder
                val countryChangesUseCase = scope.a(
                    null,
                    null,
                    CountryChangesUseCase::class
                ) as CountryChangesUseCase
                DiscoverViewModel(
                    loadTitlesUseCase,
                    titleReactionUseCase,
                    openedTitleUseCase,
                    cachePageUseCase,
                    getCurrentPageUseCase,
                    countryChangesUseCase
                )
            }

            26 -> {
                val titlesRepository = scope.a(
                    null,
                    null,
                    TitlesRepository::class
                ) as TitlesRepository
                ReactionUpdater(titlesRepository)
            }

            27 -> {
                val titlesRepository = scope.a(
                    null,
                    null,
                    TitlesRepository::class
                ) as TitlesRepository
                TitleRepositoryHolder2(titlesRepository)
            }

            28 -> {
                val titlesRepository = scope.a(
                    null,
                    null,
                    TitlesRepository::class
                ) as TitlesRepository
                PagedTitlesLoader2(titlesRepository)
            }

            else -> {
                val titlesRepository = scope.a(
                    null,
                    null,
                    TitlesRepository::class
                ) as TitlesRepository
                RepositoryHolder5(titlesRepository)
            }
        }
    }

}
