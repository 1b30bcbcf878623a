/*
 * Immutable value holding a pad button's label, its bit and two float offsets, dx and dy. equals
 * and hashCode both cover all four fields, so two buttons that differ only in an offset are
 * unequal.
 */
package app.ui;

public final class PadButton {
    public final short bit;
    public final float dx;
    public final float dy;
    public final String label;

    public PadButton(String label, short bit, float dx, float dy) {
        this.label = label;
        this.bit = bit;
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PadButton)) {
            return false;
        }
        PadButton other = (PadButton) obj;
        if (!this.label.equals(other.label)) {
            return false;
        }
        if (this.bit != other.bit) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which keeps
        // equals consistent with Float.hashCode.
        if (Float.compare(this.dx, other.dx) != 0) {
            return false;
        }
        return Float.compare(this.dy, other.dy) == 0;
    }

    @Override
    public final int hashCode() {
        // Computes ((label·31 + bit)·31 + dx)·31 + dy in int arithmetic, where overflow wraps
        // around.
        return Float.hashCode(this.dy) + ((Float.hashCode(this.dx) + ((Short.hashCode(this.bit) + (this.label.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Masking with 0xFFFF prints the short as unsigned, so a bit of (short) 0x8000 shows as
        // 32768 rather than -32768.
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
