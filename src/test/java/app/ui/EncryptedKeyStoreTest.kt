/*
 * Tests EncryptedKeyStore under a plain Application, so the app's own start-up does not run: a
 * save, load and remove round trip, and the refusal of names that would not stay a plain file in
 * its directory.
 */
package app.ui

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EncryptedKeyStoreTest {
    private val store = EncryptedKeyStore(RuntimeEnvironment.getApplication())

    @Test
    fun savesLoadsAndRemoves() {
        val data = byteArrayOf(1, 2, 3)
        store.save("paired_devices", data)
        assertArrayEquals(data, store.load("paired_devices"))
        store.remove("paired_devices")
        // After remove, load returns null rather than the old bytes.
        assertNull(store.load("paired_devices"))
    }

    @Test
    fun refusesNamesOutsideItsDirectory() {
        // Each name, empty, containing a slash or starting with a dot, must make save return false
        // and load return null.
        for (name in listOf("", "a/b", ".hidden")) {
            assertFalse(store.save(name, byteArrayOf(1)))
            assertNull(store.load(name))
        }
    }
}
