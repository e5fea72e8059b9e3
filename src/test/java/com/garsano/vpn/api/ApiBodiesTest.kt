/*
 * Checks the JSON form of the API bodies using the default kotlinx Json. Requests put the device
 * id under device_id. Response fields left out of the JSON take their defaults, and a body missing
 * a required field throws.
 */
package com.garsano.vpn.api

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ApiBodiesTest {

    @Test
    fun requestsEncodeDeviceIdUnderItsJsonName() {
        assertEquals("""{"key":"K","device_id":"D"}""", Json.encodeToString(LicenseRequest("K", "D")))
        assertEquals("""{"key":"K","device_id":"D"}""", Json.encodeToString(VlessRequest("K", "D")))
    }

    @Test
    fun responsesDecodeWithTheirDefaults() {
        assertEquals(
            LicenseResponse(valid = true, status = "active", expires = null),
            Json.decodeFromString<LicenseResponse>("""{"valid":true,"status":"active","expires":null}"""),
        )
        // An ErrorResponse that has only an error field decodes with an empty status.
        assertEquals("", Json.decodeFromString<ErrorResponse>("""{"error":"bad key"}""").status)
        val update = Json.decodeFromString<UpdateInfo>("""{"versionCode":3,"versionName":"1.3","apkUrl":"u"}""")
        assertNull(update.sha256)
        assertEquals(false, update.force)
        assertNull(update.changelog)
        assertEquals("ss://x", Json.decodeFromString<VpnResponse>("""{"access_url":"ss://x"}""").accessUrl)
    }

    /**
     * HealthResponse gives status no default, so decoding an empty object throws.
     */
    @Test(expected = SerializationException::class)
    fun healthResponseWithoutStatusFailsToDecode() {
        Json.decodeFromString<HealthResponse>("{}")
    }
}
