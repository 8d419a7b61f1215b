// A small stand-in for protobuf-javanano's FieldArray (whose constructor and entries are not
// public) under the short name mt: the unknown fields an nb message kept, by field number, each
// in arrival order. The tags and bytes are encoded and written by protobuf-javanano.
package com.google.android.gms.b;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class mt {

    /** Field number to the fields seen with it, each as its tag followed by its bytes. */
    private final TreeMap<Integer, List<byte[]>> fields = new TreeMap<Integer, List<byte[]>>();

    mt() {
    }

    /** isEmpty */
    public boolean b() {
        return fields.isEmpty();
    }

    /** Keeps one field: tag is its tag and payload the bytes that followed the tag. */
    void add(int tag, byte[] payload) throws IOException {
        byte[] encoded = new byte[CodedOutputByteBufferNano.computeRawVarint32Size(tag) + payload.length];
        CodedOutputByteBufferNano out = CodedOutputByteBufferNano.newInstance(encoded);
        out.writeRawVarint32(tag);
        out.writeRawBytes(payload);
        Integer number = WireFormatNano.getTagFieldNumber(tag);
        List<byte[]> list = fields.get(number);
        if (list == null) {
            list = new ArrayList<byte[]>();
            fields.put(number, list);
        }
        list.add(encoded);
    }

    int size() {
        int size = 0;
        for (List<byte[]> list : fields.values()) {
            for (byte[] encoded : list) {
                size += encoded.length;
            }
        }
        return size;
    }

    /** Writes the fields in ascending field number. */
    void writeTo(CodedOutputByteBufferNano out) throws IOException {
        for (List<byte[]> list : fields.values()) {
            for (byte[] encoded : list) {
                out.writeRawBytes(encoded);
            }
        }
    }

    /** Equal when the same field numbers hold the same fields in the same order. */
    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof mt)) {
            return false;
        }
        TreeMap<Integer, List<byte[]>> other = ((mt) object).fields;
        if (!fields.keySet().equals(other.keySet())) {
            return false;
        }
        for (Map.Entry<Integer, List<byte[]>> entry : fields.entrySet()) {
            List<byte[]> mine = entry.getValue();
            List<byte[]> theirs = other.get(entry.getKey());
            if (mine.size() != theirs.size()) {
                return false;
            }
            for (int i = 0; i < mine.size(); i++) {
                if (!Arrays.equals(mine.get(i), theirs.get(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        for (Map.Entry<Integer, List<byte[]>> entry : fields.entrySet()) {
            result = 31 * result + entry.getKey();
            for (byte[] encoded : entry.getValue()) {
                result = 31 * result + Arrays.hashCode(encoded);
            }
        }
        return result;
    }
}
