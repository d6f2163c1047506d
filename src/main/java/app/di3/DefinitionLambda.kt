/*
 * Builds the object for one Koin definition, picked by the switchId fixed at construction. invoke
 * receives a Koin Scope and a ParametersHolder, both typed Any?, and each branch casts only the
 * ones it uses. A branch that reads parameters therefore needs the resolving call to supply them.
 * Most branches pull dependencies with scope.get(). Some build helper objects inline from the
 * parameters, and a few return a fixed value or an API proxy made by a named Retrofit instance.
 * Apart from switchId the instance holds no state, so a given switchId always runs the same
 * branch.
 */
package app.di3

import android.content.res.Resources
import co.jaltavo.app.core.analytics.events.ContentUpdater
import co.jaltavo.app.core.common.local.PreferencesUtil
import co.jaltavo.app.core.data.activities.ActivitiesApi
import co.jaltavo.app.core.data.activities.ActivitiesRepositoryImpl
import co.jaltavo.app.core.data.badges.BadgesApi
import co.jaltavo.app.core.data.badges.BadgesRepositoryImpl
import co.jaltavo.app.core.data.badges.model.BadgeStateStore
import co.jaltavo.app.core.data.streaks.StreaksApi
import co.jaltavo.app.core.data.streaks.StreaksRepositoryImpl
import co.jaltavo.app.core.data.verifyemail.VerifyEmailApi
import co.jaltavo.app.core.data.verifyemail.VerifyEmailRepositoryImpl
import co.jaltavo.app.core.domain.activities.repository.StatsRepository
import co.jaltavo.app.core.domain.activities.repository.StatsUseCase
import co.jaltavo.app.core.domain.feed.TitleFeedPager
import co.jaltavo.app.core.domain.profile.GetSettingsUseCase
import co.jaltavo.app.core.domain.signin.SignInWithEmailUseCase
import co.jaltavo.app.core.domain.userinfo.TrackUserInfoUseCase
import co.jaltavo.app.core.domain.userinfo.UserInfoSyncUseCase
import co.jaltavo.app.core.domain.users.PagedUsersUseCase
import co.jaltavo.app.core.domain.users.ReactionUsersUseCase
import co.jaltavo.app.core.domain.users.UserSearchUseCase
import co.jaltavo.app.core.domain.users.UsersPageUseCase
import co.jaltavo.app.core.model.users.UserFilter
import co.jaltavo.app.core.ui.decorators.DecorationLocation
import co.jaltavo.app.core.ui.users.UserListViewModel
import co.jaltavo.app.feature.main.ui.profile.ProfileFeedMapUseCase
import co.jaltavo.app.feature.main.ui.profile.ProfileViewModel
import co.jaltavo.app.feature.main.ui.profile.feedlist.ProfileFeedListViewModel
import co.jaltavo.app.feature.main.ui.profile.profilefeed.ProfileFeedViewModel
import co.jaltavo.app.feature.main.ui.profile.profilefeed.ProfileParams
import co.jaltavo.app.feature.main.ui.users.ReportUserViewModel
import co.jaltavo.app.feature.main.ui.users.SearchUsersViewModel
import app.feed.FeedActions
import app.filters.LowercaseFilterValue
import app.pins.BadgeCount
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import kotlinx.coroutines.GlobalScope
import functions.ComposeLambda2
import org.koin.core.scope.Scope
import android.util.Patterns as EmailPatterns
import events.EventBus as ProfileSingleton
import repository.UsersRepository
import usecase.TitleRepositoryHolder
import retrofit2.Retrofit
import app.review.bulk.ReviewBulkActionItem
import co.jaltavo.app.feature.review.ui.bulkreview.ReviewTitleBulkSheetParams
import email.VerifyEmailUseCase as ServiceRepository
import service.api.SuspendService
import app.auth2.SessionRepository
import repository.UserEventRepository
import app.util3.Validators
import app.lookup.CompositeValidator
import app.lookup.MaxLengthValidator
import app.lookup.MinLengthValidator
import app.lookup.RegexValidator
import app.lookup.ResourceLookup as Validator

// Each switchId selects the body of one Koin definition.
class DefinitionLambda(
    @JvmField val switchId: Int,
) : ComposeLambda2<Any?, Any?, Any?> {
    /**
     * scope and parameters arrive untyped, so a branch that casts them throws ClassCastException
     * when invoke receives something else. Every branch casts its result with as Any, so a null
     * result would fail that cast.
     */
    override fun invoke(
        scope: Any?,
        parameters: Any?,
    ): Any? =
        when (switchId) {
            // Returns the ProfileSingleton object itself rather than constructing anything, so
            // each resolution yields that one instance; scope and parameters are ignored.
            0 ->
                ProfileSingleton as Any
            1 ->
                run {
                    // After this cast, scope is smart-cast to Scope for the rest of the block,
                    // which is what lets the get() calls compile.
                    scope as Scope
                    // Each bare scope.get() resolves the type declared by the constructor
                    // parameter in that position, so the five lookups can fetch five different
                    // dependencies.
                    ProfileFeedMapUseCase(
                        scope.get(),
                        scope.get(),
                        scope.get(),
                        scope.get(),
                        scope.get(),
                    )
                } as Any
            2 ->
                run {
                    scope as Scope
                    // Apart from userId, every ProfileViewModel argument is a scope lookup whose
                    // type is inferred from the matching constructor parameter. The list must
                    // follow that constructor one to one, and the two explicit type arguments only
                    // pin what inference would choose.
                    parameters as InjectionParameters
                    // Index 0 of the definition parameters is the profile's user id, null for the
                    // signed-in user's own profile. It is the only value not taken from the scope.
                    val userId = parameters.elementAt(0, String::class) as String?

                    ProfileViewModel(
                        userId,
                        scope.get(),
                        scope.get(),
                        scope.get(),
                        scope.get(),
                        scope.get(),
                        scope.get(),
                        scope.get(),
                        scope.get(),
                        scope.get(),
                        scope.get(),
                        scope.get(),
                        scope.get(),
                        scope.get(),
                        scope.get(),
                        scope.get(),
                        scope.get(),
                        scope.get(),
                        scope.get<UserEventRepository>(),
                        scope.get(),
                        scope.get(),
                        scope.get(),
                        scope.get(),
                        scope.get<ProfileFeedMapUseCase>(),
                        scope.get(),
                        scope.get(),
                        scope.get(),
                    )
                } as Any
            // Needs only a UserEventRepository; parameters are never read.
            3 ->
                run {
                    scope as Scope
                    ReportUserViewModel(
                        scope.get<UserEventRepository>(),
                    )
                } as Any
            // Built with no arguments and without touching scope or parameters, so each resolution
            // creates a new instance with nothing injected.
            4 ->
                ProfileFeedViewModel() as Any
            5 ->
                run {
                    scope as Scope
                    parameters as InjectionParameters
                    // ProfileParams carries the handle, reactions, filters and current-user flag.
                    // They feed a TitleFeedPager built here rather than fetched, so each
                    // ProfileFeedListViewModel gets its own pager for that profile.
                    val params = parameters.elementAt(0, ProfileParams::class) as ProfileParams
                    val titleFeedPager =
                        TitleFeedPager(
                            scope.get(),
                            scope.get(),
                            params.userHandle,
                            params.titleAction,
                            params.queuedReaction,
                            params.watchedReaction,
                            params.filters,
                            params.isCurrentUser,
                        )

                    // The pager built above goes first; the other arguments are scope lookups
                    // typed by their constructor positions.
                    ProfileFeedListViewModel(
                        titleFeedPager,
                        scope.get(),
                        scope.get(),
                        scope.get(),
                        scope.get(),
                        scope.get(),
                        scope.get<FeedActions>(),
                        scope.get(),
                        scope.get<TitleRepositoryHolder>(),
                    )
                } as Any
            6 ->
                run {
                    scope as Scope
                    // Unlike cases 9 and 10, the paging use case is fetched from the scope as a
                    // registered PagedUsersUseCase instead of being built inline.
                    val pagedUsersUseCase = scope.get<PagedUsersUseCase>()
                    val userInfoSyncUseCase = scope.get<UserInfoSyncUseCase>()
                    val trackUserInfoUseCase = scope.get<TrackUserInfoUseCase>()

                    // reverseData is named here, while cases 9 and 10 pass true in the same fourth
                    // position.
                    UserListViewModel(
                        pagedUsersUseCase,
                        userInfoSyncUseCase,
                        trackUserInfoUseCase,
                        reverseData = true,
                    )
                } as Any
            7 ->
                run {
                    scope as Scope
                    parameters as InjectionParameters
                    // The handle is cast to non-null String, so resolving this definition with a
                    // null handle fails at this cast.
                    val handle = parameters.elementAt(0, String::class) as String
                    // Cases 7 and 8 assemble the same objects and differ only in the UserFilter
                    // given to UserSearchUseCase: FOLLOWING here, FOLLOWERS there.
                    val userSearchUseCase =
                        UserSearchUseCase(
                            scope.get<UsersRepository>(),
                            handle,
                            UserFilter.FOLLOWING,
                        )
                    val userInfoSyncUseCase = scope.get<UserInfoSyncUseCase>()
                    val trackUserInfoUseCase = scope.get<TrackUserInfoUseCase>()

                    SearchUsersViewModel(
                        userSearchUseCase,
                        userInfoSyncUseCase,
                        trackUserInfoUseCase,
                    )
                } as Any
            8 ->
                run {
                    scope as Scope
                    parameters as InjectionParameters
                    // Same non-null handle requirement as case 7.
                    val handle = parameters.elementAt(0, String::class) as String
                    // UserFilter.FOLLOWERS is the only difference from case 7.
                    val userSearchUseCase =
                        UserSearchUseCase(
                            scope.get<UsersRepository>(),
                            handle,
                            UserFilter.FOLLOWERS,
                        )
                    val userInfoSyncUseCase = scope.get<UserInfoSyncUseCase>()
                    val trackUserInfoUseCase = scope.get<TrackUserInfoUseCase>()

                    SearchUsersViewModel(
                        userSearchUseCase,
                        userInfoSyncUseCase,
                        trackUserInfoUseCase,
                    )
                } as Any
            9 ->
                run {
                    scope as Scope
                    // A new UsersPageUseCase is built from the UsersRepository on each resolution
                    // and fills the same first argument that case 6 fetches from the scope.
                    val pagedUsersUseCase =
                        UsersPageUseCase(
                            scope.get<UsersRepository>(),
                        )
                    val userInfoSyncUseCase = scope.get<UserInfoSyncUseCase>()
                    val trackUserInfoUseCase = scope.get<TrackUserInfoUseCase>()

                    UserListViewModel(
                        pagedUsersUseCase,
                        userInfoSyncUseCase,
                        trackUserInfoUseCase,
                        true,
                    )
                } as Any
            10 ->
                run {
                    scope as Scope
                    parameters as InjectionParameters
                    // Index 0 is read through Number, so any numeric argument works: an Int 42
                    // becomes 42L. A non-number fails the cast.
                    val reactionId = (parameters.elementAt(0, Long::class) as Number).toLong()
                    // Index 1 is the handle and may be null, unlike the handles required in cases
                    // 7 and 8.
                    val handle = parameters.elementAt(1, String::class) as String?
                    val reactionUsersUseCase =
                        ReactionUsersUseCase(
                            scope.get<FeedActions>(),
                            reactionId,
                            handle,
                        )
                    val userInfoSyncUseCase = scope.get<UserInfoSyncUseCase>()
                    val trackUserInfoUseCase = scope.get<TrackUserInfoUseCase>()

                    UserListViewModel(
                        reactionUsersUseCase,
                        userInfoSyncUseCase,
                        trackUserInfoUseCase,
                        true,
                    )
                } as Any
            11 ->
                run {
                    scope as Scope
                    // ServiceRepository is the import alias for email.VerifyEmailUseCase; here it
                    // is built on a SuspendService taken from the scope.
                    ServiceRepository(
                        scope.get<SuspendService>(),
                    )
                } as Any
            12 ->
                run {
                    scope as Scope
                    // Takes the VerifyEmailApi type that case 13 creates.
                    VerifyEmailRepositoryImpl(
                        scope.get<VerifyEmailApi>(),
                    )
                } as Any
            13 ->
                run {
                    scope as Scope
                    // The authRetrofit qualifier selects a different Retrofit than the apiRetrofit
                    // used by cases 19, 24 and 26. create returns a Retrofit-generated
                    // implementation of the interface.
                    scope
                        .get<Retrofit>(LowercaseFilterValue("authRetrofit"))
                        .create(VerifyEmailApi::class.java)
                } as Any
            14 ->
                run {
                    scope as Scope
                    // The Regex is built from the pattern string of Android's
                    // Patterns.EMAIL_ADDRESS. The error text is looked up from Resources each time
                    // this definition runs.
                    RegexValidator(
                        Regex(EmailPatterns.EMAIL_ADDRESS.pattern()),
                        scope.get<Resources>().getString(2132017529),
                    )
                } as Any
            15 ->
                run {
                    scope as Scope
                    // The limits 8 and 64 are also passed as format arguments to getString, so
                    // each message shows the number its validator uses. Changing a limit means
                    // changing both values.
                    val descriptor =
                        CompositeValidator(
                            arrayOf<Validator>(
                                MinLengthValidator(
                                    8,
                                    scope.get<Resources>().getString(2132017532, 8),
                                ),
                                MaxLengthValidator(
                                    64,
                                    scope.get<Resources>().getString(2132017533, 64),
                                ),
                            ),
                        )

                    descriptor
                } as Any
            16 ->
                run {
                    scope as Scope
                    // Combines a minimum length of 1 with Validators.namePattern; the 1 is
                    // repeated as the message's format argument and must stay equal to the limit.
                    val descriptor =
                        CompositeValidator(
                            arrayOf<Validator>(
                                MinLengthValidator(
                                    1,
                                    scope.get<Resources>().getString(2132017528, 1),
                                ),
                                RegexValidator(
                                    Validators.namePattern,
                                    scope.get<Resources>().getString(2132017527),
                                ),
                            ),
                        )

                    descriptor
                } as Any
            17 ->
                run {
                    scope as Scope
                    // Combines a minimum length of 3 with Validators.slugPattern; as in cases 15
                    // and 16, the limit and its format argument must match.
                    val descriptor =
                        CompositeValidator(
                            arrayOf<Validator>(
                                MinLengthValidator(
                                    3,
                                    scope.get<Resources>().getString(2132017531, 3),
                                ),
                                RegexValidator(
                                    Validators.slugPattern,
                                    scope.get<Resources>().getString(2132017530),
                                ),
                            ),
                        )

                    descriptor
                } as Any
            18 ->
                run {
                    scope as Scope
                    // Takes the ActivitiesApi type that case 19 creates from the apiRetrofit
                    // instance.
                    ActivitiesRepositoryImpl(
                        scope.get<ActivitiesApi>(),
                    )
                } as Any
            19 ->
                run {
                    scope as Scope
                    // Uses the apiRetrofit qualifier, the same as cases 24 and 26.
                    scope
                        .get<Retrofit>(LowercaseFilterValue("apiRetrofit"))
                        .create(ActivitiesApi::class.java)
                } as Any
            20 ->
                run {
                    scope as Scope
                    // Combines a StatsRepository and a GetSettingsUseCase from the scope;
                    // parameters are never read.
                    StatsUseCase(
                        scope.get<StatsRepository>(),
                        scope.get<GetSettingsUseCase>(),
                    )
                } as Any
            21 ->
                run {
                    scope as Scope
                    // Wraps the SessionRepository from the scope.
                    SignInWithEmailUseCase(
                        scope.get<SessionRepository>(),
                    )
                } as Any
            22 ->
                run {
                    scope as Scope
                    // The first two lookups name their types, which cases 24 and 23 create. The
                    // third lookup is typed by the constructor's third parameter.
                    BadgesRepositoryImpl(
                        scope.get<BadgesApi>(),
                        scope.get<BadgeStateStore>(),
                        scope.get(),
                    )
                } as Any
            23 ->
                run {
                    scope as Scope
                    // Wraps the PreferencesUtil from the scope.
                    BadgeStateStore(
                        scope.get<PreferencesUtil>(),
                    )
                } as Any
            24 ->
                run {
                    scope as Scope
                    // Uses the apiRetrofit qualifier to create the BadgesApi proxy that case 22
                    // requests.
                    scope
                        .get<Retrofit>(LowercaseFilterValue("apiRetrofit"))
                        .create(BadgesApi::class.java)
                } as Any
            // Takes GlobalScope rather than anything from the Koin scope, and ignores both
            // arguments.
            25 ->
                ContentUpdater<BadgeCount>(
                    GlobalScope,
                ) as Any
            26 ->
                run {
                    scope as Scope
                    // Uses the apiRetrofit qualifier to create the StreaksApi proxy that case 27
                    // requests.
                    scope
                        .get<Retrofit>(LowercaseFilterValue("apiRetrofit"))
                        .create(StreaksApi::class.java)
                } as Any
            27 ->
                run {
                    scope as Scope
                    // Takes the StreaksApi type that case 26 creates.
                    StreaksRepositoryImpl(
                        scope.get<StreaksApi>(),
                    )
                } as Any
            // Returns the value property of DecorationLocation.ALL rather than a new object; scope
            // and parameters are ignored.
            28 ->
                DecorationLocation.ALL.value as Any
            else ->
                run {
                    // Every switchId outside 0 to 28 lands here. The scope is not used, but index
                    // 0 must hold a ReviewTitleBulkSheetParams.
                    parameters as InjectionParameters
                    // The fields are read into locals and then passed positionally as itemId,
                    // swap, remove, title, reaction. That differs from the order they are read, so
                    // keep the argument order in step with the constructor.
                    val titleRemoval = parameters.elementAt(0, ReviewTitleBulkSheetParams::class) as ReviewTitleBulkSheetParams
                    val removalScheme = titleRemoval.swap
                    val removal = titleRemoval.remove
                    val id = titleRemoval.itemId
                    val titleAction = titleRemoval.title
                    val reaction = titleRemoval.reaction
                    // A new ReviewBulkActionItem is made on each resolution from those five
                    // values.
                    val paramsPage2 = ReviewBulkActionItem(id, removalScheme, removal, titleAction, reaction)

                    paramsPage2
                } as Any
        }
}
