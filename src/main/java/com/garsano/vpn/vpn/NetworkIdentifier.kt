/*
 * Single-method contract for a key identifying the current network, or null.
 */
package com.garsano.vpn.vpn

fun interface NetworkIdentifier {
    fun getCurrentNetworkKey(): String?
}
