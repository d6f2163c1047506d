/*
 * Builds the objects behind a set of Koin definitions, one chosen per instance by caseIndex. The
 * class implements the same (Scope, ParametersHolder) -> Any shape that a Koin definition has.
 * invoke switches on caseIndex, and each branch works the same way. It reads any caller-supplied
 * values from the ParametersHolder by position, then resolves its other dependencies from the
 * Scope by class, in a few cases narrowed by a string qualifier. Finally it calls one constructor
 * and returns the result as Any. Some branches build helper objects themselves, such as paging
 * sources, pagers and loaders, and pass them to a view model instead of asking the scope for them.
 * The only state is caseIndex, which is fixed at construction, and any value outside 0 to 28 falls
 * through to the else branch.
 */
package app.di3

import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.data.push.PushPrefs
import co.jaltavo.app.core.domain.feed.FeedItemsUseCase
import co.jaltavo.app.core.domain.feed.FeedRepositoryHolderUseCase
import co.jaltavo.app.core.domain.feed.FilteredFeedPager
import co.jaltavo.app.core.domain.feed.FollowingFeedUseCase
import co.jaltavo.app.core.domain.feed.FeedFilterUseCase as LowercaseFilterValueUseCase
import co.jaltavo.app.core.domain.feed.TitleFeedPager
import co.jaltavo.app.core.domain.feed.TitleFeedStatsUseCase
import co.jaltavo.app.core.domain.profile.ContactsUseCase
import co.jaltavo.app.core.domain.profile.GetProfileDetailsUseCase
import co.jaltavo.app.core.domain.profile.ProfileUpdatesUseCase
import co.jaltavo.app.core.domain.profile.UpdateProfileUseCase as ProfileUseCase
import co.jaltavo.app.core.domain.profile.SuggestedUsersPager
import co.jaltavo.app.core.domain.profile.UserEventsUseCase
import co.jaltavo.app.core.domain.userinfo.TrackUserInfoUseCase
import co.jaltavo.app.core.domain.userinfo.UserInfoSyncUseCase
import co.jaltavo.app.core.domain.users.PagedUsersUseCase
import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.feature.main.ui.comment.community.CommunityCommentsReviewListViewModel
import co.jaltavo.app.feature.main.ui.feed.FeedListParams
import co.jaltavo.app.feature.main.ui.feed.FeedListViewModel
import co.jaltavo.app.feature.main.ui.main.MainViewModel
import co.jaltavo.app.feature.main.ui.main.RefreshUserViewModel
import co.jaltavo.app.feature.main.ui.notifications.NotificationsViewModel
import co.jaltavo.app.feature.main.ui.profile.editprofile.EditProfileViewModel
import co.jaltavo.app.feature.main.ui.profile.invitefriends.InviteFriendsViewModel
import co.jaltavo.app.feature.main.ui.profile.profilefeed.ProfileFeedListModel
import co.jaltavo.app.feature.main.ui.profile.profilefeed.ProfileParams
import co.jaltavo.app.feature.main.ui.thanksto.QueuedThanksToViewModel
import co.jaltavo.app.feature.main.ui.titlepreview.TitlePreviewViewModel
import co.jaltavo.app.feature.welcome.ui.profile.introduceyourself.IntroduceYourselfViewModel
import app.comments.data.CommentRemovalUseCase
import app.comments.data.CommentReplyUseCase
import app.comments.data.CommentsRepositoryHandle
import app.comments.data.CommentsRepositoryWrapper
import app.comments.data.FollowingCommentsSource
import app.comments.data.TopCommentsSource
import country.CountryChangesUseCase
import country.SavedCountryUseCase
import app.feed.FeedActions
import feed.FeedModule
import notifications.NotificationsModule
import profile.ProfileModule
import app.feed2.FeedApi
import app.feed3.FeedRepository
import app.data.holder.AltRepositoryHolder
import app.data.holder.RepositoryHolder as DataRepositoryHolder
import app.data.holders.ActivityRepositoryHolder
import app.data.holders.FeedRepositoryHolder
import app.data.holders.NotificationsRepositoryCache
import app.data.holders.NotificationsRepositoryHolder
import app.data.holders.ReactionsPagingSource
import app.data.holders.ReactionsRepositoryHolder
import app.data.holders.UserRepositoryHolder
import kotlinx.coroutines.CoroutineScope
import app.lookup.ResourceLookup
import app.mentions.StringResolver
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import app.pages.source.PageSource
import phone.PhoneNumberHasher
import app.viewmodel2.RepositoryHolder
import usecase.ReactionUpdater
import usecase.RepositoryHolder as ThanksToUseCase
import usecase.TitleIdLoader
import usecases.ReactionChangesUseCase as TitleListRepositoryHolder
import usecases.GetVideoAutoplayUseCase as TitlePreviewRepositoryHolder
import usecase.ReactionUpdater as TitleReactionUseCase
import usecase.TitleRepositoryHolder
import usecases.UndoReactionUseCase as TitleUpdateRepositoryHolder
import app.api.TitlesRepository
import app.user.api.UserApi
import app.push.PushDataSource
import repository.UserEventRepository

/** Koin definitions of the modules in this package, selected by [caseIndex]. */
class KoinDefinition(
    val caseIndex: Int
) : (Scope, ParametersHolder) -> Any {

    /**
     * Koin calls this each time it needs an instance from the definition this object backs. scope
     * is where every dependency below is resolved, and params holds the values the caller
     * supplied, in call order. Every branch ends in a return, so the when is the whole body. The
     * declared result is Any, so only caseIndex decides which class comes back.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): Any {
        // Branches are grouped by the module named on their first line: 0 to 5 FeedModule, 6
        // EditProfileModule, 7 to 10 ModuleHolder, 11 to 13 NotificationsModule, 14 and 15
        // ThanksToModule, 16 to 24 TitlePreviewModule, and 25 to 28 plus else ProfileModule.
        when (caseIndex) {
            0 -> {
                val module = FeedModule.module
                // elementAt reads by position and requested class, so the caller must put a
                // FeedListParams first in the parameters it passes with this definition.
                val p1 = params.elementAt<FeedListParams>(0, FeedListParams::class)
                // Hands the caller's FeedListParams on as Koin parameters to the PageSource lookup
                // below.
                val helper: ParametersDefinition = { parametersOf(p1) }
                // The lookup key is the class PageSource, whose generic argument is erased. Any
                // PageSource definition in scope matches, and the FeedItem item type is taken on
                // trust rather than checked.
                val component: PageSource<FeedItem> = scope.get(
                    qualifier = null,
                    parameters = helper,
                    clazz = PageSource::class
                )
                val service: FeedActions = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = FeedActions::class
                )
                val holder: TitleListRepositoryHolder = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = TitleListRepositoryHolder::class
                )
                val holder2: TitleRepositoryHolder = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = TitleRepositoryHolder::class
                )
                // Arguments are positional, so their order must match the FeedListViewModel
                // constructor. holder is usecases.ReactionChangesUseCase under its import alias,
                // and holder2 is usecase.TitleRepositoryHolder.
                val vm1 = FeedListViewModel(component, service, holder, holder2)
                return vm1
            }
            // Expects a Title as parameter 0 and builds a comments review model for that title.
            1 -> {
                val module = FeedModule.module
                val p1 = params.elementAt<Title>(0, Title::class)
                // Only the title's id goes on to TopCommentsSource; the Title object itself is not
                // passed further.
                val helper = p1.id
                val service: FeedActions = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = FeedActions::class
                )
                // The comments source is constructed here on every call rather than taken from the
                // scope, so each view model gets its own TopCommentsSource bound to this title id.
                val component = TopCommentsSource(helper, service)
                // FeedActions is requested a second time. Whether service and service2 are the
                // same instance depends on how FeedActions is defined in Koin, not on this code.
                val service2: FeedActions = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = FeedActions::class
                )
                val service3: CommentReplyUseCase = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = CommentReplyUseCase::class
                )
                val service4: CommentRemovalUseCase = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = CommentRemovalUseCase::class
                )
                val holder: RepositoryHolder = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = RepositoryHolder::class
                )
                // reviewCommentsUseCase receives the TopCommentsSource built above, and
                // reportCommentUseCase receives the app.viewmodel2.RepositoryHolder. Named
                // arguments fix each pairing regardless of constructor order.
                val vm2 = CommunityCommentsReviewListViewModel(
                    reviewCommentsUseCase = component,
                    commentsRepository = service2,
                    reactToComment = service3,
                    removeCommentReaction = service4,
                    reportCommentUseCase = holder
                )
                return vm2
            }
            2 -> {
                val module = FeedModule.module
                val service: FeedApi = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = FeedApi::class
                )
                // FeedFilterUseCase, imported under the alias LowercaseFilterValueUseCase, needs
                // only the FeedApi.
                return LowercaseFilterValueUseCase(service)
            }
            // Returns a pager chosen by the FeedListParams subtype passed as parameter 0, rather
            // than a view model.
            3 -> {
                val module = FeedModule.module
                val p1 = params.elementAt<FeedListParams>(0, FeedListParams::class)
                val pagerTemplate: Any
                // pagerTemplate is a val declared without a value, so return pagerTemplate
                // compiles only if every path assigns it exactly once. Adding another
                // FeedListParams subtype therefore requires a branch here as well.
                when (p1) {
                    is FeedListParams.FollowingOrDiscovered -> {
                        val service5: FeedApi = scope.get(
                            qualifier = null,
                            parameters = null,
                            clazz = FeedApi::class
                        )
                        val helper = p1.feedFilter
                        // Following or discovered feeds are paged through FeedApi with the params'
                        // feedFilter, and no UserApi is needed on this path.
                        val pagerTemplate2 = FilteredFeedPager(
                            repository = service5,
                            feedFilter = helper
                        )
                        pagerTemplate = pagerTemplate2
                    }
                    is FeedListParams.WatchedOrQueued -> {
                        val service6: UserApi = scope.get(
                            qualifier = null,
                            parameters = null,
                            clazz = UserApi::class
                        )
                        val service7: FeedApi = scope.get(
                            qualifier = null,
                            parameters = null,
                            clazz = FeedApi::class
                        )
                        val helper2 = p1.userHandle
                        val helper3 = p1.titleAction
                        // Only these four arguments are set. Every other TitleFeedPager parameter
                        // takes its default value; compare case 28, which also passes the filters,
                        // the reaction groups and the current-user flag.
                        val pagerTemplate3 = TitleFeedPager(
                            userProfileRepository = service6,
                            repository = service7,
                            userHandle = helper2,
                            titleAction = helper3
                        )
                        pagerTemplate = pagerTemplate3
                    }
                }
                // Depending on the params subtype, the caller gets either a FilteredFeedPager or a
                // TitleFeedPager, both typed as Any.
                return pagerTemplate
            }
            4 -> {
                val module = FeedModule.module
                val service: FeedActions = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = FeedActions::class
                )
                // Built the same way as case 23, from FeedActions alone.
                return CommentReplyUseCase(service)
            }
            5 -> {
                val module = FeedModule.module
                val service: FeedActions = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = FeedActions::class
                )
                // Built the same way as case 24, from FeedActions alone.
                return CommentRemovalUseCase(service)
            }
            6 -> {
                val module = EditProfileModule.module
                val service: UserApi = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = UserApi::class
                )
                val service2: ProfileUseCase = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = ProfileUseCase::class
                )
                // The string qualifier selects the ResourceLookup registered under that exact
                // name. A lookup without it would ask for the unqualified definition instead, so
                // the text must match the registration character for character.
                val service3: ResourceLookup = scope.get(
                    qualifier = StringQualifier("DisplayNameValidator"),
                    parameters = null,
                    clazz = ResourceLookup::class
                )
                val service4: ProfileUpdatesUseCase = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = ProfileUpdatesUseCase::class
                )
                // Positional order: UserApi, then UpdateProfileUseCase (imported as
                // ProfileUseCase), then the DisplayNameValidator lookup, then
                // ProfileUpdatesUseCase.
                return EditProfileViewModel(service, service2, service3, service4)
            }
            7 -> {
                val module = ModuleHolder.module
                val service: TitlesRepository = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = TitlesRepository::class
                )
                val service2: PushDataSource = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = PushDataSource::class
                )
                // The PushDataSource is bound to the parameter named swipeWithFriendsRepository;
                // the named arguments keep that pairing explicit.
                return MainViewModel(titlesRepository = service, swipeWithFriendsRepository = service2)
            }
            8 -> {
                val module = ModuleHolder.module
                val service: UserApi = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = UserApi::class
                )
                val service2: AnalyticsTracker = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = AnalyticsTracker::class
                )
                // Positional order: UserApi first, then AnalyticsTracker.
                return RefreshUserViewModel(service, service2)
            }
            9 -> {
                val module = ModuleHolder.module
                val service: TitlesRepository = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = TitlesRepository::class
                )
                // Cases 9, 13 and 21 construct ReactionUpdater from TitlesRepository in the same
                // way. Case 19 does too, through the TitleReactionUseCase alias, so a change to
                // this constructor has to be made in all four places.
                return ReactionUpdater(service)
            }
            10 -> {
                val module = ModuleHolder.module
                // MainNavigator takes no dependencies, so this branch reads nothing from scope or
                // params and constructs a new navigator on each call.
                return MainNavigator()
            }
            11 -> {
                val module = NotificationsModule.module
                val service: FeedRepository = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = FeedRepository::class
                )
                // Wraps the FeedRepository. Case 12 asks the scope for a ReactionsRepositoryHolder
                // by class and gets whatever definition Koin has registered for that type.
                return ReactionsRepositoryHolder(service)
            }
            12 -> {
                val module = NotificationsModule.module
                val service: FeedRepository = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = FeedRepository::class
                )
                // The paging source is constructed here from the FeedRepository rather than taken
                // from the scope, so each NotificationsViewModel gets a ReactionsPagingSource of
                // its own.
                val component = ReactionsPagingSource(service)
                val service2: ReactionUpdater = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = ReactionUpdater::class
                )
                val service3: UserInfoSyncUseCase = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = UserInfoSyncUseCase::class
                )
                val service4: TrackUserInfoUseCase = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = TrackUserInfoUseCase::class
                )
                val service5: PushPrefs = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = PushPrefs::class
                )
                // TitleReactionUseCase is an import alias of usecase.ReactionUpdater, so this
                // lookup asks Koin for the same class as service2. The two differ only in the name
                // they have in this file.
                val service6: TitleReactionUseCase = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = TitleReactionUseCase::class
                )
                val service7: TitleUpdateRepositoryHolder = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = TitleUpdateRepositoryHolder::class
                )
                val holder: TitleListRepositoryHolder = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = TitleListRepositoryHolder::class
                )
                val holder2: TitleRepositoryHolder = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = TitleRepositoryHolder::class
                )
                val holder3: AltRepositoryHolder = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = AltRepositoryHolder::class
                )
                // DataRepositoryHolder is app.data.holder.RepositoryHolder. That is a different
                // class from the app.viewmodel2.RepositoryHolder fetched as holder11 and from
                // ThanksToUseCase (usecase.RepositoryHolder), and the import aliases keep the
                // three apart.
                val holder4: DataRepositoryHolder = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = DataRepositoryHolder::class
                )
                val holder5: ReactionsRepositoryHolder = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = ReactionsRepositoryHolder::class
                )
                val holder6: FeedRepositoryHolder = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = FeedRepositoryHolder::class
                )
                val holder7: ActivityRepositoryHolder = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = ActivityRepositoryHolder::class
                )
                val holder8: UserRepositoryHolder = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = UserRepositoryHolder::class
                )
                val holder9: NotificationsRepositoryCache = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = NotificationsRepositoryCache::class
                )
                val holder10: NotificationsRepositoryHolder = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = NotificationsRepositoryHolder::class
                )
                val holder11: RepositoryHolder = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = RepositoryHolder::class
                )
                // These eighteen arguments are positional, so their order must match the
                // NotificationsViewModel constructor. holder9 (the NotificationsRepositoryCache)
                // is passed before holder8 (the UserRepositoryHolder), the reverse of the order in
                // which they are fetched.
                val vm3 = NotificationsViewModel(
                    component,
                    service2,
                    service3,
                    service4,
                    service5,
                    service6,
                    service7,
                    holder,
                    holder2,
                    holder3,
                    holder4,
                    holder5,
                    holder6,
                    holder7,
                    holder9,
                    holder8,
                    holder10,
                    holder11
                )
                return vm3
            }
            13 -> {
                val module = NotificationsModule.module
                val service: TitlesRepository = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = TitlesRepository::class
                )
                // Same construction as cases 9 and 21.
                return ReactionUpdater(service)
            }
            14 -> {
                val module = ThanksToModule.module
                // The caller must supply a String as parameter 0. It is passed unchanged as the
                // first constructor argument, and nothing here checks it.
                val p1 = params.elementAt<String>(0, String::class)
                val service: ThanksToUseCase = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = ThanksToUseCase::class
                )
                // ThanksToUseCase is the import alias of usecase.RepositoryHolder, which case 15
                // constructs from TitlesRepository.
                return QueuedThanksToViewModel(p1, service)
            }
            15 -> {
                val module = ThanksToModule.module
                val service: TitlesRepository = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = TitlesRepository::class
                )
                // Builds the usecase.RepositoryHolder type that case 14 requests under the
                // ThanksToUseCase alias.
                return ThanksToUseCase(service)
            }
            // Expects two parameters, a Title first and a String second, and builds the title
            // preview model from them plus sixteen more dependencies.
            16 -> {
                val module = TitlePreviewModule.module
                val p1 = params.elementAt<Title>(0, Title::class)
                // Position matters: with the two parameters swapped, elementAt cannot return the
                // requested types.
                val helper = params.elementAt<String>(1, String::class)
                val service: TitlesRepository = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = TitlesRepository::class
                )
                // p1.id is read again for helper3 below, so the loader and the comments source are
                // always bound to the same title id.
                val helper2 = p1.id
                // Constructed here, not resolved, from the first TitlesRepository, the title id
                // and the literal 20 as its third argument.
                val component = TitleIdLoader(service, helper2, 20)
                val service2: FeedActions = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = FeedActions::class
                )
                val helper3 = p1.id
                // Pairs this title's id with the first FeedActions; the view model gets a separate
                // FeedActions request as service9.
                val component2 = FollowingCommentsSource(helper3, service2)
                val service3: TitleFeedStatsUseCase = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = TitleFeedStatsUseCase::class
                )
                val service4: FeedItemsUseCase = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = FeedItemsUseCase::class
                )
                // TitlesRepository is requested a second time. service, which feeds TitleIdLoader,
                // and service5, which goes to the view model, are whatever that definition yields
                // for each request.
                val service5: TitlesRepository = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = TitlesRepository::class
                )
                val service6: ReactionUpdater = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = ReactionUpdater::class
                )
                // Same class as service6, because TitleReactionUseCase aliases
                // usecase.ReactionUpdater.
                val service7: TitleReactionUseCase = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = TitleReactionUseCase::class
                )
                val service8: TitleUpdateRepositoryHolder = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = TitleUpdateRepositoryHolder::class
                )
                val service9: FeedActions = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = FeedActions::class
                )
                val service10: CommentReplyUseCase = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = CommentReplyUseCase::class
                )
                val service11: CommentRemovalUseCase = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = CommentRemovalUseCase::class
                )
                val service12: FeedRepositoryHolderUseCase = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = FeedRepositoryHolderUseCase::class
                )
                val holder: TitleRepositoryHolder = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = TitleRepositoryHolder::class
                )
                val holder2: RepositoryHolder = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = RepositoryHolder::class
                )
                val holder3: TitlePreviewRepositoryHolder = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = TitlePreviewRepositoryHolder::class
                )
                // Seventeen positional arguments: the caller's Title and String come first, then
                // the two components built above, then the resolved services and holders in fetch
                // order. Reordering any of them must follow the TitlePreviewViewModel constructor.
                val vm4 = TitlePreviewViewModel(
                    p1,
                    helper,
                    component,
                    component2,
                    service3,
                    service4,
                    service5,
                    service6,
                    service7,
                    service8,
                    service9,
                    service10,
                    service11,
                    service12,
                    holder,
                    holder2,
                    holder3
                )
                return vm4
            }
            17 -> {
                val module = TitlePreviewModule.module
                val service: FeedApi = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = FeedApi::class
                )
                // A use case over FeedApi alone, like cases 18 and 22.
                return TitleFeedStatsUseCase(service)
            }
            18 -> {
                val module = TitlePreviewModule.module
                val service: FeedApi = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = FeedApi::class
                )
                return FeedItemsUseCase(service)
            }
            19 -> {
                val module = TitlePreviewModule.module
                val service: TitlesRepository = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = TitlesRepository::class
                )
                // TitleReactionUseCase names usecase.ReactionUpdater, so this returns the same
                // class as cases 9, 13 and 21.
                return TitleReactionUseCase(service)
            }
            20 -> {
                val module = TitlePreviewModule.module
                val service: TitlesRepository = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = TitlesRepository::class
                )
                // TitleUpdateRepositoryHolder is the import alias of usecases.UndoReactionUseCase,
                // the type that cases 12 and 16 request under that name.
                return TitleUpdateRepositoryHolder(service)
            }
            21 -> {
                val module = TitlePreviewModule.module
                val service: TitlesRepository = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = TitlesRepository::class
                )
                return ReactionUpdater(service)
            }
            22 -> {
                val module = TitlePreviewModule.module
                val service: FeedApi = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = FeedApi::class
                )
                // FeedRepositoryHolderUseCase is built from FeedApi; case 16 requests it by class.
                return FeedRepositoryHolderUseCase(service)
            }
            23 -> {
                val module = TitlePreviewModule.module
                val service: FeedActions = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = FeedActions::class
                )
                // Same construction as case 4.
                return CommentReplyUseCase(service)
            }
            24 -> {
                val module = TitlePreviewModule.module
                val service: FeedActions = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = FeedActions::class
                )
                // Same construction as case 5.
                return CommentRemovalUseCase(service)
            }
            25 -> {
                val module = ProfileModule.module
                val service: PagedUsersUseCase = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = PagedUsersUseCase::class
                )
                val service2: UserApi = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = UserApi::class
                )
                // SuggestedUsersPager is constructed here from UserApi and goes in second
                // position, after the resolved PagedUsersUseCase.
                val component = SuggestedUsersPager(service2)
                val service3: ContactsUseCase = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = ContactsUseCase::class
                )
                val service4: TrackUserInfoUseCase = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = TrackUserInfoUseCase::class
                )
                val service5: UserInfoSyncUseCase = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = UserInfoSyncUseCase::class
                )
                val service6: PhoneNumberHasher = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = PhoneNumberHasher::class
                )
                // Positional order: PagedUsersUseCase, the pager, ContactsUseCase,
                // TrackUserInfoUseCase, UserInfoSyncUseCase, PhoneNumberHasher. Note that case 12
                // fetches the two user-info use cases in the opposite order.
                return InviteFriendsViewModel(service, component, service3, service4, service5, service6)
            }
            26 -> {
                val module = ProfileModule.module
                val service: UserEventRepository = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = UserEventRepository::class
                )
                // Wraps the UserEventRepository; nothing else is needed.
                return UserEventsUseCase(service)
            }
            27 -> {
                val module = ProfileModule.module
                val service: GetProfileDetailsUseCase = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = GetProfileDetailsUseCase::class
                )
                val service2: StringResolver = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = StringResolver::class
                )
                val service3: ResourceLookup = scope.get(
                    qualifier = StringQualifier("DisplayNameValidator"),
                    parameters = null,
                    clazz = ResourceLookup::class
                )
                // The same ResourceLookup class is resolved twice under two qualifiers. service3
                // is the DisplayNameValidator lookup and service4 the HandleValidator lookup, and
                // they are passed in that order, so swapping the qualifiers would swap what the
                // view model receives.
                val service4: ResourceLookup = scope.get(
                    qualifier = StringQualifier("HandleValidator"),
                    parameters = null,
                    clazz = ResourceLookup::class
                )
                val service5: ProfileUseCase = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = ProfileUseCase::class
                )
                val service6: SavedCountryUseCase = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = SavedCountryUseCase::class
                )
                val service7: CountryChangesUseCase = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = CountryChangesUseCase::class
                )
                // Seven positional arguments in fetch order, starting with
                // GetProfileDetailsUseCase and ending with the two country use cases.
                return IntroduceYourselfViewModel(service, service2, service3, service4, service5, service6, service7)
            }
            28 -> {
                val module = ProfileModule.module
                // Parameter 0 carries every per-profile setting the pager below is built from.
                val p1 = params.elementAt<ProfileParams>(0, ProfileParams::class)
                // This definition takes two positional parameters, a ProfileParams first and a
                // CoroutineScope second. The second is handed to the model unchanged as scope.
                val helper = params.elementAt<CoroutineScope>(1, CoroutineScope::class)
                val service: UserApi = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = UserApi::class
                )
                val service2: FeedApi = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = FeedApi::class
                )
                // The six fields are read here and passed by name below, so their order here does
                // not have to match the pager's parameter order.
                val helper2 = p1.userHandle
                val helper3 = p1.filters
                val helper4 = p1.isCurrentUser
                val helper5 = p1.titleAction
                val helper6 = p1.queuedReaction
                val helper7 = p1.watchedReaction
                // titleAction takes helper5 and useCurrentUser takes isCurrentUser. Unlike case 3,
                // this sets the filters and both reaction groups explicitly instead of leaving
                // them to the defaults.
                val component = TitleFeedPager(
                    userProfileRepository = service,
                    repository = service2,
                    userHandle = helper2,
                    titleAction = helper5,
                    queuedReactionGroup = helper6,
                    watchedReactionGroup = helper7,
                    filters = helper3,
                    useCurrentUser = helper4
                )
                val service3: FeedActions = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = FeedActions::class
                )
                val service4: CommentReplyUseCase = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = CommentReplyUseCase::class
                )
                val service5: CommentRemovalUseCase = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = CommentRemovalUseCase::class
                )
                val service6: CommentsRepositoryHandle = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = CommentsRepositoryHandle::class
                )
                val holder: RepositoryHolder = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = RepositoryHolder::class
                )
                val service7: CommentsRepositoryWrapper = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = CommentsRepositoryWrapper::class
                )
                // TitleListRepositoryHolder aliases usecases.ReactionChangesUseCase and becomes
                // reactionChangesUseCase. The next lookup, usecase.TitleRepositoryHolder, becomes
                // undoReactionChangesUseCase.
                val holder2: TitleListRepositoryHolder = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = TitleListRepositoryHolder::class
                )
                val holder3: TitleRepositoryHolder = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = TitleRepositoryHolder::class
                )
                // Named arguments here keep the three handles and two holders, which look alike,
                // from being swapped. reportCommentUseCase gets the RepositoryHolder and
                // deleteCommentUseCase gets the CommentsRepositoryWrapper.
                val vm5 = ProfileFeedListModel(
                    scope = helper,
                    dataSource = component,
                    commentsRepository = service3,
                    reactToComment = service4,
                    removeCommentReaction = service5,
                    toggleCommentLikedUseCase = service6,
                    reportCommentUseCase = holder,
                    deleteCommentUseCase = service7,
                    reactionChangesUseCase = holder2,
                    undoReactionChangesUseCase = holder3
                )
                return vm5
            }
            else -> {
                // Reached for caseIndex 29 and above and for any negative value; for example,
                // caseIndex -1 returns a FollowingFeedUseCase. A new definition needs its own
                // numbered branch, or its index also lands here.
                val module = ProfileModule.module
                val service: FeedApi = scope.get(
                    qualifier = null,
                    parameters = null,
                    clazz = FeedApi::class
                )
                // Built from FeedApi alone, as in case 2.
                return FollowingFeedUseCase(service)
            }
        }
    }
}
