package app.di

import android.telephony.TelephonyManager
import app.comments.data.CommentRemovalUseCase
import app.comments.data.CommentReplyUseCase
import app.comments.data.TitleCommentsSource
import app.commentsdi.commentsModule
import app.feed.FeedActions
import app.feed2.FeedApi
import app.filters.CacheStreamingProvidersUseCase
import app.filters.CountrySelector
import app.filters.FilterSelectionUseCase
import app.filters.StreamingProviderSelector
import app.flow.FlowSource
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
import app.repository.usecase.RepositoryStateHolder
import app.repository.usecase.SyncState
import usecase.SpinnerTitlesLoader
import app.titlesdata.TitlesRepository
import app.user.api.UserApi
import app.users.UsersRepository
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
import kotlinx.coroutines.flow.F_2
import kotlinx.coroutines.flow.M_2
import kotlinx.coroutines.j0_2
import org.koin.android.ext.koin.b
import org.koin.core.scope.Scope
import phone.PhoneNumberHasher
import retrofit2.Retrofit

// Definition factories of the dependency modules, selected by [kind].
class DefinitionDispatcher(@JvmField val kind: Int) : ComposeLambda2<Any?, Any?, Any?> {
    /**
     * The receiver must be a Scope and the parameters an InjectionParameters in every branch, or
     * the cast throws ClassCastException. Any kind outside 0 to 28 falls to the last branch and
     * builds a CommentsSuggestionsViewModel, so a new definition needs its own number before that
     * branch.
     */
    override fun invoke(receiver: Any?, parameters: Any?) = when (kind) {
        0 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = filterModule
            // Parameters are read by position. The caller must pass shouldShowFilter first and
            // forWatchList second; both are Booleans, so swapping them raises no error.
            val shouldShowFilter = params.elementAt<Boolean>(0, Boolean::class)
            val forWatchList = params.elementAt<Boolean>(1, Boolean::class)
            // platformsLoader takes a SpinnerTitlesLoader, the type built by kind 3.
            FilterViewModel(shouldShowFilter = shouldShowFilter, forWatchList = forWatchList, platformsLoader = _this_.a(null, null, SpinnerTitlesLoader::class), streamingProviderSelector = _this_.a(null, null, StreamingProviderSelector::class), countrySelector = _this_.a(null, null, CountrySelector::class), filterSelectionUseCase = _this_.a(null, null, FilterSelectionUseCase::class))
        }
        1 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = filterModule
            // StreamingProviderSelector and CountrySelector (kind 2) are each built from a
            // FlowSource.
            StreamingProviderSelector(_this_.a(null, null, FlowSource::class))
        }
        2 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = filterModule
            CountrySelector(_this_.a(null, null, FlowSource::class))
        }
        3 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = filterModule
            SpinnerTitlesLoader(titlesRepository = _this_.a(null, null, TitlesRepository::class))
        }
        4 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = profileModule
            GetFollowersUseCase(userApi = _this_.a(null, null, UserApi::class))
        }
        5 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = profileModule
            // The F_2 argument is chosen by the name "editProfileUpdater", so the name must match
            // exactly.
            ProfileUpdatesUseCase(updater = _this_.a(NameQualifier("editProfileUpdater"), null, F_2::class))
        }
        6 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = profileModule
            GetSettingsUseCase(userApi = _this_.a(null, null, UserApi::class))
        }
        7 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = profileModule
            // Both updater arguments are ContentUpdater and differ only by their NameQualifier.
            // Swapping "streamingProviderUpdater" and "countryUpdater" would swap the two updaters
            // with no type error.
            UserProfileRepositoryImpl(api = _this_.a(null, null, UserProfileApi::class), storage = _this_.a(null, null, UserProfileStorage::class), phoneNumberHasher = _this_.a(null, null, PhoneNumberHasher::class), userInfoStoreUseCase = _this_.a(null, null, UserInfoStoreUseCase::class), streamingProviderUpdater = _this_.a(NameQualifier("streamingProviderUpdater"), null, ContentUpdater::class), cacheStreamingProvidersUseCase = _this_.a(null, null, CacheStreamingProvidersUseCase::class), countryUpdater = _this_.a(NameQualifier("countryUpdater"), null, ContentUpdater::class))
        }
        8 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = profileModule
            ContentUpdater(j0_2.w)
        }
        9 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = profileModule
            M_2.a(0, 7, null)
        }
        10 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = profileModule
            val obj = _this_.a<Retrofit>(NameQualifier("apiRetrofit"), null, Retrofit::class)
            // Retrofit.create builds the UserProfileApi implementation from the Retrofit named
            // "apiRetrofit", so the interface uses that instance's base URL and converters. Kind
            // 23 does the same for UsersApi.
            obj.create(UserProfileApi::class.java) as UserProfileApi
        }
        11 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = profileModule
            UserProfileStorage(preferencesUtil = _this_.a(null, null, PreferencesUtil::class))
        }
        12 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = profileModule
            // "phone" is the value of Context.TELEPHONY_SERVICE. The cast throws if the lookup
            // returns null. Each run of this definition also creates a new PhoneNumberUtil.
            PhoneNumberHasher(phoneNumberUtil = PhoneNumberUtil.createInstance(_this_.b()), telephonyManager = _this_.b().getSystemService("phone") as TelephonyManager)
        }
        13 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = profileModule
            GetProfileDetailsUseCase(userApi = _this_.a(null, null, UserApi::class))
        }
        14 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = profileModule
            // ContactsUseCase lives in the profile module but depends on UsersRepository, a type
            // from the users side.
            ContactsUseCase(usersRepository = _this_.a(null, null, UsersRepository::class))
        }
        15 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = profileModule
            UnfollowUserUseCase(userApi = _this_.a(null, null, UserApi::class))
        }
        16 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = friendsModule
            // Everything except the friends repository holder is shared repository plumbing: sync
            // state, caller, push data and state holder.
            FriendsViewModel(friendsRepositoryHolder = _this_.a(null, null, FriendsRepositoryHolder::class), syncState = _this_.a(null, null, SyncState::class), repositoryCaller = _this_.a(null, null, RepositoryCaller::class), pushDataSource = _this_.a(null, null, PushDataSource::class), stateHolder = _this_.a(null, null, RepositoryStateHolder::class))
        }
        17 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = friendsModule
            // The list type must be the first parameter; no other parameter is read.
            val type = params.elementAt<FriendsListType>(0, FriendsListType::class)
            FriendsListViewModel(type = type, followingUsersPager = _this_.a(null, null, FollowingUsersPager::class), suggestedUsersPager = _this_.a(null, null, SuggestedUsersPager::class), allUsersPager = _this_.a(null, null, AllUsersPager::class), trackUserInfoUseCase = _this_.a(null, null, TrackUserInfoUseCase::class), userInfoSyncUseCase = _this_.a(null, null, UserInfoSyncUseCase::class))
        }
        18 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = friendsModule
            GameDetailViewModel(repositoryWrapper = _this_.a(null, null, FriendsRepositoryWrapper::class))
        }
        19 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = friendsModule
            FollowingUsersPager(userApi = _this_.a(null, null, UserApi::class))
        }
        20 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = friendsModule
            SuggestedUsersPager(userApi = _this_.a(null, null, UserApi::class))
        }
        21 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = friendsModule
            AllUsersPager(userApi = _this_.a(null, null, UserApi::class))
        }
        22 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = friendsModule
            FollowingUsersPager(userApi = _this_.a(null, null, UserApi::class))
        }
        23 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = usersModule
            val obj = _this_.a<Retrofit>(NameQualifier("apiRetrofit"), null, Retrofit::class)
            obj.create(UsersApi::class.java) as UsersApi
        }
        24 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = usersModule
            // This repository needs both UserProfileApi from the profile module (kind 10) and
            // UsersApi (kind 23), so both must be available when it is built.
            UsersRepositoryImpl(userProfileApi = _this_.a(null, null, UserProfileApi::class), usersApi = _this_.a(null, null, UsersApi::class))
        }
        25 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = usersModule
            PagedUsersUseCase(usersRepository = _this_.a(null, null, UsersRepository::class))
        }
        26 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = usersModule
            UserListUseCase(usersRepository = _this_.a(null, null, UsersRepository::class))
        }
        27 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = usersModule
            FollowingUsersUseCase(usersRepository = _this_.a(null, null, UsersRepository::class))
        }
        28 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = commentsModule
            // The Title goes first and the user id second. Only title.id reaches
            // TitleCommentsSource.
            val title = params.elementAt<Title>(0, Title::class)
            val userId = params.elementAt<String>(1, String::class)
            // FeedActions is requested twice, once for TitleCommentsSource and once for the view
            // model's own updater.
            CommentsListViewModel(source = TitleCommentsSource(titleId = title.id, userId = userId, updater = _this_.a(null, null, FeedActions::class)), updater = _this_.a(null, null, FeedActions::class), commentReplyUseCase = _this_.a(null, null, CommentReplyUseCase::class), commentRemovalUseCase = _this_.a(null, null, CommentRemovalUseCase::class), stateHolder = _this_.a(null, null, RepositoryHolder::class))
        }
        else -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = commentsModule
            // The content id must be the first parameter and a Long. An Int passed here fails the
            // Long::class lookup.
            val contentId = params.elementAt<Long>(0, Long::class).toLong()
            CommentsSuggestionsViewModel(contentId = contentId, usersPager = _this_.a(null, null, PagedUsersUseCase::class), feedApi = _this_.a(null, null, FeedApi::class))
        }
    }

}
