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
import kotlinx.coroutines.GlobalScope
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
            FilterViewModel(shouldShowFilter = shouldShowFilter, forWatchList = forWatchList, platformsLoader = _this_.get<Any>(SpinnerTitlesLoader::class, null, null), streamingProviderSelector = _this_.get<Any>(StreamingProviderSelector::class, null, null), countrySelector = _this_.get<Any>(CountrySelector::class, null, null), filterSelectionUseCase = _this_.get<Any>(FilterSelectionUseCase::class, null, null))
        }
        1 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = filterModule
            // StreamingProviderSelector and CountrySelector (kind 2) are each built from a
            // FlowSource.
            StreamingProviderSelector(_this_.get<Any>(FlowSource::class, null, null))
        }
        2 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = filterModule
            CountrySelector(_this_.get<Any>(FlowSource::class, null, null))
        }
        3 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = filterModule
            SpinnerTitlesLoader(titlesRepository = _this_.get<Any>(TitlesRepository::class, null, null))
        }
        4 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = profileModule
            GetFollowersUseCase(userApi = _this_.get<Any>(UserApi::class, null, null))
        }
        5 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = profileModule
            // The F_2 argument is chosen by the name "editProfileUpdater", so the name must match
            // exactly.
            ProfileUpdatesUseCase(updater = _this_.get<Any>(F_2::class, NameQualifier("editProfileUpdater"), null))
        }
        6 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = profileModule
            GetSettingsUseCase(userApi = _this_.get<Any>(UserApi::class, null, null))
        }
        7 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = profileModule
            // Both updater arguments are ContentUpdater and differ only by their NameQualifier.
            // Swapping "streamingProviderUpdater" and "countryUpdater" would swap the two updaters
            // with no type error.
            UserProfileRepositoryImpl(api = _this_.get<Any>(UserProfileApi::class, null, null), storage = _this_.get<Any>(UserProfileStorage::class, null, null), phoneNumberHasher = _this_.get<Any>(PhoneNumberHasher::class, null, null), userInfoStoreUseCase = _this_.get<Any>(UserInfoStoreUseCase::class, null, null), streamingProviderUpdater = _this_.get<Any>(ContentUpdater::class, NameQualifier("streamingProviderUpdater"), null), cacheStreamingProvidersUseCase = _this_.get<Any>(CacheStreamingProvidersUseCase::class, null, null), countryUpdater = _this_.get<Any>(ContentUpdater::class, NameQualifier("countryUpdater"), null))
        }
        8 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = profileModule
            ContentUpdater<Any>(GlobalScope)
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
            UserProfileStorage(preferencesUtil = _this_.get<Any>(PreferencesUtil::class, null, null))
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
            GetProfileDetailsUseCase(userApi = _this_.get<Any>(UserApi::class, null, null))
        }
        14 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = profileModule
            // ContactsUseCase lives in the profile module but depends on UsersRepository, a type
            // from the users side.
            ContactsUseCase(usersRepository = _this_.get<Any>(UsersRepository::class, null, null))
        }
        15 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = profileModule
            UnfollowUserUseCase(userApi = _this_.get<Any>(UserApi::class, null, null))
        }
        16 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = friendsModule
            // Everything except the friends repository holder is shared repository plumbing: sync
            // state, caller, push data and state holder.
            FriendsViewModel(friendsRepositoryHolder = _this_.get<Any>(FriendsRepositoryHolder::class, null, null), syncState = _this_.get<Any>(SyncState::class, null, null), repositoryCaller = _this_.get<Any>(RepositoryCaller::class, null, null), pushDataSource = _this_.get<Any>(PushDataSource::class, null, null), stateHolder = _this_.get<Any>(RepositoryStateHolder::class, null, null))
        }
        17 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = friendsModule
            // The list type must be the first parameter; no other parameter is read.
            val type = params.elementAt<FriendsListType>(0, FriendsListType::class)
            FriendsListViewModel(type = type, followingUsersPager = _this_.get<Any>(FollowingUsersPager::class, null, null), suggestedUsersPager = _this_.get<Any>(SuggestedUsersPager::class, null, null), allUsersPager = _this_.get<Any>(AllUsersPager::class, null, null), trackUserInfoUseCase = _this_.get<Any>(TrackUserInfoUseCase::class, null, null), userInfoSyncUseCase = _this_.get<Any>(UserInfoSyncUseCase::class, null, null))
        }
        18 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = friendsModule
            GameDetailViewModel(repositoryWrapper = _this_.get<Any>(FriendsRepositoryWrapper::class, null, null))
        }
        19 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = friendsModule
            FollowingUsersPager(userApi = _this_.get<Any>(UserApi::class, null, null))
        }
        20 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = friendsModule
            SuggestedUsersPager(userApi = _this_.get<Any>(UserApi::class, null, null))
        }
        21 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = friendsModule
            AllUsersPager(userApi = _this_.get<Any>(UserApi::class, null, null))
        }
        22 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = friendsModule
            FollowingUsersPager(userApi = _this_.get<Any>(UserApi::class, null, null))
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
            UsersRepositoryImpl(userProfileApi = _this_.get<Any>(UserProfileApi::class, null, null), usersApi = _this_.get<Any>(UsersApi::class, null, null))
        }
        25 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = usersModule
            PagedUsersUseCase(usersRepository = _this_.get<Any>(UsersRepository::class, null, null))
        }
        26 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = usersModule
            UserListUseCase(usersRepository = _this_.get<Any>(UsersRepository::class, null, null))
        }
        27 -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = usersModule
            FollowingUsersUseCase(usersRepository = _this_.get<Any>(UsersRepository::class, null, null))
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
            CommentsListViewModel(source = TitleCommentsSource(titleId = title.id, userId = userId, updater = _this_.get<Any>(FeedActions::class, null, null)), updater = _this_.get<Any>(FeedActions::class, null, null), commentReplyUseCase = _this_.get<Any>(CommentReplyUseCase::class, null, null), commentRemovalUseCase = _this_.get<Any>(CommentRemovalUseCase::class, null, null), stateHolder = _this_.get<Any>(RepositoryHolder::class, null, null))
        }
        else -> {
            val _this_ = receiver as Scope
            val params = parameters as InjectionParameters
            val module = commentsModule
            // The content id must be the first parameter and a Long. An Int passed here fails the
            // Long::class lookup.
            val contentId = params.elementAt<Long>(0, Long::class).toLong()
            CommentsSuggestionsViewModel(contentId = contentId, usersPager = _this_.get<Any>(PagedUsersUseCase::class, null, null), feedApi = _this_.get<Any>(FeedApi::class, null, null))
        }
    }

}
