package com.belretec.messenger.core

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealResponseBody
import okhttp3.internal.http.promisesBody
import okhttp3.internal.http.receiveHeaders
import okhttp3.internal.toHostHeader
import okio.GzipSource
import okio.buffer

/**
 * Bridges the user request to the network request and the network response back to the user.
 *
 * The network request gets the `Content-Type`, `Content-Length` or `Transfer-Encoding` headers
 * from the request body, and the `Host`, `Connection`, `Accept-Encoding`, `Cookie` and
 * `User-Agent` headers where the user request does not set them.
 *
 * The response is unzipped transparently when this interceptor asked for gzip (the user
 * request had neither an `Accept-Encoding` nor a `Range` header) and the server sent it.
 */
internal class CookieInterceptor(
    private val cookieJar: CookieJar
) : Interceptor {

    /**
     * Joins cookies as name=value pairs split by "; ", e.g. a=1 and b=2 give "a=1; b=2". Only
     * called with a non-empty list.
     */
    private fun buildCookieHeader(cookies: List<Cookie>): String = buildString {
        cookies.forEachIndexed { index, cookie ->
            if (index > 0) append("; ")
            append(cookie.name).append('=').append(cookie.value)
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val builder = original.newBuilder()

        val body = original.body
        if (body != null) {
            body.contentType()?.let { contentType ->
                builder.header("Content-Type", contentType.toString())
            }
            // A length of -1 means unknown, so the body is sent chunked. Only one of the two
            // framing headers is kept, so they never conflict.
            val contentLength = body.contentLength()
            if (contentLength != -1L) {
                builder.header("Content-Length", contentLength.toString())
                builder.removeHeader("Transfer-Encoding")
            } else {
                builder.header("Transfer-Encoding", "chunked")
                builder.removeHeader("Content-Length")
            }
        }

        if (original.header("Host") == null) {
            builder.header("Host", original.url.toHostHeader(false))
        }
        if (original.header("Connection") == null) {
            builder.header("Connection", "Keep-Alive")
        }

        // If we add an "Accept-Encoding: gzip" header field we're responsible for also
        // decompressing the transfer stream.
        var transparentGzip = false
        // A Range request asks for byte offsets of the stored entity. Asking for gzip there could
        // return a compressed slice that cannot be unzipped alone, so compression is only
        // requested when the caller set neither header.
        if (original.header("Accept-Encoding") == null && original.header("Range") == null) {
            transparentGzip = true
            builder.header("Accept-Encoding", "gzip")
        }

        // Cookies come from the jar on every call. A non-empty list replaces any Cookie header the
        // caller set.
        val cookies = cookieJar.loadForRequest(original.url)
        if (cookies.isNotEmpty()) {
            builder.header("Cookie", buildCookieHeader(cookies))
        }

        if (original.header("User-Agent") == null) {
            builder.header("User-Agent", "okhttp/5.0.0-alpha.7")
        }

        val networkRequest = builder.build()
        val networkResponse = chain.proceed(networkRequest)

        // Saves the response's Set-Cookie headers into the jar before the body is touched, so the
        // next request sees them.
        cookieJar.receiveHeaders(networkRequest.url, networkResponse.headers)

        val responseBuilder = networkResponse.newBuilder()
            .request(networkRequest)

        if (transparentGzip) {
            // Unzipping happens only if gzip was requested here and the server actually used it.
            // Any other Content-Encoding passes through unchanged.
            transparentGzip = "gzip".equals(networkResponse.header("Content-Encoding"), ignoreCase = true)
        }

        // promisesBody is false for bodiless responses, e.g. HEAD, 204 and 304, so no GzipSource
        // is made for them.
        if (transparentGzip && networkResponse.promisesBody()) {
            val responseBody = networkResponse.body
            if (responseBody != null) {
                val gzipSource = GzipSource(responseBody.source())
                // The decompressed size differs from the sent one, so both headers are dropped and
                // the new body reports length -1.
                val strippedHeaders = networkResponse.headers.newBuilder()
                    .removeAll("Content-Encoding")
                    .removeAll("Content-Length")
                    .build()
                responseBuilder.headers(strippedHeaders)
                val contentType = networkResponse.header("Content-Type")
                responseBuilder.body(
                    RealResponseBody(contentType, -1L, gzipSource.buffer())
                )
            }
        }

        return responseBuilder.build()
    }
}
