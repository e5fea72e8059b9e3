/*
 * Lists the seven states a VPN connection can be in, IDLE through ERROR.
 */
package com.garsano.vpn.vpn

enum class VpnState {
    IDLE,
    LICENSED,
    CONNECTING,
    CONNECTED,
    RECONNECTING,
    BLOCKED,
    ERROR
}
