/*
 * Carries metadata about an available app update, decoded with kotlinx.serialization.
 */
package com.garsano.vpn.api

import kotlinx.serialization.Serializable

/**
 * Input may omit sha256, force and changelog; the other three are required.
 */
@Serializable
data class UpdateInfo(
    val versionCode: Int,
    val versionName: String,
    val apkUrl: String,
    val sha256: String? = null,
    val force: Boolean = false,
    val changelog: String? = null,
)
