/*
 * Defines five nano protocol buffer message classes that parse themselves from, and write
 * themselves to, the protocol buffer wire format. They nest: c_2 holds a repeated list of d_2, d_2
 * holds repeated a_2 and e entries beside many single fields, and a_2 holds repeated b_2 entries.
 * Each class follows one pattern: the constructor calls clear(), mergeFrom reads tags until end of
 * input and overwrites or appends fields, and computeSerializedSize and writeTo walk the same
 * fields in the same order. A null boxed field means absent and is neither counted nor written.
 * Four classes keep a lazily created shared empty array that serves as the default for the
 * repeated field holding them.
 */
package com.google.android.gms.b;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Holds nothing but the nested message classes; it declares no methods or constants of its own.
 */
public interface ma {

    /**
     * Message with a repeated b_2 list on field 1, a string on field 2, int64 values on fields 3
     * and 4, and an int32 on field 5. d_2 keeps a repeated list of these in its field b, which is
     * field 2.
     */
    public static final class a_2 extends MessageNano {

        /**
         * Volatile so that a thread which sees a non-null value in the unlocked check of
         * emptyArray() also sees the finished array.
         */
        private static volatile a_2[] f;

        /**
         * Returns one shared zero-length array. Because it has no slots, sharing it between every
         * message that uses it as a default cannot carry entries from one message to another.
         * d_2.clear() assigns it to d_2.b.
         */
        public static a_2[] emptyArray() {
            // Checked once without the lock for the common case, then again while holding
            // LAZY_INIT_LOCK, so threads racing here create the array at most once.
            if (a_2.f == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (a_2.f == null) {
                        a_2.f = new a_2[0];
                    }
                }
            }
            return a_2.f;
        }

        /**
         * Set to an empty array, not null, by clear(). Parsing appends to it, and writing skips
         * null elements.
         */
        public b_2[] a;

        /**
         * Field 2, a length-delimited UTF-8 string read at tag 18 (2 * 8 + 2); null means absent.
         */
        public String b;

        /**
         * Field 3, an int64 varint. A negative value costs ten bytes on the wire because the
         * varint is sign-extended.
         */
        public Long c;

        /**
         * Field 4, an int64 varint; null means absent.
         */
        public Long d;

        /**
         * Field 5, an int32 varint; null is skipped by writeTo and by the size count.
         */
        public Integer e;

        /**
         * Every instance starts in the reset state from clear(), so the repeated field is an empty
         * array, not null.
         */
        public a_2() {
            this.clear();
        }

        /**
         * Equal when every field matches, with null matching only null; the repeated field is
         * compared with InternalNano.equals. The class is final, so instanceof admits only a_2, and
         * a null argument gives false.
         */
        @Override
        public boolean equals(final Object object) {
            boolean result = true;
            // A message is always equal to itself, so the identity case skips every field
            // comparison.
            if (object != this) {
                if (!(object instanceof a_2)) {
                    result = false;
                }
                else {
                    final a_2 other = (a_2)object;
                    // InternalNano.equals walks the two repeated arrays and compares their entries
                    // with b_2.equals.
                    if (!InternalNano.equals(this.a, other.a)) {
                        result = false;
                    }
                    else {
                        // A single field matches when both sides are null, or when both are
                        // non-null and equal. The first mismatch returns false at once, so later
                        // fields are not examined.
                        if (this.b == null) {
                            if (other.b != null) {
                                return false;
                            }
                        }
                        else if (!this.b.equals(other.b)) {
                            return false;
                        }
                        if (this.c == null) {
                            if (other.c != null) {
                                return false;
                            }
                        }
                        else if (!this.c.equals(other.c)) {
                            return false;
                        }
                        if (this.d == null) {
                            if (other.d != null) {
                                return false;
                            }
                        }
                        else if (!this.d.equals(other.d)) {
                            return false;
                        }
                        // The last field sets result instead of returning. The outcome is the
                        // same, since nothing follows but the return.
                        if (this.e == null) {
                            if (other.e != null) {
                                result = false;
                            }
                        }
                        else if (!this.e.equals(other.e)) {
                            result = false;
                        }
                    }
                }
            }
            return result;
        }

        /**
         * Resets every field: single values to null, the repeated field to the shared empty array
         * rather than null, and cachedSize to -1. Returns this for chaining. Needed before reusing
         * an instance, since parsing only overwrites or appends.
         */
        public a_2 clear() {
            this.a = b_2.emptyArray();
            this.b = null;
            this.c = null;
            this.d = null;
            this.e = null;
            // -1 marks the cached size as not yet computed. The next size query then recomputes it
            // instead of using a size from before the reset.
            this.cachedSize = -1;
            return this;
        }

        /**
         * Must count exactly what writeTo writes: the same fields, the same field numbers, and the
         * same skips for null fields and null elements. A field added to or dropped from only one
         * of the two methods makes this size disagree with the bytes written.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Repeated messages are never packed. Each non-null entry adds its own tag, length
            // prefix and body.
            if (this.a != null && this.a.length > 0) {
                for (int i = 0; i < this.a.length; ++i) {
                    final b_2 element = this.a[i];
                    if (element != null) {
                        // computeMessageSize adds the tag, a varint length and the nested size.
                        // Example: a b_2 whose only field is a = "ab" has size 1 + 1 + 2 = 4, so
                        // here it adds 1 + 1 + 4 = 6.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.b != null) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.b);
            }
            if (this.c != null) {
                // Example: c = 300 costs one tag byte plus a two-byte varint, 3 bytes in all. c =
                // -1 costs 1 + 10 = 11.
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.c.longValue());
            }
            if (this.d != null) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.d.longValue());
            }
            if (this.e != null) {
                // computeInt32Size also charges ten bytes for a negative value, matching how
                // writeInt32 sign-extends it.
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.e.intValue());
            }
            return size;
        }

        /**
         * Mixes in the class name and every field that equals compares, using the 17 and 31
         * scheme, so equal messages hash alike. After the first two steps result is 31 * 17 plus
         * the name's hash, that is 527 plus that hash, before any field is added.
         */
        @Override
        public int hashCode() {
            int result = 17;
            result = 31 * result + this.getClass().getName().hashCode();
            result = 31 * result + InternalNano.hashCode(this.a);
            result = 31 * result + ((this.b == null) ? 0 : this.b.hashCode());
            result = 31 * result + ((this.c == null) ? 0 : this.c.hashCode());
            result = 31 * result + ((this.d == null) ? 0 : this.d.hashCode());
            result = 31 * result + ((this.e == null) ? 0 : this.e.hashCode());
            return result;
        }

        /**
         * Merges input into this instance without clearing it. A single field seen twice keeps the
         * later value, and repeated entries are appended after those already held; call clear()
         * first to parse into a fresh state. IOException from the reads on malformed or truncated
         * input leaves whatever fields were already set.
         */
        public a_2 mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        Label_0001:
            while (true) {
                // Tags follow the protocol buffer rule of field number * 8 + wire type. 10 is
                // field 1 length-delimited (1 * 8 + 2), 24 is field 3 varint (3 * 8 + 0), and 40
                // is field 5 varint. Each case must agree with the field number used for the same
                // field in writeTo and computeSerializedSize.
                final int tag = input.readTag();
                switch (tag) {
                    // Every tag without a case goes to parseUnknownField. A false result ends the
                    // parse and returns the message with the fields already read; a true result
                    // moves on to the next tag.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue Label_0001;
                    }
                    // readTag returns 0 once the input is exhausted, which is the normal end of
                    // the message.
                    case 0: {
                        return this;
                    }
                    case 10: {
                        // append the run of entries that share this tag
                        final int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // total counts the entries already held, with null treated as none.
                        // Example: 2 held plus a run of 3 gives a 5-slot array, and the new
                        // entries fill slots 2 to 4.
                        final int total = (this.a == null) ? 0 : this.a.length;
                        final b_2[] newEntries = new b_2[length + total];
                        if (total != 0) {
                            System.arraycopy(this.a, 0, newEntries, 0, total);
                        }
                        int i = total;
                        // getRepeatedFieldArrayLength counted the run and rewound the input. The
                        // count is at least 1, since the first tag 10 was already read. Each pass
                        // reads one entry and then consumes the tag of the next one. The last
                        // entry is read after the loop, so the tag that follows the run reaches
                        // the outer switch. With a run of 3 and total 0, slots 0 and 1 are filled
                        // in the loop and slot 2 below.
                        while (i < newEntries.length - 1) {
                            newEntries[i] = new b_2();
                            input.readMessage(newEntries[i]);
                            input.readTag();
                            ++i;
                        }
                        // Always reached, since the run has at least one entry, so the new array
                        // never ends with an empty slot.
                        newEntries[i] = new b_2();
                        input.readMessage(newEntries[i]);
                        // The field is pointed at a new array rather than filled in place. The
                        // shared empty array from b_2.emptyArray() and any array a caller still
                        // holds stay unchanged.
                        this.a = newEntries;
                        continue Label_0001;
                    }
                    case 18: {
                        // readString decodes UTF-8. A later tag 18 replaces this value.
                        this.b = input.readString();
                        continue Label_0001;
                    }
                    case 24: {
                        this.c = input.readInt64();
                        continue Label_0001;
                    }
                    case 32: {
                        this.d = input.readInt64();
                        continue Label_0001;
                    }
                    case 40: {
                        this.e = input.readInt32();
                        continue Label_0001;
                    }
                }
            }
        }

        /**
         * Writes the fields in ascending field number order, skipping null fields and null
         * entries. This is the same walk computeSerializedSize makes.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (this.a != null && this.a.length > 0) {
                for (int i = 0; i < this.a.length; ++i) {
                    final b_2 element = this.a[i];
                    if (element != null) {
                        // writeMessage writes the tag, then the entry's cached size as a length
                        // prefix, then the entry itself. The size is computed if the entry's cache
                        // is still -1.
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.b != null) {
                output.writeString(2, this.b);
            }
            if (this.c != null) {
                output.writeInt64(3, this.c.longValue());
            }
            if (this.d != null) {
                output.writeInt64(4, this.d.longValue());
            }
            if (this.e != null) {
                output.writeInt32(5, this.e.intValue());
            }
            // The base class's part is written last, just as computeSerializedSize starts from the
            // base class's count.
            super.writeTo(output);
        }
    }

    /**
     * Message of five single fields: an int64 on field 1, strings on fields 2 and 3, an int64 on
     * field 4 and a float on field 5. d_2 keeps a repeated list of these in its field c, which is
     * field 3. It has no repeated field, so clear() leaves every field null.
     */
    public static final class e extends MessageNano {

        /**
         * Lazily created shared empty array. It is volatile for the same double-checked creation
         * used in a_2.emptyArray().
         */
        private static volatile e[] f;

        /**
         * Shared empty e array; d_2.clear() uses it as the default for d_2.c.
         */
        public static e[] emptyArray() {
            if (ma.e.f == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (ma.e.f == null) {
                        ma.e.f = new e[0];
                    }
                }
            }
            return ma.e.f;
        }

        /**
         * Field 1, an int64 varint read at tag 8 (1 * 8 + 0).
         */
        public Long a;

        /**
         * Field 2, a string read at tag 18.
         */
        public String b;

        /**
         * Field 3, a string read at tag 26 (3 * 8 + 2).
         */
        public String c;

        /**
         * Field 4, an int64 varint read at tag 32 (4 * 8 + 0).
         */
        public Long d;

        /**
         * Field 5, a float sent as fixed 32-bit, so it always takes four bytes after its tag.
         */
        public Float e;

        public e() {
            this.clear();
        }

        /**
         * Each field matches when both sides are null, or when both are equal by equals(). For the
         * Float field, Float.equals compares bit patterns, so NaN matches NaN while 0.0f and -0.0f
         * do not.
         */
        @Override
        public boolean equals(final Object object) {
            boolean result = true;
            if (object != this) {
                if (!(object instanceof e)) {
                    result = false;
                }
                else {
                    final e other = (e)object;
                    if (this.a == null) {
                        if (other.a != null) {
                            return false;
                        }
                    }
                    else if (!this.a.equals(other.a)) {
                        return false;
                    }
                    if (this.b == null) {
                        if (other.b != null) {
                            return false;
                        }
                    }
                    else if (!this.b.equals(other.b)) {
                        return false;
                    }
                    if (this.c == null) {
                        if (other.c != null) {
                            return false;
                        }
                    }
                    else if (!this.c.equals(other.c)) {
                        return false;
                    }
                    if (this.d == null) {
                        if (other.d != null) {
                            return false;
                        }
                    }
                    else if (!this.d.equals(other.d)) {
                        return false;
                    }
                    if (this.e == null) {
                        if (other.e != null) {
                            result = false;
                        }
                    }
                    else if (!this.e.equals(other.e)) {
                        result = false;
                    }
                }
            }
            return result;
        }

        /**
         * Sets all five fields to null and marks the size as stale, then returns this for
         * chaining.
         */
        public e clear() {
            this.a = null;
            this.b = null;
            this.c = null;
            this.d = null;
            this.e = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Counts the same five fields, field numbers and null skips as writeTo.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.a != null) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.a.longValue());
            }
            if (this.b != null) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.b);
            }
            if (this.c != null) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.c);
            }
            if (this.d != null) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.d.longValue());
            }
            if (this.e != null) {
                // A float always costs 5 bytes here, whatever its value: one tag byte plus four
                // fixed bytes.
                size += CodedOutputByteBufferNano.computeFloatSize(5, this.e.floatValue());
            }
            return size;
        }

        @Override
        public int hashCode() {
            int result = 17;
            result = 31 * result + this.getClass().getName().hashCode();
            result = 31 * result + ((this.a == null) ? 0 : this.a.hashCode());
            result = 31 * result + ((this.b == null) ? 0 : this.b.hashCode());
            result = 31 * result + ((this.c == null) ? 0 : this.c.hashCode());
            result = 31 * result + ((this.d == null) ? 0 : this.d.hashCode());
            result = 31 * result + ((this.e == null) ? 0 : this.e.hashCode());
            return result;
        }

        /**
         * Merges into the current fields without clearing them, and a repeated tag overwrites the
         * earlier value. parseUnknownField skips unknown tags and nothing keeps them, so they are
         * not written back out.
         */
        public e mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        Label_0001:
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue Label_0001;
                    }
                    case 0: {
                        return this;
                    }
                    case 8: {
                        this.a = input.readInt64();
                        continue Label_0001;
                    }
                    case 18: {
                        this.b = input.readString();
                        continue Label_0001;
                    }
                    case 26: {
                        this.c = input.readString();
                        continue Label_0001;
                    }
                    case 32: {
                        this.d = input.readInt64();
                        continue Label_0001;
                    }
                    // Tag 45 is field 5 with wire type 5, which is fixed 32-bit (5 * 8 + 5). A
                    // field 5 sent as a varint would arrive as tag 40, which has no case and is
                    // skipped.
                    case 45: {
                        this.e = input.readFloat();
                        continue Label_0001;
                    }
                }
            }
        }

        /**
         * Writes the fields in ascending field number order, each only when non-null, then the
         * base class's part.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (this.a != null) {
                output.writeInt64(1, this.a.longValue());
            }
            if (this.b != null) {
                output.writeString(2, this.b);
            }
            if (this.c != null) {
                output.writeString(3, this.c);
            }
            if (this.d != null) {
                output.writeInt64(4, this.d.longValue());
            }
            if (this.e != null) {
                output.writeFloat(5, this.e.floatValue());
            }
            super.writeTo(output);
        }
    }

    /**
     * Message of four single fields: strings on fields 1 and 2, an int64 on field 3 and a float on
     * field 4. a_2 keeps a repeated list of these in its field a, which is field 1.
     */
    public static final class b_2 extends MessageNano {

        /**
         * Shared empty array cache, static and volatile as in the other classes. It is not a
         * message field and is never serialized.
         */
        private static volatile b_2[] e;

        /**
         * Shared empty b_2 array; a_2.clear() uses it as the default for a_2.a.
         */
        public static b_2[] emptyArray() {
            if (b_2.e == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (b_2.e == null) {
                        b_2.e = new b_2[0];
                    }
                }
            }
            return b_2.e;
        }

        /**
         * Field 1, a string read at tag 10 (1 * 8 + 2).
         */
        public String a;

        /**
         * Field 2, a string read at tag 18.
         */
        public String b;

        /**
         * Field 3, an int64 varint read at tag 24.
         */
        public Long c;

        /**
         * Field 4, a float sent as fixed 32-bit at tag 37 (4 * 8 + 5).
         */
        public Float d;

        public b_2() {
            this.clear();
        }

        /**
         * Follows the same rule as the other classes: an identity check, a class check, then each
         * field must be null on both sides or equal. The Float field d follows Float.equals, so
         * NaN matches NaN.
         */
        @Override
        public boolean equals(final Object object) {
            boolean result = true;
            if (object != this) {
                if (!(object instanceof b_2)) {
                    result = false;
                }
                else {
                    final b_2 other = (b_2)object;
                    if (this.a == null) {
                        if (other.a != null) {
                            return false;
                        }
                    }
                    else if (!this.a.equals(other.a)) {
                        return false;
                    }
                    if (this.b == null) {
                        if (other.b != null) {
                            return false;
                        }
                    }
                    else if (!this.b.equals(other.b)) {
                        return false;
                    }
                    if (this.c == null) {
                        if (other.c != null) {
                            return false;
                        }
                    }
                    else if (!this.c.equals(other.c)) {
                        return false;
                    }
                    if (this.d == null) {
                        if (other.d != null) {
                            result = false;
                        }
                    }
                    else if (!this.d.equals(other.d)) {
                        result = false;
                    }
                }
            }
            return result;
        }

        /**
         * There is no repeated field, so every field resets to null, and -1 marks the size as not
         * computed.
         */
        public b_2 clear() {
            this.a = null;
            this.b = null;
            this.c = null;
            this.d = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Example: with only a = "ab" and b = "c" set, the size is (1 + 1 + 2) + (1 + 1 + 1) = 7
         * bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.a != null) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.a);
            }
            if (this.b != null) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.b);
            }
            if (this.c != null) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.c.longValue());
            }
            if (this.d != null) {
                size += CodedOutputByteBufferNano.computeFloatSize(4, this.d.floatValue());
            }
            return size;
        }

        @Override
        public int hashCode() {
            int result = 17;
            result = 31 * result + this.getClass().getName().hashCode();
            result = 31 * result + ((this.a == null) ? 0 : this.a.hashCode());
            result = 31 * result + ((this.b == null) ? 0 : this.b.hashCode());
            result = 31 * result + ((this.c == null) ? 0 : this.c.hashCode());
            result = 31 * result + ((this.d == null) ? 0 : this.d.hashCode());
            return result;
        }

        public b_2 mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        Label_0001:
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue Label_0001;
                    }
                    case 0: {
                        return this;
                    }
                    case 10: {
                        this.a = input.readString();
                        continue Label_0001;
                    }
                    case 18: {
                        this.b = input.readString();
                        continue Label_0001;
                    }
                    case 24: {
                        this.c = input.readInt64();
                        continue Label_0001;
                    }
                    // readFloat reads the four fixed bytes in little-endian order.
                    case 37: {
                        this.d = input.readFloat();
                        continue Label_0001;
                    }
                }
            }
        }

        /**
         * Must stay in step with computeSerializedSize: the same four fields, the same field
         * numbers and the same null skips.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (this.a != null) {
                output.writeString(1, this.a);
            }
            if (this.b != null) {
                output.writeString(2, this.b);
            }
            if (this.c != null) {
                output.writeInt64(3, this.c.longValue());
            }
            if (this.d != null) {
                output.writeFloat(4, this.d.floatValue());
            }
            super.writeTo(output);
        }
    }

    /**
     * Message with two repeated fields, a_2 entries on field 2 and e entries on field 3, beside
     * twenty-four single fields of int32, int64, string and bool type. c_2 keeps a repeated list
     * of these. Field numbers follow declaration order except for g, which carries field 26 and so
     * is read, counted and written between y and z.
     */
    public static final class d_2 extends MessageNano {

        /**
         * Static and volatile like the caches of the other classes. It is not a message field.
         */
        private static volatile d_2[] B;

        /**
         * Shared empty d_2 array; c_2.clear() uses it as the default for c_2.a.
         */
        public static d_2[] emptyArray() {
            if (d_2.B == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (d_2.B == null) {
                        d_2.B = new d_2[0];
                    }
                }
            }
            return d_2.B;
        }

        /**
         * Field 1, an int32 varint read at tag 8.
         */
        public Integer a;

        /**
         * Field 2, repeated a_2 messages. clear() sets the shared empty array, and parsing appends
         * to it.
         */
        public a_2[] b;

        /**
         * Field 3, repeated e messages, handled the same way as b.
         */
        public e[] c;

        public Long d;

        /**
         * Field 5, an int64 varint read at tag 40 (5 * 8 + 0).
         */
        public Long e_3;

        public Long f;

        /**
         * Field 26, an int64 varint read at tag 208 (26 * 8 + 0).
         */
        public Long g;

        /**
         * Field 7, an int64 read at tag 56 (7 * 8 + 0).
         */
        public Long h;

        public String i;

        public String j;

        public String k;

        public String l;

        /**
         * Field 12, an int32 varint read at tag 96.
         */
        public Integer m;

        public String n;

        public String o;

        /**
         * Field 16, a string read at tag 130 (16 * 8 + 2). From field 16 on, a tag takes two
         * varint bytes instead of one.
         */
        public String p;

        public Long q;

        public Long r;

        public String s;

        /**
         * Field 20, a bool read at tag 160. It always costs three bytes: a two-byte tag and a
         * one-byte value.
         */
        public Boolean t;

        public String u;

        public Long v;

        public Integer w;

        public String x;

        public String y;

        /**
         * Field 28, a bool read at tag 224 (28 * 8 + 0).
         */
        public Boolean z;

        public d_2() {
            this.clear();
        }

        /**
         * Compares a first, then the two repeated arrays with InternalNano.equals, then the single
         * fields in declaration order. The first difference returns false.
         */
        @Override
        public boolean equals(final Object object) {
            boolean result = true;
            if (object != this) {
                if (!(object instanceof d_2)) {
                    result = false;
                }
                else {
                    final d_2 other = (d_2)object;
                    if (this.a == null) {
                        if (other.a != null) {
                            return false;
                        }
                    }
                    else if (!this.a.equals(other.a)) {
                        return false;
                    }
                    if (!InternalNano.equals(this.b, other.b)) {
                        return false;
                    }
                    if (!InternalNano.equals(this.c, other.c)) {
                        return false;
                    }
                    if (this.d == null) {
                        if (other.d != null) {
                            return false;
                        }
                    }
                    else if (!this.d.equals(other.d)) {
                        return false;
                    }
                    if (this.e_3 == null) {
                        if (other.e_3 != null) {
                            return false;
                        }
                    }
                    else if (!this.e_3.equals(other.e_3)) {
                        return false;
                    }
                    if (this.f == null) {
                        if (other.f != null) {
                            return false;
                        }
                    }
                    else if (!this.f.equals(other.f)) {
                        return false;
                    }
                    if (this.g == null) {
                        if (other.g != null) {
                            return false;
                        }
                    }
                    else if (!this.g.equals(other.g)) {
                        return false;
                    }
                    if (this.h == null) {
                        if (other.h != null) {
                            return false;
                        }
                    }
                    else if (!this.h.equals(other.h)) {
                        return false;
                    }
                    if (this.i == null) {
                        if (other.i != null) {
                            return false;
                        }
                    }
                    else if (!this.i.equals(other.i)) {
                        return false;
                    }
                    if (this.j == null) {
                        if (other.j != null) {
                            return false;
                        }
                    }
                    else if (!this.j.equals(other.j)) {
                        return false;
                    }
                    if (this.k == null) {
                        if (other.k != null) {
                            return false;
                        }
                    }
                    else if (!this.k.equals(other.k)) {
                        return false;
                    }
                    if (this.l == null) {
                        if (other.l != null) {
                            return false;
                        }
                    }
                    else if (!this.l.equals(other.l)) {
                        return false;
                    }
                    if (this.m == null) {
                        if (other.m != null) {
                            return false;
                        }
                    }
                    else if (!this.m.equals(other.m)) {
                        return false;
                    }
                    if (this.n == null) {
                        if (other.n != null) {
                            return false;
                        }
                    }
                    else if (!this.n.equals(other.n)) {
                        return false;
                    }
                    if (this.o == null) {
                        if (other.o != null) {
                            return false;
                        }
                    }
                    else if (!this.o.equals(other.o)) {
                        return false;
                    }
                    if (this.p == null) {
                        if (other.p != null) {
                            return false;
                        }
                    }
                    else if (!this.p.equals(other.p)) {
                        return false;
                    }
                    if (this.q == null) {
                        if (other.q != null) {
                            return false;
                        }
                    }
                    else if (!this.q.equals(other.q)) {
                        return false;
                    }
                    if (this.r == null) {
                        if (other.r != null) {
                            return false;
                        }
                    }
                    else if (!this.r.equals(other.r)) {
                        return false;
                    }
                    if (this.s == null) {
                        if (other.s != null) {
                            return false;
                        }
                    }
                    else if (!this.s.equals(other.s)) {
                        return false;
                    }
                    if (this.t == null) {
                        if (other.t != null) {
                            return false;
                        }
                    }
                    else if (!this.t.equals(other.t)) {
                        return false;
                    }
                    if (this.u == null) {
                        if (other.u != null) {
                            return false;
                        }
                    }
                    else if (!this.u.equals(other.u)) {
                        return false;
                    }
                    if (this.v == null) {
                        if (other.v != null) {
                            return false;
                        }
                    }
                    else if (!this.v.equals(other.v)) {
                        return false;
                    }
                    if (this.w == null) {
                        if (other.w != null) {
                            return false;
                        }
                    }
                    else if (!this.w.equals(other.w)) {
                        return false;
                    }
                    if (this.x == null) {
                        if (other.x != null) {
                            return false;
                        }
                    }
                    else if (!this.x.equals(other.x)) {
                        return false;
                    }
                    if (this.y == null) {
                        if (other.y != null) {
                            return false;
                        }
                    }
                    else if (!this.y.equals(other.y)) {
                        return false;
                    }
                    if (this.z == null) {
                        if (other.z != null) {
                            result = false;
                        }
                    }
                    else if (!this.z.equals(other.z)) {
                        result = false;
                    }
                }
            }
            return result;
        }

        /**
         * Resets the two repeated fields to their classes' shared empty arrays and every single
         * field to null, so a reused instance parses as if it were new.
         */
        public d_2 clear() {
            this.a = null;
            this.b = a_2.emptyArray();
            this.c = e.emptyArray();
            this.d = null;
            this.e_3 = null;
            this.f = null;
            this.g = null;
            this.h = null;
            this.i = null;
            this.j = null;
            this.k = null;
            this.l = null;
            this.m = null;
            this.n = null;
            this.o = null;
            this.p = null;
            this.q = null;
            this.r = null;
            this.s = null;
            this.t = null;
            this.u = null;
            this.v = null;
            this.w = null;
            this.x = null;
            this.y = null;
            this.z = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Walks the same fields, field numbers and order as writeTo, with g moved after y as noted
         * below.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.a != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.a.intValue());
            }
            if (this.b != null && this.b.length > 0) {
                for (int i = 0; i < this.b.length; ++i) {
                    final a_2 element = this.b[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (this.c != null && this.c.length > 0) {
                for (int i = 0; i < this.c.length; ++i) {
                    final e element2 = this.c[i];
                    if (element2 != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element2);
                    }
                }
            }
            if (this.d != null) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.d.longValue());
            }
            if (this.e_3 != null) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.e_3.longValue());
            }
            if (this.f != null) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, this.f.longValue());
            }
            // h carries field 7, so it is counted here after f rather than after g, which comes
            // first in declaration order.
            if (this.h != null) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, this.h.longValue());
            }
            if (this.i != null) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.i);
            }
            if (this.j != null) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.j);
            }
            if (this.k != null) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.k);
            }
            if (this.l != null) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.l);
            }
            if (this.m != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(12, this.m.intValue());
            }
            if (this.n != null) {
                size += CodedOutputByteBufferNano.computeStringSize(13, this.n);
            }
            if (this.o != null) {
                size += CodedOutputByteBufferNano.computeStringSize(14, this.o);
            }
            if (this.p != null) {
                // Fields from 16 up need a two-byte tag. Example: p = "x" costs 2 + 1 + 1 = 4
                // bytes, where the same string on field 14 costs 3.
                size += CodedOutputByteBufferNano.computeStringSize(16, this.p);
            }
            if (this.q != null) {
                size += CodedOutputByteBufferNano.computeInt64Size(17, this.q.longValue());
            }
            if (this.r != null) {
                size += CodedOutputByteBufferNano.computeInt64Size(18, this.r.longValue());
            }
            if (this.s != null) {
                size += CodedOutputByteBufferNano.computeStringSize(19, this.s);
            }
            if (this.t != null) {
                // A bool always adds 3 bytes on field 20: a two-byte tag and one value byte.
                size += CodedOutputByteBufferNano.computeBoolSize(20, this.t.booleanValue());
            }
            if (this.u != null) {
                size += CodedOutputByteBufferNano.computeStringSize(21, this.u);
            }
            if (this.v != null) {
                size += CodedOutputByteBufferNano.computeInt64Size(22, this.v.longValue());
            }
            if (this.w != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(23, this.w.intValue());
            }
            if (this.x != null) {
                size += CodedOutputByteBufferNano.computeStringSize(24, this.x);
            }
            if (this.y != null) {
                size += CodedOutputByteBufferNano.computeStringSize(25, this.y);
            }
            // g is counted here, after field 25, because it carries field 26. writeTo writes it in
            // the same place, and the two methods must stay in step.
            if (this.g != null) {
                size += CodedOutputByteBufferNano.computeInt64Size(26, this.g.longValue());
            }
            if (this.z != null) {
                size += CodedOutputByteBufferNano.computeBoolSize(28, this.z.booleanValue());
            }
            return size;
        }

        /**
         * Mixes in every field in declaration order, with g in its declared place. The order here
         * affects only the hash value; equal messages still hash alike because both sides use the
         * same order.
         */
        @Override
        public int hashCode() {
            int result = 17;
            result = 31 * result + this.getClass().getName().hashCode();
            result = 31 * result + ((this.a == null) ? 0 : this.a.hashCode());
            result = 31 * result + InternalNano.hashCode(this.b);
            result = 31 * result + InternalNano.hashCode(this.c);
            result = 31 * result + ((this.d == null) ? 0 : this.d.hashCode());
            result = 31 * result + ((this.e_3 == null) ? 0 : this.e_3.hashCode());
            result = 31 * result + ((this.f == null) ? 0 : this.f.hashCode());
            result = 31 * result + ((this.g == null) ? 0 : this.g.hashCode());
            result = 31 * result + ((this.h == null) ? 0 : this.h.hashCode());
            result = 31 * result + ((this.i == null) ? 0 : this.i.hashCode());
            result = 31 * result + ((this.j == null) ? 0 : this.j.hashCode());
            result = 31 * result + ((this.k == null) ? 0 : this.k.hashCode());
            result = 31 * result + ((this.l == null) ? 0 : this.l.hashCode());
            result = 31 * result + ((this.m == null) ? 0 : this.m.hashCode());
            result = 31 * result + ((this.n == null) ? 0 : this.n.hashCode());
            result = 31 * result + ((this.o == null) ? 0 : this.o.hashCode());
            result = 31 * result + ((this.p == null) ? 0 : this.p.hashCode());
            result = 31 * result + ((this.q == null) ? 0 : this.q.hashCode());
            result = 31 * result + ((this.r == null) ? 0 : this.r.hashCode());
            result = 31 * result + ((this.s == null) ? 0 : this.s.hashCode());
            result = 31 * result + ((this.t == null) ? 0 : this.t.hashCode());
            result = 31 * result + ((this.u == null) ? 0 : this.u.hashCode());
            result = 31 * result + ((this.v == null) ? 0 : this.v.hashCode());
            result = 31 * result + ((this.w == null) ? 0 : this.w.hashCode());
            result = 31 * result + ((this.x == null) ? 0 : this.x.hashCode());
            result = 31 * result + ((this.y == null) ? 0 : this.y.hashCode());
            result = 31 * result + ((this.z == null) ? 0 : this.z.hashCode());
            return result;
        }

        /**
         * Merges input into the current fields: single fields take their latest value and both
         * repeated lists append. Tags from field 16 onward exceed 127, so they arrive as two-byte
         * varints, which readTag decodes to values such as 130.
         */
        public d_2 mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        Label_0001:
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue Label_0001;
                    }
                    case 0: {
                        return this;
                    }
                    case 8: {
                        this.a = input.readInt32();
                        continue Label_0001;
                    }
                    case 18: {
                        // append the run of entries that share this tag
                        final int length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        final int total = (this.b == null) ? 0 : this.b.length;
                        final a_2[] newEntries = new a_2[length + total];
                        if (total != 0) {
                            System.arraycopy(this.b, 0, newEntries, 0, total);
                        }
                        int i = total;
                        // As in a_2.mergeFrom, each pass reads one entry and then the tag of the
                        // next. The final entry is read after the loop, so the tag that follows the
                        // run is left for the outer switch.
                        while (i < newEntries.length - 1) {
                            newEntries[i] = new a_2();
                            input.readMessage(newEntries[i]);
                            input.readTag();
                            ++i;
                        }
                        newEntries[i] = new a_2();
                        input.readMessage(newEntries[i]);
                        this.b = newEntries;
                        continue Label_0001;
                    }
                    // Tag 26 is field 3, length-delimited (3 * 8 + 2). It starts a run of e
                    // entries that are appended the same way as the a_2 run above.
                    case 26: {
                        final int length = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        final int total = (this.c == null) ? 0 : this.c.length;
                        final e[] newEntries = new e[length + total];
                        if (total != 0) {
                            System.arraycopy(this.c, 0, newEntries, 0, total);
                        }
                        int i = total;
                        // Mirrors the a_2 loop above: each pass reads one e and then consumes the
                        // next tag 26.
                        while (i < newEntries.length - 1) {
                            newEntries[i] = new e();
                            input.readMessage(newEntries[i]);
                            input.readTag();
                            ++i;
                        }
                        newEntries[i] = new e();
                        input.readMessage(newEntries[i]);
                        this.c = newEntries;
                        continue Label_0001;
                    }
                    case 32: {
                        this.d = input.readInt64();
                        continue Label_0001;
                    }
                    case 40: {
                        this.e_3 = input.readInt64();
                        continue Label_0001;
                    }
                    case 48: {
                        this.f = input.readInt64();
                        continue Label_0001;
                    }
                    // Tag 56 is field 7 (7 * 8 + 0), which is stored in h.
                    case 56: {
                        this.h = input.readInt64();
                        continue Label_0001;
                    }
                    case 66: {
                        this.i = input.readString();
                        continue Label_0001;
                    }
                    case 74: {
                        this.j = input.readString();
                        continue Label_0001;
                    }
                    case 82: {
                        this.k = input.readString();
                        continue Label_0001;
                    }
                    case 90: {
                        this.l = input.readString();
                        continue Label_0001;
                    }
                    case 96: {
                        this.m = input.readInt32();
                        continue Label_0001;
                    }
                    case 106: {
                        this.n = input.readString();
                        continue Label_0001;
                    }
                    case 114: {
                        this.o = input.readString();
                        continue Label_0001;
                    }
                    case 130: {
                        this.p = input.readString();
                        continue Label_0001;
                    }
                    case 136: {
                        this.q = input.readInt64();
                        continue Label_0001;
                    }
                    case 144: {
                        this.r = input.readInt64();
                        continue Label_0001;
                    }
                    case 154: {
                        this.s = input.readString();
                        continue Label_0001;
                    }
                    case 160: {
                        this.t = input.readBool();
                        continue Label_0001;
                    }
                    case 170: {
                        this.u = input.readString();
                        continue Label_0001;
                    }
                    case 176: {
                        this.v = input.readInt64();
                        continue Label_0001;
                    }
                    case 184: {
                        this.w = input.readInt32();
                        continue Label_0001;
                    }
                    case 194: {
                        this.x = input.readString();
                        continue Label_0001;
                    }
                    case 202: {
                        this.y = input.readString();
                        continue Label_0001;
                    }
                    // Tag 208 is field 26, which is stored in g. Its place in the switch follows
                    // the tag value, not declaration order.
                    case 208: {
                        this.g = input.readInt64();
                        continue Label_0001;
                    }
                    case 224: {
                        this.z = input.readBool();
                        continue Label_0001;
                    }
                }
            }
        }

        /**
         * Writes in ascending field number order: repeated lists entry by entry with nulls
         * skipped, then the single fields, then the base class's part. The order and skips here
         * are what computeSerializedSize counts.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (this.a != null) {
                output.writeInt32(1, this.a.intValue());
            }
            if (this.b != null && this.b.length > 0) {
                for (int i = 0; i < this.b.length; ++i) {
                    final a_2 element = this.b[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (this.c != null && this.c.length > 0) {
                for (int i = 0; i < this.c.length; ++i) {
                    final e element2 = this.c[i];
                    if (element2 != null) {
                        output.writeMessage(3, element2);
                    }
                }
            }
            if (this.d != null) {
                output.writeInt64(4, this.d.longValue());
            }
            if (this.e_3 != null) {
                output.writeInt64(5, this.e_3.longValue());
            }
            if (this.f != null) {
                output.writeInt64(6, this.f.longValue());
            }
            // h goes out as field 7, right after f, matching the size count.
            if (this.h != null) {
                output.writeInt64(7, this.h.longValue());
            }
            if (this.i != null) {
                output.writeString(8, this.i);
            }
            if (this.j != null) {
                output.writeString(9, this.j);
            }
            if (this.k != null) {
                output.writeString(10, this.k);
            }
            if (this.l != null) {
                output.writeString(11, this.l);
            }
            if (this.m != null) {
                output.writeInt32(12, this.m.intValue());
            }
            if (this.n != null) {
                output.writeString(13, this.n);
            }
            if (this.o != null) {
                output.writeString(14, this.o);
            }
            if (this.p != null) {
                output.writeString(16, this.p);
            }
            if (this.q != null) {
                output.writeInt64(17, this.q.longValue());
            }
            if (this.r != null) {
                output.writeInt64(18, this.r.longValue());
            }
            if (this.s != null) {
                output.writeString(19, this.s);
            }
            if (this.t != null) {
                output.writeBool(20, this.t.booleanValue());
            }
            if (this.u != null) {
                output.writeString(21, this.u);
            }
            if (this.v != null) {
                output.writeInt64(22, this.v.longValue());
            }
            if (this.w != null) {
                output.writeInt32(23, this.w.intValue());
            }
            if (this.x != null) {
                output.writeString(24, this.x);
            }
            if (this.y != null) {
                output.writeString(25, this.y);
            }
            // g goes out between fields 25 and 28 to keep field numbers ascending. Its place here
            // must match the size count in computeSerializedSize.
            if (this.g != null) {
                output.writeInt64(26, this.g.longValue());
            }
            if (this.z != null) {
                output.writeBool(28, this.z.booleanValue());
            }
            super.writeTo(output);
        }
    }

    /**
     * The outermost message here: a single repeated list of d_2 entries on field 1. It has no
     * emptyArray of its own.
     */
    public static final class c_2 extends MessageNano {

        /**
         * Field 1, repeated d_2. clear() sets the shared empty array, parsing appends to it, and
         * writing skips null entries.
         */
        public d_2[] a;

        public c_2() {
            this.clear();
        }

        /**
         * Equal when the other object is a c_2 whose d_2 list matches by InternalNano.equals. A
         * null argument or another type gives false.
         */
        @Override
        public boolean equals(final Object object) {
            boolean result = true;
            if (object != this) {
                if (!(object instanceof c_2)) {
                    result = false;
                }
                else {
                    final c_2 other = (c_2)object;
                    if (!InternalNano.equals(this.a, other.a)) {
                        result = false;
                    }
                }
            }
            return result;
        }

        /**
         * Resets a to the shared empty d_2 array and cachedSize to -1, then returns this.
         */
        public c_2 clear() {
            this.a = d_2.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // The null check stays even though clear() never leaves null here, because a is public
            // and may be set to null from outside. A null or empty array adds nothing.
            if (this.a != null && this.a.length > 0) {
                for (int i = 0; i < this.a.length; ++i) {
                    final d_2 element = this.a[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        /**
         * Mixes the class name with InternalNano.hashCode of the list, the same array that equals
         * compares.
         */
        @Override
        public int hashCode() {
            int result = 17;
            result = 31 * result + this.getClass().getName().hashCode();
            result = 31 * result + InternalNano.hashCode(this.a);
            return result;
        }

        /**
         * Only tag 10 (field 1, 1 * 8 + 2) has a case; any other tag is skipped and dropped.
         * Nothing is cleared first, so parsing two inputs into one instance concatenates their d_2
         * lists.
         */
        public c_2 mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        Label_0001:
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue Label_0001;
                    }
                    case 0: {
                        return this;
                    }
                    case 10: {
                        // append the run of entries that share this tag
                        final int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // total is 0 for a null or empty array, so the copy below runs only when
                        // entries are already held.
                        final int total = (this.a == null) ? 0 : this.a.length;
                        final d_2[] newEntries = new d_2[length + total];
                        if (total != 0) {
                            System.arraycopy(this.a, 0, newEntries, 0, total);
                        }
                        int i = total;
                        // Same run reading as in a_2.mergeFrom: every d_2 entry but the last is
                        // followed by one tag read, and the last is read below.
                        while (i < newEntries.length - 1) {
                            newEntries[i] = new d_2();
                            input.readMessage(newEntries[i]);
                            input.readTag();
                            ++i;
                        }
                        newEntries[i] = new d_2();
                        input.readMessage(newEntries[i]);
                        this.a = newEntries;
                        continue Label_0001;
                    }
                }
            }
        }

        /**
         * Writes each non-null d_2 as a field 1 message with its own length prefix, then the base
         * class's part.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (this.a != null && this.a.length > 0) {
                for (int i = 0; i < this.a.length; ++i) {
                    final d_2 element = this.a[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }
    }
}
