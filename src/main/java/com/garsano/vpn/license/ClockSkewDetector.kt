package com.garsano.vpn.license

import com.garsano.vpn.util.VizoLogger
import java.time.Instant
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

object ClockSkewDetector {

    private const val WARN_THRESHOLD_MS = 5 * 60 * 1000L // 5 minutes

    /**
     * Parse HTTP Date header and compute drift vs local clock.
     * drift_ms = serverTime_ms - System.currentTimeMillis()
     * Positive drift = local clock is behind server.
     * Returns the drift in ms and saves it to SecureStore.
     */
    fun updateDrift(httpDateHeader: String?, store: SecureStore): Long {
        // A missing header keeps the last stored drift instead of resetting it to zero.
        if (httpDateHeader == null) return store.getClockDriftMs()

        return try {
            val serverTime = ZonedDateTime.parse(httpDateHeader, DateTimeFormatter.RFC_1123_DATE_TIME)
            val serverMs = serverTime.toInstant().toEpochMilli()
            val localMs = System.currentTimeMillis()
            // Example: server 12:06:00 against local 12:00:00 gives 360000, above the 300000
            // warning threshold.
            val drift = serverMs - localMs

            // Saved even under the threshold, so small drifts still adjust expiry checks.
            store.saveClockDriftMs(drift)

            if (kotlin.math.abs(drift) > WARN_THRESHOLD_MS) {
                VizoLogger.w("LICENSE", "Clock skew detected: ${drift / 1000}s (server - local)")
            }
            drift
        } catch (e: Exception) {
            store.getClockDriftMs() // keep previous drift on parse failure
        }
    }

    /**
     * Check if a UTC ISO8601 timestamp is expired, accounting for clock drift.
     * effective_now = System.currentTimeMillis() + storedDriftMs
     */
    fun isExpiredAdjusted(iso8601: String, driftMs: Long): Boolean {
        return try {
            val expiryMs = Instant.parse(iso8601).toEpochMilli()
            val adjustedNowMs = System.currentTimeMillis() + driftMs
            // An expiry exactly equal to the adjusted now still counts as valid.
            adjustedNowMs > expiryMs
        } catch (e: Exception) {
            true // fail closed
        }
    }
}
