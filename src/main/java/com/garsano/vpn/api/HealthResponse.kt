/*
 * A serializable response holding a single status string, for use with kotlinx.serialization.
 */
package com.garsano.vpn.api

import kotlinx.serialization.Serializable

@Serializable
data class HealthResponse(
    val status: String,
)
