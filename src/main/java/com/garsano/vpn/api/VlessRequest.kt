/*
 * Pairs a key with a device identifier, serialized under the name device_id.
 */
package com.garsano.vpn.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VlessRequest(
    val key: String,
    @SerialName("device_id")
    val deviceId: String
)
