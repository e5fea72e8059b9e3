/*
 * A serializable license payload; deviceId is written and read under the serialized name
 * device_id.
 */
package com.garsano.vpn.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LicenseRequest(
    val key: String,
    @SerialName("device_id") val deviceId: String,
)
