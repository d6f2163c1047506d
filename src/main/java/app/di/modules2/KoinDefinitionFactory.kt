/*
 * Supplies the construction logic behind dependency-injection definitions. It is a function of a
 * Koin Scope and a ParametersHolder, and the constructor's integer picks one branch: 0 to 28, or
 * else for any other value. Most branches look up their dependencies in the scope by class, with a
 * named qualifier in a few cases, then call one constructor and return the result as Any. Several
 * branches build exactly the types that other branches look up, so the definitions depend on each
 * other, as traced at each branch below. Only branches 4 and 21 read call-time parameters.
 */
package app.di.modules2

import app.core.holder.ClientHolder
import app.data.holder.AltRepositoryHolder
import app.data.holder.RepositoryHolder
import app.push.PushDataSource
import app.repository.usecase.RepositoryAccess as BottomSheetGameUseCase
import app.repository.usecase.RepositoryHolder as PushDataUseCase
import app.repository.usecase.RepositoryCaller
import app.repository.usecase.RepositoryContainer as RoomCodeUseCase
import app.repository.usecase.RepositoryBinding as SharedGameUseCase
import app.repository.usecase.RepositoryWrapper as SwipeGameUseCase
import app.repository.usecase.RepositoryHandle as SwipeRoundUseCase
import app.repository.usecase.RepositoryReference as SwipeSessionUseCase
import app.repository.usecase.SyncState
import app.user.data.UserDataSource
import share.api.ShareRepository
import app.repository.holder.RepositoryHolder as ShareRepositoryHolder
import usecase.SignUpWithEmailUseCase as DeepLinkRequest
import signup.SignUpRepository as DeepLinkRepository
import repository.StreaksRepository as StreaksDataSource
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
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import soloswipe.SoloSwipeStackUseCase as SwipeTitlesUseCase
import usecase.RepositoryHolder3 as TitlesRepositoryHolder
import app.api.TitlesRepository
import phone.PhoneNumberHasher
import country.CountryChangesUseCase
import country.GetCountriesUseCase
import country.SaveCountryUseCase
import country.SavedCountryUseCase
import di.auth.AuthModule
import di.data.DataModule
import di.swipe.SwipeModule
import di.country.CountryModule
import di.contact.ContactModule
import retrofit2.Retrofit

/** Koin definitions of several modules; [type] selects the definition that [n] builds. */
class KoinDefinitionFactory(
    val type: Int,
) : (Any?, Any?) -> Any {
    /**
     * Builds one object chosen by type. Every branch first casts receiver to Scope and params to
     * ParametersHolder, so a null or mistyped argument throws even in branches that read neither.
     */
    override fun invoke(receiver: Any?, params: Any?): Any {
        // The dispatch is on the stored integer alone. Any value outside 0 to 28 reaches the else
        // branch and builds TitlesRepositoryHolder: for example 29, -1 or Int.MAX_VALUE.
        when (type) {
            0 -> {
                val scope = receiver as Scope
                params as ParametersHolder
                // Each branch reads one module-level property and discards the value, and the
                // result never depends on it. Branches 0–12 read CopyPasteModule, 13–14
                // ClientHolder, 15–17 AuthModule, 18–23 DataModule, 24–26 SwipeModule, 27
                // CountryModule and 28 ContactModule.
                CopyPasteModule.beanRegistry
                // The lookup uses get<Any> with no qualifier and no parameters, then casts. If the
                // scope binds PushDataSource to an object of another type, the cast throws
                // ClassCastException. Branches 0–3 and 5–8 take only this single dependency.
                val dataSource = scope.get<Any>(PushDataSource::class, null, null) as PushDataSource
                // PushDataUseCase is the import alias of app.repository.usecase.RepositoryHolder.
                // It is not the same type as app.data.holder.RepositoryHolder, which branch 22
                // builds.
                return PushDataUseCase(dataSource)
            }

            1 -> {
                val scope = receiver as Scope
                params as ParametersHolder
                CopyPasteModule.beanRegistry
                val dataSource = scope.get<Any>(PushDataSource::class, null, null) as PushDataSource
                // RoomCodeUseCase is the alias of RepositoryContainer, and branch 12 looks up this
                // type.
                return RoomCodeUseCase(dataSource)
            }

            2 -> {
                val scope = receiver as Scope
                params as ParametersHolder
                CopyPasteModule.beanRegistry
                val dataSource = scope.get<Any>(PushDataSource::class, null, null) as PushDataSource
                // SharedGameUseCase is the alias of RepositoryBinding, and both branch 11 and
                // branch 12 look it up.
                return SharedGameUseCase(dataSource)
            }

            3 -> {
                val scope = receiver as Scope
                params as ParametersHolder
                CopyPasteModule.beanRegistry
                val dataSource = scope.get<Any>(PushDataSource::class, null, null) as PushDataSource
                // SwipeRoundUseCase is the alias of RepositoryHandle, and branch 4 looks it up.
                return SwipeRoundUseCase(dataSource)
            }

            4 -> {
                val scope = receiver as Scope
                val parameters = params as ParametersHolder
                CopyPasteModule.beanRegistry
                // The parameters are positional. Element 0 is read as a Number and narrowed with
                // toInt, and element 1 must be a GameType. For example, parametersOf(42, gameType)
                // gives gameId 42. Swapping the two values fails a cast, and passing fewer than
                // two values makes elementAt fail.
                val gameId = (parameters.elementAt<Any>(0, Int::class) as Number).toInt()
                val gameType = parameters.elementAt<Any>(1, GameType::class) as GameType
                // Four of these six lookups resolve types built by other branches:
                // SwipeRoundUseCase by 3, SwipeSessionUseCase by 6, SwipeGameUseCase by 7 and
                // SyncState by 9. SwipeTitlesUseCase is the alias of SoloSwipeStackUseCase, and no
                // branch here builds it.
                val roundUseCase = scope.get<Any>(SwipeRoundUseCase::class, null, null) as SwipeRoundUseCase
                val titlesUseCase = scope.get<Any>(SwipeTitlesUseCase::class, null, null) as SwipeTitlesUseCase
                val sessionUseCase = scope.get<Any>(SwipeSessionUseCase::class, null, null) as SwipeSessionUseCase
                val gameUseCase = scope.get<Any>(SwipeGameUseCase::class, null, null) as SwipeGameUseCase
                val dataSource = scope.get<Any>(PushDataSource::class, null, null) as PushDataSource
                val syncState = scope.get<Any>(SyncState::class, null, null) as SyncState
                // The arguments are positional. The two call-time values come first, followed by
                // the six scope dependencies in the order they were resolved.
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
                val scope = receiver as Scope
                params as ParametersHolder
                CopyPasteModule.beanRegistry
                val dataSource = scope.get<Any>(PushDataSource::class, null, null) as PushDataSource
                // Branch 10 looks up the RepositoryCaller built here.
                return RepositoryCaller(dataSource)
            }

            6 -> {
                val scope = receiver as Scope
                params as ParametersHolder
                CopyPasteModule.beanRegistry
                val dataSource = scope.get<Any>(PushDataSource::class, null, null) as PushDataSource
                // SwipeSessionUseCase is the alias of RepositoryReference, and branch 4 uses it.
                return SwipeSessionUseCase(dataSource)
            }

            7 -> {
                val scope = receiver as Scope
                params as ParametersHolder
                CopyPasteModule.beanRegistry
                val dataSource = scope.get<Any>(PushDataSource::class, null, null) as PushDataSource
                // SwipeGameUseCase is the alias of RepositoryWrapper, and branch 4 uses it.
                return SwipeGameUseCase(dataSource)
            }

            8 -> {
                val scope = receiver as Scope
                params as ParametersHolder
                CopyPasteModule.beanRegistry
                val dataSource = scope.get<Any>(PushDataSource::class, null, null) as PushDataSource
                // BottomSheetGameUseCase is the alias of RepositoryAccess, and branch 11 uses it.
                return BottomSheetGameUseCase(dataSource)
            }

            9 -> {
                receiver as Scope
                params as ParametersHolder
                CopyPasteModule.beanRegistry
                // SyncState takes no arguments. Branches 4 and 10 both look it up, so whether they
                // get the same instance depends on how this definition is registered.
                return SyncState()
            }

            10 -> {
                val scope = receiver as Scope
                params as ParametersHolder
                CopyPasteModule.beanRegistry
                val repositoryCaller = scope.get<Any>(RepositoryCaller::class, null, null) as RepositoryCaller
                val syncState = scope.get<Any>(SyncState::class, null, null) as SyncState
                // This combines RepositoryCaller from branch 5 with SyncState from branch 9.
                return ResultsViewModel(repositoryCaller, syncState)
            }

            11 -> {
                val scope = receiver as Scope
                params as ParametersHolder
                CopyPasteModule.beanRegistry
                // The two dependencies come from branch 8 and branch 2.
                val bottomSheetGameUseCase = scope.get<Any>(BottomSheetGameUseCase::class, null, null) as BottomSheetGameUseCase
                val sharedGameUseCase = scope.get<Any>(SharedGameUseCase::class, null, null) as SharedGameUseCase
                return SwipeWithFriendsBottomSheetViewModel(bottomSheetGameUseCase, sharedGameUseCase)
            }

            12 -> {
                val scope = receiver as Scope
                params as ParametersHolder
                CopyPasteModule.beanRegistry
                val roomCodeUseCase = scope.get<Any>(RoomCodeUseCase::class, null, null) as RoomCodeUseCase
                val sharedGameUseCase = scope.get<Any>(SharedGameUseCase::class, null, null) as SharedGameUseCase
                // RoomCodeUseCase comes from branch 1 and SharedGameUseCase from branch 2.
                // SharedGameUseCase is the same type that branch 11 also receives.
                return RoomCodeViewModel(roomCodeUseCase, sharedGameUseCase)
            }

            13 -> {
                val scope = receiver as Scope
                params as ParametersHolder
                ClientHolder.module
                val titleCatalogApi = scope.get<Any>(TitleCatalogApi::class, null, null) as TitleCatalogApi
                val feedApi = scope.get<Any>(FeedApi::class, null, null) as FeedApi
                val userProfileApi = scope.get<Any>(UserProfileApi::class, null, null) as UserProfileApi
                // The three APIs are resolved by class only and passed in the order they were
                // looked up.
                return ShareRepositoryImpl(titleCatalogApi, feedApi, userProfileApi)
            }

            14 -> {
                val scope = receiver as Scope
                params as ParametersHolder
                ClientHolder.module
                // ShareRepositoryHolder is the alias of app.repository.holder.RepositoryHolder,
                // the third distinct RepositoryHolder type in this class. The lookup asks for the
                // ShareRepository type, not ShareRepositoryImpl, so it resolves only if the scope
                // binds that type.
                val shareRepository = scope.get<Any>(ShareRepository::class, null, null) as ShareRepository
                return ShareRepositoryHolder(shareRepository)
            }

            15 -> {
                val scope = receiver as Scope
                params as ParametersHolder
                AuthModule.beanRegistry
                // The String lookup must carry the named qualifier "keySignUpTargetUri"; an
                // unqualified String would not match this definition. DeepLinkRequest and
                // DeepLinkRepository are the aliases of SignUpWithEmailUseCase and
                // SignUpRepository. The constructor takes the repository first and the URI second,
                // the reverse of the order they are looked up here.
                val targetUri = scope.get<Any>(String::class, named("keySignUpTargetUri"), null) as String
                val deepLinkRepository = scope.get<Any>(DeepLinkRepository::class, null, null) as DeepLinkRepository
                return DeepLinkRequest(deepLinkRepository, targetUri)
            }

            16 -> {
                val scope = receiver as Scope
                params as ParametersHolder
                AuthModule.beanRegistry
                // The SignUpApi looked up here is the one that branch 17 creates.
                val signUpApi = scope.get<Any>(SignUpApi::class, null, null) as SignUpApi
                return SignUpRepositoryImpl(signUpApi)
            }

            17 -> {
                val scope = receiver as Scope
                params as ParametersHolder
                AuthModule.beanRegistry
                // The Retrofit instance is chosen by the qualifier "authRetrofit", and
                // create(SignUpApi::class.java) builds an implementation of that interface from
                // it. Branch 25 uses a different qualifier for its API.
                val signUpApi: SignUpApi =
                    (scope.get<Any>(Retrofit::class, named("authRetrofit"), null) as Retrofit).create(SignUpApi::class.java)
                return signUpApi
            }

            18 -> {
                val scope = receiver as Scope
                params as ParametersHolder
                DataModule.beanRegistry
                val userDataSource = scope.get<Any>(UserDataSource::class, null, null) as UserDataSource
                // Branch 21 and branch 23 both look up the AltRepositoryHolder built here.
                return AltRepositoryHolder(userDataSource)
            }

            19 -> {
                val scope = receiver as Scope
                params as ParametersHolder
                DataModule.beanRegistry
                // StreaksDataSource is the alias of repository.StreaksRepository. Branches 19 and
                // 20 each wrap this same lookup in a different type, and branch 21 consumes both
                // results.
                val streaksDataSource = scope.get<Any>(StreaksDataSource::class, null, null) as StreaksDataSource
                return StreaksRepositoryHolder(streaksDataSource)
            }

            20 -> {
                val scope = receiver as Scope
                params as ParametersHolder
                DataModule.beanRegistry
                val streaksDataSource = scope.get<Any>(StreaksDataSource::class, null, null) as StreaksDataSource
                return StreaksRepositoryProvider(streaksDataSource)
            }

            21 -> {
                val scope = receiver as Scope
                val parameters = params as ParametersHolder
                DataModule.beanRegistry
                // BadgeListParams at position 0 is the only call-time parameter this branch reads.
                // A missing value or a value of another type fails here, before any scope lookup.
                val badgeListParams = parameters.elementAt<Any>(0, BadgeListParams::class) as BadgeListParams
                // These four holders come from branch 19, branch 20, branch 18 and branch 22, in
                // that order.
                val streaksRepositoryHolder =
                    scope.get<Any>(StreaksRepositoryHolder::class, null, null) as StreaksRepositoryHolder
                val streaksRepositoryProvider =
                    scope.get<Any>(StreaksRepositoryProvider::class, null, null) as StreaksRepositoryProvider
                val altRepositoryHolder = scope.get<Any>(AltRepositoryHolder::class, null, null) as AltRepositoryHolder
                val repositoryHolder = scope.get<Any>(RepositoryHolder::class, null, null) as RepositoryHolder
                return BadgeListViewModel(
                    badgeListParams,
                    streaksRepositoryHolder,
                    streaksRepositoryProvider,
                    altRepositoryHolder,
                    repositoryHolder,
                )
            }

            22 -> {
                val scope = receiver as Scope
                params as ParametersHolder
                DataModule.beanRegistry
                val userDataSource = scope.get<Any>(UserDataSource::class, null, null) as UserDataSource
                // RepositoryHolder here is app.data.holder.RepositoryHolder, the type that branch
                // 21 looks up.
                return RepositoryHolder(userDataSource)
            }

            23 -> {
                val scope = receiver as Scope
                params as ParametersHolder
                DataModule.beanRegistry
                val userDataSource = scope.get<Any>(UserDataSource::class, null, null) as UserDataSource
                val altRepositoryHolder = scope.get<Any>(AltRepositoryHolder::class, null, null) as AltRepositoryHolder
                // The view model receives UserDataSource directly and also through
                // AltRepositoryHolder from branch 18, which wraps a UserDataSource lookup of its
                // own.
                return BadgeUnlockedViewModel(userDataSource, altRepositoryHolder)
            }

            24 -> {
                val scope = receiver as Scope
                params as ParametersHolder
                SwipeModule.beanRegistry
                val swipeWithFriendsApi = scope.get<Any>(SwipeWithFriendsApi::class, null, null) as SwipeWithFriendsApi
                // FirebaseMessaging comes from its static getInstance rather than from the scope,
                // so a scope definition cannot replace it. The default Firebase app must exist
                // when this branch runs. PushChannels comes from branch 26 and SwipeWithFriendsApi
                // from branch 25.
                val messaging: FirebaseMessaging = FirebaseMessaging.getInstance()
                val pushChannels = scope.get<Any>(PushChannels::class, null, null) as PushChannels
                return SwipeWithFriendsRepositoryImpl(swipeWithFriendsApi, messaging, pushChannels)
            }

            25 -> {
                val scope = receiver as Scope
                params as ParametersHolder
                SwipeModule.beanRegistry
                // The qualifier "apiRetrofit" selects a different Retrofit instance from the
                // "authRetrofit" used in branch 17. The created SwipeWithFriendsApi is what branch
                // 24 looks up.
                return (scope.get<Any>(Retrofit::class, named("apiRetrofit"), null) as Retrofit)
                    .create(SwipeWithFriendsApi::class.java)
            }

            26 -> {
                receiver as Scope
                params as ParametersHolder
                SwipeModule.beanRegistry
                // PushChannels takes no arguments, and branch 24 looks up this type.
                return PushChannels()
            }

            27 -> {
                val scope = receiver as Scope
                params as ParametersHolder
                CountryModule.beanRegistry
                val getCountriesUseCase = scope.get<Any>(GetCountriesUseCase::class, null, null) as GetCountriesUseCase
                val savedCountryUseCase = scope.get<Any>(SavedCountryUseCase::class, null, null) as SavedCountryUseCase
                val getNotificationsUseCase =
                    scope.get<Any>(GetNotificationsUseCase::class, null, null) as GetNotificationsUseCase
                val blockUserUseCase = scope.get<Any>(BlockUserUseCase::class, null, null) as BlockUserUseCase
                val saveCountryUseCase = scope.get<Any>(SaveCountryUseCase::class, null, null) as SaveCountryUseCase
                val countryChangesUseCase = scope.get<Any>(CountryChangesUseCase::class, null, null) as CountryChangesUseCase
                // The six use cases are passed in the same order they are resolved above, so
                // reordering either list breaks the constructor call.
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
                val scope = receiver as Scope
                params as ParametersHolder
                ContactModule.beanRegistry
                val contactsUseCase = scope.get<Any>(ContactsUseCase::class, null, null) as ContactsUseCase
                val userInfoSyncUseCase = scope.get<Any>(UserInfoSyncUseCase::class, null, null) as UserInfoSyncUseCase
                val phoneNumberHasher = scope.get<Any>(PhoneNumberHasher::class, null, null) as PhoneNumberHasher
                val userInfoUpdateUseCase = scope.get<Any>(UserInfoUpdateUseCase::class, null, null) as UserInfoUpdateUseCase
                // The four dependencies are passed in their lookup order: contacts, sync,
                // PhoneNumberHasher, then update.
                return ContactListViewModel(
                    contactsUseCase,
                    userInfoSyncUseCase,
                    phoneNumberHasher,
                    userInfoUpdateUseCase,
                )
            }

            else -> {
                val scope = receiver as Scope
                params as ParametersHolder
                // This reads Colors.DEFAULT_COLOR and discards it, in the same way the other
                // branches read a module property.
                Colors.DEFAULT_COLOR
                val titlesRepository = scope.get<Any>(TitlesRepository::class, null, null) as TitlesRepository
                // TitlesRepositoryHolder is the alias of usecase.RepositoryHolder3 and wraps
                // TitlesRepository from the scope. This is the fallback for every type value not
                // handled above.
                return TitlesRepositoryHolder(titlesRepository)
            }
        }
    }
}
