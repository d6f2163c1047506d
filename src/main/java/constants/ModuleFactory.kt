/*
 * Builds the object for one Koin definition, with the fixed index choosing the branch. Each invoke
 * call resolves that branch's dependencies from the scope in the order written, casts each one to
 * its expected type and passes them to a constructor or to Retrofit.create. Index 11 and index 15
 * also read a value from the call's parameters, and index 14 reads the Android context. Branches
 * never call each other and connect only through Koin lookups: index 13, for example, requests the
 * TitlesRepositoryHolder type that index 0 builds. A lookup or cast that fails throws before the
 * branch's object is built.
 */
package constants

import android.content.res.Resources

import app.auth2.IssuerAuthService
import app.auth2.SessionRepository
import app.filters.LowercaseFilterValue
import app.images.ImagePreloader
import app.result2.UpdateReactionResult
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import app.user.api.UserApi
import app.usecase.GameUseCase

import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.analytics.events.ContentUpdater
import co.jaltavo.app.core.common.local.PreferencesUtil
import co.jaltavo.app.core.data.auth.SessionControllerRepositoryImpl
import co.jaltavo.app.core.data.titles.TitleCatalogApi
import co.jaltavo.app.core.data.titles.TitlesRepositoryImpl
import co.jaltavo.app.core.data.token.TokenRepositoryImpl as SaveSkinToneUseCase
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

import kotlinx.coroutines.GlobalScope

import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

import app.api.TitlesRepository

import retrofit2.Retrofit

import usecase.BaseRepositoryHolder
import usecase.BaseRepositoryHolder2
import usecase.PagedRelatedLoader
import usecase.PagedTitlesLoader
import usecase.PagedTitlesLoader2
import usecase.PagedTitlesLoader3
import usecase.PagedVideoLoader
import usecase.RepositoryHolder10 as ProfileDialogClickListener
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
    override fun invoke(
        scope: Scope,
        params: InjectionParameters
    ): Any {
        // Indexes 0 to 28 each have their own branch, and each builds one type. Index 11 is the
        // only one whose result also depends on the call's parameters.
        return when (index) {
            0 -> {
                // A null qualifier asks Koin for the unqualified TitlesRepository definition. The
                // as cast throws ClassCastException if the returned object is not a
                // TitlesRepository, and the same lookup-then-cast pattern repeats in every branch.
                val titlesRepository = scope.get<Any>(
                    qualifier = null,
                    parameters = null,
                    clazz = TitlesRepository::class
                ) as TitlesRepository
                TitlesRepositoryHolder(titlesRepository)
            }

            1 -> {
                val titlesRepository = scope.get<Any>(
                    qualifier = null,
                    parameters = null,
                    clazz = TitlesRepository::class
                ) as TitlesRepository
                SearchTitlesLoader(titlesRepository)
            }

            2 -> {
                val titlesRepository = scope.get<Any>(
                    qualifier = null,
                    parameters = null,
                    clazz = TitlesRepository::class
                ) as TitlesRepository
                BaseRepositoryHolder(titlesRepository)
            }

            3 -> {
                val userApi = scope.get<Any>(
                    qualifier = null,
                    parameters = null,
                    clazz = UserApi::class
                ) as UserApi
                // ProfileDialogClickListener is an import alias of usecase.RepositoryHolder10, so
                // this branch builds a RepositoryHolder10 from the UserApi.
                ProfileDialogClickListener(userApi)
            }

            4 -> {
                // Index 4 and index 20 both need a Retrofit but ask for it under different
                // qualifiers, apiRetrofit here and authRetrofit there. This lets TitleCatalogApi
                // and TokenApi come from differently configured Retrofit instances.
                val retrofit = scope.get<Any>(
                    qualifier = LowercaseFilterValue("apiRetrofit"),
                    parameters = null,
                    clazz = Retrofit::class
                ) as Retrofit
                // Retrofit.create returns an implementation of the TitleCatalogApi interface.
                // TitleCatalogApi is also the first dependency that index 9 requests for
                // TitlesRepositoryImpl.
                retrofit.create(TitleCatalogApi::class.java)
            }

            5 -> {
                val titlesRepository = scope.get<Any>(
                    qualifier = null,
                    parameters = null,
                    clazz = TitlesRepository::class
                ) as TitlesRepository
                // Indexes 5 to 8 differ only in which holder class wraps the same unqualified
                // TitlesRepository lookup.
                RepositoryHolder7(titlesRepository)
            }

            6 -> {
                val titlesRepository = scope.get<Any>(
                    qualifier = null,
                    parameters = null,
                    clazz = TitlesRepository::class
                ) as TitlesRepository
                RepositoryHolder6(titlesRepository)
            }

            7 -> {
                val titlesRepository = scope.get<Any>(
                    qualifier = null,
                    parameters = null,
                    clazz = TitlesRepository::class
                ) as TitlesRepository
                RepositoryHolder9(titlesRepository)
            }

            8 -> {
                val titlesRepository = scope.get<Any>(
                    qualifier = null,
                    parameters = null,
                    clazz = TitlesRepository::class
                ) as TitlesRepository
                RepositoryHolder12(titlesRepository)
            }

            9 -> {
                // Lookups run from top to bottom, so if TitleCatalogApi cannot be resolved, the
                // ContentUpdater, GameUseCase and ImagePreloader are never requested.
                val titleCatalogApi = scope.get<Any>(
                    qualifier = null,
                    parameters = null,
                    clazz = TitleCatalogApi::class
                ) as TitleCatalogApi
                // The type argument is erased at runtime, so this cast checks only that the object
                // is a ContentUpdater, not that it is ContentUpdater<UpdateReactionResult>.
                val contentUpdater = scope.get<Any>(
                    qualifier = LowercaseFilterValue("reactionUpdater"),
                    parameters = null,
                    clazz = ContentUpdater::class
                ) as ContentUpdater<UpdateReactionResult>
                // This is the same GlobalScope value index 10 passes, so the repository and the
                // standalone ContentUpdater receive one value.
                val dispatcher = GlobalScope
                val gameUseCase = scope.get<Any>(
                    qualifier = null,
                    parameters = null,
                    clazz = GameUseCase::class
                ) as GameUseCase
                val imagePreloader = scope.get<Any>(
                    qualifier = null,
                    parameters = null,
                    clazz = ImagePreloader::class
                ) as ImagePreloader
                // The argument order must match the TitlesRepositoryImpl constructor: catalog API,
                // ContentUpdater, the GlobalScope value, GameUseCase, ImagePreloader.
                TitlesRepositoryImpl(
                    titleCatalogApi,
                    contentUpdater,
                    dispatcher,
                    gameUseCase,
                    imagePreloader
                )
            }

            10 -> {
                val dispatcher = GlobalScope
                // The ContentUpdater is created with the type argument Any. Because type arguments
                // are erased, an object created this way would still pass the
                // ContentUpdater<UpdateReactionResult> cast in index 9 without any check of its
                // type argument.
                ContentUpdater<Any>(dispatcher)
            }

            11 -> {
                // The caller must pass a TitlesSourceType as the first injection parameter. For
                // example, parametersOf(TitlesSourceType.SEARCH) makes this branch return a
                // PagedTitlesLoader. If the parameter is missing or has another type, the call
                // fails here before any repository is looked up.
                val titlesSourceType = params.elementAt<Any>(
                    0,
                    TitlesSourceType::class
                ) as TitlesSourceType
                // This when has no else branch, so the compiler checks that it is exhaustive, and
                // a new TitlesSourceType value will not compile until a branch is added here.
                // Every branch wraps the same repository in a different paged loader: TRENDING
                // gives PagedTitlesLoader3, NEW_RELEASES gives PagedVideoLoader and UPCOMING gives
                // PagedRelatedLoader.
                when (titlesSourceType) {
                    TitlesSourceType.TRENDING -> {
                        val titlesRepository = scope.get<Any>(
                            qualifier = null,
                            parameters = null,
                            clazz = TitlesRepository::class
                        ) as TitlesRepository
                        PagedTitlesLoader3(titlesRepository)
                    }

                    TitlesSourceType.NEW_RELEASES -> {
                        val titlesRepository = scope.get<Any>(
                            qualifier = null,
                            parameters = null,
                            clazz = TitlesRepository::class
                        ) as TitlesRepository
                        PagedVideoLoader(titlesRepository)
                    }

                    TitlesSourceType.UPCOMING -> {
                        val titlesRepository = scope.get<Any>(
                            qualifier = null,
                            parameters = null,
                            clazz = TitlesRepository::class
                        ) as TitlesRepository
                        PagedRelatedLoader(titlesRepository)
                    }

                    TitlesSourceType.SEARCH -> {
                        val titlesRepository = scope.get<Any>(
                            qualifier = null,
                            parameters = null,
                            clazz = TitlesRepository::class
                        ) as TitlesRepository
                        PagedTitlesLoader(titlesRepository)
                    }
                }
            }

            12 -> {
                val titlesRepository = scope.get<Any>(
                    qualifier = null,
                    parameters = null,
                    clazz = TitlesRepository::class
                ) as TitlesRepository
                BaseRepositoryHolder2(titlesRepository)
            }

            13 -> {
                // Go by the requested types, not the local names. getResultsUseCase is the
                // TitlesRepositoryHolder type that index 0 builds, and swapTitleUseCase is the
                // BaseRepositoryHolder2 type that index 12 builds.
                val getResultsUseCase = scope.get<Any>(
                    qualifier = null,
                    parameters = null,
                    clazz = TitlesRepositoryHolder::class
                ) as TitlesRepositoryHolder
                val swapTitleUseCase = scope.get<Any>(
                    qualifier = null,
                    parameters = null,
                    clazz = BaseRepositoryHolder2::class
                ) as BaseRepositoryHolder2
                PasteViewModel(getResultsUseCase, swapTitleUseCase)
            }

            14 -> {
                // androidContext throws unless an Android context was registered when Koin
                // started, so ResultsViewModel cannot be created without one.
                val resources: Resources = scope.androidContext().resources
                // Three of the next four lookups are types built by indexes 1, 0 and 2; the fourth
                // is RepositoryHolder3. ResultsViewModel receives them after Resources, in the
                // order they are fetched.
                val searchTitlesLoader = scope.get<Any>(
                    qualifier = null,
                    parameters = null,
                    clazz = SearchTitlesLoader::class
                ) as SearchTitlesLoader
                val getResultsUseCase = scope.get<Any>(
                    qualifier = null,
                    parameters = null,
                    clazz = TitlesRepositoryHolder::class
                ) as TitlesRepositoryHolder
                val getFunniestUseCase = scope.get<Any>(
                    qualifier = null,
                    parameters = null,
                    clazz = BaseRepositoryHolder::class
                ) as BaseRepositoryHolder
                val swapTitleUseCase = scope.get<Any>(
                    qualifier = null,
                    parameters = null,
                    clazz = RepositoryHolder3::class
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
                // The search text must be the first injection parameter and must be a String. A
                // missing parameter or a value of another type fails here, before the repository
                // lookup.
                val searchQuery = params.elementAt<Any>(
                    0,
                    String::class
                ) as String
                val titlesRepository = scope.get<Any>(
                    qualifier = null,
                    parameters = null,
                    clazz = TitlesRepository::class
                ) as TitlesRepository
                // SearchQueryLoader is built directly instead of being resolved from Koin, so each
                // SwapTitleViewModel gets its own loader bound to its own query.
                val loadUseCase = SearchQueryLoader(titlesRepository, searchQuery)
                SwapTitleViewModel(loadUseCase)
            }

            16 -> {
                val userEventsUseCase = scope.get<Any>(
                    qualifier = null,
                    parameters = null,
                    clazz = UserEventsUseCase::class
                ) as UserEventsUseCase
                FinishViewModel(userEventsUseCase)
            }

            17 -> {
                // The session repository combines IssuerAuthService with the TokenStorage type,
                // which index 19 builds over PreferencesUtil.
                val issuerAuthService = scope.get<Any>(
                    qualifier = null,
                    parameters = null,
                    clazz = IssuerAuthService::class
                ) as IssuerAuthService
                val tokenStorage = scope.get<Any>(
                    qualifier = null,
                    parameters = null,
                    clazz = TokenStorage::class
                ) as TokenStorage
                SessionControllerRepositoryImpl(issuerAuthService, tokenStorage)
            }

            18 -> {
                val tokenApi = scope.get<Any>(
                    qualifier = null,
                    parameters = null,
                    clazz = TokenApi::class
                ) as TokenApi
                // SaveSkinToneUseCase is an import alias of TokenRepositoryImpl, so this branch
                // builds that repository from the TokenApi type that index 20 creates.
                SaveSkinToneUseCase(tokenApi)
            }

            19 -> {
                val preferencesUtil = scope.get<Any>(
                    qualifier = null,
                    parameters = null,
                    clazz = PreferencesUtil::class
                ) as PreferencesUtil
                TokenStorage(preferencesUtil)
            }

            20 -> {
                val retrofit = scope.get<Any>(
                    qualifier = LowercaseFilterValue("authRetrofit"),
                    parameters = null,
                    clazz = Retrofit::class
                ) as Retrofit
                // This uses the authRetrofit-qualified Retrofit, not the apiRetrofit instance that
                // index 4 uses.
                retrofit.create(TokenApi::class.java)
            }

            21 -> {
                // Indexes 21 to 23 all depend on SessionRepository; only the Google use case also
                // needs IssuerAuthService.
                val sessionRepository = scope.get<Any>(
                    qualifier = null,
                    parameters = null,
                    clazz = SessionRepository::class
                ) as SessionRepository
                val issuerAuthService = scope.get<Any>(
                    qualifier = null,
                    parameters = null,
                    clazz = IssuerAuthService::class
                ) as IssuerAuthService
                GoogleAccessTokenAuthorizationUseCase(sessionRepository, issuerAuthService)
            }

            22 -> {
                val sessionRepository = scope.get<Any>(
                    qualifier = null,
                    parameters = null,
                    clazz = SessionRepository::class
                ) as SessionRepository
                ExchangeSnapchatTokenUseCase(sessionRepository)
            }

            23 -> {
                val sessionRepository = scope.get<Any>(
                    qualifier = null,
                    parameters = null,
                    clazz = SessionRepository::class
                ) as SessionRepository
                ExchangeAppleTokenUseCase(sessionRepository)
            }

            24 -> {
                // The result is the companion object itself. Every call with this index returns
                // that same object, and nothing is looked up from the scope.
                AnalyticsTracker.Companion
            }

            25 -> {
                // The first four DiscoverViewModel dependencies are the types built by index 28,
                // index 26, index 27 and the else branch. Each lookup finishes before the next
                // starts, so a failure in any of the six stops the view model from being created.
                val loadTitlesUseCase = scope.get<Any>(
                    qualifier = null,
                    parameters = null,
                    clazz = PagedTitlesLoader2::class
                ) as PagedTitlesLoader2
                val titleReactionUseCase = scope.get<Any>(
                    qualifier = null,
                    parameters = null,
                    clazz = ReactionUpdater::class
                ) as ReactionUpdater
                val openedTitleUseCase = scope.get<Any>(
                    qualifier = null,
                    parameters = null,
                    clazz = TitleRepositoryHolder2::class
                ) as TitleRepositoryHolder2
                val cachePageUseCase = scope.get<Any>(
                    qualifier = null,
                    parameters = null,
                    clazz = RepositoryHolder5::class
                ) as RepositoryHolder5
                val getCurrentPageUseCase = scope.get<Any>(
                    qualifier = null,
                    parameters = null,
                    clazz = TitleRepositoryHolder::class
                ) as TitleRepositoryHolder
                val countryChangesUseCase = scope.get<Any>(
                    qualifier = null,
                    parameters = null,
                    clazz = CountryChangesUseCase::class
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
                val titlesRepository = scope.get<Any>(
                    qualifier = null,
                    parameters = null,
                    clazz = TitlesRepository::class
                ) as TitlesRepository
                // ReactionUpdater is the type that index 25 requests as DiscoverViewModel's second
                // argument.
                ReactionUpdater(titlesRepository)
            }

            27 -> {
                val titlesRepository = scope.get<Any>(
                    qualifier = null,
                    parameters = null,
                    clazz = TitlesRepository::class
                ) as TitlesRepository
                TitleRepositoryHolder2(titlesRepository)
            }

            28 -> {
                val titlesRepository = scope.get<Any>(
                    qualifier = null,
                    parameters = null,
                    clazz = TitlesRepository::class
                ) as TitlesRepository
                PagedTitlesLoader2(titlesRepository)
            }

            else -> {
                // This branch runs for index 29 and above and for negative indexes. All of them
                // build a RepositoryHolder5, the type that DiscoverViewModel requests as its
                // fourth argument.
                val titlesRepository = scope.get<Any>(
                    qualifier = null,
                    parameters = null,
                    clazz = TitlesRepository::class
                ) as TitlesRepository
                RepositoryHolder5(titlesRepository)
            }
        }
    }

}
