package org.velratra.remote.core;

import app.util.a_2;

import b.k;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import m.e_2;

/**
 * A list of floats is encoded as a 4-byte int count, followed by each element in
 * FfiConverterFloat's encoding.
 */
public final class FfiConverterSequenceFloat implements FfiConverterRustBuffer<List<Float>> {

    public static final FfiConverterSequenceFloat INSTANCE = new FfiConverterSequenceFloat();

    private FfiConverterSequenceFloat() {
    }

    public List<Float> read(ByteBuffer byteBuffer) {
        e_2.e("buf", byteBuffer);
        // The count comes first so the list can be sized before elements are read. A negative
        // count makes the ArrayList constructor throw IllegalArgumentException.
        int i = byteBuffer.getInt();
        ArrayList arrayList = new ArrayList(i);
        for (int i2 = 0; i2 < i; i2++) {
            arrayList.add(FfiConverterFloat.INSTANCE.read(byteBuffer));
        }
        return arrayList;
    }

    public void write(List<Float> list, ByteBuffer byteBuffer) {
        e_2.e("value", list);
        e_2.e("buf", byteBuffer);
        byteBuffer.putInt(list.size());
        // Each element is unboxed to float here, so a null element throws NullPointerException.
        for (float f : list) {
            FfiConverterFloat.INSTANCE.write(f, byteBuffer);
        }
    }

    public long allocationSize_I7RO_PI(List<Float> list) {
        e_2.e("value", list);
        ArrayList arrayList = new ArrayList(k.L(list));
        Iterator<Float> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(new a.k(FfiConverterFloat.INSTANCE.allocationSize_I7RO_PI_2(((Number) it.next()).floatValue())));
        }
        // The added 4 covers the count prefix, so an empty list sizes to 4.
        return a_2.D(arrayList) + 4;
    }

    public List<Float> liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(List<Float> list) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, list);
    }

    public List<Float> lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    public RustBuffer.ByValue lower(List<Float> list) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, list);
    }
}
