package com.garsano.vpn.vpn

/**
 * Shadowsocks connection parameters.
 */
data class ShadowsocksConfig(
    val host: String,
    val port: Int,
    val method: String,
    val password: String
)
