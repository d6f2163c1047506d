// Stand-in for the app's backend (API and auth server): a local MockWebServer whose Dispatcher answers
// every Retrofit endpoint the app calls (notes: jobs.md section 2.2) from the in-memory BackendState.
// The auth server (OIDC token, userinfo, direct sign-up etc.) lives under /auth/realms/sample/, the API at
// the root (some API paths start with "/", so the API base must not have a path prefix).
package stubs.backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import okhttp3.HttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.URLDecoder
import java.time.LocalDate
import javax.imageio.ImageIO

class BackendStandIn private constructor(val state: BackendState) {
    private val server = MockWebServer()
    lateinit var apiBaseUrl: String; private set
    lateinit var authBaseUrl: String; private set

    /** Adds a user; withProfile = the profile (handle) is already created, so userinfo lists "profile". */
    fun signUpUser(handle: String, email: String, password: String, withProfile: Boolean = true): UserRec =
        synchronized(state) { state.signUpUser(handle, email, password, withProfile) }

    /** Where the stand-in reports what a real backend would mail or text (verification codes, reset tokens). */
    var log: (String) -> Unit = { println("[backend] $it") }

    /** Firebase's Installations and Remote Config servers, answering the seed's Remote Config template. */
    private lateinit var firebase: FirebaseStandIn

    fun shutdown() {
        firebase.shutdown()
        server.shutdown()
    }

    private fun begin(): BackendStandIn {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = synchronized(state) {
                try {
                    Call(request).route()
                } catch (e: HttpError) {
                    json(buildJsonObject { put("error", e.error); put("error_description", e.description) }, e.code)
                } catch (e: Exception) {
                    // bad JSON or a missing required field (SerializationException is an IllegalArgumentException) -> 400
                    val code = if (e is IllegalArgumentException || e is NullPointerException || e is IllegalStateException) 400 else 500
                    json(buildJsonObject { put("error", if (code == 400) "invalid_request" else "server_error"); put("error_description", e.toString()) }, code)
                }
            }
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        apiBaseUrl = "http://127.0.0.1:${server.port}/"
        authBaseUrl = "http://127.0.0.1:${server.port}$AUTH"
        firebase = FirebaseStandIn.start(state.seed, apiBaseUrl)
        return this
    }

    private inner class Call(val req: RecordedRequest) {
        val url: HttpUrl = req.requestUrl!!
        val method = req.method!!
        val body = req.body.readUtf8()
        fun q(name: String) = url.queryParameter(name)?.takeIf { it.isNotEmpty() }
        fun qList(name: String) = url.queryParameterValues(name).filterNotNull().flatMap { it.split(",") }.filter { it.isNotEmpty() }
        fun bodyJson(): JsonObject = Json.parseToJsonElement(body.ifBlank { "{}" }).jsonObject
        fun form() = body.split("&").filter { it.contains("=") }.associate {
            URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
        }

        /** Current user from "Authorization: Bearer <token>"; unknown or expired -> 401 (the app then refreshes).
         *  The app adds the header only for *.jaltavo.co hosts (jobs.md 2.1), so with no header at all the
         *  most recently signed-in user is taken, to keep the app usable against this local server. */
        val viewer: UserRec by lazy {
            val header = req.getHeader("Authorization")
            if (header != null) {
                state.userForAccessToken(header.removePrefix("Bearer ").trim()) ?: throw HttpError(401, "invalid_token", "Token unknown or expired")
            } else state.lastSignedIn?.let { state.users[it] } ?: ANONYMOUS
        }
        /** The signed-in user, for endpoints that need one. */
        val me: UserRec get() = viewer.takeIf { it !== ANONYMOUS } ?: throw HttpError(401, "invalid_token", "No token and no signed-in user")

        fun route(): MockResponse {
            val path = url.encodedPath
            return if (path.startsWith(AUTH)) auth(url.pathSegments.drop(3), method) else api(url.pathSegments.filter { it.isNotEmpty() }, method)
        }

        // ---------------------------------------------------------------- auth server
        fun auth(p: List<String>, m: String): MockResponse = when {
            // The token form's client_id and client_secret are never read here, so a request from
            // any client, or from none, gets tokens. Keycloak's token endpoint rejects a request
            // whose client it does not know.
            m == "POST" && p == listOf("protocol", "openid-connect", "token") -> token(form())
            m == "GET" && p == listOf("protocol", "openid-connect", "userinfo") -> json(buildJsonObject {
                put("sub", me.id)
                put("features", buildJsonArray { if (me.hasProfile) add(JsonPrimitiveOf("profile")) })
                put("email_verified", me.emailVerified.toString())
                put("email", me.email)
            })
            m == "POST" && p.size == 2 && p[0] == "direct-token" -> {
                // exchanges an authorization code of an outside issuer for an id_token usable in the token-exchange grant
                val code = bodyJson().s("code") ?: throw HttpError(400, "invalid_request", "code missing")
                val idToken = BackendState.randomToken()
                val accessToken = BackendState.randomToken()
                // a code names its account before any '#', so each code of one account reaches the same
                // user; either token of the answer can be exchanged for the session
                state.externalIdTokens[idToken] = "${p[1]}:${code.substringBefore('#')}"
                state.externalIdTokens[accessToken] = state.externalIdTokens[idToken]!!
                json(buildJsonObject {
                    put("access_token", accessToken); put("expires_in", 3600); put("scope", "openid email profile")
                    put("token_type", "Bearer"); put("id_token", idToken)
                })
            }
            m == "POST" && p == listOf("direct-signup") -> {
                val b = bodyJson()
                val email = b.s("email") ?: throw HttpError(400, "invalid_request", "email missing")
                val password = b.s("password")?.takeIf { it.length >= 6 } ?: throw HttpError(400, "invalid_password", "Password too short")
                val user = state.signUpUser(null, email, password, false)
                val token = BackendState.randomToken()
                state.emailVerifications[token] = user.id
                log("verify-email token for $email: $token" + (q("target_uri")?.let { ", link $it?token=$token" } ?: ""))
                tokenResponse(user)
            }
            m == "POST" && p == listOf("direct-signup", "verify-email") -> {
                val userId = state.emailVerifications.remove(bodyJson().s("token")) ?: throw HttpError(400, "invalid_token", "Unknown verification token")
                state.users[userId]?.emailVerified = true
                empty()
            }
            m == "PUT" && p == listOf("direct-credentials", "password-reset-email") -> {
                // the reset token is kept in state.passwordResets; the mail is not sent, its link is logged
                state.userByEmail(bodyJson().s("username") ?: "")?.let {
                    val token = BackendState.randomToken()
                    state.passwordResets[token] = TokenRec(it.id, System.currentTimeMillis() + state.resetTokenSeconds * 1000)
                    log("password-reset token for ${it.email}: $token" + (q("target_uri")?.let { ", link $it?token=$token" } ?: ""))
                }
                empty()
            }
            m == "POST" && p == listOf("direct-credentials", "password-reset") -> {
                val b = bodyJson()
                val reset = state.passwordResets.remove(b.s("token")) ?: throw HttpError(400, "invalid_token", "Unknown reset token")
                if (reset.expiresAt < System.currentTimeMillis()) throw HttpError(400, "invalid_token", "Reset token expired")
                val userId = reset.userId
                state.users[userId]?.password = b.s("value")
                state.accessTokens.values.removeIf { it.userId == userId }; state.refreshTokens.values.removeIf { it.userId == userId }
                empty()
            }
            m == "POST" && p == listOf("direct-phone-number", "request-verification") -> {
                val phone = bodyJson().s("phoneNumber") ?: throw HttpError(400, "invalid_request")
                val code = (100000 + Math.floorMod(phone.hashCode() * 31 + state.newId().toInt(), 900000)).toString()
                state.phoneCodes[phone] = code
                log("verification code for $phone: $code")
                empty()
            }
            m == "POST" && p.size == 2 && p[0] == "direct-phone-number" && (p[1] == "sign-in" || p[1] == "sign-up") -> {
                val b = bodyJson(); val phone = b.s("phoneNumber") ?: ""
                if (state.phoneCodes[phone] == null || state.phoneCodes[phone] != b.s("code")) throw HttpError(400, "invalid_verification_code", "Wrong verification code")
                state.phoneCodes.remove(phone)
                val existing = state.users.values.firstOrNull { it.phoneNumber == phone }
                val user = if (p[1] == "sign-in") existing ?: throw HttpError(404, "user_with_phone_number_not_found", "No user with this phone number")
                else if (existing != null) throw HttpError(409, "phone_number_in_use", "Phone number in use")
                else state.signUpUser(null, null, null, false).also { it.phoneNumber = phone; it.phoneNumberHashed = BackendState.phoneHash(phone) }
                tokenResponse(user)
            }
            else -> throw HttpError(404, "not_found", "$m ${url.encodedPath}")
        }

        fun token(f: Map<String, String>): MockResponse = when (f["grant_type"]) {
            "password" -> {
                val user = state.userByEmail(f["username"] ?: "") ?: state.userByHandle(f["username"] ?: "")
                if (user == null || user.password == null || user.password != f["password"]) throw HttpError(401, "invalid_grant", "Invalid user credentials")
                tokenResponse(user)
            }
            "refresh_token" -> {
                // like Keycloak's default, a refresh token stays valid until it expires (the app may refresh twice at once)
                val rec = state.refreshTokens[f["refresh_token"]]
                if (rec == null || rec.expiresAt < System.currentTimeMillis()) throw HttpError(400, "invalid_grant", "Invalid refresh token")
                tokenResponse(state.users[rec.userId] ?: throw HttpError(400, "invalid_grant", "User gone"))
            }
            "urn:ietf:params:oauth:grant-type:token-exchange" -> {
                // The subject_token_type parameter is never read, although the OAuth
                // token-exchange standard requires it. The subject token is also accepted without
                // any signature or issuer check. Keycloak validates an outside token with its
                // identity provider before it signs anyone in.
                val subjectToken = f["subject_token"] ?: throw HttpError(400, "invalid_request", "subject_token missing")
                // an issuer's own token names its account before any '.', as a JWT's subject does
                val subject = state.externalIdTokens[subjectToken] ?: "${f["subject_issuer"]}:${subjectToken.substringBefore('.')}"
                val user = state.users.values.firstOrNull { it.externalSubject == subject }
                    ?: state.signUpUser(null, null, null, false).also { it.externalSubject = subject; it.emailVerified = true }
                tokenResponse(user)
            }
            else -> throw HttpError(400, "unsupported_grant_type", "grant_type ${f["grant_type"]}")
        }

        fun tokenResponse(user: UserRec): MockResponse {
            val (access, refresh) = state.issueTokens(user)
            return json(buildJsonObject {
                put("access_token", access); put("expires_in", state.accessTokenSeconds)
                put("refresh_expires_in", state.refreshTokenSeconds); put("refresh_token", refresh)
                put("token_type", "Bearer"); put("not-before-policy", 0); put("session_state", user.id + "-" + access.take(8))
                // The id_token here is plain text made from the access token's first 16
                // characters, not the signed JWT that OpenID Connect requires. The scope is the
                // same fixed string whatever the request asked for.
                put("scope", "openid email profile"); put("id_token", "id-" + access.take(16))
            })
        }

        // ---------------------------------------------------------------- API
        fun title(id: String) = state.titles[id] ?: throw HttpError(404, "not_found", "No title $id")
        fun post(id: String) = id.toLongOrNull()?.let { state.posts[it] }?.takeIf { !it.deleted } ?: throw HttpError(404, "not_found", "No feed item $id")
        fun user(handle: String) = if (handle == "me") me else state.userByHandle(handle) ?: throw HttpError(404, "not_found", "No user $handle")
        fun limit(default: Int = 20) = q("limit")?.toIntOrNull() ?: default

        /** A title's promotion page: its name and its promotions' texts (seed.json's remoteConfig). */
        fun promotionPage(t: TitleRec): MockResponse {
            val promotions = state.seed["remoteConfig"]?.jsonObject?.get("PROMOTIONS_TITLE_DETAIL")?.jsonObject?.get("promotions")?.jsonArray
                .orEmpty().map { it.jsonObject }.filter { it.s("titleId") == t.id }
            if (promotions.isEmpty()) throw HttpError(404, "not_found", "No promotion of ${t.id}")
            val texts = promotions.flatMap { it["content"]!!.jsonArray }.flatMap { c -> listOf("text", "subtext").mapNotNull { c.jsonObject.s(it) } }
            val html = "<html><body><h1>${t.title}</h1>${texts.joinToString("") { "<p>$it</p>" }}</body></html>"
            return MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(html)
        }

        fun api(p: List<String>, m: String): MockResponse {
            val key = "$m " + p.joinToString("/")
            fun at(i: Int) = p[i]
            return when {
                // images the mappers build from apiBaseUrl (posters, pictures, static assets)
                m == "GET" && p.take(2) == listOf("static", "trailers") -> trailer(p.last())
                m == "GET" && p.take(2) == listOf("titles", "images") -> png(p.last())
                // a title's promotion page, where a promotion's actionUrl (seed.json's remoteConfig) leads
                m == "GET" && p.size == 2 && p[0] == "promotions" -> promotionPage(title(p[1]))
                m == "GET" && (p.take(2) == listOf("user-profiles", "pictures") || p.firstOrNull() == "static") -> png(p.last(), poster = false)
                key == "GET clients/welcome/steps" -> json(buildJsonObject {
                    put("data", JsonArray(state.seed["welcomeSteps"]!!.jsonArray.map { step ->
                        JsonObject(step.jsonObject + ("suggestedCountry" to (countryJson(viewer.country ?: "US") ?: JsonNull)))
                    }))
                })
                key == "GET public/common/countries" -> json(state.seed["countries"]!!)
                key == "GET titles/ranges" || key == "GET titles/spinner/ranges" -> json(ranges())
                // --- titles
                key == "GET titles/top" -> json(topTitles())
                key == "GET titles/new-releases" -> titlesPage(state.titles.values.filter { it.released }.sortedByDescending { it.releaseDate })
                key == "GET titles/trending" -> titlesPage(state.titles.values.sortedByDescending { it.popularity() })
                key == "GET titles/upcoming" -> titlesPage(state.titles.values.filter { !it.released }.sortedBy { it.releaseDate })
                key == "GET titles/solo-swipe-stack" -> json(buildJsonObject {
                    put("data", JsonArray(state.titles.values.filter { me.action(it.id) == null }.take(20).map { titleJson(it) }))
                })
                key == "GET titles/spinner" -> {
                    val action = q("title_action")
                    var list = filterTitles(state.titles.values, q("types") ?: q("type"), qList("genres"), qList("streaming_providers"))
                    if (action != null) list = list.filter { me.action(it.id) == action || (action == "QUEUE" && me.action(it.id) in QUEUED) }
                    if (q("coming_soon") == "true") list = list.filter { !it.released }
                    titlesPage(list)
                }
                key == "GET titles" || key == "GET titles/actions/batches/_search" -> titlesPage(sortTitles(
                    filterTitles(state.titles.values, q("type"), qList("genres"), qList("streaming_providers"))
                        .filter { t -> q("q")?.let { t.title.contains(it, true) } ?: true }))
                key == "POST titles/actions" -> {
                    for (a in Json.parseToJsonElement(body).jsonArray.map { it.jsonObject })
                        state.react(me, title(a.s("titleId")!!), a.s("action")!!, a.s("comment"), a.b("spoiler") ?: false, null)
                    empty()
                }
                key == "POST titles/actions/batches" -> {
                    val lines = (bodyJson().s("text") ?: "").lines().map { it.trim().trimStart('-', '*', ' ') }.filter { it.isNotEmpty() }
                    val items = lines.map { term -> BatchItem(state.newId(), term, state.titles.values.filter { it.title.contains(term, true) || term.contains(it.title, true) }.map { it.id }) }
                    state.batches.add(BatchRec("b" + state.newId(), me.id, items))
                    empty()
                }
                key == "GET titles/actions/batches/latest" -> json(latestBatch().let { b ->
                    buildJsonObject {
                        put("batchId", b.id); put("state", b.state)
                        putJsonObject("imported") {
                            put("countImported", if (b.imported) b.items.count { it.matches.isNotEmpty() } else 0)
                            put("countSearched", b.items.size); put("countFound", b.items.count { it.matches.isNotEmpty() }); put("countInvoked", b.items.size)
                        }
                    }
                })
                key == "GET titles/actions/batches/latest/items" -> {
                    val b = latestBatch()
                    val items = when (q("filter")) { "FOUND" -> b.items.filter { it.matches.isNotEmpty() }; "NOT_FOUND" -> b.items.filter { it.matches.isEmpty() }; else -> b.items }
                    val (slice, meta) = page(items)
                    json(buildJsonObject {
                        put("data", JsonArray(slice.map { buildJsonObject {
                            put("itemId", it.itemId); put("titleSearchTerm", it.term); put("titleId", it.matches.firstOrNull()); put("multipleMatches", it.matches.size > 1)
                        } }))
                        put("meta", meta)
                        putJsonObject("includes") { put("titles", JsonArray(slice.flatMap { it.matches }.distinct().map { titleJson(title(it)) })) }
                    })
                }
                key == "POST titles/actions/batches/latest" -> {
                    val b = latestBatch(); val bj = bodyJson()
                    val mods = bj["modifications"]!!.jsonArray.map { it.jsonObject }.associateBy { it.s("itemId")!!.toLong() }
                    for (item in b.items) {
                        val mod = mods[item.itemId]
                        if (mod?.b("remove") == true) continue
                        val titleId = mod?.s("titleId") ?: item.matches.firstOrNull() ?: continue
                        state.react(me, title(titleId), mod?.s("action") ?: bj.s("defaultAction")!!, mod?.s("review"), mod?.b("spoiler") ?: false, null)
                    }
                    b.imported = true
                    empty()
                }
                key == "POST titles/actions/batches/latest/cancellation" -> { latestBatch().state = "CANCELED"; empty() }
                m == "GET" && p.size == 2 && p[0] == "titles" -> json(titleJson(title(at(1)), full = true))
                m == "GET" && p.size == 3 && p[0] == "titles" && p[2] == "similar" -> {
                    val t = title(at(1))
                    titlesPage(state.titles.values.filter { it.id != t.id && (it.genres.intersect(t.genres.toSet()).isNotEmpty()) }
                        .sortedByDescending { it.genres.intersect(t.genres.toSet()).size * 10 + (if (it.type == t.type) 1 else 0) })
                }
                m == "GET" && p.size == 3 && p[0] == "titles" && p[2] == "attributions" -> {
                    val t = title(at(1))
                    fun attr(list: List<Triple<String, String, String>>, pick: (Triple<String, String, String>) -> String) = JsonArray(list.map { a ->
                        buildJsonObject { put("action", state.users[a.second]?.action(t.id) ?: "QUEUE"); put("user", userJson(state.users[pick(a)]!!)) }
                    })
                    val mine = state.attributions.filter { it.first == t.id && state.users[it.second] != null && state.users[it.third] != null }
                    json(buildJsonObject {
                        put("attributed", attr(mine.filter { it.second == me.id }) { it.third })
                        put("attributing", attr(mine.filter { it.third == me.id }) { it.second })
                    })
                }
                m == "POST" && p.size == 3 && p[0] == "titles" && p[2] == "actions" -> {
                    val b = bodyJson()
                    state.react(me, title(at(1)), b.s("action")!!, b.s("comment"), b.b("spoiler") ?: false, b.s("relatedUserHandle"))
                    empty()
                }
                m == "DELETE" && p.size == 4 && p[0] == "titles" && p[2] == "actions" && p[3] == "latest" -> {
                    val (revoked, current, previous) = state.undo(me, title(at(1)))
                    json(buildJsonObject { put("revoked", revoked); put("current", current); put("previous", previous) })
                }
                m == "POST" && p.size == 3 && p[0] == "titles" && p[2] == "recommendations" -> {
                    val t = title(at(1)); val b = bodyJson()
                    json(buildJsonObject {
                        put("recommendations", JsonArray(b.strings("receiverHandles").map { h ->
                            val to = state.userByHandle(h)
                            val ok = to != null && !to.blocking.contains(me.id)
                            if (ok) {
                                state.recommendations.add(Triple(t.id, me.id, to!!.id))
                                state.notify(NotificationRec(state.newId(), to.id, "TITLE_RECOMMENDED", me.id, t.id, note = b.s("note")))
                            }
                            buildJsonObject { put("handle", h); put("state", if (ok) "SENT" else "FAILED") }
                        }))
                    })
                }
                m == "POST" && p.size == 3 && p[0] == "titles" && p[2] == "share" -> { title(at(1)).shares++; share("titles", at(1)) }
                // --- feed
                key == "GET feed" -> feed()
                m == "GET" && p.size == 3 && p[0] == "feed" && p[2] == "reactions" -> {
                    val item = post(at(1))
                    val (slice, meta) = page(item.reactions.entries.filter { r -> q("reaction_id")?.let { it == r.value } ?: true }.toList())
                    json(buildJsonObject {
                        put("data", JsonArray(slice.map { (uid, rid) -> buildJsonObject {
                            putJsonObject("reaction") { put("reactionId", rid) }; put("user", userJson(state.users[uid]!!))
                        } }))
                        put("meta", meta)
                    })
                }
                m == "POST" && p.size == 3 && p[0] == "feed" && p[2] == "reactions" -> {
                    val item = post(at(1)); val rid = bodyJson().let { it.s("reactionId") ?: it.s("id") }!!
                    if (rid !in state.feedReactions) throw HttpError(400, "unknown_reaction", rid)
                    item.reactions[me.id] = rid
                    if (item.userId != me.id) state.notify(NotificationRec(state.newId(), item.userId, "NEW_FEED_REACTION", me.id, item.titleId, item.id, reactionId = rid, queueScoreBenefit = 1))
                    empty()
                }
                m == "DELETE" && p.size == 3 && p[0] == "feed" && p[2] == "reactions" -> { post(at(1)).reactions.remove(me.id); empty() }
                m == "POST" && p.size == 3 && p[0] == "feed" && p[2] == "share" -> { post(at(1)).shares++; share("feed", at(1)) }
                m == "POST" && p.size == 3 && p[0] == "feed" && p[2] == "reply" -> { state.reply(me, post(at(1)), bodyJson().s("comment")!!); empty() }
                m == "PUT" && p.size == 3 && p[0] == "feed" && p[2] == "review" -> {
                    val item = ownPost(at(1)); val b = bodyJson()
                    item.comment = b.s("review")?.takeIf { it.isNotBlank() }; item.spoiler = b.b("spoiler") ?: false
                    empty()
                }
                m == "DELETE" && p.size == 3 && p[0] == "feed" && p[2] == "review" -> { ownPost(at(1)).let { if (it.threadId != null) it.deleted = true else { it.comment = null; it.spoiler = false } }; empty() }
                m == "POST" && p.size == 3 && p[0] == "feed" && p[2] == "report" -> { post(at(1)).reports.add(me.id); empty() }
                m == "POST" && p.size == 3 && p[0] == "feed" && p[2] == "actions" -> {
                    val item = post(at(1))
                    when (bodyJson().s("action")) {
                        "LIKE" -> if (item.likes.add(me.id) && item.userId != me.id)
                            state.notify(NotificationRec(state.newId(), item.userId, "COMMENT_LIKED", me.id, item.titleId, item.id, queueScoreBenefit = 1))
                        "UNLIKE" -> item.likes.remove(me.id)
                        else -> throw HttpError(400, "unknown_action")
                    }
                    empty()
                }
                // --- user profiles
                key == "GET user-profiles/me" -> { if (!me.hasProfile) throw HttpError(404, "no_profile", "Profile not created"); json(userJson(me, full = true)) }
                key == "DELETE user-profiles/me" -> { state.deleteUser(me); empty() }
                key == "POST user-profiles" -> {
                    if (me.hasProfile) throw HttpError(409, "profile_exists", "Profile exists")
                    val b = bodyJson()
                    val handle = b.s("handle")?.takeIf { it.matches(Regex("[A-Za-z0-9_.]{2,30}")) } ?: throw HttpError(400, "invalid_handle", "Invalid handle")
                    // the app's error code for a handle that exists
                    if (state.userByHandle(handle) != null) throw HttpError(409, "ERR_API_002", "Handle is taken")
                    me.handle = handle; me.displayName = b.s("displayName") ?: handle; me.hasProfile = true
                    applyProfile(me, b)
                    empty()
                }
                key == "PATCH user-profiles" -> {
                    val b = bodyJson()
                    val fields = (b["fields"] as? JsonObject)?.mapValues { (it.value as? JsonObject)?.get("value") ?: JsonNull } ?: emptyMap()
                    val all = JsonObject(b.filterKeys { it != "fields" } + fields.mapKeys { if (it.key == "streamProviders") "streamingProviders" else it.key })
                    all.s("handle")?.let { h -> if (state.userByHandle(h)?.takeIf { it.id != me.id } != null) throw HttpError(409, "ERR_API_002", "Handle is taken") }
                    if (q("validate-only") != "true") applyProfile(me, all)
                    empty()
                }
                key == "GET user-profiles/helpers/randomizer/predefined" ->
                    json(buildJsonObject { putJsonObject("profilePicture") { put("url", apiBaseUrl + "user-profiles/pictures/random-" + state.newId()) } })
                key == "GET user-profiles/suggestions" -> json(buildJsonObject {
                    put("data", JsonArray(visibleProfiles().filter { it.id != me.id && it.id !in me.following }
                        .sortedByDescending { u -> u.followers.count { it in me.following } * 100 + u.followers.size }.take(limit()).map { userJson(it) }))
                    put("meta", meta(0, false))
                })
                key == "GET user-profiles/top-recommendations" || key == "GET user-profiles/recommendations" -> {
                    val titleId = q("title_id")
                    val friends = visibleProfiles().filter { it.id != me.id && (it.id in me.following || it.id in me.followers) }
                        .filter { u -> q("q")?.let { u.handle.contains(it, true) || u.displayName.contains(it, true) } ?: true }
                    usersPage(friends, titleId)
                }
                key == "GET user-profiles" -> {
                    val target = q("user_handle")?.let { user(it) } ?: me
                    var list = when (q("filter")) {
                        "FOLLOWERS" -> target.followers.mapNotNull { state.users[it] }
                        "FOLLOWING" -> target.following.mapNotNull { state.users[it] }
                        "NON_FOLLOWING" -> visibleProfiles().filter { it.id !in target.following && it.id != target.id }
                        "BLOCKED" -> me.blocking.mapNotNull { state.users[it] }
                        else -> visibleProfiles()
                    }.filter { it.hasProfile }
                    q("q")?.let { s -> list = list.filter { it.handle.contains(s, true) || it.displayName.contains(s, true) } }
                    if (q("sort") == "ALPHABETICAL") list = list.sortedBy { it.displayName.lowercase() }
                    usersPage(list, null, recent = q("most_recent_titles") == "true")
                }
                key == "POST user-profiles/me/contacts" -> {
                    val contacts = bodyJson().strings("contacts").toSet()
                    val matched = visibleProfiles().filter { it.id != me.id && (it.phoneNumber in contacts || it.phoneNumberHashed in contacts || it.email in contacts) }
                    // Each user carries the phone number it was matched by, as the app sent it (hashed or plain).
                    val users = matched.map { u -> JsonObject(userJson(u) + ("phoneNumber" to JsonPrimitive(listOf(u.phoneNumber, u.phoneNumberHashed).firstOrNull { it in contacts }))) }
                    json(buildJsonObject { put("users", JsonArray(if (q("empty_response") == "true") emptyList() else users)) })
                }
                key == "POST user-profiles/me/events" -> { me.events.add(bodyJson().s("type") ?: "UNKNOWN"); empty() }
                key == "POST user-profiles/me/social-platforms/discord/connection" -> { me.joinedDiscord = true; empty() }
                key == "PUT user-profiles/me/badges/pinned" -> {
                    val id = bodyJson().s("badgeId")!!
                    if (id !in state.ownedBadges(me)) throw HttpError(400, "badge_not_owned", "Badge $id is not owned")
                    me.pinnedBadge = id; empty()
                }
                key == "DELETE user-profiles/me/badges/pinned" -> { me.pinnedBadge = null; empty() }
                m == "GET" && p.size == 4 && p[0] == "user-profiles" && p[1] == "me" && p[2] == "badges" -> json(badgeJson(me, state.badge(at(3))))
                m == "GET" && p.size == 3 && p[0] == "user-profiles" && p[2] == "streaks" -> {
                    val u = user(at(1))
                    json(buildJsonObject {
                        put("streaks", buildJsonArray { add(buildJsonObject {
                            put("id", "WATCH_STREAK"); put("name", "Watch streak")
                            put("badges", JsonArray(state.badges.filter { it.kind == "streak" }.map { badgeJson(u, it) }))
                        }) })
                        put("badges", JsonArray(state.badges.map { badgeJson(u, it) }))
                    })
                }
                m == "GET" && p.size == 4 && p[0] == "user-profiles" && p[2] == "activities" && p[3] == "stats" -> {
                    val u = user(at(1)); json(buildJsonObject { put("queueScore", state.queueScore(u)); put("watchStreakCount", state.streak(u)) })
                }
                m == "GET" && p.size == 2 && p[0] == "user-profiles" -> json(userJson(user(at(1)), full = true))
                m == "POST" && p.size == 3 && p[0] == "user-profiles" && p[2] == "share" -> share("users", user(at(1)).handle)
                m == "POST" && p.size == 3 && p[0] == "user-profiles" && p[2] == "actions" -> {
                    val other = user(at(1))
                    when (val a = bodyJson().s("action")) {
                        "FOLLOW" -> state.follow(me, other)
                        "UNFOLLOW" -> state.unfollow(me, other)
                        "REMOVE_FOLLOWER" -> state.unfollow(other, me)
                        else -> throw HttpError(400, "unknown_action", "$a")
                    }
                    empty()
                }
                m == "POST" && p.size == 3 && p[0] == "user-profiles" && p[2] == "blocked" -> { state.block(me, user(at(1))); empty() }
                m == "DELETE" && p.size == 3 && p[0] == "user-profiles" && p[2] == "blocked" -> { me.blocking.remove(user(at(1)).id); empty() }
                m == "POST" && p.size == 3 && p[0] == "user-profiles" && p[2] == "report" -> { user(at(1)).reports.add(me.id + ":" + bodyJson().s("inappropriateInfo")); empty() }
                // --- notifications
                key == "GET notifications" -> {
                    val (slice, meta) = page(state.notifications.filter { it.toUserId == me.id && it.fromUserId !in me.blocking }.sortedByDescending { it.id })
                    json(buildJsonObject { put("data", JsonArray(slice.map { notificationJson(it) })); put("meta", meta) })
                }
                key == "POST notifications/devices" -> {
                    val b = bodyJson(); val id = b.s("registrationId")!!
                    // A device is removed without a live account too: a deleted account's devices went with it.
                    if (b.b("remove") == true) runCatching { me }.getOrNull()?.devices?.remove(id) else me.devices.add(id)
                    empty()
                }
                m == "POST" && p.size == 3 && p[0] == "notifications" && p[2] == "reply" -> {
                    val n = state.notifications.firstOrNull { it.id.toString() == at(1) && it.toUserId == me.id } ?: throw HttpError(404, "not_found")
                    state.reply(me, post(n.postId?.toString() ?: throw HttpError(400, "no_feed_item")), bodyJson().s("comment")!!)
                    empty()
                }
                // --- swipe with friends
                key == "GET swipe-with-friends/room-code" -> {
                    val game = state.games.values.lastOrNull { it.ownerId == me.id && !it.finished }
                        ?: GameRec(state.games.size + 1, randomRoomCode(), me.id).also { state.games[it.id] = it }
                    json(buildJsonObject { put("roomCode", game.roomCode) })
                }
                key == "POST swipe-with-friends/filters" -> {
                    val b = bodyJson(); me.swipeFilters = Triple(b.s("type"), b.strings("genres"), b.strings("streamingProviders")); empty()
                }
                key == "POST swipe-with-friends/state" -> {
                    val b = bodyJson()
                    me.online = b.b("isOnline") ?: false
                    if (b.b("clearGame") == true) state.games.values.filter { it.ownerId == me.id || it.collaboratorId == me.id }.forEach { it.finished = true }
                    if (b.b("clearFilters") == true) me.swipeFilters = null
                    empty()
                }
                m == "POST" && p.size == 3 && p[0] == "swipe-with-friends" && (p[2] == "join" || p[2] == "join-game") -> {
                    val game = (if (p[2] == "join") state.games[at(1).toIntOrNull()] else state.games.values.lastOrNull { it.roomCode.equals(at(1), true) })
                        ?.takeIf { !it.finished } ?: throw HttpError(404, "game_not_found", "No open game ${at(1)}")
                    bodyJson().s("deviceId")?.let { game.devices[me.id] = it }
                    if (game.ownerId != me.id) {
                        if (game.collaboratorId != null && game.collaboratorId != me.id) throw HttpError(409, "game_full", "Game is full")
                        // The host hears that someone joined, and joins the game from that invite.
                        if (game.collaboratorId == null) state.pushToPlayer(game, game.ownerId, mapOf("event" to "SWIPE_WITH_FRIENDS_GAME_INVITE"))
                        game.collaboratorId = me.id
                    }
                    val collaborator = game.collaboratorId?.let { state.users[it] } ?: throw HttpError(409, "no_collaborator", "Nobody joined yet")
                    json(buildJsonObject { put("gameId", game.id); put("gameOwner", userJson(state.users[game.ownerId]!!)); put("collaborator", userJson(collaborator)) })
                }
                m == "GET" && p.size == 3 && p[0] == "swipe-with-friends" && p[2] == "title-stack" -> {
                    val game = game(at(1)); val f = state.users[game.ownerId]?.swipeFilters
                    val swiped = game.swipes[me.id] ?: emptySet()
                    val list = filterTitles(state.titles.values, f?.first, f?.second ?: emptyList(), f?.third ?: emptyList()).filter { it.id !in swiped }
                    json(buildJsonObject { put("data", JsonArray(list.map { titleJson(it) })); put("meta", meta(list.size, true, list.size)) })
                }
                m == "POST" && p.size == 4 && p[0] == "swipe-with-friends" && p[2] == "swipe" -> {
                    val game = game(at(1)); title(at(3))
                    state.swipe(game, me, at(3)); empty()
                }
                m == "POST" && p.size == 3 && p[0] == "swipe-with-friends" && p[2] == "finish" -> {
                    val game = game(at(1)); game.finished = true
                    listOfNotNull(game.ownerId, game.collaboratorId).filter { it != me.id }
                        .forEach { state.pushToPlayer(game, it, mapOf("event" to "SWIPE_WITH_FRIENDS_GAME_FINISHED")) }
                    empty()
                }
                else -> throw HttpError(404, "not_found", "$m ${url.encodedPath}")
            }
        }

        fun ownPost(id: String) = post(id).also { if (it.userId != me.id) throw HttpError(403, "forbidden", "Not your feed item") }
        fun latestBatch() = state.batches.lastOrNull { it.userId == me.id } ?: throw HttpError(404, "no_batch", "No batch")
        fun game(id: String) = state.games[id.toIntOrNull()]?.takeIf { me.id == it.ownerId || me.id == it.collaboratorId } ?: throw HttpError(404, "game_not_found")
        fun share(kind: String, id: String) = json(buildJsonObject { put("link", apiBaseUrl + "s/$kind/$id") })
        fun visibleProfiles() = state.profiles().filter { it.id !in me.blocking && me.id !in it.blocking }
        fun randomRoomCode(): String { val cs = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"; return (1..6).map { cs.random() }.joinToString("") }

        /** page_token carries the offset of the next page (meta.next). */
        fun <T> page(list: List<T>, default: Int = 20): Pair<List<T>, JsonObject> {
            val offset = q("page_token")?.toIntOrNull() ?: 0
            val lim = limit(default).let { if (it <= 0) list.size else it }
            val slice = list.drop(offset).take(lim)
            val more = offset + slice.size < list.size
            return slice to buildJsonObject {
                put("next", if (more) (offset + slice.size).toString() else null)
                put("first", offset == 0); put("last", !more); put("total", list.size)
            }
        }
        fun meta(total: Int, last: Boolean, size: Int = total) = buildJsonObject { put("next", null as String?); put("first", true); put("last", last); put("total", size) }

        fun titlesPage(list: List<TitleRec>): MockResponse {
            val (slice, meta) = page(list)
            return json(buildJsonObject { put("data", JsonArray(slice.map { titleJson(it) })); put("meta", meta) })
        }

        fun usersPage(list: List<UserRec>, titleId: String?, recent: Boolean = false): MockResponse {
            val (slice, meta) = page(list)
            return json(buildJsonObject { put("data", JsonArray(slice.map { userJson(it, titleId = titleId, recent = recent) })); put("meta", meta) })
        }

        fun filterTitles(all: Collection<TitleRec>, type: String?, genres: List<String>, providers: List<String>) = all.filter { t ->
            (type == null || type.split(",").contains(t.type)) && (genres.isEmpty() || t.genres.any { it in genres }) &&
                (providers.isEmpty() || t.providers.any { it in providers })
        }

        fun sortTitles(list: List<TitleRec>) = when (q("sort")) {
            "NEWEST" -> list.sortedByDescending { it.releaseDate }
            "RATING" -> list.sortedByDescending { it.rating }
            "POPULAR" -> list.sortedByDescending { it.popularity() }
            else -> list
        }

        fun topTitles(): JsonObject {
            // load_from (or a type naming one category) picks one; type TOP_TEN, Discover's, asks for them all.
            val cats = state.seed["topCategories"]!!.jsonArray.map { it.jsonObject }
                .filter { c -> (q("load_from") ?: q("type")?.takeUnless { it == "TOP_TEN" })?.let { it == c.s("id") } ?: true }
            val (slice, meta) = page(cats, 10)
            val all = state.titles.values
            val shown = mutableSetOf<TitleRec>()
            val data = slice.map { c ->
                val list = when (c.s("id")) {
                    "TRENDING" -> all.sortedByDescending { t -> state.posts.values.count { it.titleId == t.id && !it.deleted } }
                    "HOT_NEW_RELEASES" -> all.filter { it.released }.sortedByDescending { it.releaseDate }
                    "HOT_COMING_SOON" -> all.filter { !it.released }.sortedBy { it.releaseDate }
                    "IN_THEATERS" -> all.filter { it.released && it.type == "MOVIE" && it.providers.isEmpty() }
                    else -> all.sortedByDescending { it.popularity() * 100 + it.rating }
                }.take(10)
                shown += list
                buildJsonObject {
                    put("category", c.s("id"))
                    put("titles", JsonArray(list.mapIndexed { i, t -> buildJsonObject {
                        put("position", i + 1); put("titleId", t.id); put("title", t.title); put("currentUserAction", viewer.action(t.id))
                        put("followingWatchedCount", viewer.following.count { state.users[it]?.action(t.id) in WATCHED }); put("year", t.releaseYear)
                    } }))
                }
            }
            return buildJsonObject {
                put("meta", meta); put("data", JsonArray(data))
                putJsonObject("includes") {
                    put("titles", JsonArray(shown.map { titleJson(it) }))
                    put("users", JsonArray(emptyList()))
                    put("categories", JsonArray(slice.map { c -> buildJsonObject { put("id", c.s("id")); put("category", c.s("id")); put("name", c.s("name")); put("position", c.i("position")) } }))
                }
            }
        }

        fun ranges() = buildJsonObject {
            put("streamProviders", JsonArray(state.seed["providers"]!!.jsonArray.map { pr ->
                val o = pr.jsonObject; buildJsonObject { put("id", o.s("id")); put("type", o.s("type")); put("name", o.s("name")); put("imageName", o.s("id")) }
            }))
            put("genres", state.seed["genres"]!!)
            put("topCategories", JsonArray(state.seed["topCategories"]!!.jsonArray.map { c -> buildJsonObject { put("id", c.jsonObject.s("id")); put("position", c.jsonObject.i("position")) } }))
            put("types", state.seed["types"]!!)
            putJsonObject("spinner") { put("predefinedFilters", state.seed["predefinedFilters"]!!) }
            put("predefinedFilters", state.seed["predefinedFilters"]!!)
            put("sort", state.seed["sort"]!!)
        }

        fun feed(): MockResponse {
            val filters = qList("filter").toSet()
            val titleId = q("title_id"); val handle = q("user_handle")
            val target = handle?.let { user(it) }
            var list = state.posts.values.filter { !it.deleted && it.userId !in me.blocking && state.users[it.userId]?.blocking?.contains(me.id) == false }
            if (q("replies") != "true") list = list.filter { it.threadId == null }
            if (titleId != null) list = list.filter { it.titleId == titleId }
            // With replies, a user's thread on a title is their post and the replies to it.
            if (target != null) list = list.filter { ((if (q("replies") == "true") it.threadId?.let { t -> state.posts[t]?.userId } else null) ?: it.userId) == target.id }
            if (titleId == null && target == null) {
                val f = filters.ifEmpty { setOf("FOLLOWING", "OWN") }
                list = list.filter { p ->
                    "ALL" in f || ("OWN" in f && p.userId == me.id) || ("FOLLOWING" in f && p.userId in me.following) ||
                        ("OTHERS" in f && p.userId != me.id && p.userId !in me.following)
                }
            } else if (filters.isNotEmpty() && "ALL" !in filters) list = list.filter { p ->
                ("OWN" in filters && p.userId == me.id) || ("FOLLOWING" in filters && p.userId in me.following) || ("OTHERS" in filters && p.userId != me.id && p.userId !in me.following)
            }
            if (q("latest_action") == "true") list = list.groupBy { it.userId to it.titleId }.values.map { g -> g.maxBy { it.id } }
                .filter { it.threadId != null || state.users[it.userId]?.action(it.titleId) == it.action }
            q("title_action")?.let { a -> list = list.filter { it.action == a || (a == "QUEUED" && it.action in QUEUED) || (a == "WATCHED" && it.action in WATCHED) } }
            if (q("with_review") == "true") list = list.filter { it.comment != null }
            if (q("hide_up_next") == "true") list = list.filter { it.action != "UP_NEXT" }
            if (q("coming_soon") == "true") list = list.filter { state.titles[it.titleId]?.released == false }
            if (q("out_now") == "true") list = list.filter { state.titles[it.titleId]?.released == true }
            val types = qList("title_type") + qList("type").filter { it == "MOVIE" || it == "SHOW" }
            val genres = qList("genres"); val providers = qList("stream_providers")
            list = list.filter { p -> state.titles[p.titleId]?.let { filterTitles(listOf(it), types.joinToString(",").ifEmpty { null }, genres, providers).isNotEmpty() } ?: false }
            list = if (q("sort") == "OLDEST") list.sortedBy { it.id } else list.sortedByDescending { it.id }
            val (slice, meta) = page(list)
            val items = slice.map { feedItemJson(it) }.toMutableList()
            // A following feed that takes placeholders (the updates screen's) carries the Discord
            // invitation on its first page, after the first two posts, until the user has joined.
            if (q("placeholders_version") != null && q("page_token") == null && "FOLLOWING" in filters && !me.joinedDiscord)
                items.add(minOf(2, items.size), buildJsonObject {
                    put("id", -1); put("owner", false); put("canReport", false); put("canDelete", false); put("canEdit", false)
                    put("deleted", false); putJsonObject("placeholder") { put("type", "JOIN_DISCORD") }
                })
            return json(buildJsonObject {
                put("data", JsonArray(items))
                put("meta", meta)
                q("includes")?.let { inc ->
                    putJsonObject("includes") {
                        if (inc.contains("stat")) put("stats", feedStats(titleId, target ?: if (titleId == null) me else null))
                        if (inc.contains("comment") && titleId != null) topComment(titleId)?.let { put("communityTopComment", it) }
                    }
                }
            })
        }

        /** Counts per action: of a title (its counts), or of one user's titles. */
        fun feedStats(titleId: String?, user: UserRec?): JsonObject {
            val counts: Map<String, Int> = if (titleId != null) title(titleId).counts
                else user!!.actions.values.mapNotNull { it.lastOrNull() }.groupingBy { it }.eachCount()
            fun c(vararg a: String) = a.sumOf { counts[it] ?: 0 }
            val reviews = state.posts.values.count { !it.deleted && it.threadId == null && it.comment != null && (if (titleId != null) it.titleId == titleId else it.userId == user!!.id) }
            val userTitles = user?.actions?.filterValues { it.lastOrNull() in QUEUED }?.keys?.mapNotNull { state.titles[it] } ?: emptyList()
            return buildJsonObject {
                put("totalWatched", c(*WATCHED.toTypedArray())); put("liked", c("LIKE")); put("meh", c("MEH")); put("disliked", c("DISLIKE"))
                put("loved", c("LOVE", "LOVED_IT")); put("withReview", reviews); put("totalQueued", c(*QUEUED.toTypedArray()) + c("WATCHING"))
                put("queued", c(*QUEUED.toTypedArray())); put("watching", c("WATCHING"))
                put("comingSoon", userTitles.count { !it.released }); put("shared", if (titleId != null) title(titleId).shares else 0)
                put("free", userTitles.count { t -> t.providers.any { it == "FREEVIEW" } }); put("paid", userTitles.count { t -> t.providers.any { it != "FREEVIEW" } })
                put("inTheaters", userTitles.count { it.released && it.providers.isEmpty() })
            }
        }

        fun topComment(titleId: String): JsonObject? = state.posts.values
            .filter { it.titleId == titleId && it.threadId == null && it.comment != null && !it.deleted && state.users[it.userId] != null }
            .maxWithOrNull(compareBy({ it.likes.size }, { it.id }))
            ?.let { p -> buildJsonObject { put("comment", p.comment); put("spoiler", p.spoiler); put("user", userJson(state.users[p.userId]!!)) } }

        // ---------------------------------------------------------------- JSON of the DTOs
        fun imageJson(id: String, w: Int = 400, h: Int = 600) = buildJsonObject { put("id", id); put("width", w); put("height", h) }

        fun titleJson(t: TitleRec, full: Boolean = false): JsonObject = buildJsonObject {
            put("id", t.id); put("title", t.title); put("description", t.description); put("posterImage", imageJson(t.posterId))
            put("screenCaptures", JsonArray(listOf(imageJson("still-${t.id}", 1280, 720))))
            put("releaseYear", t.releaseYear); put("releaseDate", t.releaseDateTime); put("released", t.released)
            put("genre", t.genres.firstOrNull()); put("genres", JsonArray(t.genres.map { JsonPrimitiveOf(it) }))
            put("duration", t.duration); put("rating", t.rating); put("type", t.type)
            put("streamingProviders", JsonArray(t.providers.map { id ->
                val pr = state.seed["providers"]!!.jsonArray.map { it.jsonObject }.first { it.s("id") == id }
                buildJsonObject { put("id", id); put("type", pr.s("type")); put("name", pr.s("name")); put("imageName", id); put("link", apiBaseUrl + "s/watch/${t.id}/$id") }
            }))
            val friends = viewer.following.mapNotNull { state.users[it] }.filter { it.action(t.id) in WATCHED }
            put("usersFollowingAndWatched", JsonArray(friends.take(5).map { userJson(it) }))
            put("totalUsersFollowingAndWatched", friends.size)
            val history = viewer.actions[t.id]
            put("currentUserAction", history?.lastOrNull()); put("currentUserPreviousAction", history?.getOrNull(history.size - 2))
            if (t.trailer) putJsonObject("trailerVideo") { put("id", "trailer-${t.id}"); put("url", apiBaseUrl + "static/trailers/${t.id}.m3u8"); put("title", "${t.title} (trailer)") }
            putJsonObject("includes") {
                put("totalReviews", state.posts.values.count { it.titleId == t.id && it.comment != null && it.threadId == null && !it.deleted })
                if (full) topComment(t.id)?.let { put("communityTopComment", it) }
            }
        }

        fun countryJson(code: String): JsonObject? = state.seed["countries"]!!.jsonArray.map { it.jsonObject }.firstOrNull { it.s("code") == code }

        fun userJson(u: UserRec, full: Boolean = false, titleId: String? = null, recent: Boolean = false): JsonObject = buildJsonObject {
            val self = u.id == viewer.id
            put("handle", u.handle); put("displayName", u.displayName); put("pinnedBadge", u.pinnedBadge); put("bio", u.bio)
            put("verified", u.verified); put("verificationType", if (u.verified) "QUEUE_VERIFIED" else null)
            // As the app's UserMapper reads them: "follower" = the viewer follows u (status FOLLOWING), "following" = u follows the viewer (FOLLOWER).
            put("following", u.id in viewer.followers); put("follower", u.id in viewer.following)
            put("followersCount", u.followers.size); put("followingCount", u.following.size)
            put("profilePictureId", u.profilePictureId); put("currentUser", self)
            put("blocked", viewer.id in u.blocking); put("blocking", u.id in viewer.blocking); put("id", u.id)
            put("ownedBadgeCounter", state.ownedBadges(u).size); put("queueScore", state.queueScore(u)); put("watchStreakCount", state.streak(u))
            put("emojiSkinTone", u.emojiSkinTone); put("timeZone", u.timeZone)
            putJsonObject("locationInfo") { put("country", u.country) }
            if (self) {
                put("email", u.email); put("phoneNumber", u.phoneNumber); put("yearOfBirth", u.yearOfBirth); put("gender", u.gender)
                putJsonObject("settings") { putJsonObject("countries") {
                    put("selectedCountry", u.country?.let { countryJson(it) } ?: JsonNull); put("suggestedCountry", countryJson("US") ?: JsonNull)
                } }
                putJsonObject("indications") {
                    put("showImportTitlesPrompt", u.actions.isEmpty()); put("eligibleForDiscordInvite", !u.joinedDiscord)
                    put("hasJoinedDiscord", u.joinedDiscord); put("showSuggestedCountryPrompt", u.country == null)
                }
            } else if (full) {
                val mutual = u.followers.intersect(viewer.following).mapNotNull { state.users[it] }
                putJsonObject("mutual") { put("count", mutual.size); put("users", JsonArray(mutual.take(3).map { userJsonShort(it) })) }
            }
            if (recent || full) putJsonObject("relatedTitles") {
                put("mostRecentTitles", JsonArray(u.actions.keys.reversed().take(5).mapNotNull { state.titles[it] }.map { t -> buildJsonObject {
                    put("id", t.id); put("title", t.title); put("posterImage", imageJson(t.posterId)); put("releaseYear", t.releaseYear); put("releaseDate", t.releaseDateTime)
                    put("currentUserAction", viewer.action(t.id)); putJsonObject("ownerContext") {
                        put("titleAction", u.action(t.id))
                        // when the user last acted on it: their latest post on the title
                        put("timestamp", state.posts.values.lastOrNull { it.userId == u.id && it.titleId == t.id && it.threadId == null }?.timestamp?.toString())
                    }
                } }))
            }
            if (titleId != null) {
                val rec = state.recommendations.any { it.first == titleId && it.second == viewer.id && it.third == u.id }
                put("titleRecommended", rec); putJsonObject("titleContext") { put("recommended", rec); put("action", u.action(titleId)) }
            }
        }

        fun userJsonShort(u: UserRec) = buildJsonObject {
            put("handle", u.handle); put("displayName", u.displayName); put("pinnedBadge", u.pinnedBadge); put("verified", u.verified)
            put("profilePictureId", u.profilePictureId); put("id", u.id)
        }

        fun reactionStats(p: PostRec) = buildJsonObject {
            put("count", p.reactions.size)
            put("reactions", JsonArray(p.reactions.values.groupingBy { it }.eachCount().map { (rid, n) ->
                buildJsonObject { put("reactionId", rid); put("emoji", state.feedReactions[rid]); put("count", n) }
            }))
        }

        fun feedItemJson(p: PostRec): JsonObject = buildJsonObject {
            val owner = p.userId == viewer.id
            put("id", p.id); put("user", state.users[p.userId]?.let { userJson(it) } ?: JsonNull); put("timestamp", p.timestamp.toString())
            put("owner", owner); put("canReport", !owner); put("canDelete", owner); put("canEdit", owner)
            if (p.threadId == null) putJsonObject("action") {
                put("titleId", p.titleId); put("comment", p.comment); put("type", p.action); put("title", state.titles[p.titleId]?.title)
                put("replyCount", state.replyCount(p)); put("spoiler", p.spoiler)
            } else putJsonObject("reply") { put("comment", p.comment); put("liked", viewer.id in p.likes); put("likedCount", p.likes.size) }
            put("reactionStats", reactionStats(p))
            if (p.threadId == null) attributionJson(p)?.let { put("attribution", it) }
            state.titles[p.titleId]?.let { put("title", titleJson(it)) }
            p.reactions[viewer.id]?.let { rid -> putJsonObject("context") { put("reactionId", rid) } }
            put("threadId", p.threadId); put("deleted", p.deleted)
        }

        /** Who the post's author queued its title thanks to (the latest) and how many queued it thanks to them; null when neither. */
        fun attributionJson(p: PostRec): JsonObject? {
            val onTitle = state.attributions.filter { it.first == p.titleId }
            val thanksTo = onTitle.lastOrNull { it.second == p.userId }?.let { state.users[it.third] }
            val attributing = onTitle.count { it.third == p.userId }
            if (thanksTo == null && attributing == 0) return null
            return buildJsonObject {
                put("attributingCount", attributing)
                put("attributedUser", thanksTo?.let { u -> buildJsonObject { put("id", u.id); put("handle", u.handle); put("displayName", u.displayName) } } ?: JsonNull)
            }
        }

        fun badgeJson(u: UserRec, b: BadgeDef) = buildJsonObject {
            val done = state.badgeProgress(u, b)
            put("id", b.id); put("name", b.name); put("description", b.description); put("queuePlus", b.queuePlus)
            put("state", if (done < b.required) "LOCKED" else if (u.pinnedBadge == b.id) "PINNED" else "OWNED"); put("queueScore", b.score)
            putJsonObject("progress") {
                put("completed", done); put("required", b.required)
                if (b.kind == "streak") put("nextWeekStart", LocalDate.now().plusDays((8 - LocalDate.now().dayOfWeek.value).toLong()).toString())
            }
        }

        fun notificationJson(n: NotificationRec): JsonObject = buildJsonObject {
            put("id", n.id); put("timestamp", n.timestamp.toString()); put("type", n.type)
            n.fromUserId?.let { state.users[it] }?.let { put("user", userJson(it)) }
            n.titleId?.let { state.titles[it] }?.let { t -> put("title", buildJsonObject {
                put("id", t.id); put("title", t.title); put("posterImage", imageJson(t.posterId)); put("description", t.description); put("currentUserAction", viewer.action(t.id))
            }) }
            n.postId?.let { state.posts[it] }?.let { p -> put("feed", buildJsonObject {
                val thread = p.threadId?.let { state.posts[it] } ?: p
                put("id", p.id); put("threadId", thread.id); put("comment", p.comment); put("spoiler", p.spoiler); put("deleted", p.deleted)
                put("commentDeleted", p.comment == null); put("threadOwnerHandle", state.users[thread.userId]?.handle ?: "")
                put("reactionStats", reactionStats(p)); p.reactions[viewer.id]?.let { rid -> putJsonObject("context") { put("reactionId", rid) } }
                put("replyCount", state.replyCount(thread)); put("liked", viewer.id in p.likes); put("likedCount", p.likes.size)
            }) }
            n.badgeId?.let { state.badge(it) }?.let { b -> putJsonObject("badge") { put("id", b.id); put("name", b.name); put("description", b.description); put("state", "OWNED") } }
            n.reactionId?.let { rid -> putJsonObject("feedReaction") { put("id", rid); put("reactionId", rid); put("emoji", state.feedReactions[rid]); put("timestamp", n.timestamp.toString()) } }
            n.note?.let { putJsonObject("note") { put("text", it) } }
            n.description?.let { put("description", it) }
            put("queueScoreBenefit", n.queueScoreBenefit ?: 0)
            n.fromUserId?.let { state.users[it] }?.let { u -> putJsonObject("owner") { put("id", u.id); put("hasProfilePicture", u.profilePictureId != null); put("profilePictureId", u.profilePictureId) } }
        }

        fun applyProfile(u: UserRec, b: JsonObject) {
            b.s("handle")?.let { u.handle = it }; b.s("displayName")?.let { u.displayName = it }
            b.s("email")?.let { u.email = it }; b.s("bio")?.let { u.bio = it }; b.s("gender")?.let { u.gender = it }
            b.i("yearOfBirth")?.let { u.yearOfBirth = it }; b.i("emojiSkinTone")?.let { u.emojiSkinTone = it }
            b.s("phoneNumber")?.let { u.phoneNumber = it; u.phoneNumberHashed = BackendState.phoneHash(it) }
            b.s("phoneNumberHashed")?.let { u.phoneNumberHashed = it }
            b.s("country")?.let { u.country = it }; b.s("timeZone")?.let { u.timeZone = it }
            if (b["streamingProviders"] is JsonArray) u.streamingProviders = b.strings("streamingProviders")
            b.s("profilePicture")?.let { u.profilePictureId = "pic-" + state.newId() }
            if (b.b("removeProfilePicture") == true) u.profilePictureId = null
        }
    }

    companion object {
        const val AUTH = "/auth/realms/sample/"
        /** Viewer of requests made before anyone signed in (welcome steps, countries, ranges). */
        private val ANONYMOUS = UserRec("anonymous", null, null)

        /** Starts the stand-in on a free localhost port with the state from seed.json. */
        fun start(state: BackendState = BackendState.load()): BackendStandIn = BackendStandIn(state).begin()

        fun json(body: JsonElement, code: Int = 200) = MockResponse().setResponseCode(code)
            .setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString())
        fun empty() = MockResponse().setResponseCode(200).setHeader("Content-Length", "0")

        /**
         * A small solid-colour PNG for posters (2:3) and for pictures and static assets (square). The id's hash,
         * spread by a Fibonacci multiply, picks the hue (its high bits), brightness and saturation (its low bits),
         * so ids one letter apart (poster-t1, poster-t2), whose hashes differ in the last bits only, get colours
         * apart. A grayed asset (`<id>_GRAYED.png`, a streaming provider's logo while not selected) is its id's hue
         * washed out to a pale tint.
         */
        fun png(id: String, poster: Boolean = true): MockResponse {
            val grayed = id.contains("_GRAYED")
            val x = id.replace("_GRAYED", "").hashCode() * -0x61c88647
            val hue = (x ushr 8) / (1 shl 24).toFloat()
            val color = if (grayed) Color.getHSBColor(hue, 0.2f, 0.9f)
            else Color.getHSBColor(hue, 0.5f + 0.4f * (x and 0xF) / 15f, 0.55f + 0.4f * ((x ushr 4) and 0xF) / 15f)
            val (w, h) = if (poster) 40 to 60 else 48 to 48
            val img = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
            val g = img.createGraphics(); g.color = color; g.fillRect(0, 0, w, h); g.dispose()
            val out = ByteArrayOutputStream(); ImageIO.write(img, "png", out)
            return MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(out.toByteArray()))
        }

        /**
         * A trailer as HLS, the format the app's players ask for: a one-segment playlist, and its
         * segment as MPEG-TS packets that carry no stream (the phone stand-in decodes no video).
         */
        fun trailer(file: String): MockResponse = if (file.endsWith(".m3u8")) {
            MockResponse().setHeader("Content-Type", "application/vnd.apple.mpegurl").setBody(
                "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-PLAYLIST-TYPE:VOD\n" +
                    "#EXTINF:10.0,\n${file.removeSuffix(".m3u8")}-0.ts\n#EXT-X-ENDLIST\n")
        } else {
            val packet = ByteArray(188) { 0xFF.toByte() }.also { it[0] = 0x47; it[1] = 0x1F; it[3] = 0x10 }
            MockResponse().setHeader("Content-Type", "video/mp2t").setBody(Buffer().apply { repeat(16) { write(packet) } })
        }

        @JvmStatic
        fun main(args: Array<String>) {
            System.setProperty("java.awt.headless", "true")
            val s = start()
            println("apiBaseUrl=${s.apiBaseUrl}")
            println("authBaseUrl=${s.authBaseUrl}")
            println("users: " + s.state.profiles().joinToString { "${it.email} / ${it.password}" })
            Thread.currentThread().join()
        }
    }
}

private fun JsonPrimitiveOf(s: String) = kotlinx.serialization.json.JsonPrimitive(s)
private fun JsonObjectBuilder.put(key: String, value: JsonObject?) = put(key, value ?: JsonNull)
