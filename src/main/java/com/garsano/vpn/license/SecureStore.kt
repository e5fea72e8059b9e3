/*
 * Wraps one private preferences file with typed reads and writes for the device id and the clock
 * drift. Writes use apply, so they return before reaching disk, while later reads see the new
 * value at once.
 */
package com.garsano.vpn.license

import android.content.Context
import android.content.SharedPreferences

/**
 * Keeps the device id and the clock drift in the app's private preferences, so both outlast
 * this object and the process.
 */
class SecureStore(context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Returns null until an id has been saved.
     */
    fun getDeviceId(): String? = prefs.getString(KEY_DEVICE_ID, null)

    fun saveDeviceId(id: String) {
        prefs.edit().putString(KEY_DEVICE_ID, id).apply()
    }

    /**
     * Returns 0 when nothing is saved, the same as no drift.
     */
    fun getClockDriftMs(): Long = prefs.getLong(KEY_CLOCK_DRIFT_MS, 0L)

    fun saveClockDriftMs(ms: Long) {
        prefs.edit().putLong(KEY_CLOCK_DRIFT_MS, ms).apply()
    }

    private companion object {
        const val PREFS_NAME = "secure_store"
        const val KEY_DEVICE_ID = "device_id"
        const val KEY_CLOCK_DRIFT_MS = "clock_drift_ms"
    }
}
