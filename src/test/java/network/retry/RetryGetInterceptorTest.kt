/*
 * Drives an OkHttp client whose only interceptor is RetryGetInterceptor against a local
 * MockWebServer, queueing canned status codes and checking both the code the caller sees and how
 * many requests reached the server.
 */
package network.retry

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The API client retries a failing GET up to three times in all; other methods are sent once. */
class RetryGetInterceptorTest {
    /**
     * JUnit makes a fresh instance per test, so each test gets its own started server, shut down
     * in stop.
     */
    private val server = MockWebServer().apply { start() }
    private val client = OkHttpClient.Builder().addInterceptor(RetryGetInterceptor()).build()

    @After
    fun stop() = server.shutdown()

    @Test
    fun getIsRetriedUntilItSucceedsAndAtMostThreeTimes() {
        // 500 and 503 fail, then 200 ends the retries on the third attempt.
        listOf(500, 503, 200).forEach { server.enqueue(MockResponse().setResponseCode(it)) }
        client.newCall(Request.Builder().url(server.url("/titles")).build()).execute().use { assertEquals(200, it.code) }
        assertEquals(3, server.requestCount)

        // requestCount keeps counting across calls: 3 earlier plus 3 attempts makes 6, the last
        // 500 reaches the caller and the fourth queued 500 is never served.
        repeat(4) { server.enqueue(MockResponse().setResponseCode(500)) }
        client.newCall(Request.Builder().url(server.url("/titles")).build()).execute().use { assertEquals(500, it.code) }
        assertEquals(6, server.requestCount)
    }

    @Test
    fun getWhoseErrorHasABodyIsRetried() {
        server.enqueue(MockResponse().setResponseCode(500).setBody("oops"))
        server.enqueue(MockResponse().setResponseCode(200))
        client.newCall(Request.Builder().url(server.url("/titles")).build()).execute().use { assertEquals(200, it.code) }
        assertEquals(2, server.requestCount)
    }

    @Test
    fun postIsSentOnce() {
        // The 500 comes back to the caller after a single request.
        server.enqueue(MockResponse().setResponseCode(500))
        val post = Request.Builder().url(server.url("/feed/1/reply")).post("{}".toRequestBody()).build()
        client.newCall(post).execute().use { assertEquals(500, it.code) }
        assertEquals(1, server.requestCount)
    }
}
