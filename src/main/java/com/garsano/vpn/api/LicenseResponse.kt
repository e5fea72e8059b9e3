/*
 * Holds a decoded license result: validity flag, status text, and a nullable expiry string.
 */
package com.garsano.vpn.api

import kotlinx.serialization.Serializable

@Serializable
data class LicenseResponse(
    val valid: Boolean,
    val status: String,
    val expires: String?
)
