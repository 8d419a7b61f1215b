// A small stand-in for protobuf-javanano's MessageNano under the short name mx that the bundled
// messages in ma and nb extend. It is a MessageNano itself, so the javanano runtime sizes, writes
// and parses these messages; this class only routes the runtime's calls to the short-named
// methods the messages override, handing the encoding on to protobuf-javanano.
package com.google.android.gms.b;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public abstract class mx extends MessageNano {

    /**
     * The cached serialized size (MessageNano.cachedSize), -1 while unknown. The messages set it
     * back to -1 when they reset.
     */
    protected volatile int A = -1;

    /** computeSerializedSize: a message without fields takes no bytes. */
    protected int b() {
        return 0;
    }

    /** writeTo: a message without fields writes nothing. */
    public void a(mq output) throws IOException {
    }

    /** mergeFrom: reads fields from input until tag 0 or the end, returning this message. */
    public abstract mx b(mp input) throws IOException;

    @Override
    public int getCachedSize() {
        if (A < 0) {
            getSerializedSize();
        }
        return A;
    }

    @Override
    public int getSerializedSize() {
        int size = b();
        A = size;
        return size;
    }

    @Override
    protected int computeSerializedSize() {
        return b();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        a(new mq(output));
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return b(new mp(input));
    }
}
