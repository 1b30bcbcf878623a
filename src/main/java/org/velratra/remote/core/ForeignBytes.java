/*
 * JNA structure for a native byte region, laid out as an int length followed by a data pointer.
 */
package org.velratra.remote.core;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

@Structure.FieldOrder({"len", "data"})
public class ForeignBytes extends Structure {
    public Pointer data;
    public int len;

    public static final class ByValue extends ForeignBytes implements Structure.ByValue {
    }
}
