/*
 * JNA structure describing a byte region as a length followed by a data pointer, in FieldOrder
 * order.
 */
package org.velratra.remote.android;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

@Structure.FieldOrder({"len", "data"})
public class ForeignBytes extends Structure {

    public Pointer data;

    public int len;

    public static final class ByValue extends ForeignBytes implements Structure.ByValue {
    }

    public ForeignBytes() {
    }
}
