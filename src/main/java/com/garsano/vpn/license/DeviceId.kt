/*
 * Produces a per-device identifier and caches it in SecureStore, generating a new one when the
 * stored value is missing or starts with legacy-. Generation collects whichever of ANDROID_ID,
 * serial and Build fields are available as tagged strings, joins them with pipes and hashes them
 * with SHA-256 into a v2-prefixed hex id. A random UUID is used only when nothing was collected.
 */
package com.garsano.vpn.license

import android.content.Context
import android.os.Build
import android.provider.Settings
import java.security.MessageDigest
import java.util.UUID

object DeviceId {

    // Prefix of generated device ids
    private const val DEVICE_ID_VERSION = "v2"

    /**
     * Synchronized so that concurrent first calls cannot each generate and save a different id,
     * since the read, generate and save steps run under one lock.
     */
    @Synchronized
    fun get(context: Context, store: SecureStore): String {
        val existing = store.getDeviceId()
        if (existing != null && !existing.startsWith("legacy-")) return existing

        // Generate a hardware-bound device ID, replacing missing or legacy ids.
        val deviceId = generateHardwareBoundId(context)
        store.saveDeviceId(deviceId)
        return deviceId
    }

    private fun generateHardwareBoundId(context: Context): String {
        val components = mutableListOf<String>()

        // ANDROID_ID, skipping the known placeholder value
        try {
            @Suppress("HardwareIds")
            val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            if (!androidId.isNullOrBlank() && androidId != "9774d56d682e549c") {
                components.add("aid:$androidId")
            }
        } catch (_: Exception) {}

        // SERIAL, skipped when reported as "unknown"
        try {
            @Suppress("HardwareIds", "MissingPermission", "DEPRECATION")
            val serial = Build.SERIAL
            if (serial != null && serial != "unknown" && serial != "unknown") {
                components.add("sn:$serial")
            }
        } catch (_: Exception) {}

        // Build fields - hardware-specific fingerprint
        try {
            components.add("board:${Build.BOARD}")
            components.add("brand:${Build.BRAND}")
            components.add("device:${Build.DEVICE}")
            components.add("hardware:${Build.HARDWARE}")
            components.add("manufacturer:${Build.MANUFACTURER}")
            components.add("product:${Build.PRODUCT}")
        } catch (_: Exception) {}

        // Reached only when ANDROID_ID and serial were both skipped and the Build block threw
        // before its first add. A UUID-based id is not reproducible from the hardware.
        if (components.isEmpty()) {
            // Last resort - random UUID
            return "$DEVICE_ID_VERSION-${UUID.randomUUID()}"
        }

        val combined = components.joinToString("|")
        val hash = sha256(combined)
        return "$DEVICE_ID_VERSION-$hash"
    }

    private fun sha256(input: String): String {
        val digest = MessageDigest.getInstance("SHA-256")
        val hashed = digest.digest(input.toByteArray(Charsets.UTF_8))
        // Each byte becomes two lowercase hex digits, so the id is v2- followed by 64 characters.
        return hashed.joinToString("") { "%02x".format(it) }
    }
}
