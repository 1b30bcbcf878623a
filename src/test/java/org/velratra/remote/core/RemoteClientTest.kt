/*
 * Tests pairing, forgetting, connecting and server-link parsing on RemoteClient, with an
 * EncryptedKeyStore on the test application. Clients made by newClient share that store, so
 * persistence is checked by asking a second client. Events reach a blocking queue through the
 * listener and are read with a timeout. Before each test the Desk computer is set to pair with the
 * code 123456.
 */
package org.velratra.remote.core

import app.ui.EncryptedKeyStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RemoteClientTest {
    /**
     * Thread-safe, since connect runs on an IO thread while the test reads; arrival order is kept.
     */
    private val events = LinkedBlockingQueue<RemoteEvent>()
    private val store = EncryptedKeyStore(RuntimeEnvironment.getApplication())

    // As TaskRunnable kind 0 builds it: settings, the app's key store and an event listener.
    private fun newClient() = RemoteClient(
        ClientSettings("Phone", false, "", "", "", true, 60u, emptyList(), false),
        store,
        object : ClientListener {
            override fun onEvent(event: RemoteEvent) {
                events.add(event)
            }
        },
    )

    /**
     * poll returns null after five seconds, and the !! then fails the test instead of letting it
     * hang.
     */
    private fun nextEvent(): RemoteEvent = events.poll(5, TimeUnit.SECONDS)!!

    @Before
    fun computerInPairingMode() = setStandInEnv("REMOTE_STANDIN_HOSTS", "Desk=123456")

    /**
     * single throws unless exactly one discovered computer is named Desk.
     */
    private suspend fun pairDesk(client: RemoteClient): Device =
        client.pair(client.discoverPairing(0u).single { it.name == "Desk" }, "123456")

    @Test
    fun pairsWithTheCodeAndKeepsTheComputerInTheKeyStore() = runBlocking {
        val device = pairDesk(newClient())
        assertEquals("Desk", device.name)
        // A fresh client lists the device, so pairing must have written it to the shared store.
        assertEquals(listOf(device.id), newClient().paired().map { it.id })
    }

    @Test
    fun wrongCodeIsRefused() = runBlocking {
        val client = newClient()
        val host = client.discoverPairing(0u).single()
        // The wrong code must throw WrongCode and leave nothing paired.
        val refused = runCatching { client.pair(host, "000000") }.exceptionOrNull()
        assertTrue(refused is RemoteException.WrongCode)
        assertTrue(client.paired().isEmpty())
    }

    @Test
    fun forgetDropsTheComputerFromTheKeyStoreAndRefusesAnUnknownId() = runBlocking {
        val client = newClient()
        client.forget(pairDesk(client).id)
        assertTrue(newClient().paired().isEmpty())
        assertTrue(runCatching { client.forget("unknown") }.exceptionOrNull() is RemoteException.NotPaired)
    }

    @Test
    fun connectDeliversConnectedAndWelcomeUntilDisconnect() = runBlocking {
        val client = newClient()
        val device = pairDesk(client)
        val display = ClientDisplay(1280u, 720u, 2f, 60000u, true, 1280u, 720u)
        val hello = Hello(
            7u, 6u, "Phone", display, DecodeSupport(true, true, false, false, 0u, 0u),
            StreamSettings(60000u, UiSize.SAME_AS_DESK, CodecChoice.AUTO, 0u, false), Os.LINUX,
        )
        // connect returns only when the session ends, so it runs in async while this coroutine
        // reads the events.
        val session = async(Dispatchers.IO) { client.connect(device.id, hello, false) }
        // Exactly three events are taken; Connected and a single Control carrying Welcome must be
        // among them, and single fails on zero or two Control events.
        val received = List(3) { nextEvent() }
        assertTrue(received.any { it is RemoteEvent.Connected })
        val welcome = (received.single { it is RemoteEvent.Control }.let { (it as RemoteEvent.Control).msg } as Msg.Welcome).v1
        // Matches the 1280 width sent in ClientDisplay.
        assertEquals(1280u, welcome.format.width)
        client.disconnect()
        // Disconnect must let connect return within five seconds, and only then is the User reason
        // queued.
        withTimeout(5000) { session.await() }
        assertEquals(RemoteEvent.Disconnected(DisconnectReason.User), nextEvent())
    }

    @Test
    fun parseServerLinkReadsALinkAndRefusesOtherText() {
        // The percent-encoded url parameter must come back decoded, and host is that url's host
        // name without scheme or port.
        val info = parseServerLink("sodium-remote://server?url=https%3A%2F%2Fremote.example.org%3A8443&ca=&token=t0k")
        assertEquals("https://remote.example.org:8443", info.url)
        assertEquals("remote.example.org", info.host)
        assertEquals("t0k", info.token)
        assertTrue(runCatching { parseServerLink("not a link") }.exceptionOrNull() is RemoteException)
    }
}
