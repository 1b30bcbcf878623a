package app.ui;

import java.util.Comparator;
import java.util.Locale;

import org.velratra.remote.core.Device;

public final class DeviceNameComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object a, Object b) {
        // Lowercasing with Locale.ROOT keeps the order independent of the device language. Names
        // that differ only in case compare equal.
        String nameA = ((Device) a).getName().toLowerCase(Locale.ROOT);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nameA, "toLowerCase(...)");
        String nameB = ((Device) b).getName().toLowerCase(Locale.ROOT);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nameB, "toLowerCase(...)");
        return nameA == nameB ? 0 : nameA.compareTo(nameB);
    }
}
