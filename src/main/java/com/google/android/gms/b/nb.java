/*
 * Defines five protocol buffer nano message classes that serialize themselves, report their
 * encoded size, reset to defaults, compare by content and parse from a tag stream. d_2 is the
 * outer message: it nests e as its repeated field 3, a_2 as field 7, b_2 as field 9 and c_2 as
 * field 16, so writing or parsing a d_2 recurses into those classes through writeMessage and
 * readMessage. In every class, the skip conditions in writeTo have to match those in
 * computeSerializedSize, because the byte count from the size method is relied on as the exact
 * length of the written output. Each constructor runs clear() first, and the writers depend on the
 * non-null defaults it sets. The only state shared between instances is the empty array that
 * e.emptyArray creates lazily.
 */
package com.google.android.gms.b;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

/**
 * Holds only the nested static message classes and declares no methods of its own.
 */
public interface nb
{

    /**
     * Message with an int in field 1 and strings in fields 2 and 3. A field holding its default (0
     * or "") is left out of the output. The writer and size code call equals on b and c, so both
     * must be non-null, which clear() ensures.
     */
    public static final class b_2 extends ExtendableMessageNano<b_2>
    {

        /**
         * Field 1. mergeFrom stores only values from 0 to 26, but code can assign any int
         * directly, and writeTo writes whatever non-zero value it finds.
         */
        public int a;
        public String b;
        public String c;

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
        {
            // The conditions here must match computeSerializedSize exactly. If one changes without
            // the other, the computed size no longer matches the bytes written.
            if (a != 0)
            {
                output.writeInt32(1, a);
            }
            if (!b.equals(""))
            {
                output.writeString(2, b);
            }
            if (!c.equals(""))
            {
                output.writeString(3, c);
            }
            // Appends the unknown field data that mergeFrom kept, after the known fields, so a
            // parse followed by a write still carries fields this class does not name.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize()
        {
            // Adds up the bytes writeTo would write, skipping fields under the same rules the
            // writer uses.
            int i = super.computeSerializedSize();
            if (a != 0)
            {
                // computeInt32Size counts one tag byte plus the varint. For example, a = 5 gives 2
                // bytes, while a negative int is sign-extended to a ten-byte varint, giving 11.
                i += CodedOutputByteBufferNano.computeInt32Size(1, a);
            }
            int j = i;
            if (!b.equals(""))
            {
                j = i + CodedOutputByteBufferNano.computeStringSize(2, b);
            }
            i = j;
            if (!c.equals(""))
            {
                i = j + CodedOutputByteBufferNano.computeStringSize(3, c);
            }
            return i;
        }

        /**
         * Resets every field to the value the writer treats as absent and drops unknown fields. It
         * returns this so calls can be chained, for example to reuse an instance before another
         * mergeFrom.
         */
        public b_2 clear()
        {
            a = 0;
            b = "";
            c = "";
            unknownFieldData = null;
            // -1 discards any size computed before the reset, so the next size query recomputes
            // from the cleared fields.
            cachedSize = -1;
            return this;
        }

        @Override
        public boolean equals(Object obj)
        {
            if (obj == this)
            {
                return true;
            }
            if (!(obj instanceof b_2))
            {
                return false;
            }
            b_2 other = (b_2) obj;
            if (a != other.a)
            {
                return false;
            }
            // The null branches let equals work on instances whose strings were set to null from
            // outside, even though writeTo cannot write such an instance.
            if (b == null ? other.b != null : !b.equals(other.b))
            {
                return false;
            }
            if (c == null ? other.c != null : !c.equals(other.c))
            {
                return false;
            }
            // A null unknownFieldData and an empty one compare as equal. hashCode treats both cases
            // the same way and adds 0.
            if (unknownFieldData != null && !unknownFieldData.isEmpty())
            {
                return unknownFieldData.equals(other.unknownFieldData);
            }
            return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
        }

        @Override
        public int hashCode()
        {
            // Starts from the class name's hash plus 527 (17 * 31) and folds in each field with
            // the factor 31, in the same order equals compares them. Equal instances therefore
            // hash alike.
            int result = getClass().getName().hashCode() + 527;
            result = result * 31 + a;
            result = result * 31 + (b == null ? 0 : b.hashCode());
            result = result * 31 + (c == null ? 0 : c.hashCode());
            return result * 31 + (unknownFieldData != null && !unknownFieldData.isEmpty()
                    ? unknownFieldData.hashCode() : 0);
        }

        /**
         * Merges into the current field values instead of starting from defaults: present singular
         * fields are overwritten and the rest keep their values. Call clear() first to parse into
         * a fresh state.
         */
        public b_2 mergeFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            while (true)
            {
                // readTag returns 0 once the input is exhausted, and case 0 then ends the loop and
                // returns the instance.
                int tag = input.readTag();
                switch (tag)
                {
                case 0:
                    return this;

                // Tag 8 is field 1 with wire type 0 (1 * 8 + 0). Tags 18 and 26 below are fields 2
                // and 3 with wire type 2, the length-delimited form used for strings.
                case 8:
                {
                    int value = input.readInt32();
                    // Only known enum values are accepted.
                    if (value >= 0 && value <= 26)
                    {
                        // A value outside the range, such as 30, is read and discarded. a keeps
                        // its earlier value, and nothing goes to unknownFieldData, so that value
                        // is lost on a later write.
                        a = value;
                    }
                    break;
                }

                case 18:
                    // If field 2 appears more than once in the input, each record overwrites b, so
                    // the last one wins.
                    b = input.readString();
                    break;

                case 26:
                    c = input.readString();
                    break;

                default:
                    // Any other tag, including fields this class does not list, goes to
                    // storeUnknownField(input, tag). A false result stops parsing and returns the
                    // fields read so far.
                    if (!storeUnknownField(input, tag))
                    {
                        return this;
                    }
                    break;
                }
            }
        }

        public b_2()
        {
            // Starting from clear() gives every field its default, which the writer and size code
            // rely on.
            clear();
        }
    }


    /**
     * Message with bytes in field 1, repeated bytes in field 2 and a boolean in field 3. An empty
     * field 1, an empty list of chunks and false are all left out of the output.
     */
    public static final class c_2 extends ExtendableMessageNano<c_2>
    {

        /**
         * Field 2. Each element is written as its own tag-18 record, and mergeFrom appends newly
         * read elements after the existing ones instead of replacing them.
         */
        public byte b[][];
        public boolean c;
        /**
         * Field 1. Each tag-10 record read replaces it, so the last one in the input wins.
         */
        public byte a[];

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
        {
            // Arrays.equals compares content, so any empty array is skipped, not only the instance
            // EMPTY_BYTES.
            if (!Arrays.equals(a, WireFormatNano.EMPTY_BYTES))
            {
                output.writeBytes(1, a);
            }
            // Null entries are skipped here and in computeSerializedSize, so the count of tags
            // matches what is written.
            if (b != null && b.length > 0)
            {
                for (int i = 0; i < b.length; i++)
                {
                    byte chunk[] = b[i];
                    if (chunk != null)
                    {
                        output.writeBytes(2, chunk);
                    }
                }

            }
            // false is the default and is skipped. true writes tag 24 followed by a single byte.
            if (c)
            {
                output.writeBool(3, c);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if (!Arrays.equals(a, WireFormatNano.EMPTY_BYTES))
            {
                // computeBytesSize covers the tag, the length varint and the data. For a 3-byte a,
                // that is 1 + 1 + 3 = 5 bytes.
                size += CodedOutputByteBufferNano.computeBytesSize(1, a);
            }
            if (b != null && b.length > 0)
            {
                int dataSize = 0;
                int count = 0;
                for (int i = 0; i < b.length; i++)
                {
                    byte chunk[] = b[i];
                    if (chunk != null)
                    {
                        count++;
                        // computeBytesSizeNoTag counts the length varint and the data but no tag.
                        // Chunks of 2 and 200 bytes give 3 + 202 = 205, since 200 needs a two-byte
                        // length, and the two tags below add 2, for 207.
                        dataSize += CodedOutputByteBufferNano.computeBytesSizeNoTag(chunk);
                    }
                }
                // One tag byte per element.
                size = size + dataSize + count * 1;
            }
            if (c)
            {
                size += CodedOutputByteBufferNano.computeBoolSize(3, c);
            }
            return size;
        }

        public c_2 clear()
        {
            // Shared empty arrays from WireFormatNano. writeTo skips them, and mergeFrom builds
            // new arrays rather than writing into the existing ones.
            a = WireFormatNano.EMPTY_BYTES;
            b = WireFormatNano.EMPTY_BYTES_ARRAY;
            c = false;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public boolean equals(Object obj)
        {
            if (obj == this)
            {
                return true;
            }
            if (!(obj instanceof c_2))
            {
                return false;
            }
            c_2 other = (c_2) obj;
            if (!Arrays.equals(a, other.a))
            {
                return false;
            }
            // InternalNano.equals compares the contents of the two byte[][] values rather than
            // their references.
            if (!InternalNano.equals(b, other.b))
            {
                return false;
            }
            if (c != other.c)
            {
                return false;
            }
            if (unknownFieldData != null && !unknownFieldData.isEmpty())
            {
                return unknownFieldData.equals(other.unknownFieldData);
            }
            return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
        }

        @Override
        public int hashCode()
        {
            int result = getClass().getName().hashCode() + 527;
            result = result * 31 + Arrays.hashCode(a);
            result = result * 31 + InternalNano.hashCode(b);
            // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
            result = result * 31 + (c ? 1231 : 1237);
            return result * 31 + (unknownFieldData != null && !unknownFieldData.isEmpty()
                    ? unknownFieldData.hashCode() : 0);
        }

        public c_2 mergeFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag)
                {
                case 0:
                    return this;

                case 10:
                    a = input.readBytes();
                    break;

                case 18:
                {
                    // Returns how many consecutive tag-18 records make up the run that starts with
                    // the current one, so the new array is sized once for the whole run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int index = b == null ? 0 : b.length;
                    // The old chunks are kept in front. For example, 2 existing chunks and a run
                    // of 3 give an array of 5, with the new chunks filling indexes 2 to 4.
                    byte chunks[][] = new byte[arrayLength + index][];
                    if (index != 0)
                    {
                        System.arraycopy(b, 0, chunks, 0, index);
                    }
                    // input.readTag() is the call that yields the loop's tag. Between elements it
                    // consumes the next field-18 tag. The last element is read after the loop so
                    // no tag past the run is taken.
                    for (; index < chunks.length - 1; index++)
                    {
                        chunks[index] = input.readBytes();
                        input.readTag();
                    }

                    chunks[index] = input.readBytes();
                    b = chunks;
                    break;
                }

                // Tag 24 is field 3 with wire type 0 (3 * 8 + 0).
                case 24:
                    c = input.readBool();
                    break;

                default:
                    if (!storeUnknownField(input, tag))
                    {
                        return this;
                    }
                    break;
                }
            }
        }

        public c_2()
        {
            // clear() sets a and b to shared empty arrays and c to false, so a new instance writes
            // nothing but its unknown data.
            clear();
        }
    }


    /**
     * Message with fields 1 to 3 and 6 to 21, written in ascending field number. Each write
     * condition has a twin in computeSerializedSize, and the two must stay in step.
     */
    public static final class d_2 extends ExtendableMessageNano<d_2>
    {

        public String o;
        /**
         * Field 20, repeated int32. writeTo emits one tag-160 record per element, while mergeFrom
         * accepts both that form and the packed form under tag 162.
         */
        public int t[];
        public int f;
        /**
         * Field 16. Null means absent. mergeFrom creates the instance when it first sees the field
         * and merges any later records into that same instance.
         */
        public c_2 q;
        public b_2 i;
        /**
         * Field 3, repeated e messages. Null entries are skipped by both writeTo and
         * computeSerializedSize.
         */
        public e h[];
        public long a;
        public byte j[];
        public byte r[];
        public a_2 n;
        public int e_3;
        public long b;
        public byte l[];
        public String d;
        public long p;
        /**
         * Field 19. mergeFrom keeps only 0, 1 or 2 here, while a direct assignment can set any
         * int.
         */
        public int s;
        public long c;
        public boolean g;
        public byte k[];

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
        {
            if (a != 0L)
            {
                output.writeInt64(1, a);
            }
            if (!d.equals(""))
            {
                output.writeString(2, d);
            }
            if (h != null && h.length > 0)
            {
                for (int index = 0; index < h.length; index++)
                {
                    e entry = h[index];
                    if (entry != null)
                    {
                        // writeMessage writes tag 26, the entry's length and then the entry's own
                        // fields, so each e is nested as one length-delimited record.
                        output.writeMessage(3, entry);
                    }
                }

            }
            if (!Arrays.equals(j, WireFormatNano.EMPTY_BYTES))
            {
                output.writeBytes(6, j);
            }
            // n, i and q are sub-messages where null marks them absent. A non-null but empty
            // instance is still written, as a tag followed by a zero length.
            if (n != null)
            {
                output.writeMessage(7, n);
            }
            if (!Arrays.equals(k, WireFormatNano.EMPTY_BYTES))
            {
                output.writeBytes(8, k);
            }
            if (i != null)
            {
                output.writeMessage(9, i);
            }
            if (g)
            {
                output.writeBool(10, g);
            }
            if (e_3 != 0)
            {
                output.writeInt32(11, e_3);
            }
            if (f != 0)
            {
                output.writeInt32(12, f);
            }
            if (!Arrays.equals(l, WireFormatNano.EMPTY_BYTES))
            {
                output.writeBytes(13, l);
            }
            if (!o.equals(""))
            {
                output.writeString(14, o);
            }
            // Field 15 defaults to 180000, not 0. It is skipped only at that value, and clear()
            // must reset to the same number.
            if (p != 180000L)
            {
                // Field 15 uses writeSInt64, computeSInt64Size and readSInt64, unlike the other
                // long fields. The write, size and read calls must stay paired. Tag 120 is
                // 15 * 8 + 0.
                output.writeSInt64(15, p);
            }
            if (q != null)
            {
                output.writeMessage(16, q);
            }
            if (b != 0L)
            {
                output.writeInt64(17, b);
            }
            if (!Arrays.equals(r, WireFormatNano.EMPTY_BYTES))
            {
                output.writeBytes(18, r);
            }
            if (s != 0)
            {
                output.writeInt32(19, s);
            }
            if (t != null && t.length > 0)
            {
                for (int index = 0; index < t.length; index++)
                {
                    // Every element gets its own tag-160 record. This writer never produces the
                    // packed tag-162 form that mergeFrom also accepts.
                    output.writeInt32(20, t[index]);
                }

            }
            if (c != 0L)
            {
                output.writeInt64(21, c);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if (a != 0L)
            {
                size += CodedOutputByteBufferNano.computeInt64Size(1, a);
            }
            if (!d.equals(""))
            {
                size += CodedOutputByteBufferNano.computeStringSize(2, d);
            }
            if (h != null && h.length > 0)
            {
                for (int index = 0; index < h.length; index++)
                {
                    e entry = h[index];
                    if (entry != null)
                    {
                        // computeMessageSize counts the tag, the length varint and the entry's own
                        // serialized size.
                        size += CodedOutputByteBufferNano.computeMessageSize(3, entry);
                    }
                }
            }
            if (!Arrays.equals(j, WireFormatNano.EMPTY_BYTES))
            {
                size += CodedOutputByteBufferNano.computeBytesSize(6, j);
            }
            if (n != null)
            {
                size += CodedOutputByteBufferNano.computeMessageSize(7, n);
            }
            if (!Arrays.equals(k, WireFormatNano.EMPTY_BYTES))
            {
                size += CodedOutputByteBufferNano.computeBytesSize(8, k);
            }
            if (i != null)
            {
                size += CodedOutputByteBufferNano.computeMessageSize(9, i);
            }
            if (g)
            {
                size += CodedOutputByteBufferNano.computeBoolSize(10, g);
            }
            if (e_3 != 0)
            {
                size += CodedOutputByteBufferNano.computeInt32Size(11, e_3);
            }
            if (f != 0)
            {
                size += CodedOutputByteBufferNano.computeInt32Size(12, f);
            }
            if (!Arrays.equals(l, WireFormatNano.EMPTY_BYTES))
            {
                size += CodedOutputByteBufferNano.computeBytesSize(13, l);
            }
            if (!o.equals(""))
            {
                size += CodedOutputByteBufferNano.computeStringSize(14, o);
            }
            if (p != 180000L)
            {
                size += CodedOutputByteBufferNano.computeSInt64Size(15, p);
            }
            if (q != null)
            {
                size += CodedOutputByteBufferNano.computeMessageSize(16, q);
            }
            if (b != 0L)
            {
                size += CodedOutputByteBufferNano.computeInt64Size(17, b);
            }
            if (!Arrays.equals(r, WireFormatNano.EMPTY_BYTES))
            {
                size += CodedOutputByteBufferNano.computeBytesSize(18, r);
            }
            if (s != 0)
            {
                size += CodedOutputByteBufferNano.computeInt32Size(19, s);
            }
            if (t != null && t.length > 0)
            {
                int dataSize = 0;
                for (int index = 0; index < t.length; index++)
                {
                    // A negative element counts 10 bytes, as the writer sign-extends it. For
                    // example, t = {1, -1} gives 1 + 10 data bytes plus 4 tag bytes, 15 in total.
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(t[index]);
                }

                // Field 20 needs two tag bytes per element.
                size = size + dataSize + t.length * 2;
            }
            if (c != 0L)
            {
                size += CodedOutputByteBufferNano.computeInt64Size(21, c);
            }
            return size;
        }

        public d_2 clear()
        {
            a = 0L;
            b = 0L;
            c = 0L;
            d = "";
            e_3 = 0;
            f = 0;
            g = false;
            // e.emptyArray returns one shared zero-length array, so clearing does not allocate a
            // new one each time.
            h = e.emptyArray();
            i = null;
            j = WireFormatNano.EMPTY_BYTES;
            k = WireFormatNano.EMPTY_BYTES;
            l = WireFormatNano.EMPTY_BYTES;
            n = null;
            o = "";
            p = 180000L;
            q = null;
            r = WireFormatNano.EMPTY_BYTES;
            s = 0;
            t = WireFormatNano.EMPTY_INT_ARRAY;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public boolean equals(Object obj)
        {
            if (obj == this)
            {
                return true;
            }
            if (!(obj instanceof d_2))
            {
                return false;
            }
            d_2 other = (d_2) obj;
            if (a != other.a)
            {
                return false;
            }
            if (b != other.b)
            {
                return false;
            }
            if (c != other.c)
            {
                return false;
            }
            if (d == null)
            {
                if (other.d != null)
                {
                    return false;
                }
            } else
            if (!d.equals(other.d))
            {
                return false;
            }
            if (e_3 != other.e_3)
            {
                return false;
            }
            if (f != other.f)
            {
                return false;
            }
            if (g != other.g)
            {
                return false;
            }
            if (!InternalNano.equals(h, other.h))
            {
                return false;
            }
            if (i == null)
            {
                if (other.i != null)
                {
                    return false;
                }
            } else
            if (!i.equals(other.i))
            {
                return false;
            }
            if (!Arrays.equals(j, other.j))
            {
                return false;
            }
            if (!Arrays.equals(k, other.k))
            {
                return false;
            }
            if (!Arrays.equals(l, other.l))
            {
                return false;
            }
            if (n == null)
            {
                if (other.n != null)
                {
                    return false;
                }
            } else
            if (!n.equals(other.n))
            {
                return false;
            }
            if (o == null)
            {
                if (other.o != null)
                {
                    return false;
                }
            } else
            if (!o.equals(other.o))
            {
                return false;
            }
            if (p != other.p)
            {
                return false;
            }
            if (q == null)
            {
                if (other.q != null)
                {
                    return false;
                }
            } else
            if (!q.equals(other.q))
            {
                return false;
            }
            if (!Arrays.equals(r, other.r))
            {
                return false;
            }
            if (s != other.s)
            {
                return false;
            }
            if (!InternalNano.equals(t, other.t))
            {
                return false;
            }
            if (unknownFieldData != null && !unknownFieldData.isEmpty())
            {
                return unknownFieldData.equals(other.unknownFieldData);
            }
            return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
        }

        @Override
        public int hashCode()
        {
            int result = getClass().getName().hashCode() + 527;
            // >>> binds tighter than ^, so this computes a ^ (a >>> 32), folding the high 32 bits
            // into the low ones before the int cast, the same way Long.hashCode does.
            result = result * 31 + (int) (a ^ a >>> 32);
            result = result * 31 + (int) (b ^ b >>> 32);
            result = result * 31 + (int) (c ^ c >>> 32);
            result = result * 31 + (d == null ? 0 : d.hashCode());
            result = result * 31 + e_3;
            result = result * 31 + f;
            result = result * 31 + (g ? 1231 : 1237);
            result = result * 31 + InternalNano.hashCode(h);
            result = result * 31 + (i == null ? 0 : i.hashCode());
            result = result * 31 + Arrays.hashCode(j);
            result = result * 31 + Arrays.hashCode(k);
            result = result * 31 + Arrays.hashCode(l);
            result = result * 31 + (n == null ? 0 : n.hashCode());
            result = result * 31 + (o == null ? 0 : o.hashCode());
            result = result * 31 + (int) (p ^ p >>> 32);
            result = result * 31 + (q == null ? 0 : q.hashCode());
            result = result * 31 + Arrays.hashCode(r);
            result = result * 31 + s;
            result = result * 31 + InternalNano.hashCode(t);
            return result * 31 + (unknownFieldData != null && !unknownFieldData.isEmpty()
                    ? unknownFieldData.hashCode() : 0);
        }

        public d_2 mergeFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag)
                {
                case 0:
                    return this;

                case 8:
                    a = input.readInt64();
                    break;

                case 18:
                    d = input.readString();
                    break;

                case 26:
                {
                    // Same run-length sizing as the other repeated fields. Existing entries are
                    // kept, and the new ones are appended after them.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int index = h == null ? 0 : h.length;
                    e entries[] = new e[arrayLength + index];
                    if (index != 0)
                    {
                        System.arraycopy(h, 0, entries, 0, index);
                    }
                    for (; index < entries.length - 1; index++)
                    {
                        // Each element starts as a new e, and readMessage reads its length prefix
                        // and parses the nested e within that many bytes.
                        entries[index] = new e();
                        input.readMessage(entries[index]);
                        input.readTag();
                    }

                    entries[index] = new e();
                    input.readMessage(entries[index]);
                    h = entries;
                    break;
                }

                case 50:
                    j = input.readBytes();
                    break;

                case 58:
                    // A second tag-58 record merges into the existing n instead of replacing it,
                    // so the repeated fields of a_2 grow by appending.
                    if (n == null)
                    {
                        n = new a_2();
                    }
                    input.readMessage(n);
                    break;

                case 66:
                    k = input.readBytes();
                    break;

                case 74:
                    // Merging into the existing b_2 means that fields present in a later record
                    // overwrite earlier ones, while the fields it omits keep their previous
                    // values.
                    if (i == null)
                    {
                        i = new b_2();
                    }
                    input.readMessage(i);
                    break;

                case 80:
                    g = input.readBool();
                    break;

                case 88:
                    e_3 = input.readInt32();
                    break;

                case 96:
                    f = input.readInt32();
                    break;

                case 106:
                    l = input.readBytes();
                    break;

                case 114:
                    o = input.readString();
                    break;

                case 120:
                    // readSInt64 undoes the zigzag encoding, so a small negative p such as -1
                    // travels as the one-byte varint 1 rather than as ten bytes.
                    p = input.readSInt64();
                    break;

                case 130:
                    // Tag 130 is field 16 with wire type 2 (16 * 8 + 2). Because it is at least
                    // 128, the tag itself takes two varint bytes.
                    if (q == null)
                    {
                        q = new c_2();
                    }
                    input.readMessage(q);
                    break;

                case 136:
                    b = input.readInt64();
                    break;

                case 146:
                    r = input.readBytes();
                    break;

                case 152:
                {
                    int value = input.readInt32();
                    // Any other value, such as 3, is read and dropped. s keeps its earlier value,
                    // and nothing goes to unknownFieldData.
                    if (value == 0 || value == 1 || value == 2)
                    {
                        s = value;
                    }
                    break;
                }

                case 160:
                {
                    // Tag 160 is field 20 with wire type 0, the form with one tag per element.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 160);
                    int index = t == null ? 0 : t.length;
                    int values[] = new int[arrayLength + index];
                    if (index != 0)
                    {
                        System.arraycopy(t, 0, values, 0, index);
                    }
                    for (; index < values.length - 1; index++)
                    {
                        values[index] = input.readInt32();
                        input.readTag();
                    }

                    values[index] = input.readInt32();
                    t = values;
                    break;
                }

                case 162:
                {
                    // Packed encoding: count the elements first, then rewind and read them.
                    int oldLimit = input.pushLimit(input.readRawVarint32());
                    int startPosition = input.getPosition();
                    int count = 0;
                    // Counts elements by decoding them. For example, block bytes 01 96 01 hold the
                    // varints 1 and 150, so count ends at 2 after 3 bytes.
                    while (input.getBytesUntilLimit() > 0)
                    {
                        input.readInt32();
                        count++;
                    }

                    // Returns to the first element so the second pass can read the same values
                    // into the array, which is now sized to fit.
                    input.rewindToPosition(startPosition);
                    int index = t == null ? 0 : t.length;
                    int values[] = new int[count + index];
                    if (index != 0)
                    {
                        System.arraycopy(t, 0, values, 0, index);
                    }
                    for (; index < values.length; index++)
                    {
                        values[index] = input.readInt32();
                    }

                    t = values;
                    // Restores the outer limit. Without this, the fields after the block would
                    // still be capped at the packed block's end.
                    input.popLimit(oldLimit);
                    break;
                }

                // Tag 168 is field 21 with wire type 0 (21 * 8 + 0).
                case 168:
                    c = input.readInt64();
                    break;

                default:
                    if (!storeUnknownField(input, tag))
                    {
                        return this;
                    }
                    break;
                }
            }
        }

        public d_2()
        {
            // clear() sets p to 180000, so a new d_2 does not write field 15 until p is changed.
            clear();
        }
    }


    /**
     * Message with strings in fields 1 and 2, used as the element type of d_2's repeated field 3.
     * Empty strings are left out of the output.
     */
    public static final class e extends ExtendableMessageNano<e>
    {

        /**
         * Zero-length array shared by every caller of emptyArray. It is volatile, so a thread that
         * reads it as non-null also sees the fully constructed array.
         */
        private static volatile e c[];
        public String a;
        public String b;

        // Lazily created shared empty array.
        public static e[] emptyArray()
        {
            // The outer check skips locking once c is set. The inner check, made under
            // InternalNano.LAZY_INIT_LOCK, stops two threads that both saw null from each creating
            // an array.
            if (c == null)
            {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (c == null)
                    {
                        c = new e[0];
                    }
                }
            }
            return c;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
        {
            if (!a.equals(""))
            {
                output.writeString(1, a);
            }
            if (!b.equals(""))
            {
                output.writeString(2, b);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize()
        {
            // Same result as adding each present field's size to super.computeSerializedSize(); i
            // and j only carry the running total.
            int i = super.computeSerializedSize();
            int j = i;
            if (!a.equals(""))
            {
                j = i + CodedOutputByteBufferNano.computeStringSize(1, a);
            }
            i = j;
            if (!b.equals(""))
            {
                i = j + CodedOutputByteBufferNano.computeStringSize(2, b);
            }
            return i;
        }

        /**
         * Both strings go back to "", which writeTo treats as absent. Unknown fields are dropped,
         * and the cached size is marked as not computed.
         */
        public e clear()
        {
            a = "";
            b = "";
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public boolean equals(Object obj)
        {
            if (obj == this)
            {
                return true;
            }
            if (!(obj instanceof e))
            {
                return false;
            }
            e other = (e) obj;
            if (a == null ? other.a != null : !a.equals(other.a))
            {
                return false;
            }
            if (b == null ? other.b != null : !b.equals(other.b))
            {
                return false;
            }
            if (unknownFieldData != null && !unknownFieldData.isEmpty())
            {
                return unknownFieldData.equals(other.unknownFieldData);
            }
            return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
        }

        @Override
        public int hashCode()
        {
            int result = getClass().getName().hashCode() + 527;
            result = result * 31 + (a == null ? 0 : a.hashCode());
            result = result * 31 + (b == null ? 0 : b.hashCode());
            return result * 31 + (unknownFieldData != null && !unknownFieldData.isEmpty()
                    ? unknownFieldData.hashCode() : 0);
        }

        public e mergeFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag)
                {
                case 0:
                    return this;

                case 10:
                    // Tag 10 is field 1 as a length-delimited string. A repeated occurrence
                    // overwrites a, so the last one wins.
                    a = input.readString();
                    break;

                case 18:
                    b = input.readString();
                    break;

                default:
                    if (!storeUnknownField(input, tag))
                    {
                        return this;
                    }
                    break;
                }
            }
        }

        public e()
        {
            // Starting from clear() leaves a and b as "", which the writer's equals calls need.
            clear();
        }
    }


    /**
     * Message of four repeated fields: strings in 1 and 2, int32 in 3 and int64 in 4. The writer
     * skips null strings and writes one tag per number, while mergeFrom also accepts the packed
     * form of fields 3 and 4.
     */
    public static final class a_2 extends ExtendableMessageNano<a_2>
    {

        /**
         * Field 4, filled from tag 32 records or a packed tag-34 block and written back one tag-32
         * record per element.
         */
        public long d[];
        public int c[];
        public String a[];
        public String b[];

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
        {
            if (a != null && a.length > 0)
            {
                for (int i = 0; i < a.length; i++)
                {
                    // Null elements produce no record here, and the size loop below skips them in
                    // the same way.
                    String s = a[i];
                    if (s != null)
                    {
                        output.writeString(1, s);
                    }
                }

            }
            if (b != null && b.length > 0)
            {
                for (int j = 0; j < b.length; j++)
                {
                    String s1 = b[j];
                    if (s1 != null)
                    {
                        output.writeString(2, s1);
                    }
                }

            }
            if (c != null && c.length > 0)
            {
                for (int k = 0; k < c.length; k++)
                {
                    output.writeInt32(3, c[k]);
                }

            }
            if (d != null && d.length > 0)
            {
                for (int l = 0; l < d.length; l++)
                {
                    // writeInt64 encodes the value as a varint, so a negative long takes 10 bytes
                    // and a small positive one takes 1.
                    output.writeInt64(4, d[l]);
                }

            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if (a != null && a.length > 0)
            {
                int dataSize = 0;
                int count = 0;
                for (int i = 0; i < a.length; i++)
                {
                    String s = a[i];
                    if (s != null)
                    {
                        count++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(s);
                    }
                }
                // Fields 1 to 4 all have one-byte tags, which is why every block adds one byte per
                // written element. For example, a = {"ab", null} gives count 1 and dataSize 3, one
                // length byte plus two characters, so 4 bytes are added.
                size = size + dataSize + count * 1;
            }
            if (b != null && b.length > 0)
            {
                int dataSize = 0;
                int count = 0;
                for (int i = 0; i < b.length; i++)
                {
                    String s = b[i];
                    if (s != null)
                    {
                        count++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(s);
                    }
                }
                size = size + dataSize + count * 1;
            }
            if (c != null && c.length > 0)
            {
                int dataSize = 0;
                for (int i = 0; i < c.length; i++)
                {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(c[i]);
                }

                // Uses c.length rather than a count, because int elements cannot be null and every
                // one of them is written.
                size = size + dataSize + c.length * 1;
            }
            if (d != null && d.length > 0)
            {
                int dataSize = 0;
                for (int i = 0; i < d.length; i++)
                {
                    dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(d[i]);
                }

                size = size + dataSize + d.length * 1;
            }
            return size;
        }

        public a_2 clear()
        {
            // Shared empty arrays from WireFormatNano. mergeFrom copies into new arrays and does
            // not write into these.
            a = WireFormatNano.EMPTY_STRING_ARRAY;
            b = WireFormatNano.EMPTY_STRING_ARRAY;
            // Empty arrays from WireFormatNano, not null. The writer's null checks also cover
            // arrays set to null from outside.
            c = WireFormatNano.EMPTY_INT_ARRAY;
            d = WireFormatNano.EMPTY_LONG_ARRAY;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public boolean equals(Object obj)
        {
            if (obj == this)
            {
                return true;
            }
            if (!(obj instanceof a_2))
            {
                return false;
            }
            a_2 other = (a_2) obj;
            // InternalNano.equals compares each pair of arrays by content. The four fields are
            // checked in declaration order, and the first difference returns false.
            if (!InternalNano.equals(a, other.a))
            {
                return false;
            }
            if (!InternalNano.equals(b, other.b))
            {
                return false;
            }
            if (!InternalNano.equals(c, other.c))
            {
                return false;
            }
            if (!InternalNano.equals(d, other.d))
            {
                return false;
            }
            if (unknownFieldData != null && !unknownFieldData.isEmpty())
            {
                return unknownFieldData.equals(other.unknownFieldData);
            }
            return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
        }

        @Override
        public int hashCode()
        {
            int result = getClass().getName().hashCode() + 527;
            result = result * 31 + InternalNano.hashCode(a);
            result = result * 31 + InternalNano.hashCode(b);
            result = result * 31 + InternalNano.hashCode(c);
            result = result * 31 + InternalNano.hashCode(d);
            return result * 31 + (unknownFieldData != null && !unknownFieldData.isEmpty()
                    ? unknownFieldData.hashCode() : 0);
        }

        public a_2 mergeFrom(CodedInputByteBufferNano input)
            throws IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag)
                {
                case 0:
                    return this;

                case 10:
                {
                    // Tag 10 is field 1 as strings. The run length and the copy of existing
                    // elements follow the same pattern used by every non-packed repeated field in
                    // this file.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int index = a == null ? 0 : a.length;
                    String strings[] = new String[arrayLength + index];
                    if (index != 0)
                    {
                        System.arraycopy(a, 0, strings, 0, index);
                    }
                    // Each readTag between elements consumes the tag of the next record in the
                    // run. The last element is read after the loop, so the tag following the run
                    // stays for the main loop.
                    for (; index < strings.length - 1; index++)
                    {
                        strings[index] = input.readString();
                        input.readTag();
                    }

                    strings[index] = input.readString();
                    a = strings;
                    break;
                }

                case 18:
                {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int index = b == null ? 0 : b.length;
                    String strings[] = new String[arrayLength + index];
                    if (index != 0)
                    {
                        System.arraycopy(b, 0, strings, 0, index);
                    }
                    for (; index < strings.length - 1; index++)
                    {
                        strings[index] = input.readString();
                        input.readTag();
                    }

                    strings[index] = input.readString();
                    b = strings;
                    break;
                }

                case 24:
                {
                    // Tag 24 is field 3 with wire type 0, one tag per int. The packed form of the
                    // same field arrives as tag 26 below.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
                    int index = c == null ? 0 : c.length;
                    int values[] = new int[arrayLength + index];
                    if (index != 0)
                    {
                        System.arraycopy(c, 0, values, 0, index);
                    }
                    for (; index < values.length - 1; index++)
                    {
                        values[index] = input.readInt32();
                        input.readTag();
                    }

                    values[index] = input.readInt32();
                    c = values;
                    break;
                }

                case 26:
                {
                    // Packed encoding: count the elements first, then rewind and read them.
                    int oldLimit = input.pushLimit(input.readRawVarint32());
                    int startPosition = input.getPosition();
                    int count = 0;
                    while (input.getBytesUntilLimit() > 0)
                    {
                        input.readInt32();
                        count++;
                    }

                    input.rewindToPosition(startPosition);
                    // Packed values are appended after any values that c already holds, including
                    // ones read earlier from tag-24 records.
                    int index = c == null ? 0 : c.length;
                    int values[] = new int[count + index];
                    if (index != 0)
                    {
                        System.arraycopy(c, 0, values, 0, index);
                    }
                    for (; index < values.length; index++)
                    {
                        values[index] = input.readInt32();
                    }

                    c = values;
                    // Restores the outer limit only after both passes are done, so fields that
                    // follow are read against the enclosing bounds.
                    input.popLimit(oldLimit);
                    break;
                }

                case 32:
                {
                    // Tag 32 is field 4 with wire type 0. Its values are read with readInt64 and
                    // appended to d.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 32);
                    int index = d == null ? 0 : d.length;
                    long values[] = new long[arrayLength + index];
                    if (index != 0)
                    {
                        System.arraycopy(d, 0, values, 0, index);
                    }
                    for (; index < values.length - 1; index++)
                    {
                        values[index] = input.readInt64();
                        input.readTag();
                    }

                    values[index] = input.readInt64();
                    d = values;
                    break;
                }

                case 34:
                {
                    // Packed encoding: count the elements first, then rewind and read them.
                    int oldLimit = input.pushLimit(input.readRawVarint32());
                    int startPosition = input.getPosition();
                    int count = 0;
                    while (input.getBytesUntilLimit() > 0)
                    {
                        input.readInt64();
                        count++;
                    }

                    input.rewindToPosition(startPosition);
                    int index = d == null ? 0 : d.length;
                    long values[] = new long[count + index];
                    if (index != 0)
                    {
                        System.arraycopy(d, 0, values, 0, index);
                    }
                    for (; index < values.length; index++)
                    {
                        values[index] = input.readInt64();
                    }

                    d = values;
                    // Restores the limit saved before the block. Without this, every field after
                    // it would be bounded by the packed block's end.
                    input.popLimit(oldLimit);
                    break;
                }

                default:
                    if (!storeUnknownField(input, tag))
                    {
                        return this;
                    }
                    break;
                }
            }
        }

        public a_2()
        {
            // clear() sets all four arrays to shared empty arrays, so writeTo and mergeFrom start
            // from empty lists rather than null.
            clear();
        }
    }

}
