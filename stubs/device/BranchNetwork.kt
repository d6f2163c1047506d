/*
 * Part of the phone stand-in: the phone's network as Branch's SDK sees it. Each request the SDK makes to
 * Branch's link server goes to the Branch stand-in (stubs/backend/BranchStandIn.kt) instead, over plain HTTP,
 * with the same path and query, as a setting points a client at this machine.
 */
package stubs.device

import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.branch.referral.network.BranchRemoteInterface
import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import stubs.backend.BranchStandIn

class BranchNetwork private constructor(private val base: HttpUrl) : BranchRemoteInterface() {
    private val client = OkHttpClient()

    override fun doRestfulGet(url: String): BranchResponse = send(url, null)

    override fun doRestfulPost(url: String, payload: JSONObject): BranchResponse =
        send(url, payload.toString().toRequestBody("application/json".toMediaType()))

    private fun send(url: String, body: RequestBody?): BranchResponse {
        val target = url.toHttpUrl().newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
        return try {
            client.newCall(Request.Builder().url(target).method(if (body == null) "GET" else "POST", body).build()).execute()
                .use { BranchResponse(it.body?.string(), it.code) }
        } catch (e: IOException) {
            throw BranchRemoteException(BranchError.ERR_BRANCH_NO_CONNECTIVITY)
        }
    }

    companion object {
        /** Hands the app's Branch instance (App.onCreate creates it) the phone's network to the stand-in. */
        fun connect(standIn: BranchStandIn) = Branch.getInstance().setBranchRemoteInterface(BranchNetwork(standIn.baseUrl.toHttpUrl()))
    }
}
