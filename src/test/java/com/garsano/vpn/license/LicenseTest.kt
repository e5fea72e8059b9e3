/*
 * Runs under Robolectric against real preferences to check device id binding and persistence, and
 * clock drift. Drift is read from an HTTP Date header, logged as a warning under LICENSE when
 * large, and applied to expiry checks.
 */
package com.garsano.vpn.license

import android.content.Context
import android.util.Log
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LicenseTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val store = SecureStore(context)
    /**
     * v2- followed by 64 lowercase hex digits is the shape of a hardware-bound id.
     */
    private val hardwareId = Regex("v2-[0-9a-f]{64}")

    @Test
    fun deviceIdIsHardwareBoundAndKept() {
        val id = DeviceId.get(context, store)
        assertTrue(id, id.matches(hardwareId))
        assertEquals(id, DeviceId.get(context, store))
        // A new SecureStore reads the same preferences, so the id outlives the store object.
        assertEquals(id, DeviceId.get(context, SecureStore(context)))
    }

    @Test
    fun storedIdIsKeptUnlessLegacy() {
        store.saveDeviceId("v2-random")
        // A stored id starting with v2- is returned as is, even though it is not hex.
        assertEquals("v2-random", DeviceId.get(context, store))

        // Any other stored id is replaced by a hardware id, and the replacement is saved.
        store.saveDeviceId("legacy-abc")
        val id = DeviceId.get(context, store)
        assertTrue(id, id.matches(hardwareId))
        assertEquals(id, SecureStore(context).getDeviceId())
    }

    @Test
    fun driftFromDateHeaderIsSavedAndWarnedAboutOverFiveMinutes() {
        val now = ZonedDateTime.now(ZoneOffset.UTC)
        ClockSkewDetector.updateDrift(now.format(DateTimeFormatter.RFC_1123_DATE_TIME), store)
        assertTrue(ShadowLog.getLogsForTag("LICENSE").isEmpty())

        val header = now.plusMinutes(6).format(DateTimeFormatter.RFC_1123_DATE_TIME)
        val drift = ClockSkewDetector.updateDrift(header, store)
        // Six minutes is 360,000 ms. The header drops milliseconds and the test takes time to run,
        // so the range leaves slack on both sides.
        assertTrue("$drift", drift in 355_000L..361_000L)
        assertEquals(drift, SecureStore(context).getClockDriftMs())
        assertTrue(ShadowLog.getLogsForTag("LICENSE").any { it.type == Log.WARN })

        // A null or unparsable header leaves the saved drift unchanged and returns it.
        assertEquals(drift, ClockSkewDetector.updateDrift(null, store))
        assertEquals(drift, ClockSkewDetector.updateDrift("not a date", store))
        assertEquals(drift, store.getClockDriftMs())
    }

    @Test
    fun expiryIsCheckedAgainstTheDriftedClock() {
        val hourAgo = Instant.now().minusSeconds(3600).toString()
        val inAnHour = Instant.now().plusSeconds(3600).toString()
        assertTrue(ClockSkewDetector.isExpiredAdjusted(hourAgo, 0))
        assertFalse(ClockSkewDetector.isExpiredAdjusted(inAnHour, 0))
        // A two-hour drift moves "now" past an expiry one hour ahead, so the drift is added to the
        // local clock.
        assertTrue(ClockSkewDetector.isExpiredAdjusted(inAnHour, 2 * 3600_000L))
        // An expiry that cannot be parsed counts as expired.
        assertTrue(ClockSkewDetector.isExpiredAdjusted("not a date", 0))
    }
}
