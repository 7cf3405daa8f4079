/*
 * Marks outgoing OkHttp requests for network capture. intercept decides whether to start a marker,
 * stamps its header value (plus optional W3C headers) onto the request, proceeds, and finishes the
 * marker with either the response or the exception. Markers are kept in a shared concurrent map
 * keyed by that header value. This lets cancel, called separately with the request, look the
 * marker up from the request's header.
 */
package com.evtetra.android.instrumentation.okhttp3

import com.evtetra.android.Evtetra
import com.evtetra.android.core.util.ConstantsAndUtil
import com.evtetra.android.core.util.Logger
import com.evtetra.android.core.util.toMap
import com.evtetra.android.instrumentation.HTTPMarker
import java.io.IOException
import java.net.ProtocolException
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * OkHttp3 global interceptors to automatically mark the network requests to OkHttp
 */
object OkHttp3GlobalInterceptor : Interceptor {
    /**
     * Entries are added just before a marked request proceeds and removed on finish or cancel.
     */
    private val httpMarkers = ConcurrentHashMap<String, HTTPMarker>()

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val trackingHeader = originalRequest.header("X-EVTETRA-ANDROID")
        val url = originalRequest.url().toString()
        // The redacted form is only logged; checks and capture use the raw url.
        val redactedUrl = ConstantsAndUtil.redactQueryParams(url)

        var marker: HTTPMarker? = null
        val request: Request

        // A request that fails any of the three gates passes through unchanged and gets no marker.
        if (ConstantsAndUtil.isAutoEnabled() && !ConstantsAndUtil.hasTrackingHeader(trackingHeader) && !ConstantsAndUtil.isBlacklistedURL(url)
        ) {
            // Writing "!= false" makes a missing config count as collection enabled.
            if (Evtetra.getConfig()?.collectionEnabled != false) {
                if (!ConstantsAndUtil.checkTag(trackingHeader) && !ConstantsAndUtil.isLibraryCallBoolean(url)) {
                    marker = Evtetra.startCapture(
                        url, requestHeaders = ConstantsAndUtil.getCapturedRequestHeaders(originalRequest.headers().toMap())
                    )
                    if (marker != null) {
                        Logger.d("Automatically marked OkHttp3 request with: `url` $redactedUrl")
                        // Stored before proceeding, so cancel can find the marker while the call
                        // is in flight.
                        httpMarkers[marker.headerValue()] = marker
                        val builder = chain.request().newBuilder()
                            .header("X-EVTETRA-ANDROID", marker.headerValue())
                        // A missing config means no W3C headers are added.
                        if (Evtetra.getConfig()?.enableW3CHeaders == true) {
                            ConstantsAndUtil.generateW3CHeaders().forEach {
                                builder.header(it.key, it.value)
                            }
                        }
                        request = builder.build()
                    } else {
                        Logger.e("Failed to automatically mark OkHttp3 request with: `url` $redactedUrl")
                        request = originalRequest
                    }
                } else {
                    Logger.d("Skipped already tagged OkHttp3 request with: `url` $redactedUrl")
                    request = originalRequest
                }
            } else {
                Logger.d("Ignored OkHttp3 request with: `url` $redactedUrl")
                request = originalRequest
            }
        } else {
            Logger.d("Ignored OkHttp3 request with: `url` $redactedUrl")
            request = originalRequest
        }

        try {
            val response = chain.proceed(request)
            Logger.d("Finishing OkHttp3 request with: `url` $redactedUrl")
            marker?.apply {
                finish(response)
                // The two-argument remove deletes the entry only while the key still maps to this
                // marker.
                httpMarkers.remove(headerValue(), this)
            }
            return response
        } catch (e: Exception) {
            Logger.d(
                "Finishing OkHttp3 request with: `url` $redactedUrl, " + "`error` ${e.message}"
            )

            marker?.apply {
                finish(request, e)
                httpMarkers.remove(headerValue(), this)
            }

            // The retry sends originalRequest, which lacks the tracking header and has no marker.
            // An exception from the retry propagates to the caller.
            if (Evtetra.getConfig()?.autoRetryOnNetworkException == true && e !is ProtocolException) {
                return chain.proceed(originalRequest)
            }
            throw e
        }
    }

    fun cancel(request: Request) {
        request.url()?.toString()?.let {
            val redactedUrl = ConstantsAndUtil.redactQueryParams(it)
            val trackingHeader =
                request.header("X-EVTETRA-ANDROID")
            // Requests without the tracking header are ignored.
            if (trackingHeader == null) {
                Logger.w("No marker found for cancelled OkHttp3 request with: 'url' $redactedUrl")
                return
            }
            // When the map has no entry for the header, a new capture is started and then
            // cancelled at once.
            val marker =
                httpMarkers[trackingHeader] ?: Evtetra.startCapture(
                    it, requestHeaders = ConstantsAndUtil.getCapturedRequestHeaders(request.headers().toMap())
                )
            marker?.apply {
                cancel()
                // Unlike intercept, this removes the key whatever marker it currently maps to.
                httpMarkers.remove(headerValue())
            }
        }
    }
}
