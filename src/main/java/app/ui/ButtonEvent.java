package app.ui;

/**
 * Value type for a button. equals and hashCode use the same four fields. label must be non-null,
 * because both methods call into it.
 */
public final class ButtonEvent {
    public final short bit;
    public final float dx;
    public final float dy;
    public final String label;

    public ButtonEvent(String str, short s, float f3, float f4) {
        this.label = str;
        this.bit = s;
        this.dx = f3;
        this.dy = f4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ButtonEvent)) {
            return false;
        }
        ButtonEvent buttonEvent = (ButtonEvent) obj;
        if (!this.label.equals(buttonEvent.label)) {
            return false;
        }
        if (this.bit != buttonEvent.bit) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which is
        // consistent with Float.hashCode.
        if (Float.compare(this.dx, buttonEvent.dx) != 0) {
            return false;
        }
        return Float.compare(this.dy, buttonEvent.dy) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.dy) + ((Float.hashCode(this.dx) + ((Short.hashCode(this.bit) + (this.label.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        String strFormat = String.valueOf(this.bit & 0xFFFF);
        StringBuilder sb = new StringBuilder("Button(label=");
        sb.append(this.label);
        sb.append(", bit=");
        sb.append(strFormat);
        sb.append(", dx=");
        sb.append(this.dx);
        sb.append(", dy=");
        sb.append(this.dy);
        sb.append(")");
        return sb.toString();
    }
}
