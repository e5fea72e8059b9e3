/*
 * Checks that the network key is 16 hex characters and stays stable while the network is
 * unchanged, and is null when no interface is active. Also checks how connection modes map to
 * transport modes.
 */
package com.garsano.vpn.vpn

import com.garsano.vpn.ui.ConnectionMode
import java.net.NetworkInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class NetworkAndTransportTest {

    @Test
    fun networkKeyIsSixteenHexCharactersWhenAnActiveInterfaceHasAnAddress() {
        // The expected result depends on the host: at least one interface must be up, not
        // loopback, and have an address.
        val active = NetworkInterface.getNetworkInterfaces().toList()
            .any { it.isUp && !it.isLoopback && it.interfaceAddresses.isNotEmpty() }
        val identifier: NetworkIdentifier = DefaultNetworkIdentifier()
        val key = identifier.getCurrentNetworkKey()
        if (active) {
            assertTrue(key, key!!.matches(Regex("[0-9a-f]{16}")))
            assertEquals(key, identifier.getCurrentNetworkKey())
        } else {
            assertNull(key)
        }
        // NetworkIdentifier is a fun interface, so a lambda can serve as a fixed key source.
        assertEquals("k", NetworkIdentifier { "k" }.getCurrentNetworkKey())
    }

    @Test
    fun transportModeForEachConnectionMode() {
        assertEquals(TransportMode.AUTO, TransportMode.fromConnectionMode(ConnectionMode.WORK))
        assertEquals(TransportMode.AUTO, TransportMode.fromConnectionMode(ConnectionMode.PRIVACY))
        // Only STREAMING bypasses the automatic transport choice.
        assertEquals(TransportMode.DIRECT, TransportMode.fromConnectionMode(ConnectionMode.STREAMING))
    }
}
