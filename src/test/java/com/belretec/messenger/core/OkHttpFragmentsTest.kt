/*
 * Checks three pieces of HTTP plumbing against real OkHttp and Okio types. The cookie test runs a
 * client with CookieInterceptor against a MockWebServer that has two gzip responses queued. It
 * checks that the interceptor asks for gzip, sends the jar's cookies, saves Set-Cookie and unzips
 * the body, and that a Range request gets its body back untouched. The sink test checks how many
 * bytes DiscardingSink and ForwardingSink move. The route test gives RouteFinder scripted plans
 * that record each stage in one shared list, so the order of the TCP, TLS and success steps can be
 * asserted.
 */
package com.belretec.messenger.core

import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.util.concurrent.TimeUnit
import javax.net.SocketFactory
import okhttp3.Address
import okhttp3.Authenticator
import okhttp3.ConnectionSpec
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.Dns
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Route
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.connection.RealConnection
import okhttp3.internal.connection.RealConnectionPool
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import okio.GzipSink
import okio.buffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test

/** The OkHttp and Okio fragments: the bridge interceptor, the sinks and the connect loop. */
class OkHttpFragmentsTest {
    /**
     * Returns the same cookie list for every URL and records every cookie saved from a response,
     * so the test can check both directions.
     */
    private class MemoryCookieJar(private val stored: List<Cookie>) : CookieJar {
        val saved = mutableListOf<Cookie>()

        override fun loadForRequest(url: HttpUrl): List<Cookie> = stored

        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            saved += cookies
        }
    }

    /**
     * The use block closes the buffered gzip sink, which finishes the gzip stream, so the returned
     * Buffer holds a complete compressed body.
     */
    private fun gzip(text: String): Buffer {
        val zipped = Buffer()
        GzipSink(zipped).buffer().use { it.writeUtf8(text) }
        return zipped
    }

    @Test
    fun cookieInterceptorAddsHeadersAndUnzipsWhatItAskedToBeZipped() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody(gzip("hello")).addHeader("Content-Encoding", "gzip").addHeader("Set-Cookie", "s=9"))
            server.enqueue(MockResponse().setBody(gzip("raw")).addHeader("Content-Encoding", "gzip"))
            val host = server.hostName
            val jar = MemoryCookieJar(listOf(
                Cookie.Builder().domain(host).name("a").value("1").build(),
                Cookie.Builder().domain(host).name("b").value("2").build(),
            ))
            val client = OkHttpClient.Builder().addInterceptor(CookieInterceptor(jar)).build()

            // The body reads as plain text, and both Content-Encoding and Content-Length are
            // removed, because they describe the compressed bytes rather than what the caller
            // reads.
            client.newCall(Request.Builder().url(server.url("/a")).build()).execute().use { response ->
                assertEquals("hello", response.body!!.string())
                assertNull(response.header("Content-Encoding"))
                assertNull(response.header("Content-Length"))
            }
            val sent = server.takeRequest()
            assertEquals("gzip", sent.getHeader("Accept-Encoding"))
            // Both jar cookies go into a single Cookie header as name=value pairs joined by "; ",
            // in the order the jar returned them.
            assertEquals("a=1; b=2", sent.getHeader("Cookie"))
            assertEquals("okhttp/5.0.0-alpha.7", sent.getHeader("User-Agent"))
            // Only the first response carried Set-Cookie, so the jar saved exactly one cookie.
            assertEquals(listOf("s=9"), jar.saved.map { "${it.name}=${it.value}" })

            // A Range request asks for no compression, so a zipped body reaches the caller as sent.
            val ranged = Request.Builder().url(server.url("/b")).header("Range", "bytes=0-").build()
            client.newCall(ranged).execute().use { response ->
                assertEquals("gzip", response.header("Content-Encoding"))
                assertArrayEquals(gzip("raw").readByteArray(), response.body!!.bytes())
            }
            // The ranged request went out without Accept-Encoding, which is why its gzip body and
            // header reached the caller unchanged.
            assertNull(server.takeRequest().getHeader("Accept-Encoding"))
        }
    }

    @Test
    fun discardingSinkConsumesBytesAndForwardingSinkPassesThemOn() {
        // With a byteCount of 4, DiscardingSink takes "0123" from the source and drops it, leaving
        // the other six bytes.
        val source = Buffer().writeUtf8("0123456789")
        DiscardingSink().write(source, 4)
        assertEquals("456789", source.readUtf8())

        val delegate = Buffer()
        // An empty subclass is enough: write forwards exactly 3 of the 6 bytes, and timeout
        // returns the delegate's own object.
        val forwarding = object : ForwardingSink(delegate) {}
        forwarding.write(Buffer().writeUtf8("abcdef"), 3)
        assertEquals("abc", delegate.readUtf8())
        assertSame(delegate.timeout(), forwarding.timeout())
    }

    /**
     * Hands out the given plans front to back and never reports cancellation; hasNext turns false
     * once the queue is empty.
     */
    private class FakePlanner(plans: List<RoutePlanner.Plan>) : RoutePlanner {
        override val deferredPlans = ArrayDeque(plans)

        override fun isCanceled() = false

        override fun next() = deferredPlans.removeFirst()

        override fun hasNext() = deferredPlans.isNotEmpty()
    }

    /**
     * Appends the name of each stage to the shared steps list. The tcp lambda decides the TCP
     * result, while the TLS step and handleSuccess always succeed, the latter returning the given
     * connection.
     */
    private class FakePlan(
        private val steps: MutableList<String>,
        private val connection: RealConnection,
        private val tcp: (RoutePlanner.Plan) -> RoutePlanner.ConnectResult,
    ) : RoutePlanner.Plan {
        override val isReady = false

        override fun connectTcp(): RoutePlanner.ConnectResult {
            steps += "tcp"
            return tcp(this)
        }

        override fun connectTlsEtc(): RoutePlanner.ConnectResult {
            steps += "tls"
            return RoutePlanner.ConnectResult(this)
        }

        override fun handleSuccess(): RealConnection {
            steps += "success"
            return connection
        }
    }

    @Test
    fun routeFinderRunsTheTlsStepOnlyAfterTcpConnected() {
        // A cleartext HTTP/1.1 address with no TLS settings; the plans never open a socket, so the
        // address only has to construct.
        val address = Address("example.test", 443, Dns.SYSTEM, SocketFactory.getDefault(), null, null, null,
            Authenticator.NONE, null, listOf(Protocol.HTTP_1_1), listOf(ConnectionSpec.CLEARTEXT), ProxySelector.getDefault())
        val route = Route(address, Proxy.NO_PROXY, InetSocketAddress.createUnresolved("example.test", 443))
        // A pool allowing one idle connection kept for one minute, needed only to build the
        // RealConnection the plan returns.
        val connection = RealConnection(RealConnectionPool(TaskRunner.INSTANCE, 1, 1, TimeUnit.MINUTES), route)
        val steps = mutableListOf<String>()

        // A ConnectResult holding only the plan counts as a connected TCP step, so find goes on to
        // TLS and then to handleSuccess.
        val connected = FakePlan(steps, connection) { RoutePlanner.ConnectResult(it) }
        assertSame(connection, RouteFinder(FakePlanner(listOf(connected))).find())
        assertEquals(listOf("tcp", "tls", "success"), steps)

        // A failed TCP step is thrown as it is once no route is left; TLS never runs on it.
        steps.clear()
        val refused = IOException("refused")
        // The TCP result carries a throwable and there is no second plan, so find throws that
        // exact exception object.
        val failing = FakePlan(steps, connection) { RoutePlanner.ConnectResult(it, throwable = refused) }
        try {
            RouteFinder(FakePlanner(listOf(failing))).find()
            fail()
        } catch (e: IOException) {
            assertSame(refused, e)
        }
        assertEquals(listOf("tcp"), steps)
    }
}
