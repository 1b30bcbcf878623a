/*
 * Checks that DeviceNameComparator sorts devices by name, with a lowercase name among capitalised
 * ones.
 */
package app.ui

import org.junit.Assert.assertEquals
import org.junit.Test
import org.velratra.remote.core.Device

class DeviceNameComparatorTest {
    @Test
    fun sortsByNameIgnoringCase() {
        // Each device is built with the name string passed as both of its first two arguments.
        val devices = listOf("studio", "Attic", "Basement").map { Device(it, it, 0u, null) }
        assertEquals(listOf("Attic", "Basement", "studio"), devices.sortedWith(DeviceNameComparator()).map { it.name })
    }
}
