package app.ui;

import java.util.Comparator;
import java.util.Locale;

import org.velratra.remote.core.Device;

public final class DeviceNameComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Lowercasing with Locale.ROOT keeps the order independent of the device language. Names
        // that differ only in case compare equal.
        String lowerCase = ((Device) obj).getName().toLowerCase(Locale.ROOT);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        String lowerCase2 = ((Device) obj2).getName().toLowerCase(Locale.ROOT);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
        return lowerCase == lowerCase2 ? 0 : lowerCase.compareTo(lowerCase2);
    }
}
