/*
 * Checks that AndroidVideo picks its decoder by codec from the map of MIME types to decoder names
 * it is given. A RemoteClient is built with an in-memory key store and a listener that ignores
 * events, then the codec is set to HEVC444 and the reported decoder name must be the HEVC entry
 * rather than the AVC one.
 */
package org.velratra.remote.android

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.velratra.remote.core.ClientListener
import org.velratra.remote.core.ClientSettings
import org.velratra.remote.core.Codec
import org.velratra.remote.core.KeyStore
import org.velratra.remote.core.RemoteClient

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AndroidVideoTest {
    @Test
    fun infoNamesTheDecoderPickedForTheCodec() {
        // Backed by a HashMap: load gives null for an unknown key, and save always reports
        // success.
        val store = object : KeyStore {
            val saved = HashMap<String, ByteArray>()
            override fun load(key: String): ByteArray? = saved[key]
            override fun remove(key: String) { saved.remove(key) }
            override fun save(key: String, value: ByteArray): Boolean { saved[key] = value; return true }
        }
        val client = RemoteClient(ClientSettings("phone", false, "", "", "", false, 60u, emptyList(), false), store, ClientListener { })
        val decoders = mapOf("video/avc" to "c2.test.avc.decoder", "video/hevc" to "c2.test.hevc.decoder")
        // use closes the video when the block ends, even when the assertion fails.
        AndroidVideo(client, 0uL, decoders).use { video ->
            video.setCodec(Codec.HEVC444)
            assertEquals("c2.test.hevc.decoder", video.info().name)
        }
    }
}
