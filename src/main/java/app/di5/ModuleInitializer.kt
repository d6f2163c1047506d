/*
 * Registers dependency-injection entries into a Koin module, running one block of registrations
 * chosen by the constructor's index, plus three tiny lambdas at indices 4 to 6. Each registering
 * block casts its input to the module and builds BeanDefinitions in the root scope with no
 * secondary types. It then hands each definition to GeneralUtils as a factory or a singleton, and
 * queues singletons for eager creation when the module was declared with createdAtStart. Many
 * entries borrow their creation body from a definition already declared in the ModuleDefinitions
 * object, found by the private lookup at the bottom, so the key class registered here and the
 * class that body was written for can differ. Index 18 runs the session helper, and every unlisted
 * index runs the user-info block.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di5

import functions.ActionHandler
import android.content.res.Resources
import auth.AuthModule
import app.auth2.IssuerAuthService
import app.auth2.SessionRepository
import badge.BadgeModule
import app.data.holder.AltRepositoryHolder
import app.data.holder.RepositoryHolder as BadgeRepositoryHolder
import constants.ModuleFactory as CatalogModuleDefinition
import catalog.TitlesModule
import co.jaltavo.app.core.analytics.events.ContentUpdater
import co.jaltavo.app.core.common.local.PreferencesUtil
import co.jaltavo.app.core.data.base.CrashlyticsReporter
import co.jaltavo.app.core.data.base.CrashlyticsTree
import co.jaltavo.app.core.data.base.ErrorListener
import co.jaltavo.app.core.data.base.mapper.ErrorMapper
import co.jaltavo.app.core.data.push.PushChannels
import co.jaltavo.app.core.data.push.FirebaseRepositoryImpl
import co.jaltavo.app.core.data.push.PushPrefs
import co.jaltavo.app.core.data.remoteconfig.RemoteConfigManager
import co.jaltavo.app.core.data.remoteconfig.RemoteConfigPromotionsSource
import co.jaltavo.app.core.data.resetpassword.ResetPasswordApi
import co.jaltavo.app.core.data.resetpassword.ResetPasswordRepositoryImpl
import co.jaltavo.app.core.data.signup.SignUpApi
import co.jaltavo.app.core.data.swipewithfriends.SwipeWithFriendsApi
import co.jaltavo.app.core.data.titles.TitleCatalogApi
import co.jaltavo.app.core.data.token.GoogleSignInHandler
import co.jaltavo.app.core.data.token.SnapLoginHandler
import co.jaltavo.app.core.data.token.TokenApi
import co.jaltavo.app.core.data.token.TokenStorage
import co.jaltavo.app.core.data.userinfo.UserInfoApi
import co.jaltavo.app.core.data.userinfo.UserInfoPrefs
import co.jaltavo.app.core.domain.signin.SessionUseCase
import co.jaltavo.app.core.domain.signin.SignInWithPhoneUseCase
import verification.ResendVerificationCodeUseCase
import co.jaltavo.app.core.domain.profile.RandomizeProfilePhotoUseCase
import co.jaltavo.app.core.domain.userinfo.IsProfileSetupCompleteUseCase
import co.jaltavo.app.core.domain.userinfo.SetProfileCompleteUseCase
import co.jaltavo.app.core.domain.userinfo.TrackUserInfoUseCase
import co.jaltavo.app.core.domain.userinfo.UserInfoClearUseCase
import co.jaltavo.app.core.domain.userinfo.UserInfoFetchUseCase
import co.jaltavo.app.core.domain.userinfo.UserInfoStoreUseCase
import co.jaltavo.app.core.domain.userinfo.UserInfoSyncUseCase
import co.jaltavo.app.core.domain.userinfo.UserInfoUpdateUseCase
import co.jaltavo.app.core.domain.userinfo.UserInfoUseCase
import co.jaltavo.app.core.domain.welcome.ExchangeAppleTokenUseCase
import co.jaltavo.app.core.domain.welcome.ExchangeSnapchatTokenUseCase
import co.jaltavo.app.core.domain.welcome.GoogleAccessTokenAuthorizationUseCase
import co.jaltavo.app.core.domain.welcome.SessionControllerHolder
import co.jaltavo.app.feature.badge.ui.BadgeListViewModel
import co.jaltavo.app.feature.badge.ui.unlock.BadgeUnlockedViewModel
import co.jaltavo.app.feature.copypaste.ui.finish.FinishViewModel
import co.jaltavo.app.feature.copypaste.ui.paste.PasteViewModel
import co.jaltavo.app.feature.copypaste.ui.swap.SwapTitleViewModel
import co.jaltavo.app.feature.discover.ui.DiscoverViewModel
import co.jaltavo.app.feature.welcome.ui.phoneverification.PhoneVerificationViewModel
import co.jaltavo.app.feature.welcome.ui.signin.PhoneLoginViewModel
import co.jaltavo.app.feature.welcome.ui.signin.SignInAppleViewModel
import co.jaltavo.app.feature.welcome.ui.signon.WelcomeViewModel
import co.jaltavo.app.feature.welcome.ui.signup.SignUpEmailViewModel
import co.jaltavo.app.spinner.SpinnerViewModel
import co.jaltavo.app.spinner.customspin.CustomSpinViewModel
import co.jaltavo.app.swipewithfriends.SwipeWithFriendsBottomSheetViewModel
import co.jaltavo.app.swipewithfriends.SwipeWithFriendsViewModel
import co.jaltavo.app.swipewithfriends.roomcode.RoomCodeViewModel
import co.jaltavo.app.swipewithfriends.soloswipequeue.SoloSwipeQueueViewModel
import co.jaltavo.app.swipewithfriends.soloswiperesults.SoloSwipeResultsViewModel
import config.ConfigModule
import copypaste.CopyPasteUiModule
import usecase.SignUpWithEmailUseCase as DeepLinkRequest
import session.SessionModule
import app.session.holder.SessionHolder
import signup.SignUpRepository as DeepLinkHandler
import deeplinks.DeepLinkModule
import app.util3.GeneralUtils
import app.userinfo.di.DiscoverModule
import app.userinfo.di.DiscoverModuleLambda as UserInfoModuleFactory
import app.filters.LowercaseFilterValue
import app.items.ItemListProvider
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.MutableSharedFlow
import app.mentions.StringResolver
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import passwordrepository.ResetPasswordRepository
import usecase.SendResetPasswordEmailUseCase as RepositoryHolder
import usecase.ResetPasswordUseCase as RepositoryWrapper
import push.PushModule
import app.push.PushDataSource
import org.koin.core.module.Module as BeanRegistry
import soloswipe.SoloSwipeStackUseCase
import usecase.SendTitlesActionsUseCase
import app.remote.RemoteSource
import remoteconfig.RemoteConfigModule
import remotesource.RemoteModule
import resetpassword.ResetPasswordModule
import retrofit2.Retrofit
import app.koin.registry2.ScopeRegistry
import signup.SignUpWithPhoneUseCase as SessionHolder2
import app.core.holder.ClientHolder
import app.repository.holder.RepositoryHolder as ShareRepositoryHolder
import share.api.ShareRepository
import spinner.SpinnerModule
import streaks.StreaksRepositoryHolder
import streaks.StreaksRepositoryProvider
import app.di.modules2.KoinDefinitionFactory
import swipe.SwipeWithFriendsModule
import app.repository.usecase.RepositoryCaller
import app.repository.usecase.RepositoryAccess as SwipeInviteUseCase
import app.repository.usecase.RepositoryBinding as SwipeMatchUseCase
import app.repository.usecase.RepositoryReference as SwipeParticipantsUseCase
import app.repository.usecase.RepositoryHandle as SwipeQueueUseCase
import app.repository.usecase.RepositoryWrapper as SwipeResultsUseCase
import app.repository.usecase.RepositoryHolder as SwipeRoomUseCase
import app.repository.usecase.RepositoryContainer as SwipeVoteUseCase
import app.repository.usecase.SyncState
import usecase.BaseRepositoryHolder
import usecase.TitleRepositoryHolder2 as DiscoverFeedUseCase
import usecase.RepositoryHolder5 as DiscoverSectionsUseCase
import usecase.PagedTitlesLoader2 as DiscoverTitlesLoader
import usecase.PagedTitlesLoader
import usecase.ReactionUpdater
import usecase.SearchTitlesLoader
import usecase.BaseRepositoryHolder2 as TitleDetailsUseCase
import usecase.RepositoryHolder6 as TitleProvidersUseCase
import usecase.RepositoryHolder10 as TitleRatingUseCase
import usecase.RepositoryHolder3 as TitleReactionsUseCase
import usecase.TitleRepositoryHolder
import usecase.RepositoryHolder9 as TitleSeenUseCase
import usecase.RepositoryHolder12 as TitleShareUseCase
import usecase.RepositoryHolder7 as TitleWatchlistUseCase
import usecase.TitlesRepositoryHolder
import app.api.TitlesRepository
import app.usecase.GameUseCase
import app.usecase.UserUseCase
import repository.UserEventRepository
import repository.UserInfoRepository as UserEventStore
import userinfo.UserInfoModule
import network.retry.WelcomeModuleDefinition

/**
 * Bodies of the Koin modules and a few small lambdas, chosen by [moduleIndex].
 */
class ModuleInitializer(val moduleIndex: Int) : ActionHandler<Any?, Any?> {
    /**
     * Every registering branch returns Unit; only 4, 5 and 6 return a value computed from input.
     * Indices not listed, which means negatives and 20 upward, all take the else branch. For
     * example, moduleIndex 7 registers the remote-config entries, while moduleIndex 99 registers
     * the user-info ones.
     */
    override fun invoke(input: Any?): Any? = when (moduleIndex) {
        0 -> {
            // The cast is the branch's first step. An input that is not a Koin Module throws
            // ClassCastException before any entry is built, and a null input throws as well
            // because the target type is non-null.
            val beanRegistry = input as BeanRegistry
            SessionModule.module
            val phoneLoginDefinition = WelcomeModuleDefinition(18)
            // Koin's BeanDefinition takes the scope qualifier as its first argument, so every
            // entry here belongs to the scope named by ScopeRegistry.rootQualifier. An entry meant
            // for a narrower scope needs a different first argument rather than this shared value.
            val rootQualifier = ScopeRegistry.rootQualifier
            // With the factory kind, Koin runs the definition body on every lookup, so each view
            // model, holder and use case in this branch is a fresh object per request. None of
            // them is added to eagerInstances, because a factory has no single instance to build
            // ahead of time.
            val kind = Kind.Factory
            // With an empty secondary-type list, each entry is found only under its exact primary
            // class. A lookup by an interface or supertype of, say, SessionUseCase does not reach
            // it unless that type is bound separately.
            val secondaryTypes: List<KClass<*>> = emptyList()
            // The body comes from WelcomeModuleDefinition(18). Numbers 18 to 23 in this branch
            // each pair one key class with one body, so swapping a class means checking that the
            // body at that number still builds an instance of the new key.
            val phoneLoginFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, PhoneLoginViewModel::class, null, phoneLoginDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            // KoinDefinition pairs the module with the factory just created, which is the value
            // Koin's DSL hands back for options such as bind. Adding secondary types for this
            // entry would go through that value or through the secondaryTypes list above.
            KoinDefinition(beanRegistry, phoneLoginFactory)

            val phoneVerificationDefinition = WelcomeModuleDefinition(19)
            val phoneVerificationFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, PhoneVerificationViewModel::class, null, phoneVerificationDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, phoneVerificationFactory)

            val sessionControllerDefinition = WelcomeModuleDefinition(20)
            val sessionControllerFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, SessionControllerHolder::class, null, sessionControllerDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, sessionControllerFactory)

            val sessionUseCaseDefinition = WelcomeModuleDefinition(21)
            val sessionUseCaseFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, SessionUseCase::class, null, sessionUseCaseDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, sessionUseCaseFactory)

            val sessionHolderDefinition = WelcomeModuleDefinition(22)
            val sessionHolderFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, SessionHolder::class, null, sessionHolderDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, sessionHolderFactory)

            val sessionHolder2Definition = WelcomeModuleDefinition(23)
            val sessionHolder2Factory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, SessionHolder2::class, null, sessionHolder2Definition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, sessionHolder2Factory)

            // The phone code screen's other two use cases, on the same session repository, and the
            // profile creation's random photo
            for (definition in listOf(
                BeanDefinition(rootQualifier, ResendVerificationCodeUseCase::class, null, { ResendVerificationCodeUseCase(get()) }, kind, secondaryTypes),
                BeanDefinition(rootQualifier, SignInWithPhoneUseCase::class, null, { SignInWithPhoneUseCase(get()) }, kind, secondaryTypes),
                BeanDefinition(rootQualifier, RandomizeProfilePhotoUseCase::class, null, { RandomizeProfilePhotoUseCase(get()) }, kind, secondaryTypes),
            )) {
                // Each lambda's get() resolves the constructor argument's type from the container
                // when the use case is created, not at registration. The entry that argument needs
                // must therefore exist by the first lookup; if it does not, that lookup fails, not
                // this loop. The loop is a shorter form of the same register-then-wrap pair used
                // above.
                KoinDefinition(beanRegistry, GeneralUtils.createAndRegisterInstance(definition, beanRegistry))
            }
            Unit
        }
        1 -> {
            val beanRegistry = input as BeanRegistry
            SignUpEmailModule.module
            // This block registers only the sign-up view model and one String, continuing the
            // WelcomeModuleDefinition numbering with 24 and 25.
            val signUpEmailDefinition = WelcomeModuleDefinition(24)
            val rootQualifier = ScopeRegistry.rootQualifier
            val kind = Kind.Factory
            val secondaryTypes: List<KClass<*>> = emptyList()
            val signUpEmailFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, SignUpEmailViewModel::class, null, signUpEmailDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, signUpEmailFactory)

            // The target URI is a plain String, so this qualifier is the only thing that separates
            // it from the other String entries, such as the base URLs in index 9. A String lookup
            // without this exact qualifier will not return it. Because the kind is factory, its
            // body runs again on every lookup.
            val targetUriQualifier = LowercaseFilterValue("keySignUpTargetUri")
            val targetUriDefinition = WelcomeModuleDefinition(25)
            val targetUriFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, String::class, targetUriQualifier, targetUriDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, targetUriFactory)
            Unit
        }
        2 -> {
            val beanRegistry = input as BeanRegistry
            SocialSignInModule.module
            // Numbers 27 to 29 supply the welcome, Apple and Google entries, all factories in the
            // root scope.
            val welcomeDefinition = WelcomeModuleDefinition(27)
            val rootQualifier = ScopeRegistry.rootQualifier
            val kind = Kind.Factory
            val secondaryTypes: List<KClass<*>> = emptyList()
            val welcomeFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, WelcomeViewModel::class, null, welcomeDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, welcomeFactory)

            val signInAppleDefinition = WelcomeModuleDefinition(28)
            val signInAppleFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, SignInAppleViewModel::class, null, signInAppleDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, signInAppleFactory)

            val googleSignInDefinition = WelcomeModuleDefinition(29)
            val googleSignInFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, GoogleSignInHandler::class, null, googleSignInDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, googleSignInFactory)

            // ModuleDefinitions(0) returns the unnamed SnapLoginHandler definition already
            // declared in the ModuleDefinitions object's modules. This entry reuses that body but
            // is a root-scope factory, whatever kind the source declaration had.
            val snapLoginDefinition = ModuleDefinitions(0)
            val snapLoginFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, SnapLoginHandler::class, null, snapLoginDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, snapLoginFactory)
            Unit
        }
        3 -> {
            val beanRegistry = input as BeanRegistry
            RemoteModule.module
            // ModuleDefinitions(1) finds the unnamed FirebaseRepositoryImpl definition, and its
            // body is reused here under the RemoteSource key. Lookups of RemoteSource expect that
            // body's result to be a RemoteSource, so the two classes must stay compatible.
            val remoteSourceDefinition = ModuleDefinitions(1)
            val rootQualifier = ScopeRegistry.rootQualifier
            // With the singleton kind, the body runs once, and the same object is returned to
            // every later lookup of RemoteSource in this container.
            val kind = Kind.Singleton
            val secondaryTypes: List<KClass<*>> = emptyList()
            // Singleton definitions go through GeneralUtils.createAndRegisterSingle, while factory definitions go
            // through GeneralUtils.createAndRegisterInstance. When adding a definition, follow the path that
            // matches its kind.
            val remoteSourceSingle = GeneralUtils.createAndRegisterSingle(
                BeanDefinition(rootQualifier, RemoteSource::class, null, remoteSourceDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            // When the module was declared with createdAtStart, the singleton is queued so Koin
            // builds it while loading modules rather than on first use. Only the value returned by
            // the single path is queued; factories in the same branch never are.
            if (beanRegistry._createdAtStart) {
                beanRegistry.eagerInstances.add(remoteSourceSingle)
            }
            KoinDefinition(beanRegistry, remoteSourceSingle)

            val pushPrefsDefinition = ModuleDefinitions(2)
            // PushPrefs switches back to the factory kind, so a new PushPrefs is built per lookup,
            // while the RemoteSource above stays shared. Both kinds sit side by side in one
            // module.
            val factoryKind = Kind.Factory
            val pushPrefsFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, PushPrefs::class, null, pushPrefsDefinition, factoryKind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, pushPrefsFactory)
            Unit
        }
        // Returns an iterator over the sequence; for a lazy sequence, no element work starts until
        // next is called. Any input that is not a Sequence, null included, makes the cast throw.
        4 -> (input as Sequence<*>).iterator()
        // Identity: the input comes back unchanged, null included.
        5 -> input
        // Returns Boolean true only for null; any non-null object, Unit or 0 included, gives
        // false.
        6 -> input == null
        7 -> {
            val beanRegistry = input as BeanRegistry
            RemoteConfigModule.module
            // ModuleDefinitions(5) is the unnamed RemoteConfigManager definition, registered again
            // here as a root-scope singleton under the same class.
            val remoteConfigDefinition = ModuleDefinitions(5)
            val rootQualifier = ScopeRegistry.rootQualifier
            val kind = Kind.Singleton
            val secondaryTypes: List<KClass<*>> = emptyList()
            val remoteConfigSingle = GeneralUtils.createAndRegisterSingle(
                BeanDefinition(rootQualifier, RemoteConfigManager::class, null, remoteConfigDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            // The flag is read once and applied to both singletons in this branch. Nothing between
            // here and the second check changes it, and the two factories below are never queued.
            val createdAtStart = beanRegistry._createdAtStart
            if (createdAtStart) {
                beanRegistry.eagerInstances.add(remoteConfigSingle)
            }
            KoinDefinition(beanRegistry, remoteConfigSingle)

            // ItemListProvider is the key, but the body comes from the unnamed
            // RemoteConfigPromotionsSource definition (number 6). Lookups of ItemListProvider
            // therefore get whatever that body builds, as one shared instance.
            val itemListDefinition = ModuleDefinitions(6)
            val itemListSingle = GeneralUtils.createAndRegisterSingle(
                BeanDefinition(rootQualifier, ItemListProvider::class, null, itemListDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            if (createdAtStart) {
                beanRegistry.eagerInstances.add(itemListSingle)
            }
            KoinDefinition(beanRegistry, itemListSingle)

            val gameUseCaseDefinition = ModuleDefinitions(7)
            // GameUseCase and UserUseCase, numbers 7 and 8, are factories: each lookup runs its
            // borrowed body anew instead of sharing one object like the two entries above.
            val factoryKind = Kind.Factory
            val gameUseCaseFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, GameUseCase::class, null, gameUseCaseDefinition, factoryKind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, gameUseCaseFactory)

            val userUseCaseDefinition = ModuleDefinitions(8)
            val userUseCaseFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, UserUseCase::class, null, userUseCaseDefinition, factoryKind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, userUseCaseFactory)
            Unit
        }
        8 -> {
            val beanRegistry = input as BeanRegistry
            SpinnerModule.module
            // Both spinner view models reuse the unnamed definitions of their own classes, numbers
            // 9 and 10, as root-scope factories, so each request gets its own view model.
            val spinnerDefinition = ModuleDefinitions(9)
            val rootQualifier = ScopeRegistry.rootQualifier
            val kind = Kind.Factory
            val secondaryTypes: List<KClass<*>> = emptyList()
            val spinnerFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, SpinnerViewModel::class, null, spinnerDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, spinnerFactory)

            val customSpinDefinition = ModuleDefinitions(10)
            val customSpinFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, CustomSpinViewModel::class, null, customSpinDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, customSpinFactory)
            Unit
        }
        9 -> {
            val beanRegistry = input as BeanRegistry
            ConfigModule.module
            val debugBuildQualifier = LowercaseFilterValue("isDebugBuild")
            // isDebugBuild is served by ModuleDefinitions(15), the Boolean definition named
            // IS_DEBUG. The name looked up and the qualifier registered here are separate strings,
            // so renaming one does not rename the other.
            val debugBuildDefinition = ModuleDefinitions(15)
            val rootQualifier = ScopeRegistry.rootQualifier
            val kind = Kind.Factory
            val secondaryTypes: List<KClass<*>> = emptyList()
            val debugBuildFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, Boolean::class, debugBuildQualifier, debugBuildDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, debugBuildFactory)

            val apiBaseUrlQualifier = LowercaseFilterValue("apiBaseUrl")
            // The apiBaseUrl qualifier pairs with ModuleDefinitions(19), which finds the String
            // definition named QUEUE_BASE_URL. A String lookup with the apiBaseUrl qualifier
            // therefore yields what that body builds, afresh each time.
            val apiBaseUrlDefinition = ModuleDefinitions(19)
            val apiBaseUrlFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, String::class, apiBaseUrlQualifier, apiBaseUrlDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, apiBaseUrlFactory)

            val versionNameQualifier = LowercaseFilterValue("appBuildVersionName")
            // The version name borrows number 20, the String named VERSION_NAME.
            val versionNameDefinition = ModuleDefinitions(20)
            val versionNameFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, String::class, versionNameQualifier, versionNameDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, versionNameFactory)

            val versionCodeQualifier = LowercaseFilterValue("appBuildVersionCode")
            // The version code is keyed on Int and borrows number 21. A request must ask for Int
            // with this qualifier; a String request under appBuildVersionCode finds nothing.
            val versionCodeDefinition = ModuleDefinitions(21)
            val versionCodeFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, Int::class, versionCodeQualifier, versionCodeDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, versionCodeFactory)

            val authBaseUrlQualifier = LowercaseFilterValue("authBaseUrl")
            // The auth base URL borrows number 22, the String named AUTH_BASE_URL, and like the
            // other Strings here it is told apart only by its qualifier.
            val authBaseUrlDefinition = ModuleDefinitions(22)
            val authBaseUrlFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, String::class, authBaseUrlQualifier, authBaseUrlDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, authBaseUrlFactory)

            val networkIdQualifier = LowercaseFilterValue("kevelDefaultNetworkId")
            // Number 23 is answered by a lambda that reads the system property
            // jaltavo.kevelNetworkId each time it runs. As a factory, it runs on every lookup, so
            // a property set after startup is seen by later lookups.
            val networkIdDefinition = ModuleDefinitions(23)
            val networkIdFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, String::class, networkIdQualifier, networkIdDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, networkIdFactory)

            val siteIdQualifier = LowercaseFilterValue("kevelDefaultSiteId")
            // The site id uses number 11 rather than the next number in sequence. Numbers 11 and
            // 23 are the only two that ModuleDefinitions answers with a property reader instead of
            // a search of its modules.
            val siteIdDefinition = ModuleDefinitions(11)
            val siteIdFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, String::class, siteIdQualifier, siteIdDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, siteIdFactory)

            val errorListenerDefinition = ModuleDefinitions(12)
            // ErrorListener is the key, but ModuleDefinitions(12) supplies the unnamed
            // CrashlyticsReporter body. Lookups of ErrorListener get what that body builds, as a
            // new object each time.
            val errorListenerFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, ErrorListener::class, null, errorListenerDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, errorListenerFactory)

            val crashlyticsTreeDefinition = ModuleDefinitions(13)
            val crashlyticsTreeFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, CrashlyticsTree::class, null, crashlyticsTreeDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, crashlyticsTreeFactory)

            val resourcesDefinition = ModuleDefinitions(14)
            // Resources is borrowed from number 14 as a factory, so its body runs on each request
            // rather than once.
            val resourcesFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, Resources::class, null, resourcesDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, resourcesFactory)

            val errorMapperDefinition = ModuleDefinitions(16)
            val errorMapperFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, ErrorMapper::class, null, errorMapperDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, errorMapperFactory)

            val stringResolverDefinition = ModuleDefinitions(17)
            val stringResolverFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, StringResolver::class, null, stringResolverDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, stringResolverFactory)

            val preferencesDefinition = ModuleDefinitions(18)
            // PreferencesUtil is the only singleton in this branch. Every other entry above is a
            // factory and is never added to eagerInstances.
            val singletonKind = Kind.Singleton
            val preferencesSingle = GeneralUtils.createAndRegisterSingle(
                BeanDefinition(rootQualifier, PreferencesUtil::class, null, preferencesDefinition, singletonKind, secondaryTypes),
                beanRegistry,
            )
            if (beanRegistry._createdAtStart) {
                beanRegistry.eagerInstances.add(preferencesSingle)
            }
            KoinDefinition(beanRegistry, preferencesSingle)
            Unit
        }
        10 -> {
            val beanRegistry = input as BeanRegistry
            ResetPasswordModule.module
            // RepositoryHolder here is the import alias of usecase.SendResetPasswordEmailUseCase,
            // so that is the class lookups must ask for. Its body is number 24.
            val repositoryHolderDefinition = ModuleDefinitions(24)
            val rootQualifier = ScopeRegistry.rootQualifier
            val kind = Kind.Factory
            val secondaryTypes: List<KClass<*>> = emptyList()
            val repositoryHolderFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, RepositoryHolder::class, null, repositoryHolderDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, repositoryHolderFactory)

            val resetRepositoryDefinition = ModuleDefinitions(25)
            // The key is the ResetPasswordRepository type, but number 25 finds the
            // ResetPasswordRepositoryImpl body. Requests for ResetPasswordRepository receive that
            // implementation, freshly built each time.
            val resetRepositoryFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, ResetPasswordRepository::class, null, resetRepositoryDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, resetRepositoryFactory)

            val resetApiDefinition = ModuleDefinitions(26)
            // In this branch only the API is a singleton: one ResetPasswordApi exists for the
            // whole container, queued for eager creation under the same createdAtStart rule as
            // elsewhere.
            val singletonKind = Kind.Singleton
            val resetApiSingle = GeneralUtils.createAndRegisterSingle(
                BeanDefinition(rootQualifier, ResetPasswordApi::class, null, resetApiDefinition, singletonKind, secondaryTypes),
                beanRegistry,
            )
            if (beanRegistry._createdAtStart) {
                beanRegistry.eagerInstances.add(resetApiSingle)
            }
            KoinDefinition(beanRegistry, resetApiSingle)

            val repositoryWrapperDefinition = ModuleDefinitions(27)
            // RepositoryWrapper is the import alias of usecase.ResetPasswordUseCase and is
            // registered as a factory with body 27.
            val repositoryWrapperFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, RepositoryWrapper::class, null, repositoryWrapperDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, repositoryWrapperFactory)
            Unit
        }
        11 -> {
            val beanRegistry = input as BeanRegistry
            SwipeWithFriendsModule.module
            // Bodies here come from KoinDefinitionFactory numbers 0 to 12. The two solo-swipe view
            // models are the exception: they take ModuleDefinitions 28 and 29 instead.
            val swipeWithFriendsDefinition = KoinDefinitionFactory(4)
            val rootQualifier = ScopeRegistry.rootQualifier
            val kind = Kind.Factory
            val secondaryTypes: List<KClass<*>> = emptyList()
            val swipeWithFriendsFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, SwipeWithFriendsViewModel::class, null, swipeWithFriendsDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, swipeWithFriendsFactory)

            val resultsDefinition = KoinDefinitionFactory(10)
            // This ResultsViewModel is written with its full package because a different
            // ResultsViewModel is registered in index 17. The two classes give distinct keys, and
            // an import of either name must match the one intended.
            val resultsFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(
                    rootQualifier,
                    co.jaltavo.app.swipewithfriends.results.ResultsViewModel::class,
                    null,
                    resultsDefinition,
                    kind,
                    secondaryTypes,
                ),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, resultsFactory)

            val bottomSheetDefinition = KoinDefinitionFactory(11)
            val bottomSheetFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, SwipeWithFriendsBottomSheetViewModel::class, null, bottomSheetDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, bottomSheetFactory)

            val roomCodeDefinition = KoinDefinitionFactory(12)
            val roomCodeFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, RoomCodeViewModel::class, null, roomCodeDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, roomCodeFactory)

            val soloResultsDefinition = ModuleDefinitions(28)
            val soloResultsFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, SoloSwipeResultsViewModel::class, null, soloResultsDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, soloResultsFactory)

            val soloQueueDefinition = ModuleDefinitions(29)
            // Number 29 lands in ModuleDefinitions' else arm, which is the SoloSwipeQueueViewModel
            // lookup. Any unmapped number would resolve to this same body.
            val soloQueueFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, SoloSwipeQueueViewModel::class, null, soloQueueDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, soloQueueFactory)

            val roomUseCaseDefinition = KoinDefinitionFactory(0)
            // The use-case keys in this branch are import aliases over app.repository.usecase
            // classes; for example, SwipeRoomUseCase stands for RepositoryHolder. Registering or
            // looking up must use the underlying class.
            val roomUseCaseFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, SwipeRoomUseCase::class, null, roomUseCaseDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, roomUseCaseFactory)

            val voteUseCaseDefinition = KoinDefinitionFactory(1)
            val voteUseCaseFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, SwipeVoteUseCase::class, null, voteUseCaseDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, voteUseCaseFactory)

            val matchUseCaseDefinition = KoinDefinitionFactory(2)
            val matchUseCaseFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, SwipeMatchUseCase::class, null, matchUseCaseDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, matchUseCaseFactory)

            val queueUseCaseDefinition = KoinDefinitionFactory(3)
            val queueUseCaseFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, SwipeQueueUseCase::class, null, queueUseCaseDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, queueUseCaseFactory)

            val repositoryCallerDefinition = KoinDefinitionFactory(5)
            val repositoryCallerFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, RepositoryCaller::class, null, repositoryCallerDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, repositoryCallerFactory)

            val participantsUseCaseDefinition = KoinDefinitionFactory(6)
            val participantsUseCaseFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, SwipeParticipantsUseCase::class, null, participantsUseCaseDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, participantsUseCaseFactory)

            val resultsUseCaseDefinition = KoinDefinitionFactory(7)
            val resultsUseCaseFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, SwipeResultsUseCase::class, null, resultsUseCaseDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, resultsUseCaseFactory)

            val inviteUseCaseDefinition = KoinDefinitionFactory(8)
            val inviteUseCaseFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, SwipeInviteUseCase::class, null, inviteUseCaseDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, inviteUseCaseFactory)

            val syncStateDefinition = KoinDefinitionFactory(9)
            val singletonKind = Kind.Singleton
            // SyncState is this branch's only explicit singleton, so everything that resolves it
            // shares one instance for the container's lifetime.
            val syncStateSingle = GeneralUtils.createAndRegisterSingle(
                BeanDefinition(rootQualifier, SyncState::class, null, syncStateDefinition, singletonKind, secondaryTypes),
                beanRegistry,
            )
            if (beanRegistry._createdAtStart) {
                beanRegistry.eagerInstances.add(syncStateSingle)
            }
            KoinDefinition(beanRegistry, syncStateSingle)
            // The swipe view model's solo stack use case, which no dispatcher case builds.
            beanRegistry.factory { SoloSwipeStackUseCase(get()) }
            // The solo results' sender of the liked titles' reactions, which no dispatcher case builds either.
            beanRegistry.factory { SendTitlesActionsUseCase(get()) }
            Unit
        }
        12 -> {
            val beanRegistry = input as BeanRegistry
            ClientHolder.module
            // ShareRepository and its holder (the alias of app.repository.holder.RepositoryHolder)
            // come from KoinDefinitionFactory 13 and 14, both as factories.
            val shareRepositoryDefinition = KoinDefinitionFactory(13)
            val rootQualifier = ScopeRegistry.rootQualifier
            val kind = Kind.Factory
            val secondaryTypes: List<KClass<*>> = emptyList()
            val shareRepositoryFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, ShareRepository::class, null, shareRepositoryDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, shareRepositoryFactory)

            val shareHolderDefinition = KoinDefinitionFactory(14)
            val shareHolderFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, ShareRepositoryHolder::class, null, shareHolderDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, shareHolderFactory)
            Unit
        }
        13 -> {
            val beanRegistry = input as BeanRegistry
            DeepLinkModule.module
            // DeepLinkRequest and DeepLinkHandler are import aliases of
            // usecase.SignUpWithEmailUseCase and signup.SignUpRepository. Those underlying classes
            // are the keys lookups must use.
            val deepLinkRequestDefinition = KoinDefinitionFactory(15)
            val rootQualifier = ScopeRegistry.rootQualifier
            val kind = Kind.Factory
            val secondaryTypes: List<KClass<*>> = emptyList()
            val deepLinkRequestFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, DeepLinkRequest::class, null, deepLinkRequestDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, deepLinkRequestFactory)

            val deepLinkHandlerDefinition = KoinDefinitionFactory(16)
            val deepLinkHandlerFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, DeepLinkHandler::class, null, deepLinkHandlerDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, deepLinkHandlerFactory)

            val signUpApiDefinition = KoinDefinitionFactory(17)
            val singletonKind = Kind.Singleton
            // SignUpApi is the singleton in this branch, queued for eager creation only when the
            // module asks for it.
            val signUpApiSingle = GeneralUtils.createAndRegisterSingle(
                BeanDefinition(rootQualifier, SignUpApi::class, null, signUpApiDefinition, singletonKind, secondaryTypes),
                beanRegistry,
            )
            if (beanRegistry._createdAtStart) {
                beanRegistry.eagerInstances.add(signUpApiSingle)
            }
            KoinDefinition(beanRegistry, signUpApiSingle)
            Unit
        }
        14 -> {
            val beanRegistry = input as BeanRegistry
            BadgeModule.module
            // Six factories with consecutive bodies 18 to 23. BadgeRepositoryHolder is the alias
            // of app.data.holder.RepositoryHolder, a different class from the reset-password and
            // share holders despite the similar alias names.
            val altHolderDefinition = KoinDefinitionFactory(18)
            val rootQualifier = ScopeRegistry.rootQualifier
            val kind = Kind.Factory
            val secondaryTypes: List<KClass<*>> = emptyList()
            val altHolderFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, AltRepositoryHolder::class, null, altHolderDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, altHolderFactory)

            val streaksHolderDefinition = KoinDefinitionFactory(19)
            val streaksHolderFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, StreaksRepositoryHolder::class, null, streaksHolderDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, streaksHolderFactory)

            val streaksProviderDefinition = KoinDefinitionFactory(20)
            val streaksProviderFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, StreaksRepositoryProvider::class, null, streaksProviderDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, streaksProviderFactory)

            val badgeListDefinition = KoinDefinitionFactory(21)
            val badgeListFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, BadgeListViewModel::class, null, badgeListDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, badgeListFactory)

            val badgeHolderDefinition = KoinDefinitionFactory(22)
            val badgeHolderFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, BadgeRepositoryHolder::class, null, badgeHolderDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, badgeHolderFactory)

            val badgeUnlockedDefinition = KoinDefinitionFactory(23)
            val badgeUnlockedFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, BadgeUnlockedViewModel::class, null, badgeUnlockedDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, badgeUnlockedFactory)
            Unit
        }
        15 -> {
            val beanRegistry = input as BeanRegistry
            PushModule.module
            val pushDataSourceDefinition = KoinDefinitionFactory(24)
            val rootQualifier = ScopeRegistry.rootQualifier
            val kind = Kind.Singleton
            val secondaryTypes: List<KClass<*>> = emptyList()
            val pushDataSourceSingle = GeneralUtils.createAndRegisterSingle(
                BeanDefinition(rootQualifier, PushDataSource::class, null, pushDataSourceDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            // One read of the flag serves both singletons, the push data source and the
            // swipe-with-friends API. PushChannels, below, is the only factory in this branch.
            val createdAtStart = beanRegistry._createdAtStart
            if (createdAtStart) {
                beanRegistry.eagerInstances.add(pushDataSourceSingle)
            }
            KoinDefinition(beanRegistry, pushDataSourceSingle)

            val swipeApiDefinition = KoinDefinitionFactory(25)
            val swipeApiSingle = GeneralUtils.createAndRegisterSingle(
                BeanDefinition(rootQualifier, SwipeWithFriendsApi::class, null, swipeApiDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            if (createdAtStart) {
                beanRegistry.eagerInstances.add(swipeApiSingle)
            }
            KoinDefinition(beanRegistry, swipeApiSingle)

            val pushChannelsDefinition = KoinDefinitionFactory(26)
            val factoryKind = Kind.Factory
            val pushChannelsFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, PushChannels::class, null, pushChannelsDefinition, factoryKind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, pushChannelsFactory)
            Unit
        }
        16 -> {
            val beanRegistry = input as BeanRegistry
            TitlesModule.module
            // CatalogModuleDefinition is the import alias of constants.ModuleFactory. Its numbers
            // 0 to 12 fill this branch, except for the reactions use case, which takes
            // KoinDefinitionFactory(29).
            val catalogApiDefinition = CatalogModuleDefinition(4)
            val rootQualifier = ScopeRegistry.rootQualifier
            val kind = Kind.Singleton
            val secondaryTypes: List<KClass<*>> = emptyList()
            val catalogApiSingle = GeneralUtils.createAndRegisterSingle(
                BeanDefinition(rootQualifier, TitleCatalogApi::class, null, catalogApiDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            val createdAtStart = beanRegistry._createdAtStart
            if (createdAtStart) {
                beanRegistry.eagerInstances.add(catalogApiSingle)
            }
            KoinDefinition(beanRegistry, catalogApiSingle)

            val titlesRepositoryDefinition = CatalogModuleDefinition(9)
            val titlesRepositorySingle = GeneralUtils.createAndRegisterSingle(
                BeanDefinition(rootQualifier, TitlesRepository::class, null, titlesRepositoryDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            if (createdAtStart) {
                beanRegistry.eagerInstances.add(titlesRepositorySingle)
            }
            KoinDefinition(beanRegistry, titlesRepositorySingle)

            val reactionUpdaterQualifier = LowercaseFilterValue("reactionUpdater")
            // This ContentUpdater sits under the reactionUpdater qualifier, while the else branch
            // registers another ContentUpdater under FollowUserUpdater. Only the qualifier chooses
            // between them, so an unqualified ContentUpdater lookup matches neither.
            val reactionUpdaterDefinition = CatalogModuleDefinition(10)
            val reactionUpdaterSingle = GeneralUtils.createAndRegisterSingle(
                BeanDefinition(rootQualifier, ContentUpdater::class, reactionUpdaterQualifier, reactionUpdaterDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            if (createdAtStart) {
                beanRegistry.eagerInstances.add(reactionUpdaterSingle)
            }
            KoinDefinition(beanRegistry, reactionUpdaterSingle)

            val pagedLoaderDefinition = CatalogModuleDefinition(11)
            // From here on the branch uses factories: each loader and use case is built per
            // lookup, while the API, repository and updater above stay shared.
            val factoryKind = Kind.Factory
            val pagedLoaderFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, PagedTitlesLoader::class, null, pagedLoaderDefinition, factoryKind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, pagedLoaderFactory)

            val detailsDefinition = CatalogModuleDefinition(12)
            val detailsFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, TitleDetailsUseCase::class, null, detailsDefinition, factoryKind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, detailsFactory)

            val reactionsDefinition = KoinDefinitionFactory(29)
            val reactionsFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, TitleReactionsUseCase::class, null, reactionsDefinition, factoryKind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, reactionsFactory)

            val titlesHolderDefinition = CatalogModuleDefinition(0)
            val titlesHolderFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, TitlesRepositoryHolder::class, null, titlesHolderDefinition, factoryKind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, titlesHolderFactory)

            val searchLoaderDefinition = CatalogModuleDefinition(1)
            val searchLoaderFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, SearchTitlesLoader::class, null, searchLoaderDefinition, factoryKind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, searchLoaderFactory)

            val baseHolderDefinition = CatalogModuleDefinition(2)
            val baseHolderFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, BaseRepositoryHolder::class, null, baseHolderDefinition, factoryKind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, baseHolderFactory)

            val ratingDefinition = CatalogModuleDefinition(3)
            val ratingFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, TitleRatingUseCase::class, null, ratingDefinition, factoryKind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, ratingFactory)

            val watchlistDefinition = CatalogModuleDefinition(5)
            val watchlistFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, TitleWatchlistUseCase::class, null, watchlistDefinition, factoryKind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, watchlistFactory)

            val providersDefinition = CatalogModuleDefinition(6)
            val providersFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, TitleProvidersUseCase::class, null, providersDefinition, factoryKind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, providersFactory)

            val seenDefinition = CatalogModuleDefinition(7)
            val seenFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, TitleSeenUseCase::class, null, seenDefinition, factoryKind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, seenFactory)

            val shareDefinition = CatalogModuleDefinition(8)
            val shareFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, TitleShareUseCase::class, null, shareDefinition, factoryKind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, shareFactory)
            Unit
        }
        17 -> {
            val beanRegistry = input as BeanRegistry
            CopyPasteUiModule.module
            val pasteDefinition = CatalogModuleDefinition(13)
            val rootQualifier = ScopeRegistry.rootQualifier
            val kind = Kind.Factory
            val secondaryTypes: List<KClass<*>> = emptyList()
            val pasteFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, PasteViewModel::class, null, pasteDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, pasteFactory)

            val resultsDefinition = CatalogModuleDefinition(14)
            // The full package name separates this copy-paste ResultsViewModel from the
            // swipe-with-friends one in index 11.
            val resultsFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(
                    rootQualifier,
                    co.jaltavo.app.feature.copypaste.ui.results.ResultsViewModel::class,
                    null,
                    resultsDefinition,
                    kind,
                    secondaryTypes,
                ),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, resultsFactory)

            val swapDefinition = CatalogModuleDefinition(15)
            val swapFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, SwapTitleViewModel::class, null, swapDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, swapFactory)

            val finishDefinition = CatalogModuleDefinition(16)
            val finishFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, FinishViewModel::class, null, finishDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, finishFactory)
            Unit
        }
        // Index 18 delegates to the helper below, which performs the same cast and returns Unit
        // like the inline branches.
        18 -> registerSessionDefinitions(input)
        19 -> {
            val beanRegistry = input as BeanRegistry
            DiscoverModule.module
            // Catalog numbers 25 to 29 are used here, then UserInfoModuleFactory(0) for the title
            // holder; all six entries are factories.
            val discoverDefinition = CatalogModuleDefinition(25)
            val rootQualifier = ScopeRegistry.rootQualifier
            val kind = Kind.Factory
            val secondaryTypes: List<KClass<*>> = emptyList()
            val discoverFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, DiscoverViewModel::class, null, discoverDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, discoverFactory)

            val reactionUpdaterDefinition = CatalogModuleDefinition(26)
            // This ReactionUpdater is usecase.ReactionUpdater, a class key of its own, distinct
            // from the qualified ContentUpdater singleton of index 16.
            val reactionUpdaterFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, ReactionUpdater::class, null, reactionUpdaterDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, reactionUpdaterFactory)

            val feedDefinition = CatalogModuleDefinition(27)
            val feedFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, DiscoverFeedUseCase::class, null, feedDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, feedFactory)

            val titlesLoaderDefinition = CatalogModuleDefinition(28)
            val titlesLoaderFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, DiscoverTitlesLoader::class, null, titlesLoaderDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, titlesLoaderFactory)

            val sectionsDefinition = CatalogModuleDefinition(29)
            val sectionsFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, DiscoverSectionsUseCase::class, null, sectionsDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, sectionsFactory)

            val titleHolderDefinition = UserInfoModuleFactory(0)
            val titleHolderFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, TitleRepositoryHolder::class, null, titleHolderDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, titleHolderFactory)
            Unit
        }
        else -> {
            val beanRegistry = input as BeanRegistry
            UserInfoModule.module
            // Each entry's key is its class argument, and the body numbers do not run in order.
            // For example, UserInfoClearUseCase is built by UserInfoModuleFactory(8), and
            // UserInfoFetchUseCase by number 1. Read the class argument, not the local name, when
            // tracing what a lookup returns.
            val profileSetupDefinition = UserInfoModuleFactory(8)
            val rootQualifier = ScopeRegistry.rootQualifier
            val kind = Kind.Factory
            val secondaryTypes: List<KClass<*>> = emptyList()
            val profileSetupFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, UserInfoClearUseCase::class, null, profileSetupDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, profileSetupFactory)

            val trackDefinition = UserInfoModuleFactory(15)
            val trackFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, UserInfoUpdateUseCase::class, null, trackDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, trackFactory)

            val syncDefinition = UserInfoModuleFactory(16)
            val syncFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, UserInfoUseCase::class, null, syncDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, syncFactory)

            val clearDefinition = UserInfoModuleFactory(1)
            val clearFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, UserInfoFetchUseCase::class, null, clearDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, clearFactory)

            val userInfoDefinition = UserInfoModuleFactory(2)
            val userInfoFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, TrackUserInfoUseCase::class, null, userInfoDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, userInfoFactory)

            val storeDefinition = UserInfoModuleFactory(3)
            val storeFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, UserInfoSyncUseCase::class, null, storeDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, storeFactory)

            val updateDefinition = UserInfoModuleFactory(4)
            val updateFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, UserInfoStoreUseCase::class, null, updateDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, updateFactory)

            val eventStoreDefinition = UserInfoModuleFactory(5)
            // UserEventStore is the import alias of repository.UserInfoRepository, the key lookups
            // must use. UserEventRepository, below, is a separate class with its own factory
            // entry.
            val eventStoreFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, UserEventStore::class, null, eventStoreDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, eventStoreFactory)

            val userInfoApiDefinition = UserInfoModuleFactory(6)
            // The use cases and repositories in this branch are factories. Only the API, the two
            // updaters, the qualified Retrofit binding and the preferences are singletons.
            val singletonKind = Kind.Singleton
            val userInfoApiSingle = GeneralUtils.createAndRegisterSingle(
                BeanDefinition(rootQualifier, UserInfoApi::class, null, userInfoApiDefinition, singletonKind, secondaryTypes),
                beanRegistry,
            )
            // Read once and reused for all five singletons in this branch; the factories are never
            // queued.
            val createdAtStart = beanRegistry._createdAtStart
            if (createdAtStart) {
                beanRegistry.eagerInstances.add(userInfoApiSingle)
            }
            KoinDefinition(beanRegistry, userInfoApiSingle)

            // This binding is keyed on Retrofit plus this qualifier. A lookup of Retrofit without the name
            // does not match it.
            val retrofitQualifier = LowercaseFilterValue("userInfoRetrofit")
            val retrofitDefinition = UserInfoModuleFactory(7)
            val retrofitSingle = GeneralUtils.createAndRegisterSingle(
                BeanDefinition(rootQualifier, Retrofit::class, retrofitQualifier, retrofitDefinition, singletonKind, secondaryTypes),
                beanRegistry,
            )
            if (createdAtStart) {
                beanRegistry.eagerInstances.add(retrofitSingle)
            }
            KoinDefinition(beanRegistry, retrofitSingle)

            val eventRepositoryDefinition = UserInfoModuleFactory(9)
            val eventRepositoryFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, UserEventRepository::class, null, eventRepositoryDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, eventRepositoryFactory)

            val followQualifier = LowercaseFilterValue("FollowUserUpdater")
            val followDefinition = UserInfoModuleFactory(10)
            val followSingle = GeneralUtils.createAndRegisterSingle(
                BeanDefinition(rootQualifier, ContentUpdater::class, followQualifier, followDefinition, singletonKind, secondaryTypes),
                beanRegistry,
            )
            if (createdAtStart) {
                beanRegistry.eagerInstances.add(followSingle)
            }
            KoinDefinition(beanRegistry, followSingle)

            // This binding is keyed on MutableSharedFlow plus this qualifier. An unqualified lookup of MutableSharedFlow does
            // not match it.
            val queueScoreQualifier = LowercaseFilterValue("QueueScoreUpdater")
            val queueScoreDefinition = UserInfoModuleFactory(11)
            // The key is the raw MutableSharedFlow class, since a KClass carries no type argument.
            // Every consumer asking for MutableSharedFlow with this qualifier receives the same
            // single flow, whatever element type it expects, so emitters and collectors of this
            // flow meet on one instance.
            val queueScoreSingle = GeneralUtils.createAndRegisterSingle(
                BeanDefinition(rootQualifier, MutableSharedFlow::class, queueScoreQualifier, queueScoreDefinition, singletonKind, secondaryTypes),
                beanRegistry,
            )
            if (createdAtStart) {
                beanRegistry.eagerInstances.add(queueScoreSingle)
            }
            KoinDefinition(beanRegistry, queueScoreSingle)

            val userInfoPrefsDefinition = UserInfoModuleFactory(12)
            // UserInfoPrefs is a singleton, so all user-info use cases that resolve it share one
            // instance.
            val userInfoPrefsSingle = GeneralUtils.createAndRegisterSingle(
                BeanDefinition(rootQualifier, UserInfoPrefs::class, null, userInfoPrefsDefinition, singletonKind, secondaryTypes),
                beanRegistry,
            )
            if (createdAtStart) {
                beanRegistry.eagerInstances.add(userInfoPrefsSingle)
            }
            KoinDefinition(beanRegistry, userInfoPrefsSingle)

            val profileCompleteDefinition = UserInfoModuleFactory(13)
            // The profile-complete check and its setter, bodies 13 and 14, are factories like the
            // other use cases here.
            val profileCompleteFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, IsProfileSetupCompleteUseCase::class, null, profileCompleteDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, profileCompleteFactory)

            val fetchDefinition = UserInfoModuleFactory(14)
            val fetchFactory = GeneralUtils.createAndRegisterInstance(
                BeanDefinition(rootQualifier, SetProfileCompleteUseCase::class, null, fetchDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, fetchFactory)
            Unit
        }
    }

    /**
     * Registers the session, token and welcome sign-in definitions.
     */
    private fun registerSessionDefinitions(beanRegistry: Any?): Any {
        // Same cast rule as the inline branches: an argument that is not a Koin Module throws
        // before anything is built.
        val registry = beanRegistry as BeanRegistry
        AuthModule.module
        // SessionRepository is a singleton from catalog number 17, so every use case resolving it
        // shares one SessionRepository instance.
        val sessionRepositoryDefinition = CatalogModuleDefinition(17)
        val rootQualifier = ScopeRegistry.rootQualifier
        val kind = Kind.Singleton
        val secondaryTypes: List<KClass<*>> = emptyList()
        val sessionRepositorySingle = GeneralUtils.createAndRegisterSingle(
            BeanDefinition(rootQualifier, SessionRepository::class, null, sessionRepositoryDefinition, kind, secondaryTypes),
            registry,
        )
        // The flag is read once for both singletons in this helper, SessionRepository and
        // TokenApi.
        val createdAtStart = registry._createdAtStart
        if (createdAtStart) {
            registry.eagerInstances.add(sessionRepositorySingle)
        }
        KoinDefinition(registry, sessionRepositorySingle)

        val issuerAuthDefinition = CatalogModuleDefinition(18)
        // IssuerAuthService and TokenStorage, numbers 18 and 19, are factories and are built per
        // lookup.
        val factoryKind = Kind.Factory
        val issuerAuthFactory = GeneralUtils.createAndRegisterInstance(
            BeanDefinition(rootQualifier, IssuerAuthService::class, null, issuerAuthDefinition, factoryKind, secondaryTypes),
            registry,
        )
        KoinDefinition(registry, issuerAuthFactory)

        val tokenStorageDefinition = CatalogModuleDefinition(19)
        val tokenStorageFactory = GeneralUtils.createAndRegisterInstance(
            BeanDefinition(rootQualifier, TokenStorage::class, null, tokenStorageDefinition, factoryKind, secondaryTypes),
            registry,
        )
        KoinDefinition(registry, tokenStorageFactory)

        val tokenApiDefinition = CatalogModuleDefinition(20)
        // TokenApi, number 20, is the second singleton and reuses the createdAtStart value read
        // above.
        val tokenApiSingle = GeneralUtils.createAndRegisterSingle(
            BeanDefinition(rootQualifier, TokenApi::class, null, tokenApiDefinition, kind, secondaryTypes),
            registry,
        )
        if (createdAtStart) {
            registry.eagerInstances.add(tokenApiSingle)
        }
        KoinDefinition(registry, tokenApiSingle)

        val googleTokenDefinition = CatalogModuleDefinition(21)
        // The Google, Snapchat and Apple token use cases, numbers 21 to 23, are registered as
        // factories.
        val googleTokenFactory = GeneralUtils.createAndRegisterInstance(
            BeanDefinition(rootQualifier, GoogleAccessTokenAuthorizationUseCase::class, null, googleTokenDefinition, factoryKind, secondaryTypes),
            registry,
        )
        KoinDefinition(registry, googleTokenFactory)

        val snapchatTokenDefinition = CatalogModuleDefinition(22)
        val snapchatTokenFactory = GeneralUtils.createAndRegisterInstance(
            BeanDefinition(rootQualifier, ExchangeSnapchatTokenUseCase::class, null, snapchatTokenDefinition, factoryKind, secondaryTypes),
            registry,
        )
        KoinDefinition(registry, snapchatTokenFactory)

        val appleTokenDefinition = CatalogModuleDefinition(23)
        val appleTokenFactory = GeneralUtils.createAndRegisterInstance(
            BeanDefinition(rootQualifier, ExchangeAppleTokenUseCase::class, null, appleTokenDefinition, factoryKind, secondaryTypes),
            registry,
        )
        KoinDefinition(registry, appleTokenFactory)
        return Unit
    }
}

/**
 * Definition n of the object ModuleDefinitions, as the bodies above number them: its modules hold
 * the definitions, each under the class (and name) picked here. 3 and 4 are not definitions.
 * 11 and 23 are the Kevel site and network ids, which that object lacks: settings, read from the
 * system properties jaltavo.kevelSiteId and jaltavo.kevelNetworkId, 0 when unset.
 */
@OptIn(KoinInternalApi::class)
@Suppress("UNCHECKED_CAST")
private fun ModuleDefinitions(n: Int): Definition<Any> {
    // The two property numbers return before any search, so they need no matching entry in the
    // modules. The lambda reads the property when Koin runs it, not when this function is called.
    if (n == 11 || n == 23) {
        return { System.getProperty(if (n == 11) "jaltavo.kevelSiteId" else "jaltavo.kevelNetworkId") ?: "0" }
    }
    // Maps the number to the primary class and qualifier name of the definition to borrow.
    // Unlisted numbers fall to the else arm, including 3, 4, 29 and anything outside 0 to 28; for
    // example, ModuleDefinitions(100) returns the SoloSwipeQueueViewModel body.
    val (type, name) = when (n) {
        0 -> SnapLoginHandler::class to null
        // Index 3 registers this body under the RemoteSource key.
        1 -> FirebaseRepositoryImpl::class to null
        2 -> PushPrefs::class to null
        5 -> RemoteConfigManager::class to null
        // Index 7 registers this body under the ItemListProvider key.
        6 -> RemoteConfigPromotionsSource::class to null
        7 -> GameUseCase::class to null
        8 -> UserUseCase::class to null
        9 -> SpinnerViewModel::class to null
        10 -> CustomSpinViewModel::class to null
        // Index 9 registers this body under the ErrorListener key.
        12 -> CrashlyticsReporter::class to null
        13 -> CrashlyticsTree::class to null
        14 -> Resources::class to null
        // Numbers 15 and 19 to 22 carry a name, so the search below matches only definitions whose
        // qualifier value equals that constant.
        15 -> Boolean::class to IS_DEBUG
        16 -> ErrorMapper::class to null
        17 -> StringResolver::class to null
        18 -> PreferencesUtil::class to null
        19 -> String::class to QUEUE_BASE_URL
        20 -> String::class to VERSION_NAME
        21 -> Int::class to VERSION_CODE
        22 -> String::class to AUTH_BASE_URL
        // RepositoryHolder is the import alias of usecase.SendResetPasswordEmailUseCase, and that
        // class is what is compared with each primaryType.
        24 -> RepositoryHolder::class to null
        25 -> ResetPasswordRepositoryImpl::class to null
        26 -> ResetPasswordApi::class to null
        27 -> RepositoryWrapper::class to null
        28 -> SoloSwipeResultsViewModel::class to null
        else -> SoloSwipeQueueViewModel::class to null
    }
    // The five modules are searched in this order, so if two of them declare the same class and
    // name, the one in the earlier module wins.
    val modules = with(ModuleDefinitions) { listOf(coreModule, coreUtilsModule, networkModule, repositoryModule, viewmodel) }
    // Each module's mappings hold one factory per index key, so a definition bound under several
    // types appears several times; only primaryType is compared, so a class reachable only as a
    // secondary type is not matched. A null name matches only unqualified definitions, because
    // qualifier?.value is then null. If nothing matches, first throws NoSuchElementException
    // during the registration in invoke. The cast widens the body's type, so a mismatch with the
    // key class only shows when the entry is resolved.
    return modules.flatMap { it.mappings.values }.map { it.beanDefinition }
        .first { it.primaryType == type && it.qualifier?.value == name }.definition as Definition<Any>
}
