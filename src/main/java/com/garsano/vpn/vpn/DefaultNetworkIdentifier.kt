/*
 * Builds a short fingerprint of the current network setup by hashing the addresses of every up,
 * non-loopback interface. It returns null when there are none or on any exception.
 */
package com.garsano.vpn.vpn

import java.net.NetworkInterface
import java.security.MessageDigest

class DefaultNetworkIdentifier : NetworkIdentifier {

    override fun getCurrentNetworkKey(): String? {
        return try {
            val interfaces = NetworkInterface.getNetworkInterfaces()
                ?.toList() ?: return null

            // Each entry looks like name:address/prefix; sorting makes the key independent of
            // interface enumeration order.
            val activeAddrs = interfaces
                .filter { it.isUp && !it.isLoopback }
                .flatMap { ni ->
                    ni.interfaceAddresses.map { addr ->
                        "${ni.name}:${addr.address.hostAddress}/${addr.networkPrefixLength}"
                    }
                }
                .sorted()

            if (activeAddrs.isEmpty()) {
                null
            } else {
                val sha = MessageDigest.getInstance("SHA-256")
                val hashBytes = sha.digest(activeAddrs.joinToString("|").toByteArray(Charsets.UTF_8))
                // Keeps the first 8 digest bytes, giving a 16-character lowercase hex key.
                hashBytes.take(8).joinToString("") { b -> "%02x".format(b) }
            }
        } catch (e: Exception) {
            null
        }
    }
}
