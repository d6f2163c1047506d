// Stand-in for Branch's link server (api2.branch.io), whose answers Branch's SDK (5.2.0) asks for on each
// session start: a local plain-HTTP MockWebServer answering v1/install and v1/open (the phone sends the SDK's
// requests here, stubs/device/BranchNetwork.kt). The app link the app was opened with, if it is a long link of
// the app's Branch key, https://<host>/a/<key>?<parameters>, gives the link's parameters as the session's data,
// numbers as numbers; any other link or none gives a session with no link clicked.
package stubs.backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.InetAddress
import java.util.UUID

class BranchStandIn private constructor() {
    private val server = MockWebServer()
    lateinit var baseUrl: String; private set

    fun shutdown() = server.shutdown()

    private fun begin(): BranchStandIn {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.requestUrl!!.encodedPath
                if (request.method != "POST" || (path != "/v1/open" && path != "/v1/install")) return MockResponse().setResponseCode(404)
                return session(Json.parseToJsonElement(request.body.readUtf8().ifBlank { "{}" }).jsonObject.mapValues { (it.value as? JsonPrimitive)?.contentOrNull })
            }
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        baseUrl = "http://127.0.0.1:${server.port}/"
        return this
    }

    /** A session for the app link (http/https) the phone opened, if any. */
    private fun session(request: Map<String, String?>): MockResponse {
        val opened = request["android_app_link_url"]
        val link = opened?.toHttpUrlOrNull()
        val clicked = link != null && link.pathSegments.size == 2 && link.pathSegments[0] == "a" && link.pathSegments[1] == request["branch_key"]
        val data = buildJsonObject {
            put("+clicked_branch_link", clicked)
            if (clicked) {
                put("~referring_link", opened)
                link!!.queryParameterNames.forEach { name ->
                    val value = link.queryParameter(name) ?: ""
                    put(name, value.toIntOrNull()?.let(::JsonPrimitive) ?: value.toLongOrNull()?.let(::JsonPrimitive) ?: JsonPrimitive(value))
                }
            }
        }
        val body = buildJsonObject {
            put("session_id", UUID.randomUUID().toString())
            put("randomized_bundle_token", request["randomized_bundle_token"] ?: UUID.randomUUID().toString())
            put("randomized_device_token", request["randomized_device_token"] ?: UUID.randomUUID().toString())
            put("link", "${baseUrl}a/${request["branch_key"]}")
            put("data", data.toString())
        }
        return MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString())
    }

    companion object {
        fun start(): BranchStandIn = BranchStandIn().begin()
    }
}
