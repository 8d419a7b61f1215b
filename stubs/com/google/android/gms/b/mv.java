// A small stand-in for protobuf-javanano's InternalNano under the short name mv that the bundled
// messages in ma and nb lock on and compare and hash their repeated fields with, handing the work
// on to InternalNano (a null array and an empty one count as equal; null elements are skipped).
package com.google.android.gms.b;

import com.google.protobuf.nano.InternalNano;

public final class mv {

    /** LAZY_INIT_LOCK, guarding the lazily created shared empty arrays. */
    public static final Object a = InternalNano.LAZY_INIT_LOCK;

    private mv() {
    }

    public static boolean a(int[] field1, int[] field2) {
        return InternalNano.equals(field1, field2);
    }

    public static boolean a(long[] field1, long[] field2) {
        return InternalNano.equals(field1, field2);
    }

    public static boolean a(byte[][] field1, byte[][] field2) {
        return InternalNano.equals(field1, field2);
    }

    public static boolean a(Object[] field1, Object[] field2) {
        return InternalNano.equals(field1, field2);
    }

    public static int a(int[] field) {
        return InternalNano.hashCode(field);
    }

    public static int a(long[] field) {
        return InternalNano.hashCode(field);
    }

    public static int a(byte[][] field) {
        return InternalNano.hashCode(field);
    }

    public static int a(Object[] field) {
        return InternalNano.hashCode(field);
    }
}
