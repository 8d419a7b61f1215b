// A small stand-in for protobuf-javanano's CodedInputByteBufferNano under the short name mp that
// the bundled messages in ma and nb read their fields with. Every member hands the decoding on to
// the wrapped CodedInputByteBufferNano (javanano's class is final, so mp wraps it).
package com.google.android.gms.b;

import com.google.protobuf.nano.CodedInputByteBufferNano;

import java.io.IOException;

public final class mp {

    /** The javanano buffer every read comes from. */
    final CodedInputByteBufferNano in;

    mp(CodedInputByteBufferNano in) {
        this.in = in;
    }

    /** readTag: the next tag, or 0 at the end of the input or of the current limit. */
    public int a() throws IOException {
        return in.readTag();
    }

    /** readFloat */
    public float c() throws IOException {
        return in.readFloat();
    }

    /** readInt64 */
    public long d() throws IOException {
        return in.readInt64();
    }

    /** readInt32 */
    public int e() throws IOException {
        return in.readInt32();
    }

    /** readBool */
    public boolean f() throws IOException {
        return in.readBool();
    }

    /** readString */
    public String g() throws IOException {
        return in.readString();
    }

    /** readBytes */
    public byte[] h() throws IOException {
        return in.readBytes();
    }

    /** readSInt64 (zigzag varint), the read twin of mq.b(int, long). */
    public long i() throws IOException {
        return in.readSInt64();
    }

    /** readRawVarint32, here the byte length in front of a packed field. */
    public int j() throws IOException {
        return in.readRawVarint32();
    }

    /** readMessage: a length-delimited message merged into message. */
    public void a(mx message) throws IOException {
        in.readMessage(message);
    }

    /** pushLimit: returns the old limit, to be handed back to d(int). */
    public int c(int byteLimit) throws IOException {
        return in.pushLimit(byteLimit);
    }

    /** popLimit */
    public void d(int oldLimit) {
        in.popLimit(oldLimit);
    }

    /** rewindToPosition */
    public void e(int position) {
        in.rewindToPosition(position);
    }

    /** getBytesUntilLimit */
    public int n() {
        return in.getBytesUntilLimit();
    }

    /** getPosition */
    public int p() {
        return in.getPosition();
    }
}
