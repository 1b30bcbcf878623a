package org.velratra.remote

import android.content.Intent
import android.media.MediaFormat
import app.syranix.SyraNixTestSupport
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodecList
import org.velratra.remote.core.setStandInEnv

/** Test helper for the stream screen: a computer of the native stand-in, opened and streaming. */
object StandIn {
    /** The device's one video decoder (for H.264, the codec the stand-in picks for it). */
    const val DECODER = "c2.test.avc.decoder"

    /** What the stand-in computer received ("stand-in host: " lines, prefix dropped) while [block] ran. */
    fun received(block: () -> Unit): List<String> =
        SyraNixTestSupport.nativeStderr(block).lines().filter { it.startsWith("stand-in host: ") }.map { it.removePrefix("stand-in host: ") }

    /** Pairs the computer [name] of the stand-in's computers [hosts] and opens the stream screen on it. */
    fun open(hosts: String, name: String): StreamActivity {
        setStandInEnv("REMOTE_STANDIN_HOSTS", hosts)
        ShadowMediaCodecList.addCodec(
            MediaCodecInfoBuilder.newBuilder().setName(DECODER).setIsEncoder(false).setIsHardwareAccelerated(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(MediaFormat.createVideoFormat("video/avc", 1920, 1080)).setColorFormats(intArrayOf(21)).build())
                .build(),
        )
        val app = RuntimeEnvironment.getApplication() as App
        SyraNixTestSupport.waitFor { app.client != null }
        val client = app.client!!
        val code = hosts.split(";").first { it.startsWith("$name=") }.split("=")[1]
        val device = runBlocking { client.pair(client.discoverPairing(1500uL).first { it.name == name }, code) }
        val intent = Intent(app, StreamActivity::class.java).putExtra("host", device.id).putExtra("name", name)
        return Robolectric.buildActivity(StreamActivity::class.java, intent).setup().get()
    }

    /** Opens the stream on [name] and waits until its computer's Welcome has arrived. */
    fun streaming(hosts: String, name: String): StreamActivity {
        val activity = open(hosts, name)
        SyraNixTestSupport.waitFor { activity.connected && activity.streamFormat != null }
        return activity
    }
}
