package com.zenralix.localnews.nano;

import parcel.ParcelableCreator;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

/**
 * Result of a like request: a single success flag in field 1.
 */
public final class LocalNewsProto$HTTPLikeResponse extends ParcelableMessageNano {

    public static final Creator<LocalNewsProto$HTTPLikeResponse> CREATOR =
            new ParcelableCreator<LocalNewsProto$HTTPLikeResponse>(LocalNewsProto$HTTPLikeResponse.class);

    private static volatile LocalNewsProto$HTTPLikeResponse[] _emptyArray;

    /**
     * Shared zero-length array, built once under InternalNano.LAZY_INIT_LOCK. The volatile field
     * makes the double check valid.
     */
    public static LocalNewsProto$HTTPLikeResponse[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LocalNewsProto$HTTPLikeResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public boolean success;

    public LocalNewsProto$HTTPLikeResponse() {
        clear();
    }

    /**
     * cachedSize of -1 forces the next size query to recompute.
     */
    public LocalNewsProto$HTTPLikeResponse clear() {
        success = false;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Always 2 bytes, tag 8 plus one varint byte, since false is sent too.
        size += CodedOutputByteBufferNano.computeBoolSize(1, success);
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        output.writeBool(1, success);
        super.writeTo(output);
    }

    @Override
    public LocalNewsProto$HTTPLikeResponse mergeFrom(
            CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 8 is field 1, varint. Tag 0 ends the input. Unknown fields are skipped, and an
            // end-group tag stops parsing.
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    success = input.readBool();
                    break;
                }
            }
        }
    }

    public static LocalNewsProto$HTTPLikeResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LocalNewsProto$HTTPLikeResponse(), data);
    }

    public static LocalNewsProto$HTTPLikeResponse parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new LocalNewsProto$HTTPLikeResponse().mergeFrom(input);
    }

}
