/*
 * Checks the nano protobuf classes nested in ma and nb. The builders fill every field with
 * non-default values, including null and empty entries inside repeated arrays. The tests assert
 * that the computed size matches the written bytes, that equals and hashCode survive a round trip,
 * that nb messages keep unknown fields while ma messages drop them, that out-of-range enum values
 * are ignored, and that repeated fields append across concatenated input. fresh() gives an empty
 * instance of the same class to serve as each merge target.
 */
package com.google.android.gms.b;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.ByteArrayOutputStream;
import org.junit.Test;

/** Round trips of the messages in ma and nb through the javanano runtime. */
public class MaNbMessagesTest {

    /** Field 1000 as a varint holding 5: a field no message here knows. */
    private static final byte[] UNKNOWN = {(byte) 0xC0, 0x3E, 5};

    private static ma.b_2 maB(String s) {
        ma.b_2 b = new ma.b_2();
        // The non-ASCII "β" takes more UTF-8 bytes than chars, so the size must be computed in
        // bytes.
        b.a = s; b.b = "β"; b.c = -2L; b.d = 1.5f;
        return b;
    }

    private static ma.e maE() {
        ma.e e = new ma.e();
        // 1L << 40 needs more varint bytes than any int value, and the negative -9L takes ten
        // bytes as a varint.
        e.a = 1L << 40; e.b = "b"; e.c = "c"; e.d = -9L; e.e = 0.25f;
        return e;
    }

    private static ma.a_2 maA() {
        ma.a_2 a = new ma.a_2();
        a.a = new ma.b_2[] {maB("x"), null, maB("y")};
        a.b = "n"; a.c = 3L; a.d = -4L; a.e = -5;
        return a;
    }

    private static ma.d_2 maD() {
        ma.d_2 d = new ma.d_2();
        d.a = 1; d.b = new ma.a_2[] {maA()}; d.c = new ma.e[] {maE(), maE()};
        d.d = 4L; d.e_3 = 5L; d.f = 6L; d.h = 7L; d.i = "8"; d.j = "9"; d.k = "10"; d.l = "11";
        d.m = -12; d.n = "13"; d.o = "14"; d.p = "16"; d.q = 17L; d.r = 18L; d.s = "19"; d.t = true;
        d.u = "21"; d.v = 22L; d.w = 23; d.x = "24"; d.y = "25"; d.g = 26L; d.z = false;
        return d;
    }

    private static ma.c_2 maC() {
        ma.c_2 c = new ma.c_2();
        c.a = new ma.d_2[] {maD(), new ma.d_2()};
        return c;
    }

    private static nb.b_2 nbB() {
        nb.b_2 b = new nb.b_2();
        b.a = 26; b.b = "b"; b.c = "c";
        return b;
    }

    private static nb.e nbE() {
        nb.e e = new nb.e();
        e.a = "k"; e.b = "v";
        return e;
    }

    private static nb.a_2 nbA() {
        nb.a_2 a = new nb.a_2();
        a.a = new String[] {"x", null, "y"}; a.b = new String[] {""};
        // 300 needs a two-byte varint, and Long.MIN_VALUE the full ten bytes.
        a.c = new int[] {-1, 300}; a.d = new long[] {Long.MIN_VALUE, 7};
        return a;
    }

    private static nb.c_2 nbC() {
        nb.c_2 c = new nb.c_2();
        // A repeated bytes field with a null entry and an empty one among the set values.
        c.a = new byte[] {1, 2}; c.b = new byte[][] {{3}, null, {}}; c.c = true;
        return c;
    }

    private static nb.d_2 nbD() {
        nb.d_2 d = new nb.d_2();
        // The repeated message field holds a set message, a null and an all-default message.
        d.a = 1; d.d = "2"; d.h = new nb.e[] {nbE(), null, new nb.e()}; d.j = new byte[] {6};
        d.n = nbA(); d.k = new byte[] {8}; d.i = nbB(); d.g = true; d.e_3 = 11; d.f = -12;
        d.l = new byte[] {13}; d.o = "14"; d.p = -15L; d.q = nbC(); d.b = 17L; d.r = new byte[] {18};
        d.s = 2; d.t = new int[] {20, -20}; d.c = 21L;
        return d;
    }

    private static MessageNano[] all() {
        return new MessageNano[] {maB("x"), maE(), maA(), maD(), maC(), nbB(), nbE(), nbA(), nbC(), nbD()};
    }

    /**
     * Uses the no-argument constructor, so the copy holds only the defaults whatever the source
     * held.
     */
    private static <T extends MessageNano> T fresh(T message) throws Exception {
        @SuppressWarnings("unchecked")
        T copy = (T) message.getClass().getDeclaredConstructor().newInstance();
        return copy;
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    /** Field as one packed run of varints. */
    private static byte[] packed(int field, long... values) throws Exception {
        int length = 0;
        for (long v : values) {
            length += CodedOutputByteBufferNano.computeInt64SizeNoTag(v);
        }
        byte[] bytes = new byte[CodedOutputByteBufferNano.computeTagSize(field)
                + CodedOutputByteBufferNano.computeRawVarint32Size(length) + length];
        CodedOutputByteBufferNano out = CodedOutputByteBufferNano.newInstance(bytes);
        // Wire type 2 is length-delimited, the encoding protobuf uses for packed repeated fields.
        out.writeTag(field, 2);
        out.writeRawVarint32(length);
        for (long v : values) {
            out.writeInt64NoTag(v);
        }
        return bytes;
    }

    /** Writes into a roomier buffer, checks the length against the computed size, reads back. */
    private static <T extends MessageNano> T roundTrip(T message) throws Exception {
        int size = message.getSerializedSize();
        // The 16 spare bytes let an underestimated size show up as a failed position check instead
        // of an out-of-space exception.
        byte[] buffer = new byte[size + 16];
        CodedOutputByteBufferNano out = CodedOutputByteBufferNano.newInstance(buffer);
        message.writeTo(out);
        String name = message.getClass().getName();
        assertEquals(name, size, out.position());
        // Reads only the first size bytes, so the spare zeros of the buffer never reach the
        // parser.
        T back = MessageNano.mergeFrom(fresh(message), buffer, 0, size);
        assertEquals(name, message, back);
        assertEquals(name, message.hashCode(), back.hashCode());
        return back;
    }

    @Test
    public void everyMessageWritesItsComputedSizeAndReadsBackEqual() throws Exception {
        for (MessageNano message : all()) {
            roundTrip(message);
            // The built message must differ from an empty one, so the builders set values that
            // equals can see.
            assertNotEquals(message, fresh(message));
            // A reset message holds only defaults and writes nothing.
            assertEquals(0, MessageNano.toByteArray(fresh(message)).length);
        }
    }

    @Test
    public void nbMessagesKeepUnknownFieldsAndMaMessagesSkipThem() throws Exception {
        for (MessageNano message : all()) {
            byte[] bytes = MessageNano.toByteArray(message);
            // The unknown field goes after the known fields, so it is the last thing parsed.
            byte[] withUnknown = concat(bytes, UNKNOWN);
            MessageNano read = MessageNano.mergeFrom(fresh(message), withUnknown);
            if (message.getClass().getEnclosingClass() == ma.class) {
                // Messages nested in ma skip the field on reading and compare equal to the
                // original.
                assertEquals(message, read);
            } else {
                // nb messages keep the unknown bytes: the read message is unequal to the original,
                // and writing it reproduces the input byte for byte.
                assertNotEquals(message, read);
                assertArrayEquals(withUnknown, MessageNano.toByteArray(roundTrip(read)));
                // Differs from UNKNOWN only in its last byte, so the inequality shows that equals
                // compares the kept unknown bytes themselves.
                byte[] otherUnknown = {(byte) 0xC0, 0x3E, 6};
                assertNotEquals(read, MessageNano.mergeFrom(fresh(message), concat(bytes, otherUnknown)));
            }
        }
        // nb.e knows only field 2 of nb.b_2 and hands fields 1 and 3 back on writing.
        nb.b_2 b = nbB();
        nb.e asE = MessageNano.mergeFrom(new nb.e(), MessageNano.toByteArray(b));
        assertEquals(b.b, asE.b);
        // Writing asE back yields bytes that read as a message equal to b.
        assertEquals(b, MessageNano.mergeFrom(new nb.b_2(), MessageNano.toByteArray(asE)));
    }

    @Test
    public void outOfRangeEnumValuesAreDroppedKeepingTheHeldValue() throws Exception {
        nb.b_2 held = new nb.b_2();
        held.a = 7;
        nb.b_2 b = MessageNano.mergeFrom(new nb.b_2(), MessageNano.toByteArray(held));
        // nbB uses 26 for this field, so 26 is accepted; 27 and -1 are not. Both are merged into
        // the same b that already holds 7.
        for (int bad : new int[] {27, -1}) {
            nb.b_2 source = new nb.b_2();
            source.a = bad;
            MessageNano.mergeFrom(b, MessageNano.toByteArray(source));
            // Still 7, and the value is not kept as an unknown field either.
            assertEquals(held, b);
        }
        nb.d_2 heldD = new nb.d_2();
        heldD.s = 1;
        nb.d_2 d = MessageNano.mergeFrom(new nb.d_2(), MessageNano.toByteArray(heldD));
        nb.d_2 source = new nb.d_2();
        // The held 1 survives a merged 3 as well, while nbD's 2 round-trips in the first test.
        source.s = 3;
        MessageNano.mergeFrom(d, MessageNano.toByteArray(source));
        assertEquals(heldD, d);
    }

    @Test
    public void concatenatedInputAppendsRepeatedFieldsPackedOrNot() throws Exception {
        nb.a_2 a = new nb.a_2();
        a.c = new int[] {1};
        a.d = new long[] {2};
        nb.d_2 d = new nb.d_2();
        d.t = new int[] {20};
        d.n = a;
        byte[] dBytes = MessageNano.toByteArray(d);
        // d's single 20, then a packed run for field 20, then d again: the packed and unpacked
        // forms of the field append in input order.
        nb.d_2 readD = MessageNano.mergeFrom(new nb.d_2(), concat(dBytes, packed(20, -1, 2), dBytes));
        assertArrayEquals(new int[] {20, -1, 2, 20}, readD.t);
        // The second field 7 merges into the nb.a_2 read first.
        assertArrayEquals(new int[] {1, 1}, readD.n.c);
        nb.a_2 readA = MessageNano.mergeFrom(new nb.a_2(),
                concat(packed(3, -3, 4), packed(4, Long.MAX_VALUE), MessageNano.toByteArray(a)));
        // Field 3's packed values feed c and field 4's feed d, each ahead of the values from a's
        // own bytes.
        assertArrayEquals(new int[] {-3, 4, 1}, readA.c);
        assertArrayEquals(new long[] {Long.MAX_VALUE, 2}, readA.d);
        byte[] cBytes = MessageNano.toByteArray(maC());
        ma.c_2 readC = MessageNano.mergeFrom(new ma.c_2(), concat(cBytes, cBytes));
        // Two copies of cBytes give four entries, among them the all-default ones, and writing
        // them gives back the doubled input exactly.
        assertArrayEquals(concat(cBytes, cBytes), MessageNano.toByteArray(readC));
    }
}
