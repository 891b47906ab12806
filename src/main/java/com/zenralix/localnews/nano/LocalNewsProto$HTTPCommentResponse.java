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
 * Response to a comment post: the comment in field 1 and a success flag in field 2.
 */
public final class LocalNewsProto$HTTPCommentResponse extends ParcelableMessageNano {

    public static final Creator<LocalNewsProto$HTTPCommentResponse> CREATOR =
            new ParcelableCreator<LocalNewsProto$HTTPCommentResponse>(LocalNewsProto$HTTPCommentResponse.class);

    private static volatile LocalNewsProto$HTTPCommentResponse[] _emptyArray;

    /**
     * Returns one shared zero-length array, created once under InternalNano.LAZY_INIT_LOCK. The
     * volatile field lets later calls skip the lock.
     */
    public static LocalNewsProto$HTTPCommentResponse[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LocalNewsProto$HTTPCommentResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public LocalNewsProto$Comment comment;

    public boolean success;

    public LocalNewsProto$HTTPCommentResponse() {
        clear();
    }

    /**
     * Resets to defaults (no comment, false) and sets cachedSize to -1 to mark the size as not yet
     * computed.
     */
    public LocalNewsProto$HTTPCommentResponse clear() {
        comment = null;
        success = false;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A null comment is left out. writeTo uses the same test, so the size and the bytes agree.
        if (comment != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, comment);
        }
        // success is always sent, false included. It costs 2 bytes: tag 16 plus one varint byte.
        size += CodedOutputByteBufferNano.computeBoolSize(2, success);
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (comment != null) {
            output.writeMessage(1, comment);
        }
        output.writeBool(2, success);
        super.writeTo(output);
    }

    @Override
    public LocalNewsProto$HTTPCommentResponse mergeFrom(
            CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 10 is field 1, length-delimited, and 16 is field 2, varint. Tag 0 ends the
            // input, and an end-group tag also stops parsing.
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    // An existing comment is merged into, not replaced.
                    if (comment == null) {
                        comment = new LocalNewsProto$Comment();
                    }
                    input.readMessage(comment);
                    break;
                }
                case 16: {
                    success = input.readBool();
                    break;
                }
            }
        }
    }

    public static LocalNewsProto$HTTPCommentResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LocalNewsProto$HTTPCommentResponse(), data);
    }

    public static LocalNewsProto$HTTPCommentResponse parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new LocalNewsProto$HTTPCommentResponse().mergeFrom(input);
    }

}
