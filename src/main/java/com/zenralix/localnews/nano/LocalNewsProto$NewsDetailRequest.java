package com.zenralix.localnews.nano;

import android.os.Parcelable;

import parcel.ParcelableCreator;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import java.io.IOException;

/**
 * Request with one string field, id, sent as field 1.
 */
public final class LocalNewsProto$NewsDetailRequest extends ParcelableMessageNano {
    private static volatile LocalNewsProto$NewsDetailRequest[] _emptyArray;
    public static final Parcelable.Creator<LocalNewsProto$NewsDetailRequest> CREATOR = new ParcelableCreator<>(LocalNewsProto$NewsDetailRequest.class);
    public String id;

    /**
     * Returns one shared zero-length array. Double-checked locking on the volatile field creates
     * it at most once across threads.
     */
    public static LocalNewsProto$NewsDetailRequest[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LocalNewsProto$NewsDetailRequest[0];
                }
            }
        }
        return _emptyArray;
    }

    public LocalNewsProto$NewsDetailRequest() {
        clear();
    }

    public LocalNewsProto$NewsDetailRequest clear() {
        this.id = "";
        // Marks the cached serialized size stale so it is recomputed after a reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // id is always written, even when empty, so an empty id still costs a tag and a length
        // byte.
        output.writeString(1, this.id);
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        return super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.id);
    }

    @Override
    public LocalNewsProto$NewsDetailRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // A zero tag means the input is exhausted.
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with the length-delimited wire type: (1 << 3) | 2. Other tags are
            // skipped, and a false return from parseUnknownField ends parsing early.
            if (tag != 10) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.id = input.readString();
            }
        }
    }

    public static LocalNewsProto$NewsDetailRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LocalNewsProto$NewsDetailRequest(), data);
    }

    public static LocalNewsProto$NewsDetailRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LocalNewsProto$NewsDetailRequest().mergeFrom(input);
    }
}
