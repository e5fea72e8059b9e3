/*
 * Defines the transport modes and picks one for each connection mode: WORK and PRIVACY both give
 * AUTO, while STREAMING gives DIRECT.
 */
package com.garsano.vpn.vpn

import com.garsano.vpn.ui.ConnectionMode

enum class TransportMode {
    AUTO,
    DIRECT,
    OBFUSCATED;

    companion object {
        /**
         * Maps a connection mode to its transport mode.
         */
        fun fromConnectionMode(mode: ConnectionMode): TransportMode = when (mode) {
            ConnectionMode.WORK -> AUTO
            ConnectionMode.PRIVACY -> AUTO
            ConnectionMode.STREAMING -> DIRECT
        }
    }
}
