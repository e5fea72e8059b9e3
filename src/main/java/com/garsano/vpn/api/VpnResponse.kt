/*
 * Holds the access URL decoded from the JSON field access_url.
 */
package com.garsano.vpn.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VpnResponse(
    @SerialName("access_url") val accessUrl: String
)
