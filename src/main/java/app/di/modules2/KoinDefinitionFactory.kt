package app.di.modules2

import app.core.holder.ClientHolder
import app.data.holder.AltRepositoryHolder
import app.data.holder.RepositoryHolder
import app.push.PushDataSource
import app.repository.usecase.BottomSheetGameUseCase
import app.repository.usecase.PushDataUseCase
import app.repository.usecase.RepositoryCaller
import app.repository.usecase.RoomCodeUseCase
import app.repository.usecase.SharedGameUseCase
import app.repository.usecase.SwipeGameUseCase
import app.repository.usecase.SwipeRoundUseCase
import app.repository.usecase.SwipeSessionUseCase
import app.repository.usecase.SyncState
import app.user.data.UserDataSource
import share.api.ShareRepository
import share.holder.ShareRepositoryHolder
import session.DeepLinkRequest
import session.data.DeepLinkRepository
import streaks.data.StreaksDataSource
import streaks.StreaksRepositoryHolder
import streaks.StreaksRepositoryProvider
import co.jaltavo.app.core.data.feed.FeedApi
import co.jaltavo.app.core.data.push.PushChannels
import co.jaltavo.app.core.data.share.ShareRepositoryImpl
import co.jaltavo.app.core.data.signup.SignUpApi
import co.jaltavo.app.core.data.signup.SignUpRepositoryImpl
import co.jaltavo.app.core.data.swipewithfriends.SwipeWithFriendsApi
import co.jaltavo.app.core.data.swipewithfriends.SwipeWithFriendsRepositoryImpl
import co.jaltavo.app.core.data.titles.TitleCatalogApi
import co.jaltavo.app.core.data.userprofile.UserProfileApi
import co.jaltavo.app.core.domain.profile.BlockUserUseCase
import co.jaltavo.app.core.domain.profile.ContactsUseCase
import co.jaltavo.app.core.domain.profile.GetNotificationsUseCase
import co.jaltavo.app.core.domain.userinfo.UserInfoSyncUseCase
import co.jaltavo.app.core.domain.userinfo.UserInfoUpdateUseCase
import co.jaltavo.app.core.model.badges.BadgeListParams
import co.jaltavo.app.core.model.swipewithfriends.GameType
import co.jaltavo.app.feature.badge.ui.BadgeListViewModel
import co.jaltavo.app.feature.badge.ui.unlock.BadgeUnlockedViewModel
import co.jaltavo.app.feature.contact.ui.ContactListViewModel
import co.jaltavo.app.swipewithfriends.SwipeWithFriendsBottomSheetViewModel
import co.jaltavo.app.swipewithfriends.SwipeWithFriendsViewModel
import co.jaltavo.app.swipewithfriends.results.ResultsViewModel
import co.jaltavo.app.swipewithfriends.roomcode.RoomCodeViewModel
import co.jaltavo.feature.country.countries.CountriesViewModel
import com.google.firebase.messaging.FirebaseMessaging
import constants.Colors
import k6.p_2
import org.koin.core.scope.a_2
import titles.usecase.SwipeTitlesUseCase
import titles.usecase.TitlesRepositoryHolder
import titles.data.TitlesRepository
import phone.PhoneNumberHasher
import country.usecase.CountryChangesUseCase
import country.usecase.GetCountriesUseCase
import country.usecase.SaveCountryUseCase
import country.usecase.SavedCountryUseCase
import di.auth.AuthModule
import di.data.DataModule
import di.swipe.SwipeModule
import di.country.CountryModule
import di.contact.ContactModule
import retrofit2.Retrofit

/** Koin definitions of several modules; [type] selects the definition that [n] builds. */
class KoinDefinitionFactory(
    val type: Int,
) : p_2 {
    /**
     * Builds one object chosen by type. Every branch first casts receiver to a_2 and params to
     * K6.a_2, so a null or mistyped argument throws even in branches that read neither.
     */
    override fun n(receiver: Any?, params: Any?): Any {
        // Types 0–12 build swipe-with-friends use cases and view models, 13–14 sharing, 15–17
        // sign-up, 18–23 user data, streaks and badges, 24–26 the swipe-with-friends repository,
        // 27 countries and 28 contacts.
        when (type) {
            // Types 0–3 and 5–8 each wrap a PushDataSource; only the wrapper class differs between
            // them.
            0 -> {
                val scope = receiver as a_2
                params as K6.a_2
                CopyPasteModule.beanRegistry
                val dataSource = scope.a(null, null, PushDataSource::class) as PushDataSource
                return PushDataUseCase(dataSource)
            }

            1 -> {
                val scope = receiver as a_2
                params as K6.a_2
                CopyPasteModule.beanRegistry
                val dataSource = scope.a(null, null, PushDataSource::class) as PushDataSource
                return RoomCodeUseCase(dataSource)
            }

            2 -> {
                val scope = receiver as a_2
                params as K6.a_2
                CopyPasteModule.beanRegistry
                val dataSource = scope.a(null, null, PushDataSource::class) as PushDataSource
                return SharedGameUseCase(dataSource)
            }

            3 -> {
                val scope = receiver as a_2
                params as K6.a_2
                CopyPasteModule.beanRegistry
                val dataSource = scope.a(null, null, PushDataSource::class) as PushDataSource
                return SwipeRoundUseCase(dataSource)
            }

            4 -> {
                val scope = receiver as a_2
                val parameters = params as K6.a_2
                CopyPasteModule.beanRegistry
                // gameId is cast to Number and narrowed with toInt, so a Long keeps only its low
                // 32 bits: 4294967301L becomes 5. A value that is not a Number, or a second value
                // that is not a GameType, throws ClassCastException.
                val gameId = (parameters.a(0, Int::class) as Number).toInt()
                val gameType = parameters.a(1, GameType::class) as GameType
                val roundUseCase = scope.a(null, null, SwipeRoundUseCase::class) as SwipeRoundUseCase
                val titlesUseCase = scope.a(null, null, SwipeTitlesUseCase::class) as SwipeTitlesUseCase
                val sessionUseCase = scope.a(null, null, SwipeSessionUseCase::class) as SwipeSessionUseCase
                val gameUseCase = scope.a(null, null, SwipeGameUseCase::class) as SwipeGameUseCase
                val dataSource = scope.a(null, null, PushDataSource::class) as PushDataSource
                val syncState = scope.a(null, null, SyncState::class) as SyncState
                // Arguments follow the constructor's order: the two caller-supplied values first,
                // then the six dependencies.
                return SwipeWithFriendsViewModel(
                    gameId,
                    gameType,
                    roundUseCase,
                    titlesUseCase,
                    sessionUseCase,
                    gameUseCase,
                    dataSource,
                    syncState,
                )
            }

            5 -> {
                val scope = receiver as a_2
                params as K6.a_2
                CopyPasteModule.beanRegistry
                val dataSource = scope.a(null, null, PushDataSource::class) as PushDataSource
                return RepositoryCaller(dataSource)
            }

            6 -> {
                val scope = receiver as a_2
                params as K6.a_2
                CopyPasteModule.beanRegistry
                val dataSource = scope.a(null, null, PushDataSource::class) as PushDataSource
                return SwipeSessionUseCase(dataSource)
            }

            7 -> {
                val scope = receiver as a_2
                params as K6.a_2
                CopyPasteModule.beanRegistry
                val dataSource = scope.a(null, null, PushDataSource::class) as PushDataSource
                return SwipeGameUseCase(dataSource)
            }

            8 -> {
                val scope = receiver as a_2
                params as K6.a_2
                CopyPasteModule.beanRegistry
                val dataSource = scope.a(null, null, PushDataSource::class) as PushDataSource
                return BottomSheetGameUseCase(dataSource)
            }

            9 -> {
                // Types 9 and 26 use neither receiver nor params but still cast both, so a wrong
                // receiver fails here as in every other branch.
                receiver as a_2
                params as K6.a_2
                CopyPasteModule.beanRegistry
                // SyncState takes no constructor arguments; types 4 and 10 are the branches that
                // cast a value to it.
                return SyncState()
            }

            10 -> {
                val scope = receiver as a_2
                params as K6.a_2
                CopyPasteModule.beanRegistry
                // Cast to the classes built by types 5 and 9.
                val repositoryCaller = scope.a(null, null, RepositoryCaller::class) as RepositoryCaller
                val syncState = scope.a(null, null, SyncState::class) as SyncState
                return ResultsViewModel(repositoryCaller, syncState)
            }

            11 -> {
                val scope = receiver as a_2
                params as K6.a_2
                CopyPasteModule.beanRegistry
                // Cast to the classes built by types 8 and 2.
                val bottomSheetGameUseCase = scope.a(null, null, BottomSheetGameUseCase::class) as BottomSheetGameUseCase
                val sharedGameUseCase = scope.a(null, null, SharedGameUseCase::class) as SharedGameUseCase
                return SwipeWithFriendsBottomSheetViewModel(bottomSheetGameUseCase, sharedGameUseCase)
            }

            12 -> {
                val scope = receiver as a_2
                params as K6.a_2
                CopyPasteModule.beanRegistry
                // Cast to the classes built by types 1 and 2; type 11 also casts a value to type
                // 2's SharedGameUseCase.
                val roomCodeUseCase = scope.a(null, null, RoomCodeUseCase::class) as RoomCodeUseCase
                val sharedGameUseCase = scope.a(null, null, SharedGameUseCase::class) as SharedGameUseCase
                return RoomCodeViewModel(roomCodeUseCase, sharedGameUseCase)
            }

            13 -> {
                val scope = receiver as a_2
                params as K6.a_2
                ClientHolder.instance
                val titleCatalogApi = scope.a(null, null, TitleCatalogApi::class) as TitleCatalogApi
                val feedApi = scope.a(null, null, FeedApi::class) as FeedApi
                val userProfileApi = scope.a(null, null, UserProfileApi::class) as UserProfileApi
                return ShareRepositoryImpl(titleCatalogApi, feedApi, userProfileApi)
            }

            14 -> {
                val scope = receiver as a_2
                params as K6.a_2
                ClientHolder.instance
                val shareRepository = scope.a(null, null, ShareRepository::class) as ShareRepository
                return ShareRepositoryHolder(shareRepository)
            }

            15 -> {
                val scope = receiver as a_2
                params as K6.a_2
                AuthModule.beanRegistry
                // A null result makes the cast to non-null String throw NullPointerException, so
                // DeepLinkRequest never receives a null target URI.
                val targetUri = scope.a(L6.c_2("keySignUpTargetUri"), null, String::class) as String
                val deepLinkRepository = scope.a(null, null, DeepLinkRepository::class) as DeepLinkRepository
                return DeepLinkRequest(targetUri, deepLinkRepository)
            }

            16 -> {
                val scope = receiver as a_2
                params as K6.a_2
                AuthModule.beanRegistry
                // SignUpApi is the class type 17 builds.
                val signUpApi = scope.a(null, null, SignUpApi::class) as SignUpApi
                return SignUpRepositoryImpl(signUpApi)
            }

            17 -> {
                val scope = receiver as a_2
                params as K6.a_2
                AuthModule.beanRegistry
                val signUpApi: SignUpApi =
                    (scope.a(L6.c_2("authRetrofit"), null, Retrofit::class) as Retrofit).create(SignUpApi::class.java)
                return signUpApi
            }

            18 -> {
                val scope = receiver as a_2
                params as K6.a_2
                DataModule.beanRegistry
                val userDataSource = scope.a(null, null, UserDataSource::class) as UserDataSource
                // Types 18 and 22 both wrap UserDataSource; types 21 and 23 cast values to these
                // wrappers.
                return AltRepositoryHolder(userDataSource)
            }

            19 -> {
                val scope = receiver as a_2
                params as K6.a_2
                DataModule.beanRegistry
                val streaksDataSource = scope.a(null, null, StreaksDataSource::class) as StreaksDataSource
                return StreaksRepositoryHolder(streaksDataSource)
            }

            20 -> {
                val scope = receiver as a_2
                params as K6.a_2
                DataModule.beanRegistry
                val streaksDataSource = scope.a(null, null, StreaksDataSource::class) as StreaksDataSource
                return StreaksRepositoryProvider(streaksDataSource)
            }

            21 -> {
                val scope = receiver as a_2
                val parameters = params as K6.a_2
                DataModule.beanRegistry
                // The value must be a BadgeListParams or the cast throws ClassCastException.
                val badgeListParams = parameters.a(0, BadgeListParams::class) as BadgeListParams
                // Cast to the classes built by types 19, 20, 18 and 22, passed to
                // BadgeListViewModel in that order.
                val streaksRepositoryHolder =
                    scope.a(null, null, StreaksRepositoryHolder::class) as StreaksRepositoryHolder
                val streaksRepositoryProvider =
                    scope.a(null, null, StreaksRepositoryProvider::class) as StreaksRepositoryProvider
                val altRepositoryHolder = scope.a(null, null, AltRepositoryHolder::class) as AltRepositoryHolder
                val repositoryHolder = scope.a(null, null, RepositoryHolder::class) as RepositoryHolder
                return BadgeListViewModel(
                    badgeListParams,
                    streaksRepositoryHolder,
                    streaksRepositoryProvider,
                    altRepositoryHolder,
                    repositoryHolder,
                )
            }

            22 -> {
                val scope = receiver as a_2
                params as K6.a_2
                DataModule.beanRegistry
                val userDataSource = scope.a(null, null, UserDataSource::class) as UserDataSource
                return RepositoryHolder(userDataSource)
            }

            23 -> {
                val scope = receiver as a_2
                params as K6.a_2
                DataModule.beanRegistry
                val userDataSource = scope.a(null, null, UserDataSource::class) as UserDataSource
                val altRepositoryHolder = scope.a(null, null, AltRepositoryHolder::class) as AltRepositoryHolder
                return BadgeUnlockedViewModel(userDataSource, altRepositoryHolder)
            }

            24 -> {
                val scope = receiver as a_2
                params as K6.a_2
                SwipeModule.beanRegistry
                val swipeWithFriendsApi = scope.a(null, null, SwipeWithFriendsApi::class) as SwipeWithFriendsApi
                // Called directly each time rather than taken from scope;
                // FirebaseMessaging.getInstance() throws IllegalStateException if the default
                // FirebaseApp has not been initialized in this process.
                val messaging: FirebaseMessaging = FirebaseMessaging.getInstance()
                // PushChannels is the class type 26 builds; SwipeWithFriendsApi is built by type
                // 25.
                val pushChannels = scope.a(null, null, PushChannels::class) as PushChannels
                return SwipeWithFriendsRepositoryImpl(swipeWithFriendsApi, messaging, pushChannels)
            }

            25 -> {
                val scope = receiver as a_2
                params as K6.a_2
                SwipeModule.beanRegistry
                // Retrofit checks each SwipeWithFriendsApi method's annotations only when that
                // method is first invoked, unless eager validation is set on this Retrofit, so a
                // bad annotation fails at the call, not here.
                return (scope.a(L6.c_2("apiRetrofit"), null, Retrofit::class) as Retrofit)
                    .create(SwipeWithFriendsApi::class.java)
            }

            26 -> {
                receiver as a_2
                params as K6.a_2
                SwipeModule.beanRegistry
                return PushChannels()
            }

            27 -> {
                val scope = receiver as a_2
                params as K6.a_2
                CountryModule.beanRegistry
                val getCountriesUseCase = scope.a(null, null, GetCountriesUseCase::class) as GetCountriesUseCase
                val savedCountryUseCase = scope.a(null, null, SavedCountryUseCase::class) as SavedCountryUseCase
                val getNotificationsUseCase =
                    scope.a(null, null, GetNotificationsUseCase::class) as GetNotificationsUseCase
                val blockUserUseCase = scope.a(null, null, BlockUserUseCase::class) as BlockUserUseCase
                val saveCountryUseCase = scope.a(null, null, SaveCountryUseCase::class) as SaveCountryUseCase
                val countryChangesUseCase = scope.a(null, null, CountryChangesUseCase::class) as CountryChangesUseCase
                return CountriesViewModel(
                    getCountriesUseCase,
                    savedCountryUseCase,
                    getNotificationsUseCase,
                    blockUserUseCase,
                    saveCountryUseCase,
                    countryChangesUseCase,
                )
            }

            28 -> {
                val scope = receiver as a_2
                params as K6.a_2
                ContactModule.beanRegistry
                val contactsUseCase = scope.a(null, null, ContactsUseCase::class) as ContactsUseCase
                val userInfoSyncUseCase = scope.a(null, null, UserInfoSyncUseCase::class) as UserInfoSyncUseCase
                val phoneNumberHasher = scope.a(null, null, PhoneNumberHasher::class) as PhoneNumberHasher
                val userInfoUpdateUseCase = scope.a(null, null, UserInfoUpdateUseCase::class) as UserInfoUpdateUseCase
                return ContactListViewModel(
                    contactsUseCase,
                    userInfoSyncUseCase,
                    phoneNumberHasher,
                    userInfoUpdateUseCase,
                )
            }

            else -> {
                // Every type outside 0–28, negative values included, lands here and builds a
                // TitlesRepositoryHolder, so a mistyped type number yields the wrong object
                // instead of an error.
                val scope = receiver as a_2
                params as K6.a_2
                Colors.DEFAULT_COLOR
                val titlesRepository = scope.a(null, null, TitlesRepository::class) as TitlesRepository
                return TitlesRepositoryHolder(titlesRepository)
            }
        }
    }
}
