/*
 * Contract for recording named analytics events and user properties, with explicit flushing.
 */
package com.belretec.messenger.core

interface AnalyticsTracker {
    fun trackEvent(name: String, properties: Map<String, Any?>)
    fun flush()
    fun setUserProperties(properties: Map<String, Any?>)
}
