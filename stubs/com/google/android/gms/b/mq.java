// A small stand-in for protobuf-javanano's CodedOutputByteBufferNano under the short name mq that
// the bundled messages in ma and nb write and size their fields with. Every member hands the
// encoding on to the wrapped CodedOutputByteBufferNano (javanano's class is final, so mq wraps it).
package com.google.android.gms.b;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;

public final class mq {

    /** The javanano buffer every write goes to. */
    final CodedOutputByteBufferNano out;

    mq(CodedOutputByteBufferNano out) {
        this.out = out;
    }

    /** writeInt32 */
    public void a(int field, int value) throws IOException {
        out.writeInt32(field, value);
    }

    /** writeInt64 */
    public void a(int field, long value) throws IOException {
        out.writeInt64(field, value);
    }

    /** writeFloat */
    public void a(int field, float value) throws IOException {
        out.writeFloat(field, value);
    }

    /** writeBool */
    public void a(int field, boolean value) throws IOException {
        out.writeBool(field, value);
    }

    /** writeString */
    public void a(int field, String value) throws IOException {
        out.writeString(field, value);
    }

    /** writeBytes */
    public void a(int field, byte[] value) throws IOException {
        out.writeBytes(field, value);
    }

    /** writeMessage */
    public void a(int field, mx value) throws IOException {
        out.writeMessage(field, value);
    }

    /** writeSInt64 (zigzag varint), used by nb.d_2's field 15. */
    public void b(int field, long value) throws IOException {
        out.writeSInt64(field, value);
    }

    /** computeInt32Size */
    public static int b(int field, int value) {
        return CodedOutputByteBufferNano.computeInt32Size(field, value);
    }

    /** computeFloatSize */
    public static int b(int field, float value) {
        return CodedOutputByteBufferNano.computeFloatSize(field, value);
    }

    /** computeBoolSize */
    public static int b(int field, boolean value) {
        return CodedOutputByteBufferNano.computeBoolSize(field, value);
    }

    /** computeStringSize */
    public static int b(int field, String value) {
        return CodedOutputByteBufferNano.computeStringSize(field, value);
    }

    /** computeBytesSize */
    public static int b(int field, byte[] value) {
        return CodedOutputByteBufferNano.computeBytesSize(field, value);
    }

    /** computeInt64Size */
    public static int c(int field, long value) {
        return CodedOutputByteBufferNano.computeInt64Size(field, value);
    }

    /** computeMessageSize */
    public static int c(int field, mx value) {
        return CodedOutputByteBufferNano.computeMessageSize(field, value);
    }

    /** computeSInt64Size, the size twin of b(int, long). */
    public static int d(int field, long value) {
        return CodedOutputByteBufferNano.computeSInt64Size(field, value);
    }

    /** computeInt32SizeNoTag */
    public static int b(int value) {
        return CodedOutputByteBufferNano.computeInt32SizeNoTag(value);
    }

    /** computeStringSizeNoTag */
    public static int b(String value) {
        return CodedOutputByteBufferNano.computeStringSizeNoTag(value);
    }

    /** computeInt64SizeNoTag */
    public static int c(long value) {
        return CodedOutputByteBufferNano.computeInt64SizeNoTag(value);
    }

    /** computeBytesSizeNoTag */
    public static int c(byte[] value) {
        return CodedOutputByteBufferNano.computeBytesSizeNoTag(value);
    }
}
