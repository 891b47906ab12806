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
 * Message holding a nested reply and a success flag. Field numbers 1 and 2 must agree across all
 * three wire methods.
 */
public final class LocalNewsProto$HTTPReplyResponse
        extends ParcelableMessageNano {
    private static volatile LocalNewsProto$HTTPReplyResponse[] _emptyArray;
    public LocalNewsProto$Reply reply;
    public boolean success;

    public static LocalNewsProto$HTTPReplyResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LocalNewsProto$HTTPReplyResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public LocalNewsProto$HTTPReplyResponse() {
        clear();
    }

    /**
     * Sets cachedSize to -1 so the next size query recomputes it.
     */
    public LocalNewsProto$HTTPReplyResponse clear() {
        reply = null;
        success = false;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (reply != null) {
            output.writeMessage(1, reply);
        }
        // success is always written, so false still costs 2 bytes: tag 16 plus value 0.
        output.writeBool(2, success);
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Must apply the same conditions as writeTo, or an enclosing message gets a wrong length
        // prefix.
        int size = super.computeSerializedSize();
        if (reply != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, reply);
        }
        size += CodedOutputByteBufferNano.computeBoolSize(2, success);
        return size;
    }

    @Override
    public LocalNewsProto$HTTPReplyResponse mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // A tag of 0 means the input is exhausted.
                case 0:
                    return this;
                default: {
                    // False means an end-group tag, which ends parsing of this message.
                    if (!WireFormatNano.parseUnknownField(input,
                            tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 10 is field 1, length-delimited (1<<3|2). Tag 16 is field 2 as a varint
                // (2<<3|0).
                case 10: {
                    // An existing reply is merged into, not replaced.
                    if (reply == null) {
                        reply = new LocalNewsProto$Reply();
                    }
                    input.readMessage(reply);
                    break;
                }
                case 16: {
                    success = input.readBool();
                    break;
                }
            }
        }
    }

    public static LocalNewsProto$HTTPReplyResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano
                .mergeFrom(new LocalNewsProto$HTTPReplyResponse(), data);
    }

    public static LocalNewsProto$HTTPReplyResponse parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        return new LocalNewsProto$HTTPReplyResponse().mergeFrom(input);
    }

    public static final Parcelable.Creator<LocalNewsProto$HTTPReplyResponse> CREATOR
            = new ParcelableCreator<LocalNewsProto$HTTPReplyResponse>(LocalNewsProto$HTTPReplyResponse.class);
}
