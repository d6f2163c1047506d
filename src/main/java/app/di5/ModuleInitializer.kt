package app.di5

import functions.ActionHandler
import android.content.res.Resources
import auth.AuthModule
import app.auth2.IssuerAuthService
import app.auth2.SessionRepository
import badge.BadgeModule
import app.data.holder.AltRepositoryHolder
import badges.BadgeRepositoryHolder
import constants.ModuleFactory as CatalogModuleDefinition
import catalog.TitlesModule
import co.jaltavo.app.core.analytics.events.ContentUpdater
import co.jaltavo.app.core.common.local.PreferencesUtil
import co.jaltavo.app.core.data.base.CrashlyticsTree
import co.jaltavo.app.core.data.base.ErrorListener
import co.jaltavo.app.core.data.base.mapper.ErrorMapper
import co.jaltavo.app.core.data.push.PushChannels
import co.jaltavo.app.core.data.push.PushPrefs
import co.jaltavo.app.core.data.remoteconfig.RemoteConfigManager
import co.jaltavo.app.core.data.resetpassword.ResetPasswordApi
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
import com.google.android.gms.ads.internal.client.a_2
import config.ConfigModule
import copypaste.CopyPasteUiModule
import session.DeepLinkRequest
import deeplink.SessionHolder
import deeplinkdata.DeepLinkHandler
import deeplinks.DeepLinkModule
import definitions.DefinitionIndexer
import app.userinfo.di.DiscoverModule
import app.userinfo.di.DiscoverModuleLambda as UserInfoModuleFactory
import app.filters.LowercaseFilterValue
import app.items.ItemListProvider
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.F_2
import app.mentions.StringResolver
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import passwordrepository.ResetPasswordRepository
import passwords.RepositoryHolder
import app.usecase2.RepositoryWrapper
import push.PushModule
import app.push.PushDataSource
import org.koin.core.module.Module as BeanRegistry
import app.remote.RemoteSource
import remoteconfig.RemoteConfigModule
import remotesource.RemoteModule
import resetpassword.ResetPasswordModule
import retrofit2.C_2
import app.koin.registry2.ScopeRegistry
import sessions.SessionHolder2
import app.core.holder.ClientHolder
import sharedata.ShareRepositoryHolder
import share.api.ShareRepository
import spinner.SpinnerModule
import streaks.StreaksRepositoryHolder
import streaks.StreaksRepositoryProvider
import app.di.modules2.KoinDefinitionFactory
import swipe.SwipeWithFriendsModule
import app.repository.usecase.RepositoryCaller
import swipefriends.SwipeInviteUseCase
import swipefriends.SwipeMatchUseCase
import swipefriends.SwipeParticipantsUseCase
import swipefriends.SwipeQueueUseCase
import swipefriends.SwipeResultsUseCase
import swipefriends.SwipeRoomUseCase
import swipefriends.SwipeVoteUseCase
import app.repository.usecase.SyncState
import usecase.BaseRepositoryHolder
import titles.DiscoverFeedUseCase
import titles.DiscoverSectionsUseCase
import titles.DiscoverTitlesLoader
import usecase.PagedTitlesLoader
import usecase.ReactionUpdater
import usecase.SearchTitlesLoader
import titles.TitleDetailsUseCase
import titles.TitleProvidersUseCase
import titles.TitleRatingUseCase
import titles.TitleReactionsUseCase
import usecase.TitleRepositoryHolder
import titles.TitleSeenUseCase
import titles.TitleShareUseCase
import titles.TitleWatchlistUseCase
import usecase.TitlesRepositoryHolder
import titlesrepository.TitlesRepository
import app.usecase.GameUseCase
import app.usecase.UserUseCase
import userevents.UserEventRepository
import userevents.UserEventStore
import userinfo.UserInfoModule
import network.retry.WelcomeModuleDefinition

/**
 * Bodies of the Koin modules and a few small lambdas, chosen by [moduleIndex].
 */
class ModuleInitializer(val moduleIndex: Int) : ActionHandler<Any?, Any?> {
    /**
     * Every registering branch casts input to BeanRegistry before adding anything, so null or
     * another type throws before the registry changes. Only branches 4, 5 and 6 take other input.
     * Registering branches return Unit, and the small lambdas return their own value.
     */
    override fun invoke(input: Any?): Any? = when (moduleIndex) {
        0 -> {
            val beanRegistry = input as BeanRegistry
            SessionModule.module
            // The number given to a definition class stays paired with the type bound just below.
            // Across this file each number appears once per class, so reusing one would make two
            // bindings share a definition object with the same number.
            val phoneLoginDefinition = WelcomeModuleDefinition(18)
            // Every definition in this file goes into the root scope rather than a narrower one.
            val rootQualifier = ScopeRegistry.rootQualifier
            // With Factory kind, each lookup builds a new instance. This one local serves all six
            // definitions in the branch, holders included, so two lookups of SessionHolder return
            // two separate objects.
            val kind = Kind.Factory
            // With no secondary types, a definition is found only by its own class. Asking for one
            // of its supertypes or interfaces does not find it.
            val secondaryTypes: List<KClass<*>> = emptyList()
            val phoneLoginFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, PhoneLoginViewModel::class, null, phoneLoginDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            // Each definition is indexed and wrapped before the next one. Every step in every
            // branch follows this same order.
            KoinDefinition(beanRegistry, phoneLoginFactory)

            val phoneVerificationDefinition = WelcomeModuleDefinition(19)
            val phoneVerificationFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, PhoneVerificationViewModel::class, null, phoneVerificationDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, phoneVerificationFactory)

            val sessionControllerDefinition = WelcomeModuleDefinition(20)
            val sessionControllerFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, SessionControllerHolder::class, null, sessionControllerDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, sessionControllerFactory)

            val sessionUseCaseDefinition = WelcomeModuleDefinition(21)
            val sessionUseCaseFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, SessionUseCase::class, null, sessionUseCaseDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, sessionUseCaseFactory)

            val sessionHolderDefinition = WelcomeModuleDefinition(22)
            val sessionHolderFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, SessionHolder::class, null, sessionHolderDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, sessionHolderFactory)

            val sessionHolder2Definition = WelcomeModuleDefinition(23)
            val sessionHolder2Factory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, SessionHolder2::class, null, sessionHolder2Definition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, sessionHolder2Factory)
            Unit
        }
        1 -> {
            val beanRegistry = input as BeanRegistry
            SignUpEmailModule.module
            val signUpEmailDefinition = WelcomeModuleDefinition(24)
            val rootQualifier = ScopeRegistry.rootQualifier
            val kind = Kind.Factory
            val secondaryTypes: List<KClass<*>> = emptyList()
            val signUpEmailFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, SignUpEmailViewModel::class, null, signUpEmailDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, signUpEmailFactory)

            // Only this qualifier separates the value from the other String definitions. The file
            // binds six Strings: this one plus five in branch 9. A lookup must pass the same name
            // and ask for String.
            val targetUriQualifier = LowercaseFilterValue("keySignUpTargetUri")
            val targetUriDefinition = WelcomeModuleDefinition(25)
            val targetUriFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, String::class, targetUriQualifier, targetUriDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, targetUriFactory)
            Unit
        }
        2 -> {
            val beanRegistry = input as BeanRegistry
            SocialSignInModule.module
            val welcomeDefinition = WelcomeModuleDefinition(27)
            val rootQualifier = ScopeRegistry.rootQualifier
            val kind = Kind.Factory
            val secondaryTypes: List<KClass<*>> = emptyList()
            val welcomeFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, WelcomeViewModel::class, null, welcomeDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, welcomeFactory)

            val signInAppleDefinition = WelcomeModuleDefinition(28)
            val signInAppleFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, SignInAppleViewModel::class, null, signInAppleDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, signInAppleFactory)

            val googleSignInDefinition = WelcomeModuleDefinition(29)
            val googleSignInFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, GoogleSignInHandler::class, null, googleSignInDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, googleSignInFactory)

            // The snap-login binding switches from WelcomeModuleDefinition to ModuleDefinitions.
            // Index 0 here belongs to ModuleDefinitions, not to the welcome numbering.
            val snapLoginDefinition = ModuleDefinitions(0)
            val snapLoginFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, SnapLoginHandler::class, null, snapLoginDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, snapLoginFactory)
            Unit
        }
        3 -> {
            val beanRegistry = input as BeanRegistry
            RemoteModule.module
            val remoteSourceDefinition = ModuleDefinitions(1)
            val rootQualifier = ScopeRegistry.rootQualifier
            val kind = Kind.Singleton
            val secondaryTypes: List<KClass<*>> = emptyList()
            // Singleton definitions go through a_2.h, while factory definitions go through
            // DefinitionIndexer.indexFactory. When adding a definition, follow the path that
            // matches its kind.
            val remoteSourceSingle = a_2.h(
                BeanDefinition(rootQualifier, RemoteSource::class, null, remoteSourceDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            // Only singletons are added to eagerInstances, and only when the registry has
            // createdAtStart set. Factories are never added, since each lookup builds a fresh
            // instance anyway.
            if (beanRegistry.createdAtStart) {
                beanRegistry.eagerInstances.add(remoteSourceSingle)
            }
            KoinDefinition(beanRegistry, remoteSourceSingle)

            val pushPrefsDefinition = ModuleDefinitions(2)
            // This branch mixes kinds. The singleton above and this factory share the qualifier
            // and secondary types, but not the kind.
            val factoryKind = Kind.Factory
            val pushPrefsFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, PushPrefs::class, null, pushPrefsDefinition, factoryKind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, pushPrefsFactory)
            Unit
        }
        // Throws if input is null or not a Sequence. A sequence limited to one iteration throws
        // when this is called on it a second time.
        4 -> (input as Sequence<*>).iterator()
        // Returns input unchanged, including null.
        5 -> input
        // True only for null. Any non-null value, even zero or false, gives false.
        6 -> input == null
        7 -> {
            val beanRegistry = input as BeanRegistry
            RemoteConfigModule.module
            val remoteConfigDefinition = ModuleDefinitions(5)
            val rootQualifier = ScopeRegistry.rootQualifier
            val kind = Kind.Singleton
            val secondaryTypes: List<KClass<*>> = emptyList()
            val remoteConfigSingle = a_2.h(
                BeanDefinition(rootQualifier, RemoteConfigManager::class, null, remoteConfigDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            // createdAtStart is read once here and reused for both singletons in this branch.
            val createdAtStart = beanRegistry.createdAtStart
            if (createdAtStart) {
                beanRegistry.eagerInstances.add(remoteConfigSingle)
            }
            KoinDefinition(beanRegistry, remoteConfigSingle)

            val itemListDefinition = ModuleDefinitions(6)
            val itemListSingle = a_2.h(
                BeanDefinition(rootQualifier, ItemListProvider::class, null, itemListDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            if (createdAtStart) {
                beanRegistry.eagerInstances.add(itemListSingle)
            }
            KoinDefinition(beanRegistry, itemListSingle)

            val gameUseCaseDefinition = ModuleDefinitions(7)
            // The last two definitions here are factories, while the first two are singletons.
            val factoryKind = Kind.Factory
            val gameUseCaseFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, GameUseCase::class, null, gameUseCaseDefinition, factoryKind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, gameUseCaseFactory)

            val userUseCaseDefinition = ModuleDefinitions(8)
            val userUseCaseFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, UserUseCase::class, null, userUseCaseDefinition, factoryKind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, userUseCaseFactory)
            Unit
        }
        8 -> {
            val beanRegistry = input as BeanRegistry
            SpinnerModule.module
            val spinnerDefinition = ModuleDefinitions(9)
            val rootQualifier = ScopeRegistry.rootQualifier
            val kind = Kind.Factory
            val secondaryTypes: List<KClass<*>> = emptyList()
            val spinnerFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, SpinnerViewModel::class, null, spinnerDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, spinnerFactory)

            val customSpinDefinition = ModuleDefinitions(10)
            val customSpinFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, CustomSpinViewModel::class, null, customSpinDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, customSpinFactory)
            Unit
        }
        9 -> {
            val beanRegistry = input as BeanRegistry
            ConfigModule.module
            // This binding is keyed on Boolean plus this qualifier. A lookup that asks for another
            // type or omits the name does not reach it.
            val debugBuildQualifier = LowercaseFilterValue("isDebugBuild")
            val debugBuildDefinition = ModuleDefinitions(15)
            val rootQualifier = ScopeRegistry.rootQualifier
            val kind = Kind.Factory
            val secondaryTypes: List<KClass<*>> = emptyList()
            val debugBuildFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, Boolean::class, debugBuildQualifier, debugBuildDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, debugBuildFactory)

            // Branch 9 binds five Strings: apiBaseUrl, appBuildVersionName, authBaseUrl and the
            // two ids below. Each is reachable only through its qualifier.
            val apiBaseUrlQualifier = LowercaseFilterValue("apiBaseUrl")
            val apiBaseUrlDefinition = ModuleDefinitions(19)
            val apiBaseUrlFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, String::class, apiBaseUrlQualifier, apiBaseUrlDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, apiBaseUrlFactory)

            val versionNameQualifier = LowercaseFilterValue("appBuildVersionName")
            val versionNameDefinition = ModuleDefinitions(20)
            val versionNameFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, String::class, versionNameQualifier, versionNameDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, versionNameFactory)

            // This binding is keyed on Kotlin Int, not String. A lookup must ask for Int with this
            // qualifier to get the version code.
            val versionCodeQualifier = LowercaseFilterValue("appBuildVersionCode")
            val versionCodeDefinition = ModuleDefinitions(21)
            val versionCodeFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, Int::class, versionCodeQualifier, versionCodeDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, versionCodeFactory)

            val authBaseUrlQualifier = LowercaseFilterValue("authBaseUrl")
            val authBaseUrlDefinition = ModuleDefinitions(22)
            val authBaseUrlFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, String::class, authBaseUrlQualifier, authBaseUrlDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, authBaseUrlFactory)

            val networkIdQualifier = LowercaseFilterValue("kevelDefaultNetworkId")
            val networkIdDefinition = ModuleDefinitions(23)
            val networkIdFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, String::class, networkIdQualifier, networkIdDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, networkIdFactory)

            val siteIdQualifier = LowercaseFilterValue("kevelDefaultSiteId")
            // Index 11 sits out of order here: 19 to 23 come above and 12 to 14 below. The number
            // belongs to this binding, not to its position in the branch.
            val siteIdDefinition = ModuleDefinitions(11)
            val siteIdFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, String::class, siteIdQualifier, siteIdDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, siteIdFactory)

            val errorListenerDefinition = ModuleDefinitions(12)
            val errorListenerFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, ErrorListener::class, null, errorListenerDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, errorListenerFactory)

            val crashlyticsTreeDefinition = ModuleDefinitions(13)
            val crashlyticsTreeFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, CrashlyticsTree::class, null, crashlyticsTreeDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, crashlyticsTreeFactory)

            // Resources is a factory, so its definition runs again on every lookup.
            val resourcesDefinition = ModuleDefinitions(14)
            val resourcesFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, Resources::class, null, resourcesDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, resourcesFactory)

            val errorMapperDefinition = ModuleDefinitions(16)
            val errorMapperFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, ErrorMapper::class, null, errorMapperDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, errorMapperFactory)

            val stringResolverDefinition = ModuleDefinitions(17)
            val stringResolverFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, StringResolver::class, null, stringResolverDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, stringResolverFactory)

            val preferencesDefinition = ModuleDefinitions(18)
            // PreferencesUtil is the only singleton among the twelve definitions in this branch.
            // All the others are rebuilt on every lookup.
            val singletonKind = Kind.Singleton
            val preferencesSingle = a_2.h(
                BeanDefinition(rootQualifier, PreferencesUtil::class, null, preferencesDefinition, singletonKind, secondaryTypes),
                beanRegistry,
            )
            if (beanRegistry.createdAtStart) {
                beanRegistry.eagerInstances.add(preferencesSingle)
            }
            KoinDefinition(beanRegistry, preferencesSingle)
            Unit
        }
        10 -> {
            val beanRegistry = input as BeanRegistry
            ResetPasswordModule.module
            val repositoryHolderDefinition = ModuleDefinitions(24)
            val rootQualifier = ScopeRegistry.rootQualifier
            val kind = Kind.Factory
            val secondaryTypes: List<KClass<*>> = emptyList()
            val repositoryHolderFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, RepositoryHolder::class, null, repositoryHolderDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, repositoryHolderFactory)

            val resetRepositoryDefinition = ModuleDefinitions(25)
            val resetRepositoryFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, ResetPasswordRepository::class, null, resetRepositoryDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, resetRepositoryFactory)

            val resetApiDefinition = ModuleDefinitions(26)
            // ResetPasswordApi is a singleton, while the holder, repository and wrapper around it
            // are factories.
            val singletonKind = Kind.Singleton
            val resetApiSingle = a_2.h(
                BeanDefinition(rootQualifier, ResetPasswordApi::class, null, resetApiDefinition, singletonKind, secondaryTypes),
                beanRegistry,
            )
            if (beanRegistry.createdAtStart) {
                beanRegistry.eagerInstances.add(resetApiSingle)
            }
            KoinDefinition(beanRegistry, resetApiSingle)

            val repositoryWrapperDefinition = ModuleDefinitions(27)
            val repositoryWrapperFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, RepositoryWrapper::class, null, repositoryWrapperDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, repositoryWrapperFactory)
            Unit
        }
        11 -> {
            val beanRegistry = input as BeanRegistry
            SwipeWithFriendsModule.module
            val swipeWithFriendsDefinition = KoinDefinitionFactory(4)
            val rootQualifier = ScopeRegistry.rootQualifier
            val kind = Kind.Factory
            val secondaryTypes: List<KClass<*>> = emptyList()
            val swipeWithFriendsFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, SwipeWithFriendsViewModel::class, null, swipeWithFriendsDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, swipeWithFriendsFactory)

            val resultsDefinition = KoinDefinitionFactory(10)
            // This type is written fully qualified because branch 17 registers a different class
            // with the same simple name, ResultsViewModel. Two classes cannot be imported under
            // one simple name in a single file.
            val resultsFactory = DefinitionIndexer.indexFactory(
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
            val bottomSheetFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, SwipeWithFriendsBottomSheetViewModel::class, null, bottomSheetDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, bottomSheetFactory)

            val roomCodeDefinition = KoinDefinitionFactory(12)
            val roomCodeFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, RoomCodeViewModel::class, null, roomCodeDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, roomCodeFactory)

            // The solo-swipe view models use ModuleDefinitions, while the rest of this branch uses
            // KoinDefinitionFactory. Keep each type with its own class and number.
            val soloResultsDefinition = ModuleDefinitions(28)
            val soloResultsFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, SoloSwipeResultsViewModel::class, null, soloResultsDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, soloResultsFactory)

            val soloQueueDefinition = ModuleDefinitions(29)
            val soloQueueFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, SoloSwipeQueueViewModel::class, null, soloQueueDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, soloQueueFactory)

            val roomUseCaseDefinition = KoinDefinitionFactory(0)
            val roomUseCaseFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, SwipeRoomUseCase::class, null, roomUseCaseDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, roomUseCaseFactory)

            val voteUseCaseDefinition = KoinDefinitionFactory(1)
            val voteUseCaseFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, SwipeVoteUseCase::class, null, voteUseCaseDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, voteUseCaseFactory)

            val matchUseCaseDefinition = KoinDefinitionFactory(2)
            val matchUseCaseFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, SwipeMatchUseCase::class, null, matchUseCaseDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, matchUseCaseFactory)

            val queueUseCaseDefinition = KoinDefinitionFactory(3)
            val queueUseCaseFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, SwipeQueueUseCase::class, null, queueUseCaseDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, queueUseCaseFactory)

            val repositoryCallerDefinition = KoinDefinitionFactory(5)
            val repositoryCallerFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, RepositoryCaller::class, null, repositoryCallerDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, repositoryCallerFactory)

            val participantsUseCaseDefinition = KoinDefinitionFactory(6)
            val participantsUseCaseFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, SwipeParticipantsUseCase::class, null, participantsUseCaseDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, participantsUseCaseFactory)

            val resultsUseCaseDefinition = KoinDefinitionFactory(7)
            val resultsUseCaseFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, SwipeResultsUseCase::class, null, resultsUseCaseDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, resultsUseCaseFactory)

            val inviteUseCaseDefinition = KoinDefinitionFactory(8)
            val inviteUseCaseFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, SwipeInviteUseCase::class, null, inviteUseCaseDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, inviteUseCaseFactory)

            // SyncState is the only singleton in this branch, so every lookup shares one instance.
            // It is added to eagerInstances only when createdAtStart is set.
            val syncStateDefinition = KoinDefinitionFactory(9)
            val singletonKind = Kind.Singleton
            val syncStateSingle = a_2.h(
                BeanDefinition(rootQualifier, SyncState::class, null, syncStateDefinition, singletonKind, secondaryTypes),
                beanRegistry,
            )
            if (beanRegistry.createdAtStart) {
                beanRegistry.eagerInstances.add(syncStateSingle)
            }
            KoinDefinition(beanRegistry, syncStateSingle)
            Unit
        }
        12 -> {
            val beanRegistry = input as BeanRegistry
            // This branch registers only factories, so createdAtStart has no effect on it.
            ClientHolder.module
            val shareRepositoryDefinition = KoinDefinitionFactory(13)
            val rootQualifier = ScopeRegistry.rootQualifier
            val kind = Kind.Factory
            val secondaryTypes: List<KClass<*>> = emptyList()
            val shareRepositoryFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, ShareRepository::class, null, shareRepositoryDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, shareRepositoryFactory)

            val shareHolderDefinition = KoinDefinitionFactory(14)
            val shareHolderFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, ShareRepositoryHolder::class, null, shareHolderDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, shareHolderFactory)
            Unit
        }
        13 -> {
            val beanRegistry = input as BeanRegistry
            DeepLinkModule.module
            val deepLinkRequestDefinition = KoinDefinitionFactory(15)
            val rootQualifier = ScopeRegistry.rootQualifier
            val kind = Kind.Factory
            val secondaryTypes: List<KClass<*>> = emptyList()
            val deepLinkRequestFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, DeepLinkRequest::class, null, deepLinkRequestDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, deepLinkRequestFactory)

            val deepLinkHandlerDefinition = KoinDefinitionFactory(16)
            val deepLinkHandlerFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, DeepLinkHandler::class, null, deepLinkHandlerDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, deepLinkHandlerFactory)

            val signUpApiDefinition = KoinDefinitionFactory(17)
            // SignUpApi is a singleton, even though it is registered alongside the deep-link
            // factories.
            val singletonKind = Kind.Singleton
            val signUpApiSingle = a_2.h(
                BeanDefinition(rootQualifier, SignUpApi::class, null, signUpApiDefinition, singletonKind, secondaryTypes),
                beanRegistry,
            )
            if (beanRegistry.createdAtStart) {
                beanRegistry.eagerInstances.add(signUpApiSingle)
            }
            KoinDefinition(beanRegistry, signUpApiSingle)
            Unit
        }
        14 -> {
            val beanRegistry = input as BeanRegistry
            BadgeModule.module
            // All six definitions in this branch are factories, including the view models and the
            // repository holders.
            val altHolderDefinition = KoinDefinitionFactory(18)
            val rootQualifier = ScopeRegistry.rootQualifier
            val kind = Kind.Factory
            val secondaryTypes: List<KClass<*>> = emptyList()
            val altHolderFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, AltRepositoryHolder::class, null, altHolderDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, altHolderFactory)

            val streaksHolderDefinition = KoinDefinitionFactory(19)
            val streaksHolderFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, StreaksRepositoryHolder::class, null, streaksHolderDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, streaksHolderFactory)

            val streaksProviderDefinition = KoinDefinitionFactory(20)
            val streaksProviderFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, StreaksRepositoryProvider::class, null, streaksProviderDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, streaksProviderFactory)

            val badgeListDefinition = KoinDefinitionFactory(21)
            val badgeListFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, BadgeListViewModel::class, null, badgeListDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, badgeListFactory)

            val badgeHolderDefinition = KoinDefinitionFactory(22)
            val badgeHolderFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, BadgeRepositoryHolder::class, null, badgeHolderDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, badgeHolderFactory)

            val badgeUnlockedDefinition = KoinDefinitionFactory(23)
            val badgeUnlockedFactory = DefinitionIndexer.indexFactory(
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
            val pushDataSourceSingle = a_2.h(
                BeanDefinition(rootQualifier, PushDataSource::class, null, pushDataSourceDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            // createdAtStart is read once here and shared by both singletons in this branch;
            // PushChannels below is a factory.
            val createdAtStart = beanRegistry.createdAtStart
            if (createdAtStart) {
                beanRegistry.eagerInstances.add(pushDataSourceSingle)
            }
            KoinDefinition(beanRegistry, pushDataSourceSingle)

            val swipeApiDefinition = KoinDefinitionFactory(25)
            val swipeApiSingle = a_2.h(
                BeanDefinition(rootQualifier, SwipeWithFriendsApi::class, null, swipeApiDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            if (createdAtStart) {
                beanRegistry.eagerInstances.add(swipeApiSingle)
            }
            KoinDefinition(beanRegistry, swipeApiSingle)

            val pushChannelsDefinition = KoinDefinitionFactory(26)
            val factoryKind = Kind.Factory
            val pushChannelsFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, PushChannels::class, null, pushChannelsDefinition, factoryKind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, pushChannelsFactory)
            Unit
        }
        16 -> {
            val beanRegistry = input as BeanRegistry
            TitlesModule.module
            val catalogApiDefinition = CatalogModuleDefinition(4)
            val rootQualifier = ScopeRegistry.rootQualifier
            // Singleton kind covers the first three definitions. The factories that follow use
            // factoryKind.
            val kind = Kind.Singleton
            val secondaryTypes: List<KClass<*>> = emptyList()
            val catalogApiSingle = a_2.h(
                BeanDefinition(rootQualifier, TitleCatalogApi::class, null, catalogApiDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            // createdAtStart is read once here and shared by the three singletons in this branch:
            // TitleCatalogApi, TitlesRepository and the reactionUpdater ContentUpdater.
            val createdAtStart = beanRegistry.createdAtStart
            if (createdAtStart) {
                beanRegistry.eagerInstances.add(catalogApiSingle)
            }
            KoinDefinition(beanRegistry, catalogApiSingle)

            val titlesRepositoryDefinition = CatalogModuleDefinition(9)
            val titlesRepositorySingle = a_2.h(
                BeanDefinition(rootQualifier, TitlesRepository::class, null, titlesRepositoryDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            if (createdAtStart) {
                beanRegistry.eagerInstances.add(titlesRepositorySingle)
            }
            KoinDefinition(beanRegistry, titlesRepositorySingle)

            // ContentUpdater is bound twice in this file: here as reactionUpdater and in the last
            // branch as FollowUserUpdater. The type alone cannot tell them apart, so each lookup
            // must pass its qualifier.
            val reactionUpdaterQualifier = LowercaseFilterValue("reactionUpdater")
            val reactionUpdaterDefinition = CatalogModuleDefinition(10)
            val reactionUpdaterSingle = a_2.h(
                BeanDefinition(rootQualifier, ContentUpdater::class, reactionUpdaterQualifier, reactionUpdaterDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            if (createdAtStart) {
                beanRegistry.eagerInstances.add(reactionUpdaterSingle)
            }
            KoinDefinition(beanRegistry, reactionUpdaterSingle)

            val pagedLoaderDefinition = CatalogModuleDefinition(11)
            // Everything after this point in the branch is a factory, so only the three singletons
            // above can be created eagerly.
            val factoryKind = Kind.Factory
            val pagedLoaderFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, PagedTitlesLoader::class, null, pagedLoaderDefinition, factoryKind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, pagedLoaderFactory)

            val detailsDefinition = CatalogModuleDefinition(12)
            val detailsFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, TitleDetailsUseCase::class, null, detailsDefinition, factoryKind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, detailsFactory)

            // This is the only KoinDefinitionFactory number in this branch; the rest use
            // CatalogModuleDefinition. The class and the number together identify the definition.
            val reactionsDefinition = KoinDefinitionFactory(29)
            val reactionsFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, TitleReactionsUseCase::class, null, reactionsDefinition, factoryKind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, reactionsFactory)

            val titlesHolderDefinition = CatalogModuleDefinition(0)
            val titlesHolderFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, TitlesRepositoryHolder::class, null, titlesHolderDefinition, factoryKind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, titlesHolderFactory)

            val searchLoaderDefinition = CatalogModuleDefinition(1)
            val searchLoaderFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, SearchTitlesLoader::class, null, searchLoaderDefinition, factoryKind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, searchLoaderFactory)

            val baseHolderDefinition = CatalogModuleDefinition(2)
            val baseHolderFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, BaseRepositoryHolder::class, null, baseHolderDefinition, factoryKind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, baseHolderFactory)

            val ratingDefinition = CatalogModuleDefinition(3)
            val ratingFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, TitleRatingUseCase::class, null, ratingDefinition, factoryKind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, ratingFactory)

            val watchlistDefinition = CatalogModuleDefinition(5)
            val watchlistFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, TitleWatchlistUseCase::class, null, watchlistDefinition, factoryKind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, watchlistFactory)

            val providersDefinition = CatalogModuleDefinition(6)
            val providersFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, TitleProvidersUseCase::class, null, providersDefinition, factoryKind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, providersFactory)

            val seenDefinition = CatalogModuleDefinition(7)
            val seenFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, TitleSeenUseCase::class, null, seenDefinition, factoryKind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, seenFactory)

            val shareDefinition = CatalogModuleDefinition(8)
            val shareFactory = DefinitionIndexer.indexFactory(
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
            // All four copy-paste view models are factories, so each lookup gets its own instance.
            val kind = Kind.Factory
            val secondaryTypes: List<KClass<*>> = emptyList()
            val pasteFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, PasteViewModel::class, null, pasteDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, pasteFactory)

            val resultsDefinition = CatalogModuleDefinition(14)
            // This is the copy-paste ResultsViewModel, written fully qualified so it is not
            // confused with the swipe-with-friends one in branch 11. The two are separate types
            // and resolve separately.
            val resultsFactory = DefinitionIndexer.indexFactory(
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
            val swapFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, SwapTitleViewModel::class, null, swapDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, swapFactory)

            val finishDefinition = CatalogModuleDefinition(16)
            val finishFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, FinishViewModel::class, null, finishDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, finishFactory)
            Unit
        }
        // This is the same registration pattern, kept in its own method. The input is cast there,
        // so the same BeanRegistry rule applies.
        18 -> registerSessionDefinitions(input)
        19 -> {
            val beanRegistry = input as BeanRegistry
            DiscoverModule.module
            val discoverDefinition = CatalogModuleDefinition(25)
            val rootQualifier = ScopeRegistry.rootQualifier
            // All six definitions in the discover branch are factories.
            val kind = Kind.Factory
            val secondaryTypes: List<KClass<*>> = emptyList()
            val discoverFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, DiscoverViewModel::class, null, discoverDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, discoverFactory)

            val reactionUpdaterDefinition = CatalogModuleDefinition(26)
            val reactionUpdaterFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, ReactionUpdater::class, null, reactionUpdaterDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, reactionUpdaterFactory)

            val feedDefinition = CatalogModuleDefinition(27)
            val feedFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, DiscoverFeedUseCase::class, null, feedDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, feedFactory)

            val titlesLoaderDefinition = CatalogModuleDefinition(28)
            val titlesLoaderFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, DiscoverTitlesLoader::class, null, titlesLoaderDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, titlesLoaderFactory)

            val sectionsDefinition = CatalogModuleDefinition(29)
            val sectionsFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, DiscoverSectionsUseCase::class, null, sectionsDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, sectionsFactory)

            // This binding uses UserInfoModuleFactory, unlike the CatalogModuleDefinition numbers
            // above in this branch.
            val titleHolderDefinition = UserInfoModuleFactory(0)
            val titleHolderFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, TitleRepositoryHolder::class, null, titleHolderDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, titleHolderFactory)
            Unit
        }
        else -> {
            // Any index not matched above lands here, including negative numbers and everything
            // from 20 upward. An out-of-range index therefore registers the user-info definitions
            // instead of failing.
            val beanRegistry = input as BeanRegistry
            UserInfoModule.module
            val profileSetupDefinition = UserInfoModuleFactory(8)
            val rootQualifier = ScopeRegistry.rootQualifier
            val kind = Kind.Factory
            val secondaryTypes: List<KClass<*>> = emptyList()
            val profileSetupFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, IsProfileSetupCompleteUseCase::class, null, profileSetupDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, profileSetupFactory)

            val trackDefinition = UserInfoModuleFactory(15)
            val trackFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, TrackUserInfoUseCase::class, null, trackDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, trackFactory)

            val syncDefinition = UserInfoModuleFactory(16)
            val syncFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, UserInfoSyncUseCase::class, null, syncDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, syncFactory)

            val clearDefinition = UserInfoModuleFactory(1)
            val clearFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, UserInfoClearUseCase::class, null, clearDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, clearFactory)

            val userInfoDefinition = UserInfoModuleFactory(2)
            val userInfoFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, UserInfoUseCase::class, null, userInfoDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, userInfoFactory)

            val storeDefinition = UserInfoModuleFactory(3)
            val storeFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, UserInfoStoreUseCase::class, null, storeDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, storeFactory)

            val updateDefinition = UserInfoModuleFactory(4)
            val updateFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, UserInfoUpdateUseCase::class, null, updateDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, updateFactory)

            val eventStoreDefinition = UserInfoModuleFactory(5)
            val eventStoreFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, UserEventStore::class, null, eventStoreDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, eventStoreFactory)

            val userInfoApiDefinition = UserInfoModuleFactory(6)
            // The use cases and repositories in this branch are factories. Only the API, the two
            // updaters, the qualified C_2 binding and the preferences are singletons.
            val singletonKind = Kind.Singleton
            val userInfoApiSingle = a_2.h(
                BeanDefinition(rootQualifier, UserInfoApi::class, null, userInfoApiDefinition, singletonKind, secondaryTypes),
                beanRegistry,
            )
            // createdAtStart is read once here and used for the five singletons in this branch:
            // UserInfoApi, the userInfoRetrofit binding, FollowUserUpdater, QueueScoreUpdater and
            // UserInfoPrefs.
            val createdAtStart = beanRegistry.createdAtStart
            if (createdAtStart) {
                beanRegistry.eagerInstances.add(userInfoApiSingle)
            }
            KoinDefinition(beanRegistry, userInfoApiSingle)

            // This binding is keyed on C_2 plus this qualifier. A lookup of C_2 without the name
            // does not match it.
            val retrofitQualifier = LowercaseFilterValue("userInfoRetrofit")
            val retrofitDefinition = UserInfoModuleFactory(7)
            val retrofitSingle = a_2.h(
                BeanDefinition(rootQualifier, C_2::class, retrofitQualifier, retrofitDefinition, singletonKind, secondaryTypes),
                beanRegistry,
            )
            if (createdAtStart) {
                beanRegistry.eagerInstances.add(retrofitSingle)
            }
            KoinDefinition(beanRegistry, retrofitSingle)

            val eventRepositoryDefinition = UserInfoModuleFactory(9)
            val eventRepositoryFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, UserEventRepository::class, null, eventRepositoryDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, eventRepositoryFactory)

            // This is the second ContentUpdater binding, next to reactionUpdater in branch 16.
            // Changing either qualifier string breaks lookups that name it.
            val followQualifier = LowercaseFilterValue("FollowUserUpdater")
            val followDefinition = UserInfoModuleFactory(10)
            val followSingle = a_2.h(
                BeanDefinition(rootQualifier, ContentUpdater::class, followQualifier, followDefinition, singletonKind, secondaryTypes),
                beanRegistry,
            )
            if (createdAtStart) {
                beanRegistry.eagerInstances.add(followSingle)
            }
            KoinDefinition(beanRegistry, followSingle)

            // This binding is keyed on F_2 plus this qualifier. An unqualified lookup of F_2 does
            // not match it.
            val queueScoreQualifier = LowercaseFilterValue("QueueScoreUpdater")
            val queueScoreDefinition = UserInfoModuleFactory(11)
            val queueScoreSingle = a_2.h(
                BeanDefinition(rootQualifier, F_2::class, queueScoreQualifier, queueScoreDefinition, singletonKind, secondaryTypes),
                beanRegistry,
            )
            if (createdAtStart) {
                beanRegistry.eagerInstances.add(queueScoreSingle)
            }
            KoinDefinition(beanRegistry, queueScoreSingle)

            val userInfoPrefsDefinition = UserInfoModuleFactory(12)
            val userInfoPrefsSingle = a_2.h(
                BeanDefinition(rootQualifier, UserInfoPrefs::class, null, userInfoPrefsDefinition, singletonKind, secondaryTypes),
                beanRegistry,
            )
            if (createdAtStart) {
                beanRegistry.eagerInstances.add(userInfoPrefsSingle)
            }
            KoinDefinition(beanRegistry, userInfoPrefsSingle)

            val profileCompleteDefinition = UserInfoModuleFactory(13)
            val profileCompleteFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, SetProfileCompleteUseCase::class, null, profileCompleteDefinition, kind, secondaryTypes),
                beanRegistry,
            )
            KoinDefinition(beanRegistry, profileCompleteFactory)

            val fetchDefinition = UserInfoModuleFactory(14)
            val fetchFactory = DefinitionIndexer.indexFactory(
                BeanDefinition(rootQualifier, UserInfoFetchUseCase::class, null, fetchDefinition, kind, secondaryTypes),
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
        // Throws before registering anything if the argument is null or not a BeanRegistry.
        val registry = beanRegistry as BeanRegistry
        AuthModule.module
        val sessionRepositoryDefinition = CatalogModuleDefinition(17)
        val rootQualifier = ScopeRegistry.rootQualifier
        // SessionRepository and TokenApi use this Singleton kind. The other five definitions here
        // are factories.
        val kind = Kind.Singleton
        val secondaryTypes: List<KClass<*>> = emptyList()
        val sessionRepositorySingle = a_2.h(
            BeanDefinition(rootQualifier, SessionRepository::class, null, sessionRepositoryDefinition, kind, secondaryTypes),
            registry,
        )
        // createdAtStart is read once here and reused for the two singletons in this method.
        val createdAtStart = registry.createdAtStart
        if (createdAtStart) {
            registry.eagerInstances.add(sessionRepositorySingle)
        }
        KoinDefinition(registry, sessionRepositorySingle)

        val issuerAuthDefinition = CatalogModuleDefinition(18)
        // The issuer service, token storage and the three token-exchange use cases are rebuilt on
        // each lookup.
        val factoryKind = Kind.Factory
        val issuerAuthFactory = DefinitionIndexer.indexFactory(
            BeanDefinition(rootQualifier, IssuerAuthService::class, null, issuerAuthDefinition, factoryKind, secondaryTypes),
            registry,
        )
        KoinDefinition(registry, issuerAuthFactory)

        val tokenStorageDefinition = CatalogModuleDefinition(19)
        val tokenStorageFactory = DefinitionIndexer.indexFactory(
            BeanDefinition(rootQualifier, TokenStorage::class, null, tokenStorageDefinition, factoryKind, secondaryTypes),
            registry,
        )
        KoinDefinition(registry, tokenStorageFactory)

        val tokenApiDefinition = CatalogModuleDefinition(20)
        val tokenApiSingle = a_2.h(
            BeanDefinition(rootQualifier, TokenApi::class, null, tokenApiDefinition, kind, secondaryTypes),
            registry,
        )
        if (createdAtStart) {
            registry.eagerInstances.add(tokenApiSingle)
        }
        KoinDefinition(registry, tokenApiSingle)

        val googleTokenDefinition = CatalogModuleDefinition(21)
        val googleTokenFactory = DefinitionIndexer.indexFactory(
            BeanDefinition(rootQualifier, GoogleAccessTokenAuthorizationUseCase::class, null, googleTokenDefinition, factoryKind, secondaryTypes),
            registry,
        )
        KoinDefinition(registry, googleTokenFactory)

        val snapchatTokenDefinition = CatalogModuleDefinition(22)
        val snapchatTokenFactory = DefinitionIndexer.indexFactory(
            BeanDefinition(rootQualifier, ExchangeSnapchatTokenUseCase::class, null, snapchatTokenDefinition, factoryKind, secondaryTypes),
            registry,
        )
        KoinDefinition(registry, snapchatTokenFactory)

        val appleTokenDefinition = CatalogModuleDefinition(23)
        val appleTokenFactory = DefinitionIndexer.indexFactory(
            BeanDefinition(rootQualifier, ExchangeAppleTokenUseCase::class, null, appleTokenDefinition, factoryKind, secondaryTypes),
            registry,
        )
        KoinDefinition(registry, appleTokenFactory)
        // Returns Unit typed as Any so the call can stand as the result of the when branch.
        return Unit
    }
}
