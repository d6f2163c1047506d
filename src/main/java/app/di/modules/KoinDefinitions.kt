/*
 * Builds the object for one Koin definition per call, and the index i, fixed at construction,
 * picks which branch of invoke runs. Koin passes in the definition's scope and parameter holder as
 * two untyped arguments. Most branches resolve their dependencies from that scope by class, some
 * under a string qualifier, and pass them to a constructor. Three branches turn the Retrofit named
 * "apiRetrofit" into API proxies, and ClientsApi and FeedApi are types that other branches here
 * resolve. Only branches 0 and 5 read the parameter holder. Every branch builds a new object,
 * except branch 3, which returns the same SearchConfig object each time.
 */
package app.di.modules

import app.auth2.SessionRepository
import co.jaltavo.app.core.analytics.events.ContentUpdater
import co.jaltavo.app.core.common.local.PreferencesUtil
import co.jaltavo.app.core.data.clients.ClientsApi
import co.jaltavo.app.core.data.clients.ClientsRepositoryImpl
import co.jaltavo.app.core.data.comments.CommentsRepositoryImpl
import co.jaltavo.app.core.data.common.CommonApi
import co.jaltavo.app.core.data.common.StreamingProvidersStorage
import co.jaltavo.app.core.data.feed.FeedApi
import co.jaltavo.app.core.model.comments.FeedItem
import commentmodel.CommentDeleteRequest
import commentmodel.CommentEditRequest
import co.jaltavo.app.core.domain.activities.repository.StatsUseCase
import co.jaltavo.app.core.domain.profile.BlockUserUseCase
import co.jaltavo.app.core.domain.profile.FollowUserUseCase
import co.jaltavo.app.core.domain.profile.GetNotificationsUseCase
import co.jaltavo.app.core.domain.profile.GetUserProfileUseCase
import co.jaltavo.app.core.model.titles.TitlesSourceType
import co.jaltavo.app.feature.review.ui.review.ReviewTitleBottomSheetArgs
import co.jaltavo.app.feature.review.ui.review.ReviewTitleSheetParams
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.feature.review.ui.review.ReviewTitleViewModel
import co.jaltavo.app.feature.search.ui.SearchViewModel
import co.jaltavo.app.feature.search.ui.titles.TitleListViewModel
import co.jaltavo.app.feature.settings.ui.SettingsViewModel
import app.comments.data.CommentsRepositoryBinder
import app.comments.data.CommentsRepositoryHolder
import app.comments.data.CommentsRepositoryProvider
import app.comments.data.CommentsRepositoryWrapper
import app.comments.data.CommentsRepositoryHandle as DeleteFeedUseCase
import country.CountryChangesUseCase
import country.CountrySelectionUseCase
import country.GetCountriesUseCase
import country.SaveCountryUseCase
import country.SavedCountryUseCase
import org.koin.core.parameter.parametersOf
import app.feed.FeedActions
import repository.CommonRepository as FlowSource
import app.viewmodel2.RepositoryHolder
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import kotlinx.coroutines.GlobalScope
import functions.ComposeLambda2
import org.koin.core.scope.Scope
import org.koin.core.qualifier.StringQualifier as NameQualifier
import app.remote.RemoteSource
import app.api.TitlesRepository
import retrofit2.Retrofit
import search.SearchConfig
import usecase.PagedTitlesLoader
import usecase.ReactionUpdater
import app.reactions.ResetReactionUseCase as ReviewRepositoryHolder
import usecases.ReactionChangesUseCase as TitleListRepository
import usecase.TitleRepositoryHolder
import usecases.UndoReactionUseCase as TitlesRepositoryWrapper
import app.user.api.UserApi

/**
 * Koin definition bodies; [i] selects which definition is built.
 */
class KoinDefinitions(@JvmField val i: Int) : ComposeLambda2<Any?, Any?, Any?> {
    /**
     * Both arguments are typed Any? by the overridden signature, so the two casts below throw
     * ClassCastException if Koin hands over anything but a Scope and a ParametersHolder.
     */
    override fun invoke(receiver: Any?, argument: Any?): Any? {
        val scope = receiver as Scope
        val parameters = argument as InjectionParameters
        // Any i outside 0 to 28 falls through to the else branch, so a negative or too-large index
        // builds a CountryChangesUseCase rather than throwing.
        return when (i) {
            // At least four parameters must be supplied. Index 1 is read as a non-null Title,
            // while indices 0, 2 and 3 may be null, and the second ReviewTitleSheetParams argument
            // is always null.
            0 -> {
                // The sheet hands its args over positionally: feed item, title, user handle, event
                // builder; the view model reads the first three from args.params, the builder from args.
                val args = ReviewTitleBottomSheetArgs(ReviewTitleSheetParams(parameters.get<Title>(1), null, parameters.get<FeedItem?>(0), userHandle = parameters.get<String?>(2)), parameters.get<ReportingEventBuilder?>(3))
                // Reading back through args.params keeps the view model's inputs equal to what the
                // sheet args hold; for example, parameter 2 reaches the comment argument by way of
                // params.userHandle.
                val params = args.params
                // The five remaining dependencies are resolved by class with no qualifier and no
                // parameters, so each must have an unqualified binding, or resolution throws
                // before the view model is constructed.
                ReviewTitleViewModel(
                    feedItem = params.feedItem,
                    title = params.title,
                    comment = params.userHandle,
                    reactionEventBuilder = args.reactionEventBuilder,
                    creationUseCase = scope.get<Any>(
                        qualifier = null,
                        parameters = null,
                        clazz = ReactionUpdater::class
                    ) as ReactionUpdater,
                    commentsRepository = scope.get<Any>(
                        qualifier = null,
                        parameters = null,
                        clazz = FeedActions::class
                    ) as FeedActions,
                    resetReactionUseCase = scope.get<Any>(
                        qualifier = null,
                        parameters = null,
                        clazz = ReviewRepositoryHolder::class
                    ) as ReviewRepositoryHolder,
                    statusUseCase = scope.get<Any>(
                        qualifier = null,
                        parameters = null,
                        clazz = StatsUseCase::class
                    ) as StatsUseCase,
                    userProfileRepository = scope.get<Any>(
                        qualifier = null,
                        parameters = null,
                        clazz = UserApi::class
                    ) as UserApi,
                )
            }

            // Builds a ClientsApi proxy from the Retrofit bound under the name "apiRetrofit".
            // Branches 6 and 27 use the same lookup for FeedApi and CommonApi.
            1 -> {
                (scope.get<Any>(Retrofit::class, NameQualifier("apiRetrofit"), null) as Retrofit)
                    .create(ClientsApi::class.java)
            }

            // ClientsApi is the type branch 1 produces; it is resolved unqualified and handed
            // straight to the repository.
            2 -> {
                ClientsRepositoryImpl(scope.get<Any>(ClientsApi::class, null, null) as ClientsApi)
            }

            // Returns the SearchConfig object itself rather than a new instance, so every
            // resolution yields the same reference.
            3 -> {
                SearchConfig
            }

            // Takes no dependencies and ignores the parameter holder.
            4 -> {
                SearchViewModel()
            }

            // Parameter 0 must be a TitlesSourceType. It is handed on through parametersOf as
            // the parameters for resolving PagedTitlesLoader. ReactionUpdater and
            // TitlesRepositoryWrapper are constructed here, not resolved, so each ViewModel gets
            // its own pair, each wrapping a separately resolved TitlesRepository.
            5 -> {
                // The parametersOf lambda is Koin's parameter definition, so it runs only when
                // PagedTitlesLoader is resolved. Resolving this view model with
                // parametersOf(someType) forwards someType unchanged as the loader's parameter 0.
                TitleListViewModel(
                    dataSource = scope.get(
                        PagedTitlesLoader::class,
                        null,
                        { parametersOf(parameters.elementAt<TitlesSourceType>(0, TitlesSourceType::class)) }
                    ),
                    reactionChangesUseCase = scope.get<Any>(
                        qualifier = null,
                        parameters = null,
                        clazz = TitleListRepository::class
                    ) as TitleListRepository,
                    undoReactionChangesUseCase = scope.get<Any>(
                        qualifier = null,
                        parameters = null,
                        clazz = TitleRepositoryHolder::class
                    ) as TitleRepositoryHolder,
                    createReactionUseCase = ReactionUpdater(scope.get<Any>(
                        qualifier = null,
                        parameters = null,
                        clazz = TitlesRepository::class
                    ) as TitlesRepository),
                    undoReactionUseCase = TitlesRepositoryWrapper(scope.get<Any>(
                        qualifier = null,
                        parameters = null,
                        clazz = TitlesRepository::class
                    ) as TitlesRepository),
                )
            }

            // Same Retrofit lookup as branch 1, here producing the FeedApi that branch 18 resolves
            // for CommentsRepositoryImpl.
            6 -> {
                (scope.get<Any>(Retrofit::class, NameQualifier("apiRetrofit"), null) as Retrofit)
                    .create(FeedApi::class.java)
            }

            // Branches 7, 8, 9, 11, 12 and 13 each wrap the FeedActions resolved from the scope in
            // a different type, and branch 0 resolves FeedActions too. Whether they share one
            // instance depends on how FeedActions is bound.
            7 -> {
                DeleteFeedUseCase(scope.get<Any>(
                    qualifier = null,
                    parameters = null,
                    clazz = FeedActions::class
                ) as FeedActions)
            }

            // Same unqualified FeedActions lookup as branch 7, with a different wrapper type.
            8 -> {
                RepositoryHolder(scope.get<Any>(
                    qualifier = null,
                    parameters = null,
                    clazz = FeedActions::class
                ) as FeedActions)
            }

            // Same FeedActions lookup again; this wrapper receives it as its only constructor
            // argument.
            9 -> {
                CommentsRepositoryWrapper(scope.get<Any>(
                    qualifier = null,
                    parameters = null,
                    clazz = FeedActions::class
                ) as FeedActions)
            }

            // Each call makes a fresh updater on GlobalScope, so any coroutines it starts there
            // are not cancelled along with a screen or view model scope.
            10 -> {
                ContentUpdater<Any>(GlobalScope)
            }

            // Same FeedActions lookup as branches 7 to 9.
            11 -> {
                CommentsRepositoryHolder(scope.get<Any>(
                    qualifier = null,
                    parameters = null,
                    clazz = FeedActions::class
                ) as FeedActions)
            }

            // Same FeedActions lookup, wrapped in CommentsRepositoryProvider.
            12 -> {
                CommentsRepositoryProvider(scope.get<Any>(
                    qualifier = null,
                    parameters = null,
                    clazz = FeedActions::class
                ) as FeedActions)
            }

            // Last of the FeedActions wrappers; it resolves FeedActions the same way as the
            // others.
            13 -> {
                CommentsRepositoryBinder(scope.get<Any>(
                    qualifier = null,
                    parameters = null,
                    clazz = FeedActions::class
                ) as FeedActions)
            }

            // Same body as branch 10. Each of these four indices yields its own new updater, with
            // the GlobalScope lifetime described there.
            14, 15, 16, 17 -> {
                ContentUpdater<Any>(GlobalScope)
            }

            // Needs five ContentUpdater bindings, each under its own name. Resolution fails if any
            // name is unbound. The casts to the parameters' ContentUpdater types are unchecked, so a
            // mismatched element type is not caught here.
            18 -> {
                // Arguments are resolved left to right, so FeedApi is looked up first, and a
                // missing binding fails at the first name that is unbound. The two FeedItem
                // updaters come from the distinct names commentLikeUpdater and
                // feedReactionsUpdater, so binding only one of them still fails.
                CommentsRepositoryImpl(
                    apiService = scope.get<Any>(
                        qualifier = null,
                        parameters = null,
                        clazz = FeedApi::class
                    ) as FeedApi,
                    feedItemLikeToggleUpdater = scope.get<Any>(
                        qualifier = NameQualifier("commentLikeUpdater"),
                        parameters = null,
                        clazz = ContentUpdater::class
                    ) as ContentUpdater<FeedItem>,
                    commentReportUpdater = scope.get<Any>(
                        qualifier = NameQualifier("commentReportUpdater"),
                        parameters = null,
                        clazz = ContentUpdater::class
                    ) as ContentUpdater<Unit>,
                    commentDeleteUpdater = scope.get<Any>(
                        qualifier = NameQualifier("commentDeleteUpdater"),
                        parameters = null,
                        clazz = ContentUpdater::class
                    ) as ContentUpdater<CommentDeleteRequest>,
                    commentEditUpdater = scope.get<Any>(
                        qualifier = NameQualifier("commentEditUpdater"),
                        parameters = null,
                        clazz = ContentUpdater::class
                    ) as ContentUpdater<CommentEditRequest>,
                    feedReactionUpdater = scope.get<Any>(
                        qualifier = NameQualifier("feedReactionsUpdater"),
                        parameters = null,
                        clazz = ContentUpdater::class
                    ) as ContentUpdater<FeedItem>,
                )
            }

            // Branches 19, 20 and 21 each wrap the unqualified UserApi from the scope, and branch
            // 22 in turn resolves the use cases that 19 and 20 build.
            19 -> {
                FollowUserUseCase(scope.get<Any>(
                    qualifier = null,
                    parameters = null,
                    clazz = UserApi::class
                ) as UserApi)
            }

            // Same UserApi lookup as branch 19; the result is what SettingsViewModel receives as
            // cachedProfileUseCase.
            20 -> {
                GetUserProfileUseCase(scope.get<Any>(
                    qualifier = null,
                    parameters = null,
                    clazz = UserApi::class
                ) as UserApi)
            }

            // Same UserApi lookup, wrapped in BlockUserUseCase.
            21 -> {
                BlockUserUseCase(scope.get<Any>(
                    qualifier = null,
                    parameters = null,
                    clazz = UserApi::class
                ) as UserApi)
            }

            // Besides RemoteSource, SessionRepository and three use cases, this branch needs two
            // named values, and appBuildVersionName must resolve to a String.
            22 -> {
                // The version code is looked up under Integer::class and cast to Number before
                // toInt(), so a boxed Int bound under appBuildVersionCode converts directly, while
                // a non-numeric value throws ClassCastException.
                SettingsViewModel(
                    firebaseRepository = scope.get<Any>(RemoteSource::class, null, null) as RemoteSource,
                    sessionController = scope.get<Any>(
                        qualifier = null,
                        parameters = null,
                        clazz = SessionRepository::class
                    ) as SessionRepository,
                    cachedProfileUseCase = scope.get<Any>(
                        qualifier = null,
                        parameters = null,
                        clazz = GetUserProfileUseCase::class
                    ) as GetUserProfileUseCase,
                    versionName = scope.get<Any>(
                        qualifier = NameQualifier("appBuildVersionName"),
                        parameters = null,
                        clazz = String::class
                    ) as String,
                    versionCode = (scope.get<Any>(
                        qualifier = NameQualifier("appBuildVersionCode"),
                        parameters = null,
                        clazz = Integer::class
                    ) as Number).toInt(),
                    updateProfileUseCase = scope.get<Any>(
                        qualifier = null,
                        parameters = null,
                        clazz = GetNotificationsUseCase::class
                    ) as GetNotificationsUseCase,
                    deleteAccountUseCase = scope.get<Any>(
                        qualifier = null,
                        parameters = null,
                        clazz = FollowUserUseCase::class
                    ) as FollowUserUseCase,
                )
            }

            // Wraps the unqualified PreferencesUtil from the scope; no other branch in this when
            // resolves PreferencesUtil.
            23 -> {
                StreamingProvidersStorage(scope.get<Any>(
                    qualifier = null,
                    parameters = null,
                    clazz = PreferencesUtil::class
                ) as PreferencesUtil)
            }

            // Branches 24, 25, 26, 28 and else each wrap the FlowSource resolved from the scope,
            // so every country use case reads through the same FlowSource binding.
            24 -> {
                GetCountriesUseCase(scope.get<Any>(
                    qualifier = null,
                    parameters = null,
                    clazz = FlowSource::class
                ) as FlowSource)
            }

            // Same FlowSource lookup as branch 24.
            25 -> {
                SavedCountryUseCase(scope.get<Any>(
                    qualifier = null,
                    parameters = null,
                    clazz = FlowSource::class
                ) as FlowSource)
            }

            // Same FlowSource lookup, passed to SaveCountryUseCase.
            26 -> {
                SaveCountryUseCase(scope.get<Any>(
                    qualifier = null,
                    parameters = null,
                    clazz = FlowSource::class
                ) as FlowSource)
            }

            // A third API proxy, built from the same "apiRetrofit" lookup as branches 1 and 6.
            27 -> {
                (scope.get<Any>(Retrofit::class, NameQualifier("apiRetrofit"), null) as Retrofit)
                    .create(CommonApi::class.java)
            }

            // Same FlowSource lookup as the other country use cases.
            28 -> {
                CountrySelectionUseCase(scope.get<Any>(
                    qualifier = null,
                    parameters = null,
                    clazz = FlowSource::class
                ) as FlowSource)
            }

            else -> {
                // Reached when i is 29 and for every other value not matched above, negatives
                // included.
                CountryChangesUseCase(scope.get<Any>(
                    qualifier = null,
                    parameters = null,
                    clazz = FlowSource::class
                ) as FlowSource)
            }
        }
    }
}
