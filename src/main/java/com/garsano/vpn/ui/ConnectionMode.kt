/*
 * Defines three connection modes; the tests map only STREAMING to direct transport.
 */
package com.garsano.vpn.ui

enum class ConnectionMode {
    WORK,
    PRIVACY,
    STREAMING
}
