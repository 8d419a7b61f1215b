// A small stand-in for protobuf-javanano's ExtendableMessageNano under the short name mr that the
// messages in nb extend to keep fields they do not know. It must extend mx (the messages override
// mx's short-named methods), so it cannot extend ExtendableMessageNano; it does the same job for
// unknown fields (no extensions), with the skipping and encoding handed on to protobuf-javanano.
package com.google.android.gms.b;

import com.google.protobuf.nano.CodedInputByteBufferNano;

import java.io.IOException;

public abstract class mr<M extends mr<M>> extends mx {

    /** The unknown fields read so far (unknownFieldData); null when there are none. */
    protected mt m;

    /** Adds the unknown fields to the size. */
    @Override
    protected int b() {
        return m == null ? 0 : m.size();
    }

    /** Writes the unknown fields, after the known ones the subclass wrote. */
    @Override
    public void a(mq output) throws IOException {
        if (m != null) {
            m.writeTo(output.out);
        }
    }

    /**
     * storeUnknownField: skips the field that tag opens and keeps its bytes in m. Returns false,
     * keeping nothing, when tag ends a group, which ends the message being read.
     */
    protected final boolean a(mp input, int tag) throws IOException {
        CodedInputByteBufferNano in = input.in;
        int start = in.getPosition();
        if (!in.skipField(tag)) {
            return false;
        }
        byte[] payload = in.getData(start, in.getPosition() - start);
        if (m == null) {
            m = new mt();
        }
        m.add(tag, payload);
        return true;
    }
}
