// Stand-in for the Firebase servers behind the app's Remote Config (firebase-config 21.5.0): Firebase
// Installations (firebaseinstallations.googleapis.com: an installation and its auth tokens) and Remote Config
// (firebaseremoteconfig.googleapis.com: a fetch answers the template, seed.json's "remoteConfig", whose values are
// the app's keys, e.g. PROMOTIONS_TITLE_DETAIL, the title promotions). The SDKs call those https hosts by fixed
// URLs, so the JVM's https URLs of these two hosts open connections to this local plain-HTTP MockWebServer
// (URLStreamHandler below); every other https URL keeps Java's own handler. The backend stand-in starts one, and
// "{backend}" in the template's values stands for its base URL (a promotion's page, which it serves).
package stubs.backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.GzipSource
import okio.buffer
import java.net.InetAddress
import java.net.Proxy
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler

class FirebaseStandIn private constructor(private val template: JsonObject, private val backendUrl: String) {
    private val server = MockWebServer()
    /** Auth tokens issued to installations; a fetch must carry one. */
    private val authTokens = mutableSetOf<String>()

    fun shutdown() {
        if (routed === this) routed = null
        server.shutdown()
    }

    private fun begin(): FirebaseStandIn {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = synchronized(authTokens) { answer(request) }
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return this
    }

    private fun answer(req: RecordedRequest): MockResponse {
        val path = req.requestUrl!!.encodedPath
        val p = path.split("/").filter { it.isNotEmpty() }
        return when {
            req.method == "POST" && p.size == 4 && p[3] == "installations" -> {
                // a new installation: the id the SDK made, a refresh token and an auth token
                val fid = Json.parseToJsonElement(body(req).ifBlank { "{}" }).jsonObject.s("fid") ?: BackendState.randomToken().take(22)
                json(buildJsonObject {
                    put("name", "projects/${p[2]}/installations/$fid"); put("fid", fid)
                    put("refreshToken", BackendState.randomToken()); put("authToken", authToken())
                })
            }
            req.method == "POST" && path.endsWith("/authTokens:generate") -> json(authToken())
            req.method == "DELETE" && p.size == 5 && p[3] == "installations" -> json(JsonObject(emptyMap()))
            req.method == "POST" && path.endsWith(":fetch") -> {
                if (req.getHeader("X-Goog-Firebase-Installations-Auth") !in authTokens) return MockResponse().setResponseCode(401)
                json(buildJsonObject {
                    // each value is a string to the SDK: a JSON value (an object) as its text
                    putJsonObject("entries") { template.forEach { (key, value) -> put(key, ((value as? JsonPrimitive)?.content ?: value.toString()).replace("{backend}", backendUrl)) } }
                    put("state", "UPDATE"); put("templateVersion", "1")
                })
            }
            else -> MockResponse().setResponseCode(404)
        }
    }

    /** The request's body; the SDKs send it gzipped. */
    private fun body(req: RecordedRequest): String =
        if (req.getHeader("Content-Encoding") == "gzip") GzipSource(req.body).buffer().readUtf8() else req.body.readUtf8()

    private fun authToken(): JsonObject {
        val token = BackendState.randomToken()
        authTokens.add(token)
        return buildJsonObject { put("token", token); put("expiresIn", "604800s") }
    }

    private fun json(body: JsonObject) = MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString())

    /** Opens the two Firebase hosts' https URLs on the stand-in last started, any other https URL as Java does. */
    private object Https : URLStreamHandler() {
        /** Made before the factory is set, so it keeps Java's https handler; URLs made against it inherit that. */
        val javas = URL("https://localhost/")

        override fun openConnection(u: URL): URLConnection = target(u).openConnection()
        override fun openConnection(u: URL, proxy: Proxy): URLConnection = target(u).openConnection(proxy)

        private fun target(u: URL): URL {
            val standIn = routed
            return if (standIn != null && u.host in HOSTS) URL("http://127.0.0.1:${standIn.server.port}${u.file}") else URL(javas, u.toString())
        }
    }

    companion object {
        private val HOSTS = setOf("firebaseinstallations.googleapis.com", "firebaseremoteconfig.googleapis.com")
        @Volatile private var routed: FirebaseStandIn? = null

        private val handlerSet: Boolean by lazy {
            Https.javas
            runCatching { URL.setURLStreamHandlerFactory { protocol -> if (protocol == "https") Https else null } }.isSuccess
        }

        /** Starts the stand-in with the backend seed's Remote Config template and routes the Firebase hosts to it. */
        fun start(seed: JsonObject, backendUrl: String): FirebaseStandIn {
            val standIn = FirebaseStandIn(seed["remoteConfig"]?.jsonObject ?: JsonObject(emptyMap()), backendUrl).begin()
            if (handlerSet) routed = standIn
            return standIn
        }
    }
}
