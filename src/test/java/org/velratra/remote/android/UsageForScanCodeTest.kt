package org.velratra.remote.android

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The bindings need no App: a plain Application keeps its start-up out of this test.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UsageForScanCodeTest {
    @Test
    fun commonKeyHasItsUsageAndOtherCodesNone() {
        // Linux scan code 30 is the A key, USB HID usage 0x04; 240 (KEY_UNKNOWN) maps to nothing.
        assertEquals(0x04.toUShort(), Sodium_remote_androidKt.usageForScanCode_WZ4Q5Ns(30))
        assertNull(Sodium_remote_androidKt.usageForScanCode_WZ4Q5Ns(240))
    }
}
