/*
 * A serializable error body with error text and a status that may be omitted.
 */
package com.garsano.vpn.api

import kotlinx.serialization.Serializable

@Serializable
data class ErrorResponse(
    val error: String,
    val status: String = "",
)
