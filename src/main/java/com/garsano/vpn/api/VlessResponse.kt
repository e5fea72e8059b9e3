/*
 * Holds the single uuid string decoded from a serialized response.
 */
package com.garsano.vpn.api

import kotlinx.serialization.Serializable

@Serializable
data class VlessResponse(
    val uuid: String
)
