/*
 * Builds the objects for the dependency modules: one instance of this class is made per
 * definition, and its fixed kind picks which object invoke constructs. Each branch resolves its
 * collaborators from the Koin scope passed as the receiver, or reads caller-supplied values from
 * the parameters, and then calls a constructor. Several branches consume what other branches
 * produce. For example, the users repository needs both API services made from the shared Retrofit
 * instance, and the profile repository needs updaters and a flow that other branches create. Which
 * branch answers a given type is fixed by how the modules register these definitions.
 */
package app.di

import android.telephony.TelephonyManager
import app.comments.data.CommentRemovalUseCase
import app.comments.data.CommentReplyUseCase
import app.comments.data.TitleCommentsSource
import app.commentsdi.commentsModule
import app.feed.FeedActions
import app.feed2.FeedApi
import streaming.CacheStreamingProvidersUseCase
import usecase.TitleSpinnerRangeUseCase as CountrySelector
import streaming.CacheStreamingProvidersUseCase as FilterSelectionUseCase
import usecase.TitleRangeUseCase as StreamingProviderSelector
import repository.CommonRepository as FlowSource
import app.friends.FriendsRepositoryHolder
import app.friends.FriendsRepositoryWrapper
import app.friendsdi.friendsModule
import app.viewmodel2.RepositoryHolder
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import functions.ComposeLambda2
import app.profiledi.profileModule
import app.push.PushDataSource
import org.koin.core.qualifier.StringQualifier as NameQualifier
import app.repository.usecase.RepositoryCaller
import app.repository.usecase.RepositoryHolder as RepositoryStateHolder
import app.repository.usecase.SyncState
import usecase.SpinnerTitlesLoader
import app.api.TitlesRepository
import app.user.api.UserApi
import repository.UsersRepository
import app.usersdi.usersModule
import co.jaltavo.app.core.analytics.events.ContentUpdater
import co.jaltavo.app.core.common.local.PreferencesUtil
import co.jaltavo.app.core.data.userprofile.UserProfileApi
import co.jaltavo.app.core.data.userprofile.UserProfileRepositoryImpl
import co.jaltavo.app.core.data.userprofile.UserProfileStorage
import co.jaltavo.app.core.data.users.UsersApi
import co.jaltavo.app.core.data.users.UsersRepositoryImpl
import co.jaltavo.app.core.domain.profile.AllUsersPager
import co.jaltavo.app.core.domain.profile.ContactsUseCase
import co.jaltavo.app.core.domain.profile.FollowingUsersPager
import co.jaltavo.app.core.domain.profile.GetFollowersUseCase
import co.jaltavo.app.core.domain.profile.GetProfileDetailsUseCase
import co.jaltavo.app.core.domain.profile.GetSettingsUseCase
import co.jaltavo.app.core.domain.profile.ProfileUpdatesUseCase
import co.jaltavo.app.core.domain.profile.SuggestedUsersPager
import co.jaltavo.app.core.domain.profile.UnfollowUserUseCase
import co.jaltavo.app.core.domain.userinfo.TrackUserInfoUseCase
import co.jaltavo.app.core.domain.userinfo.UserInfoStoreUseCase
import co.jaltavo.app.core.domain.userinfo.UserInfoSyncUseCase
import co.jaltavo.app.core.domain.users.FollowingUsersUseCase
import co.jaltavo.app.core.domain.users.PagedUsersUseCase
import co.jaltavo.app.core.domain.users.UserListUseCase
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.feature.filter.ui.FilterViewModel
import co.jaltavo.app.feature.friends.FriendsListType
import co.jaltavo.app.feature.friends.FriendsViewModel
import co.jaltavo.app.feature.friends.detail.GameDetailViewModel
import co.jaltavo.app.feature.friends.list.FriendsListViewModel
import co.jaltavo.app.feature.main.ui.comment.CommentsListViewModel
import co.jaltavo.app.feature.main.ui.comment.suggestions.CommentsSuggestionsViewModel
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.GlobalScope
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import phone.PhoneNumberHasher
import retrofit2.Retrofit

// Definition factories of the dependency modules, selected by [kind].
class DefinitionDispatcher(@JvmField val kind: Int) : ComposeLambda2<Any?, Any?, Any?> {
    /**
     * The receiver must be a Koin Scope and the parameters a ParametersHolder, because both casts
     * are unchecked and any other type throws ClassCastException before anything is built. The
     * result of the when expression is the returned instance. It is typed Any?, so callers rely on
     * the registration to know its real type.
     */
    override fun invoke(receiver: Any?, parameters: Any?) = when (kind) {
        0 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = filterModule
            // The two Booleans are read by position and must be supplied in this order. The first
            // becomes isSpinnerMode and the second becomes showSortBySection. If fewer parameters
            // are passed, elementAt fails instead of returning a default.
            val shouldShowFilter = params.elementAt<Boolean>(0, Boolean::class)
            val forWatchList = params.elementAt<Boolean>(1, Boolean::class)
            // spinnerUseCase takes a SpinnerTitlesLoader, the type built by kind 3.
            FilterViewModel(isSpinnerMode = shouldShowFilter, showSortBySection = forWatchList, spinnerUseCase = _this_.get(SpinnerTitlesLoader::class, null, null), titleRangeUseCase = _this_.get(StreamingProviderSelector::class, null, null), titleSpinnerRangeUseCase = _this_.get(CountrySelector::class, null, null), cachedStreamingProvidersUseCase = _this_.get(FilterSelectionUseCase::class, null, null))
        }
        1 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = filterModule
            // StreamingProviderSelector is an import alias for usecase.TitleRangeUseCase. It is
            // built from whatever CommonRepository the scope provides.
            StreamingProviderSelector(_this_.get(FlowSource::class, null, null))
        }
        2 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = filterModule
            // CountrySelector is an import alias for usecase.TitleSpinnerRangeUseCase. It shares
            // the same CommonRepository dependency as kind 1.
            CountrySelector(_this_.get(FlowSource::class, null, null))
        }
        3 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = filterModule
            // This is the SpinnerTitlesLoader that kind 0 asks the scope for.
            SpinnerTitlesLoader(repository = _this_.get(TitlesRepository::class, null, null))
        }
        4 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = profileModule
            // Like several profile and friends use cases below, this resolves UserApi with no
            // qualifier. All of them therefore share whichever UserApi definition is registered.
            GetFollowersUseCase(userProfileRepository = _this_.get(UserApi::class, null, null))
        }
        5 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = profileModule
            // The MutableSharedFlow argument is chosen by the name "editProfileUpdater", so the name must match
            // exactly.
            ProfileUpdatesUseCase(sharedFlow = _this_.get(MutableSharedFlow::class, NameQualifier("editProfileUpdater"), null))
        }
        6 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = profileModule
            GetSettingsUseCase(repository = _this_.get(UserApi::class, null, null))
        }
        7 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = profileModule
            // Two ContentUpdater dependencies of the same class are told apart only by the names
            // "streamingProviderUpdater" and "countryUpdater", so a registration under any other
            // name leaves these lookups unresolved. The CacheStreamingProvidersUseCase here is the
            // same type that kind 0 requests through the alias FilterSelectionUseCase.
            UserProfileRepositoryImpl(apiService = _this_.get(UserProfileApi::class, null, null), userProfileStorage = _this_.get(UserProfileStorage::class, null, null), phoneNumberMapper = _this_.get(PhoneNumberHasher::class, null, null), saveSkinToneUseCase = _this_.get(UserInfoStoreUseCase::class, null, null), streamingProvidersUpdater = _this_.get(ContentUpdater::class, NameQualifier("streamingProviderUpdater"), null), cacheStreamingProvidersUseCase = _this_.get(CacheStreamingProvidersUseCase::class, null, null), countryUpdater = _this_.get(ContentUpdater::class, NameQualifier("countryUpdater"), null))
        }
        8 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = profileModule
            // The updater is handed GlobalScope, so work it launches on that scope is not tied to
            // any screen or Koin scope lifetime. Every call of this branch builds a new updater.
            ContentUpdater<Any>(GlobalScope)
        }
        9 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = profileModule
            // A MutableSharedFlow created with defaults has no replay and no extra buffer. A value
            // emitted while nobody collects is dropped, and emit suspends until every current
            // subscriber has taken the value.
            MutableSharedFlow<Unit>()
        }
        10 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = profileModule
            // Both API services, this one and kind 23, are created from the Retrofit instance
            // registered under the name "apiRetrofit". They therefore share its base URL, client
            // and converters.
            val obj = _this_.get<Retrofit>(Retrofit::class, NameQualifier("apiRetrofit"), null)
            // Retrofit.create returns a generated proxy whose methods are the HTTP calls declared
            // on the UserProfileApi interface.
            obj.create(UserProfileApi::class.java) as UserProfileApi
        }
        11 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = profileModule
            // The storage is backed by the PreferencesUtil from the scope, so anything it saves
            // lives in those preferences.
            UserProfileStorage(prefs = _this_.get(PreferencesUtil::class, null, null))
        }
        12 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = profileModule
            // Both arguments come from the Android context stored in Koin, so this branch fails if
            // Koin was started without androidContext. The string passed to getSystemService is
            // the telephony service name, which is why the cast to TelephonyManager holds. A fresh
            // PhoneNumberUtil is created on every call.
            PhoneNumberHasher(phoneNumberUtil = PhoneNumberUtil.createInstance(_this_.androidContext()), telephonyManager = _this_.androidContext().getSystemService("phone") as TelephonyManager)
        }
        13 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = profileModule
            GetProfileDetailsUseCase(repository = _this_.get(UserApi::class, null, null))
        }
        14 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = profileModule
            // Unlike the other profile use cases, this one depends on UsersRepository, which kind
            // 24 implements, rather than on UserApi.
            ContactsUseCase(repository = _this_.get(UsersRepository::class, null, null))
        }
        15 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = profileModule
            UnfollowUserUseCase(userProfileRepository = _this_.get(UserApi::class, null, null))
        }
        16 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = friendsModule
            // All five constructor arguments are resolved without qualifiers, so each dependency
            // type needs exactly one unnamed definition in the scope.
            FriendsViewModel(getGamesUseCase = _this_.get(FriendsRepositoryHolder::class, null, null), swipeWithFriendsGameState = _this_.get(SyncState::class, null, null), stateStackUseCase = _this_.get(RepositoryCaller::class, null, null), swipeWithFriendsRepository = _this_.get(PushDataSource::class, null, null), joinGameUseCase = _this_.get(RepositoryStateHolder::class, null, null))
        }
        17 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = friendsModule
            // The first parameter must be a FriendsListType. It tells the view model which list it
            // was opened for.
            val type = params.elementAt<FriendsListType>(0, FriendsListType::class)
            // The three pager arguments are paired by type: FollowingUsersPager feeds
            // recentUpdates, SuggestedUsersPager feeds suggestedFriendsUseCase and AllUsersPager
            // feeds contactsUseCase. Swapping a type changes which list is shown for that slot.
            FriendsListViewModel(entryPoint = type, recentUpdates = _this_.get(FollowingUsersPager::class, null, null), suggestedFriendsUseCase = _this_.get(SuggestedUsersPager::class, null, null), contactsUseCase = _this_.get(AllUsersPager::class, null, null), toggleUserStatusUseCase = _this_.get(TrackUserInfoUseCase::class, null, null), userStatusChangesUseCase = _this_.get(UserInfoSyncUseCase::class, null, null))
        }
        18 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = friendsModule
            // The view model's only dependency is the FriendsRepositoryWrapper from the scope.
            GameDetailViewModel(gameDetailUseCase = _this_.get(FriendsRepositoryWrapper::class, null, null))
        }
        19 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = friendsModule
            // Kind 22 builds this same type from the same UserApi lookup.
            FollowingUsersPager(userProfileRepository = _this_.get(UserApi::class, null, null))
        }
        20 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = friendsModule
            // This pager and the one in kind 21 are built exactly like kind 19, differing only in
            // the class constructed.
            SuggestedUsersPager(userProfileRepository = _this_.get(UserApi::class, null, null))
        }
        21 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = friendsModule
            AllUsersPager(userProfileRepository = _this_.get(UserApi::class, null, null))
        }
        22 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = friendsModule
            // This branch constructs the same type with the same argument as kind 19.
            FollowingUsersPager(userProfileRepository = _this_.get(UserApi::class, null, null))
        }
        23 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = usersModule
            // This uses the same "apiRetrofit" lookup as kind 10, so the users and profile
            // services always point at one Retrofit configuration.
            val obj = _this_.get<Retrofit>(Retrofit::class, NameQualifier("apiRetrofit"), null)
            obj.create(UsersApi::class.java) as UsersApi
        }
        24 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = usersModule
            // The repository combines both generated services: UserProfileApi from kind 10 and
            // UsersApi from kind 23.
            UsersRepositoryImpl(userProfileApiService = _this_.get(UserProfileApi::class, null, null), usersApiService = _this_.get(UsersApi::class, null, null))
        }
        25 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = usersModule
            // This branch, along with kinds 26 and 27, wraps the single UsersRepository the scope
            // provides.
            PagedUsersUseCase(repository = _this_.get(UsersRepository::class, null, null))
        }
        26 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = usersModule
            UserListUseCase(repository = _this_.get(UsersRepository::class, null, null))
        }
        27 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = usersModule
            FollowingUsersUseCase(repository = _this_.get(UsersRepository::class, null, null))
        }
        28 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = commentsModule
            // The Title must be the first parameter and the user id String the second. A missing
            // parameter or one in the other order fails when it is read here.
            val title = params.elementAt<Title>(0, Title::class)
            val userId = params.elementAt<String>(1, String::class)
            // FeedActions is resolved twice, once for the TitleCommentsSource built inline and
            // once as commentsRepository. Whether both receive the same instance depends on how
            // FeedActions is registered. Only title.id from the Title reaches the data source.
            CommentsListViewModel(dataSource = TitleCommentsSource(titleId = title.id, userId = userId, repository = _this_.get(FeedActions::class, null, null)), commentsRepository = _this_.get(FeedActions::class, null, null), reactToComment = _this_.get(CommentReplyUseCase::class, null, null), removeCommentReaction = _this_.get(CommentRemovalUseCase::class, null, null), reportCommentUseCase = _this_.get(RepositoryHolder::class, null, null))
        }
        else -> {
            // Every kind not matched above lands here, including any negative number or any number
            // past 28, so an unexpected kind still builds this view model.
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = commentsModule
            // The first parameter must be a Long content id. Its value becomes feedItemId.
            val contentId = params.elementAt<Long>(0, Long::class).toLong()
            // The PagedUsersUseCase built by kind 25 is passed in as the data source, and the feed
            // repository is resolved separately as FeedApi.
            CommentsSuggestionsViewModel(feedItemId = contentId, dataSource = _this_.get(PagedUsersUseCase::class, null, null), feedRepository = _this_.get(FeedApi::class, null, null))
        }
    }

}
