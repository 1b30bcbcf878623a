/*
 * Orders devices by name alphabetically, ignoring case by lowercasing both names with the root
 * locale, so the order is the same whatever the device language is.
 */
package app.ui;

import java.util.Comparator;
import java.util.Locale;

import org.velratra.remote.core.Device;

public final class DeviceNameComparator implements Comparator<Device> {
    @Override // java.util.Comparator
    public final int compare(Device a, Device b) {
        String nameA = a.getName().toLowerCase(Locale.ROOT);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nameA, "toLowerCase(...)");
        String nameB = b.getName().toLowerCase(Locale.ROOT);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nameB, "toLowerCase(...)");
        return nameA == nameB ? 0 : nameA.compareTo(nameB);
    }
}
