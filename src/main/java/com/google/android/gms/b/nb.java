package com.google.android.gms.b;

import java.io.IOException;
import java.util.Arrays;

public interface nb
{

    /**
     * Message with an int in field 1 and strings in fields 2 and 3. A field holding its default (0
     * or "") is left out of the output. The writer and size code call equals on b and c, so both
     * must be non-null, which a() ensures.
     */
    public static final class b_2 extends mr<b_2>
    {

        public int a;
        public String b;
        public String c;

        @Override
        public void a(mq output)
            throws IOException
        {
            // The conditions here must match b() exactly. If one changes without the other, the
            // computed size no longer matches the bytes written.
            if (a != 0)
            {
                output.a(1, a);
            }
            if (!b.equals(""))
            {
                output.a(2, b);
            }
            if (!c.equals(""))
            {
                output.a(3, c);
            }
            super.a(output);
        }

        @Override
        protected int b()
        {
            // Adds up the bytes a(mq) would write, skipping fields under the same rules the writer
            // uses.
            int i = super.b();
            if (a != 0)
            {
                i += mq.b(1, a);
            }
            int j = i;
            if (!b.equals(""))
            {
                j = i + mq.b(2, b);
            }
            i = j;
            if (!c.equals(""))
            {
                i = j + mq.b(3, c);
            }
            return i;
        }

        @Override
        public mx b(mp input)
            throws IOException
        {
            return a(input);
        }

        public b_2 a()
        {
            // These defaults equal the values the writer skips, so a freshly reset instance writes
            // none of fields 1 to 3.
            a = 0;
            b = "";
            c = "";
            m = null;
            A = -1;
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
            if (b == null ? other.b != null : !b.equals(other.b))
            {
                return false;
            }
            if (c == null ? other.c != null : !c.equals(other.c))
            {
                return false;
            }
            // A null m and one whose m.b() is true compare as equal. hashCode treats both cases
            // the same way and adds 0.
            if (m != null && !m.b())
            {
                return m.equals(other.m);
            }
            return other.m == null || other.m.b();
        }

        @Override
        public int hashCode()
        {
            // 527 is 17 * 31. Mixing in the class name keeps two message types with equal field
            // values from hashing alike. The fields are folded in the same order equals checks
            // them.
            int result = getClass().getName().hashCode() + 527;
            result = result * 31 + a;
            result = result * 31 + (b == null ? 0 : b.hashCode());
            result = result * 31 + (c == null ? 0 : c.hashCode());
            return result * 31 + (m != null && !m.b() ? m.hashCode() : 0);
        }

        public b_2 a(mp input)
            throws IOException
        {
            while (true)
            {
                // Each tag is field number * 8 plus wire type. 8 is field 1 as a varint; 18 and 26
                // are fields 2 and 3, length-delimited. Tag 0 ends the loop.
                int tag = input.a();
                switch (tag)
                {
                case 0:
                    return this;

                case 8:
                {
                    int value = input.e();
                    // Only known enum values are accepted.
                    if (value >= 0 && value <= 26)
                    {
                        // An out-of-range value is read and dropped. Field a keeps what it held
                        // before, not the default.
                        a = value;
                    }
                    break;
                }

                case 18:
                    b = input.g();
                    break;

                case 26:
                    c = input.g();
                    break;

                default:
                    // Any other tag, including fields this class does not list, goes to a(input,
                    // tag). A false result stops parsing and returns the fields read so far.
                    if (!a(input, tag))
                    {
                        return this;
                    }
                    break;
                }
            }
        }

        public b_2()
        {
            // Starting from a() gives every field its default, which the writer and size code rely
            // on.
            a();
        }
    }


    /**
     * Message with bytes in field 1, repeated bytes in field 2 and a flag in field 3.
     */
    public static final class c_2 extends mr<c_2>
    {

        public byte b[][];
        public boolean c;
        public byte a[];

        @Override
        public void a(mq output)
            throws IOException
        {
            // Arrays.equals compares content, so any empty array is skipped, not only the instance
            // na.h.
            if (!Arrays.equals(a, na.h))
            {
                output.a(1, a);
            }
            // Null entries are skipped here and in b(), so the count of tags matches what is
            // written.
            if (b != null && b.length > 0)
            {
                for (int i = 0; i < b.length; i++)
                {
                    byte chunk[] = b[i];
                    if (chunk != null)
                    {
                        output.a(2, chunk);
                    }
                }

            }
            if (c)
            {
                output.a(3, c);
            }
            super.a(output);
        }

        @Override
        protected int b()
        {
            int size = super.b();
            if (!Arrays.equals(a, na.h))
            {
                size += mq.b(1, a);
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
                        dataSize += mq.c(chunk);
                    }
                }
                // One tag byte per element.
                size = size + dataSize + count * 1;
            }
            if (c)
            {
                size += mq.b(3, c);
            }
            return size;
        }

        @Override
        public mx b(mp input)
            throws IOException
        {
            return a(input);
        }

        public c_2 a()
        {
            a = na.h;
            b = na.g;
            c = false;
            m = null;
            A = -1;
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
            if (!mv.a(b, other.b))
            {
                return false;
            }
            if (c != other.c)
            {
                return false;
            }
            if (m != null && !m.b())
            {
                return m.equals(other.m);
            }
            return other.m == null || other.m.b();
        }

        @Override
        public int hashCode()
        {
            int result = getClass().getName().hashCode() + 527;
            result = result * 31 + Arrays.hashCode(a);
            result = result * 31 + mv.a(b);
            // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
            result = result * 31 + (c ? 1231 : 1237);
            return result * 31 + (m != null && !m.b() ? m.hashCode() : 0);
        }

        public c_2 a(mp input)
            throws IOException
        {
            while (true)
            {
                int tag = input.a();
                switch (tag)
                {
                case 0:
                    return this;

                case 10:
                    a = input.h();
                    break;

                case 18:
                {
                    int arrayLength = na.b(input, 18);
                    // Chunks already held are kept and new ones appended after them, so repeated
                    // occurrences of field 18 accumulate.
                    int index = b == null ? 0 : b.length;
                    byte chunks[][] = new byte[arrayLength + index][];
                    if (index != 0)
                    {
                        System.arraycopy(b, 0, chunks, 0, index);
                    }
                    // input.a() is the call that yields the loop's tag. Between elements it
                    // consumes the next field-18 tag. The last element is read after the loop so
                    // no tag past the run is taken.
                    for (; index < chunks.length - 1; index++)
                    {
                        chunks[index] = input.h();
                        input.a();
                    }

                    // This store needs at least one slot in chunks, i.e. arrayLength + index >= 1.
                    chunks[index] = input.h();
                    b = chunks;
                    break;
                }

                case 24:
                    c = input.f();
                    break;

                default:
                    if (!a(input, tag))
                    {
                        return this;
                    }
                    break;
                }
            }
        }

        public c_2()
        {
            a();
        }
    }


    /**
     * Message with fields 1 to 3 and 6 to 21, written in ascending field number. Each write
     * condition has a twin in b(), and the two must stay in step.
     */
    public static final class d_2 extends mr<d_2>
    {

        public String o;
        public int t[];
        public int f;
        public c_2 q;
        public b_2 i;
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
        public int s;
        public long c;
        public boolean g;
        public byte k[];

        @Override
        public void a(mq output)
            throws IOException
        {
            if (a != 0L)
            {
                output.a(1, a);
            }
            if (!d.equals(""))
            {
                output.a(2, d);
            }
            if (h != null && h.length > 0)
            {
                for (int index = 0; index < h.length; index++)
                {
                    e entry = h[index];
                    if (entry != null)
                    {
                        output.a(3, entry);
                    }
                }

            }
            if (!Arrays.equals(j, na.h))
            {
                output.a(6, j);
            }
            if (n != null)
            {
                output.a(7, n);
            }
            if (!Arrays.equals(k, na.h))
            {
                output.a(8, k);
            }
            if (i != null)
            {
                output.a(9, i);
            }
            if (g)
            {
                output.a(10, g);
            }
            if (e_3 != 0)
            {
                output.a(11, e_3);
            }
            if (f != 0)
            {
                output.a(12, f);
            }
            if (!Arrays.equals(l, na.h))
            {
                output.a(13, l);
            }
            if (!o.equals(""))
            {
                output.a(14, o);
            }
            // Field 15 defaults to 180000, not 0. It is skipped only at that value, and a() must
            // reset to the same number.
            if (p != 180000L)
            {
                // Field 15 uses output.b, mq.d and input.i, unlike the other long fields. The
                // write, size and read calls must stay paired. Tag 120 is 15 * 8 + 0.
                output.b(15, p);
            }
            if (q != null)
            {
                output.a(16, q);
            }
            if (b != 0L)
            {
                output.a(17, b);
            }
            if (!Arrays.equals(r, na.h))
            {
                output.a(18, r);
            }
            if (s != 0)
            {
                output.a(19, s);
            }
            // Field 20 is always written one element per tag (tag 160), though reading also
            // accepts the packed form, tag 162 = 20 * 8 + 2.
            if (t != null && t.length > 0)
            {
                for (int index = 0; index < t.length; index++)
                {
                    output.a(20, t[index]);
                }

            }
            if (c != 0L)
            {
                output.a(21, c);
            }
            super.a(output);
        }

        @Override
        protected int b()
        {
            int size = super.b();
            if (a != 0L)
            {
                size += mq.c(1, a);
            }
            if (!d.equals(""))
            {
                size += mq.b(2, d);
            }
            if (h != null && h.length > 0)
            {
                for (int index = 0; index < h.length; index++)
                {
                    e entry = h[index];
                    if (entry != null)
                    {
                        size += mq.c(3, entry);
                    }
                }
            }
            if (!Arrays.equals(j, na.h))
            {
                size += mq.b(6, j);
            }
            if (n != null)
            {
                size += mq.c(7, n);
            }
            if (!Arrays.equals(k, na.h))
            {
                size += mq.b(8, k);
            }
            if (i != null)
            {
                size += mq.c(9, i);
            }
            if (g)
            {
                size += mq.b(10, g);
            }
            if (e_3 != 0)
            {
                size += mq.b(11, e_3);
            }
            if (f != 0)
            {
                size += mq.b(12, f);
            }
            if (!Arrays.equals(l, na.h))
            {
                size += mq.b(13, l);
            }
            if (!o.equals(""))
            {
                size += mq.b(14, o);
            }
            // Mirrors the default test in the writer; with p at 180000 this field adds 0 bytes.
            if (p != 180000L)
            {
                size += mq.d(15, p);
            }
            if (q != null)
            {
                size += mq.c(16, q);
            }
            if (b != 0L)
            {
                size += mq.c(17, b);
            }
            if (!Arrays.equals(r, na.h))
            {
                size += mq.b(18, r);
            }
            if (s != 0)
            {
                size += mq.b(19, s);
            }
            if (t != null && t.length > 0)
            {
                int dataSize = 0;
                for (int index = 0; index < t.length; index++)
                {
                    dataSize += mq.b(t[index]);
                }

                // Field 20 needs two tag bytes per element.
                size = size + dataSize + t.length * 2;
            }
            if (c != 0L)
            {
                size += mq.c(21, c);
            }
            return size;
        }

        @Override
        public mx b(mp input)
            throws IOException
        {
            return a(input);
        }

        public d_2 a()
        {
            a = 0L;
            b = 0L;
            c = 0L;
            d = "";
            e_3 = 0;
            f = 0;
            g = false;
            h = e.a();
            i = null;
            j = na.h;
            k = na.h;
            l = na.h;
            n = null;
            o = "";
            p = 180000L;
            q = null;
            r = na.h;
            s = 0;
            t = na.a;
            m = null;
            A = -1;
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
            if (!mv.a(h, other.h))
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
            if (!mv.a(t, other.t))
            {
                return false;
            }
            if (m != null && !m.b())
            {
                return m.equals(other.m);
            }
            return other.m == null || other.m.b();
        }

        @Override
        public int hashCode()
        {
            int result = getClass().getName().hashCode() + 527;
            // (int)(a ^ a >>> 32) folds both halves of the long, as Long.hashCode does.
            result = result * 31 + (int) (a ^ a >>> 32);
            result = result * 31 + (int) (b ^ b >>> 32);
            result = result * 31 + (int) (c ^ c >>> 32);
            result = result * 31 + (d == null ? 0 : d.hashCode());
            result = result * 31 + e_3;
            result = result * 31 + f;
            result = result * 31 + (g ? 1231 : 1237);
            result = result * 31 + mv.a(h);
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
            result = result * 31 + mv.a(t);
            return result * 31 + (m != null && !m.b() ? m.hashCode() : 0);
        }

        public d_2 a(mp input)
            throws IOException
        {
            while (true)
            {
                int tag = input.a();
                switch (tag)
                {
                case 0:
                    return this;

                case 8:
                    a = input.d();
                    break;

                case 18:
                    d = input.g();
                    break;

                case 26:
                {
                    int arrayLength = na.b(input, 26);
                    // Entries already held are kept and the new ones appended. The loop consumes
                    // the field-3 tag between elements but not after the last.
                    int index = h == null ? 0 : h.length;
                    e entries[] = new e[arrayLength + index];
                    if (index != 0)
                    {
                        System.arraycopy(h, 0, entries, 0, index);
                    }
                    for (; index < entries.length - 1; index++)
                    {
                        entries[index] = new e();
                        input.a(entries[index]);
                        input.a();
                    }

                    entries[index] = new e();
                    input.a(entries[index]);
                    h = entries;
                    break;
                }

                case 50:
                    j = input.h();
                    break;

                case 58:
                    // An existing n is handed to input.a again rather than replaced, so a second
                    // occurrence of field 7 lands in the same instance. Fields 9 and 16 work the
                    // same way.
                    if (n == null)
                    {
                        n = new a_2();
                    }
                    input.a(n);
                    break;

                case 66:
                    k = input.h();
                    break;

                case 74:
                    if (i == null)
                    {
                        i = new b_2();
                    }
                    input.a(i);
                    break;

                case 80:
                    g = input.f();
                    break;

                case 88:
                    e_3 = input.e();
                    break;

                case 96:
                    f = input.e();
                    break;

                case 106:
                    l = input.h();
                    break;

                case 114:
                    o = input.g();
                    break;

                case 120:
                    p = input.i();
                    break;

                // 130 is 16 * 8 + 2. From field 16 on, tags are 128 or more and take two varint
                // bytes.
                case 130:
                    if (q == null)
                    {
                        q = new c_2();
                    }
                    input.a(q);
                    break;

                case 136:
                    b = input.d();
                    break;

                case 146:
                    r = input.h();
                    break;

                case 152:
                {
                    int value = input.e();
                    // Only 0, 1 and 2 are stored. Any other value is read and dropped, leaving s
                    // unchanged.
                    if (value == 0 || value == 1 || value == 2)
                    {
                        s = value;
                    }
                    break;
                }

                case 160:
                {
                    int arrayLength = na.b(input, 160);
                    // Unpacked field 20: values append to those already held, one tag consumed
                    // between elements.
                    int index = t == null ? 0 : t.length;
                    int values[] = new int[arrayLength + index];
                    if (index != 0)
                    {
                        System.arraycopy(t, 0, values, 0, index);
                    }
                    for (; index < values.length - 1; index++)
                    {
                        values[index] = input.e();
                        input.a();
                    }

                    values[index] = input.e();
                    t = values;
                    break;
                }

                case 162:
                {
                    // Packed encoding: count the elements first, then rewind and read them.
                    int oldLimit = input.c(input.j());
                    int startPosition = input.p();
                    int count = 0;
                    while (input.n() > 0)
                    {
                        input.e();
                        count++;
                    }

                    // Both passes decode with input.e, so rewinding to startPosition re-reads
                    // exactly count values.
                    input.e(startPosition);
                    // Packed values append after any already held, so packed and unpacked
                    // occurrences of field 20 end up in one array.
                    int index = t == null ? 0 : t.length;
                    int values[] = new int[count + index];
                    if (index != 0)
                    {
                        System.arraycopy(t, 0, values, 0, index);
                    }
                    for (; index < values.length; index++)
                    {
                        values[index] = input.e();
                    }

                    t = values;
                    // oldLimit goes back to input.d only after both passes, pairing with the
                    // input.c call that returned it.
                    input.d(oldLimit);
                    break;
                }

                case 168:
                    c = input.d();
                    break;

                default:
                    if (!a(input, tag))
                    {
                        return this;
                    }
                    break;
                }
            }
        }

        public d_2()
        {
            a();
        }
    }


    /**
     * Message with two strings, fields 1 and 2. It is used as the element type of d_2's repeated
     * field 3.
     */
    public static final class e extends mr<e>
    {

        /**
         * volatile, so a thread that sees c non-null also sees the finished array. Check, lock,
         * check creates it at most once.
         */
        private static volatile e c[];
        public String a;
        public String b;

        // Lazily created shared empty array.
        public static e[] a()
        {
            if (c == null)
            {
                synchronized (mv.a)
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
        public void a(mq output)
            throws IOException
        {
            if (!a.equals(""))
            {
                output.a(1, a);
            }
            if (!b.equals(""))
            {
                output.a(2, b);
            }
            super.a(output);
        }

        @Override
        protected int b()
        {
            // Same result as adding each present field's size to super.b(); i and j only carry the
            // running total.
            int i = super.b();
            int j = i;
            if (!a.equals(""))
            {
                j = i + mq.b(1, a);
            }
            i = j;
            if (!b.equals(""))
            {
                i = j + mq.b(2, b);
            }
            return i;
        }

        @Override
        public mx b(mp input)
            throws IOException
        {
            return a(input);
        }

        /**
         * The reset is named c because the static no-arg a() already exists. Java allows no
         * instance method with the same name and parameters.
         */
        public e c()
        {
            a = "";
            b = "";
            m = null;
            A = -1;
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
            if (m != null && !m.b())
            {
                return m.equals(other.m);
            }
            return other.m == null || other.m.b();
        }

        @Override
        public int hashCode()
        {
            int result = getClass().getName().hashCode() + 527;
            result = result * 31 + (a == null ? 0 : a.hashCode());
            result = result * 31 + (b == null ? 0 : b.hashCode());
            return result * 31 + (m != null && !m.b() ? m.hashCode() : 0);
        }

        public e a(mp input)
            throws IOException
        {
            while (true)
            {
                int tag = input.a();
                switch (tag)
                {
                case 0:
                    return this;

                case 10:
                    a = input.g();
                    break;

                case 18:
                    b = input.g();
                    break;

                default:
                    if (!a(input, tag))
                    {
                        return this;
                    }
                    break;
                }
            }
        }

        public e()
        {
            // Starting from c() leaves a and b as "", which the writer's equals calls need.
            c();
        }
    }


    /**
     * Message with four repeated fields: strings in 1 and 2, ints in 3, longs in 4. Reading merges
     * every occurrence into the arrays already held.
     */
    public static final class a_2 extends mr<a_2>
    {

        public long d[];
        public int c[];
        public String a[];
        public String b[];

        @Override
        public void a(mq output)
            throws IOException
        {
            if (a != null && a.length > 0)
            {
                for (int i = 0; i < a.length; i++)
                {
                    String s = a[i];
                    if (s != null)
                    {
                        output.a(1, s);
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
                        output.a(2, s1);
                    }
                }

            }
            // Fields 3 and 4 are written one element per tag. Reading also accepts their packed
            // forms, tags 26 and 34.
            if (c != null && c.length > 0)
            {
                for (int k = 0; k < c.length; k++)
                {
                    output.a(3, c[k]);
                }

            }
            if (d != null && d.length > 0)
            {
                for (int l = 0; l < d.length; l++)
                {
                    output.a(4, d[l]);
                }

            }
            super.a(output);
        }

        @Override
        protected int b()
        {
            int size = super.b();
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
                        dataSize += mq.b(s);
                    }
                }
                // Tags 10 and 18 are below 128, so each takes one byte. Only non-null strings are
                // counted, matching the writer.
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
                        dataSize += mq.b(s);
                    }
                }
                size = size + dataSize + count * 1;
            }
            if (c != null && c.length > 0)
            {
                int dataSize = 0;
                for (int i = 0; i < c.length; i++)
                {
                    dataSize += mq.b(c[i]);
                }

                // Every int in c is written, so the tag count is simply c.length; tag 24 fits in
                // one byte.
                size = size + dataSize + c.length * 1;
            }
            if (d != null && d.length > 0)
            {
                int dataSize = 0;
                for (int i = 0; i < d.length; i++)
                {
                    dataSize += mq.c(d[i]);
                }

                // Tag 32 for field 4 also fits in one byte, so d.length bytes cover the tags.
                size = size + dataSize + d.length * 1;
            }
            return size;
        }

        @Override
        public mx b(mp input)
            throws IOException
        {
            return a(input);
        }

        public a_2 a()
        {
            a = na.f;
            b = na.f;
            // Empty arrays from na, not null. The writer's null checks also cover arrays set to
            // null from outside.
            c = na.a;
            d = na.b;
            m = null;
            A = -1;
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
            if (!mv.a(a, other.a))
            {
                return false;
            }
            if (!mv.a(b, other.b))
            {
                return false;
            }
            if (!mv.a(c, other.c))
            {
                return false;
            }
            if (!mv.a(d, other.d))
            {
                return false;
            }
            if (m != null && !m.b())
            {
                return m.equals(other.m);
            }
            return other.m == null || other.m.b();
        }

        @Override
        public int hashCode()
        {
            int result = getClass().getName().hashCode() + 527;
            result = result * 31 + mv.a(a);
            result = result * 31 + mv.a(b);
            result = result * 31 + mv.a(c);
            result = result * 31 + mv.a(d);
            return result * 31 + (m != null && !m.b() ? m.hashCode() : 0);
        }

        public a_2 a(mp input)
            throws IOException
        {
            while (true)
            {
                int tag = input.a();
                switch (tag)
                {
                case 0:
                    return this;

                case 10:
                {
                    int arrayLength = na.b(input, 10);
                    // Strings already held are kept and the new ones appended. The tag between
                    // elements is consumed, but none after the last.
                    int index = a == null ? 0 : a.length;
                    String strings[] = new String[arrayLength + index];
                    if (index != 0)
                    {
                        System.arraycopy(a, 0, strings, 0, index);
                    }
                    for (; index < strings.length - 1; index++)
                    {
                        strings[index] = input.g();
                        input.a();
                    }

                    strings[index] = input.g();
                    a = strings;
                    break;
                }

                case 18:
                {
                    int arrayLength = na.b(input, 18);
                    int index = b == null ? 0 : b.length;
                    String strings[] = new String[arrayLength + index];
                    if (index != 0)
                    {
                        System.arraycopy(b, 0, strings, 0, index);
                    }
                    for (; index < strings.length - 1; index++)
                    {
                        strings[index] = input.g();
                        input.a();
                    }

                    strings[index] = input.g();
                    b = strings;
                    break;
                }

                case 24:
                {
                    int arrayLength = na.b(input, 24);
                    int index = c == null ? 0 : c.length;
                    int values[] = new int[arrayLength + index];
                    if (index != 0)
                    {
                        System.arraycopy(c, 0, values, 0, index);
                    }
                    for (; index < values.length - 1; index++)
                    {
                        values[index] = input.e();
                        input.a();
                    }

                    values[index] = input.e();
                    c = values;
                    break;
                }

                case 26:
                {
                    // Packed encoding: count the elements first, then rewind and read them.
                    int oldLimit = input.c(input.j());
                    int startPosition = input.p();
                    int count = 0;
                    while (input.n() > 0)
                    {
                        input.e();
                        count++;
                    }

                    input.e(startPosition);
                    // Both passes decode with input.e, so the rewind to startPosition re-reads
                    // exactly count ints, appended after those already in c.
                    int index = c == null ? 0 : c.length;
                    int values[] = new int[count + index];
                    if (index != 0)
                    {
                        System.arraycopy(c, 0, values, 0, index);
                    }
                    for (; index < values.length; index++)
                    {
                        values[index] = input.e();
                    }

                    c = values;
                    input.d(oldLimit);
                    break;
                }

                case 32:
                {
                    int arrayLength = na.b(input, 32);
                    int index = d == null ? 0 : d.length;
                    long values[] = new long[arrayLength + index];
                    if (index != 0)
                    {
                        System.arraycopy(d, 0, values, 0, index);
                    }
                    for (; index < values.length - 1; index++)
                    {
                        values[index] = input.d();
                        input.a();
                    }

                    values[index] = input.d();
                    d = values;
                    break;
                }

                case 34:
                {
                    // Packed encoding: count the elements first, then rewind and read them.
                    int oldLimit = input.c(input.j());
                    int startPosition = input.p();
                    int count = 0;
                    while (input.n() > 0)
                    {
                        // Longs are counted with input.d, the same call the read pass uses, so the
                        // rewind lands on the same element boundaries.
                        input.d();
                        count++;
                    }

                    input.e(startPosition);
                    int index = d == null ? 0 : d.length;
                    long values[] = new long[count + index];
                    if (index != 0)
                    {
                        System.arraycopy(d, 0, values, 0, index);
                    }
                    for (; index < values.length; index++)
                    {
                        values[index] = input.d();
                    }

                    d = values;
                    // Passed back only after both passes, pairing with the input.c call that
                    // returned oldLimit.
                    input.d(oldLimit);
                    break;
                }

                default:
                    if (!a(input, tag))
                    {
                        return this;
                    }
                    break;
                }
            }
        }

        public a_2()
        {
            a();
        }
    }

}
