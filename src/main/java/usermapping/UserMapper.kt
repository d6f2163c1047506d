/*
 * Converts UserDto records into User domain objects. toUser drives the conversion: it parses the
 * phone number for a country code, builds the picture URL from a base URL resolved from Koin plus
 * a fixed thumbnail size, maps title actions through toTitleActionType, and hands badges,
 * countries, recent titles and mutual friends to their own mappers. The relationship flags are
 * folded into two status values, each with its own branch order. Being an object, its base URL is
 * resolved once and shared by every call.
 */
package usermapping

import app.badges.BadgeMapper
import app.data.mapper.CountryMapper
import app.filters.LowercaseFilterValue
import app.titles.mapper.RecentTitleMapper
import co.jaltavo.app.core.data.titles.model.TitleActionDto
import co.jaltavo.app.core.data.users.model.UserDto
import co.jaltavo.app.core.model.common.ImageDimension
import co.jaltavo.app.core.model.userprofile.Gender
import co.jaltavo.app.core.model.users.TitleActionType
import co.jaltavo.app.core.model.users.TitleContext
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.core.model.users.VerificationType
import com.google.i18n.phonenumbers.PhoneNumberUtil
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

@OptIn(KoinInternalApi::class)
object UserMapper: KoinComponent {
    // Resolved from the own scope when there is one, otherwise from the root scope.
    private val baseUrl: String = run {
        // Runs once, when the object is first initialised, so every later pictureUrl call reuses
        // the same resolved string.
        val owner: KoinComponent = this
        val scope = if (owner is KoinScopeComponent) owner.scope else owner.getKoin().scopeRegistry.rootScope
        scope.get<String>(
            String::class,
            LowercaseFilterValue("apiBaseUrl"),
            null
        )
    }
    /**
     * Appended to every picture URL as the d query parameter.
     */
    private val thumbnailSize: ImageDimension = ImageDimension.HEIGHT_SMALL
    /**
     * Fetched through getInstance on each access rather than being kept in a field.
     */
    private val phoneNumberUtil: PhoneNumberUtil
        get() = PhoneNumberUtil.getInstance()

    /**
     * Passes null through. The when has no else branch, so it must name every TitleActionDto
     * value.
     */
    fun toTitleActionType(dto: TitleActionDto?): TitleActionType? {
        return when (dto) {
            null -> null
            TitleActionDto.DISLIKE -> TitleActionType.DISLIKE
            TitleActionDto.MEH -> TitleActionType.MEH
            TitleActionDto.LIKE -> TitleActionType.LIKE
            TitleActionDto.LOVE -> TitleActionType.LOVE
            TitleActionDto.QUEUE -> TitleActionType.QUEUE
            TitleActionDto.UP_NEXT -> TitleActionType.UP_NEXT
            TitleActionDto.WATCHING -> TitleActionType.WATCHING
            // WATCHED_NEUTRAL has no domain value of its own and collapses into MEH, so the two
            // cannot be told apart after mapping.
            TitleActionDto.WATCHED_NEUTRAL -> TitleActionType.MEH
        }
    }

    /**
     * baseUrl is joined directly to user-profiles/, so it must end with a slash. With base X/ and
     * id abc, the result is X/user-profiles/pictures/abc?d= followed by thumbnailSize's string
     * form.
     */
    fun pictureUrl(pictureId: String): String =
        "${baseUrl}user-profiles/pictures/$pictureId?d=$thumbnailSize"

    /**
     * When currentUser is given, it overrides the DTO's own currentUser flag.
     */
    fun toUser(
        input: UserDto,
        currentUser: Boolean? = null
    ): User {
        // Any exception during the lookup is swallowed. phoneCountryCode is null when
        // phoneNumber is null or cannot be parsed.
        val phoneCountryCode = input.phoneNumber?.let { phoneNumber ->
            (try {
                // With a null default region, only numbers that start with a plus and a country
                // code parse. For example, +49 followed by a subscriber number gives 49, while a
                // number in national format throws.
                phoneNumberUtil.parse(
                    phoneNumber, null
                ).countryCode
            } catch (e: Exception) {
                null
            })?.toString()
        }
        // country strips a leading plus and then the parsed code. For example, +4930123 with code
        // 49 gives 30123. When parsing fails, only the plus is removed.
        return User(
            handle = input.handle,
            displayName = input.displayName,
            title = input.pinnedBadge,
            isVerified = input.verified ?: false,
            verificationType = input.verificationType?.let {
                // valueOf throws for any string that is not an exact constant name, so an unknown
                // verification type makes the whole toUser call fail.
                VerificationType.valueOf(it)
            },
            pictureUrl = input.profilePictureId?.let {
                pictureUrl(pictureId = it)
            },
            followersCount = input.followersCount,
            followingCount = input.followingCount,
            gender = input.gender?.let {
                // Same rule as verificationType: an unrecognised gender string makes toUser throw.
                Gender.valueOf(it)
            },
            bio = input.bio,
            yearOfBirth = input.yearOfBirth,
            email = input.email,
            isCurrentUser = currentUser ?: input.currentUser,
            status = when {
                // Branches are checked in order. Blocks win over follow flags, and the case where
                // both flags are true must stay above the single-flag cases. With following and
                // follower both true, the result is FOLLOWING, so a mutual follow can be undone.
                input.blocked -> User.Status.NONE
                input.blocking -> User.Status.NONE
                // following false with follower true gives FOLLOWING. If following is null and
                // follower is true, this branch is skipped, but the last follower check gives the
                // same result.
                input.following == false &&
                input.follower == true -> User.Status.FOLLOWING
                input.following == true &&
                input.follower == true -> User.Status.FOLLOWING
                // Reached only when following is true and follower is not, since both-true is
                // caught above; the result is FOLLOWER.
                input.following == true -> User.Status.FOLLOWER
                input.follower == true -> User.Status.FOLLOWING
                else -> User.Status.NONE
            },
            simpleStatus = when {
                // simpleStatus uses its own order: blocks give BLOCKED, and there is no separate
                // branch for both flags being true.
                input.blocked -> User.Status.BLOCKED
                input.blocking -> User.Status.BLOCKED
                // FOLLOW_BACK needs following to be exactly false. A null following with follower
                // true falls through to FOLLOWER instead.
                input.following == false &&
                input.follower == true -> User.Status.FOLLOW_BACK
                // Matches following true whatever follower holds, so a mutual follow gives
                // FOLLOWING here.
                input.following == true -> User.Status.FOLLOWING
                input.follower == true -> User.Status.FOLLOWER
                else -> User.Status.NONE
            },
            blocking = input.blocking,
            title2 = input.pinnedBadge?.let {
                BadgeMapper.badgeUrl(it)
            },
            ownedBadgeCounter = input.ownedBadgeCounter,
            queueQuotient = input.queueScore,
            watchStreakCount = input.watchStreakCount,
            mutualFriends = when { // When friend count is 0 then we want to make mutual friends null instead.
                // A null mutualFriends does not match, since null is not equal to 0, and is passed
                // on to MutualFriendsMapper as null.
                input.mutualFriends?.count == 0 -> null
                else -> MutualFriendsMapper.toMutualFriends(input.mutualFriends)
            },
            selectedCountry = input.settings?.countries?.selectedCountry?.let(CountryMapper::toCountry),
            suggestedCountry = input.settings?.countries?.suggestedCountry?.let(CountryMapper::toCountry),
            showSuggestedCountryPrompt = input.indications?.showSuggestedCountryPrompt ?: false,
            newTitleAction = toTitleActionType(input.titleAction),
            recentTitles = input.relatedTitles?.mostRecentTitles?.map(RecentTitleMapper::toRecentTitle),
            phoneNumber =  input.phoneNumber,
            phoneCountryCode = phoneCountryCode,
            country = input.phoneNumber?.removePrefix("+")?.removePrefix(phoneCountryCode ?: ""),
            titleContext = TitleContext(
                action = input.titleContextDto?.action?.let(::toTitleActionType),
                recommended = input.titleContextDto?.recommended ?: false
            ),
            timeZone = input.timeZone,
            countryCode = input.locationInfo?.countryCode,
            id = input.id,
        )
    }
}
