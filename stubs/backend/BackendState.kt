// Stand-in for the app's backend (API and auth server): the in-memory state it serves, loaded from
// seed.json, and the operations that change it. BackendStandIn.kt does the HTTP side.
package stubs.backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.io.File
import java.security.MessageDigest
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit

/**
 * Holds an in-memory backend built from a seed JSON object: users, titles, posts, notifications,
 * tokens and swipe-with-friends games, kept in maps that the operations below change in place.
 * Loading runs in order: titles, then users through signUpUser, then games, follows and posts,
 * which look users and titles up by handle or id and fail on a missing one. Follows, reactions and
 * replies go through notify, so seeding already stores notifications and may queue pushes.
 * Generated ids for users, posts and notifications come from one counter starting above 1000.
 * Pushes are only queued in memory for tests to read.
 */
val WATCHED = setOf("LOVE", "LIKE", "MEH", "DISLIKE", "LOVED_IT")
val QUEUED = setOf("QUEUE", "UP_NEXT", "WANT_TO_WATCH", "QUEUED")

class UserRec(val id: String, var email: String?, var password: String?) {
    var handle: String = ""
    var displayName: String = ""
    var hasProfile = false
    var emailVerified = false
    var phoneNumber: String? = null
    var phoneNumberHashed: String? = null
    var bio: String? = null
    var yearOfBirth: Int? = null
    var gender: String? = null
    var profilePictureId: String? = null
    var emojiSkinTone: Int? = null
    var country: String? = null
    var timeZone: String? = null
    var streamingProviders: List<String> = emptyList()
    var pinnedBadge: String? = null
    var verified = false
    var joinedDiscord = false
    var online = false
    var swipeFilters: Triple<String?, List<String>, List<String>>? = null
    var externalSubject: String? = null
    val following = linkedSetOf<String>()
    val followers = linkedSetOf<String>()
    val blocking = mutableSetOf<String>()
    /** titleId -> history of actions; the last one is the current action. */
    val actions = linkedMapOf<String, MutableList<String>>()
    val actionDays = sortedSetOf<LocalDate>()
    val devices = mutableSetOf<String>()
    val events = mutableListOf<String>()
    val reports = mutableListOf<String>()
    fun action(titleId: String) = actions[titleId]?.lastOrNull()
}

class TitleRec(
    val id: String, val title: String, val description: String?, val type: String, val releaseDate: String?,
    val genres: List<String>, val duration: Int, val rating: Int, val providers: List<String>, val trailer: Boolean,
) {
    /** action -> number of users whose current action on this title it is. */
    val counts = mutableMapOf<String, Int>()
    var shares = 0
    val posterId get() = "poster-$id"
    val releaseYear get() = releaseDate?.take(4)?.toIntOrNull()
    val released get() = releaseDate == null || releaseDate <= LocalDate.now().toString()
    /** The release date as the app reads it: an ISO local date-time. */
    val releaseDateTime get() = releaseDate?.let { "${it}T00:00:00" }
    fun popularity() = counts.values.sum()
}

class PostRec(
    val id: Long, val userId: String, val titleId: String, val action: String?, var comment: String?,
    var spoiler: Boolean, val threadId: Long?, val timestamp: Instant,
) {
    val likes = linkedSetOf<String>()
    val reactions = linkedMapOf<String, String>() // userId -> reactionId
    val reports = mutableSetOf<String>()
    var deleted = false
    var shares = 0
}

class NotificationRec(
    val id: Long, val toUserId: String, val type: String, val fromUserId: String?, val titleId: String?,
    val postId: Long? = null, val badgeId: String? = null, val reactionId: String? = null,
    val note: String? = null, val queueScoreBenefit: Int? = null, val timestamp: Instant = Instant.now(),
    val description: String? = null,
)

class TokenRec(val userId: String, val expiresAt: Long)
class GameRec(val id: Int, val roomCode: String, val ownerId: String) {
    var collaboratorId: String? = null
    val swipes = mutableMapOf<String, MutableSet<String>>() // userId -> liked titleIds
    var finished = false
    val devices = mutableMapOf<String, String>() // userId -> FCM token the player joined with
    /** Titles both players liked, in the order they matched. */
    val matches = mutableListOf<String>()
}
class BatchItem(val itemId: Long, val term: String, val matches: List<String>)
class BatchRec(val id: String, val userId: String, val items: List<BatchItem>) { var state = "COMPLETED"; var imported = false }
class BadgeDef(val id: String, val name: String, val description: String, val kind: String, val required: Int, val score: Int, val queuePlus: Boolean)
class HttpError(val code: Int, val error: String, val description: String = error) : Exception(description)

class BackendState(seed: JsonObject) {
    val users = linkedMapOf<String, UserRec>()
    val titles = linkedMapOf<String, TitleRec>()
    val posts = linkedMapOf<Long, PostRec>()
    val notifications = mutableListOf<NotificationRec>()
    val accessTokens = mutableMapOf<String, TokenRec>()
    val refreshTokens = mutableMapOf<String, TokenRec>()
    val externalIdTokens = mutableMapOf<String, String>() // id_token from direct-token -> "issuer:code"
    val emailVerifications = mutableMapOf<String, String>() // token -> userId
    val passwordResets = mutableMapOf<String, TokenRec>() // token -> user and expiry
    val phoneCodes = mutableMapOf<String, String>() // phone number -> code
    val games = linkedMapOf<Int, GameRec>()
    val batches = mutableListOf<BatchRec>()
    val attributions = mutableListOf<Triple<String, String, String>>() // (titleId, userId, fromUserId)
    val recommendations = mutableListOf<Triple<String, String, String>>() // (titleId, fromUserId, toUserId)
    var lastSignedIn: String? = null
    var accessTokenSeconds = 300L
    var refreshTokenSeconds = 1800L
    var resetTokenSeconds = 3600L
    val seed = seed
    val badges = seed["badges"]!!.jsonArray.map { it.jsonObject }.map {
        BadgeDef(it.s("id")!!, it.s("name")!!, it.s("description")!!, it.s("kind")!!, it.i("required")!!, it.i("score")!!, it.b("queuePlus") ?: false)
    }
    val feedReactions: Map<String, String> = seed["feedReactions"]!!.jsonArray.associate { it.jsonObject.s("id")!! to it.jsonObject.s("emoji")!! }
    private var nextId = 1000L
    fun newId() = ++nextId

    init {
        for (t in seed["titles"]!!.jsonArray.map { it.jsonObject }) {
            titles[t.s("id")!!] = TitleRec(t.s("id")!!, t.s("title")!!, t.s("description"), t.s("type")!!, t.s("releaseDate"),
                t.strings("genres"), t.i("duration") ?: 0, t.i("rating") ?: 0, t.strings("providers"), t.b("trailer") ?: false)
        }
        for (u in seed["users"]!!.jsonArray.map { it.jsonObject }) {
            val user = signUpUser(u.s("handle")!!, u.s("email")!!, u.s("password")!!, true)
            user.displayName = u.s("displayName") ?: user.handle
            user.bio = u.s("bio"); user.country = u.s("country"); user.verified = u.b("verified") ?: false
            user.phoneNumber = u.s("phoneNumber"); user.phoneNumberHashed = user.phoneNumber?.let(::phoneHash)
        }
        for (g in seed["games"]?.jsonArray.orEmpty().map { it.jsonObject }) {
            val game = GameRec(games.size + 1, g.s("roomCode")!!, userByHandle(g.s("owner")!!)!!.id)
            game.swipes[game.ownerId] = g.strings("likes").toMutableSet()
            games[game.id] = game
        }
        for (f in seed["follows"]!!.jsonArray) follow(userByHandle(f.jsonArray[0].jsonPrimitive.content)!!, userByHandle(f.jsonArray[1].jsonPrimitive.content)!!)
        for (p in seed["posts"]!!.jsonArray.map { it.jsonObject }) {
            val at = Instant.now().minus((p.i("daysAgo") ?: 0).toLong(), ChronoUnit.DAYS)
            react(userByHandle(p.s("user")!!)!!, titles[p.s("title")!!]!!, p.s("action")!!, p.s("comment"), false, p.s("thanksTo"), at)
        }
        // Notifications no request of a user makes (a title in the user's queue is out), with the text the app shows.
        for (n in seed["notifications"]?.jsonArray.orEmpty().map { it.jsonObject }) {
            val at = Instant.now().minus((n.i("daysAgo") ?: 0).toLong(), ChronoUnit.DAYS)
            notifications.add(NotificationRec(newId(), userByHandle(n.s("to")!!)!!.id, n.s("type")!!, n.s("from")?.let { userByHandle(it)!!.id },
                n.s("title"), timestamp = at, description = n.s("description")))
        }
    }

    fun userByHandle(handle: String) = users.values.firstOrNull { it.hasProfile && (it.handle.equals(handle, true) || it.id == handle) }
    fun userByEmail(email: String) = users.values.firstOrNull { it.email.equals(email, true) }
    fun profiles() = users.values.filter { it.hasProfile }

    /** Adds a user (for the seed, tests and the device); withProfile = the profile is already created. */
    fun signUpUser(handle: String?, email: String?, password: String?, withProfile: Boolean): UserRec {
        if (email != null && userByEmail(email) != null) throw HttpError(409, "user_exists", "User exists with same email")
        if (handle != null && userByHandle(handle) != null) throw HttpError(409, "handle_taken", "Handle is taken")
        val user = UserRec("u" + newId(), email, password)
        if (handle != null) { user.handle = handle; user.displayName = handle }
        user.hasProfile = withProfile && handle != null
        user.emailVerified = withProfile
        users[user.id] = user
        return user
    }

    // --- tokens ---------------------------------------------------------------------------------
    fun issueTokens(user: UserRec): Pair<String, String> {
        val now = System.currentTimeMillis()
        val access = randomToken(); val refresh = randomToken()
        accessTokens[access] = TokenRec(user.id, now + accessTokenSeconds * 1000)
        refreshTokens[refresh] = TokenRec(user.id, now + refreshTokenSeconds * 1000)
        lastSignedIn = user.id
        return access to refresh
    }

    fun userForAccessToken(token: String): UserRec? {
        val rec = accessTokens[token] ?: return null
        if (rec.expiresAt < System.currentTimeMillis()) { accessTokens.remove(token); return null }
        return users[rec.userId]
    }

    // --- swipe with friends -------------------------------------------------------------------------
    /** Sends a game's push to a player's devices: the token they joined with, else those they registered. */
    fun pushToPlayer(game: GameRec, userId: String, data: Map<String, String>) {
        val tokens = game.devices[userId]?.let(::setOf) ?: users[userId]?.devices.orEmpty()
        tokens.forEach { pushes.add(it to data + ("game_id" to game.id.toString())) }
    }

    /** A player likes a title; when the other player liked it too, it is a match and both players hear of it. */
    fun swipe(game: GameRec, user: UserRec, titleId: String) {
        game.swipes.getOrPut(user.id) { mutableSetOf() }.add(titleId)
        val players = listOfNotNull(game.ownerId, game.collaboratorId)
        if (titleId !in game.matches && players.size == 2 && players.all { titleId in game.swipes[it].orEmpty() }) {
            game.matches.add(titleId)
            players.forEach { pushToPlayer(game, it, mapOf("event" to "SWIPE_WITH_FRIENDS_TITLE_MATCH", "title_id" to titleId)) }
        }
    }

    // --- follows and blocks -----------------------------------------------------------------------
    fun follow(me: UserRec, other: UserRec) {
        if (me.id == other.id || other.blocking.contains(me.id) || me.blocking.contains(other.id)) throw HttpError(400, "cannot_follow")
        if (me.following.add(other.id)) {
            other.followers.add(me.id)
            notify(NotificationRec(newId(), other.id, "NEW_FOLLOWER", me.id, null))
        }
    }

    fun unfollow(me: UserRec, other: UserRec) { me.following.remove(other.id); other.followers.remove(me.id) }

    fun block(me: UserRec, other: UserRec) { me.blocking.add(other.id); unfollow(me, other); unfollow(other, me) }

    // --- title actions ----------------------------------------------------------------------------
    /** Sets the user's action on a title: the title's counts move from the old action to the new one, and a post is made. */
    fun react(user: UserRec, title: TitleRec, action: String, comment: String?, spoiler: Boolean, relatedHandle: String?, at: Instant = Instant.now()): PostRec {
        val badgesBefore = ownedBadges(user)
        val history = user.actions.getOrPut(title.id) { mutableListOf() }
        history.lastOrNull()?.let { title.counts[it] = (title.counts[it] ?: 1) - 1 }
        history.add(action)
        title.counts[action] = (title.counts[action] ?: 0) + 1
        user.actionDays.add(at.atZone(ZoneOffset.UTC).toLocalDate())
        relatedHandle?.let { userByHandle(it) }?.let { attributions.add(Triple(title.id, user.id, it.id)) }
        val post = PostRec(newId(), user.id, title.id, action, comment?.takeIf { it.isNotBlank() }, spoiler, null, at)
        posts[post.id] = post
        // friends who queued this title hear when someone they follow loved or liked it
        if (action == "LOVE" || action == "LIKE") for (fid in user.followers) {
            if (users[fid]?.action(title.id) in QUEUED) notify(NotificationRec(newId(), fid, "LIKE_OR_LOVE_TITLE_IN_YOUR_QUEUE", user.id, title.id, post.id))
        }
        for (b in ownedBadges(user) - badgesBefore) notify(NotificationRec(newId(), user.id, "NEW_BADGE", null, null, badgeId = b, queueScoreBenefit = badge(b).score))
        return post
    }

    /** Takes back the user's latest action on a title; returns (revoked, current, previous). */
    fun undo(user: UserRec, title: TitleRec): Triple<String, String?, String?> {
        val history = user.actions[title.id]?.takeIf { it.isNotEmpty() } ?: throw HttpError(404, "no_action")
        val revoked = history.removeAt(history.size - 1)
        title.counts[revoked] = (title.counts[revoked] ?: 1) - 1
        history.lastOrNull()?.let { title.counts[it] = (title.counts[it] ?: 0) + 1 }
        if (history.isEmpty()) user.actions.remove(title.id)
        posts.values.lastOrNull { it.userId == user.id && it.titleId == title.id && it.action == revoked && it.threadId == null }?.deleted = true
        return Triple(revoked, history.lastOrNull(), history.getOrNull(history.size - 2))
    }

    fun reply(user: UserRec, parent: PostRec, comment: String): PostRec {
        val threadId = parent.threadId ?: parent.id
        val post = PostRec(newId(), user.id, parent.titleId, null, comment, false, threadId, Instant.now())
        posts[post.id] = post
        val owner = posts[threadId]!!.userId
        if (owner != user.id) notify(NotificationRec(newId(), owner, "NEW_COMMENT", user.id, parent.titleId, post.id))
        return post
    }

    fun replyCount(post: PostRec) = posts.values.count { it.threadId == post.id && !it.deleted }

    // --- badges, score, streak --------------------------------------------------------------------
    fun badge(id: String) = badges.firstOrNull { it.id == id } ?: throw HttpError(404, "no_badge", "Unknown badge $id")
    fun badgeProgress(user: UserRec, b: BadgeDef) = when (b.kind) {
        "reactions" -> user.actions.size
        "reviews" -> posts.values.count { it.userId == user.id && it.threadId == null && it.comment != null && !it.deleted }
        "following" -> user.following.size
        "streak" -> streak(user)
        else -> 0
    }.coerceAtMost(b.required)
    fun ownedBadges(user: UserRec) = badges.filter { badgeProgress(user, it) >= it.required }.map { it.id }.toSet()
    fun queueScore(user: UserRec) = ownedBadges(user).sumOf { badge(it).score } + 10 * user.actions.size +
        5 * posts.values.count { it.userId == user.id && it.comment != null && !it.deleted }
    /** Consecutive days with an action, ending today or yesterday (UTC). */
    fun streak(user: UserRec): Int {
        var day = LocalDate.now(ZoneOffset.UTC)
        if (day !in user.actionDays) day = day.minusDays(1)
        var n = 0
        while (day in user.actionDays) { n++; day = day.minusDays(1) }
        return n
    }

    /** Push messages for the devices of the users notified, (registration id, data), as FCM hands them to a phone. */
    val pushes = java.util.concurrent.ConcurrentLinkedQueue<Pair<String, Map<String, String>>>()

    /** Stores the notification and pushes it to the devices its user registered; a new badge's push names the badge. */
    fun notify(n: NotificationRec) {
        notifications.add(n)
        val data = mutableMapOf("notificationType" to n.type)
        n.badgeId?.let { data["badge"] = it; data["body"] = "New badge unlocked: " + badge(it).name }
        users[n.toUserId]?.devices?.forEach { pushes.add(it to data) }
    }

    fun deleteUser(user: UserRec) {
        users.remove(user.id)
        for (u in users.values) { u.following.remove(user.id); u.followers.remove(user.id); u.blocking.remove(user.id) }
        accessTokens.values.removeIf { it.userId == user.id }; refreshTokens.values.removeIf { it.userId == user.id }
        posts.values.filter { it.userId == user.id }.forEach { it.deleted = true }
        notifications.removeIf { it.toUserId == user.id || it.fromUserId == user.id }
        for ((tid, h) in user.actions) h.lastOrNull()?.let { titles[tid]?.counts?.merge(it, -1, Int::plus) }
    }

    companion object {
        fun load(file: File? = null): BackendState = BackendState(Json.parseToJsonElement((file ?: findSeed()).readText()).jsonObject)
        /** seed.json: -Dbackend.seed, or stubs/backend/seed.json in the working folder or one of its parents. */
        fun findSeed(): File {
            System.getProperty("backend.seed")?.let { return File(it) }
            var dir: File? = File(System.getProperty("user.dir")).absoluteFile
            while (dir != null) {
                File(dir, "stubs/backend/seed.json").takeIf { it.isFile }?.let { return it }
                dir = dir.parentFile
            }
            error("stubs/backend/seed.json not found; set -Dbackend.seed=PATH")
        }
        fun randomToken(): String = java.util.UUID.randomUUID().toString().replace("-", "") + java.util.UUID.randomUUID().toString().replace("-", "")
        /** A phone number's hash as the app sends it with the contacts it syncs: MD5 of the E.164 number, in hex. */
        fun phoneHash(e164: String) = MessageDigest.getInstance("MD5").digest(e164.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}

fun JsonObject.s(k: String) = (this[k] as? JsonPrimitive)?.contentOrNull
fun JsonObject.i(k: String) = (this[k] as? JsonPrimitive)?.intOrNull
fun JsonObject.b(k: String) = (this[k] as? JsonPrimitive)?.booleanOrNull
fun JsonObject.strings(k: String) = (this[k] as? JsonArray)?.map { it.jsonPrimitive.content } ?: emptyList()
