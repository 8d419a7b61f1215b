// A small stand-in for protobuf-javanano's WireFormatNano under the short name na that the
// bundled messages in ma and nb use for shared empty arrays, skipping unknown fields and sizing
// runs of repeated fields, handing the work on to WireFormatNano.
package com.google.android.gms.b;

import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class na {

    /** EMPTY_INT_ARRAY */
    public static final int[] a = WireFormatNano.EMPTY_INT_ARRAY;

    /** EMPTY_LONG_ARRAY */
    public static final long[] b = WireFormatNano.EMPTY_LONG_ARRAY;

    /** EMPTY_STRING_ARRAY */
    public static final String[] f = WireFormatNano.EMPTY_STRING_ARRAY;

    /** EMPTY_BYTES_ARRAY */
    public static final byte[][] g = WireFormatNano.EMPTY_BYTES_ARRAY;

    /** EMPTY_BYTES */
    public static final byte[] h = WireFormatNano.EMPTY_BYTES;

    private na() {
    }

    /**
     * parseUnknownField: skips the field that tag opens; false when tag ends a group, which ends
     * the message being read.
     */
    public static boolean a(mp input, int tag) throws IOException {
        return WireFormatNano.parseUnknownField(input.in, tag);
    }

    /**
     * getRepeatedFieldArrayLength: how many fields with this tag follow in a row, counting the
     * one whose tag was just read; the input is left where it was.
     */
    public static int b(mp input, int tag) throws IOException {
        return WireFormatNano.getRepeatedFieldArrayLength(input.in, tag);
    }
}
